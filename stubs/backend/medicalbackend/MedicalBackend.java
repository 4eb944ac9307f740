package medicalbackend;

import com.business.cn.medicalbusiness.utils.SignUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's own HTTP backend (api/Api.java: ProjectConfig.getBaseUrl() + "X.y" on the merchant side,
 * getBaseUrlUser() + "X.y" on the user side). One small mechanism: a table of endpoints ("side:Name" -> handler)
 * over generic in-memory collections (collection name -> rows), seeded from seed.json beside this class.
 * Every request is a form or multipart POST checked against SignUtils.keySign; replies are
 * {return_code, msg, data} in the shapes of the app's beans. Captchas are printed instead of sent by SMS.
 */
public class MedicalBackend {

    static final String CENTER = "center", USER = "user";
    static final Pattern PATH = Pattern.compile("/hospital/(center|user)/transmit/1\\.0\\.0/([^/]+)");
    static final long TEN_MINUTES = 10 * 60 * 1000L;

    /** One endpoint: reads the request, works on the collections, answers the whole reply (or throws Fail). */
    interface Endpoint {
        JsonObject handle(Req r) throws Fail;
    }

    /** A non-200 answer: the app toasts msg (6002 sends it back to login). */
    static class Fail extends Exception {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static class Upload {
        String filename, type;
        byte[] bytes;
    }

    /** One request: its side (center/user), endpoint name, text fields and file parts. */
    static class Req {
        String side, name;
        Map<String, String> fields = new LinkedHashMap<>();
        Map<String, List<Upload>> files = new LinkedHashMap<>();

        boolean has(String k) {
            return fields.containsKey(k);
        }

        String get(String k) {
            String v = fields.get(k);
            return v == null ? "" : v.trim();
        }

        String need(String k, String label) throws Fail {
            String v = get(k);
            if (v.isEmpty()) throw new Fail("6007", label + "不能为空");
            return v;
        }

        Upload file(String k) {
            List<Upload> l = files.get(k);
            return l == null || l.isEmpty() ? null : l.get(0);
        }
    }

    static class Captcha {
        String code;
        long until;
        int tries;
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    /** The data: collection name ("accounts", "categories", ...) -> rows. */
    final Map<String, List<JsonObject>> db = new LinkedHashMap<>();
    private final Map<String, Captcha> captchas = new HashMap<>();
    /** Phone/email -> until when a checked code lets it log in, bind or set a password. */
    private final Map<String, Long> verified = new HashMap<>();
    /** Account id -> until when Member.forget may reset its password (after Member.forget_next). */
    private final Map<String, Long> resets = new HashMap<>();
    /** Username -> first registration step (password, salt, md5_pwd) waiting for Member.register. */
    private final Map<String, JsonObject> registrations = new HashMap<>();
    private final Map<String, Upload> stored = new HashMap<>();
    /** Collection -> the highest id handed out, so a removed row's id is not given again. */
    private final Map<String, Integer> lastIds = new HashMap<>();

