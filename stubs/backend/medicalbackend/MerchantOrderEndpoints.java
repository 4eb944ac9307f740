package medicalbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static medicalbackend.MedicalBackend.CENTER;
import static medicalbackend.MedicalBackend.USER;
import static medicalbackend.MedicalBackend.Fail;
import static medicalbackend.MedicalBackend.Req;
import static medicalbackend.MedicalBackend.Upload;
import static medicalbackend.MedicalBackend.ok;
import static medicalbackend.MedicalBackend.page;
import static medicalbackend.MedicalBackend.pick;
import static medicalbackend.MedicalBackend.str;

/**
 * The backend stand-in's endpoints for merchant orders, doctors, chat and Q&A (JOBS.md part L, areas D, E and F).
 * Collections: "orders" (the medical ones: user_id, merch_id, serve_id; status "1" 待处理, "2" 处理完成, "4" 退款;
 * the goods orders in the same collection are the user side's), "doctors" (merch_id, the IM
 * user "userid"), "positionals" (doctor titles) and "attentions" (user_id follows attention_id of a type; 3 = doctor).
 * The Q&A, consultation and door-to-door screens are placeholders in the app and call nothing.
 */
final class MerchantOrderEndpoints {
    private final MedicalBackend b;

    private MerchantOrderEndpoints(MedicalBackend b) {
        this.b = b;
    }

    static void register(MedicalBackend b) {
        MerchantOrderEndpoints e = new MerchantOrderEndpoints(b);
        b.on(CENTER, "Order.index", e::orders);
        b.on(CENTER, "Order.detail", e::order);
        b.on(CENTER, "Order.set_rest", e::setRest);
        b.on(CENTER, "Order.set_verify", e::setVerify);
        b.on(CENTER, "Common.upload", e::upload);
        b.on(CENTER, "Common.get_positional", e::positionals);
        b.on(CENTER, "Doctor.index", e::doctors);
        b.on(CENTER, "Doctor.entry_doctor", e::doctorForm);
        b.on(CENTER, "Doctor.add_doctor", e::saveDoctor);
        b.on(CENTER, "Doctor.detail", e::doctorDetail);
        b.on(CENTER, "Doctor.del_doctor", e::deleteDoctor);
        b.on(USER, "Doctor.detail2", e::doctorProfile);
        b.on(USER, "User.attention", e::follow);
        b.on(CENTER, "Common.get_infor", e::imUser);
        b.on(CENTER, "Merch.get_account", e::chatAccounts);
        b.on(CENTER, "Merch.get_token", e::chatToken);
    }

    // ---- orders ----

    static String statusText(String status) {
        switch (status) {
            case "0": return "待付款";
            case "1": return "待处理";
            case "2": return "处理完成";
            case "3": return "待评价";
            case "4": return "退款单";
            case "6": return "已完成";
            case "-1": return "已取消";
            default: return status;
        }
    }

    /** Order.index: merch_id, session, page, status (1/2/4, none = all), keyword (title or order number). */
    JsonObject orders(Req r) throws Fail {
        String merch = str(b.session(r, "merch_id"), "id");
        String status = r.get("status"), keyword = r.get("keyword");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : b.rows("orders")) {
            if (!medical(o) || !merch.equals(str(o, "merch_id"))) continue;
            if (!status.isEmpty() && !status.equals(str(o, "status"))) continue;
            if (keyword.isEmpty() || str(o, "title").contains(keyword) || str(o, "orderno").contains(keyword))
                found.add(o);
        }
        JsonArray list = new JsonArray();
        for (JsonObject o : page(found, r)) {
            JsonObject row = pick(o, "id", "title", "remaining", "price", "presellnumber", "thumb");
            row.addProperty("status", statusText(str(o, "status")));
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok("获取成功", data);
    }

    /** Order.detail: merch_id, session, id -> SOrderDetailsBean. */
    JsonObject order(Req r) throws Fail {
        JsonObject merchant = b.session(r, "merch_id");
        JsonObject o = ownOrder(merchant, r);
        JsonObject data = pick(o, "thumb", "title", "remaining", "presellprice", "presellnumber");
        data.addProperty("status", statusText(str(o, "status")));
        JsonObject buyer = b.find("accounts", "id", str(o, "user_id"));
        JsonObject address = pick(o, "people", "mobile");
        if (buyer != null && str(o, "people").isEmpty()) address = pick(buyer, "people=nickname", "mobile");
        data.add("address_info", address);
        JsonObject info = pick(o, "price", "total", "createtime", "orderno");
        info.addProperty("phone", str(merchant, "tel"));
        data.add("order_infor", info);
        return ok("获取成功", data);
    }

