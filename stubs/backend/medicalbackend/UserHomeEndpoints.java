/*
 * Registers user-side handlers on the shared MedicalBackend under USER action names and answers
 * them from its in-memory collections, returning ok(...) JSON or throwing Fail with a code and
 * message. Every handler except Common.get_region first calls b.session(r, "user_id"). Some
 * handlers write back. They add or remove rows in search_history, user_coupons, favorites,
 * seckill_notices and orders. They also change fields of existing rows: visits, likers, num and
 * generated url or detail_url. Seckill sessions are worked out on each call from seckill_times,
 * the seckills calendars and the current clock, and paged lists take ten rows per page.
 */
package medicalbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import medicalbackend.MedicalBackend.Fail;
import medicalbackend.MedicalBackend.Req;

import static medicalbackend.MedicalBackend.USER;
import static medicalbackend.MedicalBackend.ok;
import static medicalbackend.MedicalBackend.pick;
import static medicalbackend.MedicalBackend.str;

/**
 * The backend stand-in's endpoints for user home, hospitals, doctors, services and promotions (JOBS.md part U, areas
 * A to D). Hospitals are approved merchants (accounts type "2", status "2"); it reads the services, doctors,
 * comments, cases, goods, purchases (9.9) and seckill_* collections of the other areas (a deal's goodsid names a
 * service or goods; the merchant side sets deals on services, so the goods deals are seeded) and keeps: banners,
 * hot_keywords, coupons (the new-user coupon, claimed into user_coupons), regions, search_history (user_id, keyword),
 * visits on the merchant row, favorites (user_id, type, goodsid, merchid), the likers of a comment, seckill_notices
 * (user_id, goodsid, time1), memberships (id = the vip level, key of its price in YVipListBean, name, price) and
 * orders (a membership, status "0" unpaid; UserMallEndpoints books services and pays).
 */
final class UserHomeEndpoints {
    static final int PAGE = 10;
    private final MedicalBackend b;

    private UserHomeEndpoints(MedicalBackend b) {
        this.b = b;
    }

    static void register(MedicalBackend b) {
        UserHomeEndpoints e = new UserHomeEndpoints(b);
        b.on(USER, "Index.index", e::home);
        b.on(USER, "Index.get_copupon", e::claimCoupon);
        b.on(USER, "Index.detail", e::banner);
        b.on(USER, "Index.cate_list", e::category);
        b.on(USER, "Index.entry_search", e::searchHistory);
        b.on(USER, "Index.delete", e::deleteHistory);
        b.on(USER, "Index.sou", e::search);
        b.on(USER, "Index.merch_list", e::hospitals);
        b.on(USER, "Index.search", e::searchHospitals);
        b.on(USER, "Common.get_region", e::regions);
        b.on(USER, "Hospital.index", e::hospital);
        b.on(USER, "Hospital.visit", e::visit);
        b.on(USER, "Hospital.detail", e::service);
        b.on(USER, "Hospital.more_comment", e::comments);
        b.on(USER, "Me.like", e::like);
        b.on(USER, "Index.ajax_favorite", e::favorite);
        b.on(USER, "Doctor.index", e::doctors);
        b.on(USER, "Doctor.detail", e::doctor);
        b.on(USER, "Purchase.index", e::nineBuy);
        b.on(USER, "Seckill.recommend", e::seckillPicks);
        b.on(USER, "Seckill.index", e::seckill);
        b.on(USER, "Seckill.notice", e::remind);
        b.on(USER, "User.get_vip", e::vipPrices);
        b.on(USER, "Pay.getOrder", e::vipOrder);
    }

    // ---- home ----

