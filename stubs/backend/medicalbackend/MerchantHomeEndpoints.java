/*
 * Answers the merchant app's home, service, comment, case, 9.9 purchase and daily flash-sale calls
 * from in-memory row collections, without a real server. Each handler first resolves the caller
 * through b.session (merch_id, or user_id for the case page), then reads or changes rows through
 * rows, find and insert, and wraps its answer with ok. The own helper lets a merchant touch only
 * its own rows, failing with 6004 otherwise. mine returns lists newest first, and page cuts them
 * into pages of ten. Deleting a service or topic also removes the purchase and seckill rows tied
 * to it, and a saved topic replaces all its former hours and goods.
 */
package medicalbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

import medicalbackend.MedicalBackend.Fail;
import medicalbackend.MedicalBackend.Req;
import medicalbackend.MedicalBackend.Upload;

import static medicalbackend.MedicalBackend.CENTER;
import static medicalbackend.MedicalBackend.ok;
import static medicalbackend.MedicalBackend.pick;
import static medicalbackend.MedicalBackend.str;

/**
 * The backend stand-in's endpoints for merchant home, services and promotions (JOBS.md part L, areas B and C).
 * The photos, video and thumbnail URLs come from Common.upload (served by MerchantOrderEndpoints).
 * Collections: services (merch_id, title, cate, presellprice, marketprice, infor, photos, video, thumb, status "1" on
 * the shelf / "0" off, sales, createtime, detail_url), comments (merch_id, serve_id, nickname, level, content, images,
 * num, replies), cases (merch_id, serve_id, title, content, readNum, number), purchases (the 9.9 purchase: merch_id,
 * goodsid, price, total, maxbuy, status), seckills (flash-sale topics: merch_id, title, enabled, calendar) with their
 * seckill_times (seckill_id, time = hour) and seckill_goods (seckill_id, time_id, goodsid, price, total, maxbuy).
 */
final class MerchantHomeEndpoints {

    private static final int PAGE_SIZE = 10;

    private MerchantHomeEndpoints() {
    }

    static void register(final MedicalBackend b) {
        b.on(CENTER, "Index.index", r -> dashboard(b, r));
        b.on(CENTER, "Index.order_comment", r -> homeComments(b, r));
        b.on(CENTER, "Index.release_serve", r -> saveServe(b, r));
        b.on(CENTER, "Index.entry_release", r -> serveForEdit(b, r));
        b.on(CENTER, "Merch.my_release", r -> myServes(b, r));
        b.on(CENTER, "Index.update_serve", r -> updateServe(b, r));
        b.on(CENTER, "Serve.detail", r -> serveDetail(b, r));
        b.on(CENTER, "Serve.comment_list", r -> serveComments(b, r));
        b.on(CENTER, "Serve.comment", r -> commentDetail(b, r));
        b.on(CENTER, "Serve.reply", r -> reply(b, r));
        b.on(CENTER, "Index.case_detail", r -> caseDetail(b, r));
        b.on(CENTER, "Purchase.index", r -> livePurchases(b, r));
        b.on(CENTER, "Purchase.home", r -> purchases(b, r));
        b.on(CENTER, "Purchase.set_status", r -> purchaseStatus(b, r));
        b.on(CENTER, "Purchase.delete", r -> deletePurchase(b, r));
        b.on(CENTER, "Purchase.entry_init", r -> purchaseChoices(b, r));
        b.on(CENTER, "Purchase.add", r -> savePurchases(b, r));
        b.on(CENTER, "Seckill.index", r -> flashSale(b, r));
        b.on(CENTER, "Seckill.home", r -> topics(b, r));
        b.on(CENTER, "Seckill.set_status", r -> topicStatus(b, r));
        b.on(CENTER, "Seckill.entry_init", r -> topicForEdit(b, r));
        b.on(CENTER, "Seckill.goods_init", r -> topicServes(b, r));
        b.on(CENTER, "Seckill.entry_init2", r -> topicSlots(b, r));
        b.on(CENTER, "Seckill.add", r -> saveTopic(b, r));
        b.on(CENTER, "Seckill.delete", r -> deleteTopic(b, r));
    }

