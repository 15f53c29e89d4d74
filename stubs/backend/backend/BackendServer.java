// Stand-in for the app's own server, which cannot be had: one small HTTP server (JDK com.sun.net.httpserver +
// fastjson) answering the paths of both API layers (Layer A: online/ Volley GETs; Layer B: http/HttpRequest loopj
// calls) with HTTP 200 and {"code","message","result"}. It keeps its state in memory: users, captchas, tokens,
// payments here; the program's orders in Program; the mall in Mall; the catalogue comes from catalogue.json.
// Start alone: java -cp <test classes>:<fastjson jar> backend.BackendServer [port]; its console then takes
// confirm/driver/finish/time/seller/minver commands (what the payment provider, dispatch desk, drivers, sellers and
// the release desk would do).
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.PropertyFilter;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.Catalogue.o;

public class BackendServer {
    /** An answer with a code other than 0: 1 general failure, 1004 bad token, 1007 expired token, 20005 balance short. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Api {
        Object call(Req r);
    }

    /** One request: its path, its query and form/multipart fields, and the names of the files it carried. */
    static final class Req {
        final String path, origin;
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();

        Req(String path, String origin) {
            this.path = path;
            this.origin = origin;
        }

        /** first non-empty value among the names (a wire name and its aliases), or "" */
        String get(String... names) {
            for (String n : names) {
                String v = p.get(n);
                if (v != null && !v.trim().isEmpty()) return v.trim();
            }
            return "";
        }

        String need(String... names) {
            String v = get(names);
            if (v.isEmpty()) throw new ApiError(1, "缺少参数" + names[0]);
            return v;
        }

        int num(int dflt, String... names) {
            String v = get(names);
            try {
                return v.isEmpty() ? dflt : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new ApiError(1, "参数" + names[0] + "格式不正确");
            }
        }

        /** Layer B (loopj) always sends access_token, even empty; Layer A never does. */
        boolean layerB() {
            return p.containsKey("access_token");
        }
    }

    private static final class Session {
        int userId;
        String access, refresh;
        long accessExpire, refreshExpire;
    }

    static final long ACCESS_TTL = 7 * 86400, REFRESH_TTL = 30 * 86400, CAPTCHA_TTL = 600;
    private static final PropertyFilter HIDE_INTERNAL = (obj, name, value) -> !name.startsWith("_");

    final Random random = new SecureRandom();
    final Catalogue cat;
    final Program program;
    final Mall mall;
    private final Map<String, Api> routes = new HashMap<>();
    private long shift;
    private int minVersion;
    private int seq, rev;
    private HttpServer http;
    private ExecutorService pool;

    final Map<Integer, JSONObject> users = new LinkedHashMap<>();
    private final Map<String, Integer> userByMobile = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, Long> captchaExpire = new HashMap<>();
    private final Map<String, Session> byAccess = new HashMap<>(), byRefresh = new HashMap<>();
    final Map<String, JSONObject> payments = new LinkedHashMap<>();
    private final Map<String, byte[]> stored = new HashMap<>();

    public BackendServer() {
        cat = new Catalogue(now());
        program = new Program(this);
        mall = new Mall(this);
        on("/userpassport/send-mobile-captcha", this::sendCaptcha);
        on("/userpassport/login", this::login);
        on("/userpassport/logout", this::logout);
        on("/userpassport/update-token", this::updateToken);
        on("/userpassport/add-token", this::addPushToken);
        on("/push/add-token", this::addPushToken);
        on("/alipay/order", r -> r.layerB() ? mall.pay(r, "alipay") : program.pay(r, "alipay"));
        program.routes();
        mall.routes();
    }

    void on(String path, Api api) {
        routes.put(path, api);
    }

    // ---------------- the API tests and runs use ----------------