    /**
     * Index.index: city, lat, lng -> YPageBean (the feed). The screen draws three doctor and three hospital cards
     * whatever the city: those of the city come first, then the others; dis_stores holds the city's hospitals.
     */
    JsonObject home(Req r) throws Fail {
        JsonObject user = b.session(r, "user_id");
        String uid = str(user, "id");
        JsonObject data = new JsonObject();
        JsonArray banner = new JsonArray();
        for (JsonObject o : b.rows("banners")) banner.add(pick(o, "id", "thumb", "isclick"));
        data.add("banner", banner);
        JsonArray doctors = new JsonArray();
        for (JsonObject d : topDoctors(3, r.get("city"))) {
            JsonObject row = pick(d, "id", "name", "titles=positional_titles", "avatar");
            row.addProperty("storename", merchName(str(d, "merch_id")));
            JsonArray field = arr(d, "field");
            row.addProperty("field", field.size() > 0 ? field.get(0).getAsString() : "");
            doctors.add(row);
        }
        data.add("doctors", doctors);
        List<JsonObject> local = hospitalsIn(r.get("city")), cards = new ArrayList<>(local);
        for (JsonObject m : hospitalsIn("")) if (!cards.contains(m)) cards.add(m);
        JsonArray stores = new JsonArray();
        for (JsonObject m : cards.subList(0, Math.min(3, cards.size()))) {
            JsonObject row = pick(m, "id", "logo", "merchname", "salecate");
            row.add("remark", arr(m, "remark"));
            stores.add(row);
        }
        data.add("stores", stores);
        JsonObject coupon = b.find("coupons", "newuser", "1");
        boolean claimed = coupon == null || claimed(uid, str(coupon, "id"));
        data.addProperty("show_copupon", claimed ? "0" : "1");
        data.add("new_copupon", coupon == null ? new JsonObject() : pick(coupon, "deduct", "couponid=id"));
        JsonArray cates = new JsonArray();
        for (JsonObject c : b.rows("categories")) cates.add(pick(c, "name", "id", "advimg"));
        data.add("cates", cates);
        JsonArray keywords = new JsonArray();
        for (JsonObject k : b.rows("hot_keywords")) keywords.add(str(k, "name"));
        data.add("keywords", keywords);
        JsonArray groups = new JsonArray();
        for (JsonObject g : b.rows("goods")) {
            if (!"3".equals(str(g, "type")) || !"1".equals(str(g, "status"))) continue;
            JsonObject row = pick(g, "id", "type", "merchid=merch_id", "thumb", "title", "groupsprice", "sales");
            row.addProperty("isFavorite", favorited(uid, str(g, "type"), str(g, "id")) ? "1" : "0");
            groups.add(row);
        }
        data.add("groups_goods", groups);
        JsonArray cases = new JsonArray();
        for (JsonObject c : publicCases()) {
            JsonObject row = pick(c, "id", "thumb", "headimgurl", "title", "nickname", "number");
            row.addProperty("isLove", contains(arr(c, "lovers"), uid) ? "1" : "0");
            cases.add(row);
        }
        data.add("cases", cases);
        JsonArray near = new JsonArray();
        for (JsonObject m : local) {
            JsonObject row = pick(m, "id", "storename=merchname");
            row.add("desc", arr(m, "desc"));
            row.addProperty("distance", distance(m, r.get("lat"), r.get("lng")));
            near.add(row);
        }
        data.add("dis_stores", near);
        return ok("获取成功", data);
    }