    // ---- home and services ----

    /** Index.index -> PageIndexBean: the merchant, its services on the shelf, its cases and its new orders. */
    static JsonObject dashboard(MedicalBackend b, Req r) throws Fail {
        JsonObject m = b.session(r, "merch_id");
        JsonObject data = pick(m, "logo", "name=merchname", "cate", "money");
        if (str(m, "money").isEmpty()) data.addProperty("money", "0.00");
        JsonArray serves = new JsonArray();
        for (JsonObject s : mine(b, "services", m)) {
            if ("1".equals(str(s, "status"))) serves.add(serveRow(b, s, "", ""));
        }
        data.add("serves", serves);
        JsonArray cases = new JsonArray();
        for (JsonObject c : mine(b, "cases", m)) {
            cases.add(pick(c, "id", "thumb", "headimgurl", "title", "nickname", "total_num=number"));
        }
        data.add("list", cases);
        int newOrders = 0;
        for (JsonObject o : mine(b, "orders", m)) if ("1".equals(str(o, "status"))) newOrders++;
        data.addProperty("order_count", String.valueOf(newOrders));
        return ok("获取成功", data);
    }

    /** Index.order_comment: page -> CommentListBean (the customers' comments on this merchant). */
    static JsonObject homeComments(MedicalBackend b, Req r) throws Fail {
        JsonArray list = new JsonArray();
        for (JsonObject c : page(mine(b, "comments", b.session(r, "merch_id")), r)) {
            list.add(pick(c, "headimgurl", "level", "nickname", "content"));
        }
        return ok("获取成功", wrap("list", list));
    }

