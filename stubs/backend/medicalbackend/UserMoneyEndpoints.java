package medicalbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import medicalbackend.MedicalBackend.Fail;
import medicalbackend.MedicalBackend.Req;
import medicalbackend.MedicalBackend.Upload;

import static medicalbackend.MedicalBackend.CENTER;
import static medicalbackend.MedicalBackend.USER;
import static medicalbackend.MedicalBackend.listData;
import static medicalbackend.MedicalBackend.ok;
import static medicalbackend.MedicalBackend.page;
import static medicalbackend.MedicalBackend.pick;
import static medicalbackend.MedicalBackend.str;

/**
 * The backend stand-in's endpoints for user money, invitations, follows, favourites, experience posts and points
 * (JOBS.md part U, areas J to M). On the user's account row: "balance" (money), "credit1" (points), "levelname",
 * "agentid" (who invited the account), "regtime", and the sign-in and lucky-draw state of the day.
 * Collections: "commissions" (user_id earns commission_ok on orders of from_id; level "2" came through via_id),
 * "cash_accounts"/"withdrawals" (shared with the merchant side, by "owner"), "user_coupons", "attentions" (type "2"
 * a hospital, "3" a doctor), "favorites" (type "2" a service, else goods), "cases" (experience posts: user_id,
 * serve_id, docid, original "1" = draft, isprivate "1", lovers = the user ids who like it), "credit_goods"
 * (shipped "1": sent to an address), "credit_orders", "credit_logs" (type "0" earned, "1" spent), "credit_tasks"
 * and "draw_prizes".
 */
final class UserMoneyEndpoints {

    static final int DRAWS_A_DAY = 10, DRAW_COST = 5, SIGN_IN_CREDIT = 5, SHARE_CREDIT = 2;

    private UserMoneyEndpoints() {
    }

    static void register(MedicalBackend b) {
        // J. money, commissions and coupons
        b.on(USER, "Me.my_profit", r -> profit(b, r));
        b.on(USER, "Withdraw.home", r -> MerchantAccountEndpoints.cashAccounts(b, r, "user_id"));
        b.on(USER, "Withdraw.bind", r -> MerchantAccountEndpoints.bindCashAccount(b, r, "user_id"));
        b.on(USER, "Withdraw.index", r -> withdraw(b, r));
        b.on(USER, "Withdraw.record", r -> MerchantAccountEndpoints.withdrawals(b, r, "user_id"));
        b.on(USER, "Commission.index", r -> commissions(b, r));
        b.on(USER, "Commission.detail", r -> commission(b, r));
        b.on(USER, "Commission.recommand_list", r -> referrals(b, r));
        b.on(USER, "Me.my_coupon", r -> coupons(b, r));
        // K. invitations, follows and favourites
        b.on(USER, "Me.invitation", r -> invitation(b, r));
        b.on(USER, "Me.friend_list", r -> friends(b, r));
        b.on(USER, "User.attention_list", r -> follows(b, r));
        b.on(USER, "User.cancel", r -> unfollow(b, r));
        b.on(USER, "Me.my_favorite", r -> favorites(b, r));
        b.on(USER, "Me.update_favorite", r -> deleteFavorites(b, r));
        // L. experience posts
        b.on(USER, "Pretty.index", r -> myPosts(b, r));
        b.on(USER, "Pretty.serve", r -> projects(b, r));
        b.on(USER, "Pretty.doctor", r -> doctors(b, r));
        b.on(CENTER, "Common.single_upload", r -> upload(b, r));
        b.on(USER, "Pretty.release", r -> release(b, r));
        b.on(USER, "Pretty.rubbish", r -> drafts(b, r));
        b.on(USER, "Pretty.delete", r -> deletePosts(b, r));
        b.on(USER, "Pretty.set", r -> setPrivate(b, r));
        b.on(USER, "Doctor.case_detail", r -> post(b, r));
        b.on(USER, "Doctor.like", r -> like(b, r));
        // M. points
        b.on(USER, "Facescore.home", r -> points(b, r));
        b.on(USER, "Facescore.sign", r -> signIn(b, r));
        b.on(USER, "Facescore.index", r -> pointsShop(b, r));
        b.on(USER, "Facescore.detail", r -> pointsProduct(b, r));
        b.on(USER, "Facescore.create", r -> redeem(b, r));
        b.on(USER, "Facescore.record", r -> pointsRecord(b, r));
        b.on(USER, "Facescore.share", r -> shared(b, r));
        b.on(USER, "Facescore.task", r -> tasks(b, r));
        b.on(USER, "Facescore.game", r -> drawHome(b, r));
        b.on(USER, "Facescore.play", r -> draw(b, r));
    }

    // ---- J. money, commissions and coupons ----

