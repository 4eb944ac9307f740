package medicalbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import medicalbackend.MedicalBackend.Fail;
import medicalbackend.MedicalBackend.Req;
import medicalbackend.MedicalBackend.Upload;

import static medicalbackend.MedicalBackend.USER;
import static medicalbackend.MedicalBackend.ok;
import static medicalbackend.MedicalBackend.page;
import static medicalbackend.MedicalBackend.pick;
import static medicalbackend.MedicalBackend.str;

/**
 * The backend stand-in's endpoints for user account, profile, settings and orders (JOBS.md part U, areas H and I).
 * Collections: "addresses" (user_id, realname, mobile, province, city, area, address, isdefault), "feedback",
 * "orders" (shared: goods orders of UserMallEndpoints, and medical orders, type "2" or with serve_id, of
 * MerchantOrderEndpoints), "comments" (the reviews) and "attentions"/"favorites"/"cases" (counted on the dashboard).
 * Order status on the user side: "0" to pay, "5" to share, "1" to ship (medical: to serve), "2" to confirm,
 * "3" to review, "4" refund, "6" done, "-1" cancelled; a deleted order keeps deleted "1".
 */
final class UserAccountEndpoints {

    static final String[][] STATUS = {{"0", "待付款"}, {"5", "待分享"}, {"1", "待发货"}, {"2", "待确认"},
            {"3", "待评价"}, {"4", "退款单"}, {"6", "已完成"}, {"-1", "已取消"}};
    static final String[][] SHIPPERS = {{"SF", "顺丰速运"}, {"YTO", "圆通速递"}, {"ZTO", "中通快递"}, {"YD", "韵达快递"}};

    private UserAccountEndpoints() {
    }

    static void register(MedicalBackend b) {
        b.on(USER, "Me.index", r -> dashboard(b, r));
        b.on(USER, "User.center", r -> profile(b, r));
        b.on(USER, "Me.edit_avatar", r -> editAvatar(b, r));
        b.on(USER, "Me.edit_nickname", r -> edit(b, r, "nickname", "昵称"));
        b.on(USER, "Me.edit_year", r -> editYear(b, r));
        b.on(USER, "Me.edit_gender", r -> editGender(b, r));
        b.on(USER, "Me.my_address", r -> addresses(b, r));
        b.on(USER, "Me.set_default", r -> setDefault(b, r));
        b.on(USER, "Me.edit_address", r -> editAddress(b, r));
        b.on(USER, "Me.bind_mobile", r -> MerchantAccountEndpoints.bindMobile(b, r, "user_id"));
        b.on(USER, "Me.set_password", r -> setPassword(b, r));
        b.on(USER, "Index.feedback", r -> feedback(b, r));
        b.on(USER, "Order.index", r -> goodsOrders(b, r));
        b.on(USER, "Order.order_list", r -> medicalOrders(b, r));
        b.on(USER, "Order.detail", r -> orderDetail(b, r));
        b.on(USER, "Order.cancel", r -> move(b, r, "0", "-1", "订单已取消"));
        b.on(USER, "Order.finish", r -> move(b, r, "2", "3", "已确认收货"));
        b.on(USER, "Order.delete", r -> deleteOrder(b, r));
        b.on(USER, "Order.send_message", r -> remind(b, r));
        b.on(USER, "Order.comment", r -> comment(b, r));
        b.on(USER, "Express.getOrderTraces", r -> traces(b, r));
        b.on(USER, "Express.recommand", r -> recommend(b, r));
    }

    // ---- account and profile ----