    /**
     * Index.release_serve: a new service (thumb is a file) or, with id, an edit (thumb is the URL) -> MsgBean.
     * title, cate, presellprice, infor and photos (JSON list of uploaded URLs) are needed; video is a URL or "".
     */
    static JsonObject saveServe(MedicalBackend b, Req r) throws Fail {
        JsonObject m = b.session(r, "merch_id");
        boolean edit = r.has("id");
        JsonObject s = edit ? own(b, "services", r.get("id"), m) : new JsonObject();
        String title = r.need("title", "标题");
        if (b.find("categories", "id", r.need("cate", "分类")) == null) throw new Fail("6008", "分类不存在");
        String price = amount(r.need("presellprice", "预约金"), "预约金");
        String infor = r.need("infor", "服务详情");
        JsonArray photos = list(r.get("photos"));
        if (photos.size() == 0) throw new Fail("6007", "请上传服务图片");
        Upload thumb = r.file("thumb");
        if (thumb != null) s.addProperty("thumb", b.store(thumb));
        else if (!r.get("thumb").isEmpty()) s.addProperty("thumb", r.get("thumb"));
        else throw new Fail("6007", "缩略图不能为空");
        s.addProperty("title", title);
        s.addProperty("cate", r.get("cate"));
        s.addProperty("presellprice", price);
        s.addProperty("infor", infor);
        s.add("photos", photos);
        s.addProperty("video", r.get("video"));
        if (!edit) {
            s.addProperty("merch_id", str(m, "id"));
            s.addProperty("marketprice", price);
            s.addProperty("status", "1");
            s.addProperty("sales", "0");
            s.addProperty("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new java.util.Date()));
            b.insert("services", s);
        }
        s.addProperty("detail_url", webPage(b, title, infor, photos));
        return ok(edit ? "保存成功" : "发布成功,等待用户预约", null);
    }

    /** Index.entry_release: id -> ReleaseEdBean (the service as the edit form shows it). */
    static JsonObject serveForEdit(MedicalBackend b, Req r) throws Fail {
        JsonObject s = own(b, "services", r.get("id"), b.session(r, "merch_id"));
        JsonObject data = pick(s, "thumb", "title", "cate", "presellprice", "infor", "video");
        data.addProperty("cateName", cateName(b, s));
        data.add("photos", array(s, "photos"));
        return ok("获取成功", data);
    }

    /** Merch.my_release: page -> ReleaseListBean (all my services, newest first, status "上架"/"下架"). */
    static JsonObject myServes(MedicalBackend b, Req r) throws Fail {
        JsonArray list = new JsonArray();
        for (JsonObject s : page(mine(b, "services", b.session(r, "merch_id")), r)) {
            JsonObject o = pick(s, "id", "thumb", "createtime", "title");
            o.addProperty("type", "2");
            o.addProperty("status", "1".equals(str(s, "status")) ? "上架" : "下架");
            list.add(o);
        }
        JsonObject data = wrap("list", list);
        data.addProperty("page", r.get("page"));
        return ok("获取成功", data);
    }

    /** Index.update_serve: id, field "deleted" (removes it and its promotions) or "status" (toggles the shelf). */
    static JsonObject updateServe(MedicalBackend b, Req r) throws Fail {
        JsonObject s = own(b, "services", r.get("id"), b.session(r, "merch_id"));
        if ("deleted".equals(r.get("field"))) {
            b.rows("services").remove(s);
            removeWhere(b, "purchases", "goodsid", str(s, "id"));
            removeWhere(b, "seckill_goods", "goodsid", str(s, "id"));
            return ok("删除成功", null);
        }
        if (!"status".equals(r.get("field"))) throw new Fail("6008", "不支持的操作");
        boolean on = !"1".equals(str(s, "status"));
        s.addProperty("status", on ? "1" : "0");
        return ok(on ? "上架成功" : "下架成功", null);
    }

    /** Serve.detail: id -> SMedicalDetailBean (the service, its merchant and its first comments). */
    static JsonObject serveDetail(MedicalBackend b, Req r) throws Fail {
        JsonObject m = b.session(r, "merch_id");
        JsonObject s = own(b, "services", r.get("id"), m);
        if (str(s, "detail_url").isEmpty()) {
            s.addProperty("detail_url", webPage(b, str(s, "title"), str(s, "infor"), array(s, "photos")));
        }
        JsonObject data = pick(s, "title", "presellprice", "detail_url", "share_url=detail_url");
        JsonArray thumbs = array(s, "photos");
        if (thumbs.size() == 0 && !str(s, "thumb").isEmpty()) thumbs.add(str(s, "thumb"));
        data.add("thumbs", thumbs);
        data.addProperty("pcate", cateName(b, s));
        data.addProperty("logo", str(m, "logo"));
        data.addProperty("companyName", str(m, "merchname"));
        data.addProperty("salecate", str(m, "salecate"));
        data.addProperty("address", str(m, "province") + str(m, "city") + str(m, "area") + str(m, "address"));
        List<JsonObject> comments = commentsOf(b, s);
        data.addProperty("count", String.valueOf(comments.size()));
        JsonArray first = new JsonArray();
        for (JsonObject c : comments.subList(0, Math.min(2, comments.size()))) {
            JsonObject o = pick(c, "headimgurl", "nickname", "createtime", "content");
            o.add("images", array(c, "images"));
            first.add(o);
        }
        data.add("comment", first);
        return ok("获取成功", data);
    }

    /** Serve.comment_list: id (the service), type, page -> SMedicalCommentListBean. */
    static JsonObject serveComments(MedicalBackend b, Req r) throws Fail {
        JsonObject m = b.session(r, "merch_id");
        JsonArray list = new JsonArray();
        for (JsonObject c : page(commentsOf(b, own(b, "services", r.get("id"), m)), r)) {
            JsonObject o = pick(c, "id", "nickname", "createtime", "content", "num", "headimgurl");
            o.add("images", array(c, "images"));
            JsonArray replies = array(c, "replies");
            o.addProperty("isreply", replies.size() > 0 ? "1" : "0");
            o.addProperty("reply_headimgurl", str(m, "logo"));
            o.addProperty("reply_content", replies.size() > 0 ? replies.get(replies.size() - 1).getAsString() : "");
            list.add(o);
        }
        return ok("获取成功", wrap("list", list));
    }

    /** Serve.comment: id (a comment) -> SCommentDetailsBean with the merchant's up to three replies. */
    static JsonObject commentDetail(MedicalBackend b, Req r) throws Fail {
        JsonObject c = own(b, "comments", r.get("id"), b.session(r, "merch_id"));
        JsonObject data = pick(c, "nickname", "time=createtime", "content", "num", "headimgurl");
        data.add("images", array(c, "images"));
        JsonArray replies = array(c, "replies");
        String[] keys = {"reply_content", "append_reply_content", "third_reply_content"};
        for (int i = 0; i < keys.length; i++) data.addProperty(keys[i], i < replies.size() ? replies.get(i).getAsString() : "");
        return ok("获取成功", data);
    }

    /** Serve.reply: id (a comment), content -> MsgBean; a comment takes three replies at most. */
    static JsonObject reply(MedicalBackend b, Req r) throws Fail {
        JsonObject c = own(b, "comments", r.get("id"), b.session(r, "merch_id"));
        String content = r.need("content", "回复内容");
        JsonArray replies = array(c, "replies");
        if (replies.size() >= 3) throw new Fail("6008", "每条评论最多回复三次");
        replies.add(content);
        c.add("replies", replies);
        return ok("回复成功", null);
    }

    /** Index.case_detail: user_id, id, lat, lng -> SCaseDetailBean; each read counts. */
    static JsonObject caseDetail(MedicalBackend b, Req r) throws Fail {
        b.session(r, "user_id");
        JsonObject c = b.find("cases", "id", r.get("id"));
        if (c == null) throw new Fail("6004", "案例不存在");
        c.addProperty("readNum", String.valueOf(number(str(c, "readNum")) + 1));
        if (str(c, "detail_url").isEmpty()) {
            JsonArray images = new JsonArray();
            if (!str(c, "thumb").isEmpty()) images.add(str(c, "thumb"));
            c.addProperty("detail_url", webPage(b, str(c, "title"), str(c, "content"), images));
        }
        JsonObject data = pick(c, "thumb", "headimgurl", "title", "nickname", "createtime", "readNum", "number", "detail_url");
        JsonObject m = b.find("accounts", "id", str(c, "merch_id"));
        data.addProperty("storename", m == null ? "" : str(m, "merchname"));
        data.addProperty("distance", m == null ? "" : distance(m, r.get("lat"), r.get("lng")));
        return ok("获取成功", data);
    }

    // ---- 9.9 purchase ----

    /** Purchase.index: page, latitude, longitude -> PanicProductBean (the switched-on ones; id = the service). */
    static JsonObject livePurchases(MedicalBackend b, Req r) throws Fail {
        JsonObject m = b.session(r, "merch_id");
        List<JsonObject> live = new ArrayList<>();
        for (JsonObject p : mine(b, "purchases", m)) {
            JsonObject s = b.find("services", "id", str(p, "goodsid"));
            if ("1".equals(str(p, "status")) && s != null && "1".equals(str(s, "status"))) {
                JsonObject o = serveRow(b, s, r.get("latitude"), r.get("longitude"));
                o.addProperty("price", str(p, "price"));
                o.addProperty("sales", str(p, "sales"));
                live.add(o);
            }
        }
        return ok("获取成功", wrap("list", toArray(page(live, r))));
    }

    /** Purchase.home: page -> SPanicListBean (every 9.9 product of mine, with its switch). */
    static JsonObject purchases(MedicalBackend b, Req r) throws Fail {
        JsonArray list = new JsonArray();
        for (JsonObject p : page(mine(b, "purchases", b.session(r, "merch_id")), r)) {
            JsonObject s = b.find("services", "id", str(p, "goodsid"));
            JsonObject o = pick(p, "id", "status", "price", "maxbuy", "total");
            for (String k : new String[]{"title", "marketprice", "thumb"}) o.addProperty(k, s == null ? "" : str(s, k));
            list.add(o);
        }
        return ok("获取成功", wrap("list", list));
    }

    /** Purchase.set_status: id, status "1" (on) or "0" (off) -> MsgBean. */
    static JsonObject purchaseStatus(MedicalBackend b, Req r) throws Fail {
        JsonObject p = own(b, "purchases", r.get("id"), b.session(r, "merch_id"));
        p.addProperty("status", flag(r.get("status")));
        return ok("1".equals(r.get("status")) ? "已开启抢购" : "已关闭抢购", null);
    }

    /** Purchase.delete: id -> MsgBean. */
    static JsonObject deletePurchase(MedicalBackend b, Req r) throws Fail {
        b.rows("purchases").remove(own(b, "purchases", r.get("id"), b.session(r, "merch_id")));
        return ok("删除成功", null);
    }

    /** Purchase.entry_init -> PanicSelectProductListBean: my services on the shelf; selected = its 9.9 row id or "0". */
    static JsonObject purchaseChoices(MedicalBackend b, Req r) throws Fail {
        JsonObject m = b.session(r, "merch_id");
        JsonArray list = new JsonArray();
        for (JsonObject s : mine(b, "services", m)) {
            if (!"1".equals(str(s, "status"))) continue;
            JsonObject p = null;
            for (JsonObject q : mine(b, "purchases", m)) if (str(q, "goodsid").equals(str(s, "id"))) p = q;
            JsonObject o = pick(s, "id", "title", "thumb", "presellprice");
            o.addProperty("selected", p == null ? "0" : str(p, "id"));
            for (String k : new String[]{"price", "total", "maxbuy"}) o.addProperty(k, p == null ? "0" : str(p, k));
            list.add(o);
        }
        return ok("获取成功", list);
    }

    /**
     * Purchase.add: data = JSON list of {goodsid, id, price, total, maxbuy}: the whole 9.9 selection. Ticked services
     * are added or updated (a new one starts switched on); my 9.9 rows left out are removed.
     */
    static JsonObject savePurchases(MedicalBackend b, Req r) throws Fail {
        JsonObject m = b.session(r, "merch_id");
        Map<String, JsonObject> chosen = new LinkedHashMap<>();
        for (JsonElement e : list(r.get("data"))) {
            JsonObject g = e.getAsJsonObject();
            own(b, "services", str(g, "goodsid"), m);
            checkDeal(g);
            chosen.put(str(g, "goodsid"), g);
        }
        for (JsonObject p : mine(b, "purchases", m)) {
            JsonObject g = chosen.remove(str(p, "goodsid"));
            if (g == null) b.rows("purchases").remove(p);
            else for (String k : new String[]{"price", "total", "maxbuy"}) p.addProperty(k, str(g, k));
        }
        for (JsonObject g : chosen.values()) {
            JsonObject p = pick(g, "goodsid", "price", "total", "maxbuy");
            p.addProperty("merch_id", str(m, "id"));
            p.addProperty("status", "1");
            p.addProperty("sales", "0");
            b.insert("purchases", p);
        }
        return ok("保存成功", null);
    }

    // ---- daily flash sale ----

    /**
     * Seckill.index: temptime 1 (the hour running now) or 2 (the next hour to come today), page, latitude, longitude ->
     * SplashProductBean: the services of my enabled topics dated today in that hour, and the milliseconds until that
     * hour ends (1) or starts (2).
     */
    static JsonObject flashSale(MedicalBackend b, Req r) throws Fail {
        JsonObject m = b.session(r, "merch_id");
        Calendar now = Calendar.getInstance();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now.getTime());
        int hour = now.get(Calendar.HOUR_OF_DAY);
        List<JsonObject> slots = new ArrayList<>();
        for (JsonObject t : mine(b, "seckills", m)) {
            if (!"1".equals(str(t, "enabled")) || !array(t, "calendar").contains(new JsonPrimitive(today))) continue;
            for (JsonObject slot : b.rows("seckill_times")) if (str(slot, "seckill_id").equals(str(t, "id"))) slots.add(slot);
        }
        boolean running = !"2".equals(r.get("temptime"));
        int target = running ? hour : 24;
        for (JsonObject slot : slots) {
            int h = number(str(slot, "time"));
            if (!running && h > hour) target = Math.min(target, h);
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject slot : slots) {
            if (number(str(slot, "time")) != target) continue;
            for (JsonObject g : b.rows("seckill_goods")) {
                JsonObject s = b.find("services", "id", str(g, "goodsid"));
                if (!str(g, "time_id").equals(str(slot, "id")) || s == null) continue;
                JsonObject o = serveRow(b, s, r.get("latitude"), r.get("longitude"));
                o.addProperty("price", str(g, "price"));
                items.add(o);
            }
        }
        Calendar edge = (Calendar) now.clone();
        edge.set(Calendar.HOUR_OF_DAY, running ? hour : target);
        edge.set(Calendar.MINUTE, 0);
        edge.set(Calendar.SECOND, 0);
        edge.set(Calendar.MILLISECOND, 0);
        if (running) edge.add(Calendar.HOUR_OF_DAY, 1);
        JsonObject data = wrap("list", toArray(page(items, r)));
        data.addProperty("timeTitle", target + "点场");
        data.addProperty("titleTxt", running ? "距本场结束" : "距开抢");
        data.addProperty("time", String.valueOf(Math.max(0, edge.getTimeInMillis() - now.getTimeInMillis())));
        return ok("获取成功", data);
    }

