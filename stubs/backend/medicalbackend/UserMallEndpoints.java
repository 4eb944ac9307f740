package medicalbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import medicalbackend.MedicalBackend.Fail;
import medicalbackend.MedicalBackend.Req;

import static medicalbackend.MedicalBackend.USER;
import static medicalbackend.MedicalBackend.ok;
import static medicalbackend.MedicalBackend.pick;
import static medicalbackend.MedicalBackend.str;

/**
 * The backend stand-in's endpoints for user mall, product, cart, ordering, payment, Q&A and messages (JOBS.md part U,
 * areas E to G). Collections: "goods" (type "1" plain, "3" group buy; spec groups, "options" with item_ids joined by
 * "_", params; ids start at 101 so that one id never names both a product and a service), "goods_categories",
 * "shop_adv" (the mall banner), "teams" (group-buy teams: goodsid, leader user_id, members, endtime), "cart"
 * (user_id, goodsid, type "2" for a service, optionid, total) and "orders": a goods order has its lines in "items",
 * price, couponprice (with couponid, a held "user_coupons" row), status "0" unpaid, "5" paid and waiting for its team,
 * "1" paid to ship. Pay.payment deducts the account's "balance"; a paid membership sets the account's level.
 * Reviews in "comments" (goodsid) are listed by UserHomeEndpoints, favourites by UserMoneyEndpoints; the Q&A rows are
 * placeholders in the app and the messages tab uses Common.get_infor of MerchantOrderEndpoints.
 */
final class UserMallEndpoints {

    static final int PAGE = 10;
    static final SecureRandom RANDOM = new SecureRandom();

    private UserMallEndpoints() {
    }

    static void register(MedicalBackend b) {
        b.on(USER, "Shop.index", r -> shopIndex(b, r));
        b.on(USER, "Shop.search", r -> search(b, r));
        b.on(USER, "Shop.detail", r -> detail(b, r));
        b.on(USER, "Shop.get_option", r -> option(b, r));
        b.on(USER, "Shop.fight_groups", r -> teams(b, r));
        b.on(USER, "Shop.add_cart", r -> addCart(b, r));
        b.on(USER, "Me.my_cart", r -> cart(b, r));
        b.on(USER, "Me.update_cart", r -> deleteCart(b, r));
        b.on(USER, "Order.quick_confirm", r -> cartConfirm(b, r));
        b.on(USER, "Order.create", r -> buyNow(b, r));
        b.on(USER, "Order.confirm", r -> groupConfirm(b, r));
        b.on(USER, "Order.offset_coupon", r -> offsetCoupon(b, r));
        b.on(USER, "Pay.payment", r -> payBalance(b, r));
        b.on(USER, "Alipay.payOrder", r -> payAlipay(b, r));
        b.on(USER, "Wxpay.payOrder", r -> payWechat(b, r));
    }

    // ---- mall ----

