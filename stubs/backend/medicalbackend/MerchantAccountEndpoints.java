package medicalbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import medicalbackend.MedicalBackend.Fail;
import medicalbackend.MedicalBackend.Req;

import static medicalbackend.MedicalBackend.CENTER;
import static medicalbackend.MedicalBackend.listData;
import static medicalbackend.MedicalBackend.ok;
import static medicalbackend.MedicalBackend.page;
import static medicalbackend.MedicalBackend.pick;
import static medicalbackend.MedicalBackend.str;

/**
 * The backend stand-in's endpoints for merchant account and settings (JOBS.md part L, area G).
 * Collections: "attentions" (user_id follows attention_id; type "1" a user, "2" a merchant, "3" a doctor),
 * "cash_accounts" (owner's payout accounts by type: "3" bank card, "2" Alipay, "0" WeChat) and
 * "withdrawals" (owner's withdrawal records). A merchant's balance is the field "money" of its account.
 */
final class MerchantAccountEndpoints {

    static final String[] CASH_TYPES = {"3", "2", "0"};
    static final String[] CASH_NAMES = {"银行卡", "支付宝", "微信"};

    private MerchantAccountEndpoints() {
    }

    static void register(MedicalBackend b) {
        b.on(CENTER, "Me.index", r -> index(b, r));
        b.on(CENTER, "Me.wallet", r -> wallet(b, r));
        b.on(CENTER, "Withdraw.home", r -> cashAccounts(b, r, "merch_id"));
        b.on(CENTER, "Withdraw.bind", r -> bindCashAccount(b, r, "merch_id"));
        b.on(CENTER, "Withdraw.index", r -> withdraw(b, r));
        b.on(CENTER, "Withdraw.record", r -> withdrawals(b, r, "merch_id"));
        b.on(CENTER, "Me.attention_list", r -> attentions(b, r));
        b.on(CENTER, "Me.attention", r -> attention(b, r));
        b.on(CENTER, "Me.bind_mobile", r -> bindMobile(b, r, "merch_id"));
    }

    /** Me.index -> MyBean (the 我的 tab header and the settings' binding state). */
    static JsonObject index(MedicalBackend b, Req r) throws Fail {
        JsonObject a = b.session(r, "merch_id");
        JsonObject data = pick(a, "mobile", "email", "logo", "name=merchname");
        data.addProperty("mobileverify", "1".equals(str(a, "mobileverify")) ? "1" : "0");
        data.addProperty("emailverify", "1".equals(str(a, "emailverify")) ? "1" : "0");
        return ok("获取成功", data);
    }

    /** Me.wallet -> SMeMoneyBean (data.money). */
    static JsonObject wallet(MedicalBackend b, Req r) throws Fail {
        JsonObject data = new JsonObject();
        data.addProperty("money", money(b.session(r, "merch_id"), "money").toPlainString());
        return ok("获取成功", data);
    }

    /**
     * Withdraw.home (both sides; idKey merch_id or user_id) -> CashBean: the bank card, Alipay and WeChat accounts
     * (in that order) and the margin kept back (users keep none).
     */
    static JsonObject cashAccounts(MedicalBackend b, Req r, String idKey) throws Fail {
        JsonObject a = b.session(r, idKey);
        JsonArray list = new JsonArray();
        for (int i = 0; i < CASH_TYPES.length; i++) {
            JsonObject c = cashAccount(b, str(a, "id"), CASH_TYPES[i]);
            JsonObject row = pick(c == null ? new JsonObject() : c, "realname", "mobile", "account", "openid");
            row.addProperty("name", CASH_NAMES[i]);
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("margin", money(a, "margin").toPlainString());
        return ok("获取成功", data);
    }

    static JsonObject cashAccount(MedicalBackend b, String owner, String type) {
        for (JsonObject c : b.rows("cash_accounts"))
            if (owner.equals(str(c, "owner")) && type.equals(str(c, "type"))) return c;
        return null;
    }

    /**
     * Withdraw.bind (both sides): type, name, account, mobile, openid (WeChat), bank -> MsgBean. Binds or replaces
     * that account.
     */
    static JsonObject bindCashAccount(MedicalBackend b, Req r, String idKey) throws Fail {
        JsonObject a = b.session(r, idKey);
        String type = r.get("type");
        if (!type.equals("3") && !type.equals("2") && !type.equals("0")) throw new Fail("6008", "提现方式不存在");
        String name = r.need("name", "姓名"), account = r.need("account", "账号"), mobile = r.need("mobile", "手机号");
        if (type.equals("0") && r.get("openid").isEmpty()) throw new Fail("6007", "请先授权微信");
        JsonObject c = cashAccount(b, str(a, "id"), type);
        if (c == null) {
            c = new JsonObject();
            c.addProperty("owner", str(a, "id"));
            c.addProperty("type", type);
            b.insert("cash_accounts", c);
        }
        c.addProperty("realname", name);
        c.addProperty("account", account);
        c.addProperty("mobile", mobile);
        c.addProperty("openid", r.get("openid"));
        c.addProperty("bank", r.get("bank"));
        return ok("绑定成功", null);
    }

    /**
     * Withdraw.index: money, and type + account of a bound payout account (without them: the bound bank card)
     * -> MsgBean. The money leaves the balance, above the margin, and a record waits for review.
     */
    static JsonObject withdraw(MedicalBackend b, Req r) throws Fail {
        JsonObject a = b.session(r, "merch_id");
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.need("money", "提现金额")).setScale(2, RoundingMode.DOWN);
        } catch (NumberFormatException e) {
            throw new Fail("6008", "提现金额格式不正确");
        }
        if (amount.signum() <= 0) throw new Fail("6008", "提现金额必须大于0");
        String type = r.get("type").isEmpty() ? "3" : r.get("type");
        JsonObject c = cashAccount(b, str(a, "id"), type);
        if (c == null || (!r.get("account").isEmpty() && !r.get("account").equals(str(c, "account"))))
            throw new Fail("6008", "请先绑定提现账户");
        BigDecimal balance = money(a, "money");
        if (amount.compareTo(balance.subtract(money(a, "margin"))) > 0) throw new Fail("6008", "余额不足");
        a.addProperty("money", balance.subtract(amount).toPlainString());
        JsonObject w = new JsonObject();
        w.addProperty("owner", str(a, "id"));
        w.addProperty("applytype", CASH_NAMES[Arrays.asList(CASH_TYPES).indexOf(type)] + "提现");
        w.addProperty("account", str(c, "account"));
        w.addProperty("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        w.addProperty("status", "审核中");
        w.addProperty("money", amount.toPlainString());
        b.insert("withdrawals", w);
        w.addProperty("logno", "TX" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + str(w, "id"));
        return ok("提现申请已提交,请等待审核", null);
    }