    /** Order.set_rest: id, rest (the amount still due) of a pending order. */
    JsonObject setRest(Req r) throws Fail {
        JsonObject o = pendingOrder(r);
        double rest;
        try {
            rest = Double.parseDouble(r.need("rest", "金额"));
        } catch (NumberFormatException e) {
            throw new Fail("6008", "金额格式错误");
        }
        if (rest <= 0) throw new Fail("6008", "金额必须大于0");
        if (rest > Double.parseDouble(str(o, "total"))) throw new Fail("6008", "余额不能大于订单总额");
        o.addProperty("remaining", String.format("%.2f", rest));
        return ok("设置成功", null);
    }

    /** Order.set_verify: id, paytype (1 Alipay, 2 WeChat, 3 cash), image_url (receipt): the order is paid off. */
    JsonObject setVerify(Req r) throws Fail {
        JsonObject o = pendingOrder(r);
        String paytype = r.need("paytype", "支付方式");
        if (!paytype.matches("[123]")) throw new Fail("6008", "支付方式错误");
        o.addProperty("image_url", r.need("image_url", "收款凭证"));
        o.addProperty("paytype", paytype);
        o.addProperty("remaining", "0.00");
        o.addProperty("status", "2");
        return ok("核销成功", null);
    }

    JsonObject ownOrder(JsonObject merchant, Req r) throws Fail {
        JsonObject o = b.find("orders", "id", r.need("id", "订单id"));
        if (o == null || !medical(o) || !str(merchant, "id").equals(str(o, "merch_id")))
            throw new Fail("6009", "订单不存在");
        return o;
    }

    /** A medical (医美) order, the kind this screen lists: type "2" or an order of a service; not a goods order. */
    static boolean medical(JsonObject o) {
        return "2".equals(str(o, "type")) || o.has("serve_id");
    }

    JsonObject pendingOrder(Req r) throws Fail {
        JsonObject o = ownOrder(b.session(r, "merch_id"), r);
        if (!"1".equals(str(o, "status"))) throw new Fail("6010", "订单不是待处理状态");
        return o;
    }

    /** Common.upload: the files images[] (type says what for) -> UpBean (data: their URLs). */
    JsonObject upload(Req r) {
        JsonArray urls = new JsonArray();
        List<Upload> files = r.files.get("images[]");
        if (files != null) for (Upload u : files) urls.add(b.store(u));
        return ok("上传成功", urls);
    }

    // ---- doctors ----