    /** Seckill.home -> SSplashListBean: my topics with their hours ("9点"). */
    static JsonObject topics(MedicalBackend b, Req r) throws Fail {
        JsonArray list = new JsonArray();
        for (JsonObject t : mine(b, "seckills", b.session(r, "merch_id"))) {
            JsonObject o = pick(t, "id", "title", "enabled");
            JsonArray times = new JsonArray();
            for (int h : hours(b, t)) times.add(h + "点");
            o.add("times", times);
            list.add(o);
        }
        return ok("获取成功", list);
    }

    /** Seckill.set_status: id, enabled "1" or "0" -> MsgBean. */
    static JsonObject topicStatus(MedicalBackend b, Req r) throws Fail {
        JsonObject t = own(b, "seckills", r.get("id"), b.session(r, "merch_id"));
        t.addProperty("enabled", flag(r.get("enabled")));
        return ok("1".equals(r.get("enabled")) ? "已开启" : "已关闭", null);
    }

    /** Seckill.entry_init: id -> SplashSelectedDataBean: the title, the 24 hours (selected "1"/"0") and the dates. */
    static JsonObject topicForEdit(MedicalBackend b, Req r) throws Fail {
        JsonObject t = own(b, "seckills", r.get("id"), b.session(r, "merch_id"));
        TreeSet<Integer> chosen = hours(b, t);
        JsonArray times = new JsonArray();
        for (int h = 0; h < 24; h++) {
            JsonObject o = new JsonObject();
            o.addProperty("time", String.valueOf(h));
            o.addProperty("selected", chosen.contains(h) ? "1" : "0");
            times.add(o);
        }
        JsonObject data = pick(t, "title");
        data.add("times", times);
        data.add("calendar", array(t, "calendar"));
        return ok("获取成功", data);
    }