    /** Index.get_copupon: couponid (the new-user coupon), once per user -> a row of user_coupons. */
    JsonObject claimCoupon(Req r) throws Fail {
        String uid = str(b.session(r, "user_id"), "id");
        JsonObject coupon = b.find("coupons", "id", r.need("couponid", "优惠券"));
        if (coupon == null) throw new Fail("6009", "优惠券不存在");
        if (claimed(uid, str(coupon, "id"))) throw new Fail("6010", "您已领取过该优惠券");
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_MONTH, Integer.parseInt(str(coupon, "days")));
        JsonObject row = pick(coupon, "couponid=id", "deduct");
        row.addProperty("user_id", uid);
        row.addProperty("timelimit", "1");
        row.addProperty("limitTime", "");
        row.addProperty("timestart", day(new Date()));
        row.addProperty("timeend", day(end.getTime()));
        row.addProperty("desc", "满" + str(coupon, "enough") + "元可用");
        row.addProperty("used", "0");
        b.insert("user_coupons", row);
        return ok("领取成功, " + str(coupon, "title") + "已放入您的账户", null);
    }

    boolean claimed(String uid, String couponId) {
        for (JsonObject c : b.rows("user_coupons"))
            if (uid.equals(str(c, "user_id")) && couponId.equals(str(c, "couponid"))) return true;
        return false;
    }

    /** Index.detail: id of a banner -> BannerDetails (data.url). */
    JsonObject banner(Req r) throws Fail {
        b.session(r, "user_id");
        JsonObject o = b.find("banners", "id", r.need("id", "id"));
        if (o == null) throw new Fail("6009", "公告不存在");
        if (str(o, "url").isEmpty())
            o.addProperty("url", MerchantHomeEndpoints.webPage(b, str(o, "title"), str(o, "content"), new JsonArray()));
        return ok("获取成功", pick(o, "url"));
    }

    /** Index.cate_list: id of a category, lat, lng -> PageTypeBean: its services, and the goods of its merchants. */
    JsonObject category(Req r) throws Fail {
        b.session(r, "user_id");
        String cate = r.need("id", "分类");
        JsonArray list = new JsonArray();
        for (JsonObject s : services()) {
            if (!cate.equals(str(s, "cate"))) continue;
            JsonObject row = pick(s, "id", "thumb", "title", "count=sales");
            row.addProperty("type", "2");
            JsonObject m = b.find("accounts", "id", str(s, "merch_id"));
            row.addProperty("storename", m == null ? "" : str(m, "merchname"));
            row.addProperty("distance", m == null ? "" : distance(m, r.get("lat"), r.get("lng")));
            list.add(row);
        }
        for (JsonObject g : b.rows("goods")) {
            JsonObject m = b.find("accounts", "id", str(g, "merch_id"));
            if (m == null || !cate.equals(str(m, "cateid")) || !"1".equals(str(g, "status"))) continue;
            JsonObject row = pick(g, "id", "type", "thumb", "title", "count=sales");
            row.addProperty("storename", str(m, "merchname"));
            row.addProperty("distance", distance(m, r.get("lat"), r.get("lng")));
            list.add(row);
        }
        return ok("获取成功", listData(list));
    }

    // ---- search ----

    /** Index.entry_search -> SearchHistOryListBean (data: history, latest first; found: the hot keywords). */
    JsonObject searchHistory(Req r) throws Fail {
        String uid = str(b.session(r, "user_id"), "id");
        JsonArray history = new JsonArray();
        List<JsonObject> rows = b.rows("search_history");
        for (int i = rows.size() - 1; i >= 0; i--)
            if (uid.equals(str(rows.get(i), "user_id"))) history.add(str(rows.get(i), "keyword"));
        JsonArray found = new JsonArray();
        for (JsonObject k : b.rows("hot_keywords")) found.add(str(k, "name"));
        JsonObject data = new JsonObject();
        data.add("history", history);
        data.add("found", found);
        return ok("获取成功", data);
    }

    /** Index.delete: the user's search history goes. */
    JsonObject deleteHistory(Req r) throws Fail {
        String uid = str(b.session(r, "user_id"), "id");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject h : b.rows("search_history")) if (uid.equals(str(h, "user_id"))) mine.add(h);
        b.rows("search_history").removeAll(mine);
        return ok("已清空搜索历史", null);
    }

    /**
     * Index.sou: keyword, type (0 all, 1 services, 2 goods, 3 hospitals, 4 doctors, 5 cases), page. Type 0 answers
     * SouListBean (list1 to list5: the first two of each and their count), any other type its Search*Bean list.
     * The keyword goes to the top of the user's search history.
     */
    JsonObject search(Req r) throws Fail {
        String uid = str(b.session(r, "user_id"), "id");
        String key = r.need("keyword", "关键词");
        String type = r.get("type").isEmpty() ? "0" : r.get("type");
        for (JsonObject h : new ArrayList<>(b.rows("search_history")))
            if (uid.equals(str(h, "user_id")) && key.equals(str(h, "keyword"))) b.rows("search_history").remove(h);
        JsonObject h = new JsonObject();
        h.addProperty("user_id", uid);
        h.addProperty("keyword", key);
        b.insert("search_history", h);
        JsonArray[] found = new JsonArray[6];
        for (int i = 1; i <= 5; i++) found[i] = new JsonArray();
        for (JsonObject s : services()) {
            if (!str(s, "title").contains(key)) continue;
            JsonObject row = pick(s, "id", "logo=thumb", "title", "number=sales");
            row.addProperty("type", "2");
            row.addProperty("merchname", merchName(str(s, "merch_id")));
            JsonObject m = b.find("accounts", "id", str(s, "merch_id"));
            row.addProperty("distance", m == null ? "" : distance(m, "", ""));
            found[1].add(row);
        }
        for (JsonObject g : b.rows("goods"))
            if ("1".equals(str(g, "status")) && str(g, "title").contains(key))
                found[2].add(pick(g, "id", "type", "logo=thumb", "title", "price", "sales"));
        for (JsonObject m : hospitalsIn(""))
            if (str(m, "merchname").contains(key) || str(m, "cate").contains(key)) found[3].add(hospitalRow(m, "title"));
        for (JsonObject d : b.rows("doctors")) {
            if (!str(d, "name").contains(key) && !arr(d, "field").toString().contains(key)) continue;
            JsonObject row = pick(d, "id", "logo=avatar", "title=name", "titles=positional_titles", "number");
            row.addProperty("merchname", merchName(str(d, "merch_id")));
            found[4].add(row);
        }
        for (JsonObject c : publicCases()) {
            if (!str(c, "title").contains(key) && !str(c, "content").contains(key)) continue;
            JsonObject row = pick(c, "id", "logo=thumb", "headimgurl", "title", "nickname", "number");
            row.addProperty("likes", contains(arr(c, "lovers"), uid) ? "1" : "0");
            found[5].add(row);
        }
        if (!"0".equals(type)) {
            int t = Integer.parseInt(type);
            if (t < 1 || t > 5) throw new Fail("6008", "搜索类型错误");
            return ok("获取成功", listData(page(found[t], r)));
        }
        JsonObject data = new JsonObject();
        for (int i = 1; i <= 5; i++) {
            JsonObject part = new JsonObject();
            JsonArray two = new JsonArray();
            for (int j = 0; j < Math.min(2, found[i].size()); j++) two.add(found[i].get(j));
            part.add("data", two);
            part.addProperty("count", String.valueOf(found[i].size()));
            data.add("list" + i, part);
        }
        return ok("获取成功", data);
    }

    // ---- hospitals ----

    /** Index.merch_list: city, cate, sort ("distance asc", "number desc", "comment desc", "visit desc"), page. */
    JsonObject hospitals(Req r) throws Fail {
        b.session(r, "user_id");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : hospitalsIn(r.get("city")))
            if (r.get("cate").isEmpty() || r.get("cate").equals(str(m, "cateid"))) found.add(m);
        final String sort = r.get("sort");
        if (!sort.isEmpty()) {
            Collections.sort(found, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject x, JsonObject y) {
                    return Double.compare(sortKey(x, sort), sortKey(y, sort));
                }
            });
        }
        return hospitalPage(found, r);
    }

    /** Index.search: keyword, page -> the hospitals whose name or category holds it. */
    JsonObject searchHospitals(Req r) throws Fail {
        b.session(r, "user_id");
        String key = r.need("keyword", "关键词");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : hospitalsIn(""))
            if (str(m, "merchname").contains(key) || str(m, "cate").contains(key)) found.add(m);
        return hospitalPage(found, r);
    }

    JsonObject hospitalPage(List<JsonObject> found, Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject m : page(found, r)) list.add(hospitalRow(m, "companyName"));
        return ok("获取成功", listData(list));
    }

    /** A hospital in a list: its name under nameKey, and its bookings (number), cases (num) and followers. */
    JsonObject hospitalRow(JsonObject m, String nameKey) {
        JsonObject row = pick(m, "id", "logo", nameKey + "=merchname", "salecate", "address");
        row.addProperty("number", String.valueOf(count("orders", "merch_id", str(m, "id"))));
        row.addProperty("num", String.valueOf(count("cases", "merch_id", str(m, "id"))));
        row.addProperty("attention_count", String.valueOf(followers("2", str(m, "id"))));
        return row;
    }

    /** Sorting: the nearest first, then the most bookings, comments or visits first. */
    double sortKey(JsonObject m, String sort) {
        String id = str(m, "id");
        if (sort.startsWith("distance")) return km(m, 0, 0);
        if (sort.startsWith("number")) return -count("orders", "merch_id", id);
        if (sort.startsWith("comment")) return -count("comments", "merch_id", id);
        return -number(str(m, "visits"));
    }

    /** Common.get_region -> CityBean (data: provinces with their cities). */
    JsonObject regions(Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject p : b.rows("regions")) list.add(p.deepCopy());
        return ok("获取成功", list);
    }

    /** Hospital.index: id -> HospitalDetailsBean (the hospital, its services on the shelf, the user's follow). */
    JsonObject hospital(Req r) throws Fail {
        String uid = str(b.session(r, "user_id"), "id");
        JsonObject m = hospitalById(r.need("id", "医院id"));
        JsonObject data = pick(m, "id", "merchid=id", "userid=id", "logo", "address", "salecate", "storename=merchname",
                "lat", "lng", "tel");
        data.addProperty("number", String.valueOf(count("cases", "merch_id", str(m, "id"))));
        data.addProperty("attention_count", String.valueOf(followers("2", str(m, "id"))));
        data.addProperty("isattention", follows(uid, "2", str(m, "id")) ? "1" : "0");
        data.add("desc", arr(m, "desc"));
        JsonArray recommand = new JsonArray();
        for (JsonObject s : services()) {
            if (!str(m, "id").equals(str(s, "merch_id"))) continue;
            JsonObject row = pick(s, "id", "merchid=merch_id", "thumb", "title", "sales", "presellprice");
            row.addProperty("type", "2");
            row.addProperty("isFavorite", favorited(uid, "2", str(s, "id")) ? "1" : "0");
            recommand.add(row);
        }
        data.add("recommand", recommand);
        return ok("获取成功", data);
    }

    /** Hospital.visit: merchid -> one more visit on the hospital (sorted by in Index.merch_list). */
    JsonObject visit(Req r) throws Fail {
        b.session(r, "user_id");
        JsonObject m = hospitalById(r.need("merchid", "医院id"));
        m.addProperty("visits", String.valueOf((int) number(str(m, "visits")) + 1));
        return ok("访问已记录", null);
    }

    JsonObject hospitalById(String id) throws Fail {
        JsonObject m = b.find("accounts", "id", id);
        if (m == null || !isHospital(m)) throw new Fail("6009", "医院不存在");
        return m;
    }

    // ---- services and reviews ----

    /**
     * Hospital.detail: id of a service, type, isSeckill (1 seckill, 2 the 9.9 purchase), isFuture -> MedicalBeautyBean.
     * price is the 9.9 price, seckillprice the seckill price, notice whether the user asked to be reminded.
     */
    JsonObject service(Req r) throws Fail {
        String uid = str(b.session(r, "user_id"), "id");
        JsonObject s = serviceById(r.need("id", "服务id"));
        JsonObject m = b.find("accounts", "id", str(s, "merch_id"));
        if (m == null) m = new JsonObject();
        JsonObject data = pick(s, "id", "title", "presellprice", "productprice=marketprice", "sales",
                "merchid=merch_id", "userid=merch_id");
        data.addProperty("isSeckill", r.get("isSeckill").isEmpty() ? "0" : r.get("isSeckill"));
        JsonArray thumbs = new JsonArray();
        if (!str(s, "thumb").isEmpty()) thumbs.add(str(s, "thumb"));
        thumbs.addAll(arr(s, "photos"));
        data.add("thumbs", thumbs);
        JsonObject p = purchaseOf(str(s, "id"));
        data.addProperty("price", p == null ? str(s, "presellprice") : str(p, "price"));
        JsonObject sg = dealOf(str(s, "id"));
        data.addProperty("seckillprice", sg == null ? str(s, "presellprice") : str(sg, "price"));
        data.addProperty("notice", b.find("seckill_notices", "key", uid + ":" + str(s, "id")) != null ? "1" : "0");
        for (Map.Entry<String, JsonElement> f : pick(m, "companyName=merchname", "salecate", "address", "logo", "tel").entrySet())
            data.add(f.getKey(), f.getValue());
        data.addProperty("isfavorite", favorited(uid, "2", str(s, "id")) ? "1" : "0");
        List<JsonObject> reviews = reviewsOf("2", str(s, "id"));
        data.addProperty("count", String.valueOf(reviews.size()));
        JsonArray comment = new JsonArray();
        for (JsonObject c : reviews.subList(0, Math.min(2, reviews.size()))) {
            JsonObject row = pick(c, "headimgurl", "nickname", "createtime", "content");
            row.add("images", arr(c, "images"));
            comment.add(row);
        }
        data.add("comment", comment);
        if (str(s, "detail_url").isEmpty())
            s.addProperty("detail_url", MerchantHomeEndpoints.webPage(b, str(s, "title"), str(s, "infor"), arr(s, "photos")));
        data.addProperty("detail_url", str(s, "detail_url"));
        data.addProperty("share_url", b.host() + "/share/serve/" + str(s, "id"));
        return ok("获取成功", data);
    }

    /** Hospital.more_comment: type (2 a service, else goods), id, page -> YCommentListBean (the user's likes). */
    JsonObject comments(Req r) throws Fail {
        String uid = str(b.session(r, "user_id"), "id");
        List<JsonObject> reviews = reviewsOf(r.get("type"), r.need("id", "id"));
        JsonArray list = new JsonArray();
        for (JsonObject c : page(reviews, r)) {
            JsonObject row = pick(c, "id", "headimgurl", "nickname", "createtime", "content", "num");
            JsonArray replies = arr(c, "replies");
            row.addProperty("isreply", replies.size() > 0 ? "1" : "0");
            row.addProperty("number", String.valueOf(replies.size()));
            String reply = "";
            if (replies.size() > 0) {
                JsonObject last = replies.get(replies.size() - 1).isJsonObject()
                        ? replies.get(replies.size() - 1).getAsJsonObject() : null;
                reply = last == null ? replies.get(replies.size() - 1).getAsString() : str(last, "content");
            }
            row.addProperty("reply_content", reply);
            JsonObject m = b.find("accounts", "id", str(c, "merch_id"));
            row.addProperty("reply_headimgurl", m == null ? "" : str(m, "logo"));
            row.addProperty("islike", contains(arr(c, "likers"), uid) ? "1" : "0");
            row.add("images", arr(c, "images"));
            list.add(row);
        }
        return ok("获取成功", listData(list));
    }

    /** Me.like: id of a review: likes it, or takes the like back -> ZanBean (islike, count). */
    JsonObject like(Req r) throws Fail {
        String uid = str(b.session(r, "user_id"), "id");
        JsonObject c = b.find("comments", "id", r.need("id", "评价id"));
        if (c == null) throw new Fail("6009", "评价不存在");
        JsonArray likers = arr(c, "likers");
        boolean liked = contains(likers, uid);
        if (liked) likers.remove(new JsonPrimitive(uid));
        else likers.add(uid);
        c.add("likers", likers);
        c.addProperty("num", String.valueOf(Math.max(0, (int) number(str(c, "num")) + (liked ? -1 : 1))));
        JsonObject data = new JsonObject();
        data.addProperty("islike", liked ? "0" : "1");
        data.addProperty("count", str(c, "num"));
        return ok(liked ? "已取消点赞" : "点赞成功", data);
    }

    /** Index.ajax_favorite: id, type (1/3 goods, 2 a service), merchid, favorite (0 add, 1 remove). */
    JsonObject favorite(Req r) throws Fail {
        String uid = str(b.session(r, "user_id"), "id");
        String id = r.need("id", "id"), type = r.need("type", "类型");
        JsonObject item = "2".equals(type) ? b.find("services", "id", id) : b.find("goods", "id", id);
        if (item == null) throw new Fail("6009", "收藏的内容不存在");
        JsonObject mine = null;
        for (JsonObject f : b.rows("favorites"))
            if (uid.equals(str(f, "user_id")) && type.equals(str(f, "type")) && id.equals(str(f, "goodsid"))) mine = f;
        if ("1".equals(r.get("favorite"))) {
            if (mine != null) b.rows("favorites").remove(mine);
            return ok("已取消收藏", null);
        }
        if (mine == null) {
            mine = new JsonObject();
            mine.addProperty("user_id", uid);
            mine.addProperty("goodsid", id);
            mine.addProperty("type", type);
            mine.addProperty("merchid", str(item, "merch_id"));
            b.insert("favorites", mine);
        }
        return ok("收藏成功", null);
    }

    JsonObject serviceById(String id) throws Fail {
        JsonObject s = b.find("services", "id", id);
        if (s == null || !"1".equals(str(s, "status"))) throw new Fail("6009", "服务不存在或已下架");
        return s;
    }

    // ---- doctors ----

    /** Doctor.index: positional (title id), city, page -> DoctorListBean. */
    JsonObject doctors(Req r) throws Fail {
        b.session(r, "user_id");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject d : b.rows("doctors")) {
            JsonObject m = b.find("accounts", "id", str(d, "merch_id"));
            if (m == null || !isHospital(m)) continue;
            if (!r.get("positional").isEmpty() && !r.get("positional").equals(str(d, "positional"))) continue;
            if (!r.get("city").isEmpty() && !r.get("city").equals(str(m, "city"))) continue;
            found.add(d);
        }
        JsonArray list = new JsonArray();
        for (JsonObject d : page(found, r)) {
            JsonObject row = pick(d, "id", "avatar", "name", "titles=positional_titles", "number");
            row.add("field", arr(d, "field"));
            row.addProperty("companyName", merchName(str(d, "merch_id")));
            list.add(row);
        }
        return ok("获取成功", listData(list));
    }

    /** Doctor.detail: id, page -> DoctorDetailsBean (profile, fans, the user's follow, cases, certificates, album). */
    JsonObject doctor(Req r) throws Fail {
        String uid = str(b.session(r, "user_id"), "id");
        JsonObject d = b.find("doctors", "id", r.need("id", "医生id"));
        if (d == null) throw new Fail("6009", "医生不存在");
        JsonObject data = pick(d, "avatar", "name", "depart", "userid", "experience");
        for (String k : new String[]{"description", "carts", "photos"}) data.add(k, arr(d, k));
        data.addProperty("fans", String.valueOf(followers("3", str(d, "id"))));
        data.addProperty("isWatch", follows(uid, "3", str(d, "id")) ? "1" : "0");
        JsonArray cases = new JsonArray();
        for (JsonObject c : publicCases())
            if (("," + str(c, "docid") + ",").contains("," + str(d, "id") + ","))
                cases.add(pick(c, "id", "thumb", "headimgurl", "title", "nickname", "number"));
        data.add("caselist", cases);
        return ok("获取成功", data);
    }

    // ---- promotions ----

    /** Purchase.index: type (2 services, 1 goods), longitude, latitude, page, num -> NineBuyBean. */
    JsonObject nineBuy(Req r) throws Fail {
        b.session(r, "user_id");
        JsonArray list = new JsonArray();
        for (JsonObject p : b.rows("purchases")) {
            JsonObject s = onShelf(r.get("type"), str(p, "goodsid"));
            if (!"1".equals(str(p, "status")) || s == null) continue;
            list.add(saleRow(s, p, r.get("latitude"), r.get("longitude")));
        }
        return ok("获取成功", listData(page(list, r)));
    }

    /** A service (or goods) on sale: its id as goodsid, the sale price and how much of the stock is sold (percent). */
    JsonObject saleRow(JsonObject s, JsonObject sale, String lat, String lng) {
        JsonObject row = pick(s, "goodsid=id", "thumb", "title", "marketprice");
        row.addProperty("type", s.has("type") ? str(s, "type") : "2");
        row.addProperty("price", str(sale, "price"));
        row.addProperty("sales", str(sale, "sales").isEmpty() ? "0" : str(sale, "sales"));
        double stock = number(str(sale, "total"));
        row.addProperty("percent", String.valueOf(stock <= 0 ? 0 : (int) (100 * number(str(row, "sales")) / stock)));
        JsonObject m = b.find("accounts", "id", str(s, "merch_id"));
        row.addProperty("merchname", m == null ? "" : str(m, "merchname"));
        row.addProperty("distance", m == null ? "" : distance(m, lat, lng));
        return row;
    }

    /** Seckill.recommend: type (2 services, 1 goods) -> TTTuijBean: the running deals, then the coming ones, mixed. */
    JsonObject seckillPicks(Req r) throws Fail {
        b.session(r, "user_id");
        String type = r.get("type");
        JsonArray list = new JsonArray();
        List<JsonObject> deals = goodsOf(sessions(true), type);
        deals.addAll(goodsOf(sessions(false), type));
        Collections.shuffle(deals);
        for (JsonObject sg : deals)
            list.add(saleRow(onShelf(type, str(sg, "goodsid")), sg, r.get("latitude"), r.get("longitude")));
        return ok("获取成功", listData(list));
    }

    /**
     * Seckill.index: type (2 services, 1 goods), temptime (1 the running session, 2 the next one: every slot that
     * starts then, 3 all coming ones), lat, lng, page -> TTSpikeBean: time (the end of the running session or the
     * start of the next, in epoch seconds; with none, the end of this hour), timeTitle ("HH:00 ..."), the countdown
     * hour/minite/second, and the list.
     */
    JsonObject seckill(Req r) throws Fail {
        String uid = str(b.session(r, "user_id"), "id");
        boolean running = "1".equals(r.get("temptime"));
        List<long[]> slots = sessions(running);
        if (!running && !"3".equals(r.get("temptime")) && !slots.isEmpty()) {
            final long next = slots.get(0)[0];
            slots.removeIf(slot -> slot[0] != next);
        }
        long now = System.currentTimeMillis() / 1000;
        // with no session, the hour running now: the app reloads when its countdown ends
        long at = slots.isEmpty() ? (now / 3600 + 1) * 3600 : running ? slots.get(0)[0] + 3600 : slots.get(0)[0];
        long left = at - now;
        JsonObject data = new JsonObject();
        data.addProperty("time", String.valueOf(at));
        data.addProperty("timeTitle", slots.isEmpty() ? "暂无场次"
                : String.format(Locale.US, "%02d:00 %s", slots.get(0)[1], running ? "抢购中" : "即将开抢"));
        data.addProperty("hour", String.format(Locale.US, "%02d", left / 3600));
        data.addProperty("minite", String.format(Locale.US, "%02d", left / 60 % 60));
        data.addProperty("second", String.format(Locale.US, "%02d", left % 60));
        JsonArray list = new JsonArray();
        for (JsonObject sg : goodsOf(slots, r.get("type"))) {
            JsonObject s = onShelf(r.get("type"), str(sg, "goodsid"));
            JsonObject row = saleRow(s, sg, r.get("lat"), r.get("lng"));
            JsonObject out = pick(row, "id=goodsid", "type", "thumb", "marketprice", "title", "storename=merchname",
                    "distance", "price", "sales", "percent");
            boolean reminded = b.find("seckill_notices", "key", uid + ":" + str(s, "id")) != null;
            out.addProperty("buttonTxt", running ? "马上抢" : reminded ? "取消提醒" : "提醒我");
            list.add(out);
        }
        data.add("list", list);
        return ok("获取成功", data);
    }

    /** Seckill.notice: id of a service or goods, time1 (its session's start), delete (0 remind me, 1 cancel). */
    JsonObject remind(Req r) throws Fail {
        String uid = str(b.session(r, "user_id"), "id");
        JsonObject s = onShelf("1", r.get("id"));
        if (s == null) s = serviceById(r.need("id", "服务id"));
        JsonObject mine = b.find("seckill_notices", "key", uid + ":" + str(s, "id"));
        if ("1".equals(r.get("delete"))) {
            if (mine != null) b.rows("seckill_notices").remove(mine);
            return ok("已取消提醒", null);
        }
        if (mine == null) {
            mine = new JsonObject();
            mine.addProperty("key", uid + ":" + str(s, "id"));
            mine.addProperty("user_id", uid);
            mine.addProperty("goodsid", str(s, "id"));
            mine.addProperty("time1", r.get("time1"));
            b.insert("seckill_notices", mine);
        }
        return ok("设置成功, 开抢前将提醒您", null);
    }

    /**
     * The seckill sessions, as {start in epoch seconds, hour, time_id}: an enabled topic (seckills) runs on the days of
     * its calendar, one hour from each of its seckill_times. Running: the sessions of the current hour; otherwise
     * the coming ones, the soonest first.
     */
    List<long[]> sessions(boolean running) {
        long now = System.currentTimeMillis() / 1000;
        List<long[]> out = new ArrayList<>();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        for (JsonObject t : b.rows("seckill_times")) {
            JsonObject topic = b.find("seckills", "id", str(t, "seckill_id"));
            if (topic == null || !"1".equals(str(topic, "enabled"))) continue;
            for (int i = 0; i < arr(topic, "calendar").size(); i++) {
                Date date;
                try {
                    date = day.parse(arr(topic, "calendar").get(i).getAsString());
                } catch (java.text.ParseException e) {
                    continue;
                }
                long start = date.getTime() / 1000 + (long) number(str(t, "time")) * 3600;
                if (running ? start <= now && now < start + 3600 : start > now)
                    out.add(new long[]{start, (long) number(str(t, "time")), (long) number(str(t, "id"))});
            }
        }
        Collections.sort(out, new Comparator<long[]>() {
            @Override
            public int compare(long[] x, long[] y) {
                return Long.compare(x[0], y[0]);
            }
        });
        return out;
    }

    /** The service's seckill deal: of the running session, else of the next one with it, else any. */
    JsonObject dealOf(String serviceId) {
        List<JsonObject> deals = goodsOf(sessions(true), "2");
        deals.addAll(goodsOf(sessions(false), "2"));
        deals.addAll(b.rows("seckill_goods"));
        for (JsonObject sg : deals) if (serviceId.equals(str(sg, "goodsid"))) return sg;
        return null;
    }

    /** The deals (seckill_goods) of these sessions whose service (type 2) or goods (type 1) is on sale, each once. */
    List<JsonObject> goodsOf(List<long[]> slots, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (long[] slot : slots)
            for (JsonObject sg : b.rows("seckill_goods")) {
                boolean onSale = onShelf(type, str(sg, "goodsid")) != null;
                if (number(str(sg, "time_id")) == slot[2] && onSale && !out.contains(sg)) out.add(sg);
            }
        return out;
    }

    /** A service (type 2) or goods (type 1) on the shelf by id, else null (ids of the two never meet). */
    JsonObject onShelf(String type, String id) {
        JsonObject o = "2".equals(type) ? b.find("services", "id", id)
                : "1".equals(type) ? b.find("goods", "id", id) : null;
        return o != null && "1".equals(str(o, "status")) ? o : null;
    }

    /** User.get_vip -> YVipListBean: the prices of the memberships (each under its key). */
    JsonObject vipPrices(Req r) throws Fail {
        b.session(r, "user_id");
        JsonObject data = new JsonObject();
        for (JsonObject m : b.rows("memberships")) data.addProperty(str(m, "key"), str(m, "price"));
        return ok("获取成功", data);
    }

    /**
     * Pay.getOrder: vip (a membership: 1 member, 2 VIP, 3 city partner), money (its price) -> an unpaid order
     * (YVipOrderBean). Once paid, the account has that level (UserMallEndpoints.payBalance).
     */
    JsonObject vipOrder(Req r) throws Fail {
        JsonObject user = b.session(r, "user_id");
        JsonObject m = b.find("memberships", "id", r.need("vip", "会员类型"));
        if (m == null) throw new Fail("6008", "会员类型错误");
        if (number(r.need("money", "金额")) != number(str(m, "price"))) throw new Fail("6008", "金额错误");
        JsonObject o = new JsonObject();
        o.addProperty("user_id", str(user, "id"));
        o.addProperty("type", "vip");
        o.addProperty("vip", str(m, "id"));
        o.addProperty("title", str(m, "name"));
        o.addProperty("price", str(m, "price"));
        o.addProperty("total", "1");
        o.addProperty("status", "0");
        o.addProperty("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date()));
        b.insert("orders", o);
        o.addProperty("ordersn", new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + str(o, "id"));
        return ok("订单已生成", pick(o, "ordersn"));
    }

    // ---- helpers ----

    static boolean isHospital(JsonObject a) {
        return "2".equals(str(a, "type")) && "2".equals(str(a, "status"));
    }

    /** Approved merchants, of one city when it is given. */
    List<JsonObject> hospitalsIn(String city) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : b.rows("accounts"))
            if (isHospital(a) && (city == null || city.isEmpty() || city.equals(str(a, "city")))) out.add(a);
        return out;
    }

    List<JsonObject> services() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : b.rows("services")) if ("1".equals(str(s, "status"))) out.add(s);
        return out;
    }

    /** Doctors of approved merchants, those of the city (when one is given) first, then those with the most cases. */
    List<JsonObject> topDoctors(int n, final String city) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : b.rows("doctors")) {
            JsonObject m = b.find("accounts", "id", str(d, "merch_id"));
            if (m != null && isHospital(m)) out.add(d);
        }
        Collections.sort(out, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject x, JsonObject y) {
                int local = Boolean.compare(inCity(y, city), inCity(x, city));
                return local != 0 ? local : Double.compare(number(str(y, "number")), number(str(x, "number")));
            }
        });
        return out.subList(0, Math.min(n, out.size()));
    }

    boolean inCity(JsonObject doctor, String city) {
        JsonObject m = b.find("accounts", "id", str(doctor, "merch_id"));
        return !city.isEmpty() && m != null && city.equals(str(m, "city"));
    }

    /** Cases that are published (not a draft) and not private. */
    List<JsonObject> publicCases() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : b.rows("cases"))
            if (!"1".equals(str(c, "original")) && !"1".equals(str(c, "isprivate"))) out.add(c);
        return out;
    }

    /** Reviews of a service (type 2: comments with its serve_id) or of goods (comments with its goodsid). */
    List<JsonObject> reviewsOf(String type, String id) {
        List<JsonObject> out = new ArrayList<>();
        String key = "2".equals(type) ? "serve_id" : "goodsid";
        for (JsonObject c : b.rows("comments")) if (id.equals(str(c, key))) out.add(c);
        return out;
    }

    JsonObject purchaseOf(String serviceId) {
        for (JsonObject p : b.rows("purchases"))
            if (serviceId.equals(str(p, "goodsid")) && "1".equals(str(p, "status"))) return p;
        return null;
    }

    String merchName(String id) {
        JsonObject m = b.find("accounts", "id", id);
        return m == null ? "" : str(m, "merchname");
    }

    boolean favorited(String uid, String type, String id) {
        for (JsonObject f : b.rows("favorites"))
            if (uid.equals(str(f, "user_id")) && type.equals(str(f, "type")) && id.equals(str(f, "goodsid"))) return true;
        return false;
    }

    boolean follows(String uid, String type, String id) {
        for (JsonObject a : b.rows("attentions"))
            if (uid.equals(str(a, "user_id")) && type.equals(str(a, "type")) && id.equals(str(a, "attention_id")))
                return true;
        return false;
    }

    int followers(String type, String id) {
        int n = 0;
        for (JsonObject a : b.rows("attentions"))
            if (type.equals(str(a, "type")) && id.equals(str(a, "attention_id"))) n++;
        return n;
    }

    int count(String coll, String field, String value) {
        int n = 0;
        for (JsonObject o : b.rows(coll)) if (value.equals(str(o, field))) n++;
        return n;
    }

    /** The distance to a merchant ("1.2km"), or "" when there is no location fix. */
    static String distance(JsonObject m, String lat, String lng) {
        double la = number(lat), ln = number(lng);
        if (la == 0 && ln == 0 || str(m, "lat").isEmpty()) return "";
        return String.format(Locale.US, "%.1fkm", km(m, la, ln));
    }

    static double km(JsonObject m, double lat, double lng) {
        double dLat = Math.toRadians(number(str(m, "lat")) - lat), dLng = Math.toRadians(number(str(m, "lng")) - lng);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat))
                * Math.cos(Math.toRadians(number(str(m, "lat")))) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    static double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String day(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(d);
    }

    static JsonArray arr(JsonObject row, String k) {
        return row.has(k) && row.get(k).isJsonArray() ? row.get(k).getAsJsonArray().deepCopy() : new JsonArray();
    }

    static boolean contains(JsonArray a, String v) {
        for (int i = 0; i < a.size(); i++) if (v.equals(a.get(i).getAsString())) return true;
        return false;
    }

    static <T> List<T> page(List<T> rows, Req r) {
        int page = Math.max(1, (int) number(r.get("page")));
        int from = Math.min(rows.size(), (page - 1) * PAGE);
        return rows.subList(from, Math.min(rows.size(), from + PAGE));
    }

    static List<JsonElement> page(JsonArray rows, Req r) {
        List<JsonElement> all = new ArrayList<>();
        for (JsonElement e : rows) all.add(e);
        return page(all, r);
    }

    static JsonObject listData(JsonArray list) {
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    static JsonObject listData(List<JsonElement> list) {
        JsonArray a = new JsonArray();
        for (JsonElement e : list) a.add(e);
        return listData(a);
    }
}