    /** Me.index -> YMeBean: the 我的 tab (profile, counts and the goods-order badges). */
    static JsonObject dashboard(MedicalBackend b, Req r) throws Fail {
        JsonObject a = b.session(r, "user_id");
        String me = str(a, "id");
        JsonObject data = pick(a, "mobile", "email", "avatar", "nickname");
        data.addProperty("mobileverify", "1".equals(str(a, "mobileverify")) ? "1" : "0");
        data.addProperty("emailverify", "1".equals(str(a, "emailverify")) ? "1" : "0");
        data.addProperty("level", or(str(a, "level"), "1"));
        data.addProperty("balance", or(str(a, "balance"), "0.00"));
        data.addProperty("credit", or(str(a, "credit1"), "0"));
        int fans = 0, follows = 0, favs = 0, cases = 0;
        for (JsonObject f : b.rows("attentions")) {
            if (me.equals(str(f, "attention_id")) && "1".equals(str(f, "type"))) fans++;
            if (me.equals(str(f, "user_id"))) follows++;
        }
        for (JsonObject f : b.rows("favorites")) if (me.equals(str(f, "user_id"))) favs++;
        for (JsonObject c : b.rows("cases")) if (me.equals(str(c, "user_id")) && !"1".equals(str(c, "original"))) cases++;
        data.addProperty("fans", String.valueOf(fans));
        data.addProperty("attentions", String.valueOf(follows));
        data.addProperty("favs", String.valueOf(favs));
        data.addProperty("cases", String.valueOf(cases));
        for (String s : new String[]{"0", "5", "1", "2", "3"}) data.addProperty("count" + s, countOrders(b, me, false, s));
        return ok("获取成功", data);
    }

    /** User.center -> UserInfoBean (avatar, nickname, year, gender_name). */
    static JsonObject profile(MedicalBackend b, Req r) throws Fail {
        JsonObject a = b.session(r, "user_id");
        JsonObject data = pick(a, "avatar", "nickname", "year");
        data.addProperty("gender_name", "1".equals(str(a, "gender")) ? "男" : "2".equals(str(a, "gender")) ? "女" : "");
        return ok("获取成功", data);
    }

    /** Me.edit_avatar: the file avatar -> MsgBean. */
    static JsonObject editAvatar(MedicalBackend b, Req r) throws Fail {
        JsonObject a = b.session(r, "user_id");
        Upload u = r.file("avatar");
        if (u == null) throw new Fail("6007", "头像不能为空");
        a.addProperty("avatar", b.store(u));
        return ok("头像修改成功", null);
    }

    static JsonObject edit(MedicalBackend b, Req r, String field, String label) throws Fail {
        JsonObject a = b.session(r, "user_id");
        a.addProperty(field, r.need(field, label));
        return ok(label + "修改成功", null);
    }

    /** Me.edit_year: year, a whole number of years from 18 -> MsgBean. */
    static JsonObject editYear(MedicalBackend b, Req r) throws Fail {
        String year = r.need("year", "年龄");
        if (!year.matches("\\d{1,3}") || Integer.parseInt(year) < 18) throw new Fail("6008", "年龄必须大于18岁");
        return edit(b, r, "year", "年龄");
    }

    /** Me.edit_gender: gender "1" (男) or "2" (女) -> MsgBean. */
    static JsonObject editGender(MedicalBackend b, Req r) throws Fail {
        String g = r.get("gender");
        if (!g.equals("1") && !g.equals("2")) throw new Fail("6008", "性别不正确");
        return edit(b, r, "gender", "性别");
    }

    /** Me.set_password: oldpwd, password, password2 -> MsgBean. */
    static JsonObject setPassword(MedicalBackend b, Req r) throws Fail {
        JsonObject a = b.session(r, "user_id");
        if (!r.need("oldpwd", "原密码").equals(str(a, "password"))) throw new Fail("6005", "原密码错误");
        String password = r.need("password", "新密码");
        MedicalBackend.checkPasswords(password, r.need("password2", "确认密码"));
        a.addProperty("password", password);
        return ok("密码修改成功", null);
    }

    /** Index.feedback: content (10 characters at least), images (a JSON list of uploaded URLs), tel -> MsgBean. */
    static JsonObject feedback(MedicalBackend b, Req r) throws Fail {
        JsonObject a = b.session(r, "user_id");
        String content = r.need("content", "反馈内容");
        if (content.length() < 10) throw new Fail("6008", "意见反馈至少为10个文字以上");
        JsonObject f = new JsonObject();
        f.addProperty("user_id", str(a, "id"));
        f.addProperty("content", content);
        f.add("images", jsonList(r.get("images")));
        f.addProperty("tel", r.get("tel"));
        f.addProperty("createtime", now());
        b.insert("feedback", f);
        return ok("感谢您的反馈", null);
    }

    // ---- delivery addresses ----