    /** Seckill.goods_init -> SelectSeverBean: my services on the shelf. */
    static JsonObject topicServes(MedicalBackend b, Req r) throws Fail {
        JsonArray list = new JsonArray();
        for (JsonObject s : mine(b, "services", b.session(r, "merch_id"))) {
            if ("1".equals(str(s, "status"))) list.add(pick(s, "goodsid=id", "title", "thumb", "marketprice"));
        }
        return ok("获取成功", list);
    }

    /** Seckill.entry_init2: id (0 = a new topic), times "9,10" -> SelectedTimeBean: the saved services of those hours. */
    static JsonObject topicSlots(MedicalBackend b, Req r) throws Fail {
        JsonObject m = b.session(r, "merch_id");
        JsonArray list = new JsonArray();
        if ("0".equals(r.get("id"))) return ok("获取成功", list);
        JsonObject t = own(b, "seckills", r.get("id"), m);
        List<String> wanted = Arrays.asList(r.get("times").split(","));
        for (JsonObject slot : b.rows("seckill_times")) {
            if (!str(slot, "seckill_id").equals(str(t, "id")) || !wanted.contains(str(slot, "time"))) continue;
            JsonObject o = pick(slot, "time", "timeid=id");
            JsonArray goods = new JsonArray();
            for (JsonObject g : b.rows("seckill_goods")) {
                if (str(g, "time_id").equals(str(slot, "id"))) goods.add(pick(g, "goodsid", "id", "price", "total", "maxbuy"));
            }
            o.add("goods", goods);
            list.add(o);
        }
        return ok("获取成功", list);
    }