    /** Withdraw.record (both sides): page -> SMeTiXianListBean (newest first, 10 a page). */
    static JsonObject withdrawals(MedicalBackend b, Req r, String idKey) throws Fail {
        JsonObject a = b.session(r, idKey);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject w : b.rows("withdrawals")) if (str(a, "id").equals(str(w, "owner"))) mine.add(0, w);
        JsonArray list = new JsonArray();
        for (JsonObject w : page(mine, r)) list.add(pick(w, "applytype", "logno", "createtime", "status", "money"));
        return listData(list);
    }

    /**
     * Me.attention_list: type "attention" (whom the merchant follows) or "fans" (who follows it), page
     * -> SFansListBean. A row's openid is the follower, attention_id the followed, is_attention "1" when the
     * merchant follows the row's other account.
     */
    static JsonObject attentions(MedicalBackend b, Req r) throws Fail {
        String me = str(b.session(r, "merch_id"), "id");
        boolean fans = "fans".equals(r.get("type"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : b.rows("attentions")) {
            if (fans ? me.equals(str(f, "attention_id")) && !"3".equals(str(f, "type")) : me.equals(str(f, "user_id")))
                rows.add(0, f);
        }
        JsonArray list = new JsonArray();
        for (JsonObject f : page(rows, r)) {
            String other = fans ? str(f, "user_id") : str(f, "attention_id");
            JsonObject who = "3".equals(str(f, "type")) ? b.find("doctors", "id", other) : b.find("accounts", "id", other);
            if (who == null) continue;
            JsonObject row = pick(f, "attention_id", "openid=user_id");
            row.addProperty("nickname", first(who, "merchname", "nickname", "name", "mobile"));
            row.addProperty("avatar", first(who, "logo", "avatar"));
            row.addProperty("is_attention", !fans || follow(b, me, other) != null ? "1" : "0");
            list.add(row);
        }
        return listData(list);
    }

    static JsonObject follow(MedicalBackend b, String user, String followed) {
        for (JsonObject f : b.rows("attentions"))
            if (user.equals(str(f, "user_id")) && followed.equals(str(f, "attention_id")) && !"3".equals(str(f, "type")))
                return f;
        return null;
    }

    /**
     * Me.attention: attention_id -> MsgBean. Unfollows what the merchant follows under that id (an account before
     * a doctor), else follows the account with that id.
     */
    static JsonObject attention(MedicalBackend b, Req r) throws Fail {
        String me = str(b.session(r, "merch_id"), "id");
        String id = r.need("attention_id", "关注对象");
        JsonObject f = follow(b, me, id);
        if (f == null) {
            for (JsonObject d : b.rows("attentions"))
                if (me.equals(str(d, "user_id")) && id.equals(str(d, "attention_id"))) f = d;
        }
        if (f != null) {
            b.rows("attentions").remove(f);
            return ok("已取消关注", null);
        }
        JsonObject other = b.find("accounts", "id", id);
        if (other == null) throw new Fail("6008", "关注对象不存在");
        if (me.equals(id)) throw new Fail("6008", "不能关注自己");
        f = new JsonObject();
        f.addProperty("user_id", me);
        f.addProperty("attention_id", id);
        f.addProperty("type", "2".equals(str(other, "type")) ? "2" : "1");
        b.insert("attentions", f);
        return ok("关注成功", null);
    }

    /**
     * Me.bind_mobile (both sides; idKey merch_id or user_id): type "1" phone or "2" email (both sent as mobile),
     * verify_code from User.get_captcha.
     */
    static JsonObject bindMobile(MedicalBackend b, Req r, String idKey) throws Fail {
        JsonObject a = b.session(r, idKey);
        boolean email = "2".equals(r.get("type"));
        String value = r.need("mobile", email ? "邮箱" : "手机号");
        if (email ? !value.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") : !value.matches("1\\d{10}"))
            throw new Fail("6008", email ? "邮箱格式不正确" : "手机号格式不正确");
        JsonObject owner = b.account(value);
        if (owner != null && owner != a) throw new Fail("6008", email ? "该邮箱已被绑定" : "该手机号已被绑定");
        b.checkCode(value, r.need("verify_code", "验证码"));
        a.addProperty(email ? "email" : "mobile", value);
        a.addProperty(email ? "emailverify" : "mobileverify", "1");
        return ok("绑定成功", null);
    }

    /** The first of these fields that is not empty. */
    static String first(JsonObject row, String... fields) {
        for (String f : fields) if (!str(row, f).isEmpty()) return str(row, f);
        return "";
    }

    static BigDecimal money(JsonObject a, String field) {
        String v = str(a, field);
        return (v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v)).setScale(2, RoundingMode.DOWN);
    }

}