    static List<JsonObject> addressesOf(MedicalBackend b, String user) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject ad : b.rows("addresses")) if (user.equals(str(ad, "user_id"))) mine.add(ad);
        return mine;
    }

    static JsonObject address(MedicalBackend b, String user, String id) throws Fail {
        JsonObject ad = b.find("addresses", "id", id);
        if (ad == null || !user.equals(str(ad, "user_id"))) throw new Fail("6008", "地址不存在");
        return ad;
    }

    /** Me.my_address: page -> YAddressListBean (data: a page of the addresses, the default one first). */
    static JsonObject addresses(MedicalBackend b, Req r) throws Fail {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject ad : addressesOf(b, str(b.session(r, "user_id"), "id"))) {
            JsonObject row = pick(ad, "id", "realname", "mobile", "province", "city", "area", "address", "isdefault");
            if ("1".equals(str(ad, "isdefault"))) list.add(0, row);
            else list.add(row);
        }
        JsonArray paged = new JsonArray();
        for (JsonObject row : page(list, r)) paged.add(row);
        return ok("获取成功", paged);
    }

    /** Me.set_default: id (an address), isdefault; with orderid, the goods order is sent to that address. */
    static JsonObject setDefault(MedicalBackend b, Req r) throws Fail {
        String me = str(b.session(r, "user_id"), "id");
        JsonObject ad = address(b, me, r.need("id", "地址"));
        for (JsonObject other : addressesOf(b, me)) other.addProperty("isdefault", other == ad ? "1" : "0");
        if (!r.get("orderid").isEmpty()) {
            JsonObject o = order(b, me, r.get("orderid"));
            if (!"0".equals(str(o, "status")) && !"5".equals(str(o, "status")) && !"1".equals(str(o, "status")))
                throw new Fail("6008", "订单已发货,不能修改地址");
            o.addProperty("addressid", str(ad, "id"));
            o.addProperty("realname", str(ad, "realname"));
            o.addProperty("mobile", str(ad, "mobile"));
            o.addProperty("address", str(ad, "province") + str(ad, "city") + str(ad, "area") + str(ad, "address"));
        }
        return ok("设置成功", null);
    }

    /**
     * Me.edit_address: deleted=1 removes the address id; otherwise name, mobile, province, city, area, address
     * change the address id, or add one when id is empty (a user's first address is the default).
     */
    static JsonObject editAddress(MedicalBackend b, Req r) throws Fail {
        String me = str(b.session(r, "user_id"), "id");
        if ("1".equals(r.get("deleted"))) {
            JsonObject ad = address(b, me, r.need("id", "地址"));
            b.rows("addresses").remove(ad);
            List<JsonObject> rest = addressesOf(b, me);
            if ("1".equals(str(ad, "isdefault")) && !rest.isEmpty()) rest.get(0).addProperty("isdefault", "1");
            return ok("删除成功", null);
        }
        String name = r.need("name", "收货人"), mobile = r.need("mobile", "手机号"), street = r.need("address", "详细地址");
        if (!mobile.matches("1\\d{10}")) throw new Fail("6008", "手机号格式不正确");
        JsonObject ad;
        if (r.get("id").isEmpty()) {
            ad = new JsonObject();
            ad.addProperty("user_id", me);
            ad.addProperty("isdefault", addressesOf(b, me).isEmpty() ? "1" : "0");
            b.insert("addresses", ad);
        } else {
            ad = address(b, me, r.get("id"));
        }
        ad.addProperty("realname", name);
        ad.addProperty("mobile", mobile);
        for (String k : new String[]{"province", "city", "area"}) ad.addProperty(k, r.get(k));
        ad.addProperty("address", street);
        return ok(r.get("id").isEmpty() ? "添加成功" : "修改成功", null);
    }

    // ---- orders ----

    /** A medical (医美) order: type "2" or a row of a service (serve_id); all others are goods orders. */
    static boolean medical(JsonObject o) {
        return "2".equals(str(o, "type")) || o.has("serve_id");
    }

    static String sn(JsonObject o) {
        return or(str(o, "ordersn"), str(o, "orderno"));
    }

    static String goodsId(JsonObject o) {
        return or(str(o, "goodsid"), str(o, "serve_id"));
    }

    /** The user's undeleted order of this kind (a goods order names its goods; other orders, e.g. VIP ones, are neither). */
    static boolean visible(JsonObject o, String user, boolean medical) {
        return user.equals(str(o, "user_id")) && (medical ? medical(o) : !medical(o) && o.has("goodsid"))
                && !"1".equals(str(o, "deleted"));
    }

    static String countOrders(MedicalBackend b, String user, boolean medical, String status) {
        int n = 0;
        for (JsonObject o : b.rows("orders")) if (visible(o, user, medical) && status.equals(str(o, "status"))) n++;
        return String.valueOf(n);
    }

    /** The user's orders of one kind, newest first, in one status (all when status is empty). */
    static List<JsonObject> ordersOf(MedicalBackend b, String user, boolean medical, String status) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : b.rows("orders"))
            if (visible(o, user, medical) && (status.isEmpty() || status.equals(str(o, "status")))) mine.add(0, o);
        return mine;
    }

    /** The user's order id. */
    static JsonObject order(MedicalBackend b, String user, String id) throws Fail {
        JsonObject o = b.find("orders", "id", id);
        if (o == null || !user.equals(str(o, "user_id")) || "1".equals(str(o, "deleted"))) throw new Fail("6008", "订单不存在");
        return o;
    }

    static String statusText(JsonObject o) {
        String s = str(o, "status");
        if (medical(o) && s.equals("1")) return "待服务";
        for (String[] st : STATUS) if (st[0].equals(s)) return st[1];
        return s;
    }

    /** The order's title and thumb, else its product's or service's. */
    static JsonObject titled(MedicalBackend b, JsonObject o, JsonObject row) {
        JsonObject g = b.find(medical(o) ? "services" : "goods", "id", goodsId(o));
        for (String k : new String[]{"title", "thumb"})
            row.addProperty(k, or(str(o, k), g == null ? "" : str(g, k)));
        return row;
    }

    static String merchant(MedicalBackend b, JsonObject o) {
        JsonObject m = b.find("accounts", "id", str(o, "merch_id"));
        return m == null ? "" : str(m, "merchname");
    }

    /** Order.index: status (empty: all), page -> YMyOrderAllListBean (the counts and the user's goods orders). */
    static JsonObject goodsOrders(MedicalBackend b, Req r) throws Fail {
        String me = str(b.session(r, "user_id"), "id");
        JsonArray list = new JsonArray();
        for (JsonObject o : page(ordersOf(b, me, false, r.get("status")), r)) {
            JsonObject row = titled(b, o, pick(o, "id", "goodsid", "type", "ordersn", "total", "optionname", "express",
                    "expresssn"));
            row.addProperty("price", or(str(o, "goodsprice"), str(o, "price")));
            row.addProperty("status", statusText(o));
            row.addProperty("share_url", b.host() + "/share/goods/" + goodsId(o));
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", countOrders(b, me, false, "0"));
        for (String s : new String[]{"5", "1", "2"}) data.addProperty("count" + s, countOrders(b, me, false, s));
        data.add("list", list);
        return ok("获取成功", data);
    }

    /**
     * Order.order_list: status (empty: all), page -> YOrderListBean (the counts and the user's medical orders). An
     * unpaid order with a balance shows 付定金, or 付尾款 once its deposit is paid (paytime set); isremain "1" lets it pay.
     */
    static JsonObject medicalOrders(MedicalBackend b, Req r) throws Fail {
        String me = str(b.session(r, "user_id"), "id");
        JsonArray list = new JsonArray();
        for (JsonObject o : page(ordersOf(b, me, true, r.get("status")), r)) {
            boolean remain = new BigDecimal(or(str(o, "remaining"), "0")).signum() > 0;
            boolean balance = remain && !str(o, "paytime").isEmpty();
            JsonObject row = titled(b, o, pick(o, "id", "price=presellprice"));
            if (str(row, "price").isEmpty()) row.addProperty("price", UserMallEndpoints.money(UserMallEndpoints.payable(o)));
            row.addProperty("goodsid", goodsId(o));
            row.addProperty("type", "2");
            row.addProperty("ordersn", sn(o));
            row.addProperty("status", statusText(o));
            row.addProperty("companyName", merchant(b, o));
            row.addProperty("isremain", remain ? "1" : "0");
            row.addProperty("buitton2", balance ? "付尾款" : "付定金");
            row.addProperty("remaining", balance ? str(o, "remaining") : "0");
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", countOrders(b, me, true, "0"));
        data.addProperty("count1", countOrders(b, me, true, "3"));
        data.add("list", list);
        return ok("获取成功", data);
    }

    /**
     * Order.detail: id -> YOrderDetailsBean: the order, its address (goods) or the clinic's (medical), its group
     * (friends, groupnum, seconds left of its team's endtime) and, for an unpaid goods order, the usable coupons.
     */
    static JsonObject orderDetail(MedicalBackend b, Req r) throws Fail {
        String me = str(b.session(r, "user_id"), "id");
        JsonObject o = order(b, me, r.need("id", "订单"));
        boolean medical = medical(o);
        JsonObject data = titled(b, o, pick(o, "total", "express", "expresssn", "optionTitle=optionname", "presellnumber"));
        data.addProperty("status", statusText(o));
        data.addProperty("companyName", merchant(b, o));
        data.addProperty("share_url", b.host() + "/share/goods/" + goodsId(o));
        JsonObject info = pick(o, "total", "createtime", "remaining");
        info.addProperty("orderno", sn(o));
        String due = UserMallEndpoints.money(UserMallEndpoints.payable(o));
        info.addProperty("price", medical ? or(str(o, "presellprice"), due) : due);
        info.addProperty("remaining", or(str(o, "remaining"), "0"));
        JsonObject m = b.find("accounts", "id", str(o, "merch_id"));
        info.addProperty("phone", m == null ? "" : str(m, "tel"));
        JsonObject g = b.find("goods", "id", goodsId(o));
        info.addProperty("groupnum", g == null ? "1" : or(str(g, "fightnum"), "1"));
        data.add("order_infor", info);
        JsonObject ad = b.find("addresses", "id", str(o, "addressid"));
        JsonObject shown = ad != null ? pick(ad, "realname", "mobile", "province", "city", "area", "address")
                : pick(o, "realname", "mobile", "province", "city", "area", "address");
        data.add("address_info", shown);
        data.addProperty("contact_address", m == null ? "" : str(m, "province") + str(m, "city") + str(m, "area") + str(m, "address"));
        data.addProperty("used_trade", or(str(o, "used_trade"), "0"));
        JsonArray friends = new JsonArray();
        JsonObject team = b.find("teams", "id", str(o, "teamid"));
        if (team != null && team.has("members")) {
            for (JsonElement id : team.getAsJsonArray("members")) {
                JsonObject u = b.find("accounts", "id", id.getAsString());
                friends.add(u == null ? "" : str(u, "avatar"));
            }
        }
        data.add("friends", friends);
        data.addProperty("num", String.valueOf(friends.size()));
        long left = 0;
        if (team != null && str(team, "endtime").matches("\\d+"))
            left = Math.max(0, Long.parseLong(str(team, "endtime")) - System.currentTimeMillis() / 1000);
        data.addProperty("residualtime", String.valueOf(left));
        boolean unpaid = "0".equals(str(o, "status")) && !medical;
        data.add("coupon", unpaid ? UserMallEndpoints.orderReply(b, o).getAsJsonArray("coupon") : new JsonArray());
        return ok("获取成功", data);
    }

    /** Order.cancel / Order.finish: id; the order moves from one status to the next (a cancelled one frees its coupon). */
    static JsonObject move(MedicalBackend b, Req r, String from, String to, String msg) throws Fail {
        JsonObject o = order(b, str(b.session(r, "user_id"), "id"), r.need("id", "订单"));
        if (!from.equals(str(o, "status"))) throw new Fail("6008", "当前订单状态不能进行此操作");
        o.addProperty("status", to);
        JsonObject held = b.find("user_coupons", "id", str(o, "couponid"));
        if (to.equals("-1") && held != null) {
            held.addProperty("status", "0");
            o.remove("couponid");
            o.addProperty("couponprice", "0.00");
        }
        return ok(msg, null);
    }

    /** Order.delete: id; only a cancelled or finished order leaves the lists. */
    static JsonObject deleteOrder(MedicalBackend b, Req r) throws Fail {
        JsonObject o = order(b, str(b.session(r, "user_id"), "id"), r.need("id", "订单"));
        if (!"-1".equals(str(o, "status")) && !"6".equals(str(o, "status")))
            throw new Fail("6008", "当前订单状态不能删除");
        o.addProperty("deleted", "1");
        return ok("删除成功", null);
    }

    /** Order.send_message: id; a goods order waiting to be shipped reminds its shop. */
    static JsonObject remind(MedicalBackend b, Req r) throws Fail {
        JsonObject o = order(b, str(b.session(r, "user_id"), "id"), r.need("id", "订单"));
        if (!"1".equals(str(o, "status")) || medical(o)) throw new Fail("6008", "当前订单状态不能提醒发货");
        o.addProperty("reminded", now());
        return ok("已提醒商家尽快发货", null);
    }

    /** Order.comment: id, level, content, files image0..image3 -> MsgBean; a review of the order's item, which is done. */
    static JsonObject comment(MedicalBackend b, Req r) throws Fail {
        JsonObject a = b.session(r, "user_id");
        JsonObject o = order(b, str(a, "id"), r.need("id", "订单"));
        if (!"3".equals(str(o, "status"))) throw new Fail("6008", "该订单不能评价");
        JsonArray images = new JsonArray();
        for (int i = 0; i < 4; i++) if (r.file("image" + i) != null) images.add(b.store(r.file("image" + i)));
        if (r.get("content").isEmpty() && images.size() == 0) throw new Fail("6007", "请填写评价或者上传图文");
        JsonObject c = new JsonObject();
        c.addProperty(medical(o) ? "serve_id" : "goodsid", goodsId(o));
        c.addProperty("merch_id", str(o, "merch_id"));
        c.addProperty("order_id", str(o, "id"));
        c.addProperty("user_id", str(a, "id"));
        c.addProperty("nickname", str(a, "nickname"));
        c.addProperty("headimgurl", str(a, "avatar"));
        c.addProperty("level", or(r.get("level"), "5"));
        c.addProperty("content", r.get("content"));
        c.add("images", images);
        c.addProperty("num", "0");
        c.addProperty("createtime", now());
        c.add("replies", new JsonArray());
        b.insert("comments", c);
        o.addProperty("status", "6");
        return ok("评价成功", null);
    }

    /** Express.getOrderTraces: orderid (the order number), logistic (its tracking number) -> YOrderLogisticsBean. */
    static JsonObject traces(MedicalBackend b, Req r) throws Fail {
        String me = str(b.session(r, "user_id"), "id");
        JsonObject o = b.find("orders", "ordersn", r.need("orderid", "订单编号"));
        if (o == null || !me.equals(str(o, "user_id"))) throw new Fail("6008", "订单不存在");
        if (str(o, "expresssn").isEmpty() || !str(o, "expresssn").equals(r.get("logistic")))
            throw new Fail("6008", "暂无物流信息");
        JsonObject data = new JsonObject();
        data.addProperty("logistic", str(o, "expresssn"));
        String name = str(o, "express");
        for (String[] s : SHIPPERS) if (s[0].equals(name)) name = s[1];
        data.addProperty("name", name);
        JsonArray traces = new JsonArray();
        if (o.has("traces")) for (JsonElement t : o.getAsJsonArray("traces")) traces.add(pick(t.getAsJsonObject(), "acceptStation", "code"));
        data.add("traces", traces);
        return ok("获取成功", data);
    }

    /** Express.recommand: page -> TuiJianListBean (goods on sale, best-selling first). */
    static JsonObject recommend(MedicalBackend b, Req r) throws Fail {
        b.session(r, "user_id");
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject g : b.rows("goods")) if ("1".equals(str(g, "status"))) goods.add(g);
        goods.sort((x, y) -> Integer.parseInt(or(str(y, "sales"), "0")) - Integer.parseInt(or(str(x, "sales"), "0")));
        JsonArray list = new JsonArray();
        for (JsonObject g : page(goods, r)) list.add(pick(g, "id", "type", "thumb", "title", "price", "sales"));
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok("获取成功", data);
    }

    // ---- helpers ----

    static String or(String v, String dflt) {
        return v.isEmpty() ? dflt : v;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static JsonArray jsonList(String json) {
        try {
            JsonElement e = JsonParser.parseString(json);
            if (e.isJsonArray()) return e.getAsJsonArray();
        } catch (RuntimeException notJson) {
            // an empty or malformed list: no images
        }
        return new JsonArray();
    }

}
