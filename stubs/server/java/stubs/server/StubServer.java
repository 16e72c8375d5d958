// Stand-in for the app's backend, written for runs and tests: an in-memory HTTP server on 127.0.0.1.
package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

/**
 * Loads seed JSON (the stub.data file, then each .json under its sibling data folder in name
 * order) into the users list and named tables. It serves /api/v1/<code> by first handling login,
 * SMS and password codes itself, then asking each Area in the order added until one returns
 * non-null. Each service call runs under this object's lock after OrderApi.expire. Tokens, SMS
 * codes and object-store bytes live only in memory, so stop() or a restart loses them.
 */
public class StubServer {
    private static final String JSON_TYPE = "application/json; charset=utf-8";
    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");
    private static final Pattern PASSWORD = Pattern.compile("[A-Za-z0-9]{6,12}");

    static class User {
        String id, name, nickname, mobile, password, unionid, openid;
        int identity;
        /** The profile fields the seed data gives beside the login ones. */
        JSONObject row = new JSONObject(true);
    }

    /** One part of the backend: answers its service codes, or null for a code it doesn't serve. */
    interface Area {
        JSONObject call(String code, Map<String, String> p, User me);
    }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });
    private final File filesDir = new File("stubs/server/files");
    private final SecureRandom random = new SecureRandom();
    final JSONObject agreements;
    private final JSONArray banners;
    final List<User> users = new ArrayList<>();
    private final Map<String, JSONArray> tables = new HashMap<>();
    private final List<Area> areas = new ArrayList<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> ossData = new HashMap<>();
    private final Map<String, String> ossTypes = new HashMap<>();
    private int nextId = 10001;
    private final java.util.concurrent.atomic.AtomicInteger inFlight = new java.util.concurrent.atomic.AtomicInteger();

    private StubServer(int port) throws IOException {
        String dataPath = System.getProperty("stub.data", "stubs/server/data.json");
        JSONObject seed = readJson(Paths.get(dataPath));
        agreements = seed.getJSONObject("agreements");
        banners = seed.getJSONArray("banners");
        seed(seed);
        File[] parts = new File(new File(dataPath).getParentFile(), "data").listFiles((d, n) -> n.endsWith(".json"));
        if (parts != null) {
            java.util.Arrays.sort(parts);
            for (File f : parts) {
                seed(readJson(f.toPath()));
            }
        }
        areas.add(new HomeApi(this));
        areas.add(new SnsApi(this));
        areas.add(new ChatApi(this));
        areas.add(new MineApi(this));
        areas.add(new OrderApi(this));
        areas.add(new ConsultApi(this));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(pool);
        http.createContext("/api/v1/", this::api);
        http.createContext("/files/", this::file);
        http.createContext("/oss/", this::oss);
        http.createContext("/wx/sns/oauth2/access_token", this::wxToken);
        http.start();
    }

    private static JSONObject readJson(java.nio.file.Path path) throws IOException {
        return JSON.parseObject(new String(Files.readAllBytes(path), StandardCharsets.UTF_8), Feature.OrderedField);
    }

    private void seed(JSONObject seed) {
        for (String name : seed.keySet()) {
            if ("users".equals(name)) {
                for (int i = 0; i < seed.getJSONArray("users").size(); i++) {
                    JSONObject o = seed.getJSONArray("users").getJSONObject(i);
                    User u = new User();
                    u.id = o.getString("id");
                    u.name = o.getString("user_name");
                    u.nickname = o.getString("user_nickname");
                    u.mobile = o.getString("mobile");
                    u.identity = o.getIntValue("user_identity");
                    u.password = o.getString("password");
                    u.row = o;
                    users.add(u);
                    nextId = Math.max(nextId, Integer.parseInt(u.id) + 1);
                }
            } else if (!"agreements".equals(name) && !"banners".equals(name)) {
                table(name).addAll(seed.getJSONArray(name));
            }
        }
    }

    /** The records kept under a name (orders, counselors, posts, ...), seeded from the data files. */
    synchronized JSONArray table(String name) {
        return tables.computeIfAbsent(name, k -> new JSONArray());
    }

    /** A user by id, or null. */
    synchronized User user(String id) {
        for (User u : users) {
            if (u.id.equals(id)) {
                return u;
            }
        }
        return null;
    }

    /**
     * The row that keeps a user's profile: a counselor's row of "counselors" (signature, resume and
     * the figures the counselor's page reads), else the user's own.
     */
    synchronized JSONObject profileRow(User u) {
        JSONObject counselor = counselorRow(u.id);
        return counselor == null ? u.row : counselor;
    }

    /** A counselor's row of "counselors", or null for a user who has none. */
    synchronized JSONObject counselorRow(String id) {
        for (Object o : table("counselors")) {
            if (String.valueOf(id).equals(((JSONObject) o).getString("id"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** The share of good reviews (3 on the 1-3 scale) among the reviews of the counselors, in percent; 0 with none. */
    synchronized int goodRate(java.util.Collection<String> counselorIds) {
        int reviews = 0, good = 0;
        for (Object o : table("reviews")) {
            if (counselorIds.contains(((JSONObject) o).getString("counselor_id"))) {
                reviews++;
                good += ((JSONObject) o).getIntValue("status") >= 3 ? 1 : 0;
            }
        }
        return reviews == 0 ? 0 : good * 100 / reviews;
    }

    /** The address of a file kept by name (under /files/), by path on this server or by address; empty stays empty. */
    String url(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? (path == null ? "" : path) : baseUrl() + (path.startsWith("/") ? "" : "/files/") + path;
    }

    /** Copies of the rows with the named file fields as addresses. */
    JSONArray withFiles(JSONArray rows, String... fields) {
        JSONArray out = new JSONArray();
        for (int i = 0; i < rows.size(); i++) {
            JSONObject row = rows.getJSONObject(i).clone();
            for (String f : fields) {
                row.put(f, url(row.getString(f)));
            }
            out.add(row);
        }
        return out;
    }

    /** A new id for a record or user. */
    synchronized int nextId() {
        return nextId++;
    }

    /** A gift's cost comes off the user's 乐币 and is listed as spent there; false when the 乐币 are short. */
    synchronized boolean spendLebi(User u, BigDecimal cost, String title) {
        BigDecimal balance = u.row.getBigDecimal("user_virtual_money") == null ? BigDecimal.ZERO : u.row.getBigDecimal("user_virtual_money");
        if (balance.compareTo(cost) < 0) {
            return false;
        }
        u.row.put("user_virtual_money", balance.subtract(cost).toPlainString());
        walletLine(u.id, "lebi", title, 2, cost.toPlainString());
        return true;
    }

    /**
     * A line of a user's wallet history: of the 乐币 ("lebi") or the earnings ("money"), in (t 1) or
     * out (t 2); returns its time.
     */
    synchronized String walletLine(String userId, String kind, String title, int t, String amount) {
        JSONObject log = new JSONObject(true);
        log.put("user_id", userId);
        log.put("kind", kind);
        log.put("title", title);
        log.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        log.put("t", t);
        log.put("amount", amount);
        table("wallet_log").add(log);
        return log.getString("create_time");
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /**
     * The phone's inbox: the last code sent to a mobile for a purpose (3 login, 2 reset), or null.
     */
    public synchronized String lastSmsCode(String mobile, int type) {
        return smsCodes.get(mobile + "#" + type);
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8680);
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }

    /** How many service calls are being answered now. */
    public int inFlight() {
        return inFlight.get();
    }

    private void api(HttpExchange ex) throws IOException {
        inFlight.incrementAndGet();
        try {
            answer(ex);
        } finally {
            inFlight.decrementAndGet();
        }
    }

    private void answer(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = read(ex.getRequestBody());
        if (type != null && type.startsWith("multipart/form-data")) {
            multipart(type, body, p);
        } else {
            parse(new String(body, StandardCharsets.UTF_8), p);
        }
        String code = ex.getRequestURI().getPath().substring("/api/v1/".length());
        JSONObject reply;
        synchronized (this) {
            OrderApi.expire(this);
            reply = call(code, p);
        }
        send(ex, 200, JSON_TYPE, JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue,
                SerializerFeature.DisableCircularReferenceDetect));
    }

    private JSONObject call(String code, Map<String, String> p) {
        switch (code) {
            case "5d63befcb25d9":
                JSONObject agreement = agreements.getJSONObject(arg(p, "category_id"));
                return agreement == null ? fail("协议不存在") : reply(1, "获取成功", agreement);
            case "5c94aa1a043e7":
                return banners(arg(p, "typeid"));
            case "5b5bdc44796e8":
                return sendCode(arg(p, "mobile"), arg(p, "type"));
            case "5c78dca45ebc1":
                return loginByCode(arg(p, "mobile"), arg(p, "code"));
            case "5c78dbfd977cf":
                return loginByPassword(arg(p, "mobile"), arg(p, "password"));
            case "5d7660a421e69":
                if (!"1".equals(arg(p, "type"))) {
                    return fail("暂不支持该登录方式");
                }
                User bound = find(null, arg(p, "wx_unionid"));
                return bound == null ? reply(-999, "请绑定手机号", null) : login(bound);
            case "5d7757d28d076":
                return bindWeChat(p);
            case "62270a990bdde":
                return setPassword(tokens.get(arg(p, "user_token")), arg(p, "password"), arg(p, "ack_password"));
            case "5caeeba9866aa":
                return resetPassword(arg(p, "mobile"), arg(p, "code"), arg(p, "password"));
            default:
                User me = tokens.get(arg(p, "user_token"));
                for (Area area : areas) {
                    JSONObject r = area.call(code, p, me);
                    if (r != null) {
                        return r;
                    }
                }
                return fail("未知的服务");
        }
    }

    private JSONObject banners(String typeid) {
        JSONArray list = new JSONArray();
        for (int i = 0; i < banners.size(); i++) {
            JSONObject b = banners.getJSONObject(i).clone();
            if (typeid.equals(b.getString("typeid"))) {
                b.put("thumb", baseUrl() + "/files/" + b.getString("thumb"));
                list.add(b);
            }
        }
        return reply(1, "获取成功", list);
    }

    private JSONObject sendCode(String mobile, String type) {
        if (mobile.isEmpty()) {
            return fail("请输入手机号");
        }
        if (!MOBILE.matcher(mobile).matches()) {
            return fail("手机号格式不正确");
        }
        String sms = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile + "#" + type, sms);
        JSONObject data = new JSONObject();
        data.put("code", sms);
        return reply(1, "发送成功", data);
    }

    private JSONObject loginByCode(String mobile, String code) {
        if (mobile.isEmpty()) {
            return fail("请输入手机号");
        }
        if (!takeCode(mobile, "3", code)) {
            return fail("验证码错误");
        }
        User u = find(mobile, null);
        return login(u == null ? newUser(mobile) : u);
    }

    private JSONObject loginByPassword(String mobile, String password) {
        if (mobile.isEmpty()) {
            return fail("请输入手机号");
        }
        User u = find(mobile, null);
        if (u == null) {
            return fail("账号不存在");
        }
        if (u.password == null || u.password.isEmpty() || !u.password.equals(password)) {
            return fail("密码错误");
        }
        return login(u);
    }

    private JSONObject bindWeChat(Map<String, String> p) {
        String unionid = arg(p, "unionId"), mobile = arg(p, "mobile"), password = arg(p, "password");
        if (unionid.isEmpty()) {
            return fail("请先微信授权");
        }
        if (mobile.isEmpty()) {
            return fail("请输入手机号");
        }
        if (!password.isEmpty() && !PASSWORD.matcher(password).matches()) {
            return fail("密码为6-12位字母和数字");
        }
        if (!takeCode(mobile, "3", arg(p, "code"))) {
            return fail("验证码错误");
        }
        User u = find(mobile, null);
        if (u == null) {
            u = newUser(mobile);
        }
        for (User other : users) {
            if (unionid.equals(other.unionid)) {
                other.unionid = null;
                other.openid = null;
            }
        }
        u.unionid = unionid;
        u.openid = arg(p, "openId");
        if (!password.isEmpty()) {
            u.password = password;
        }
        return login(u);
    }

    private JSONObject setPassword(User u, String password, String ack) {
        if (u == null) {
            return reply(-1, "请先登录", null);
        }
        if (password.isEmpty() || ack.isEmpty()) {
            return fail("请输入密码");
        }
        if (!password.equals(ack)) {
            return fail("两次密码不一致");
        }
        if (!PASSWORD.matcher(password).matches()) {
            return fail("密码为6-12位字母和数字");
        }
        u.password = password;
        return reply(1, "设置成功", null);
    }

    private JSONObject resetPassword(String mobile, String code, String password) {
        if (mobile.isEmpty()) {
            return fail("请输入手机号");
        }
        User u = find(mobile, null);
        if (u == null) {
            return fail("账号不存在");
        }
        if (!PASSWORD.matcher(password).matches()) {
            return fail("密码为6-12位字母和数字");
        }
        if (!takeCode(mobile, "2", code)) {
            return fail("验证码错误");
        }
        u.password = password;
        return reply(1, "密码重置成功", null);
    }

    private boolean takeCode(String mobile, String type, String code) {
        String key = mobile + "#" + type;
        if (code.isEmpty() || !code.equals(smsCodes.get(key))) {
            return false;
        }
        smsCodes.remove(key);
        return true;
    }

    private User find(String mobile, String unionid) {
        for (User u : users) {
            if (mobile != null && mobile.equals(u.mobile) || unionid != null && !unionid.isEmpty() && unionid.equals(u.unionid)) {
                return u;
            }
        }
        return null;
    }

    private User newUser(String mobile) {
        User u = new User();
        u.id = String.valueOf(nextId++);
        u.name = mobile;
        u.nickname = "用户" + mobile.substring(mobile.length() - 4);
        u.mobile = mobile;
        users.add(u);
        return u;
    }

    private JSONObject login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        JSONObject info = new JSONObject(true);
        info.put("id", u.id);
        info.put("user_name", u.name);
        info.put("user_nickname", u.nickname);
        info.put("sex", u.row.getIntValue("sex"));
        info.put("head_img", u.row.getString("head_img") == null ? "" : u.row.getString("head_img"));
        info.put("mobile", u.mobile);
        info.put("user_identity", u.identity);
        info.put("user_token", token);
        info.put("usersig", "sig_" + u.id);
        info.put("user_level", u.row.getIntValue("user_level"));
        info.put("password", u.password == null || u.password.isEmpty() ? 0 : 1);
        info.put("invite_code", "I" + u.id);
        String idiograph = profileRow(u).getString("idiograph");
        info.put("idiograph", idiograph == null ? "" : idiograph);
        JSONObject data = new JSONObject();
        data.put("userInfo", info);
        return reply(1, "登录成功", data);
    }

    static JSONObject fail(String message) {
        return reply(0, message, null);
    }

    static JSONObject reply(int code, String message, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("message", message);
        o.put("data", data);
        return o;
    }

    private void file(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/files/".length());
        File f = new File(filesDir, name);
        if (!"GET".equals(ex.getRequestMethod()) || name.contains("/") || name.startsWith(".") || !f.isFile()) {
            send(ex, 404, "text/plain", "not found");
        } else {
            send(ex, 200, "image/png", Files.readAllBytes(f.toPath()));
        }
    }

    private void oss(HttpExchange ex) throws IOException {
        String key = ex.getRequestURI().getPath().substring("/oss/".length());
        if ("PUT".equals(ex.getRequestMethod())) {
            byte[] body = read(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            synchronized (this) {
                ossData.put(key, body);
                ossTypes.put(key, type == null ? "application/octet-stream" : type);
            }
            send(ex, 200, "text/plain", "");
        } else if ("GET".equals(ex.getRequestMethod())) {
            byte[] body;
            String type;
            synchronized (this) {
                body = ossData.get(key);
                type = ossTypes.get(key);
            }
            if (body == null) {
                send(ex, 404, "text/plain", "not found");
            } else {
                send(ex, 200, type, body);
            }
        } else {
            send(ex, 405, "text/plain", "method not allowed");
        }
    }

    /** Whether the object store holds a key. */
    synchronized boolean hasObject(String key) {
        return ossData.containsKey(key);
    }

    /**
     * A multipart form: its fields go into p; each file goes into the object store under
     * uploads/, and p holds the keys of a field's files joined by commas.
     */
    private void multipart(String type, byte[] body, Map<String, String> p) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.endsWith("\r\n")) {
                continue;
            }
            String headers = new String(part.substring(0, head).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            byte[] content = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            java.util.regex.Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(headers);
            java.util.regex.Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            java.util.regex.Matcher partType = Pattern.compile("Content-Type: *(\\S+)", Pattern.CASE_INSENSITIVE).matcher(headers);
            if (!name.find()) {
                continue;
            }
            String value = new String(content, StandardCharsets.UTF_8);
            if (file.find()) {
                value = "uploads/" + nextId() + "_" + file.group(1).replaceAll("[^A-Za-z0-9._-]", "_");
                synchronized (this) {
                    ossData.put(value, content);
                    ossTypes.put(value, partType.find() ? partType.group(1) : "application/octet-stream");
                }
                String before = p.get(name.group(1));
                value = before == null ? value : before + "," + value;
            }
            p.put(name.group(1), value);
        }
    }

    /**
     * Unlike the WeChat endpoint, which checks appid and secret and accepts each code only once,
     * this ignores every query parameter but code and accepts any non-empty code any number of
     * times. The openid and unionid are slices of the code's SHA-256 hex, so the same code always
     * yields the same ids. The access and refresh tokens are random and are not stored anywhere.
     */
    private void wxToken(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        String code = arg(p, "code");
        JSONObject o = new JSONObject(true);
        if (code.isEmpty()) {
            o.put("errcode", 40029);
            o.put("errmsg", "invalid code");
        } else {
            String hash = sha256(code);
            o.put("access_token", UUID.randomUUID().toString().replace("-", ""));
            o.put("expires_in", 7200);
            o.put("refresh_token", UUID.randomUUID().toString().replace("-", ""));
            o.put("openid", "o" + hash.substring(0, 27));
            o.put("scope", "snsapi_userinfo");
            o.put("unionid", "u" + hash.substring(32, 59));
        }
        send(ex, 200, JSON_TYPE, o.toJSONString());
    }

    static String arg(Map<String, String> p, String name) {
        String v = p.get(name);
        return v == null ? "" : v.trim();
    }

    private static void parse(String s, Map<String, String> out) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            out.put(URLDecoder.decode(k, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static String sha256(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        send(ex, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