    /** Common.get_positional -> ZhiChengBean (data: [{id, titles}]). */
    JsonObject positionals(Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject p : b.rows("positionals")) list.add(pick(p, "id", "titles"));
        return ok("获取成功", list);
    }

    /** Doctor.index: merch_id, session, page -> DoctorListBean. */
    JsonObject doctors(Req r) throws Fail {
        JsonObject merchant = b.session(r, "merch_id");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject d : b.rows("doctors")) if (str(merchant, "id").equals(str(d, "merch_id"))) mine.add(d);
        JsonArray list = new JsonArray();
        for (JsonObject d : page(mine, r)) {
            JsonObject row = pick(d, "id", "avatar", "name", "titles=positional_titles", "number");
            row.addProperty("companyName", str(merchant, "merchname"));
            row.add("field", arr(d, "field"));
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok("获取成功", data);
    }

    /** Doctor.entry_doctor: id -> DoctorBean (the edit form). */
    JsonObject doctorForm(Req r) throws Fail {
        JsonObject d = ownDoctor(r);
        JsonObject data = pick(d, "positional", "avatar", "name", "positional_titles", "experience");
        for (String k : new String[]{"photos", "carts", "description", "field"}) data.add(k, arr(d, k));
        // the form's three certificate slots (cardPos, cardNag, certificate), "" where none was given
        while (data.getAsJsonArray("carts").size() < 3) data.getAsJsonArray("carts").add("");
        return ok("获取成功", data);
    }

    /**
     * Doctor.add_doctor: name, offices (title id), desc1-3, field1-3, experience, photos (JSON list of URLs) and the
     * avatar and certificates cardPos, cardNag, certificate: files for a new doctor, URLs with the id of an edited one.
     */
    JsonObject saveDoctor(Req r) throws Fail {
        JsonObject merchant = b.session(r, "merch_id");
        String name = r.need("name", "姓名");
        JsonObject title = b.find("positionals", "id", r.need("offices", "职称"));
        if (title == null) throw new Fail("6008", "职称不存在");
        JsonArray desc = nonEmpty(r, "desc1", "desc2", "desc3");
        if (desc.size() == 0) throw new Fail("6007", "推荐理由不能为空");
        String experience = r.need("experience", "医生简介");
        JsonArray photos;
        try {
            photos = JsonParser.parseString(r.get("photos")).getAsJsonArray();
        } catch (RuntimeException e) {
            photos = new JsonArray();
        }
        if (photos.size() == 0) throw new Fail("6007", "相册不能为空");
        boolean edit = r.has("id");
        JsonObject d;
        JsonArray carts = new JsonArray();
        if (edit) {
            d = ownDoctor(r);
            d.addProperty("avatar", r.need("avatar", "头像"));
            for (String k : new String[]{"cardPos", "cardNag", "certificate"}) carts.add(r.get(k));
        } else {
            Upload avatar = r.file("avatar");
            if (avatar == null) throw new Fail("6007", "头像不能为空");
            d = new JsonObject();
            d.addProperty("merch_id", str(merchant, "id"));
            d.addProperty("avatar", b.store(avatar));
            for (String k : new String[]{"cardPos", "cardNag", "certificate"})
                carts.add(r.file(k) == null ? "" : b.store(r.file(k)));
            d.addProperty("depart", str(merchant, "depart_name"));
            d.addProperty("number", "0");
            b.insert("doctors", d);
            d.addProperty("userid", "d" + str(d, "id"));
        }
        d.addProperty("name", name);
        d.addProperty("positional", str(title, "id"));
        d.addProperty("positional_titles", str(title, "titles"));
        d.add("description", desc);
        d.add("field", nonEmpty(r, "field1", "field2", "field3"));
        d.addProperty("experience", experience);
        d.add("photos", photos);
        d.add("carts", carts);
        return ok(edit ? "保存成功" : "添加成功", null);
    }

    /** Doctor.detail: id, type -> the uis DoctorDetailsBean (profile; no services or comments are kept). */
    JsonObject doctorDetail(Req r) throws Fail {
        JsonObject d = ownDoctor(r);
        JsonObject data = pick(d, "avatar", "name", "depart", "positional_titles");
        data.add("field", arr(d, "field"));
        data.add("description", arr(d, "description"));
        data.add("service", new JsonArray());
        data.add("comment", new JsonArray());
        return ok("获取成功", data);
    }

    /** Doctor.del_doctor: id; the doctor and its followers' rows go. */
    JsonObject deleteDoctor(Req r) throws Fail {
        JsonObject d = ownDoctor(r);
        b.rows("doctors").remove(d);
        List<JsonObject> follows = new ArrayList<>();
        for (JsonObject a : b.rows("attentions"))
            if ("3".equals(str(a, "type")) && str(d, "id").equals(str(a, "attention_id"))) follows.add(a);
        b.rows("attentions").removeAll(follows);
        return ok("删除成功", null);
    }

    /** Doctor.detail2 (user base URL, posted by the merchant): id -> the uiy DoctorDetailsBean with the 4 tabs. */
    JsonObject doctorProfile(Req r) throws Fail {
        JsonObject viewer = b.session(r, "merch_id");
        JsonObject d = b.find("doctors", "id", r.need("id", "医生id"));
        if (d == null) throw new Fail("6009", "医生不存在");
        JsonObject data = pick(d, "avatar", "name", "depart", "userid", "experience", "positional_titles");
        for (String k : new String[]{"description", "carts", "photos"}) data.add(k, arr(d, k));
        data.addProperty("fans", String.valueOf(follows("3", str(d, "id"), null)));
        data.addProperty("isWatch", follows("3", str(d, "id"), str(viewer, "id")) > 0 ? "1" : "0");
        JsonArray cases = new JsonArray();
        for (JsonObject c : b.rows("cases"))
            if (("," + str(c, "docid") + ",").contains("," + str(d, "id") + ","))
                cases.add(pick(c, "id", "thumb", "headimgurl", "title", "nickname", "number"));
        data.add("caselist", cases);
        return ok("获取成功", data);
    }

    /** User.attention: user_id, session, type, attention_id: follows, or unfollows when followed -> FollowBean. */
    JsonObject follow(Req r) throws Fail {
        String user = str(b.session(r, "user_id"), "id");
        String type = r.need("type", "类型"), target = r.need("attention_id", "关注对象");
        if ("3".equals(type) && b.find("doctors", "id", target) == null) throw new Fail("6009", "医生不存在");
        JsonObject mine = null;
        for (JsonObject a : b.rows("attentions"))
            if (type.equals(str(a, "type")) && target.equals(str(a, "attention_id")) && user.equals(str(a, "user_id")))
                mine = a;
        if (mine != null) {
            b.rows("attentions").remove(mine);
        } else {
            mine = new JsonObject();
            mine.addProperty("user_id", user);
            mine.addProperty("type", type);
            mine.addProperty("attention_id", target);
            b.insert("attentions", mine);
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", String.valueOf(follows(type, target, null)));
        return ok(b.rows("attentions").contains(mine) ? "关注成功" : "已取消关注", data);
    }

    /** How many follow attention_id (of this type), or only user when user is not null. */
    int follows(String type, String target, String user) {
        int n = 0;
        for (JsonObject a : b.rows("attentions"))
            if (type.equals(str(a, "type")) && target.equals(str(a, "attention_id"))
                    && (user == null || user.equals(str(a, "user_id")))) n++;
        return n;
    }

    JsonObject ownDoctor(Req r) throws Fail {
        JsonObject merchant = b.session(r, "merch_id");
        JsonObject d = b.find("doctors", "id", r.need("id", "医生id"));
        if (d == null || !str(merchant, "id").equals(str(d, "merch_id"))) throw new Fail("6009", "医生不存在");
        return d;
    }

    // ---- chat ----

    /** Common.get_infor: id (an IM user: an account id or a doctor's userid) -> CharImBean. */
    JsonObject imUser(Req r) throws Fail {
        String id = r.need("id", "用户id");
        JsonObject a = b.find("accounts", "id", id);
        JsonObject data;
        if (a != null) {
            boolean merchant = "2".equals(str(a, "type")) && !str(a, "merchname").isEmpty();
            data = pick(a, "userid=id", merchant ? "nickname=merchname" : "nickname", merchant ? "avatar=logo" : "avatar");
        } else {
            JsonObject d = b.find("doctors", "userid", id);
            if (d == null) throw new Fail("6004", "用户不存在");
            data = pick(d, "userid", "nickname=name", "avatar");
        }
        return ok("获取成功", data);
    }

    /** Merch.get_account: the IM accounts a merchant may chat as (itself and its doctors) -> AddChatBean. */
    JsonObject chatAccounts(Req r) throws Fail {
        return ok("获取成功", accounts(b.session(r, "merch_id")));
    }

    JsonArray accounts(JsonObject merchant) {
        JsonArray list = new JsonArray();
        list.add(pick(merchant, "userId=id", "username=mobile", "avatar=logo", "name=merchname"));
        for (JsonObject d : b.rows("doctors"))
            if (str(merchant, "id").equals(str(d, "merch_id")))
                list.add(pick(d, "userId=userid", "username=userid", "avatar", "name"));
        return list;
    }

    /**
     * Merch.get_token: without username the merchant's own IM token (MedicalBackend's answer); with the username of
     * one of its chat accounts (Merch.get_account), a token of that account -> IMToKenBean.
     */
    JsonObject chatToken(Req r) throws Fail {
        JsonObject merchant = b.session(r, "merch_id");
        if (r.get("username").isEmpty()) return b.token(merchant);
        for (JsonElement e : accounts(merchant)) {
            JsonObject acc = e.getAsJsonObject();
            if (r.get("username").equals(str(acc, "username"))) {
                JsonObject data = pick(acc, "user_id=userId");
                data.addProperty("token", str(acc, "userId") + ":" + UUID.randomUUID().toString().replace("-", ""));
                return ok("获取成功", data);
            }
        }
        throw new Fail("6004", "聊天账号不存在");
    }

    // ---- helpers ----


    static JsonArray arr(JsonObject row, String k) {
        return row.has(k) && row.get(k).isJsonArray() ? row.get(k).getAsJsonArray().deepCopy() : new JsonArray();
    }

    static JsonArray nonEmpty(Req r, String... keys) {
        JsonArray out = new JsonArray();
        for (String k : keys) if (!r.get(k).isEmpty()) out.add(r.get(k));
        return out;
    }
}