    /**
     * Seckill.add: id (0 = create), title, calendar (JSON list of "yyyy-MM-dd"), data (JSON list of
     * {time, timeid, goods: [{goodsid, price, total, maxbuy}]}) -> MsgBean. The hours and services posted replace
     * the topic's former ones.
     */
    static JsonObject saveTopic(MedicalBackend b, Req r) throws Fail {
        JsonObject m = b.session(r, "merch_id");
        boolean create = "0".equals(r.get("id"));
        JsonObject t = create ? new JsonObject() : own(b, "seckills", r.get("id"), m);
        String title = r.need("title", "专题名称");
        JsonArray calendar = list(r.get("calendar"));
        for (JsonElement d : calendar) {
            if (!d.getAsString().matches("\\d{4}-\\d{2}-\\d{2}")) throw new Fail("6008", "日期格式不正确");
        }
        if (calendar.size() == 0) throw new Fail("6007", "请至少选择一个日期");
        JsonArray slots = list(r.get("data"));
        int deals = 0;
        for (JsonElement e : slots) {
            int h = number(str(e.getAsJsonObject(), "time"));
            if (h < 0 || h > 23) throw new Fail("6008", "时间不正确");
            for (JsonElement g : array(e.getAsJsonObject(), "goods")) {
                own(b, "services", str(g.getAsJsonObject(), "goodsid"), m);
                checkDeal(g.getAsJsonObject());
                deals++;
            }
        }
        if (deals == 0) throw new Fail("6007", "请至少选择一个秒杀服务");
        t.addProperty("title", title);
        t.add("calendar", calendar);
        if (create) {
            t.addProperty("merch_id", str(m, "id"));
            t.addProperty("enabled", "1");
            b.insert("seckills", t);
        }
        removeWhere(b, "seckill_times", "seckill_id", str(t, "id"));
        removeWhere(b, "seckill_goods", "seckill_id", str(t, "id"));
        for (JsonElement e : slots) {
            JsonObject slot = new JsonObject();
            slot.addProperty("seckill_id", str(t, "id"));
            slot.addProperty("time", String.valueOf(number(str(e.getAsJsonObject(), "time"))));
            b.insert("seckill_times", slot);
            for (JsonElement g : array(e.getAsJsonObject(), "goods")) {
                JsonObject deal = pick(g.getAsJsonObject(), "goodsid", "price", "total", "maxbuy");
                deal.addProperty("seckill_id", str(t, "id"));
                deal.addProperty("time_id", str(slot, "id"));
                b.insert("seckill_goods", deal);
            }
        }
        return ok("保存成功", null);
    }

