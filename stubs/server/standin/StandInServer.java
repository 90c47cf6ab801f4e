/*
 * Stand-in for the app's backend, used by tests and the start command.
 *
 * A small HTTP server on 127.0.0.1 (ephemeral port) that does the backend's work in memory:
 * accounts, tokens, coins, missions, exchanges, ticket logs and customer-service reports. The
 * request and response fields follow the app's own model code (base/BaseModel.kt, *Model.kt).
 * Every API call is a POST with a JSON body answered {"code":1,...}; a refusal carries another
 * code plus "message" (traditional) and "cmessage" (simplified). Code 105 = unknown or expired
 * token. Images are GET and answered as GetImg('data:image/png;base64,...') text; the web view's
 * pages are plain HTML. The catalogue (games, banners, missions, awards, ...) is catalogue.json
 * next to this class, the placeholder pictures are in img/.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

public final class StandInServer {

    /** System property that carries the base URL to the app (read as AppObject.foreverD). */
    public static final String PROPERTY = "lsjplay.foreverD";
    static final String FOREVER_K = "game@domain_api";           // AppObject.foreverK
    static final String SIGN_SALT = "SIGN_SALT_PLACEHOLDER";     // BaseModel.callMbrRefreshTokenApi

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter ORDER = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    private static final Pattern EMAIL = Pattern.compile("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}");
    private static final Pattern PASSWORD = Pattern.compile("[A-Za-z0-9]{6,32}");       // ToolUtil.checkPwdFormat
    private static final Pattern NICKNAME = Pattern.compile("[A-Za-z0-9\\u4E00-\\u9FA5]{1,10}"); // checkNicknameFormat

    private static StandInServer instance;

    // ------------------------------------------------------------------ static API

    /** Starts the one server of this JVM/classloader (idempotent) and publishes its base URL. */
    public static synchronized StandInServer start() {
        if (instance == null) {
            try {
                instance = new StandInServer();
            } catch (IOException e) {
                throw new UncheckedIOException("stand-in server failed to start", e);
            }
        }
        System.setProperty(PROPERTY, instance.base);
        return instance;
    }

    /** Start command: runs the server until the process is stopped and prints its base URL. */
    public static void main(String[] args) throws InterruptedException {
        StandInServer s = start();
        System.out.println(PROPERTY + "=" + s.baseUrl());
        new CountDownLatch(1).await();
    }

    // ------------------------------------------------------------------ state

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final String base;
    private final JsonObject catalogue;
    private final SecureRandom random = new SecureRandom();

    private final Map<String, Account> accounts = new LinkedHashMap<>();   // by lower-case email
    private final Map<String, Account> sessions = new HashMap<>();         // token -> account
    private final Set<String> expired = new HashSet<>();
    private final Set<String> revoked = new HashSet<>();
    private final Set<String> emptied = new HashSet<>();                  // catalogue lists answered empty
    private final List<Report> reports = new ArrayList<>();                // oldest first
    private final Set<String> issuedCodes = new HashSet<>();
    private final Map<String, Integer> failNext = new HashMap<>();
    private final Map<String, String> rawNext = new HashMap<>();
    private final Map<String, String> lastBodies = new HashMap<>();
    private final Map<String, Integer> callCounts = new HashMap<>();
    private boolean oneApiDown;
    private volatile boolean unreachable;
    private int nextUserId, nextReportId, orderSeq;
    private final AtomicInteger inFlight = new AtomicInteger();
    private volatile long lastRequestAt;

    private static final class Report {
        int id;
        Account owner;                       // null = sent without a token
        String email, gameId, qType, content;
        byte[] shot;                         // decoded screenshot, or null
        LocalDateTime time, repliedAt, readAt;
        String rTitle = "", rContent = "";
    }

    private StandInServer() throws IOException {
        try (InputStream in = resource("catalogue.json")) {
            catalogue = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::handle);
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        reset();
    }

    public String baseUrl() {
        return base;
    }

    /**
     * System.currentTimeMillis() of the latest request (received or answered), or the current time
     * while one is being handled; 0 before any. Lets a test wait until the app has gone quiet.
     */
    public long lastRequestAt() {
        return inFlight.get() > 0 ? System.currentTimeMillis() : lastRequestAt;
    }

    /** Back to the initial catalogue: no accounts, tokens, reports, forced failures or bodies. */
    public synchronized void reset() {
        accounts.clear();
        sessions.clear();
        expired.clear();
        revoked.clear();
        reports.clear();
        issuedCodes.clear();
        failNext.clear();
        rawNext.clear();
        lastBodies.clear();
        callCounts.clear();
        emptied.clear();
        oneApiDown = false;
        unreachable = false;
        nextUserId = 10001;
        nextReportId = 1;
        orderSeq = 1;
    }

    // ------------------------------------------------------------------ test hooks

    /** Creates an account as member/register would and returns its token. */
    public synchronized String register(String email, String password) {
        if (accounts.containsKey(email.toLowerCase())) throw new IllegalStateException("taken: " + email);
        return newSession(createAccount(email, password));
    }

    /** Later calls with this token answer 105 until member/refreshToken renews it. */
    public synchronized void expireToken(String token) {
        expired.add(token);
    }

    /** Later calls with this token answer 105 and member/refreshToken refuses it. */
    public synchronized void revokeToken(String token) {
        sessions.remove(token);
        expired.remove(token);
        revoked.add(token);
    }

    /** The next POST of this path (e.g. "member/getInfo") answers this code with message/cmessage. */
    public synchronized void failNext(String path, int code) {
        failNext.put(key(path), code);
    }

    /** The next POST of this path is handled as usual but answered with this text as it is. */
    public synchronized void replyNext(String path, String raw) {
        rawNext.put(key(path), raw);
    }

    /** The account's member type as member/getInfo sends it in user_type (0 general, 1 developer). */
    public synchronized void setUserType(String email, int type) {
        account(email).userType = type;
    }

    /** Until reset(), this catalogue list answers no rows: "messages" or a game list type ("hot", ...). */
    public synchronized void emptyList(String name) {
        emptied.add(name);
    }

    /** While down, one/api/ refuses every call. */
    public synchronized void setOneApiDown(boolean down) {
        oneApiDown = down;
    }

    /** While set, every connection is closed unanswered, as when the network is down. */
    public synchronized void setUnreachable(boolean down) {
        unreachable = down;
    }

    /** Marks a stored report replied (unread) with this reply. */
    public synchronized void replyToReport(String reportId, String title, String content) {
        Report r = findReport(Integer.parseInt(reportId.trim()));
        if (r == null) throw new IllegalArgumentException("no report " + reportId);
        r.rTitle = title;
        r.rContent = content;
        r.repliedAt = now();
        r.readAt = null;
    }

    /** The id of the newest stored report, or null. */
    public synchronized String lastReportId() {
        return reports.isEmpty() ? null : String.valueOf(reports.get(reports.size() - 1).id);
    }

    /** The account's current (unexpired) coins. */
    public synchronized int coins(String email) {
        return account(email).coins(now());
    }

    /** Marks a mission's goal reached for the account (today's, for a daily mission). */
    public synchronized void completeMission(String email, int missionId) {
        JsonObject m = mission(missionId);
        if (m == null) throw new IllegalArgumentException("no mission " + missionId);
        account(email).done.add("mission:" + claimKey(m));
    }

    /** The last JSON body received on this path (e.g. "member/login"), or null. */
    public synchronized String lastBody(String path) {
        return lastBodies.get(key(path));
    }

    /** How many POSTs this path has received since the last reset. */
    public synchronized int calls(String path) {
        return callCounts.getOrDefault(key(path), 0);
    }

    private Account account(String email) {
        Account a = accounts.get(email.toLowerCase());
        if (a == null) throw new IllegalArgumentException("no account " + email);
        return a;
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        inFlight.incrementAndGet();
        lastRequestAt = System.currentTimeMillis();
        try (ex) {
            if (unreachable) return;
            String rawPath = ex.getRequestURI().getRawPath();
            String query = ex.getRequestURI().getRawQuery();
            String path = normalize(URLDecoder.decode(rawPath, StandardCharsets.UTF_8));
            String method = ex.getRequestMethod();
            if (method.equals("POST")) {
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                String reply = gson.toJson(post(path, body));
                String raw;
                synchronized (this) {
                    raw = rawNext.remove(key(path));
                }
                send(ex, 200, "application/json; charset=utf-8", raw != null ? raw : reply);
            } else if (method.equals("GET") || method.equals("HEAD")) {
                String[] reply = get(path, params(query));   // {status, content type, body}
                send(ex, Integer.parseInt(reply[0]), reply[1], method.equals("HEAD") ? null : reply[2]);
            } else {
                send(ex, 405, "text/plain; charset=utf-8", "method not allowed");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", "stand-in error: " + e);
        } finally {
            lastRequestAt = System.currentTimeMillis();
            inFlight.decrementAndGet();
        }
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body == null ? -1 : bytes.length);
        if (body != null) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static String normalize(String path) {
        while (path.startsWith("/")) path = path.substring(1);
        return path;
    }

    /** Hook key of a path: "one/api/", "/one/api" and "one/api" are the same path. */
    private static String key(String path) {
        path = normalize(path);
        while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
        return path;
    }

    private static Map<String, String> params(String query) {
        Map<String, String> map = new HashMap<>();
        if (query == null) return map;
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    private synchronized JsonObject post(String path, String body) {
        lastBodies.put(key(path), body);
        callCounts.merge(key(path), 1, Integer::sum);
        Integer forced = failNext.remove(key(path));
        if (forced != null) {
            if (forced == 105) return ApiError.token().json();
            return new ApiError(forced, "系統忙碌中，請稍後再試（" + forced + "）", "系统忙碌中，请稍后再试（" + forced + "）").json();
        }
        try {
            JsonObject req;
            try {
                JsonElement e = body.isBlank() ? new JsonObject() : JsonParser.parseString(body);
                if (!e.isJsonObject()) throw ApiError.badRequest("body");
                req = e.getAsJsonObject();
            } catch (RuntimeException e) {
                throw ApiError.badRequest("body");
            }
            JsonObject res = dispatch(path, req);
            JsonObject out = new JsonObject();
            out.addProperty("code", 1);
            res.entrySet().forEach(en -> out.add(en.getKey(), en.getValue()));
            return out;
        } catch (ApiError e) {
            return e.json();
        }
    }

    private JsonObject dispatch(String path, JsonObject req) throws ApiError {
        switch (path) {
            case "one/api/": case "one/api": return oneApi(req);
            case "picture/getLoginBackground": return obj("data", img(catalogue.get("login_background").getAsString()));
            case "member/login": return login(req);
            case "member/register": return registerApi(req);
            case "member/forgetPassword": return forgetPassword(req);
            case "member/getInfo": return getInfo(req);
            case "member/avatarlist": return avatarList();
            case "member/editAvatar": return editAvatar(req);
            case "member/editNickname": return editNickname(req);
            case "member/editPassword": return editPassword(req);
            case "member/refreshToken": return refreshToken(req);
            case "mission/getCoinData": return coinData(auth(req));
            case "homepage/games": return homeGames(req);
            case "homepage/slobanner": return banners();
            case "game/info": return obj("data", gameRow(findGame("game_id", str(req, "game_id"))));
            case "game/infoByCode": return obj("data", gameRow(findGame("game_code", str(req, "game_code"))));
            case "homepage/gamelist": return gameList(req);
            case "message/getList": return messageList(req);
            case "mission/getList": return missionList(auth(req));
            case "mission/getReward": return getReward(req);
            case "mission/getRewardList": return rewardList(auth(req));
            case "mission/getExchangeList": return exchangeList(req);
            case "mission/exchange": return exchange(req);
            case "mission/freeTicketExchange": return freeTicketExchange(req);
            case "mission/getExchangeLog": return paged(auth(req).exchangeLog, req, 8);
            case "ticketlog/receivelist": return dated(auth(req).receipts, "receive_date", req);
            case "ticketlog/costlist": return dated(auth(req).costs, "pay_date", req);
            case "ticketlog/availablelist": return ticketList(auth(req), req, false);
            case "ticketlog/expiredlist": return ticketList(auth(req), req, true);
            case "csreport/gamelist": return obj("data", catalogue.get("cs_games").deepCopy());
            case "csreport/questionType": return obj("data", catalogue.get("question_types").deepCopy());
            case "csreport/send": return csSend(req);
            case "csreport/userlist": return csUserList(req);
            case "csreport/setRead": return csSetRead(req);
            default: throw new ApiError(404, "查無此功能：" + path, "查无此功能：" + path);
        }
    }

    // ------------------------------------------------------------------ domain, account

    private JsonObject oneApi(JsonObject req) throws ApiError {
        if (oneApiDown) throw new ApiError(503, "系統維護中，請稍後再試", "系统维护中，请稍后再试");
        String t = str(req, "t"), whois = str(req, "whois");
        if (t.isEmpty() || whois.isEmpty()) throw ApiError.badRequest("t, whois");
        if (!whois.equalsIgnoreCase(md5(t + FOREVER_K))) throw new ApiError(401, "驗證失敗", "验证失败");
        return obj("domain", base);
    }

    private JsonObject login(JsonObject req) throws ApiError {
        String email = required(req, "user_email"), pw = required(req, "user_pw");
        Account a = accounts.get(email.toLowerCase());
        if (a == null || !a.password.equals(pw)) throw new ApiError(201, "帳號或密碼錯誤", "账号或密码错误");
        JsonObject info = userInfo(a);
        info.addProperty("token", newSession(a));
        return obj("user_info", info);
    }

    private JsonObject registerApi(JsonObject req) throws ApiError {
        String email = required(req, "user_email"), pw = required(req, "user_pw");
        if (!EMAIL.matcher(email).matches()) throw new ApiError(203, "信箱格式錯誤", "邮箱格式错误");
        if (!PASSWORD.matcher(pw).matches()) throw new ApiError(204, "密碼須為6-32位英數字", "密码须为6-32位英数字");
        if (accounts.containsKey(email.toLowerCase())) throw new ApiError(202, "此信箱已被註冊", "此邮箱已被注册");
        return obj("token", newSession(createAccount(email, pw)));
    }

    private JsonObject forgetPassword(JsonObject req) throws ApiError {
        String email = required(req, "register_email");
        if (!accounts.containsKey(email.toLowerCase())) throw new ApiError(205, "查無此信箱", "查无此邮箱");
        return new JsonObject();
    }

    private JsonObject getInfo(JsonObject req) throws ApiError {
        return obj("user_info", userInfo(auth(req)));
    }

    private JsonObject userInfo(Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", String.valueOf(a.id));
        o.addProperty("nickname", a.nickname);
        o.addProperty("avatar", avatarUrl(a.avatarNo));
        o.addProperty("avatar_no", a.avatarNo);
        o.addProperty("user_type", a.userType);
        o.addProperty("pay_point", a.payPoint);
        o.addProperty("free_point", a.freePoint(now()));
        o.addProperty("auth_email", a.email);
        return o;
    }

    private JsonObject avatarList() {
        JsonArray data = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("avatars")) {
            int no = e.getAsJsonObject().get("avatar_no").getAsInt();
            data.add(obj("avatar_no", no, "img", avatarUrl(no)));
        }
        return obj("data", data);
    }

    private String avatarUrl(int no) {
        for (JsonElement e : catalogue.getAsJsonArray("avatars")) {
            JsonObject av = e.getAsJsonObject();
            if (av.get("avatar_no").getAsInt() == no) return img(av.get("img").getAsString());
        }
        return "";
    }

    private JsonObject editAvatar(JsonObject req) throws ApiError {
        Account a = auth(req);
        int no = intOf(req, "avatar_no", -1);
        if (avatarUrl(no).isEmpty()) throw new ApiError(206, "頭像不存在", "头像不存在");
        a.avatarNo = no;
        a.done.add("editAvatar@" + today());
        return new JsonObject();
    }

    private JsonObject editNickname(JsonObject req) throws ApiError {
        Account a = auth(req);
        String nick = str(req, "nickname");
        if (!NICKNAME.matcher(nick).matches()) throw new ApiError(207, "暱稱須為1-10位中英數字", "昵称须为1-10位中英数字");
        a.nickname = nick;
        a.done.add("editNickname");
        return new JsonObject();
    }

    private JsonObject editPassword(JsonObject req) throws ApiError {
        Account a = auth(req);
        String pw = str(req, "user_pw"), check = str(req, "check_pw"), old = str(req, "old_pw");
        if (!a.password.equals(old)) throw new ApiError(208, "舊密碼錯誤", "旧密码错误");
        if (!PASSWORD.matcher(pw).matches()) throw new ApiError(204, "密碼須為6-32位英數字", "密码须为6-32位英数字");
        if (!pw.equals(check)) throw new ApiError(209, "兩次輸入的新密碼不一致", "两次输入的新密码不一致");
        a.password = pw;
        return new JsonObject();
    }

    private JsonObject refreshToken(JsonObject req) throws ApiError {
        String token = str(req, "token");
        if (!str(req, "sign").equalsIgnoreCase(md5(token + SIGN_SALT))) throw new ApiError(106, "簽章錯誤", "签章错误");
        if (token.isEmpty() || revoked.contains(token) || !sessions.containsKey(token)) throw ApiError.token();
        expired.remove(token);
        return obj("token", token);
    }

    private Account auth(JsonObject req) throws ApiError {
        String token = str(req, "token");
        Account a = sessions.get(token);
        if (a == null || expired.contains(token)) throw ApiError.token();
        return a;
    }

    private String newSession(Account a) {
        String token;
        do {
            byte[] b = new byte[16];
            random.nextBytes(b);
            token = hex(b);
        } while (sessions.containsKey(token) || revoked.contains(token));
        sessions.put(token, a);
        return token;
    }

    /** A new account: 100 coins in two lots, 70 paid points, 5 free tickets and a little history. */
    private Account createAccount(String email, String password) {
        Account a = new Account(nextUserId++, email, password);
        accounts.put(email.toLowerCase(), a);
        LocalDateTime now = now();
        a.payPoint = 100 - 20 - 10;
        a.grantCoins(40, now.plusDays(7));
        a.grantCoins(60, now.plusDays(60));
        a.tickets.add(new Account.Ticket(2, now.minusDays(1), "TRIAL", "體驗車票", "免費車票", "免费车票"));
        a.tickets.add(new Account.Ticket(5, now.plusDays(30), "NEWBIE", "新會員禮", "免費車票", "免费车票"));
        JsonObject g1 = game(1);
        receipt(a, now.minusDays(10), "deposit", "儲值", "储值", 100, "儲值 100 點", "储值 100 点");
        cost(a, now.minusDays(10), 20, "遊戲消費", "游戏消费", "付費點數 20", "付费点数 20",
                "遊戲", "游戏", g1, "鑽石禮包", "钻石礼包");
        receipt(a, now, "freeticket", "免費車票", "免费车票", 5, "新會員禮 免費車票 5 張", "新会员礼 免费车票 5 张");
        cost(a, now, 10, "遊戲消費", "游戏消费", "付費點數 10", "付费点数 10",
                "遊戲", "游戏", g1, "體力補充", "体力补充");
        return a;
    }

    private void receipt(Account a, LocalDateTime at, String type, String txt, String ctxt, int points,
                         String detail, String cdetail) {
        JsonObject r = new JsonObject();
        r.addProperty("receive_date", at.format(TIME));
        r.addProperty("platform_order_no", "ORD" + at.format(ORDER) + String.format("%04d", orderSeq++));
        r.addProperty("receive_type", type);
        r.addProperty("type_text", txt);
        r.addProperty("type_ctext", ctxt);
        r.addProperty("receive_point", String.valueOf(points));
        r.addProperty("detail", gson.toJson(List.of(detail)));      // a JSON array inside a string
        r.addProperty("cdetail", gson.toJson(List.of(cdetail)));
        a.receipts.add(0, r);
    }

    private void cost(Account a, LocalDateTime at, int total, String txt, String ctxt, String line, String cline,
                      String tag, String ctag, JsonObject game, String product, String cproduct) {
        JsonObject c = new JsonObject();
        c.addProperty("pay_date", at.format(TIME));
        c.addProperty("total_price", String.valueOf(total));
        c.addProperty("type_txt", txt);
        c.addProperty("type_ctxt", ctxt);
        c.addProperty("cost_list", gson.toJson(List.of(line)));     // a JSON array inside a string
        c.addProperty("cost_clist", gson.toJson(List.of(cline)));
        c.add("detail", obj("game_name_row", obj("tag", tag, "game_name", str(game, "game_name")), "product_name", product));
        c.add("cdetail", obj("game_name_row", obj("tag", ctag, "game_name", str(game, "game_cname")), "product_name", cproduct));
        a.costs.add(0, c);
    }

    private JsonObject coinData(Account a) {
        LocalDateTime now = now();
        Account.Lot next = a.nextExpiring(now);
        int expiring = next == null ? 0 : a.lots.stream()
                .filter(l -> l.expires.isAfter(now) && l.expires.toLocalDate().equals(next.expires.toLocalDate()))
                .mapToInt(l -> l.amount).sum();
        return obj("data", obj("coin", a.coins(now),
                "expired_time", next == null ? "" : next.expires.format(TIME),
                "expired_date", next == null ? "" : next.expires.toLocalDate().toString(),
                "expired_coin", expiring));
    }

    // ------------------------------------------------------------------ games, banners, messages

    private JsonObject homeGames(JsonObject req) throws ApiError {
        String type = listType(req);
        JsonArray all = emptied.contains(type) ? new JsonArray() : catalogue.getAsJsonObject("lists").getAsJsonArray(type);
        int size = catalogue.getAsJsonObject("lobby_size").get(type).getAsInt();
        JsonArray result = new JsonArray();
        for (int i = 0; i < Math.min(size, all.size()); i++) result.add(gameRow(game(all.get(i).getAsInt())));
        return obj("result", result);
    }

    private JsonObject gameList(JsonObject req) throws ApiError {
        List<JsonObject> rows = new ArrayList<>();
        String type = listType(req);
        if (!emptied.contains(type)) for (JsonElement id : catalogue.getAsJsonObject("lists").getAsJsonArray(type)) rows.add(gameRow(game(id.getAsInt())));
        return paged(rows, req, 8);
    }

    private String listType(JsonObject req) throws ApiError {
        String type = str(req, "type");
        if (!catalogue.getAsJsonObject("lists").has(type)) throw ApiError.badRequest("type");
        return type;
    }

    private JsonObject banners() {
        JsonArray result = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject();
            result.add(obj("img", img(str(b, "img")), "link", abs(str(b, "link"))));
        }
        return obj("result", result);
    }

    private JsonObject game(int id) {
        return find(catalogue.getAsJsonArray("games"), "game_id", String.valueOf(id));
    }

    private JsonObject findGame(String key, String value) throws ApiError {
        if (value.isEmpty()) throw ApiError.badRequest(key);
        for (JsonElement e : catalogue.getAsJsonArray("games")) {
            if (str(e.getAsJsonObject(), key).equalsIgnoreCase(value)) return e.getAsJsonObject();
        }
        throw new ApiError(301, "查無此遊戲", "查无此游戏");
    }

    /** A game as homepage/games, homepage/gamelist and game/info answer it. */
    private JsonObject gameRow(JsonObject g) {
        JsonObject o = new JsonObject();
        o.addProperty("game_id", g.get("game_id").getAsInt());
        for (String k : new String[]{"game_code", "game_name", "game_cname", "game_genre", "game_cgenre", "game_info", "game_cinfo"}) {
            o.addProperty(k, str(g, k));
        }
        o.addProperty("homepage", img(str(g, "homepage")));
        o.addProperty("thumbnail", img(str(g, "thumbnail")));
        o.addProperty("game_url", abs(str(g, "url")));
        o.add("tag", g.get("tags").deepCopy());
        return o;
    }

    private JsonObject messageList(JsonObject req) throws ApiError {
        auth(req);
        List<JsonObject> rows = new ArrayList<>();
        if (!emptied.contains("messages")) for (JsonElement e : catalogue.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            rows.add(obj("message_id", str(m, "message_id"), "message_title", str(m, "message_title"),
                    "message_ctitle", str(m, "message_ctitle"), "published_date", str(m, "published_date")));
        }
        rows.sort((x, y) -> str(y, "published_date").compareTo(str(x, "published_date")));
        return paged(rows, req, 20);
    }

    // ------------------------------------------------------------------ missions, exchanges

    private JsonObject mission(int id) {
        for (String kind : new String[]{"daily", "special"}) {
            for (JsonElement e : catalogue.getAsJsonObject("missions").getAsJsonArray(kind)) {
                if (e.getAsJsonObject().get("mission_id").getAsInt() == id) return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean isDaily(JsonObject m) {
        return str(m, "mission_type").equals("daily");
    }

    /** Daily missions can be claimed once a day, special ones once. */
    private String claimKey(JsonObject m) {
        return m.get("mission_id").getAsInt() + (isDaily(m) ? "@" + today() : "");
    }

    private boolean achieved(Account a, JsonObject m) {
        if (a.done.contains("mission:" + claimKey(m))) return true;
        String goal = str(m, "goal");
        if (goal.equals("login")) return true;               // asked with a valid token = logged in
        if (goal.equals("manual")) return false;             // only completeMission() reaches it
        return a.done.contains(isDaily(m) ? goal + "@" + today() : goal);
    }

    private JsonObject missionList(Account a) {
        JsonObject data = new JsonObject();
        for (String kind : new String[]{"daily", "special"}) {
            JsonArray rows = new JsonArray();
            for (JsonElement e : catalogue.getAsJsonObject("missions").getAsJsonArray(kind)) {
                JsonObject m = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("mission_id", m.get("mission_id").getAsInt());
                for (String k : new String[]{"mission_name", "mission_cname", "mission_info", "mission_cinfo", "mission_type"}) {
                    o.addProperty(k, str(m, k));
                }
                o.addProperty("reward_coin", m.get("reward_coin").getAsInt());
                o.addProperty("is_complete", a.claimed.contains(claimKey(m)) ? 1 : 0);   // 1 = reward claimed
                o.addProperty("is_achieved", achieved(a, m) ? 1 : 0);
                o.addProperty("start_date", isDaily(m) ? today() : str(m, "start_date"));
                o.addProperty("end_date", isDaily(m) ? today() : str(m, "end_date"));
                if (!isDaily(m)) {
                    JsonObject g = game(m.get("game_id").getAsInt());
                    o.addProperty("game_id", m.get("game_id").getAsInt());
                    o.addProperty("game_name", str(g, "game_name"));
                    o.addProperty("game_cname", str(g, "game_cname"));
                }
                rows.add(o);
            }
            data.add(kind, rows);
        }
        return obj("data", data);
    }

    private JsonObject getReward(JsonObject req) throws ApiError {
        Account a = auth(req);
        JsonObject m = mission(intOf(req, "mission_id", -1));
        if (m == null) throw new ApiError(401, "查無此任務", "查无此任务");
        if (a.claimed.contains(claimKey(m))) throw new ApiError(402, "獎勵已領取", "奖励已领取");
        if (!achieved(a, m)) throw new ApiError(403, "任務尚未完成", "任务尚未完成");
        if (!isDaily(m) && !active(m)) throw new ApiError(404, "任務不在活動期間", "任务不在活动期间");
        int coins = m.get("reward_coin").getAsInt();
        LocalDateTime now = now();
        a.claimed.add(claimKey(m));
        a.grantCoins(coins, now.plusDays(30));
        receipt(a, now, "mission", "任務獎勵", "任务奖励", coins,
                str(m, "mission_name") + " 金幣 " + coins, str(m, "mission_cname") + " 金币 " + coins);
        return obj("reward_coin", coins, "coin", a.coins(now));
    }

    private JsonObject rewardList(Account a) {
        JsonArray list = new JsonArray();
        Set<Integer> seen = new HashSet<>();
        for (JsonElement e : catalogue.getAsJsonArray("awards")) {
            JsonObject aw = e.getAsJsonObject();
            int gid = aw.get("game_id").getAsInt();
            if (active(aw) && seen.add(gid)) {
                JsonObject g = game(gid);
                list.add(obj("game_id", gid, "thumbnail", img(str(g, "thumbnail")),
                        "game_name", str(g, "game_name"), "game_cname", str(g, "game_cname")));
            }
        }
        JsonArray events = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("events")) {
            JsonObject ev = e.getAsJsonObject();
            if (!active(ev)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("event_id", ev.get("event_id").getAsInt());
            o.addProperty("event_name", str(ev, "event_name"));
            o.addProperty("event_cname", str(ev, "event_cname"));
            for (String k : new String[]{"free_ticket", "cost_coin", "exchange_max_count"}) o.addProperty(k, ev.get(k).getAsInt());
            o.addProperty("start_date", str(ev, "start_date"));
            o.addProperty("end_date", str(ev, "end_date"));
            o.addProperty("used_time", a.eventUses.getOrDefault(ev.get("event_id").getAsInt(), 0));
            events.add(o);
        }
        return obj("list", list, "event_total", events.size(), "event", events);
    }

    private JsonObject exchangeList(JsonObject req) throws ApiError {
        int gid = intOf(req, "game_id", -1);
        JsonArray list = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("awards")) {
            JsonObject aw = e.getAsJsonObject();
            if (aw.get("game_id").getAsInt() == gid && active(aw)) list.add(awardRow(aw));
        }
        return obj("list", list);
    }

    private JsonObject awardRow(JsonObject aw) {
        JsonObject g = game(aw.get("game_id").getAsInt());
        JsonObject o = new JsonObject();
        for (String k : new String[]{"reward_id", "reward_type", "cost_coin", "exchange_max_count", "game_id"}) o.addProperty(k, aw.get(k).getAsInt());
        for (String k : new String[]{"reward_name", "reward_cname", "start_date", "end_date"}) o.addProperty(k, str(aw, k));
        o.addProperty("game_name", str(g, "game_name"));
        o.addProperty("game_cname", str(g, "game_cname"));
        return o;
    }

    private JsonObject exchange(JsonObject req) throws ApiError {
        Account a = auth(req);
        int id = intOf(req, "reward_id", -1);
        JsonObject aw = find(catalogue.getAsJsonArray("awards"), "reward_id", String.valueOf(id));
        if (aw == null) throw new ApiError(405, "查無此獎勵", "查无此奖励");
        if (!active(aw)) throw new ApiError(406, "不在兌換期間", "不在兑换期间");
        int max = aw.get("exchange_max_count").getAsInt(), used = a.awardUses.getOrDefault(id, 0);
        if (max > 0 && used >= max) throw new ApiError(407, "已達兌換上限", "已达兑换上限");
        int price = aw.get("cost_coin").getAsInt();
        LocalDateTime now = now();
        if (!a.spendCoins(price, now)) throw new ApiError(408, "金幣不足", "金币不足");
        a.awardUses.put(id, used + 1);
        JsonObject g = game(aw.get("game_id").getAsInt());
        String code;
        do {
            code = str(g, "game_code") + "-" + randomCode(10);
        } while (!issuedCodes.add(code));
        a.done.add("exchange@" + today());
        JsonObject log = new JsonObject();
        log.addProperty("reward_id", id);
        log.addProperty("reward_name", str(aw, "reward_name"));
        log.addProperty("reward_cname", str(aw, "reward_cname"));
        log.addProperty("reward_type", aw.get("reward_type").getAsInt());
        log.addProperty("game_id", g.get("game_id").getAsInt());
        log.addProperty("game_name", str(g, "game_name"));
        log.addProperty("game_cname", str(g, "game_cname"));
        log.addProperty("game_reward", code);
        log.addProperty("exchanged_date", now.format(TIME));
        a.exchangeLog.add(0, log);
        cost(a, now, price, "金幣兌換", "金币兑换", "金幣 " + price, "金币 " + price,
                "兌換", "兑换", g, str(aw, "reward_name"), str(aw, "reward_cname"));
        return obj("game_reward", code, "coin", a.coins(now));
    }

    private JsonObject freeTicketExchange(JsonObject req) throws ApiError {
        Account a = auth(req);
        int id = intOf(req, "event_id", -1);
        JsonObject ev = find(catalogue.getAsJsonArray("events"), "event_id", String.valueOf(id));
        if (ev == null) throw new ApiError(405, "查無此活動", "查无此活动");
        if (!active(ev)) throw new ApiError(406, "不在活動期間", "不在活动期间");
        int max = ev.get("exchange_max_count").getAsInt(), used = a.eventUses.getOrDefault(id, 0);
        if (max > 0 && used >= max) throw new ApiError(407, "已達兌換上限", "已达兑换上限");
        int price = ev.get("cost_coin").getAsInt(), tickets = ev.get("free_ticket").getAsInt();
        LocalDateTime now = now();
        if (!a.spendCoins(price, now)) throw new ApiError(408, "金幣不足", "金币不足");
        a.eventUses.put(id, used + 1);
        a.tickets.add(new Account.Ticket(tickets, now.plusDays(ev.get("ticket_days").getAsInt()),
                str(ev, "event_code"), str(ev, "event_name"), "免費車票", "免费车票"));
        receipt(a, now, "freeticket", "免費車票", "免费车票", tickets,
                str(ev, "event_name") + " 免費車票 " + tickets + " 張", str(ev, "event_cname") + " 免费车票 " + tickets + " 张");
        JsonObject none = obj("game_name", "", "game_cname", "");
        cost(a, now, price, "金幣兌換", "金币兑换", "金幣 " + price, "金币 " + price,
                "活動", "活动", none, str(ev, "event_name"), str(ev, "event_cname"));
        return obj("free_ticket", tickets, "used_time", used + 1, "coin", a.coins(now));
    }

    private boolean active(JsonObject o) {
        String d = today();
        return str(o, "start_date").compareTo(d) <= 0 && d.compareTo(str(o, "end_date")) <= 0;
    }

    // ------------------------------------------------------------------ ticket logs

    private JsonObject dated(List<JsonObject> rows, String dateKey, JsonObject req) throws ApiError {
        String start = dateArg(req, "start_date"), end = dateArg(req, "end_date");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject r : rows) {
            String day = str(r, dateKey).substring(0, 10);
            if ((start.isEmpty() || day.compareTo(start) >= 0) && (end.isEmpty() || day.compareTo(end) <= 0)) hits.add(r);
        }
        return paged(hits, req, 6);
    }

    private static String dateArg(JsonObject req, String key) throws ApiError {
        String v = str(req, key);
        if (v.isEmpty()) return v;
        try {
            return LocalDate.parse(v).toString();
        } catch (DateTimeParseException e) {
            throw ApiError.badRequest(key);
        }
    }

    private JsonObject ticketList(Account a, JsonObject req, boolean expiredOnes) throws ApiError {
        LocalDateTime now = now();
        List<JsonObject> rows = new ArrayList<>();
        for (int i = a.tickets.size() - 1; i >= 0; i--) {
            Account.Ticket t = a.tickets.get(i);
            if (t.expires.isAfter(now) == expiredOnes) continue;
            rows.add(obj("exprired_date", t.expires.format(TIME), "event_code", t.eventCode, "detail", t.detail,
                    "free_point", String.valueOf(t.points), "type_txt", t.txt, "type_ctxt", t.ctxt));
        }
        return paged(rows, req, 6);
    }

    // ------------------------------------------------------------------ customer service

    private JsonObject csSend(JsonObject req) throws ApiError {
        String token = str(req, "token");
        Account owner = token.isEmpty() ? null : auth(req);
        String email = required(req, "user_email"), gameId = required(req, "game_id"),
                qType = required(req, "q_type"), content = required(req, "q_content");
        if (!EMAIL.matcher(email).matches()) throw new ApiError(203, "信箱格式錯誤", "邮箱格式错误");
        if (find(catalogue.getAsJsonArray("cs_games"), "game_id", gameId) == null) throw new ApiError(301, "查無此遊戲", "查无此游戏");
        if (find(catalogue.getAsJsonArray("question_types"), "type", qType) == null) throw new ApiError(501, "查無此問題類型", "查无此问题类型");
        Report r = new Report();
        String shot = str(req, "screenshot");
        if (!shot.isEmpty()) {
            try {
                r.shot = Base64.getMimeDecoder().decode(shot.substring(shot.indexOf(',') + 1));
            } catch (IllegalArgumentException e) {
                throw new ApiError(502, "截圖格式錯誤", "截图格式错误");
            }
        }
        r.id = nextReportId++;
        r.owner = owner;
        r.email = email;
        r.gameId = gameId;
        r.qType = qType;
        r.content = content;
        r.time = now();
        reports.add(r);
        if (owner != null) owner.done.add("csreport@" + today());
        return obj("report_id", r.id);
    }

    private JsonObject csUserList(JsonObject req) throws ApiError {
        Account a = auth(req);
        List<JsonObject> rows = new ArrayList<>();
        for (int i = reports.size() - 1; i >= 0; i--) {
            Report r = reports.get(i);
            if (r.owner != a) continue;
            JsonObject g = find(catalogue.getAsJsonArray("cs_games"), "game_id", r.gameId);
            JsonObject q = find(catalogue.getAsJsonArray("question_types"), "type", r.qType);
            JsonObject o = new JsonObject();
            o.addProperty("report_id", r.id);
            o.addProperty("report_time", r.time.format(TIME));
            o.addProperty("receive_email", r.email);
            o.addProperty("game_id", r.gameId);
            o.addProperty("game_name", str(g, "game_name"));
            o.addProperty("game_cname", str(g, "game_cname"));
            o.addProperty("q_type", r.qType);
            o.addProperty("q_type_name", str(q, "text"));
            o.addProperty("q_type_cname", str(q, "ctext"));
            o.addProperty("q_content", r.content);
            o.addProperty("screenshot", r.shot == null ? "" : base + "img/report/" + r.id);
            o.addProperty("is_replied", r.repliedAt != null ? "Y" : "N");
            o.addProperty("r_title", r.rTitle);
            o.addProperty("r_content", r.rContent);
            o.addProperty("replied_time", r.repliedAt == null ? "" : r.repliedAt.format(TIME));
            o.addProperty("is_read", r.readAt != null ? "Y" : "N");
            o.addProperty("read_time", r.readAt == null ? "" : r.readAt.format(TIME));
            rows.add(o);
        }
        return paged(rows, req, 6);
    }

    private JsonObject csSetRead(JsonObject req) throws ApiError {
        Account a = auth(req);
        Report r = findReport(intOf(req, "report_id", -1));
        if (r == null || r.owner != a) throw new ApiError(503, "查無此回報", "查无此回报");
        if (r.repliedAt == null) throw new ApiError(504, "此回報尚未回覆", "此回报尚未回复");
        if (r.readAt == null) r.readAt = now();
        return new JsonObject();
    }

    private Report findReport(int id) {
        for (Report r : reports) if (r.id == id) return r;
        return null;
    }

    // ------------------------------------------------------------------ GET: images and pages

    /** Answers {status, content type, body}. */
    private synchronized String[] get(String path, Map<String, String> q) {
        if (path.startsWith("img/report/")) {
            Report r = null;
            try {
                r = findReport(Integer.parseInt(path.substring("img/report/".length())));
            } catch (NumberFormatException ignored) {
            }
            if (r == null || r.shot == null) return notFound(path);
            return new String[]{"200", "text/plain; charset=utf-8", getImg(r.shot)};
        }
        if (path.startsWith("img/")) {
            String name = path.substring(4);
            if (name.contains("/") || name.contains("..")) return notFound(path);
            try (InputStream in = resource(path)) {
                if (in == null) return notFound(path);
                return new String[]{"200", "text/plain; charset=utf-8", getImg(in.readAllBytes())};
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        Account viewer = sessions.get(q.getOrDefault("token", ""));
        if (viewer != null && expired.contains(q.get("token"))) viewer = null;
        switch (path) {
            case "":
                return html("Stand-in backend", "<p>Stand-in backend for tests.</p>");
            case "servicePolicy":
                return html("服務條款 / 服务条款", "<p>使用本服務即表示您同意以下條款。</p><p>使用本服务即表示您同意以下条款。</p>");
            case "privacyPolicy":
                return html("隱私權政策 / 隐私权政策", "<p>我們重視您的隱私。</p><p>我们重视您的隐私。</p>");
            case "cashTest":
                return html("儲值 / 储值", "<div id=\"pay-status\" data-status=\"unpaid\">付款狀態：未付款 / 付款状态：未付款</div>"
                        + (viewer == null ? "" : "<p>會員 " + esc(viewer.nickname) + "，付費點數 " + viewer.payPoint + "</p>")
                        + "<button onclick=\"if(window.androidAppProxy){androidAppProxy.cash_return();}\">返回 / 返回</button>");
            default:
        }
        if (path.startsWith("message/show/")) {
            JsonObject m = find(catalogue.getAsJsonArray("messages"), "message_id", path.substring("message/show/".length()));
            if (m == null) return notFound(path);
            return html(str(m, "message_title"), "<p class=\"date\">" + esc(str(m, "published_date")) + "</p><p>" + esc(str(m, "content"))
                    + "</p><hr><h2>" + esc(str(m, "message_ctitle")) + "</h2><p>" + esc(str(m, "ccontent")) + "</p>");
        }
        for (JsonElement e : catalogue.getAsJsonArray("games")) {
            JsonObject g = e.getAsJsonObject();
            if (!path.equals(str(g, "url"))) continue;
            String note = "";
            if (path.startsWith("prelogin/")) {
                if (viewer != null) viewer.done.add("visit:" + str(g, "game_code"));
                note = viewer == null ? "<p>登入後即可預約 / 登录后即可预约</p>" : "<p id=\"reserved\">預約成功 / 预约成功</p>";
            }
            return html(str(g, "game_name") + " / " + str(g, "game_cname"), "<p>" + esc(str(g, "game_info")) + "</p><p>"
                    + esc(str(g, "game_cinfo")) + "</p>" + note + "<button>開始遊戲 / 开始游戏</button>");
        }
        return notFound(path);
    }

    private static String getImg(byte[] bytes) {
        boolean png = bytes.length > 4 && (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P';
        return "GetImg('data:image/" + (png ? "png" : "jpeg") + ";base64," + Base64.getEncoder().encodeToString(bytes) + "')";
    }

    private static String[] html(String title, String body) {
        return new String[]{"200", "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>"};
    }

    private static String[] notFound(String path) {
        String[] page = html("404", "<p>" + esc(path) + "</p>");
        page[0] = "404";
        return page;
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ------------------------------------------------------------------ helpers

    private static InputStream resource(String name) {
        return StandInServer.class.getResourceAsStream(name);
    }

    private String img(String name) {
        return base + "img/" + name;
    }

    private String abs(String link) {
        return link.matches("^[a-zA-Z][a-zA-Z0-9+.-]*:.*") ? link : base + link;
    }

    private static LocalDateTime now() {
        return LocalDateTime.now();
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    /** One page of rows: page counts from 1, page_length may be a number or a numeric string. */
    private static JsonObject paged(List<JsonObject> rows, JsonObject req, int defaultLength) {
        int page = Math.max(1, intOf(req, "page", 1));
        int len = intOf(req, "page_length", defaultLength);
        if (len <= 0) len = defaultLength;
        JsonArray list = new JsonArray();
        long from = (long) (page - 1) * len;
        for (long i = from; i < Math.min(rows.size(), from + len); i++) list.add(rows.get((int) i).deepCopy());
        return obj("list", list, "total", rows.size(), "page", page);
    }

    private static JsonObject find(JsonArray arr, String key, String value) {
        for (JsonElement e : arr) if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        return null;
    }

    /** A field as text ("" when missing or null); numbers come back as their digits. */
    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    private static String required(JsonObject req, String key) throws ApiError {
        String v = str(req, key);
        if (v.isBlank()) throw ApiError.badRequest(key);
        return v;
    }

    static int intOf(JsonObject o, String key, int def) {
        try {
            return Integer.parseInt(str(o, key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Builds an object from key, value pairs (String, Number, Boolean or JsonElement values). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v == null ? "" : v.toString());
        }
        return o;
    }

    private String randomCode(int n) {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(alphabet.charAt(random.nextInt(alphabet.length())));
        return b.toString();
    }

    static String md5(String text) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder b = new StringBuilder();
        for (byte x : bytes) b.append(String.format("%02x", x));
        return b.toString();
    }
}