    /** Me.my_profit -> YMoneyBean: the balance and the earnings from referred members. */
    static JsonObject profit(MedicalBackend b, Req r) throws Fail {
        JsonObject a = b.session(r, "user_id");
        String me = str(a, "id");
        BigDecimal level1 = BigDecimal.ZERO, level2 = BigDecimal.ZERO, cost = BigDecimal.ZERO;
        for (JsonObject c : b.rows("commissions")) {
            if (!me.equals(str(c, "user_id"))) continue;
            if ("2".equals(str(c, "level"))) level2 = level2.add(money(c, "commission_ok"));
            else level1 = level1.add(money(c, "commission_ok"));
            cost = cost.add(money(c, "total_price"));
        }
        List<JsonObject> members = members(b, me);
        int friends = members.size();
        for (JsonObject m : members) friends += members(b, str(m, "id")).size();
        JsonObject data = pick(a, "openid", "levelname");
        data.addProperty("balance", money(a, "balance").toPlainString());
        data.addProperty("commission_total", level1.add(level2).toPlainString());
        data.addProperty("recommend", String.valueOf(members.size()));
        data.addProperty("commission_amount", level1.toPlainString());
        data.addProperty("recommend_amount", level2.toPlainString());
        data.addProperty("profit_amount", level1.add(level2).toPlainString());
        data.addProperty("friends", String.valueOf(friends));
        data.addProperty("friends_cost", cost.toPlainString());
        return ok("获取成功", data);
    }