    /** Seckill.delete: id -> MsgBean; its hours and services go with it. */
    static JsonObject deleteTopic(MedicalBackend b, Req r) throws Fail {
        JsonObject t = own(b, "seckills", r.get("id"), b.session(r, "merch_id"));
        b.rows("seckills").remove(t);
        removeWhere(b, "seckill_times", "seckill_id", str(t, "id"));
        removeWhere(b, "seckill_goods", "seckill_id", str(t, "id"));
        return ok("删除成功", null);
    }

    // ---- helpers ----

    /** The merchant's rows of a collection, newest first. */
    static List<JsonObject> mine(MedicalBackend b, String coll, JsonObject merchant) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : b.rows(coll)) if (str(o, "merch_id").equals(str(merchant, "id"))) out.add(o);
        Collections.reverse(out);
        return out;
    }

    /** The row with this id, if it is the merchant's; else 6004. */
    static JsonObject own(MedicalBackend b, String coll, String id, JsonObject merchant) throws Fail {
        JsonObject o = b.find(coll, "id", id);
        if (o == null || !str(o, "merch_id").equals(str(merchant, "id"))) throw new Fail("6004", "记录不存在或已删除");
        return o;
    }

    static List<JsonObject> commentsOf(MedicalBackend b, JsonObject serve) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : b.rows("comments")) if (str(c, "serve_id").equals(str(serve, "id"))) out.add(c);
        Collections.reverse(out);
        return out;
    }

    /** A service as the lists show it (id, title, prices, merchant, distance from lat/lng). */
    static JsonObject serveRow(MedicalBackend b, JsonObject s, String lat, String lng) {
        JsonObject o = pick(s, "id", "sales", "title", "marketprice", "presellprice", "thumb");
        JsonObject m = b.find("accounts", "id", str(s, "merch_id"));
        o.addProperty("storename", m == null ? "" : str(m, "merchname"));
        o.addProperty("distance", m == null ? "" : distance(m, lat, lng));
        return o;
    }

    static String cateName(MedicalBackend b, JsonObject s) {
        JsonObject c = b.find("categories", "id", str(s, "cate"));
        return c == null ? "" : str(c, "name");
    }

    static TreeSet<Integer> hours(MedicalBackend b, JsonObject topic) {
        TreeSet<Integer> out = new TreeSet<>();
        for (JsonObject slot : b.rows("seckill_times")) {
            if (str(slot, "seckill_id").equals(str(topic, "id"))) out.add(number(str(slot, "time")));
        }
        return out;
    }

    /** A price, stock and limit as the promotions need them: price > 0, 0 < limit <= stock. */
    static void checkDeal(JsonObject g) throws Fail {
        amount(str(g, "price"), "价格");
        int total = number(str(g, "total")), maxbuy = number(str(g, "maxbuy"));
        if (total <= 0 || maxbuy <= 0) throw new Fail("6008", "库存和限购数量要大于0");
        if (maxbuy > total) throw new Fail("6008", "限购数量不得大于库存数量");
    }

    static String amount(String v, String label) throws Fail {
        try {
            if (Double.parseDouble(v) > 0) return v;
        } catch (NumberFormatException ignored) {
        }
        throw new Fail("6008", label + "要大于0");
    }

    static String flag(String v) throws Fail {
        if (!"0".equals(v) && !"1".equals(v)) throw new Fail("6008", "状态不正确");
        return v;
    }

    static int number(String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Kilometres from the merchant to lat/lng ("" while the device has no location). */
    static String distance(JsonObject m, String lat, String lng) {
        try {
            double la1 = Math.toRadians(Double.parseDouble(str(m, "lat"))), lo1 = Math.toRadians(Double.parseDouble(str(m, "lng")));
            double la2 = Math.toRadians(Double.parseDouble(lat)), lo2 = Math.toRadians(Double.parseDouble(lng));
            if (la2 == 0 && lo2 == 0) return "";
            double a = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin((lo2 - lo1) / 2), 2);
            return String.format(Locale.US, "%.1fkm", 6371 * 2 * Math.asin(Math.sqrt(a)));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    static <T> List<T> page(List<T> all, Req r) {
        int p = Math.max(1, number(r.get("page")));
        int from = Math.min(all.size(), (p - 1) * PAGE_SIZE);
        return all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    static JsonArray toArray(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject o : rows) out.add(o);
        return out;
    }

    static JsonObject wrap(String key, JsonArray list) {
        JsonObject o = new JsonObject();
        o.add(key, list);
        return o;
    }

    /** A copy of the row's JSON list (empty when missing). */
    static JsonArray array(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray().deepCopy() : new JsonArray();
    }

    /** A posted JSON list (empty when blank); anything else is a 6008. */
    static JsonArray list(String json) throws Fail {
        if (json.isEmpty()) return new JsonArray();
        try {
            return JsonParser.parseString(json).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Fail("6008", "数据格式不正确");
        }
    }

    static void removeWhere(MedicalBackend b, String coll, String field, String value) {
        b.rows(coll).removeIf(o -> value.equals(str(o, field)));
    }

    /** A small HTML page with the text and pictures, kept by the server; answers its URL. */
    static String webPage(MedicalBackend b, String title, String text, JsonArray images) {
        StringBuilder h = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(escape(title))
                .append("</title></head><body><h3>").append(escape(title)).append("</h3><p>").append(escape(text)).append("</p>");
        for (JsonElement img : images) h.append("<img src=\"").append(escape(img.getAsString())).append("\" width=\"100%\">");
        Upload u = new Upload();
        u.filename = "page.html";
        u.type = "text/html; charset=utf-8";
        u.bytes = h.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
        return b.store(u);
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