    private MedicalBackend(int port) throws IOException {
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                MedicalBackend.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject());
            db.put(e.getKey(), rows);
        }
        // the endpoint table
        on(USER, "User.get_captcha", this::captcha);
        on(USER, "User.verify", this::verify);
        on(USER, "User.login", this::userLogin);
        on(USER, "User.set_xpassword", this::setPassword);
        on(USER, "User.third_bind_mobile", this::bindMobile);
        on(USER, "User.get_token", r -> token(session(r, "user_id")));
        on(USER, "User.Change", r -> switchSide(session(r, "user_id"), "2", "已切换到商家端"));
        on(USER, "Member.next", this::registerFirst);
        on(USER, "Member.register", this::register);
        on(USER, "Member.login", this::memberLogin);
        on(USER, "Member.forget_next", this::forgetNext);
        on(USER, "Member.forget", this::forget);
        on(CENTER, "Merch.quit", this::quit);
        on(CENTER, "Merch.Change", r -> switchSide(session(r, "merch_id"), "1", "已切换到用户端"));
        on(CENTER, "Merch.entry_apply", this::entryApply);
        on(CENTER, "Merch.person_apply", this::personApply);
        on(CENTER, "Common.get_parent", this::categories);
        // the other jobs' endpoints: one table per area of JOBS.md
        MerchantHomeEndpoints.register(this);
        MerchantOrderEndpoints.register(this);
        MerchantAccountEndpoints.register(this);
        UserHomeEndpoints.register(this);
        UserMallEndpoints.register(this);
        UserAccountEndpoints.register(this);
        UserMoneyEndpoints.register(this);

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::exchange);
        server.start();
    }

    void on(String side, String name, Endpoint e) {
        endpoints.put(side + ":" + name, e);
    }

    public static MedicalBackend start(int port) {
        try {
            return new MedicalBackend(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not listen on port " + port, e);
        }
    }

    public String host() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The last code "sent" to this phone or email (null if none): the stand-in's SMS inbox. */
    public synchronized String lastCaptcha(String mobile) {
        Captcha c = captchas.get(mobile);
        return c == null ? null : c.code;
    }

    public static void main(String[] args) {
        MedicalBackend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(b.host());
    }

    // ---- HTTP ----

    private synchronized void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                Upload u = stored.get(path.substring("/files/".length()));
                if (u == null) send(ex, 404, "application/json; charset=utf-8", bytes(fail("404", "文件不存在")));
                else send(ex, 200, u.type, u.bytes);
                return;
            }
            Matcher m = PATH.matcher(path);
            Endpoint e = m.matches() ? endpoints.get(m.group(1) + ":" + m.group(2)) : null;
            String name = m.matches() ? m.group(2) : path;
            if (e == null) {
                System.out.println("[backend] " + path + " 404");
                send(ex, 404, "application/json; charset=utf-8", bytes(fail("404", "接口不存在: " + name)));
                return;
            }
            Req r = parse(ex);
            r.side = m.group(1);
            r.name = name;
            JsonObject reply;
            try {
                HashMap<String, Object> signed = new HashMap<String, Object>(r.fields);
                signed.remove("sign");
                if (!SignUtils.keySign(signed).equals(r.get("sign"))) throw new Fail("6001", "签名错误");
                reply = e.handle(r);
            } catch (Fail f) {
                reply = fail(f.code, f.getMessage());
            } catch (RuntimeException bug) {
                bug.printStackTrace();
                reply = fail("500", "服务器错误");
            }
            System.out.println("[backend] " + r.side + " " + name + " " + reply.get("return_code").getAsString());
            send(ex, 200, "application/json; charset=utf-8", bytes(reply));
        } finally {
            ex.close();
        }
    }

    private byte[] bytes(JsonObject o) {
        return gson.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        byte[] body = buf.toByteArray();
        if (ex.getRequestURI().getRawQuery() != null) parseForm(ex.getRequestURI().getRawQuery(), r);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (bm.find()) parseMultipart(body, bm.group(1), r);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), r);
        }
        return r;
    }

    private static void parseForm(String s, Req r) throws IOException {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            r.fields.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            int headEnd = indexOf(body, blank, start);
            int next = headEnd < 0 ? -1 : indexOf(body, delim, headEnd + 4);
            if (next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attr(head, "name"), filename = attr(head, "filename");
            if (name != null && filename == null) {
                r.fields.put(name, new String(content, StandardCharsets.UTF_8));
            } else if (name != null) {
                Upload u = new Upload();
                u.filename = filename;
                Matcher ct = Pattern.compile("(?im)^content-type:\\s*(\\S+)").matcher(head);
                u.type = ct.find() ? ct.group(1) : "application/octet-stream";
                u.bytes = content;
                if (!r.files.containsKey(name)) r.files.put(name, new ArrayList<Upload>());
                r.files.get(name).add(u);
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile(";\\s*" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] p, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) if (a[i + j] != p[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- replies and collections ----

    static JsonObject ok(String msg, JsonElement data) {
        JsonObject o = fail("200", msg);
        if (data != null) o.add("data", data);
        return o;
    }

    static JsonObject fail(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("return_code", code);
        o.addProperty("msg", msg);
        return o;
    }

    /** A reply whose data is {list: [...]}. */
    static JsonObject listData(JsonArray list) {
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok("获取成功", data);
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A new object with these keys copied from row as strings ("" where missing); "key=field" renames. */
    static JsonObject pick(JsonObject row, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            String[] kf = k.split("=");
            o.addProperty(kf[0], str(row, kf[kf.length - 1]));
        }
        return o;
    }

    List<JsonObject> rows(String coll) {
        if (!db.containsKey(coll)) db.put(coll, new ArrayList<JsonObject>());
        return db.get(coll);
    }

    JsonObject find(String coll, String field, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonObject row : rows(coll)) if (value.equals(str(row, field))) return row;
        return null;
    }

    JsonObject insert(String coll, JsonObject row) {
        int max = lastIds.containsKey(coll) ? lastIds.get(coll) : 0;
        for (JsonObject o : rows(coll)) {
            try {
                max = Math.max(max, Integer.parseInt(str(o, "id")));
            } catch (NumberFormatException ignored) {
            }
        }
        lastIds.put(coll, max + 1);
        row.addProperty("id", String.valueOf(max + 1));
        rows(coll).add(row);
        return row;
    }

    /** Page "page" (from 1) of 10 rows. */
    static List<JsonObject> page(List<JsonObject> rows, Req r) {
        int page;
        try {
            page = Math.max(1, Integer.parseInt(r.get("page")));
        } catch (NumberFormatException e) {
            page = 1;
        }
        int from = Math.min(rows.size(), (page - 1) * 10);
        return rows.subList(from, Math.min(rows.size(), from + 10));
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return hex(b);
    }

    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static String md5(String s) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- accounts, sessions and codes ----

    /** The account a phone, email or username logs in with. */
    JsonObject account(String login) {
        JsonObject a = find("accounts", "mobile", login);
        if (a == null) a = find("accounts", "email", login);
        return a != null ? a : find("accounts", "username", login);
    }

    JsonObject newAccount(String login, String type) {
        JsonObject a = new JsonObject();
        a.addProperty(login.contains("@") ? "email" : "mobile", login);
        a.addProperty("type", type);
        a.addProperty("status", "0");
        a.addProperty("mobileverify", "1");
        return insert("accounts", a);
    }

    /** The account whose id is posted under idKey, if the posted session is its current one; else 6002. */
    JsonObject session(Req r, String idKey) throws Fail {
        JsonObject a = find("accounts", "id", r.get(idKey));
        if (a == null || r.get("session").isEmpty() || !r.get("session").equals(str(a, "session")))
            throw new Fail("6002", "登录已过期,请重新登录");
        return a;
    }

    /** A role ("1" user, "2" merchant) is taken only by an account that has none yet (type "0"). */
    static void chooseRole(JsonObject a, String type) {
        if ("0".equals(str(a, "type")) && ("1".equals(type) || "2".equals(type))) a.addProperty("type", type);
    }

    /** A login: a new session (the previous one of this account ends) and the LoginBean reply. */
    JsonObject login(JsonObject a, String msg) {
        a.addProperty("session", randomHex(16));
        a.addProperty("session_time", String.valueOf(System.currentTimeMillis() / 1000));
        return ok(msg, loginData(a));
    }

    static JsonObject loginData(JsonObject a) {
        return pick(a, "user_id=id", "session", "time=session_time", "type", "status", "mobileverify", "mobile",
                "nickname", "avatar", "merchname", "logo");
    }

    void checkCode(String mobile, String code) throws Fail {
        Captcha c = captchas.get(mobile);
        if (c == null || c.until < System.currentTimeMillis()) throw new Fail("6006", "验证码已过期,请重新获取");
        if (!c.code.equals(code)) {
            if (++c.tries >= 5) captchas.remove(mobile);
            throw new Fail("6006", "验证码错误");
        }
    }

    boolean isVerified(String mobile) {
        Long until = verified.get(mobile);
        return until != null && until > System.currentTimeMillis();
    }

    static void checkPasswords(String p1, String p2) throws Fail {
        if (p1.length() < 6) throw new Fail("6008", "密码长度要大于等于6位");
        if (!p1.equals(p2)) throw new Fail("6008", "两次密码输入不一致");
    }

    // ---- endpoints ----

    /** User.get_captcha: mobile, type (1 login, 2 forgotten password, 3 bind), sms (0 = email). */
    JsonObject captcha(Req r) throws Fail {
        String mobile = r.need("mobile", "手机号");
        if ("2".equals(r.get("type")) && account(mobile) == null) throw new Fail("6004", "该账号未注册");
        Captcha c = new Captcha();
        c.code = String.format("%06d", random.nextInt(1000000));
        c.until = System.currentTimeMillis() + TEN_MINUTES;
        captchas.put(mobile, c);
        System.out.println("[SMS to " + mobile + "] code " + c.code);
        return ok("0".equals(r.get("sms")) ? "验证码已发送到邮箱" : "验证码已发送", null);
    }

    /** User.verify: mobile, verify_code -> PhoneCodeBean (data.mobile). */
    JsonObject verify(Req r) throws Fail {
        String mobile = r.need("mobile", "手机号");
        checkCode(mobile, r.need("verify_code", "验证码"));
        verified.put(mobile, System.currentTimeMillis() + TEN_MINUTES);
        JsonObject data = new JsonObject();
        data.addProperty("mobile", mobile);
        return ok("验证成功", data);
    }

    /**
     * User.login -> LoginBean. cate -1: phone + password (posted as "code"); cate 0 with "code": phone + SMS code
     * (an unknown phone signs up with type "0"); cate 0 without "code": a phone just checked by User.verify or by
     * an SMS-code login (type picks the role of an account that has none); cate 1/2/3: third-party openid (an
     * unknown one signs up unbound).
     */
    JsonObject userLogin(Req r) throws Fail {
        String cate = r.get("cate");
        if (cate.equals("1") || cate.equals("2") || cate.equals("3")) return socialLogin(r);
        String mobile = r.need("mobile", "手机号");
        JsonObject a = account(mobile);
        if (cate.equals("-1")) {
            String password = r.need("code", "密码");
            if (a == null) throw new Fail("6004", "该账号未注册");
            if (!password.equals(str(a, "password"))) throw new Fail("6005", "密码错误");
        } else if (r.has("code")) {
            checkCode(mobile, r.need("code", "验证码"));
            verified.put(mobile, System.currentTimeMillis() + TEN_MINUTES);
            if (a == null) a = newAccount(mobile, "0");
        } else {
            if (!isVerified(mobile)) throw new Fail("6006", "请先验证手机号");
            if (a == null) a = newAccount(mobile, "0");
            chooseRole(a, r.get("type"));
        }
        return login(a, "登录成功");
    }

    JsonObject socialLogin(Req r) throws Fail {
        String openid = r.need("openid", "openid");
        JsonObject a = find("accounts", "openid", openid);
        if (a == null) a = find("accounts", "unionid", r.get("unionid"));
        if (a == null) {
            a = new JsonObject();
            for (String k : new String[]{"openid", "unionid", "nickname", "avatar", "gender", "province", "city"})
                a.addProperty(k, r.get(k));
            a.addProperty("type", "0");
            a.addProperty("status", "0");
            a.addProperty("mobileverify", "0");
            insert("accounts", a);
        }
        chooseRole(a, r.get("type"));
        return login(a, "登录成功");
    }

    /** Member.login (UserTypeActivity, again=2): mobile, password, type = chosen role. */
    JsonObject memberLogin(Req r) throws Fail {
        String mobile = r.need("mobile", "手机号");
        String password = r.need("password", "密码");
        JsonObject a = account(mobile);
        if (a == null) throw new Fail("6004", "该账号未注册");
        if (!password.equals(str(a, "password"))) throw new Fail("6005", "密码错误");
        chooseRole(a, r.get("type"));
        return login(a, "登录成功");
    }

    /** User.set_xpassword: mobile (checked by User.verify), password, password2 -> MsgBean. */
    JsonObject setPassword(Req r) throws Fail {
        String mobile = r.need("mobile", "手机号");
        String password = r.need("password", "密码");
        checkPasswords(password, r.need("password2", "确认密码"));
        if (!isVerified(mobile)) throw new Fail("6006", "请先验证手机号");
        JsonObject a = account(mobile);
        if (a == null) throw new Fail("6004", "该账号未注册");
        a.addProperty("password", password);
        verified.remove(mobile);
        return ok("设置成功", null);
    }

    /** Member.forget_next: mobile, verify_code -> VerifyBean (data: username, type, uid). */
    JsonObject forgetNext(Req r) throws Fail {
        String mobile = r.need("mobile", "手机号");
        String code = r.need("verify_code", "验证码");
        JsonObject a = account(mobile);
        if (a == null) throw new Fail("6004", "该账号未注册");
        checkCode(mobile, code);
        resets.put(str(a, "id"), System.currentTimeMillis() + TEN_MINUTES);
        JsonObject data = pick(a, "uid=id", "type");
        data.addProperty("username", mobile);
        return ok("验证成功", data);
    }

    /** Member.forget: username, password, type, uid (after Member.forget_next) -> PersonBean. */
    JsonObject forget(Req r) throws Fail {
        String password = r.need("password", "密码");
        if (password.length() < 6) throw new Fail("6008", "密码长度要大于等于6位");
        JsonObject a = find("accounts", "id", r.need("uid", "uid"));
        if (a == null || a != account(r.need("username", "账号"))) throw new Fail("6004", "该账号未注册");
        Long until = resets.remove(str(a, "id"));
        if (until == null || until < System.currentTimeMillis()) throw new Fail("6006", "请先验证手机号");
        a.addProperty("password", password);
        return ok("密码重置成功", null);
    }

    /** Member.next: username, password, password2 -> RegisterPwdBean (data: username, md5_pwd, salt). */
    JsonObject registerFirst(Req r) throws Fail {
        String username = r.need("username", "账号");
        String password = r.need("password", "密码");
        checkPasswords(password, r.need("password2", "确认密码"));
        if (account(username) != null) throw new Fail("6008", "该账号已注册");
        JsonObject reg = new JsonObject();
        reg.addProperty("username", username);
        reg.addProperty("password", password);
        reg.addProperty("salt", randomHex(3));
        reg.addProperty("md5_pwd", md5(password + str(reg, "salt")));
        registrations.put(username, reg);
        return ok("请选择角色", pick(reg, "username", "md5_pwd", "salt"));
    }

    /** Member.register: username, password (= md5_pwd), salt from Member.next, type = role -> LoginBean. */
    JsonObject register(Req r) throws Fail {
        String username = r.need("username", "账号");
        JsonObject reg = registrations.get(username);
        if (reg == null || !str(reg, "md5_pwd").equals(r.get("password")) || !str(reg, "salt").equals(r.get("salt")))
            throw new Fail("6008", "请先填写注册信息");
        if (account(username) != null) throw new Fail("6008", "该账号已注册");
        JsonObject a = newAccount(username, "0");
        a.addProperty("username", username);
        a.addProperty("password", str(reg, "password"));
        for (String k : new String[]{"openid", "unionid", "nickname", "avatar", "gender", "province", "city"})
            if (!r.get(k).isEmpty()) a.addProperty(k, r.get(k));
        chooseRole(a, r.get("type"));
        registrations.remove(username);
        return login(a, "注册成功");
    }

    /**
     * User.third_bind_mobile: user_id + ts (the login's time) of a social account, mobile (checked by User.verify),
     * password, password2, type (role) -> BdPhoneBean (data: user_id, session). A phone that already has an account
     * takes the social login over, and that account is the one answered.
     */
    JsonObject bindMobile(Req r) throws Fail {
        JsonObject a = find("accounts", "id", r.get("user_id"));
        if (a == null || r.get("ts").isEmpty() || !r.get("ts").equals(str(a, "session_time")))
            throw new Fail("6002", "登录已过期,请重新登录");
        String mobile = r.need("mobile", "手机号");
        String password = r.need("password", "密码");
        checkPasswords(password, r.need("password2", "确认密码"));
        if (!isVerified(mobile)) throw new Fail("6006", "请先验证手机号");
        JsonObject owner = account(mobile);
        if (owner != null && owner != a) {
            for (String k : new String[]{"openid", "unionid"}) owner.addProperty(k, str(a, k));
            rows("accounts").remove(a);
            a = owner;
        }
        a.addProperty("mobile", mobile);
        a.addProperty("password", password);
        a.addProperty("mobileverify", "1");
        chooseRole(a, r.get("type"));
        verified.remove(mobile);
        return ok("绑定成功", pick(login(a, "").getAsJsonObject("data"), "user_id", "session"));
    }

    /** User.get_token / Merch.get_token -> IMToKenBean (data.token = "<user id>:<random>", the IM user before ':'). */
    JsonObject token(JsonObject a) {
        JsonObject data = pick(a, "user_id=id");
        data.addProperty("token", str(a, "id") + ":" + randomHex(12));
        return ok("获取成功", data);
    }

    /** Merch.quit (the back key on the application screen): merch_id, session -> BackBean. */
    JsonObject quit(Req r) throws Fail {
        session(r, "merch_id");
        return ok("已退出", null);
    }

    /** Merch.Change / User.Change: the same account on the other side -> LoginBean. */
    JsonObject switchSide(JsonObject a, String type, String msg) {
        a.addProperty("type", type);
        return ok(msg, loginData(a));
    }

    /** Common.get_parent -> TypeBean (data: [{id, name}]). */
    JsonObject categories(Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject c : rows("categories")) list.add(pick(c, "id", "name"));
        return ok("获取成功", list);
    }

    /** Merch.entry_apply: merch_id, session -> ApplyBean (the merchant's profile and the category list). */
    JsonObject entryApply(Req r) throws Fail {
        JsonObject a = session(r, "merch_id");
        JsonObject data = pick(a, "logo", "companyName=merchname", "cateid", "cate", "realname", "tel", "province",
                "city", "area", "address", "depart_name", "status");
        data.add("desc", a.has("desc") && a.get("desc").isJsonArray() ? a.get("desc") : new JsonArray());
        JsonArray category = new JsonArray();
        for (JsonObject c : rows("categories")) category.add(pick(c, "id", "catename=name"));
        data.add("category", category);
        return ok("获取成功", data);
    }

    /**
     * Merch.person_apply: the merchant application (multipart with the files logo and license) or, with type 1,
     * the profile edit (logo as a URL). An unapproved merchant becomes status "1" (applied, waiting) -> PersonBean.
     */
    JsonObject personApply(Req r) throws Fail {
        JsonObject a = session(r, "merch_id");
        String name = r.need("name", "商家名称");
        JsonObject cate = find("categories", "id", r.need("cate", "类别"));
        if (cate == null) throw new Fail("6008", "类别不存在");
        String realname = r.need("realname", "联系人");
        boolean edit = "1".equals(r.get("type"));
        Upload logo = r.file("logo"), license = r.file("license");
        if (!edit && logo == null) throw new Fail("6007", "商家头像不能为空");
        if (!edit && license == null) throw new Fail("6007", "许可证不能为空");
        if (logo != null) a.addProperty("logo", store(logo));
        else if (!r.get("logo").isEmpty()) a.addProperty("logo", r.get("logo"));
        if (license != null) a.addProperty("license", store(license));
        a.addProperty("merchname", name);
        a.addProperty("cateid", str(cate, "id"));
        a.addProperty("cate", str(cate, "name"));
        a.addProperty("realname", realname);
        for (String k : new String[]{"tel", "province", "city", "area", "address", "lat", "lng"})
            if (!r.get(k).isEmpty()) a.addProperty(k, r.get(k));
        if (!r.get("department").isEmpty()) a.addProperty("depart_name", r.get("department"));
        if (r.has("desc")) a.add("desc", descList(r.get("desc")));
        a.addProperty("type", "2");
        if (!"2".equals(str(a, "status"))) a.addProperty("status", "1");
        return ok("2".equals(str(a, "status")) ? "保存成功" : "提交成功,请等待审核", null);
    }

    /** The posted intro (a JSON list of {type, text-or-URL} entries) as the list of its texts and URLs. */
    static JsonArray descList(String desc) {
        JsonArray out = new JsonArray();
        JsonElement e;
        try {
            e = JsonParser.parseString(desc);
        } catch (RuntimeException notJson) {
            e = null;
        }
        if (e == null || !e.isJsonArray()) {
            if (!desc.isEmpty()) out.add(desc);
            return out;
        }
        for (JsonElement item : e.getAsJsonArray()) {
            if (item.isJsonObject()) {
                for (Map.Entry<String, JsonElement> f : item.getAsJsonObject().entrySet()) {
                    if (!f.getKey().equals("type") && f.getValue().isJsonPrimitive()) {
                        out.add(f.getValue().getAsString());
                        break;
                    }
                }
            } else if (item.isJsonPrimitive()) {
                out.add(item.getAsString());
            }
        }
        return out;
    }

    /** Keeps an uploaded file in memory and answers the URL this server serves it at. */
    String store(Upload u) {
        String name = (stored.size() + 1) + "_" + u.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        stored.put(name, u);
        return host() + "/files/" + name;
    }
}