    /** Withdraw.index: money, type + account of a bound account -> MsgBean. The money leaves the balance. */
    static JsonObject withdraw(MedicalBackend b, Req r) throws Fail {
        JsonObject a = b.session(r, "user_id");
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.need("money", "提现金额")).setScale(2, RoundingMode.DOWN);
        } catch (NumberFormatException e) {
            throw new Fail("6008", "提现金额格式不正确");
        }
        if (amount.signum() <= 0) throw new Fail("6008", "提现金额必须大于0");
        String type = r.get("type");
        JsonObject c = MerchantAccountEndpoints.cashAccount(b, str(a, "id"), type);
        if (c == null || !r.get("account").equals(str(c, "account"))) throw new Fail("6008", "请先绑定提现账户");
        BigDecimal balance = money(a, "balance");
        if (amount.compareTo(balance) > 0) throw new Fail("6008", "余额不足");
        a.addProperty("balance", balance.subtract(amount).toPlainString());
        JsonObject w = new JsonObject();
        w.addProperty("owner", str(a, "id"));
        w.addProperty("applytype", MerchantAccountEndpoints.CASH_NAMES[Arrays.asList(MerchantAccountEndpoints.CASH_TYPES).indexOf(type)] + "提现");
        w.addProperty("account", str(c, "account"));
        w.addProperty("createtime", now());
        w.addProperty("status", "审核中");
        w.addProperty("money", amount.toPlainString());
        b.insert("withdrawals", w);
        w.addProperty("logno", "TX" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + str(w, "id"));
        return ok("提现申请已提交,请等待审核", null);
    }

    /**
     * Commission.index: type 1 (the first-level commissions) or type 2 with id = a first-level commission (the
     * second-level ones that came through its member), page -> YCommissionListBean.
     */
    static JsonObject commissions(MedicalBackend b, Req r) throws Fail {
        String me = str(b.session(r, "user_id"), "id");
        String via = "";
        if ("2".equals(r.get("type"))) via = str(myCommission(b, me, r.get("id")), "from_id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : b.rows("commissions")) {
            if (me.equals(str(c, "user_id")) && (via.isEmpty() ? "1".equals(str(c, "level"))
                    : "2".equals(str(c, "level")) && via.equals(str(c, "via_id")))) rows.add(0, c);
        }
        JsonArray list = new JsonArray();
        for (JsonObject c : page(rows, r)) {
            JsonObject row = pick(c, "id", "createtime", "total_price", "commission_ok");
            JsonObject from = account(b, str(c, "from_id"));
            row.addProperty("levelName", str(from, "levelname"));
            row.addProperty("mobile", mask(str(from, "mobile")));
            row.addProperty("orderids", orderIds(c));
            boolean second = false;
            for (JsonObject o : b.rows("commissions"))
                second |= me.equals(str(o, "user_id")) && str(c, "from_id").equals(str(o, "via_id"));
            row.addProperty("level2", via.isEmpty() && second ? "1" : "0");
            list.add(row);
        }
        return listData(list);
    }

    static JsonObject myCommission(MedicalBackend b, String me, String id) throws Fail {
        JsonObject c = b.find("commissions", "id", id);
        if (c == null || !me.equals(str(c, "user_id"))) throw new Fail("6008", "佣金记录不存在");
        return c;
    }

    static String orderIds(JsonObject c) {
        StringBuilder ids = new StringBuilder();
        for (JsonElement o : c.getAsJsonArray("orders"))
            ids.append(ids.length() == 0 ? "" : ",").append(str(o.getAsJsonObject(), "id"));
        return ids.toString();
    }

    /** Commission.detail: id, ids (its orders' ids), page -> CommissionDetailsBean: the member and a page of those orders. */
    static JsonObject commission(MedicalBackend b, Req r) throws Fail {
        JsonObject c = myCommission(b, str(b.session(r, "user_id"), "id"), r.get("id"));
        List<String> ids = Arrays.asList(r.need("ids", "订单").split(","));
        JsonObject from = account(b, str(c, "from_id"));
        JsonObject data = pick(c, "createtime", "price=total_price", "commission_ok");
        data.addProperty("levelName", str(from, "levelname"));
        data.addProperty("nickname", str(from, "nickname"));
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement o : c.getAsJsonArray("orders"))
            if (ids.contains(str(o.getAsJsonObject(), "id"))) orders.add(o.getAsJsonObject());
        JsonArray paged = new JsonArray();
        for (JsonObject o : page(orders, r)) paged.add(o);
        data.add("order", paged);
        return ok("获取成功", data);
    }

    /**
     * Commission.recommand_list: type 1 (the members I referred, with what each earned me) or type 2 with id = one
     * of them (the members that one referred) -> RecommendListBean / RecommendToListBean.
     */
    static JsonObject referrals(MedicalBackend b, Req r) throws Fail {
        String me = str(b.session(r, "user_id"), "id");
        boolean second = "2".equals(r.get("type"));
        JsonObject agent = null;
        if (second) {
            agent = account(b, r.get("id"));
            if (!me.equals(str(agent, "agentid"))) throw new Fail("6008", "会员不存在");
        }
        List<JsonObject> members = members(b, second ? str(agent, "id") : me);
        BigDecimal total1 = BigDecimal.ZERO, total2 = BigDecimal.ZERO;
        JsonArray list = new JsonArray();
        for (JsonObject m : members) {
            BigDecimal level1 = BigDecimal.ZERO, level2 = BigDecimal.ZERO;
            for (JsonObject c : b.rows("commissions")) {
                if (!me.equals(str(c, "user_id"))) continue;
                if (str(m, "id").equals(str(c, "from_id")) && "1".equals(str(c, "level")))
                    level1 = level1.add(money(c, "commission_ok"));
                if (str(m, "id").equals(str(c, second ? "from_id" : "via_id")) && "2".equals(str(c, "level")))
                    level2 = level2.add(money(c, "commission_ok"));
            }
            total1 = total1.add(level1);
            total2 = total2.add(level2);
            JsonObject row = pick(m, "id", "levelName=levelname", "createtime=regtime");
            row.addProperty("mobile", mask(str(m, "mobile")));
            row.addProperty("level1_money", level1.toPlainString());
            row.addProperty("level2_money", level2.toPlainString());
            row.addProperty("level2", members(b, str(m, "id")).isEmpty() ? "0" : "1");
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("recommand_money", total1.add(total2).toPlainString());
        data.addProperty("recommand1_money", total1.toPlainString());
        data.addProperty("recommand2_money", total2.toPlainString());
        if (second) {
            data.addProperty("agentidAccount", mask(str(agent, "mobile")));
            data.addProperty("agentidNickname", str(agent, "nickname"));
        }
        JsonArray paged = new JsonArray();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : list) rows.add(e.getAsJsonObject());
        for (JsonObject row : page(rows, r)) paged.add(row);
        data.add("list", paged);
        return ok("获取成功", data);
    }

    /** Me.my_coupon: type 0 unused, 1 used, 2 expired, page -> YCouponListBean. */
    static JsonObject coupons(MedicalBackend b, Req r) throws Fail {
        String me = str(b.session(r, "user_id"), "id");
        String type = r.get("type");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : b.rows("user_coupons")) {
            String state = "1".equals(str(c, "used")) ? "1" : str(c, "timeend").compareTo(today()) < 0 ? "2" : "0";
            if (me.equals(str(c, "user_id")) && state.equals(type)) rows.add(c);
        }
        JsonArray list = new JsonArray();
        for (JsonObject c : page(rows, r))
            list.add(pick(c, "deduct", "timelimit", "limitTime", "timestart", "timeend", "desc"));
        return listData(list);
    }

    // ---- K. invitations, follows and favourites ----

    /**
     * Me.invitation -> YInvitaionListBean: the invite link (a page this server keeps for the user), the recent
     * commission news, and the invited friends counted by level.
     */
    static JsonObject invitation(MedicalBackend b, Req r) throws Fail {
        JsonObject a = b.session(r, "user_id");
        String me = str(a, "id");
        if (str(a, "invite_url").isEmpty()) {
            Upload page = new Upload();
            page.filename = "invite_" + me + ".html";
            page.type = "text/html; charset=utf-8";
            page.bytes = ("<html><body><h3>" + str(a, "nickname") + "邀请您注册</h3><p>邀请码: " + me + "</p>"
                    + "<p>活动规则: 好友通过此链接注册并消费, 您获得一级返佣; 好友邀请的好友消费, 您获得二级返佣。</p>"
                    + "</body></html>").getBytes(StandardCharsets.UTF_8);
            a.addProperty("invite_url", b.store(page));
        }
        JsonArray messages = new JsonArray();
        for (JsonObject c : b.rows("commissions"))
            if (me.equals(str(c, "user_id")))
                messages.add("恭喜您获得 " + mask(str(account(b, str(c, "from_id")), "mobile")) + " 的返佣 "
                        + str(c, "commission_ok") + " 元");
        List<JsonObject> level1 = members(b, me), level2 = new ArrayList<>();
        for (JsonObject m : level1) level2.addAll(members(b, str(m, "id")));
        JsonArray friends = new JsonArray();
        if (!level1.isEmpty()) friends.add(level(level1, "1"));
        if (!level2.isEmpty()) friends.add(level(level2, "2"));
        JsonObject data = pick(a, "invite_url");
        data.addProperty("total", String.valueOf(level1.size() + level2.size()));
        data.add("messages", messages);
        data.add("friends", friends);
        return ok("获取成功", data);
    }

    static JsonObject level(List<JsonObject> members, String level) {
        StringBuilder ids = new StringBuilder();
        for (JsonObject m : members) ids.append(ids.length() == 0 ? "" : ",").append(str(m, "id"));
        JsonObject o = new JsonObject();
        o.addProperty("ids", ids.toString());
        o.addProperty("count", String.valueOf(members.size()));
        o.addProperty("level", level);
        return o;
    }

    /** Me.friend_list: ids (friends of one level), page -> YFreendListBean. Only the user's own friends. */
    static JsonObject friends(MedicalBackend b, Req r) throws Fail {
        String me = str(b.session(r, "user_id"), "id");
        List<JsonObject> rows = new ArrayList<>();
        for (String id : r.need("ids", "好友").split(",")) {
            JsonObject m = account(b, id);
            String agent = str(m, "agentid");
            if (me.equals(agent) || me.equals(str(account(b, agent), "agentid"))) rows.add(m);
        }
        JsonArray list = new JsonArray();
        for (JsonObject m : page(rows, r)) {
            JsonObject row = pick(m, "nickname", "level=levelname", "createtime=regtime");
            row.addProperty("mobile", mask(str(m, "mobile")));
            list.add(row);
        }
        return listData(list);
    }

    /** User.attention_list: type 2 (hospitals) or 3 (doctors) -> YFollwListBean. */
    static JsonObject follows(MedicalBackend b, Req r) throws Fail {
        String me = str(b.session(r, "user_id"), "id");
        String type = r.get("type");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : b.rows("attentions")) {
            if (!me.equals(str(f, "user_id")) || !type.equals(str(f, "type"))) continue;
            JsonObject row = pick(f, "id", "attention_id");
            if (type.equals("3")) {
                JsonObject d = b.find("doctors", "id", str(f, "attention_id"));
                if (d == null) continue;
                row.addProperty("thumb", str(d, "avatar"));
                row.addProperty("name", str(d, "name"));
                row.addProperty("title", str(account(b, str(d, "merch_id")), "merchname"));
            } else {
                JsonObject h = b.find("accounts", "id", str(f, "attention_id"));
                if (h == null) continue;
                row.addProperty("thumb", str(h, "logo"));
                row.addProperty("name", str(h, "merchname"));
                row.addProperty("title", str(h, "city") + str(h, "area") + str(h, "address"));
            }
            rows.add(0, row);
        }
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) list.add(row);
        return listData(list);
    }

    /** User.cancel: id = a follow of the user -> YFollwListBean (msg only). */
    static JsonObject unfollow(MedicalBackend b, Req r) throws Fail {
        String me = str(b.session(r, "user_id"), "id");
        JsonObject f = b.find("attentions", "id", r.need("id", "关注"));
        if (f == null || !me.equals(str(f, "user_id"))) throw new Fail("6008", "未关注");
        b.rows("attentions").remove(f);
        return ok("已取消关注", null);
    }

    /** Me.my_favorite: page -> CollListBean (newest first; the item's picture, title, sales and price). */
    static JsonObject favorites(MedicalBackend b, Req r) throws Fail {
        String me = str(b.session(r, "user_id"), "id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : b.rows("favorites")) if (me.equals(str(f, "user_id"))) rows.add(0, f);
        JsonArray list = new JsonArray();
        for (JsonObject f : page(rows, r)) {
            boolean service = "2".equals(str(f, "type"));
            JsonObject item = b.find(service ? "services" : "goods", "id", str(f, "goodsid"));
            if (item == null) continue;
            JsonObject row = pick(f, "id", "type", "goodsid");
            row.addProperty("thumb", str(item, "thumb"));
            row.addProperty("title", str(item, "title"));
            row.addProperty("sales", str(item, "sales"));
            row.addProperty("price", str(item, service ? "presellprice" : "price"));
            list.add(row);
        }
        return listData(list);
    }

    /** Me.update_favorite: data = favourite ids joined by "," -> MsgBean. Removes them. */
    static JsonObject deleteFavorites(MedicalBackend b, Req r) throws Fail {
        String me = str(b.session(r, "user_id"), "id");
        List<String> ids = Arrays.asList(r.need("data", "收藏").split(","));
        List<JsonObject> gone = new ArrayList<>();
        for (JsonObject f : b.rows("favorites"))
            if (me.equals(str(f, "user_id")) && ids.contains(str(f, "id"))) gone.add(f);
        if (gone.isEmpty()) throw new Fail("6008", "收藏不存在");
        b.rows("favorites").removeAll(gone);
        return ok("删除成功", null);
    }

    // ---- L. experience posts ----

    static boolean isPublic(JsonObject c) {
        return !"1".equals(str(c, "original")) && !"1".equals(str(c, "isprivate"));
    }

    /** Pretty.index: type 0 (my public posts) or 1 (my private ones), page -> MyExperienceBean, with others' posts. */
    static JsonObject myPosts(MedicalBackend b, Req r) throws Fail {
        String me = str(b.session(r, "user_id"), "id");
        String isPrivate = "1".equals(r.get("type")) ? "1" : "0";
        List<JsonObject> rows = new ArrayList<>();
        JsonArray recommand = new JsonArray();
        for (JsonObject c : b.rows("cases")) {
            boolean mine = me.equals(str(c, "user_id"));
            if (mine && !"1".equals(str(c, "original")) && isPrivate.equals("1".equals(str(c, "isprivate")) ? "1" : "0"))
                rows.add(0, c);
            if (!mine && isPublic(c) && recommand.size() < 4)
                recommand.add(pick(c, "id", "thumb", "headimgurl", "title", "nickname", "number"));
        }
        JsonArray list = new JsonArray();
        for (JsonObject c : page(rows, r)) {
            JsonObject row = pick(c, "id", "title", "number", "total_num=readNum", "thumb");
            row.addProperty("content", text(str(c, "content")));
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.add("recommand", recommand);
        return ok("获取成功", data);
    }

    /** Pretty.serve: page, goodsid (the linked one, marked selected) -> SelectProjectBean: the services on offer. */
    static JsonObject projects(MedicalBackend b, Req r) throws Fail {
        b.session(r, "user_id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : b.rows("services")) if ("1".equals(str(s, "status"))) rows.add(s);
        JsonArray list = new JsonArray();
        for (JsonObject s : page(rows, r)) {
            JsonObject row = pick(s, "id", "createtime", "price=presellprice", "thumb", "title");
            row.addProperty("companyName", str(account(b, str(s, "merch_id")), "merchname"));
            row.addProperty("selected", str(s, "id").equals(r.get("goodsid")) ? "1" : "0");
            list.add(row);
        }
        return listData(list);
    }

    /** Pretty.doctor: page, id (a post: its doctors are marked selected) -> SelectDoctorBean. */
    static JsonObject doctors(MedicalBackend b, Req r) throws Fail {
        b.session(r, "user_id");
        JsonObject c = b.find("cases", "id", r.get("id"));
        List<String> linked = Arrays.asList(str(c == null ? new JsonObject() : c, "docid").split(","));
        JsonArray list = new JsonArray();
        for (JsonObject d : page(b.rows("doctors"), r)) {
            JsonObject row = pick(d, "id", "avatar", "name", "titles=desc1");
            row.addProperty("companyName", str(account(b, str(d, "merch_id")), "merchname"));
            row.addProperty("selected", linked.contains(str(d, "id")) ? "1" : "0");
            list.add(row);
        }
        return listData(list);
    }

    /** Common.single_upload (merchant base URL, no session): images (one file), type -> UploadSingleFileBean (URL). */
    static JsonObject upload(MedicalBackend b, Req r) throws Fail {
        Upload u = r.file("images");
        if (u == null || u.bytes.length == 0) throw new Fail("6007", "请选择文件");
        JsonObject reply = ok("上传成功", null);
        reply.addProperty("data", b.store(u));
        return reply;
    }

    /**
     * Pretty.release -> PublishExperienceBean. A new post: id (a service), docid (doctors), title, content
     * (HTML; a draft may have none yet), original (0 publish, 1 draft). With aid (my post): changes what is sent
     * of title/content/original, or relinks id/docid. The post's page (detail_url) is kept by this server.
     */
    static JsonObject release(MedicalBackend b, Req r) throws Fail {
        JsonObject a = b.session(r, "user_id");
        JsonObject c;
        if (r.has("aid")) {
            c = myPost(b, str(a, "id"), r.get("aid"));
        } else {
            c = new JsonObject();
            c.addProperty("user_id", str(a, "id"));
            c.addProperty("nickname", str(a, "nickname"));
            c.addProperty("headimgurl", str(a, "avatar"));
            c.addProperty("readNum", "0");
            c.addProperty("number", "0");
            c.addProperty("isprivate", "0");
            c.add("lovers", new JsonArray());
        }
        if (r.has("id") || !r.has("aid")) {
            JsonObject s = b.find("services", "id", r.need("id", "关联项目"));
            if (s == null) throw new Fail("6008", "关联项目不存在");
            for (String d : r.need("docid", "关联医生").split(","))
                if (b.find("doctors", "id", d) == null) throw new Fail("6008", "关联医生不存在");
            c.addProperty("serve_id", str(s, "id"));
            c.addProperty("merch_id", str(s, "merch_id"));
            c.addProperty("docid", r.get("docid"));
        }
        if (r.has("title") || !r.has("aid")) {
            boolean draft = "1".equals(r.get("original"));
            String title = r.need("title", "标题"), content = draft ? r.get("content") : r.need("content", "内容");
            Matcher img = Pattern.compile("<img[^>]*src=\"([^\"]*)\"").matcher(content);
            c.addProperty("title", title);
            c.addProperty("content", content);
            c.addProperty("thumb", img.find() ? img.group(1) : "");
            c.addProperty("original", draft ? "1" : "0");
            c.addProperty("createtime", now());
            Upload page = new Upload();
            page.filename = "case.html";
            page.type = "text/html; charset=utf-8";
            page.bytes = ("<html><body><h3>" + title + "</h3>" + content + "</body></html>")
                    .getBytes(StandardCharsets.UTF_8);
            c.addProperty("detail_url", b.store(page));
        }
        if (!r.has("aid")) b.insert("cases", c);
        return ok("1".equals(str(c, "original")) ? "已保存到草稿箱" : "发布成功", null);
    }

    static JsonObject myPost(MedicalBackend b, String me, String id) throws Fail {
        JsonObject c = b.find("cases", "id", id);
        if (c == null || !me.equals(str(c, "user_id"))) throw new Fail("6008", "心得不存在");
        return c;
    }

    /** Pretty.rubbish: page -> ExperienceDraftsBean (my drafts). */
    static JsonObject drafts(MedicalBackend b, Req r) throws Fail {
        String me = str(b.session(r, "user_id"), "id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : b.rows("cases"))
            if (me.equals(str(c, "user_id")) && "1".equals(str(c, "original"))) rows.add(0, c);
        JsonArray list = new JsonArray();
        for (JsonObject c : page(rows, r)) {
            JsonObject row = pick(c, "id", "thumb", "title");
            row.addProperty("content", text(str(c, "content")));
            list.add(row);
        }
        return listData(list);
    }

    /** Pretty.delete: id = my posts' ids joined by "," -> DeleteExperienceBean. */
    static JsonObject deletePosts(MedicalBackend b, Req r) throws Fail {
        String me = str(b.session(r, "user_id"), "id");
        List<JsonObject> gone = new ArrayList<>();
        for (String id : r.need("id", "心得").split(",")) gone.add(myPost(b, me, id));
        b.rows("cases").removeAll(gone);
        return ok("删除成功", null);
    }

    /** Pretty.set: id (my post), isprivate 0/1 -> MsgBean. */
    static JsonObject setPrivate(MedicalBackend b, Req r) throws Fail {
        JsonObject c = myPost(b, str(b.session(r, "user_id"), "id"), r.get("id"));
        c.addProperty("isprivate", "1".equals(r.get("isprivate")) ? "1" : "0");
        return ok("设置成功", null);
    }

    /** Doctor.case_detail: id, lat, lng -> YDoctorDetailsCaseBean. Counts the view; drafts and private posts: owner only. */
    static JsonObject post(MedicalBackend b, Req r) throws Fail {
        String me = str(b.session(r, "user_id"), "id");
        JsonObject c = b.find("cases", "id", r.get("id"));
        boolean mine = c != null && me.equals(str(c, "user_id"));
        if (c == null || !mine && !isPublic(c)) throw new Fail("6008", "心得不存在");
        c.addProperty("readNum", String.valueOf(number(c, "readNum") + 1));
        JsonObject service = b.find("services", "id", str(c, "serve_id"));
        JsonObject merchant = account(b, service != null ? str(service, "merch_id") : str(c, "merch_id"));
        JsonObject data = pick(c, "id", "thumb", "headimgurl", "title", "nickname", "createtime", "readNum", "number",
                "detail_url", "goodsid=serve_id", "content");
        data.addProperty("storename", str(merchant, "merchname"));
        data.addProperty("distance", distance(merchant, r));
        data.addProperty("isLove", lovers(c).contains(me) ? "1" : "0");
        data.addProperty("allshow", mine ? "1" : "0");
        data.addProperty("isprivate", "1".equals(str(c, "isprivate")) ? "1" : "0");
        data.addProperty("count", str(c, "number"));
        data.addProperty("type", "1".equals(str(c, "original")) ? "1" : "0");
        return ok("获取成功", data);
    }

    static List<String> lovers(JsonObject c) {
        List<String> ids = new ArrayList<>();
        if (c.has("lovers")) for (JsonElement e : c.getAsJsonArray("lovers")) ids.add(e.getAsString());
        return ids;
    }

    static String distance(JsonObject merchant, Req r) {
        try {
            double lat1 = Math.toRadians(Double.parseDouble(r.get("lat")));
            double lng1 = Math.toRadians(Double.parseDouble(r.get("lng")));
            double lat2 = Math.toRadians(Double.parseDouble(str(merchant, "lat")));
            double lng2 = Math.toRadians(Double.parseDouble(str(merchant, "lng")));
            if (lat1 == 0 && lng1 == 0) return "";
            double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                    + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lng2 - lng1) / 2), 2);
            return String.format("%.1fkm", 2 * 6371 * Math.asin(Math.sqrt(h)));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /** Doctor.like: id (a post or case) -> MsgBean. Likes it, or takes the like back. */
    static JsonObject like(MedicalBackend b, Req r) throws Fail {
        String me = str(b.session(r, "user_id"), "id");
        JsonObject c = b.find("cases", "id", r.need("id", "心得"));
        if (c == null || !me.equals(str(c, "user_id")) && !isPublic(c)) throw new Fail("6008", "心得不存在");
        List<String> lovers = lovers(c);
        boolean liked = lovers.remove(me);
        if (!liked) lovers.add(me);
        JsonArray ids = new JsonArray();
        for (String id : lovers) ids.add(id);
        c.add("lovers", ids);
        c.addProperty("number", String.valueOf(Math.max(0, number(c, "number") + (liked ? -1 : 1))));
        return ok(liked ? "已取消点赞" : "点赞成功", null);
    }

    // ---- M. points ----

    /** Facescore.home -> MyFaceCountBean: points, whether signed in today, the streak and the hot products. */
    static JsonObject points(MedicalBackend b, Req r) throws Fail {
        JsonObject a = b.session(r, "user_id");
        boolean signed = today().equals(str(a, "sign_date"));
        boolean streak = signed || yesterday().equals(str(a, "sign_date"));
        JsonObject data = new JsonObject();
        data.addProperty("issign", signed ? "1" : "0");
        data.addProperty("credit1", String.valueOf(number(a, "credit1")));
        data.addProperty("day", streak ? String.valueOf(number(a, "sign_days")) : "0");
        JsonArray list = new JsonArray();
        for (JsonObject g : b.rows("credit_goods")) if (list.size() < 4) list.add(pick(g, "id", "title", "credit", "thumb"));
        data.add("list", list);
        return ok("获取成功", data);
    }

    /** Facescore.sign -> UserSignInBean (status "200", data: message, credit1). Once a day. */
    static JsonObject signIn(MedicalBackend b, Req r) throws Fail {
        JsonObject a = b.session(r, "user_id");
        if (today().equals(str(a, "sign_date"))) throw new Fail("6008", "今天已经签到过了");
        a.addProperty("sign_days", yesterday().equals(str(a, "sign_date")) ? number(a, "sign_days") + 1 : 1);
        a.addProperty("sign_date", today());
        addCredit(b, a, SIGN_IN_CREDIT, "每日签到", "");
        JsonObject data = new JsonObject();
        data.addProperty("message", "签到成功, 获得" + SIGN_IN_CREDIT + "美分");
        data.addProperty("credit1", String.valueOf(number(a, "credit1")));
        JsonObject reply = ok("签到成功", data);
        reply.addProperty("status", "200");
        return reply;
    }

    /** Facescore.index: page -> IntegralShopBean. */
    static JsonObject pointsShop(MedicalBackend b, Req r) throws Fail {
        b.session(r, "user_id");
        JsonArray list = new JsonArray();
        for (JsonObject g : page(b.rows("credit_goods"), r)) list.add(pick(g, "id", "title", "credit", "thumb"));
        return listData(list);
    }

    static JsonObject product(MedicalBackend b, String id) throws Fail {
        JsonObject g = b.find("credit_goods", "id", id);
        if (g == null) throw new Fail("6008", "商品不存在");
        return g;
    }

    /** Facescore.detail: id -> IntegralProductDetailBean. */
    static JsonObject pointsProduct(MedicalBackend b, Req r) throws Fail {
        b.session(r, "user_id");
        return ok("获取成功", pick(product(b, r.get("id")), "thumb", "credit", "money", "total", "title", "detail_url"));
    }

    /**
     * Facescore.create: id -> CreatIntegralOrderBean (data: money still to pay, order id). A shipped product goes to
     * the user's address (none at all answers 6023, as the other orders do). The points are taken at once; an order
     * with money > 0 waits for payment (status "0"), else it is done (status "1").
     */
    static JsonObject redeem(MedicalBackend b, Req r) throws Fail {
        JsonObject a = b.session(r, "user_id");
        JsonObject g = product(b, r.get("id"));
        JsonObject address = "1".equals(str(g, "shipped")) ? UserMallEndpoints.address(b, a, "") : null;
        int credit = number(g, "credit");
        if (number(a, "credit1") < credit) throw new Fail("6008", "美分不足");
        JsonObject o = new JsonObject();
        o.addProperty("user_id", str(a, "id"));
        o.addProperty("goods_id", str(g, "id"));
        o.addProperty("credit", String.valueOf(credit));
        o.addProperty("money", str(g, "money"));
        if (address != null) o.addProperty("addressid", str(address, "id"));
        o.addProperty("status", number(g, "money") > 0 ? "0" : "1");
        o.addProperty("createtime", now());
        b.insert("credit_orders", o);
        o.addProperty("logno", "JF" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + str(o, "id"));
        g.addProperty("total", String.valueOf(number(g, "total") + 1));
        addCredit(b, a, -credit, "兑换" + str(g, "title"), str(o, "logno"));
        return ok("兑换成功", pick(o, "id", "money"));
    }

    /** Facescore.record: page -> IntegralRecordBean (newest first). */
    static JsonObject pointsRecord(MedicalBackend b, Req r) throws Fail {
        String me = str(b.session(r, "user_id"), "id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject l : b.rows("credit_logs")) if (me.equals(str(l, "user_id"))) rows.add(0, l);
        JsonArray list = new JsonArray();
        for (JsonObject l : page(rows, r)) list.add(pick(l, "title", "logno", "createtime", "type", "credit"));
        return listData(list);
    }

    /** Facescore.share -> ShareGetIntegralBean. The first share of a day earns points. */
    static JsonObject shared(MedicalBackend b, Req r) throws Fail {
        JsonObject a = b.session(r, "user_id");
        if (today().equals(str(a, "share_date"))) return ok("今日分享奖励已领取", null);
        a.addProperty("share_date", today());
        addCredit(b, a, SHARE_CREDIT, "分享好友", "");
        return ok("分享成功, 获得" + SHARE_CREDIT + "美分", null);
    }

    /** Facescore.task -> IntegralTaskBean: click "0" for today's sign-in and share once done. */
    static JsonObject tasks(MedicalBackend b, Req r) throws Fail {
        JsonObject a = b.session(r, "user_id");
        JsonArray list = new JsonArray();
        for (JsonObject t : b.rows("credit_tasks")) {
            JsonObject row = pick(t, "title", "reward_data", "logo", "cate");
            String done = "1".equals(str(t, "cate")) ? "sign_date" : "4".equals(str(t, "cate")) ? "share_date" : "";
            row.addProperty("click", !done.isEmpty() && today().equals(str(a, done)) ? "0" : "1");
            list.add(row);
        }
        return listData(list);
    }

    static int drawsLeft(JsonObject a) {
        return DRAWS_A_DAY - (today().equals(str(a, "draw_date")) ? number(a, "draw_count") : 0);
    }

    /** Facescore.game -> GameMainData: draws left today, points, recent winners and the eight prize cells. */
    static JsonObject drawHome(MedicalBackend b, Req r) throws Fail {
        JsonObject a = b.session(r, "user_id");
        JsonArray winners = new JsonArray();
        for (JsonObject l : b.rows("credit_logs")) {
            if (str(l, "title").startsWith("抽奖获得")) {
                JsonObject w = new JsonObject();
                w.addProperty("content", "恭喜" + mask(str(account(b, str(l, "user_id")), "mobile")) + str(l, "title"));
                winners.add(w);
            }
        }
        JsonArray icons = new JsonArray();
        for (JsonObject p : b.rows("draw_prizes")) icons.add(pick(p, "reward", "title", "icon", "probability"));
        JsonObject data = new JsonObject();
        data.addProperty("count", String.valueOf(drawsLeft(a)));
        data.addProperty("credit1", String.valueOf(number(a, "credit1")));
        data.add("list", winners);
        data.add("icons", icons);
        return ok("获取成功", data);
    }

    /**
     * Facescore.play: data = the prize the app drew ("" none; else one of the prize cells' rewards, in points),
     * count -> GameOverBean (status "200"; data.credit1 = the points before this draw's cost, prize included, as
     * the app takes the cost off itself).
     */
    static JsonObject draw(MedicalBackend b, Req r) throws Fail {
        JsonObject a = b.session(r, "user_id");
        String reward = r.get("data");
        boolean known = false;
        for (JsonObject p : b.rows("draw_prizes")) known |= reward.equals(str(p, "reward"));
        if (!known) throw new Fail("6008", "奖品不存在");
        if (drawsLeft(a) <= 0) throw new Fail("6008", "今天的抽奖机会已经用完");
        if (number(a, "credit1") < DRAW_COST) throw new Fail("6008", "美分不足");
        a.addProperty("draw_count", DRAWS_A_DAY - drawsLeft(a) + 1);
        a.addProperty("draw_date", today());
        addCredit(b, a, -DRAW_COST, "抽奖", "");
        if (!reward.isEmpty()) addCredit(b, a, Integer.parseInt(reward), "抽奖获得" + reward + "美分", "");
        JsonObject data = new JsonObject();
        data.addProperty("credit1", String.valueOf(number(a, "credit1") + DRAW_COST));
        JsonObject reply = ok(reward.isEmpty() ? "很抱歉, 没有中奖" : "恭喜中奖", data);
        reply.addProperty("status", "200");
        return reply;
    }

    static void addCredit(MedicalBackend b, JsonObject a, int delta, String title, String logno) {
        a.addProperty("credit1", String.valueOf(number(a, "credit1") + delta));
        JsonObject l = new JsonObject();
        l.addProperty("user_id", str(a, "id"));
        l.addProperty("title", title);
        l.addProperty("logno", logno);
        l.addProperty("createtime", now());
        l.addProperty("type", delta >= 0 ? "0" : "1");
        l.addProperty("credit", (delta >= 0 ? "+" : "") + delta);
        b.insert("credit_logs", l);
    }

    // ---- shared ----

    /** The accounts this one invited (agentid). */
    static List<JsonObject> members(MedicalBackend b, String agent) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : b.rows("accounts")) if (!agent.isEmpty() && agent.equals(str(a, "agentid"))) out.add(a);
        return out;
    }

    static JsonObject account(MedicalBackend b, String id) {
        JsonObject a = b.find("accounts", "id", id);
        return a == null ? new JsonObject() : a;
    }

    static String mask(String mobile) {
        return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    /** The plain text of a post's HTML, for the lists. */
    static String text(String html) {
        return html.replaceAll("<[^>]*>", "").replace("&nbsp;", " ").trim();
    }

    static BigDecimal money(JsonObject row, String k) {
        try {
            return new BigDecimal(str(row, k)).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return new BigDecimal("0.00");
        }
    }

    static int number(JsonObject row, String k) {
        try {
            return Integer.parseInt(str(row, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String yesterday() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 24 * 3600 * 1000L));
    }

}
