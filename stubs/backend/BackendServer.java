// Stand-in for the XiPu SDK's own server (XiPuConfigInfo.BASE_URL): privacy config, upgrade
// check, app config, device activation, sign-in, SMS codes, real-name, roles and billing, plus the
// URLs that app/config hands out (heartbeat, recommend, fg transmit, pay page, web pages, images),
// and the media report logs (GDT and JRTT register, JRTT and UC trade) that xipu.log_url points here.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A plain stand-in for the SDK's backend, on 127.0.0.1. It answers in the envelope
 * {"code":0,"msg":"...","data":...} that ResponseParser reads, from state kept in memory: devices
 * activated, accounts the SDK registered (no account exists before that), SMS codes it sent,
 * tokens it issued, roles reported and orders made. Orders stay unpaid: no call marks one paid.
 * Login answers carry
 * sign = MD5(openid + "&" + timestamp + "&" + "YOUR_APP_KEY"), timestamp in seconds.
 * <p>
 * Run: {@code java stubs/backend/BackendServer.java 18790 [--option=value ...]}; in-process:
 * {@code BackendServer.start(port)}, then {@link #set}, {@link #hits}, {@link #smsCode},
 * {@link #stop}. Admin over HTTP: /_admin/set?option=value, /_admin/sms?phone=, /_admin/state.
 * Options: see {@link #DEFAULTS}.
 */
public class BackendServer {
    /** The key the demo game checks the login sign with (SdkEventCallback). */
    public static final String APP_KEY = "YOUR_APP_KEY";

    /** Options a run or test can set, with their defaults; intervals are short so a run sees them. */
    public static final Map<String, String> DEFAULTS = new LinkedHashMap<>();

    static {
        String[] pairs = {
                "privacy_show", "1",        // privacy_policy/config is_show
                "upgrade", "0",             // 1: app/upgrade offers a download (force-upgrade dialog)
                "fail", "",                 // comma list of paths that answer code 1 (e.g. device/activate)
                "need_identity", "0", "needbind", "0", "show_identity", "0", "force_identity", "0",
                "announcement", "none",     // none, txt, img or html: login answers' notification
                "marquee", "0",             // 1: login answers carry a marquee (game_announce_config)
                "marquee_interval", "10",   // its interval in minutes between showings
                "ball", "1",                // which ball app/config picks: 1 the dynamic ball (ball_config open), 0 none
                                            // (ball_config closed), bubble the plain menu ball (no ball_config), red the
                                            // red-packet ball (open_red_packet); all but 0 put the menu (center) in login answers
                "popup", "0",               // 1: login answers carry a VIP popup (popup_list)
                "qq", "0", "wx", "0",       // app/config login_way
                "taptap", "0", "ttad", "0", "tencent_ads", "0", "jpush", "0", // app/config third_config
                "tap_client_id", "stand-in-client-id", "tap_verified", "0", // third_config.taptap tapClientId, useTapVerified
                "tap_update", "0", "tap_version", "0", // third_config.taptap isShowTapUpdate, versionCode
                "order_report", "0",        // 1: h5pay/query_order asks for ad reports (is_report, report_amount = amount)
                "pay_popup", "0",           // 1: h5pay/query_order of a paid order carries a popup (popup_list)
                "only_phone_login", "0",
                "status_interval", "5", "heartbeat_alert", "", "heartbeat_quit", "0",
                "recommend_interval", "5", "recommend_pop", "0", "recommend_type", "1",
                "game_outer", "0", "game_outer_interval", "5", "game_outer_duration", "30", "close_time", "10",
                "fg_transmit_interval", "5", "open_query_pay_report", "0",
                "ks_report", "1",           // app/media_config is_ks_report
        };
        for (int i = 0; i < pairs.length; i += 2) {
            DEFAULTS.put(pairs[i], pairs[i + 1]);
        }
    }

    /** Common device parameters every request carries; left out of the request log line. */
    private static final Set<String> COMMON = new HashSet<>(Arrays.asList("manufacturer", "model", "serial",
            "mac_address", "imei", "imei2", "meid1", "meid2", "network", "os_version_name", "os_version", "screen",
            "android_id", "app_version_code", "app_version_name", "package_name", "location", "platform", "is_suit",
            "kid", "device_id", "market", "sdk_version", "sdk_code", "sdk_ui", "ip", "oaid", "channel"));

    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /** One account: registered with a username, signed in by phone or through a third party. */
    static class Account {
        String openid, username, password, phone = "", type;
        String identityStatus = "0", birth = "";
        boolean fresh = true;
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final String base;
    private final Map<String, String> options = new LinkedHashMap<>(DEFAULTS);
    private final Map<String, Integer> hits = new HashMap<>();
    private final Map<String, Map<String, String>> lastParams = new HashMap<>(); // path -> its last request's parameters
    private final Map<String, String> devices = new HashMap<>();          // device key -> device_id
    private final Map<String, Account> accounts = new LinkedHashMap<>();  // openid -> account
    private final Map<String, String> tokens = new HashMap<>();           // accesstoken -> openid
    private final Map<String, String> smsCodes = new HashMap<>();         // phone -> last code sent
    private final Map<String, Map<String, String>> orders = new LinkedHashMap<>(); // out_trade_no -> order
    private final List<String> roles = new ArrayList<>();
    private final Random random = new Random();
    private int nextId = 10001;

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/v1/";
    }

    /** Starts a server on 127.0.0.1:port (0 picks a free port). */
    public static BackendServer start(int port) {
        try {
            BackendServer backend = new BackendServer(port);
            backend.server.start();
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException("backend: cannot listen on port " + port, e);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 && !args[0].startsWith("--") ? Integer.parseInt(args[0]) : 18790;
        BackendServer backend = start(port);
        for (String arg : args) {
            if (arg.startsWith("--") && arg.contains("=")) {
                backend.set(arg.substring(2, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
            }
        }
        System.out.println("[backend] listening on " + backend.base + " (options: " + backend.options + ")");
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The base URL the SDK should use, e.g. http://127.0.0.1:18790/v1/. */
    public String baseUrl() {
        return base;
    }

    /** Sets one option of {@link #DEFAULTS}; returns this server. */
    public synchronized BackendServer set(String option, String value) {
        if (!DEFAULTS.containsKey(option)) {
            throw new IllegalArgumentException("backend: no option " + option + "; options: " + DEFAULTS.keySet());
        }
        options.put(option, value);
        return this;
    }

    /** The parameters of the last request for a path below /v1/, or null. */
    public synchronized Map<String, String> lastParams(String path) {
        return lastParams.get(path);
    }

    /** How many requests came for a path below /v1/, e.g. hits("device/activate"). */
    public synchronized int hits(String path) {
        return hits.getOrDefault(path, 0);
    }

    /** The last SMS code sent to the phone and not used yet, or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    private String opt(String key) {
        return options.get(key);
    }

    private boolean on(String key) {
        return "1".equals(options.get(key));
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String uri = exchange.getRequestURI().getRawPath();
            Map<String, String> p = params(exchange);
            String path = uri.contains("/v1/") ? uri.substring(uri.indexOf("/v1/") + 4) : uri.replaceFirst("^/", "");
            StringBuilder line = new StringBuilder("[backend] " + exchange.getRequestMethod() + " " + uri);
            for (Map.Entry<String, String> e : p.entrySet()) {
                if (!COMMON.contains(e.getKey()) && !e.getValue().isEmpty()) {
                    line.append(' ').append(e.getKey()).append('=').append(e.getValue());
                }
            }
            System.out.println(line.length() > 300 ? line.substring(0, 300) + "..." : line);
            Object answer;
            synchronized (this) {
                hits.merge(path, 1, Integer::sum);
                lastParams.put(path, p);
                answer = answer(path, p);
            }
            if (answer instanceof byte[]) {
                send(exchange, 200, "image/png", (byte[]) answer);
            } else if (answer instanceof String) {
                send(exchange, 200, "text/html; charset=utf-8", ((String) answer).getBytes(StandardCharsets.UTF_8));
            } else if (answer == null) {
                send(exchange, 404, "application/json", json(obj("code", 404, "msg", "no such path: " + path)).getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json; charset=utf-8", json(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Query string and, for POST, the form body. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), p);
        if ("POST".equalsIgnoreCase(exchange.getRequestMethod())) {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
            parse(body.toString("UTF-8"), p);
        }
        return p;
    }

    private static void parse(String query, Map<String, String> into) throws UnsupportedEncodingException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    // ---------------------------------------------------------------- answers

    /** A Map or List is sent as JSON, a String as an HTML page, bytes as an image, null as 404. */
    private Object answer(String path, Map<String, String> p) {
        if (path.startsWith("_admin/")) {
            return admin(path.substring(7), p);
        }
        if (Arrays.asList(opt("fail").split(",")).contains(path)) {
            return error(1, "服务繁忙，请稍后再试");
        }
        if (path.startsWith("img/")) {
            return PNG;
        }
        if (path.startsWith("page/") || path.equals("agreement") || path.contains("usercenter/")
                || path.equals("privacy_policy/policy") || path.equals("privacy_policy/agreement")) {
            return page(path, "XiPu " + path);
        }
        switch (path) {
            case "privacy_policy/config":
                return ok(obj("title", "隐私政策", "is_show", Integer.parseInt(opt("privacy_show")),
                        "url", base + "privacy_policy/policy?app_id=" + p.getOrDefault("app_id", "")));
            case "app/upgrade":
                return ok(on("upgrade") ? obj("title", "发现新版本", "description", "请更新到最新版本后继续游戏",
                        "downloadUrl", base + "page/download") : obj("title", "", "description", "", "downloadUrl", ""));
            case "app/config":
                return ok(config());
            case "app/media_config":
                return ok(obj("is_ks_report", opt("ks_report")));
            case "device/activate": {
                String key = deviceKey(p);
                String deviceId = devices.get(key);
                if (deviceId == null) {
                    deviceId = "D" + (nextId++);
                    devices.put(key, deviceId);
                }
                String channel = p.getOrDefault("channel", "");
                return ok(obj("channel", channel.isEmpty() ? "official" : channel, "device_id", deviceId));
            }
            case "device/check_activate":
                return ok(obj("is_activate", devices.containsKey(deviceKey(p)) ? 1 : 0));
            case "user/register": {
                String username = p.getOrDefault("username", "").trim();
                if (username.isEmpty() || p.getOrDefault("password", "").isEmpty()) {
                    return error(1, "用户名和密码不能为空");
                }
                if (findBy("username", username) != null) {
                    return error(1, "用户名已存在");
                }
                Account a = newAccount("account", username, p.get("password"));
                return ok(login(a, p));
            }
            case "user/login": {
                Account a = findBy("username", p.getOrDefault("username", "").trim());
                if (a == null || !a.password.equals(p.get("password"))) {
                    return error(1, "账号或密码错误");
                }
                return ok(login(a, p));
            }
            case "user/login/token": {
                Account a = byToken(p);
                return a == null ? error(1, "登录已过期，请重新登录") : ok(login(a, p));
            }
            case "third/login":
                return thirdLogin(p);
            case "user/anonymous_account": {
                String username;
                do {
                    username = "xp" + (100000 + random.nextInt(900000));
                } while (findBy("username", username) != null);
                return ok(obj("username", username, "password", Integer.toString(100000 + random.nextInt(900000))));
            }
            case "user/send_verifycode": {
                String phone = p.getOrDefault("phone", "").trim();
                if (!phone.matches("1\\d{10}")) {
                    return error(1, "手机号码格式不正确");
                }
                String code = Integer.toString(100000 + random.nextInt(900000));
                smsCodes.put(phone, code);
                System.out.println("[backend] SMS code for " + phone + ": " + code);
                return ok("验证码已发送", obj());
            }
            case "user/login/phone":
            case "user/phone_register": {
                String phone = p.getOrDefault("phone", "").trim();
                if (!checkCode(phone, p)) {
                    return error(1, "验证码错误");
                }
                Account a = findBy("phone", phone);
                if (a == null) {
                    a = newAccount("phone", phone, "");
                    a.phone = phone;
                }
                return ok(login(a, p));
            }
            case "user/forgot_modifypwd": {
                String phone = p.getOrDefault("phone", "").trim();
                Account a = findBy("phone", phone);
                if (!checkCode(phone, p)) {
                    return error(1, "验证码错误");
                }
                if (a == null) {
                    return error(1, "该手机号未绑定账号");
                }
                a.password = p.getOrDefault("newpwd", "");
                Map<String, Object> answer = ok("密码修改成功", obj());
                answer.put("errcode", 0); // SaveAccountCallback reads errcode from the envelope
                return answer;
            }
            case "user/bind_phone": {
                Account a = byToken(p);
                String phone = p.getOrDefault("phone", "").trim();
                if (a == null) {
                    return error(1, "请先登录");
                }
                if (!checkCode(phone, p)) {
                    return error(1, "验证码错误");
                }
                a.phone = phone;
                return ok("绑定成功", obj());
            }
            case "user/identity": {
                Account a = byToken(p);
                String idNo = p.getOrDefault("identity_no", "");
                if (a == null) {
                    return error(1, "请先登录");
                }
                if (p.getOrDefault("real_name", "").isEmpty() || !idNo.matches("\\d{17}[\\dXx]")) {
                    return error(1, "姓名或身份证号码不正确");
                }
                a.identityStatus = "1";
                a.birth = idNo.substring(6, 14);
                return ok("认证成功", obj("identity_status", a.identityStatus));
            }
            case "user/identity_status": {
                Account a = byToken(p);
                return a == null ? error(1, "请先登录") : ok(obj("identity_status", Integer.parseInt(a.identityStatus), "birth", a.birth));
            }
            case "user/create_role":
            case "user/role_login":
            case "user/role_upgrade": {
                Account a = byToken(p);
                if (a == null) {
                    return error(1, "请先登录");
                }
                roles.add(path.substring(5) + " " + a.openid + " server=" + p.get("server_id") + " role=" + p.get("role_id")
                        + " level=" + p.get("role_level"));
                return ok(obj());
            }
            case "h5pay/make_order": {
                Account a = byToken(p);
                if (a == null) {
                    return error(1, "请先登录");
                }
                String no = Long.toString(System.currentTimeMillis()) + (nextId++);
                Map<String, String> order = new LinkedHashMap<>(p);
                order.put("openid", a.openid);
                order.put("status", "0");
                orders.put(no, order);
                return ok(obj("out_trade_no", no, "amount", p.getOrDefault("amount", "")));
            }
            case "h5pay/query_order": {
                Map<String, String> order = orders.get(p.getOrDefault("out_trade_no", ""));
                if (order == null) {
                    return error(1, "订单不存在");
                }
                Map<String, Object> d = obj("out_trade_no", p.get("out_trade_no"), "status", Integer.parseInt(order.get("status")),
                        "is_report", on("order_report") ? 1 : 0, "report_amount", order.getOrDefault("amount", "0"));
                if (on("pay_popup") && "2".equals(order.get("status"))) {
                    d.put("popup_list", list(obj("is_open", true, "url", base + "page/pay_popup", "img", base + "img/pay_popup.png",
                            "qq", "10000", "show_voice", 0)));
                }
                return ok(d);
            }
            case "h5pay/pay": {
                Map<String, String> order = orders.get(p.getOrDefault("out_trade_no", ""));
                return page(path, order == null ? "订单不存在" : "订单 " + p.get("out_trade_no") + "，金额 "
                        + order.get("amount") + "，" + ("2".equals(order.get("status")) ? "已支付" : "未支付"));
            }
            case "h5pay/query_pay_report": {
                long amount = 0; // the open_id's paid orders not reported yet, reported now
                for (Map<String, String> order : orders.values()) {
                    if (order.get("openid").equals(p.get("open_id")) && "2".equals(order.get("status"))
                            && order.put("pay_reported", "1") == null) {
                        amount += Long.parseLong(order.getOrDefault("amount", "0"));
                    }
                }
                return ok(obj("amount", amount));
            }
            case "gdt/gdt_register_log.php": // the media report logs, under xipu.log_url
            case "jrtt/jrtt_register_log.php":
            case "jrtt/jrtt_trade_log.php":
            case "uc/uc_trade_log.php":
                return p.getOrDefault("open_id", "").isEmpty() ? error(1, "缺少 open_id") : ok(obj());
            case "jpush/rid":
                return ok(obj());
            case "api/muda":
                return ok(obj("txt1", "请保存好您的账号和密码", "txt2", "您的账号已保存，请重新登录"));
            case "api/fgd/transmit":
                return ok(obj());
            case "heartbeat":
                return byToken(p) == null ? error(1, "请先登录") : ok(obj("alert_text", opt("heartbeat_alert"),
                        "is_quit", Integer.parseInt(opt("heartbeat_quit")), "hour", "0"));
            case "recommend":
                return byToken(p) == null ? error(1, "请先登录") : ok(obj("is_pop", Integer.parseInt(opt("recommend_pop")),
                        "pop_type", Integer.parseInt(opt("recommend_type")), "pop_txt", "新游推荐", "name", "XiPu 新游", "img", base + "img/recommend.png", "link", base + "page/recommend"));
            default:
                return null;
        }
    }

    private Object admin(String what, Map<String, String> p) {
        switch (what) {
            case "set":
                for (Map.Entry<String, String> e : p.entrySet()) {
                    if (!DEFAULTS.containsKey(e.getKey())) {
                        return error(1, "no option " + e.getKey() + "; options: " + DEFAULTS.keySet());
                    }
                    options.put(e.getKey(), e.getValue());
                }
                return ok(new LinkedHashMap<String, Object>(options));
            case "sms":
                return ok(obj("phone", p.get("phone"), "code", smsCodes.get(p.getOrDefault("phone", ""))));
            case "state": {
                List<Object> list = new ArrayList<>();
                for (Account a : accounts.values()) {
                    list.add(obj("openid", a.openid, "username", a.username, "phone", a.phone, "type", a.type));
                }
                return ok(obj("devices", new LinkedHashMap<String, Object>(devices), "accounts", list,
                        "orders", new LinkedHashMap<String, Object>(orders), "roles", new ArrayList<Object>(roles),
                        "hits", new LinkedHashMap<String, Object>(hits)));
            }
            default:
                return null;
        }
    }

    private Map<String, Object> config() {
        Map<String, Object> images = obj("fold", obj("url", base + "img/ball_fold.png", "width", 48, "height", 48),
                "unfold", obj("url", base + "img/ball_unfold.png", "width", 48, "height", 48));
        Map<String, Object> c = obj(
                "login_way", obj("wechat", on("wx"), "qq", on("qq"), "taptap", on("taptap")),
                // Every login screen opens agreement and policy as web pages (agreement_url/policy_url are unread)
                "agreement", base + "privacy_policy/agreement", "agreement_url", base + "privacy_policy/agreement",
                "policy", base + "privacy_policy/policy", "policy_url", base + "privacy_policy/policy",
                "pay_url", base + "h5pay/pay", "third_pay_url", base + "h5pay/pay",
                "help_url", base + "page/help", "password_url", base + "page/password",
                "suggest_url", base + "page/suggest", "identity_url", base + "page/identity",
                "force_identity_url", base + "page/force_identity", "community_url", base + "page/community",
                "service_url", base + "page/service", "red_url", base + "page/red",
                "show_help", true, "show_suggest", true, "use_randname", false, "randname_prefix", "xp",
                "broadcast", new ArrayList<>(), "notice", new ArrayList<>(),
                "anonymous_login", "1", "official_channel", "official", "show_logo", true,
                "status_interval", Integer.parseInt(opt("status_interval")), "heartbeat_url", base + "heartbeat",
                "recommend_url", base + "recommend", "recommend_interval", Integer.parseInt(opt("recommend_interval")),
                "is_enterprise", false, "ysdk_report", false, "hio_report", false, "switch_ysdk", false,
                "switch_third", on("qq") || on("wx") || on("taptap"), "open_red_packet", "red".equals(opt("ball")),
                "only_phone_login", on("only_phone_login"),
                "ball_config", opt("ball").matches("[01]") ? obj("open", on("ball"), "open_Url", base + "page/ball",
                        "webview_scale", 0.8, "images", images) : null,
                "quit_config", obj(),
                "fg_transmit_url", base + "api/fgd/transmit",
                "fg_transmit_interval", Integer.parseInt(opt("fg_transmit_interval")),
                "open_query_pay_report", Integer.parseInt(opt("open_query_pay_report")));
        if (on("game_outer")) {
            c.put("game_outer_config", obj("interval", Integer.parseInt(opt("game_outer_interval")),
                    "duration", Integer.parseInt(opt("game_outer_duration")), "close_time", Integer.parseInt(opt("close_time")),
                    "width", 300, "height", 200, "image", base + "img/game_outer.png", "open_url", base + "page/game_outer",
                    "orientation", "landscape"));
        }
        Map<String, Object> third = obj();
        if (on("taptap")) {
            third.put("taptap", obj("tapClientId", opt("tap_client_id"), "tapClientToken", "stand-in-client-token",
                    "useTapVerified", on("tap_verified"), "isShowTapUpdate", Integer.parseInt(opt("tap_update")),
                    "versionCode", Long.parseLong(opt("tap_version"))));
        }
        if (on("ttad")) {
            third.put("ttad", obj("appId", "5000000", "orientation", 1, "rewarded", list("900000001"),
                    "gromoreId", list("100000001"), "mediation", 0));
        }
        if (on("tencent_ads")) {
            third.put("tencent_ads", obj("appId", "1100000000", "rewarded", list("2000000000000001")));
        }
        if (on("jpush")) {
            third.put("jpush", obj());
        }
        if (!third.isEmpty()) {
            c.put("third_config", third);
        }
        return c;
    }

    /** The data of every login answer: the account with a fresh token and sign, and the login-time settings. */
    private Map<String, Object> login(Account a, Map<String, String> p) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, a.openid);
        String timestamp = Long.toString(System.currentTimeMillis() / 1000);
        Map<String, Object> user = obj("openid", a.openid, "username", a.username, "accesstoken", token,
                "phone", a.phone, "has_update_pwd", "0", "is_ysdk_report", "0",
                "sign", md5(a.openid + "&" + timestamp + "&" + APP_KEY), "timestamp", timestamp, "type", a.type,
                "is_newuser", a.fresh, "is_report", a.fresh, "is_next_retain", false, "is_login_report", true);
        a.fresh = false;
        Map<String, Object> d = obj("userentity", user,
                "need_identity", opt("need_identity"), "needbind", a.phone.isEmpty() ? opt("needbind") : "0",
                "show_identity", opt("show_identity"), "force_identity", opt("force_identity"),
                "identity_status", a.identityStatus, "popup_list", new ArrayList<>());
        String deviceId = devices.get(deviceKey(p));
        if (deviceId != null) {
            d.put("device_id", deviceId);
        }
        if (!"0".equals(opt("ball"))) {
            d.put("center", list(
                    obj("menu_name", "用户中心", "icon", base + "img/menu_user.png", "selected_icon", base + "img/menu_user_on.png",
                            "base_url", base + "usercenter/start_page", "is_show", 1),
                    obj("menu_name", "客服", "icon", base + "img/menu_service.png", "selected_icon", base + "img/menu_service_on.png",
                            "base_url", base + "page/service", "is_show", 1)));
        }
        if (on("popup")) {
            d.put("popup_list", list(obj("is_open", true, "url", base + "page/vip", "img", base + "img/vip.png",
                    "qq", "10000", "show_voice", 0)));
        }
        if (!"none".equals(opt("announcement"))) {
            d.put("notification", obj("type", opt("announcement"), "title", "公告", "content", "欢迎来到 XiPu 游戏",
                    "can_close", "1", "url", base + "page/announcement", "image", base + "img/announcement.png",
                    "width", "300", "height", "200"));
        }
        if (on("marquee")) {
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            long now = System.currentTimeMillis();
            d.put("game_announce_config", list(obj("content", "欢迎来到 XiPu 游戏", "link", base + "page/marquee",
                    "start_date", day.format(new Date(now - 86400000L)), "end_date", day.format(new Date(now + 365 * 86400000L)),
                    "start_time", "00:00:00", "end_time", "23:59:59", "interval", Integer.parseInt(opt("marquee_interval")), "circle_times", 3,
                    "distance_x", 80, "distance_y", 40)));
        } else {
            d.put("game_announce_config", new ArrayList<>());
        }
        return d;
    }

    /** third/login: one account per login_type and third-party id (third_openid, openid, unionid or code). */
    private Object thirdLogin(Map<String, String> p) {
        String type = p.getOrDefault("login_type", "third");
        String id = p.getOrDefault("third_openid", p.getOrDefault("openid", p.getOrDefault("unionid", p.get("code"))));
        if (id == null || id.isEmpty()) {
            return error(1, "第三方登录信息不完整");
        }
        Account a = findBy("username", type + "_" + id);
        if (a == null) {
            a = newAccount(type, type + "_" + id, "");
        }
        return ok(login(a, p));
    }

    private Account newAccount(String type, String username, String password) {
        Account a = new Account();
        a.openid = Integer.toString(nextId++);
        a.type = type;
        a.username = username;
        a.password = password;
        accounts.put(a.openid, a);
        return a;
    }

    private Account findBy(String field, String value) {
        for (Account a : accounts.values()) {
            if (value.equals("username".equals(field) ? a.username : a.phone)) {
                return a;
            }
        }
        return null;
    }

    private Account byToken(Map<String, String> p) {
        String openid = tokens.get(p.getOrDefault("accesstoken", ""));
        return openid == null ? null : accounts.get(openid);
    }

    /** A code sent to the phone is good once. */
    private boolean checkCode(String phone, Map<String, String> p) {
        String code = smsCodes.get(phone);
        if (code == null || !code.equals(p.get("verify_code"))) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    private static String deviceKey(Map<String, String> p) {
        for (String key : new String[]{"kid", "android_id", "imei", "oaid"}) {
            if (!p.getOrDefault(key, "").isEmpty()) {
                return p.get(key);
            }
        }
        return "unknown";
    }

    // ---------------------------------------------------------------- envelope, pages, JSON

    private static Map<String, Object> ok(Object data) {
        return ok("success", data);
    }

    private static Map<String, Object> ok(String msg, Object data) {
        return obj("code", 0, "msg", msg, "data", data);
    }

    private static Map<String, Object> error(int code, String msg) {
        return obj("code", code, "msg", msg, "data", null);
    }

    private static String page(String path, String text) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + path + "</title></head><body><p>"
                + text + "</p></body></html>";
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    static List<Object> list(Object... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    static String json(Object o) {
        if (o == null) {
            return "null";
        }
        if (o instanceof Number || o instanceof Boolean) {
            return String.valueOf(o);
        }
        StringBuilder sb = new StringBuilder();
        if (o instanceof Map) {
            sb.append('{');
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                sb.append(sb.length() > 1 ? "," : "").append(json(String.valueOf(e.getKey()))).append(':').append(json(e.getValue()));
            }
            return sb.append('}').toString();
        }
        if (o instanceof List) {
            sb.append('[');
            for (Object item : (List<?>) o) {
                sb.append(sb.length() > 1 ? "," : "").append(json(item));
            }
            return sb.append(']').toString();
        }
        sb.append('"');
        for (char ch : o.toString().toCharArray()) {
            if (ch == '"' || ch == '\\') {
                sb.append('\\').append(ch);
            } else if (ch < 0x20) {
                sb.append(String.format("\\u%04x", (int) ch));
            } else {
                sb.append(ch);
            }
        }
        return sb.append('"').toString();
    }

    /** The login sign's hash, as base.lib.core.util.crypto.HashUtil computes it: MD5, lowercase hex. */
    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