    /** Shop.index: city (empty = every city), page -> ShopListBean (data: list, adv, category). */
    static JsonObject shopIndex(MedicalBackend b, Req r) throws Fail {
        b.session(r, "user_id");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : b.rows("goods")) {
            if (onSale(g) && (r.get("city").isEmpty() || str(g, "city").isEmpty() || r.get("city").equals(str(g, "city"))))
                found.add(g);
        }
        JsonObject data = new JsonObject();
        data.add("list", picks(page(found, r), "id", "type", "thumb", "title", "sales", "price"));
        data.add("adv", picks(b.rows("shop_adv"), "thumb"));
        data.add("category", picks(b.rows("goods_categories"), "id", "name", "thumb"));
        return ok("获取成功", data);
    }

    /** Shop.search: keyword (in the title) or cate, page -> ShopDataListBean (data.list). */
    static JsonObject search(MedicalBackend b, Req r) throws Fail {
        b.session(r, "user_id");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : b.rows("goods")) {
            if (onSale(g) && str(g, "title").contains(r.get("keyword"))
                    && (r.get("cate").isEmpty() || r.get("cate").equals(str(g, "cate")))) found.add(g);
        }
        JsonObject data = new JsonObject();
        data.add("list", picks(page(found, r), "id", "type", "thumb", "title", "price"));
        return ok("获取成功", data);
    }

    /**
     * Shop.detail: id, isSeckill (1 seckill, 2 the 9.9 purchase) -> ShopDetilsBean (the product, its open teams, the
     * first reviews, the favourite state). price is the 9.9 price on a 9.9 visit, seckillprice its seckill price.
     */
    static JsonObject detail(MedicalBackend b, Req r) throws Fail {
        JsonObject a = b.session(r, "user_id");
        JsonObject g = goods(b, r.need("id", "商品id"));
        JsonObject d = pick(g, "id", "type", "merchid=merch_id", "title", "price", "marketprice", "productprice",
                "singleprice", "groupsprice", "sales", "fightnum", "single", "hasoption", "isopen", "vipDesc",
                "seckillprice=price");
        if ("2".equals(r.get("isSeckill"))) d.addProperty("price", promoPrice(b, str(g, "id"), "2", str(g, "price")));
        d.addProperty("seckillprice", promoPrice(b, str(g, "id"), "1", str(g, "price")));
        d.addProperty("isSeckill", r.get("isSeckill").isEmpty() ? "0" : r.get("isSeckill"));
        boolean reminded = b.find("seckill_notices", "key", str(a, "id") + ":" + str(g, "id")) != null;
        d.addProperty("notice", reminded ? "1" : "0");
        d.addProperty("share_url", b.host() + "/goods/" + str(g, "id"));
        d.addProperty("detail_url", "data:text/html;charset=utf-8,<h3>" + str(g, "title") + "</h3>");
        d.add("thumbs", g.has("thumbs") ? g.get("thumbs") : new JsonArray());
        d.add("params", g.has("params") ? g.get("params") : new JsonArray());
        d.add("spec", g.has("spec") ? g.get("spec") : new JsonArray());
        d.add("team_list", openTeams(b, g));
        JsonArray comments = new JsonArray();
        for (JsonObject c : b.rows("comments")) {
            if (str(g, "id").equals(str(c, "goodsid"))) {
                JsonObject row = pick(c, "headimgurl", "nickname", "createtime", "content");
                row.add("images", c.has("images") ? c.get("images") : new JsonArray());
                comments.add(row);
            }
        }
        d.addProperty("count", String.valueOf(comments.size()));
        d.add("comment", comments);
        d.addProperty("isfavorite", favoriteOf(b, a, str(g, "id"), str(g, "type")) == null ? "0" : "1");
        return ok("获取成功", d);
    }

    /** Shop.get_option: id, item_ids (one chosen spec item per group, joined by "_") -> SpceOptionBean. */
    static JsonObject option(MedicalBackend b, Req r) throws Fail {
        b.session(r, "user_id");
        JsonObject o = optionOf(goods(b, r.need("id", "商品id")), r.need("item_ids", "规格"));
        if (o == null) throw new Fail("6008", "该规格不存在");
        JsonObject d = pick(o, "id", "marketprice=price", "presellprice=price");
        return ok("获取成功", d);
    }

    /** Shop.fight_groups: id -> PinTuanListBean (data: the product's open teams). */
    static JsonObject teams(MedicalBackend b, Req r) throws Fail {
        b.session(r, "user_id");
        return ok("获取成功", openTeams(b, goods(b, r.need("id", "商品id"))));
    }

    // ---- cart ----

    /** Shop.add_cart: goodsid, type (2 a service), optionid (needed when the product has specs), total -> MsgBean. */
    static JsonObject addCart(MedicalBackend b, Req r) throws Fail {
        JsonObject a = b.session(r, "user_id");
        JsonObject g = cartGoods(b, r.get("type"), r.need("goodsid", "商品id"));
        String optionid = r.get("optionid");
        if ("1".equals(str(g, "hasoption")) && optionById(g, optionid) == null) throw new Fail("6008", "请选择商品规格");
        int total = count(r.get("total"));
        for (JsonObject c : b.rows("cart")) {
            if (mine(c, a) && str(c, "goodsid").equals(str(g, "id")) && str(c, "optionid").equals(optionid)) {
                c.addProperty("total", String.valueOf(count(str(c, "total")) + total));
                return ok("已加入购物车", null);
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("user_id", str(a, "id"));
        c.addProperty("goodsid", str(g, "id"));
        c.addProperty("type", str(g, "type"));
        c.addProperty("optionid", optionid);
        c.addProperty("total", String.valueOf(total));
        b.insert("cart", c);
        return ok("已加入购物车", null);
    }

    /** Me.my_cart: page -> CartListBean (data.list: the rows with the product's title, spec and prices). */
    static JsonObject cart(MedicalBackend b, Req r) throws Fail {
        JsonObject a = b.session(r, "user_id");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject c : b.rows("cart")) if (mine(c, a)) mine.add(c);
        JsonArray list = new JsonArray();
        for (JsonObject c : page(mine, r)) {
            String id = str(c, "goodsid");
            JsonObject g = "2".equals(str(c, "type")) ? serviceGoods(b, id) : b.find("goods", "id", id);
            if (g == null) continue;
            JsonObject o = optionById(g, str(c, "optionid"));
            JsonObject row = pick(c, "id", "goodsid", "total");
            row.addProperty("type", str(g, "type"));
            row.addProperty("title", str(g, "title"));
            row.addProperty("thumb", str(g, "thumb"));
            row.addProperty("items", o == null ? "" : str(o, "title"));
            row.addProperty("price", str(o == null ? g : o, "price"));
            row.addProperty("marketprice", str(o == null ? g : o, "marketprice"));
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok("获取成功", data);
    }

    /** Me.update_cart: data = the cart row ids joined by "," -> MsgBean; the rows are removed. */
    static JsonObject deleteCart(MedicalBackend b, Req r) throws Fail {
        JsonObject a = b.session(r, "user_id");
        List<String> ids = Arrays.asList(r.need("data", "商品").split(","));
        int before = b.rows("cart").size();
        b.rows("cart").removeIf(c -> mine(c, a) && ids.contains(str(c, "id")));
        if (b.rows("cart").size() == before) throw new Fail("6008", "商品不在购物车中");
        return ok("删除成功", null);
    }

    /**
     * Order.quick_confirm: data = JSON [{goodsid, price, total, type}] of the chosen cart rows, addressid -> CartOrderBean
     * (ordersn, realprice). One unpaid order for all of them, priced from the products; they leave the cart.
     */
    static JsonObject cartConfirm(MedicalBackend b, Req r) throws Fail {
        JsonObject a = b.session(r, "user_id");
        JsonObject address = address(b, a, r.get("addressid"));
        JsonElement chosen;
        try {
            chosen = JsonParser.parseString(r.need("data", "商品"));
        } catch (RuntimeException e) {
            throw new Fail("6008", "商品数据有误");
        }
        if (!chosen.isJsonArray() || chosen.getAsJsonArray().size() == 0) throw new Fail("6008", "请选择商品");
        JsonArray items = new JsonArray();
        List<JsonObject> used = new ArrayList<>();
        for (JsonElement e : chosen.getAsJsonArray()) {
            String goodsid = str(e.getAsJsonObject(), "goodsid");
            JsonObject c = null;
            for (JsonObject row : b.rows("cart")) if (mine(row, a) && goodsid.equals(str(row, "goodsid")) && !used.contains(row)) c = row;
            if (c == null) throw new Fail("6008", "商品不在购物车中");
            used.add(c);
            c.addProperty("total", String.valueOf(count(str(e.getAsJsonObject(), "total"))));
            items.add(item(b, cartGoods(b, str(c, "type"), goodsid), str(c, "optionid"), str(c, "total")));
        }
        JsonObject o = newOrder(b, a, address, items);
        if ("2".equals(str(o, "type"))) o.addProperty("type", "1"); // a mall order, also when a service comes first
        b.rows("cart").removeAll(used);
        JsonObject d = pick(o, "ordersn");
        d.addProperty("realprice", money(payable(o)));
        return ok("下单成功", d);
    }

    // ---- ordering ----

    /**
     * Order.create (buy now): id (a product; any other id is a service of the 医美 side, see bookService), optionid,
     * addressid (empty = the default address; none at all answers 6023), total, isSeckill (see promoPrice) ->
     * YOrderCreateBean with the user's usable coupons.
     */
    static JsonObject buyNow(MedicalBackend b, Req r) throws Fail {
        JsonObject a = b.session(r, "user_id");
        String id = r.need("id", "商品id");
        if (b.find("goods", "id", id) == null) return bookService(b, a, id, count(r.get("total")), r.get("isSeckill"));
        JsonObject g = goods(b, id);
        JsonArray items = new JsonArray();
        JsonObject it = item(b, g, r.get("optionid"), r.get("total"));
        it.addProperty("price", promoPrice(b, id, r.get("isSeckill"), str(it, "price")));
        items.add(it);
        JsonObject o = newOrder(b, a, address(b, a, r.get("addressid")), items);
        JsonObject d = orderReply(b, o);
        d.addProperty("goodstotal", str(o, "total"));
        d.addProperty("totalprice", str(o, "price"));
        d.addProperty("ordersn", str(o, "ordersn"));
        d.addProperty("realprice", money(payable(o)));
        return ok("下单成功", d);
    }

    /**
     * Order.create for a service (as UserHomeEndpoints' booking does it): an unpaid order of its deposit (presellprice;
     * isSeckill "1" the seckill price, "2" the 9.9 price; price is the full marketprice, remaining the rest) that
     * YPayOrderActivity pays as goodsprice.
     */
    static JsonObject bookService(MedicalBackend b, JsonObject a, String id, int total, String seckill) throws Fail {
        JsonObject s = b.find("services", "id", id);
        if (s == null || !"1".equals(str(s, "status"))) throw new Fail("6009", "服务不存在或已下架");
        String unit = promoPrice(b, id, seckill, str(s, "presellprice"));
        BigDecimal n = new BigDecimal(total), deposit = amount(unit).multiply(n),
                full = amount(str(s, "marketprice")).multiply(n);
        JsonObject o = pick(s, "merch_id", "goodsid=id", "title", "thumb", "presellprice");
        o.addProperty("user_id", str(a, "id"));
        o.addProperty("type", "2");
        o.addProperty("price", money(full));
        o.addProperty("total", String.valueOf(total));
        o.addProperty("presellnumber", String.valueOf(total));
        o.addProperty("goodsprice", money(deposit));
        o.addProperty("remaining", money(full.subtract(deposit).max(BigDecimal.ZERO)));
        o.addProperty("status", "0");
        o.addProperty("createtime", now());
        b.insert("orders", o);
        number(o);
        JsonObject d = pick(o, "orderid=id", "ordersn", "goodsprice", "title", "thumb", "status", "createtime", "total");
        JsonObject m = b.find("accounts", "id", str(s, "merch_id"));
        d.addProperty("companyName", m == null ? "" : str(m, "merchname"));
        return ok("下单成功", d);
    }

    /**
     * Order.confirm (a group-buy product): id, type "single" or "groups", heads "1" starts a team, teamid joins one,
     * optionid, total, isSeckill (see promoPrice) -> YOrderCreateComBean. The team is made or joined when the order
     * is paid.
     */
    static JsonObject groupConfirm(MedicalBackend b, Req r) throws Fail {
        JsonObject a = b.session(r, "user_id");
        JsonObject g = goods(b, r.need("id", "商品id"));
        boolean groups = "groups".equals(r.get("type"));
        if (!groups && !"1".equals(str(g, "single"))) throw new Fail("6008", "该商品不支持单独购买");
        String teamid = groups ? r.get("teamid") : "";
        if (!teamid.isEmpty()) {
            JsonObject t = b.find("teams", "id", teamid);
            if (t == null || !str(t, "goodsid").equals(str(g, "id")) || left(g, t) <= 0) throw new Fail("6008", "该团已满或不存在");
            if (members(t).contains(str(a, "id"))) throw new Fail("6008", "您已在该团中");
        }
        JsonArray items = new JsonArray();
        JsonObject it = item(b, g, r.get("optionid"), r.get("total"));
        if (!"1".equals(str(g, "hasoption"))) it.addProperty("price", str(g, groups ? "groupsprice" : "singleprice"));
        it.addProperty("price", promoPrice(b, str(g, "id"), r.get("isSeckill"), str(it, "price")));
        items.add(it);
        JsonObject o = newOrder(b, a, address(b, a, r.get("aid")), items);
        o.addProperty("groups", groups ? "groups" : "single");
        o.addProperty("teamid", teamid);
        o.addProperty("heads", groups && teamid.isEmpty() ? "1" : "0");
        JsonObject d = orderReply(b, o);
        d.addProperty("groupnum", str(g, "fightnum"));
        d.addProperty("price", str(o, "price"));
        d.addProperty("orderno", str(o, "ordersn"));
        return ok("下单成功", d);
    }

    /**
     * Order.offset_coupon: id (an unpaid goods order), dataid (the user's coupon) -> OrderOffsetBean (couponprice, the
     * new price). The coupon is held for the order (status "1", a cancel gives it back) and replaces one held before.
     */
    static JsonObject offsetCoupon(MedicalBackend b, Req r) throws Fail {
        JsonObject a = b.session(r, "user_id");
        JsonObject o = b.find("orders", "id", r.need("id", "订单id"));
        if (o == null || !mine(o, a) || !o.has("items")) throw new Fail("6008", "订单不存在");
        if (!"0".equals(str(o, "status"))) throw new Fail("6008", "该订单不能使用优惠券");
        JsonObject uc = b.find("user_coupons", "id", r.need("dataid", "优惠券"));
        if (uc == null || !mine(uc, a) || !(usable(uc) || str(uc, "id").equals(str(o, "couponid"))))
            throw new Fail("6008", "优惠券不可用");
        JsonObject c = b.find("coupons", "id", str(uc, "couponid"));
        if (amount(str(o, "price")).compareTo(amount(c == null ? "" : str(c, "enough"))) < 0)
            throw new Fail("6008", "未满" + str(c, "enough") + "元, 不能使用该券");
        JsonObject held = b.find("user_coupons", "id", str(o, "couponid"));
        if (held != null) held.addProperty("status", "0");
        BigDecimal deduct = amount(str(c == null ? uc : c, "deduct")).min(amount(str(o, "price")));
        uc.addProperty("status", "1");
        o.addProperty("couponid", str(uc, "id"));
        o.addProperty("couponprice", money(deduct));
        JsonObject d = new JsonObject();
        d.addProperty("couponprice", deduct.stripTrailingZeros().toPlainString());
        d.addProperty("price", money(payable(o)));
        return ok("优惠券已使用", d);
    }

    // ---- payment ----

    /**
     * Pay.payment (balance): orderid (order number or id), realprice, isremain ("1": the rest of a medical order) ->
     * MsgBean. Deducts what the order asks for from the account's "balance" (refused when short) and marks it paid;
     * a paid group order makes or joins its team.
     */
    static JsonObject payBalance(MedicalBackend b, Req r) throws Fail {
        JsonObject a = b.session(r, "user_id");
        boolean remain = "1".equals(r.get("isremain"));
        JsonObject o = payableOrder(b, a, r.need("orderid", "订单号"), remain);
        BigDecimal due = due(o, remain, r.get("realprice")), balance = amount(str(a, "balance"));
        if (balance.compareTo(due) < 0) throw new Fail("6010", "余额不足");
        a.addProperty("balance", money(balance.subtract(due)));
        o.addProperty("paytype", "余额");
        o.addProperty("paytime", now());
        o.addProperty("paid", "1");
        if (remain) o.addProperty("remaining", "0.00");
        o.addProperty("status", "1");
        JsonObject uc = b.find("user_coupons", "id", str(o, "couponid"));
        if (uc != null) uc.addProperty("used", "1");
        if ("groups".equals(str(o, "groups"))) joinTeam(b, a, o);
        JsonObject vip = "vip".equals(str(o, "type")) ? b.find("memberships", "id", str(o, "vip")) : null;
        if (vip != null) { // a paid membership: the account has its level, as My and the earnings screen show
            a.addProperty("level", str(vip, "id"));
            a.addProperty("levelname", str(vip, "name"));
        }
        return ok("支付成功", null);
    }

    /** Alipay.payOrder -> the order string for the Alipay SDK (unsigned: no merchant key here), for an unpaid order. */
    static JsonObject payAlipay(MedicalBackend b, Req r) throws Fail {
        boolean remain = "1".equals(r.get("isremain"));
        JsonObject o = payableOrder(b, b.session(r, "user_id"), r.need("orderid", "订单号"), remain);
        return ok("out_trade_no=" + str(o, "ordersn") + "&total_amount=" + money(due(o, remain, r.get("realprice"))), null);
    }

    /** Wxpay.payOrder -> YPaywWXBean (the WeChat Pay request at the top level; no app key here) for an unpaid order. */
    static JsonObject payWechat(MedicalBackend b, Req r) throws Fail {
        boolean remain = "1".equals(r.get("isremain"));
        due(payableOrder(b, b.session(r, "user_id"), r.need("orderid", "订单号"), remain), remain, r.get("realprice"));
        JsonObject reply = ok("获取成功", null);
        reply.addProperty("appid", "");
        reply.addProperty("partnerid", "");
        reply.addProperty("prepayid", hex(16));
        reply.addProperty("package", "Sign=WXPay");
        reply.addProperty("noncestr", hex(16));
        reply.addProperty("timestamp", System.currentTimeMillis() / 1000);
        reply.addProperty("sign", "");
        return reply;
    }

    // ---- helpers ----

    static boolean onSale(JsonObject g) {
        return "1".equals(str(g, "status"));
    }

    static boolean mine(JsonObject row, JsonObject account) {
        return str(row, "user_id").equals(str(account, "id"));
    }

    static JsonObject goods(MedicalBackend b, String id) throws Fail {
        JsonObject g = b.find("goods", "id", id);
        if (g == null || !onSale(g)) throw new Fail("6008", "商品不存在或已下架");
        return g;
    }

    /** What a cart row holds: goods on sale, or (type "2") a service on the shelf as serviceGoods shows it. */
    static JsonObject cartGoods(MedicalBackend b, String type, String id) throws Fail {
        if (!"2".equals(type)) return goods(b, id);
        JsonObject g = serviceGoods(b, id);
        if (g == null || !onSale(g)) throw new Fail("6008", "服务不存在或已下架");
        return g;
    }

    /** A service in the shape of goods for the cart and its order lines: type "2", its deposit as the price. */
    static JsonObject serviceGoods(MedicalBackend b, String id) {
        JsonObject s = b.find("services", "id", id);
        if (s == null) return null;
        JsonObject g = pick(s, "id", "title", "thumb", "merch_id", "price=presellprice", "marketprice", "status");
        g.addProperty("type", "2");
        return g;
    }

    static JsonObject optionById(JsonObject g, String optionid) {
        if (!g.has("options")) return null;
        for (JsonElement e : g.getAsJsonArray("options")) if (str(e.getAsJsonObject(), "id").equals(optionid)) return e.getAsJsonObject();
        return null;
    }

    static JsonObject optionOf(JsonObject g, String itemIds) {
        if (!g.has("options")) return null;
        for (JsonElement e : g.getAsJsonArray("options")) if (str(e.getAsJsonObject(), "item_ids").equals(itemIds)) return e.getAsJsonObject();
        return null;
    }

    /** The price a seckill ("1") or 9.9 ("2") visit shows for this product or service, else the given price. */
    static String promoPrice(MedicalBackend b, String id, String isSeckill, String price) {
        JsonObject sg = b.find("seckill_goods", "goodsid", id), p = null;
        for (JsonObject row : b.rows("purchases")) if (id.equals(str(row, "goodsid")) && onSale(row)) p = row;
        if ("1".equals(isSeckill) && sg != null) return str(sg, "price");
        if ("2".equals(isSeckill) && p != null) return str(p, "price");
        return price;
    }

    /** One goods line of an order: the product, its spec (required when it has specs), unit price and count. */
    static JsonObject item(MedicalBackend b, JsonObject g, String optionid, String total) throws Fail {
        JsonObject o = optionById(g, optionid);
        if ("1".equals(str(g, "hasoption")) && o == null) throw new Fail("6008", "请选择商品规格");
        JsonObject it = pick(g, "goodsid=id", "type", "title", "thumb", "merch_id");
        it.addProperty("optionid", o == null ? "" : optionid);
        it.addProperty("optionname", o == null ? "" : str(o, "title"));
        it.addProperty("price", str(o == null ? g : o, "price"));
        it.addProperty("total", String.valueOf(count(total)));
        return it;
    }

    /** A new unpaid order of these goods lines (the first line names it) to this address. */
    static JsonObject newOrder(MedicalBackend b, JsonObject a, JsonObject address, JsonArray items) {
        BigDecimal price = BigDecimal.ZERO;
        int total = 0;
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            price = price.add(amount(str(it, "price")).multiply(new BigDecimal(str(it, "total"))));
            total += count(str(it, "total"));
        }
        JsonObject first = items.get(0).getAsJsonObject();
        JsonObject o = pick(first, "goodsid", "type", "title", "thumb", "merch_id", "optionid", "optionname",
                "goodsprice=price");
        o.addProperty("user_id", str(a, "id"));
        o.addProperty("total", String.valueOf(total));
        o.addProperty("price", money(price));
        o.addProperty("discount", "0.00");
        o.addProperty("couponprice", "0.00");
        o.addProperty("status", "0");
        o.addProperty("createtime", now());
        o.addProperty("addressid", str(address, "id"));
        o.addProperty("realname", str(address, "realname"));
        o.addProperty("mobile", str(address, "mobile"));
        o.addProperty("address", str(address, "province") + str(address, "city") + str(address, "area")
                + str(address, "address"));
        o.add("items", items);
        b.insert("orders", o);
        number(o);
        return o;
    }

    /** A new order's number, as ordersn (the user's lists and the payment) and orderno (the merchant's lists). */
    static void number(JsonObject o) {
        String sn = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + str(o, "id");
        o.addProperty("ordersn", sn);
        o.addProperty("orderno", sn);
    }

    /** The fields YOrderCreateBean and YOrderCreateComBean share. */
    static JsonObject orderReply(MedicalBackend b, JsonObject o) {
        JsonObject d = pick(o, "orderid=id", "people=realname", "mobile", "address", "status", "thumb", "title", "total",
                "goodsprice", "createtime", "discount", "optionTitle=optionname");
        JsonObject m = b.find("accounts", "id", str(o, "merch_id"));
        d.addProperty("companyName", m == null ? "" : str(m, "merchname"));
        d.addProperty("phone", m == null ? "" : str(m, "tel"));
        d.addProperty("isdiscount", "0");
        JsonArray coupons = new JsonArray();
        for (JsonObject uc : b.rows("user_coupons")) {
            JsonObject c = b.find("coupons", "id", str(uc, "couponid"));
            if (usable(uc) && str(uc, "user_id").equals(str(o, "user_id"))
                    && amount(str(o, "price")).compareTo(amount(c == null ? "" : str(c, "enough"))) >= 0) {
                JsonObject row = pick(uc, "id", "couponid", "timestart", "timeend", "deduct");
                if (c != null) row.addProperty("deduct", str(c, "deduct"));
                row.addProperty("timelimit", str(uc, "timeend").isEmpty() ? "0" : "1");
                coupons.add(row);
            }
        }
        d.add("coupon", coupons);
        return d;
    }

    /** The user's order by number or id: unpaid, or (remain) with a rest still to pay. */
    static JsonObject payableOrder(MedicalBackend b, JsonObject a, String orderid, boolean remain) throws Fail {
        JsonObject o = b.find("orders", "ordersn", orderid);
        if (o == null) o = b.find("orders", "orderno", orderid);
        if (o == null) o = b.find("orders", "id", orderid);
        if (o == null || !mine(o, a) || "1".equals(str(o, "deleted"))) throw new Fail("6008", "订单不存在");
        if (remain ? amount(str(o, "remaining")).signum() <= 0 : !"0".equals(str(o, "status")))
            throw new Fail("6008", "该订单不是待付款状态");
        return o;
    }

    /** A goods order's price less its discount and coupon. */
    static BigDecimal payable(JsonObject o) {
        return amount(str(o, "price")).subtract(amount(str(o, "discount"))).subtract(amount(str(o, "couponprice")))
                .max(BigDecimal.ZERO);
    }

    /**
     * What an order asks for, which the sum posted must match: the rest of a medical order (remain), a goods order's
     * price less discount and coupon, else its goodsprice (a service deposit, a membership) or price.
     */
    static BigDecimal due(JsonObject o, boolean remain, String posted) throws Fail {
        BigDecimal due = remain ? amount(str(o, "remaining")) : o.has("items") ? payable(o)
                : amount(str(o, str(o, "goodsprice").isEmpty() ? "price" : "goodsprice"));
        if (due.signum() <= 0 || due.compareTo(amount(posted)) != 0) throw new Fail("6008", "支付金额有误");
        return due;
    }

    /** The chosen address of the user, else the default one (else any); none at all answers 6023 (the app opens the address list). */
    static JsonObject address(MedicalBackend b, JsonObject a, String addressid) throws Fail {
        JsonObject chosen = b.find("addresses", "id", addressid), any = null;
        if (chosen != null && mine(chosen, a)) return chosen;
        for (JsonObject ad : b.rows("addresses")) {
            if (!mine(ad, a)) continue;
            if ("1".equals(str(ad, "isdefault"))) return ad;
            if (any == null) any = ad;
        }
        if (any == null) throw new Fail("6023", "请先添加收货地址");
        return any;
    }

    /** A user's coupon that is neither used, held for an order, nor out of date. */
    static boolean usable(JsonObject uc) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        return !"1".equals(str(uc, "used")) && !"1".equals(str(uc, "status"))
                && (str(uc, "timeend").isEmpty() || str(uc, "timeend").compareTo(today) >= 0);
    }

    static JsonObject favoriteOf(MedicalBackend b, JsonObject a, String id, String type) {
        for (JsonObject f : b.rows("favorites"))
            if (mine(f, a) && id.equals(str(f, "goodsid")) && type.equals(str(f, "type"))) return f;
        return null;
    }

    static List<String> members(JsonObject t) {
        List<String> ids = new ArrayList<>();
        if (t.has("members")) for (JsonElement e : t.getAsJsonArray("members")) ids.add(e.getAsString());
        return ids;
    }

    /** How many people a team still needs. */
    static int left(JsonObject g, JsonObject t) {
        return count(str(g, "fightnum")) - members(t).size();
    }

    /** TeamListBean / PinTuanListBean rows: the leader, how many are still needed, the seconds left (empty = no limit). */
    static JsonArray openTeams(MedicalBackend b, JsonObject g) {
        JsonArray list = new JsonArray();
        long now = System.currentTimeMillis() / 1000;
        for (JsonObject t : b.rows("teams")) {
            long end = str(t, "endtime").isEmpty() ? 0 : Long.parseLong(str(t, "endtime"));
            if (!str(t, "goodsid").equals(str(g, "id")) || left(g, t) <= 0 || (end > 0 && end <= now)) continue;
            JsonObject leader = b.find("accounts", "id", str(t, "user_id"));
            JsonObject row = pick(t, "id");
            row.addProperty("nickname", leader == null ? "" : str(leader, str(leader, "nickname").isEmpty() ? "mobile" : "nickname"));
            row.addProperty("avatar", leader == null ? "" : str(leader, "avatar"));
            row.addProperty("num", String.valueOf(left(g, t)));
            row.addProperty("residualtime", end > 0 ? String.valueOf(end - now) : "");
            list.add(row);
        }
        return list;
    }

    /** A paid group order starts its team (heads "1") or joins it; a full team's paid orders go on to shipping. */
    static void joinTeam(MedicalBackend b, JsonObject a, JsonObject o) {
        JsonObject g = b.find("goods", "id", str(o, "goodsid"));
        JsonObject t = b.find("teams", "id", str(o, "teamid"));
        if (t == null) {
            t = new JsonObject();
            t.addProperty("goodsid", str(o, "goodsid"));
            t.addProperty("user_id", str(a, "id"));
            t.add("members", new JsonArray());
            t.addProperty("endtime", String.valueOf(System.currentTimeMillis() / 1000 + 24 * 3600));
            b.insert("teams", t);
            o.addProperty("teamid", str(t, "id"));
        }
        t.getAsJsonArray("members").add(str(a, "id"));
        boolean full = g == null || left(g, t) <= 0;
        for (JsonObject other : b.rows("orders")) {
            if (str(t, "id").equals(str(other, "teamid")) && ("5".equals(str(other, "status")) || other == o))
                other.addProperty("status", full ? "1" : "5");
        }
    }

    static <T> List<T> page(List<T> all, Req r) {
        int p = Math.max(1, count(r.get("page")));
        int from = Math.min(all.size(), (p - 1) * PAGE);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE)));
    }

    static JsonArray picks(List<JsonObject> rows, String... keys) {
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) list.add(pick(row, keys));
        return list;
    }

    /** A positive count from the request ("" or bad input = 1). */
    static int count(String s) {
        try {
            return Math.max(1, Integer.parseInt(s.trim()));
        } catch (RuntimeException e) {
            return 1;
        }
    }

    static BigDecimal amount(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static String hex(int bytes) {
        byte[] buf = new byte[bytes];
        RANDOM.nextBytes(buf);
        StringBuilder sb = new StringBuilder();
        for (byte x : buf) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