    public static void main(String[] args) throws Exception {
        BackendServer server = new BackendServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[backend] listening on http://127.0.0.1:" + server.getPort()
                + "  (run the app with -Dzenlenix.api=http://127.0.0.1:" + server.getPort() + ")");
        System.out.println("[backend] console: confirm <out_trade_no> | driver <order id> | finish <order id> <km> <minutes>"
                + " | time <seconds> | seller <buy order id> | minver <app version code>");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+");
            try {
                switch (w[0]) {
                    case "confirm": System.out.println("[backend] " + server.confirmPayment(w[1])); break;
                    case "driver": System.out.println("[backend] driver " + server.assignDriver(Integer.parseInt(w[1]))); break;
                    case "finish": server.finishService(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3])); break;
                    case "time": server.advanceTime(Long.parseLong(w[1])); break;
                    case "seller": server.sellerConfirm(Integer.parseInt(w[1])); break;
                    case "minver": server.setMinVersion(Integer.parseInt(w[1])); break;
                    default: if (!w[0].isEmpty()) System.out.println("[backend] unknown command " + w[0]);
                }
            } catch (RuntimeException e) {
                System.out.println("[backend] " + e.getMessage());
            }
        }
        Thread.currentThread().join(); // no console (stdin closed): keep serving
    }

    /** Listens on 127.0.0.1 only; port 0 takes a free port (see getPort). */
    public synchronized BackendServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        pool = Executors.newFixedThreadPool(4, run -> {
            Thread t = new Thread(run, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.start();
        return this;
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
        http = null;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** origin to put in -Dzenlenix.api, e.g. http://127.0.0.1:8080 */
    public String getOrigin() {
        return "http://127.0.0.1:" + getPort();
    }

    /** the last captcha issued to a mobile, or null */
    public synchronized String captchaFor(String mobile) {
        return captchas.get(mobile);
    }

    /**
     * What the payment provider's notice does in production: marks a payment paid and applies it (a recharge is
     * credited to the balance; a test-drive prepayment moves its order 1 -> 4, a balance payment 6 -> 7).
     * Returns false if there is no such payment or it can no longer be applied.
     */
    public synchronized boolean confirmPayment(String outTradeNo) {
        JSONObject p = payments.get(outTradeNo);
        if (p == null) return false;
        try {
            settle(p);
            return true;
        } catch (ApiError e) {
            System.out.println("[backend] payment " + outTradeNo + " not applied: " + e.getMessage());
            return false;
        }
    }

    /** out_trade_no of the newest payment any app call created (for confirmPayment), or null */
    public synchronized String lastPayment() {
        String last = null;
        for (String no : payments.keySet()) last = no;
        return last;
    }

    /** What the dispatch desk does: gives a prepaid test-drive order (4) a free driver of its city -> 5. */
    public synchronized int assignDriver(int orderId) {
        return program.assignDriver(orderId);
    }

    /** What the driver's app reports at the end of a test drive (5): the cost is worked out -> 6, balance due. */
    public synchronized void finishService(int orderId, int km, int minutes) {
        program.finishService(orderId, km, minutes);
    }

    /** What the release desk does: a mall request from an app older than this (app_ver) is answered 17 with the download URL; 0 = none. */
    public synchronized void setMinVersion(int versionCode) {
        minVersion = versionCode;
    }

    /** What the seller does after the user locked a quote: confirms it, so the QR code and the invoice upload open. */
    public synchronized void sellerConfirm(int buyOrderId) {
        mall.sellerConfirm(buyOrderId);
    }

    /** Moves the server's clock on (token and captcha expiry, payment windows, activity dates). */
    public synchronized void advanceTime(long seconds) {
        shift += seconds;
    }

    // ---------------- plumbing ----------------

    long now() {
        return System.currentTimeMillis() / 1000 + shift;
    }

    int nextSeq() {
        return ++seq;
    }

    /** a change counter: what changed after a user's last look is "new" to that user */
    int nextRev() {
        return ++rev;
    }

    int rev() {
        return rev;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            if (path.startsWith("/img/")) {
                body = picture();
                type = "image/png";
            } else if (path.equals(DOWNLOAD)) {
                body = new byte[]{'P', 'K', 5, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}; // an empty archive
                type = "application/vnd.android.package-archive";
            } else if (path.startsWith("/files/")) {
                synchronized (this) {
                    body = stored.get(path.substring(7));
                }
                if (body == null) throw new ApiError(1, "文件不存在");
                type = guessType(path);
            } else {
                body = answer(ex, path);
            }
        } catch (ApiError e) {
            body = envelope(e.code, e.getMessage(), null);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private byte[] answer(HttpExchange ex, String path) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host");
        Req r = new Req(path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path,
                "http://" + (host != null ? host : "127.0.0.1:" + getPort()));
        int code = 0;
        String message = "ok";
        Object result = null;
        try {
            parse(ex, r);
            Api api = routes.get(r.path);
            if (api == null) throw new ApiError(1, "未知的接口 " + r.path);
            synchronized (this) {
                if (!r.get("app_ver").isEmpty() && r.num(0, "app_ver") < minVersion) throw new ApiError(17, r.origin + DOWNLOAD);
                result = api.call(r);
            }
        } catch (ApiError e) {
            code = e.code;
            message = e.getMessage();
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 1;
            message = "服务器错误: " + e;
        }
        System.out.println("[backend] " + ex.getRequestMethod() + " " + r.path + " -> " + code
                + (code == 0 ? "" : " " + message));
        // catalogue pictures are paths on this server: the answer names them with the origin the app used
        return new String(envelope(code, message, result), StandardCharsets.UTF_8)
                .replace("\"/img/", "\"" + r.origin + "/img/").getBytes(StandardCharsets.UTF_8);
    }

    private static final String DOWNLOAD = "/download/client.apk";
    private static byte[] picture;

    /** every catalogue picture: a plain grey square, drawn once */
    private static synchronized byte[] picture() throws IOException {
        if (picture != null) return picture;
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new java.awt.Color(0x9E9E9E));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return picture = out.toByteArray();
    }

    private static byte[] envelope(int code, String message, Object result) {
        JSONObject env = o("code", code, "message", message, "result", result);
        return JSON.toJSONString(env, HIDE_INTERNAL, SerializerFeature.WriteMapNullValue,
                SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
    }

    private static void parse(HttpExchange ex, Req r) throws IOException {
        form(ex.getRequestURI().getRawQuery(), r);
        byte[] body = readAll(ex.getRequestBody());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (body.length == 0 || ct == null) return;
        if (ct.startsWith("application/x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8), r);
        } else if (ct.startsWith("multipart/form-data")) {
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
            if (b.find()) multipart(body, b.group(1), r);
        }
    }

    private static void form(String s, Req r) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            try {
                r.p.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (IllegalArgumentException | IOException e) {
                r.p.put(k, v);
            }
        }
    }

    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\""),
            FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private static void multipart(byte[] body, String boundary, Req r) {
        String all = new String(body, StandardCharsets.ISO_8859_1); // one char per byte, so parts keep their bytes
        for (String part : all.split(Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), data = part.substring(h + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            Matcher n = NAME.matcher(head), f = FILENAME.matcher(head);
            if (!n.find()) continue;
            byte[] bytes = data.getBytes(StandardCharsets.ISO_8859_1);
            if (f.find()) {
                r.files.put(n.group(1), bytes);
                r.fileNames.put(n.group(1), new String(f.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                r.p.put(n.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String guessType(String path) {
        String p = path.toLowerCase();
        return p.endsWith(".png") ? "image/png" : p.endsWith(".jpg") || p.endsWith(".jpeg") ? "image/jpeg"
                : "application/octet-stream";
    }

    /** keeps an uploaded file and gives the URL it is served at */
    String store(Req r, String field) {
        byte[] bytes = r.files.get(field);
        if (bytes == null || bytes.length == 0) throw new ApiError(1, "请选择要上传的文件");
        String name = nextSeq() + "-" + r.fileNames.get(field).replaceAll("[^A-Za-z0-9._-]", "_");
        stored.put(name, bytes);
        return r.origin + "/files/" + name;
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------- users, captchas, tokens ----------------

    private Object sendCaptcha(Req r) {
        String mobile = r.need("mobile");
        if (!mobile.matches("1\\d{10}")) throw new ApiError(1, "手机号码格式不正确");
        String code = String.format("%06d", random.nextInt(1000000));
        captchas.put(mobile, code);
        captchaExpire.put(mobile, now() + CAPTCHA_TTL);
        System.out.println("[backend] captcha for " + mobile + ": " + code);
        return "验证码已发送";
    }

    /** Checks mobile + captcha, creates the user at the first login, and opens a session (both layers' fields). */
    private Object login(Req r) {
        String mobile = r.need("mobile"), captcha = r.need("captcha");
        String issued = captchas.get(mobile);
        if (issued == null || !issued.equals(captcha)) throw new ApiError(1, "验证码错误");
        if (now() > captchaExpire.get(mobile)) throw new ApiError(1, "验证码已过期,请重新获取");
        captchas.remove(mobile);
        Integer id = userByMobile.get(mobile);
        JSONObject user;
        if (id == null) {
            id = 10000 + users.size() + 1;
            user = o("id", id, "user_id", String.valueOf(id), "mobile", mobile, "sex", 0,
                    "hx_user", "u" + id, "hx_secret", md5(mobile + random.nextLong()).substring(0, 16), "qrcode", "/img/qrcode/" + id + ".png",
                    "_device_token", "", "_create_time", now());
            users.put(id, user);
            userByMobile.put(mobile, id);
            mall.account(id);
        } else {
            user = users.get(id);
        }
        String device = r.get("device_token", "channel_id");
        if (!device.isEmpty()) user.put("_device_token", device);
        return sessionView(newSession(id));
    }

    private Session newSession(int userId) {
        Session s = new Session();
        s.userId = userId;
        s.access = md5("a" + random.nextLong() + now());
        s.refresh = md5("r" + random.nextLong() + now());
        s.accessExpire = now() + ACCESS_TTL;
        s.refreshExpire = now() + REFRESH_TTL;
        byAccess.put(s.access, s);
        byRefresh.put(s.refresh, s);
        return s;
    }

    private JSONObject sessionView(Session s) {
        return o("user_id", String.valueOf(s.userId), "access_token", s.access,
                "access_expire", String.valueOf(s.accessExpire), "refresh_token", s.refresh,
                "refresh_expire", String.valueOf(s.refreshExpire), "user_info", userInfo(users.get(s.userId)));
    }

    private void end(Session s) {
        byAccess.remove(s.access);
        byRefresh.remove(s.refresh);
    }

    /** Layer B ends the session of its token; Layer A (no token) ends every session of the user. */
    private Object logout(Req r) {
        if (r.layerB()) {
            Session s = byAccess.get(r.get("access_token"));
            if (s != null) end(s);
        } else {
            JSONObject u = userA(r, false);
            if (u != null) {
                for (Session s : byAccess.values().toArray(new Session[0]))
                    if (s.userId == u.getIntValue("id")) end(s);
            }
        }
        return "已退出登录";
    }

    /** Layer A: the refresh token (TOKEN) swaps for a new pair. */
    private Object updateToken(Req r) {
        JSONObject u = userA(r, true);
        Session s = byRefresh.get(r.need("token", "refresh_token"));
        if (s == null || s.userId != u.getIntValue("id")) throw new ApiError(1004, "登录信息无效,请重新登录");
        end(s);
        if (now() > s.refreshExpire) throw new ApiError(1007, "登录已过期,请重新登录");
        return sessionView(newSession(s.userId));
    }

    private Object addPushToken(Req r) {
        JSONObject u = user(r);
        u.put("_device_token", r.need("device_token", "channel_id"));
        return "ok";
    }

    /** The user a call is made for: Layer B by its access token (1004 unknown, 1007 expired), Layer A by its id. */
    JSONObject user(Req r) {
        if (!r.layerB()) return userA(r, true);
        Session s = byAccess.get(r.get("access_token"));
        String uid = r.get("user_id");
        if (s == null || !(uid.isEmpty() || uid.equals(String.valueOf(s.userId))))
            throw new ApiError(1004, "登录信息无效,请重新登录");
        if (now() > s.accessExpire) throw new ApiError(1007, "登录已过期,请重新登录");
        return users.get(s.userId);
    }

    /** the user if the call carries a valid login, else null */
    JSONObject optionalUser(Req r) {
        try {
            return user(r);
        } catch (ApiError e) {
            return null;
        }
    }

    /** Layer A names its user by id (session_id, else the base info's user_id); an access token is taken too */
    private JSONObject userA(Req r, boolean required) {
        for (String id : new String[]{r.get("session_id"), r.get("user_id")}) {
            Session s = byAccess.get(id);
            if (s != null && now() <= s.accessExpire) return users.get(s.userId);
            if (id.matches("\\d{1,9}") && users.containsKey(Integer.parseInt(id))) return users.get(Integer.parseInt(id));
        }
        if (required) throw new ApiError(1004, "请先登录");
        return null;
    }

    /** UserInfoBean: remainder = what can be spent, locked = deposits and cash orders held */
    JSONObject userInfo(JSONObject u) {
        JSONObject a = mall.account(u.getIntValue("id"));
        int unpaid = 0;
        for (JSONObject p : payments.values())
            if (p.getIntValue("_user") == u.getIntValue("id") && !p.getBooleanValue("_paid")) unpaid++;
        JSONObject v = new JSONObject(true);
        v.putAll(u);
        v.put("remainder", Mall.available(a));
        v.put("locked", a.getIntValue("locked"));
        v.put("not_paid", unpaid);
        return v;
    }

    // ---------------- payments (both layers) ----------------

    /** kind: prepay / balance (Layer A orders), recharge (Layer B, credited when confirmed), order (Layer B H5) */
    JSONObject newPayment(int userId, String channel, String kind, int fee, String orderRef, int type) {
        String no = (channel.equals("wxpay") ? "wx" : "") + now() + String.format("%05d", nextSeq());
        JSONObject p = o("_out_trade_no", no, "_user", userId, "_channel", channel, "_kind", kind, "_fee", fee,
                "_order", orderRef, "_type", type, "_paid", false, "_create_time", now());
        payments.put(no, p);
        System.out.println("[backend] payment " + no + ": " + kind + " " + fee + " fen for user " + userId);
        return p;
    }

    /** AlipayDataResult: a legacy order string whose third & field is out_trade_no="..." */
    JSONObject alipayInfo(JSONObject p, String subject) {
        String content = "partner=\"2088000000000000\"&seller_id=\"pay@carmall.example\"&out_trade_no=\""
                + p.getString("_out_trade_no") + "\"&subject=\"" + subject + "\"&body=\"" + subject
                + "\"&total_fee=\"" + String.format("%.2f", p.getIntValue("_fee") / 100.0)
                + "\"&notify_url=\"http://pay.carmall.example/alipay/notify\"&service=\"mobile.securitypay.pay\""
                + "&payment_type=\"1\"&_input_charset=\"utf-8\"&it_b_pay=\"30m\"";
        String info = content + "&sign=\"" + md5(content + "stub-key") + "\"&sign_type=\"MD5\"";
        return o("orderInfo", info, "order_info", info, "out_trade_no", p.getString("_out_trade_no"));
    }

    /** WXPayDataResult; prepay_id is the out_trade_no the app sends back, client_sign signs what PayReq sends */
    JSONObject wxData(JSONObject p) {
        String appid = "wx0000000000000000", mch = "1230000000", nonce = md5("n" + random.nextLong()).substring(0, 16),
                ts = String.valueOf(now()), prepay = p.getString("_out_trade_no");
        String clientSign = md5("appid=" + appid + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + mch
                + "&prepayid=" + prepay + "&timestamp=" + ts + "&key=stub-key").toUpperCase();
        return o("appid", appid, "mch_id", mch, "prepay_id", prepay, "package", "Sign=WXPay", "nonce_str", nonce,
                "timestamp", ts, "client_sign", clientSign, "sign", md5(prepay + nonce + "stub-key").toUpperCase(),
                "result_code", "SUCCESS", "return_code", "SUCCESS", "return_msg", "OK", "trade_type", "APP");
    }

    /** marks a payment paid once and applies it */
    void settle(JSONObject p) {
        if (p.getBooleanValue("_paid")) return;
        switch (p.getString("_kind")) {
            case "prepay":
            case "balance":
                program.paid(p);
                break;
            case "recharge":
                mall.credit(p.getIntValue("_user"), p.getIntValue("_fee"), "账户充值");
                break;
            default:
                break;
        }
        p.put("_paid", true);
        p.put("_paid_time", now());
    }
}
