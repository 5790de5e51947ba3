/*
 * Stand-in for the naren app's own HTTP API server, which can't be had: a small working replacement
 * that implements every endpoint of app.network.NarenService (src/main/java/app/network/NarenService.kt)
 * on in-memory state. It ships its data files in stubs/server/resources (seed users, cities, use
 * purposes, industries, gifts, diamond products, nicknames, preset avatars, settings), read by path:
 * the system property naren.server.data, else stubs/server/resources under the working folder.
 *
 * Login is by phone and SMS code: the code is printed to stdout as an SMS gateway would send it. A
 * call without a valid "Authorization: Bearer <token>" gets HTTP 529, the status the app treats as
 * logged out. Orders stay unpaid: no payment can be verified here.
 *
 * Start: java -cp <test class path> naren.server.NarenServer [port]   (default 8080; the API is at
 * http://127.0.0.1:<port>/api/). In-process: NarenServer.start(0) returns the port it listens on.
 */
package naren.server;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class NarenServer {
    static final int UNAUTHENTICATED = 529;
    static final ZoneOffset ZONE = ZoneOffset.ofHours(8);
    static final List<String> ONBOARDING = List.of("use_purpose", "industry", "gender_birthday", "location", "main");
    static final Map<String, String> CHANCE_PRODUCT = Map.of(
            "voiceCall", "unlockVoiceCall", "videoCall", "unlockVideoCall", "sendPhoto", "unlockSendPhoto",
            "flashMessage", "sendFlashMessage", "exchangeContactWechat", "unlockExchangeContactWechat",
            "exchangeContactQQ", "unlockExchangeContactQQ", "exchangeContactPhone", "unlockExchangeContactPhone");
    static final Map<String, String> PRODUCT_TITLE = Map.of(
            "unlockUserCover", "解锁照片", "unlockVoiceCall", "解锁语音通话", "unlockVideoCall", "解锁视频通话",
            "unlockSendPhoto", "解锁发送图片", "sendFlashMessage", "发送闪信", "unlockExchangeContactWechat", "解锁交换微信",
            "unlockExchangeContactQQ", "解锁交换QQ", "unlockExchangeContactPhone", "解锁交换手机号");

    private static final List<NarenServer> RUNNING = new ArrayList<>();

    final JsonAdapter<Object> json = new Moshi.Builder().build().adapter(Object.class).serializeNulls();
    final SecureRandom random = new SecureRandom();
    final HttpServer http;
    final Path dataDir;
    final Map<String, Object> settings;
    final List<Map<String, Object>> cities, usePurposes, industries, gifts, products, avatars;
    final List<String> nicknames;

    // In-memory state; every request runs under the server's lock.
    int nextId = 1;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> userByPhone = new HashMap<>();
    final Map<String, Code> codes = new HashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<Integer, Relation> relations = new LinkedHashMap<>();
    final Map<Integer, Message> messages = new LinkedHashMap<>();
    final Map<Integer, Cover> covers = new LinkedHashMap<>();
    final Map<Integer, Map<String, Object>> calls = new HashMap<>();
    final Map<Integer, Map<String, Object>> orders = new LinkedHashMap<>();
    final List<Map<String, Object>> notifications = new ArrayList<>();
    final Set<String> unlocks = new HashSet<>();
    final Map<String, byte[]> files = new HashMap<>();
    final List<Object> events = new ArrayList<>(), views = new ArrayList<>(), boards = new ArrayList<>(),
            devices = new ArrayList<>(), locations = new ArrayList<>();
    String base = "";

    static final class Code { String code; Instant expires; }
    static final class User {
        int id; String phone, nextScreen = "use_purpose", avatarPath; int diamonds; LocalDate checkedIn;
        Instant lastActive = Instant.now(); int lastReadNotification, lastAlerted;
        final Map<String, Object> f = new LinkedHashMap<>();
        final Map<Integer, Object[]> stars = new LinkedHashMap<>(); // starred user id -> {star id, time}
    }
    static final class Relation { int id, a, b; boolean broken; OffsetDateTime at = now(); final Map<Integer, String> remarks = new HashMap<>(); final Map<Integer, Integer> lastRead = new HashMap<>(); }
    static final class Message {
        int id, relationId, sender, giftId, userCallId; String type, body, imagePath, contactType, action;
        boolean flash; // sent as a flash message (a used flashMessage chance): the receiver's alert says so
        int[] imageSize = new int[2]; // the uploaded picture's width and height, measured once as it is stored
        OffsetDateTime at = now();
    }
    static final class Cover { int id, userId; String path; OffsetDateTime at = now(); }
    static final class ApiError extends RuntimeException {
        final int status;
        ApiError(int status, String message) { super(message); this.status = status; }
    }

    interface Handler { Object handle(Req r) throws Exception; }
    record Route(String method, Pattern path, boolean open, Handler handler) {}
    final List<Route> routes = new ArrayList<>();
    final List<Map<String, String>> attributionEvents = new ArrayList<>();
    PushServer pushServer;

    /** One request: path parameters, query, form fields, multipart files, JSON body, and the signed-in user. */
    final class Req {
        final Matcher m; final Map<String, String> q, f = new HashMap<>(); final Map<String, byte[]> files = new HashMap<>();
        Object body; User me;
        Req(Matcher m, Map<String, String> q) { this.m = m; this.q = q; }
        int pathInt(int g) { return Integer.parseInt(m.group(g)); }
        String p(String k) { String v = f.get(k); return v != null ? v : q.get(k); }
        Integer pInt(String k) { String v = p(k); return v == null || v.isEmpty() ? null : Integer.valueOf(v); }
        String req(String k) { String v = p(k); if (v == null || v.isEmpty()) throw new ApiError(422, "缺少参数 " + k); return v; }
    }

    // ---- start and stop ----

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("naren API replacement listening on http://127.0.0.1:" + port + "/api/");
    }

    /** Starts a server on 127.0.0.1 (port 0 = a free port) and returns the port. */
    public static synchronized int start(int port) throws IOException {
        NarenServer server = new NarenServer(port);
        RUNNING.add(server);
        return server.http.getAddress().getPort();
    }

    /** The most recently started server, for tests that look at what it stored. */
    public static synchronized NarenServer last() { return RUNNING.isEmpty() ? null : RUNNING.get(RUNNING.size() - 1); }

    public static synchronized void stopAll() { RUNNING.forEach(s -> s.http.stop(0)); RUNNING.clear(); }

    /** The code last sent to a phone, as the SMS gateway printed it (null if none is pending). */
    public synchronized String pendingCode(String phone) { Code c = codes.get(phone); return c == null ? null : c.code; }

    public synchronized Map<String, Object> userByPhone(String phone) {
        Integer id = userByPhone.get(phone);
        return id == null ? null : userJson(users.get(id), null);
    }

    NarenServer(int port) throws IOException {
        String dir = System.getProperty("naren.server.data");
        dataDir = dir != null ? Paths.get(dir) : Paths.get("stubs", "server", "resources");
        settings = map(load("settings.json"));
        cities = list(load("cities.json")); usePurposes = list(load("use_purposes.json"));
        industries = list(load("industries.json")); gifts = list(load("gifts.json"));
        products = list(load("products.json")); avatars = list(load("avatars.json"));
        nicknames = ((List<?>) load("nicknames.json")).stream().map(String::valueOf).collect(Collectors.toList());
        for (Map<String, Object> seed : list(load("users.json"))) seedUser(seed);
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
    }

    Object load(String name) throws IOException {
        Path p = dataDir.resolve(name);
        if (!Files.exists(p)) throw new IOException("data file not found: " + p.toAbsolutePath() + " (set -Dnaren.server.data)");
        return whole(json.fromJson(Files.readString(p)));
    }

    /** JSON numbers come back as doubles; whole ones become Integers again, as the app reads them. */
    static Object whole(Object o) {
        if (o instanceof Double d && d == Math.rint(d) && Math.abs(d) < Integer.MAX_VALUE) return d.intValue();
        if (o instanceof List<?> l) return l.stream().map(NarenServer::whole).collect(Collectors.toList());
        if (o instanceof Map<?, ?> m) { Map<String, Object> out = new LinkedHashMap<>(); m.forEach((k, v) -> out.put((String) k, whole(v))); return out; }
        return o;
    }

    @SuppressWarnings("unchecked") static Map<String, Object> map(Object o) { return (Map<String, Object>) o; }
    @SuppressWarnings("unchecked") static List<Map<String, Object>> list(Object o) { return (List<Map<String, Object>>) o; }
    static int num(Object o) { return o == null ? 0 : ((Number) o).intValue(); }
    static OffsetDateTime now() { return OffsetDateTime.now(ZONE).truncatedTo(ChronoUnit.SECONDS); }
    static String time(OffsetDateTime t) { return t == null ? null : t.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME); }
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
    static Map<String, Object> ok(Object data, Map<String, Object> meta) { return obj("data", data, "meta", meta == null ? obj() : meta); }
    static Map<String, Object> ok(Object data) { return ok(data, null); }
    String url(String path) { return path == null ? null : base + path; }

    void seedUser(Map<String, Object> seed) {
        User u = newUser((String) seed.get("phone_number"));
        u.nextScreen = "main";
        u.diamonds = num(seed.get("diamonds"));
        for (String k : List.of("name", "gender", "birthday", "city", "industry_text", "use_purpose_text", "contact_wechat", "contact_qq", "greeting"))
            if (seed.get(k) != null) u.f.put(k, seed.get(k));
        u.avatarPath = (String) avatars.get((num(seed.get("avatar_id")) - 1) % avatars.size()).get("path");
        Cover c = new Cover(); c.id = nextId++; c.userId = u.id; c.path = "/files/covers/" + c.id + ".png"; covers.put(c.id, c);
    }

    User newUser(String phone) {
        User u = new User(); u.id = nextId++; u.phone = phone;
        users.put(u.id, u); userByPhone.put(phone, u.id);
        return u;
    }

    // ---- HTTP plumbing ----

    void serve(HttpExchange ex) throws IOException {
        int status = 200; byte[] out; String type = "application/json; charset=UTF-8";
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                byte[] file;
                synchronized (this) { file = files.get(path); }
                out = file != null ? file : placeholderPng(path); type = path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/png";
            } else {
                Object result;
                synchronized (this) { result = dispatch(ex, path); }
                out = json.toJson(result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiError e) {
            status = e.status;
            out = json.toJson(obj("status_code", e.status, "message", e.getMessage(), "errors", null)).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = json.toJson(obj("status_code", 500, "message", "服务器错误：" + e, "errors", null)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    Object dispatch(HttpExchange ex, String path) throws Exception {
        base = "http://" + Optional.ofNullable(ex.getRequestHeaders().getFirst("Host")).orElse("127.0.0.1");
        if (path.startsWith("/ks/")) return attribution(path, decodeForm(ex.getRequestURI().getRawQuery()));
        if (!path.startsWith("/api/")) throw new ApiError(404, "Not found: " + path);
        String rest = path.substring(5);
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.path.matcher(rest);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(ex.getRequestMethod())) continue;
            Req r = new Req(m, decodeForm(ex.getRequestURI().getRawQuery()));
            readBody(ex, r);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            Integer userId = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7).trim()) : null;
            if (userId != null) { r.me = users.get(userId); r.me.lastActive = Instant.now(); }
            if (!route.open && r.me == null) throw new ApiError(UNAUTHENTICATED, "登录已失效，请重新登录");
            return route.handler.handle(r);
        }
        throw new ApiError(pathKnown ? 405 : 404, (pathKnown ? "Method not allowed: " : "Not found: ") + ex.getRequestMethod() + " " + path);
    }

    static Map<String, String> decodeForm(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            m.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    void readBody(HttpExchange ex, Req r) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = Optional.ofNullable(ex.getRequestHeaders().getFirst("Content-Type")).orElse("");
        if (body.length == 0) return;
        if (ct.startsWith("application/x-www-form-urlencoded")) r.f.putAll(decodeForm(new String(body, StandardCharsets.UTF_8)));
        else if (ct.startsWith("multipart/form-data")) parseMultipart(body, ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), r);
        else if (ct.startsWith("application/json")) r.body = whole(json.fromJson(new String(body, StandardCharsets.UTF_8)));
    }

    static void parseMultipart(byte[] body, String boundary, Req r) {
        String text = new String(body, StandardCharsets.ISO_8859_1); // one char per byte, so offsets are byte offsets
        String delimiter = "--" + boundary;
        int pos = text.indexOf(delimiter);
        while (pos >= 0) {
            int start = pos + delimiter.length();
            if (text.startsWith("--", start)) break;
            int headerEnd = text.indexOf("\r\n\r\n", start);
            int next = text.indexOf("\r\n" + delimiter, headerEnd);
            if (headerEnd < 0 || next < 0) break;
            String headers = text.substring(start, headerEnd);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, next);
            if (name.find()) {
                if (headers.contains("filename=")) r.files.put(name.group(1), content);
                else r.f.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            pos = next + 2;
        }
    }

    static byte[] placeholderPng(String path) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.35f, 0.9f);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** The width and height of an uploaded picture; 0×0 where it can't be read. */
    static int[] imageSize(byte[] bytes) {
        try {
            BufferedImage img = ImageIO.read(new java.io.ByteArrayInputStream(bytes));
            return img == null ? new int[2] : new int[]{img.getWidth(), img.getHeight()};
        } catch (IOException e) {
            return new int[2];
        }
    }

    String storeUpload(byte[] bytes, String kind) {
        if (bytes == null || bytes.length == 0) throw new ApiError(422, "请选择图片");
        String path = "/files/uploads/" + kind + "-" + (nextId++) + ".png";
        files.put(path, bytes);
        return path;
    }

    void route(String method, String path, Handler h) { routes.add(new Route(method, Pattern.compile(path), false, h)); }
    void open(String method, String path, Handler h) { routes.add(new Route(method, Pattern.compile(path), true, h)); }

    // ---- the endpoints ----

    void routes() {
        open("POST", "auth/phone-code", this::sendCode);
        open("POST", "auth/login", this::login);
        open("GET", "app/version", r -> ok(appVersion(r.me)));

        route("POST", "users/me/info", r -> updateInfo(r, r.req("screen")));
        route("POST", "users/me/covers", r -> updateInfo(r, r.p("screen") == null ? "cover_upload" : r.p("screen")));
        route("GET", "avatars/random", r -> {
            List<Map<String, Object>> shuffled = new ArrayList<>(avatars);
            Collections.shuffle(shuffled, random);
            return ok(shuffled.stream().limit(8).map(a -> obj("avatar_id", a.get("avatar_id"),
                    "soldalio_image_id", a.get("soldalio_image_id"), "avatar_image_url", url((String) a.get("path")))).collect(Collectors.toList()));
        });
        route("GET", "nicknames", r -> {
            List<String> shuffled = new ArrayList<>(nicknames);
            Collections.shuffle(shuffled, random);
            List<String> list = shuffled.subList(0, Math.min(10, shuffled.size()));
            return ok(obj("nickname", list.get(0)), obj("nickname_list", list));
        });
        route("GET", "cities/resolve", r -> {
            Map<String, Object> city = findCity(r.req("city"), null);
            if (city == null) throw new ApiError(422, "暂不支持该城市：" + r.p("city"));
            return ok(obj("city", city.get("city"), "origin_city", r.p("city"), "city_id", city.get("city_id"), "city_info", city));
        });
        route("POST", "users/me/location", r -> {
            locations.add(obj("user_id", r.me.id, "location", r.body, "at", time(now())));
            return ok(obj("user_location_id", locations.size()));
        });

        route("GET", "users/me", r -> ok(userJson(r.me, r.me)));
        route("GET", "users/me/badges", r -> ok(badges(r.me)));
        route("GET", "users/me/stars", r -> ok(r.me.stars.entrySet().stream().map(e -> obj(
                "user_star_id", e.getValue()[0], "user_id", r.me.id, "related_user_id", e.getKey(), "created_at", e.getValue()[1],
                "related_user", obj("data", userJson(users.get(e.getKey()), r.me)))).collect(Collectors.toList())));
        route("GET", "users/me/new-message-alert", this::newMessageAlert);
        route("POST", "users/me/last-read", r -> {
            String type = r.req("type");
            if (type.equals("notifications")) r.me.lastReadNotification = notifications.isEmpty() ? 0 : num(notifications.get(notifications.size() - 1).get("soldalio_notification_id"));
            else if (type.equals("chat")) { Relation rel = relation(r.me, r.pInt("target_id")); rel.lastRead.put(r.me.id, lastMessageId(rel)); }
            else throw new ApiError(422, "未知的类型：" + type);
            return ok(userJson(r.me, r.me));
        });
        route("POST", "users/views", r -> {
            Map<String, Object> view = new LinkedHashMap<>(r.body == null ? obj() : map(r.body));
            view.put("user_id", r.me.id); view.put("viewed_at", time(now()));
            views.add(view);
            return ok(view);
        });
        route("GET", "users/(\\d+)", r -> ok(userJson(user(r.pathInt(1)), r.me)));
        route("GET", "users/(\\d+)/covers", r -> {
            int owner = user(r.pathInt(1)).id;
            return ok(covers.values().stream().filter(c -> c.userId == owner).map(c -> coverJson(c, r.me)).collect(Collectors.toList()));
        });
        route("POST", "users/(\\d+)/star", r -> {
            User other = user(r.pathInt(1));
            if (other == r.me) throw new ApiError(422, "不能星标自己");
            if (!r.me.stars.containsKey(other.id)) {
                r.me.stars.put(other.id, new Object[]{nextId++, time(now())});
                notify(other, nameOf(r.me) + " 星标关注了你");
            }
            return ok(userJson(other, r.me));
        });
        route("DELETE", "users/(\\d+)/star", r -> {
            User other = user(r.pathInt(1));
            r.me.stars.remove(other.id);
            return ok(userJson(other, r.me));
        });
        route("POST", "covers/(\\d+)/unlock", r -> ok(coverJson(unlockCover(r.me, r.pathInt(1)), r.me)));

        route("GET", "explore", r -> ok(explore(r.me).stream().map(u -> userJson(u, r.me)).collect(Collectors.toList())));
        route("POST", "calls/random/(voice|video)", r -> {
            List<User> candidates = explore(r.me).stream().filter(u -> u.f.get("name") != null).collect(Collectors.toList());
            if (candidates.isEmpty()) throw new ApiError(422, "本次未速配到");
            User other = candidates.get(random.nextInt(candidates.size()));
            relationBetween(r.me, other, true);
            return ok(userJson(other, r.me), obj("call_type", r.m.group(1)));
        });
        route("POST", "calls", this::updateCall);

        route("GET", "relations", r -> ok(relations.values().stream().filter(rel -> !rel.broken && (rel.a == r.me.id || rel.b == r.me.id))
                .sorted(Comparator.comparing((Relation rel) -> lastTime(rel)).reversed())
                .map(rel -> relationJson(rel, r.me, r.p("include"))).collect(Collectors.toList())));
        route("GET", "relations/(\\d+)", r -> ok(relationJson(relation(r.me, r.pathInt(1)), r.me, null)));
        route("GET", "relations/(\\d+)/interaction", r -> ok(relationJson(relation(r.me, r.pathInt(1)), r.me, null)));
        route("POST", "relations/(\\d+)/remarks", r -> {
            Relation rel = relation(r.me, r.pathInt(1));
            String remarks = r.p("remarks");
            if (remarks == null || remarks.isBlank()) throw new ApiError(422, "备注不能为空");
            if (remarks.length() > 200) throw new ApiError(422, "备注太长了");
            rel.remarks.put(r.me.id, remarks.trim());
            return ok(relationJson(rel, r.me, null));
        });
        route("POST", "relations/(\\d+)/disconnect", r -> {
            Relation rel = relation(r.me, r.pathInt(1));
            rel.broken = true;
            notify(users.get(rel.a == r.me.id ? rel.b : rel.a), nameOf(r.me) + " 解除了与你的匹配");
            return ok(relationJson(rel, r.me, null));
        });
        route("GET", "threads/(\\d+)/messages", this::threadMessages);
        route("POST", "relations/(\\d+)/messages", this::sendMessage);
        route("POST", "messages/(\\d+)/action", this::messageAction);

        route("POST", "chances/authorize", r -> ok(chance(r.me, r.req("type"), r.pInt("target_id"))));
        route("POST", "chances/use", r -> {
            String type = r.req("type"); Integer target = r.pInt("target_id");
            Map<String, Object> chance = chance(r.me, type, target);
            if (Boolean.TRUE.equals(chance.get("has_chance"))) {
                chance.put("is_used_chance", true);
                if ("sendFlashMessage".equals(CHANCE_PRODUCT.get(chanceType(type)))) sendFlashMessage(r.me, target, chance);
            }
            return ok(chance);
        });
        route("POST", "diamonds/daily-free", r -> {
            LocalDate today = LocalDate.now(ZONE);
            if (today.equals(r.me.checkedIn)) throw new ApiError(422, "今天已经签到过了，明天再来吧");
            r.me.checkedIn = today;
            int added = num(settings.get("daily_free_diamonds"));
            r.me.diamonds += added;
            return ok(userJson(r.me, r.me), obj("show_popup", obj("popup_type", "earn_diamonds", "popup_title", "签到成功",
                    "popup_description", "今日签到获得钻石", "diamond_amount", added, "button_title", "知道了",
                    "button_info", "钻石余额 " + r.me.diamonds)));
        });
        route("GET", "store/diamonds", r -> ok(products.stream().map(p -> {
            Map<String, Object> m = new LinkedHashMap<>(p);
            m.put("price_text", "¥" + num(p.get("price")));
            m.put("gift_text", num(p.get("gift_diamonds")) > 0 ? "加赠" + num(p.get("gift_diamonds")) + "钻" : null);
            return m;
        }).collect(Collectors.toList())));
        route("POST", "store/orders", r -> {
            String productId = r.req("product_id");
            Map<String, Object> product = products.stream().filter(p -> productId.equals(p.get("product_id"))).findFirst()
                    .orElseThrow(() -> new ApiError(422, "商品不存在：" + productId));
            Map<String, Object> order = obj("soldalio_order_id", nextId++, "user_id", r.me.id, "product_id", productId,
                    "price", product.get("price"), "payment_method", r.req("payment_method"), "is_paid", false, "created_at", time(now()));
            Object payment = paymentData(order, product);
            orders.put(num(order.get("soldalio_order_id")), order);
            Map<String, Object> data = new LinkedHashMap<>(order);
            data.put("soldalio_order_id", String.valueOf(order.get("soldalio_order_id"))); // the app reads the new order's id as text
            data.put("payment_data", payment); // no payment provider can be reached here, so the order stays unpaid
            return ok(data);
        });
        route("GET", "store/orders/(\\d+)", r -> {
            Map<String, Object> order = orders.get(r.pathInt(1));
            if (order == null || num(order.get("user_id")) != r.me.id) throw new ApiError(404, "订单不存在");
            Map<String, Object> data = new LinkedHashMap<>(order);
            data.put("diamond_balance", r.me.diamonds);
            return ok(data);
        });
        route("GET", "store/purchase-info", r -> ok(purchaseInfo(r.me, product(r.req("type")), r.pInt("target_id"), false)));
        route("POST", "store/unlock", r -> {
            String product = product(r.req("type")); Integer target = r.pInt("target_id");
            if (product.equals("unlockUserCover")) { unlockCover(r.me, target == null ? 0 : target); return ok(purchaseInfo(r.me, product, target, true)); }
            pay(r.me, price(product));
            unlocks.add(unlockKey(r.me, product, target));
            return ok(purchaseInfo(r.me, product, target, true));
        });
        route("GET", "gifts", r -> ok(giftList(r.me, false)));
        route("GET", "gifts/guarding", r -> ok(giftList(r.me, true)));

        route("GET", "notifications", r -> ok(notifications.stream().filter(n -> num(n.get("user_id")) == r.me.id)
                .sorted(Comparator.comparing((Map<String, Object> n) -> num(n.get("soldalio_notification_id"))).reversed())
                .map(n -> { Map<String, Object> m = new LinkedHashMap<>(n);
                    m.put("is_read", num(n.get("soldalio_notification_id")) <= r.me.lastReadNotification); return m; })
                .collect(Collectors.toList())));
        route("POST", "devices", r -> {
            Map<String, Object> device = obj("user_id", r.me.id, "app_name", r.p("app_name"), "app_version", r.p("app_version"),
                    "push_type", r.p("push_type"), "push_env", r.p("push_env"), "device_token", r.req("device_token"), "updated_at", time(now()));
            devices.removeIf(d -> Objects.equals(map(d).get("device_token"), device.get("device_token")));
            devices.add(device);
            return ok(device);
        });
        route("POST", "boards", r -> {
            String body = r.p("body_text");
            if (body == null || body.isBlank()) throw new ApiError(422, "请输入点什么吧");
            Map<String, Object> board = obj("soldalio_board_id", nextId++, "user_id", r.me.id, "type_id", r.pInt("type_id"),
                    "status", r.pInt("status"), "title", r.p("title"), "type_text", "意见反馈", "purpose", "feedback",
                    "purpose_text", "意见反馈", "body_text", body.trim(), "created_at", time(now()), "updated_at", time(now()));
            boards.add(board);
            return ok(board);
        });
        open("POST", "events", r -> { // the app posts events before there is a session too
            Object list = r.body instanceof Map ? map(r.body).get("events") : r.body;
            if (!(list instanceof List)) throw new ApiError(422, "缺少 events");
            for (Object e : (List<?>) list) events.add(obj("user_id", r.me == null ? null : r.me.id, "event", e));
            return ok(obj("received", ((List<?>) list).size(), "total", events.size()));
        });
    }

    // ---- login ----

    Object sendCode(Req r) {
        String phone = r.req("phone_number").replaceAll("\\s", "");
        if (!phone.matches("\\d{7,15}")) throw new ApiError(422, "请输入正确手机号");
        Code c = new Code();
        c.code = String.format("%06d", random.nextInt(1_000_000));
        c.expires = Instant.now().plusSeconds(num(settings.get("sms_code_ttl_seconds")));
        codes.put(phone, c); // a newer code replaces the older one
        System.out.println("[SMS to " + phone + "] 您的验证码是 " + c.code + "，" + num(settings.get("sms_code_ttl_seconds")) / 60 + "分钟内有效。");
        System.out.flush();
        boolean isNew = !userByPhone.containsKey(phone);
        return ok(obj("phone_number", phone), obj("is_show_invite", isNew, "invite_code_placeholder", isNew ? "邀请码（选填）" : null));
    }

    Object login(Req r) {
        String phone = r.req("phone_number").replaceAll("\\s", "");
        Code c = codes.get(phone);
        if (c == null || !c.code.equals(r.p("code"))) throw new ApiError(422, "验证码错误");
        if (Instant.now().isAfter(c.expires)) { codes.remove(phone); throw new ApiError(422, "验证码已过期，请重新获取"); }
        codes.remove(phone);
        boolean isNew = !userByPhone.containsKey(phone);
        User u = isNew ? newUser(phone) : users.get(userByPhone.get(phone));
        if (isNew) {
            u.diamonds = num(settings.get("new_user_diamonds"));
            String invite = r.p("invite_code");
            if (invite != null && !invite.isBlank()) u.f.put("invite_code", invite.trim());
            // Seed users who wrote a greeting match with the newcomer and say hello.
            users.values().stream().filter(s -> s.f.get("greeting") != null).limit(2).forEach(s -> {
                Relation rel = relationBetween(s, u, true);
                Message m = addMessage(rel, s, "text");
                m.body = (String) s.f.get("greeting");
            });
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        Map<String, Object> meta = screenMeta(u.nextScreen);
        meta.put("auth_ticket_token", token);
        meta.put("mask_phone_number", phone.length() >= 7 ? phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4) : phone);
        meta.put("is_new_user", isNew);
        return ok(userJson(u, u), meta);
    }

    Map<String, Object> screenMeta(String screen) {
        Map<String, Object> meta = obj("next_screen", screen);
        if (screen.equals("use_purpose")) meta.put("use_purpose_list", usePurposes);
        if (screen.equals("industry")) meta.put("industry_list", industries);
        return meta;
    }

    // ---- profile and onboarding ----

    Object updateInfo(Req r, String screen) {
        User u = r.me;
        Map<String, Object> data = jsonData(r.p("data"));
        switch (screen) {
            case "use_purpose" -> u.f.put("use_purpose_text", choice(usePurposes, data.get("select_value")));
            case "industry" -> u.f.put("industry_text", choice(industries, data.get("select_value")));
            case "gender_birthday" -> {
                String gender = String.valueOf(data.get("gender"));
                if (!gender.equals("male") && !gender.equals("female")) throw new ApiError(422, "请选择性别");
                String birthday = String.valueOf(data.get("birthday")).trim();
                LocalDate date;
                try { date = birthday.matches("\\d{4}") ? LocalDate.of(Integer.parseInt(birthday), 1, 1) : LocalDate.parse(birthday); }
                catch (Exception e) { throw new ApiError(422, "生日格式不正确"); }
                int age = date.until(LocalDate.now(ZONE)).getYears();
                if (age < 16 || age > 100) throw new ApiError(422, "年龄需在16到100岁之间");
                u.f.put("gender", gender); u.f.put("birthday", date.toString());
            }
            case "location" -> {
                Map<String, Object> city = findCity((String) data.get("city"), (String) data.get("city_id"));
                if (city == null) throw new ApiError(422, "暂不支持该城市");
                u.f.put("city", city.get("city"));
            }
            case "user_avatar_upload" -> {
                if (r.files.containsKey("image")) u.avatarPath = storeUpload(r.files.get("image"), "avatar");
                else {
                    Object id = data.get("avatar_id");
                    Map<String, Object> avatar = avatars.stream().filter(a -> id != null && num(a.get("avatar_id")) == num(id)).findFirst()
                            .orElseThrow(() -> new ApiError(422, "请选择头像"));
                    u.avatarPath = (String) avatar.get("path");
                }
            }
            case "cover_upload" -> {
                Cover c = new Cover(); c.id = nextId++; c.userId = u.id; c.path = storeUpload(r.files.get("image"), "cover");
                covers.put(c.id, c);
            }
            case "nickname_update" -> {
                String name = String.valueOf(data.getOrDefault("nickname", "")).trim();
                if (name.isEmpty() || name.length() > 16) throw new ApiError(422, "昵称需为1到16个字");
                u.f.put("name", name);
            }
            case "update_qq" -> {
                String qq = String.valueOf(data.getOrDefault("contact_qq", "")).trim();
                if (!qq.matches("\\d{5,12}")) throw new ApiError(422, "请输入正确的QQ号");
                u.f.put("contact_qq", qq);
            }
            case "update_wechat" -> {
                String wechat = String.valueOf(data.getOrDefault("contact_wechat", "")).trim();
                if (!wechat.matches("[A-Za-z0-9_-]{5,20}")) throw new ApiError(422, "请输入正确的微信号");
                u.f.put("contact_wechat", wechat);
            }
            default -> throw new ApiError(422, "未知的资料项：" + screen);
        }
        // An onboarding step moves the user on; any other edit answers without a next screen.
        Map<String, Object> meta = obj();
        int step = ONBOARDING.indexOf(screen);
        if (step >= 0 && screen.equals(u.nextScreen)) {
            u.nextScreen = ONBOARDING.get(step + 1);
            meta = screenMeta(u.nextScreen);
        } else if (!u.nextScreen.equals("main")) {
            meta = screenMeta(u.nextScreen);
        }
        return ok(userJson(u, u), meta);
    }

    Map<String, Object> jsonData(String text) {
        if (text == null || text.isBlank()) return obj();
        try { return map(whole(json.fromJson(text))); } catch (IOException | RuntimeException e) { throw new ApiError(422, "data 不是有效的 JSON"); }
    }

    static String choice(List<Map<String, Object>> list, Object value) {
        return list.stream().filter(i -> value != null && num(i.get("value")) == num(value)).map(i -> (String) i.get("text"))
                .findFirst().orElseThrow(() -> new ApiError(422, "请选择一项"));
    }

    Map<String, Object> findCity(String name, String id) {
        for (Map<String, Object> c : cities) {
            String city = (String) c.get("city");
            if ((id != null && id.equals(c.get("city_id"))) || (name != null && !name.isBlank()
                    && (name.equals(city) || name.startsWith(city) || name.equals(city + "市")))) return c;
        }
        return null;
    }

    // ---- users ----

    User user(int id) {
        User u = users.get(id);
        if (u == null) throw new ApiError(404, "用户不存在");
        return u;
    }

    static String nameOf(User u) { return u.f.get("name") != null ? (String) u.f.get("name") : "用户" + u.id; }

    Map<String, Object> userJson(User u, User viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_id", u.id);
        m.put("name", u.f.get("name"));
        m.put("avatar_image_url", url(u.avatarPath));
        m.put("gender", u.f.get("gender"));
        String birthday = (String) u.f.get("birthday");
        m.put("birthday", birthday);
        m.put("age", birthday == null ? 0 : LocalDate.parse(birthday).until(LocalDate.now(ZONE)).getYears());
        m.put("city", u.f.get("city"));
        m.put("industry_text", u.f.get("industry_text"));
        m.put("use_purpose_text", u.f.get("use_purpose_text"));
        Cover latest = covers.values().stream().filter(c -> c.userId == u.id).reduce((a, b) -> b).orElse(null);
        m.put("cover_preview_url", latest == null ? null : url(latest.path));
        m.put("life_cover_preview_url", latest == null ? null : url(latest.path));
        boolean self = viewer != null && viewer.id == u.id;
        boolean related = viewer != null && findRelation(viewer, u) != null;
        m.put("contact_wechat", self ? u.f.get("contact_wechat") : null);
        m.put("contact_qq", self ? u.f.get("contact_qq") : null);
        m.put("contact_wechat_notice_text", u.f.get("contact_wechat") == null ? "未填写微信" : "已填写微信");
        m.put("contact_qq_notice_text", u.f.get("contact_qq") == null ? "未填写QQ" : "已填写QQ");
        m.put("contact_phone_notice_text", "已验证手机号");
        long minutes = Duration.between(u.lastActive, Instant.now()).toMinutes();
        m.put("last_active_text", minutes < 5 ? "刚刚活跃" : minutes < 60 ? minutes + "分钟前活跃" : minutes / 60 < 24 ? minutes / 60 + "小时前活跃" : "1天前活跃");
        Object[] star = viewer == null ? null : viewer.stars.get(u.id);
        m.put("has_star", star != null);
        m.put("user_star_id", star == null ? 0 : star[0]);
        Relation rel = viewer == null ? null : findRelation(viewer, u);
        m.put("related_relation_id", rel == null ? 0 : rel.id);
        m.put("is_allow_chat", related && !rel.broken);
        m.put("is_allow_super_match", viewer != null && !self && !(related && !rel.broken)); // a flash message reaches one not yet in chat
        m.put("is_quick_flash_message", false);
        m.put("is_full_info", u.nextScreen.equals("main"));
        m.put("is_show_member_entrance", false);
        if (self) { m.put("phone_number", u.phone); m.put("diamond_balance", u.diamonds); m.put("next_screen", u.nextScreen); }
        return m;
    }

    List<User> explore(User me) {
        String city = (String) me.f.get("city");
        return users.values().stream().filter(u -> u != me && u.nextScreen.equals("main"))
                .sorted(Comparator.comparing((User u) -> city == null || !city.equals(u.f.get("city"))).thenComparing(u -> u.id))
                .limit(50).collect(Collectors.toList());
    }

    Map<String, Object> coverJson(Cover c, User viewer) {
        boolean unlocked = c.userId == viewer.id || unlocks.contains(unlockKey(viewer, "unlockUserCover", c.id));
        return obj("cover_id", c.id, "user_id", c.userId, "image_url", url(c.path), "card_image_url", url(c.path),
                "is_unlocked", unlocked, "is_unlocked_scores", unlocked, "unread_count", 0, "user_scores_count", 0,
                "user_max_grade", 0, "user_min_grade", 0, "user_average_grade", 0);
    }

    Cover unlockCover(User me, int coverId) {
        Cover c = covers.get(coverId);
        if (c == null) throw new ApiError(404, "照片不存在");
        String key = unlockKey(me, "unlockUserCover", coverId);
        if (c.userId != me.id && !unlocks.contains(key)) {
            pay(me, price("unlockUserCover"));
            unlocks.add(key);
            notify(users.get(c.userId), nameOf(me) + " 解锁了你的照片");
        }
        return c;
    }

    void notify(User u, String text) {
        notifications.add(obj("soldalio_notification_id", nextId++, "user_id", u.id, "notification_text", text, "notified_at", time(now()), "is_read", false));
    }

    Map<String, Object> badges(User me) {
        int chats = 0; OffsetDateTime chatsAt = null;
        for (Relation rel : relations.values()) {
            if (rel.broken || (rel.a != me.id && rel.b != me.id)) continue;
            for (Message m : unread(rel, me)) { chats++; chatsAt = m.at; }
        }
        List<Map<String, Object>> unreadNotifications = notifications.stream()
                .filter(n -> num(n.get("user_id")) == me.id && num(n.get("soldalio_notification_id")) > me.lastReadNotification).collect(Collectors.toList());
        long coversCount = covers.values().stream().filter(c -> c.userId == me.id).count();
        long matches = relations.values().stream().filter(rel -> !rel.broken && (rel.a == me.id || rel.b == me.id)).count();
        return obj("covers_count", coversCount, "covers_updated_at", null, "scores_count", 0, "scores_updated_at", null,
                "matches_count", matches, "matches_updated_at", null, "chats_count", chats, "chats_updated_at", time(chatsAt),
                "notifications_count", unreadNotifications.size(),
                "notifications_updated_at", unreadNotifications.isEmpty() ? null : unreadNotifications.get(unreadNotifications.size() - 1).get("notified_at"));
    }

    Object newMessageAlert(Req r) {
        Message latest = null;
        for (Relation rel : relations.values())
            if (!rel.broken && (rel.a == r.me.id || rel.b == r.me.id))
                for (Message m : unread(rel, r.me)) if (m.id > r.me.lastAlerted && (latest == null || m.id > latest.id)) latest = m;
        if (latest == null) return ok(userJson(r.me, r.me), obj("has_new_message", false));
        r.me.lastAlerted = latest.id;
        User sender = users.get(latest.sender);
        return ok(userJson(sender, r.me), obj("has_new_message", true, "is_flash_message", latest.flash, "is_force_alert", false,
                "message_alert_id", String.valueOf(latest.id), "message_alert_at", time(latest.at),
                "message_alert_timestamp", (int) latest.at.toEpochSecond(), "message_body", preview(latest),
                "button_action", "show_chat_detail", "button_title", "回复", "action_target_id", String.valueOf(latest.relationId)));
    }

    // ---- calls ----

    Object updateCall(Req r) {
        String action = r.req("call_action"), type = r.req("call_type");
        User target = user(r.pInt("target_user_id") == null ? 0 : r.pInt("target_user_id"));
        Integer id = r.pInt("user_call_id");
        Map<String, Object> call = id == null ? null : calls.get(id);
        // the invited side reports with is_invited=1: it is the callee, and the call its caller started goes on
        boolean invited = "1".equals(r.p("is_invited"));
        User caller0 = invited ? target : r.me, callee0 = invited ? r.me : target;
        if (call == null && invited) call = calls.values().stream().filter(c -> num(c.get("caller_id")) == caller0.id
                && num(c.get("callee_id")) == callee0.id && !c.containsKey("ended_at")).reduce((first, later) -> later).orElse(null);
        if (call == null) {
            int callId = nextId++;
            call = obj("user_call_id", callId, "room_id", 100000 + callId, "caller_id", caller0.id, "callee_id", callee0.id, "call_type", type, "started_at", now());
            calls.put(callId, call);
        }
        call.put("call_action", action);
        call.put("call_reason", r.p("call_reason"));
        if (action.equals("active")) call.put("active_at", now());
        boolean ending = List.of("hangup", "cancel", "reject", "timeout", "end", "ended").contains(action);
        User caller = users.get(num(call.get("caller_id"))), callee = users.get(num(call.get("callee_id")));
        Relation match = findRelation(caller, callee);
        // a call goes on only while the two are matched: once either side has broken the match, the server ends it
        boolean endNow = !ending && match != null && match.broken;
        if (endNow) call.put("end_reason", "unmatched");
        if (ending && !call.containsKey("ended_at")) {
            call.put("ended_at", now());
            Relation rel = match != null ? match : relationBetween(caller, callee, true); // the call's record keeps a broken match broken
            Message m = addMessage(rel, users.get(num(call.get("caller_id"))), type.equals("video") ? "videoCall" : "voiceCall");
            m.userCallId = num(call.get("user_call_id"));
            OffsetDateTime active = (OffsetDateTime) call.get("active_at");
            long s = active == null ? -1 : Duration.between(active, now()).getSeconds();
            m.body = s < 0 ? (type.equals("video") ? "视频通话未接通" : "语音通话未接通") : String.format("通话时长 %02d:%02d", s / 60, s % 60);
        }
        String kind = type.equals("video") ? "视频" : "语音"; // whichever side reports, the texts name the call's two sides
        return ok(obj("user_call_id", call.get("user_call_id"), "room_id", call.get("room_id"),
                "prompt_text_dialing", "正在呼叫 " + nameOf(callee) + "…", "prompt_text_inviting", nameOf(caller) + " 邀请你" + kind + "通话"),
                obj("is_end_now", endNow, "call_action", action));
    }

    // ---- relations, threads and messages ----

    Relation findRelation(User x, User y) {
        for (Relation rel : relations.values())
            if ((rel.a == x.id && rel.b == y.id) || (rel.a == y.id && rel.b == x.id)) return rel;
        return null;
    }

    Relation relationBetween(User x, User y, boolean create) {
        Relation rel = findRelation(x, y);
        if (rel == null && create) {
            rel = new Relation(); rel.id = nextId++; rel.a = x.id; rel.b = y.id;
            relations.put(rel.id, rel);
            notify(x, "你和 " + nameOf(y) + " 匹配成功"); notify(y, "你和 " + nameOf(x) + " 匹配成功");
        } else if (rel != null && create) rel.broken = false;
        return rel;
    }

    Relation relation(User me, Integer id) {
        Relation rel = id == null ? null : relations.get(id);
        if (rel == null || (rel.a != me.id && rel.b != me.id)) throw new ApiError(404, "匹配不存在");
        return rel;
    }

    List<Message> thread(Relation rel) { return messages.values().stream().filter(m -> m.relationId == rel.id).collect(Collectors.toList()); }
    int lastMessageId(Relation rel) { List<Message> t = thread(rel); return t.isEmpty() ? 0 : t.get(t.size() - 1).id; }
    OffsetDateTime lastTime(Relation rel) { List<Message> t = thread(rel); return t.isEmpty() ? rel.at : t.get(t.size() - 1).at; }
    List<Message> unread(Relation rel, User me) {
        int last = rel.lastRead.getOrDefault(me.id, 0);
        return thread(rel).stream().filter(m -> m.id > last && m.sender != me.id).collect(Collectors.toList());
    }

    Message addMessage(Relation rel, User sender, String type) {
        Message m = new Message(); m.id = nextId++; m.relationId = rel.id; m.sender = sender.id; m.type = type;
        messages.put(m.id, m);
        return m;
    }

    static String preview(Message m) {
        return switch (m.type) {
            case "image" -> "[图片]"; case "gift" -> "[礼物]"; case "exchangeContact" -> "[交换联系方式]";
            case "voiceCall" -> "[语音通话]"; case "videoCall" -> "[视频通话]"; default -> m.body;
        };
    }

    Map<String, Object> relationJson(Relation rel, User me, String include) {
        User other = users.get(rel.a == me.id ? rel.b : rel.a);
        List<Message> t = thread(rel);
        int gifts = t.stream().filter(m -> m.type.equals("gift")).mapToInt(m -> giftPrice(m.giftId)).sum();
        Map<String, Object> m = obj("relation_id", rel.id, "user_id", me.id, "type", rel.broken ? "None" : "match",
                "related_user_id", other.id, "match_id", rel.id, "is_pending_action", t.stream().anyMatch(x -> pending(x, me)),
                "is_show_flash_message_notice", false, "action_text", rel.broken ? "已解除匹配" : null,
                "extra_short_text", t.isEmpty() ? "你们已匹配成功，打个招呼吧" : preview(t.get(t.size() - 1)),
                "unread_count", unread(rel, me).size(), "is_reporting", false,
                "interaction_progress", Math.min(1.0, t.size() / 50.0), "interaction_progress_text", "互动 " + t.size() + " 次",
                "intimacy_progress", Math.min(1.0, gifts / 100.0), "intimacy_progress_text", "亲密度 " + gifts,
                "used_diamonds", gifts, "gift_diamonds", gifts, "is_couple", false, "couple_description_text", null,
                "voice_call_price", price("unlockVoiceCall") + "钻石", "video_call_price", price("unlockVideoCall") + "钻石",
                "is_show_extra_info", true, "remarks", rel.remarks.get(me.id));
        List<String> inc = include == null ? List.of("user", "related_user", "thread") : Arrays.asList(include.split(","));
        if (inc.contains("user")) m.put("user", obj("data", userJson(me, me)));
        if (inc.contains("related_user")) m.put("related_user", obj("data", userJson(other, me)));
        if (inc.contains("thread")) m.put("thread", obj("data", obj("soldalio_message_thread_id", rel.id, "user_id", me.id,
                "last_message_at", time(lastTime(rel)), "first_message_id", t.isEmpty() ? 0 : t.get(0).id, "last_message_id", lastMessageId(rel))));
        return m;
    }

    boolean pending(Message m, User viewer) { return m.type.equals("exchangeContact") && "pending".equals(m.action) && m.sender != viewer.id; }

    Map<String, Object> messageJson(Message m, User viewer) {
        User sender = users.get(m.sender);
        Relation rel = relations.get(m.relationId);
        User receiver = users.get(rel.a == m.sender ? rel.b : rel.a);
        String address = null;
        if ("accepted".equals(m.action)) address = contact(viewer.id == m.sender ? receiver : sender, m.contactType);
        String contactName = m.contactType == null ? null : switch (m.contactType) { case "wechat" -> "微信"; case "qq" -> "QQ"; default -> "手机号"; };
        Map<String, Object> gift = m.giftId == 0 ? null : giftJson(gifts.stream().filter(g -> num(g.get("gift_id")) == m.giftId).findFirst().orElse(null), viewer);
        return obj("soldalio_message_id", m.id, "message_id", m.id, "soldalio_image_id", 0, "type", m.type, "user_id", m.sender,
                "is_owner", m.sender == viewer.id, "is_danger", false, "body", m.body,
                "thumbnail_image_url", url(m.imagePath), "image_url", url(m.imagePath), "full_image_url", url(m.imagePath),
                "image_width", m.imageSize[0], "image_height", m.imageSize[1], "gift_id", m.giftId,
                "gift", gift == null ? null : obj("data", gift), "related_user_action", m.action,
                "action_text", m.type.equals("exchangeContact") ? ("pending".equals(m.action) ? (m.sender == viewer.id ? "等待对方同意" : "同意交换")
                        : "accepted".equals(m.action) ? "已交换" : "已拒绝") : null,
                "action_confirm_title", m.type.equals("exchangeContact") ? "同意交换" + contactName + "？" : null,
                "is_pending_action", pending(m, viewer), "is_allow_action", pending(m, viewer),
                "contact_type", m.contactType == null ? "unknown" : m.contactType,
                "exchange_contact_title", contactName == null ? null : nameOf(sender) + "请求交换" + contactName,
                "exchange_contact_address", address, "user_call_id", m.userCallId, "message_time", time(m.at),
                "message_notice_text", m.type.endsWith("Call") ? m.body : null);
    }

    static String contact(User u, String type) {
        return switch (type == null ? "" : type) {
            case "wechat" -> (String) u.f.get("contact_wechat"); case "qq" -> (String) u.f.get("contact_qq"); case "phone" -> u.phone; default -> null;
        };
    }

    Object threadMessages(Req r) {
        Relation rel = relation(r.me, r.pathInt(1)); // a thread's id is its relation's id
        Integer before = r.pInt("before_id"), after = r.pInt("after_id");
        int size = num(settings.get("page_size"));
        List<Message> t = thread(rel).stream().filter(m -> (before == null || m.id < before) && (after == null || m.id > after)).collect(Collectors.toList());
        List<Message> page = after != null ? t.subList(0, Math.min(size, t.size())) : t.subList(Math.max(0, t.size() - size), t.size());
        return ok(page.stream().map(m -> messageJson(m, r.me)).collect(Collectors.toList()),
                obj("thread_info", obj("first_message_id", page.isEmpty() ? null : page.get(0).id,
                        "last_message_id", page.isEmpty() ? null : page.get(page.size() - 1).id), "has_more", page.size() < t.size()));
    }

    /**
     * The install-attribution endpoints the app's attribution SDK calls (the turbo base URL points here): a global
     * id for the device, and the events it reports, which are kept.
     */
    Object attribution(String path, Map<String, String> query) {
        if (path.endsWith("/open/globalId")) {
            return obj("result", 1, "data", obj("globalId", "gid-" + Integer.toHexString(query.hashCode() ^ nextId++), "checkResult", true));
        }
        if (path.endsWith("/open/event") && query.get("event") != null) {
            attributionEvents.add(new LinkedHashMap<>(query));
            return obj("result", 1);
        }
        throw new ApiError(404, "Not found: " + path);
    }

    /** The attribution events received, each with its query (event, globalId, oaid, …). */
    public synchronized List<Map<String, String>> attributionEvents() { return new ArrayList<>(attributionEvents); }

    /**
     * The other side of a chat, for tests and tries: the user with phone {@code fromPhone} sends a text to the
     * user with phone {@code toPhone} (matching them first), as the app would through sendMessage. Returns the
     * relation id.
     */
    public synchronized int sendText(String fromPhone, String toPhone, String text) {
        User from = users.get(userByPhone.get(fromPhone)), to = users.get(userByPhone.get(toPhone));
        Relation rel = relationBetween(from, to, true);
        Message m = addMessage(rel, from, "text");
        m.body = text;
        rel.lastRead.put(from.id, m.id);
        pushNewMessage(rel, from, m);
        return rel.id;
    }

    /** The devices registered through updateDeviceInfo. */
    public synchronized List<Object> devices() { return new ArrayList<>(devices); }

    /** Sends a push for each new chat message to the recipient's registered push devices through this push server. */
    public synchronized void pushThrough(PushServer pushServer) { this.pushServer = pushServer; }

    void pushNewMessage(Relation rel, User sender, Message m) {
        if (pushServer == null) return;
        int to = rel.a == sender.id ? rel.b : rel.a;
        String text = m.body != null ? m.body : "[新消息]";
        for (Object d : devices) {
            Map<String, Object> device = map(d);
            if (num(device.get("user_id")) == to && "MobPush".equals(device.get("push_type")))
                pushServer.queuePush((String) device.get("device_token"), nameOf(sender), text, Map.of("relation_id", String.valueOf(rel.id)));
        }
    }

    Object sendMessage(Req r) {
        Relation rel = relation(r.me, r.pathInt(1));
        if (rel.broken) throw new ApiError(422, "你们已解除匹配，无法发送消息");
        Map<String, Object> data = jsonData(r.p("data"));
        String type = String.valueOf(data.getOrDefault("type", r.files.containsKey("image") ? "image" : "text"));
        Message m;
        switch (type) {
            case "text" -> {
                String body = String.valueOf(data.getOrDefault("body", "")).trim();
                if (body.isEmpty()) throw new ApiError(422, "消息不能为空");
                m = addMessage(rel, r.me, type); m.body = body;
            }
            case "image" -> { String path = storeUpload(r.files.get("image"), "message"); m = addMessage(rel, r.me, type); m.imagePath = path; m.imageSize = imageSize(files.get(path)); }
            case "gift" -> {
                // The app sends the gift as {"gift": {"data": {"gift_id": …}}} (MessageModel.gift).
                Object gift = data.get("gift") instanceof Map<?, ?> g && g.get("data") instanceof Map<?, ?> d ? d.get("gift_id") : null;
                int giftId = num(data.get("gift_id")) != 0 ? num(data.get("gift_id")) : num(gift);
                if (gifts.stream().noneMatch(g -> num(g.get("gift_id")) == giftId)) throw new ApiError(422, "礼物不存在");
                pay(r.me, giftPrice(giftId));
                users.get(rel.a == r.me.id ? rel.b : rel.a).diamonds += giftPrice(giftId);
                m = addMessage(rel, r.me, type); m.giftId = giftId; m.body = (String) data.get("body");
            }
            case "exchangeContact" -> {
                String contactType = String.valueOf(data.get("contact_type"));
                if (!List.of("wechat", "qq", "phone").contains(contactType)) throw new ApiError(422, "未知的联系方式");
                if (contact(r.me, contactType) == null) throw new ApiError(422, "请先填写你的" + (contactType.equals("qq") ? "QQ" : "微信"));
                m = addMessage(rel, r.me, type); m.contactType = contactType; m.action = "pending";
            }
            case "voiceCall", "videoCall" -> { m = addMessage(rel, r.me, type); m.body = (String) data.get("body"); m.userCallId = num(data.get("user_call_id")); }
            default -> throw new ApiError(422, "未知的消息类型：" + type);
        }
        rel.lastRead.put(r.me.id, m.id);
        pushNewMessage(rel, r.me, m);
        return ok(messageJson(m, r.me), obj("relation_id", rel.id, "related_user_id", rel.a == r.me.id ? rel.b : rel.a, "message_id", m.id,
                "diamond_balance", r.me.diamonds));
    }

    Object messageAction(Req r) {
        Message m = messages.get(r.pathInt(1));
        if (m == null) throw new ApiError(404, "消息不存在");
        relation(r.me, m.relationId);
        if (!pending(m, r.me)) throw new ApiError(422, "该消息无需处理");
        // "reject" declines; any other action (the app sends "continue_action") carries the request out.
        String action = r.p("action") == null ? "accept" : r.p("action");
        if (!action.equals("reject")) {
            if (contact(r.me, m.contactType) == null) throw new ApiError(422, "请先填写你的" + (m.contactType.equals("qq") ? "QQ" : "微信"));
            m.action = "accepted";
            notify(users.get(m.sender), nameOf(r.me) + " 同意了交换联系方式");
        } else m.action = "rejected";
        return ok(messageJson(m, r.me));
    }

    // ---- chances, diamonds, store and gifts ----

    int price(String product) { return num(map(settings.get("unlock_prices")).get(product)); }
    static String unlockKey(User u, String product, Integer target) { return u.id + ":" + product + ":" + (target == null ? 0 : target); }

    String product(String type) {
        String p = CHANCE_PRODUCT.getOrDefault(chanceType(type), type);
        if (!map(settings.get("unlock_prices")).containsKey(p)) throw new ApiError(422, "未知的商品：" + type);
        return p;
    }

    void pay(User u, int amount) {
        if (u.diamonds < amount) throw new ApiError(422, "钻石余额不足，还差 " + (amount - u.diamonds) + " 钻石");
        u.diamonds -= amount;
    }

    /**
     * A used flashMessage chance sends the flash message (the app sends no text; the sender's greeting goes, else a
     * plain hello): it reaches the other user in a thread of their own, its alert marked flash, and the app is told
     * to open that conversation (next_action). The unlock bought for it is spent.
     */
    void sendFlashMessage(User me, Integer target, Map<String, Object> chance) {
        unlocks.remove(unlockKey(me, "sendFlashMessage", target));
        User other = user(target == null ? 0 : target);
        if (other == me) throw new ApiError(422, "不能给自己发闪信");
        Relation rel = relationBetween(me, other, true);
        Message m = addMessage(rel, me, "text");
        m.body = me.f.get("greeting") != null ? (String) me.f.get("greeting") : "你好，很高兴认识你";
        m.flash = true;
        rel.lastRead.put(me.id, m.id);
        pushNewMessage(rel, me, m);
        chance.put("next_action", "show_chat_detail");
        chance.put("next_target_id", rel.id);
    }

    java.security.KeyPair alipayKey; // the merchant's signing key: none can be had here, so one is made per run

    /**
     * What the app hands to the payment SDK for an order (AutoBuyDiamondsOrderHandler): for WeChat the fields of its
     * PayReq, signed as WeChat Pay signs them (MD5 with the merchant key of the settings); for Alipay the app-pay order
     * string, signed RSA2. No provider is reached from here (the prepay id is the replacement's own), so no payment of
     * such an order completes.
     */
    Object paymentData(Map<String, Object> order, Map<String, Object> product) throws Exception {
        Map<String, Object> merchant = map(settings.get("payment"));
        String id = String.valueOf(order.get("soldalio_order_id")), method = String.valueOf(order.get("payment_method"));
        if (method.equals("wechat_app")) {
            Map<String, Object> req = new TreeMap<>(Map.of("appid", merchant.get("wechat_app_id"), "partnerid", merchant.get("wechat_partner_id"),
                    "prepayid", "wx" + id, "noncestr", Long.toHexString(random.nextLong()), "timestamp", Instant.now().getEpochSecond(), "package", "Sign=WXPay"));
            String text = req.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&")) + "&key=" + merchant.get("wechat_key");
            req.put("sign", HexFormat.of().withUpperCase().formatHex(java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
            return req;
        }
        if (!method.equals("alipay_app")) throw new ApiError(422, "不支持的支付方式：" + method);
        Map<String, String> params = new TreeMap<>(Map.of("app_id", String.valueOf(merchant.get("alipay_app_id")), "method", "alipay.trade.app.pay",
                "charset", "utf-8", "sign_type", "RSA2", "version", "1.0", "timestamp", now().toLocalDateTime().toString().replace('T', ' '),
                "biz_content", json.toJson(obj("out_trade_no", id, "total_amount", String.format("%.2f", num(order.get("price")) * 1.0),
                        "subject", num(product.get("diamonds")) + "钻石", "product_code", "QUICK_MSECURITY_PAY"))));
        if (alipayKey == null) alipayKey = java.security.KeyPairGenerator.getInstance("RSA").generateKeyPair();
        java.security.Signature rsa2 = java.security.Signature.getInstance("SHA256withRSA");
        rsa2.initSign(alipayKey.getPrivate());
        rsa2.update(params.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&")).getBytes(StandardCharsets.UTF_8));
        params.put("sign", Base64.getEncoder().encodeToString(rsa2.sign()));
        return params.entrySet().stream().map(e -> e.getKey() + "=" + java.net.URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8)).collect(Collectors.joining("&"));
    }

    /** A chance type as the app names it: the ChanceType name, or the same in snake case (voice_call). */
    static String chanceType(String type) {
        String plain = type.replace("_", "");
        return CHANCE_PRODUCT.keySet().stream().filter(k -> k.equalsIgnoreCase(plain)).findFirst().orElse(type);
    }

    Map<String, Object> chance(User me, String rawType, Integer target) {
        String type = chanceType(rawType);
        String product = CHANCE_PRODUCT.get(type);
        int price = product == null ? 0 : price(product);
        boolean has = product == null || price == 0 || unlocks.contains(unlockKey(me, product, target));
        Map<String, Object> m = obj("has_chance", has, "is_used_chance", false, "is_button_static", false, "chance_id", 0,
                "chances_left", has ? 1 : 0, "used_chance_count", 0, "chance_type", type, "chance_text", product == null ? null : PRODUCT_TITLE.get(product),
                "diamond_price", price, "diamond_balance", me.diamonds, "next_target_id", target == null ? 0 : target);
        if (!has) {
            m.put("popup_type", "unlock");
            m.put("popup_title", PRODUCT_TITLE.get(product));
            m.put("popup_subtitle", "余额 " + me.diamonds + " 钻石");
            m.put("popup_description", "需要消耗 " + price + " 钻石");
            m.put("popup_target_id", target == null ? null : String.valueOf(target));
            m.put("button_text", me.diamonds >= price ? "解锁" : "获取钻石");
            m.put("button_action", "continue_action"); // once the unlock is bought the app asks again (UserManager, ChatManager)
            m.put("warning_title", me.diamonds >= price ? null : "钻石余额不足");
        }
        return m;
    }

    Map<String, Object> purchaseInfo(User me, String product, Integer target, boolean paid) {
        int price = price(product);
        Map<String, Object> chance = chance(me, CHANCE_PRODUCT.entrySet().stream().filter(e -> e.getValue().equals(product))
                .map(Map.Entry::getKey).findFirst().orElse(product), target);
        if (product.equals("unlockUserCover")) chance.put("has_chance", paid || unlocks.contains(unlockKey(me, product, target)));
        return obj("popup_title", paid ? "解锁成功" : PRODUCT_TITLE.get(product), "popup_description", "需要消耗 " + price + " 钻石",
                "button_text", paid ? "好的" : "确认解锁", "diamond_balance", me.diamonds, "diamond_price", price,
                "balance_text", "余额 " + me.diamonds + " 钻石", "is_paid", paid, "soldalio_order_id", 0, "soldalio_payment_id", 0,
                "chance", obj("data", chance));
    }

    int giftPrice(int giftId) { return gifts.stream().filter(g -> num(g.get("gift_id")) == giftId).mapToInt(g -> num(g.get("diamond_price"))).findFirst().orElse(0); }

    Map<String, Object> giftJson(Map<String, Object> g, User me) {
        if (g == null) return null;
        int price = num(g.get("diamond_price"));
        boolean available = me.diamonds >= price;
        return obj("gift_id", g.get("gift_id"), "name", g.get("name"), "image_url", url((String) g.get("path")), "diamond_price_text", price + "钻",
                "gift_message_text", "送你一份" + g.get("name"), "is_guarding", g.get("is_guarding"), "is_available", available,
                "unavailable_title", available ? null : "钻石不足", "unavailable_description", available ? null : "还差 " + (price - me.diamonds) + " 钻石");
    }

    List<Map<String, Object>> giftList(User me, boolean guarding) {
        return gifts.stream().filter(g -> Boolean.valueOf(guarding).equals(g.get("is_guarding"))).map(g -> giftJson(g, me)).collect(Collectors.toList());
    }

    Map<String, Object> appVersion(User me) {
        Map<String, Object> v = new LinkedHashMap<>(map(settings.get("app_version")));
        // the app asks without its version: the one its device registered with (POST devices) tells whether it is older
        String installed = me == null ? null : devices.stream().map(NarenServer::map).filter(d -> num(d.get("user_id")) == me.id)
                .map(d -> (String) d.get("app_version")).filter(a -> a != null && !a.isEmpty()).reduce((first, later) -> later).orElse(null);
        v.put("has_update", installed != null && olderVersion(installed, (String) v.get("latest_version")));
        v.put("is_force_update", installed != null && olderVersion(installed, (String) v.get("min_version")));
        String file = (String) v.get("update_url");
        if (file != null && file.startsWith("/files/")) v.put("update_url", url(file)); // an apk the replacement serves itself
        return v;
    }

    static boolean olderVersion(String installed, String other) {
        String[] a = installed.split("\\."), b = other.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length && a[i].matches("\\d+") ? Integer.parseInt(a[i]) : 0, y = i < b.length && b[i].matches("\\d+") ? Integer.parseInt(b[i]) : 0;
            if (x != y) return x < y;
        }
        return false;
    }

    /** Releases a new version of the app: its apk is served at /files/app/, and app/version offers it from now on. */
    public synchronized void releaseVersion(String name, int code, byte[] apk) throws Exception {
        String path = "/files/app/naren-" + name + ".apk";
        files.put(path, apk);
        Map<String, Object> v = map(settings.get("app_version"));
        v.put("latest_version", name);
        v.put("latest_version_code", code);
        v.put("latest_version_md5", HexFormat.of().formatHex(java.security.MessageDigest.getInstance("MD5").digest(apk)));
        v.put("latest_version_file_size", apk.length);
        v.put("update_url", path);
    }
}
