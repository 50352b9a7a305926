// Stand-in for the app's backend (catalog and members API), which can't be reached here:
// a small in-process HTTP server (JDK HttpServer + Gson) with deterministic seed data kept in memory.
// Every answer is computed from that data; members data (user stamps, purchases) is kept per user.
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.*;

public final class BackendServer {
    public static final String USER_ID = "user-1";
    public static final String USER_TOKEN = "token-user-1";
    public static final String USER_EMAIL = "collector@stampclub.example";
    public static final String USER_NAME = "Ada Collector";

    public static final List<String> FORMATS = List.of("Stamp", "Souvenir Sheet", "Block");
    public static final List<String> EMISSIONS = List.of("Commemorative", "Definitive", "Airmail");

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final DateTimeFormatter ISO =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    private record Country(int id, String name) {}
    private record Theme(int id, String name, String emoji) {}
    private record Stamp(int id, String name, int countryId, String emission, String format,
                         List<String> themes, Integer seriesId) {}
    private record User(String id, String token, String email, String name, String city, String country,
                        String countryName, String bio, String createdAt) {}
    private static final class UserStamp {
        final int id; final String userId; final int stampId; boolean owned; final long created; long updated;
        UserStamp(int id, String userId, int stampId, boolean owned, long now) {
            this.id = id; this.userId = userId; this.stampId = stampId; this.owned = owned;
            this.created = now; this.updated = now;
        }
    }
    private record Reply(int status, Object body) {}
    private static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        ApiError(int status, String message) { super(message); this.status = status; }
    }

    // ---- in-memory data (all access synchronized on `data`) ----
    private final Object data = new Object();
    private final List<Country> countries = new ArrayList<>();
    private final List<Theme> themes = new ArrayList<>();
    private final SortedMap<Integer, Stamp> stamps = new TreeMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, List<UserStamp>> userStamps = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> purchases = new HashMap<>();
    private int nextUserStampId = 1;
    private long lastWrite = 0;

    private HttpServer server;
    private ExecutorService pool;

    private BackendServer() { seed(); }

    private void seed() {
        String[] cn = {"France", "Japan", "Brazil", "Canada", "Kenya", "Norway"};
        for (int i = 0; i < cn.length; i++) countries.add(new Country(i + 1, cn[i]));
        String[][] th = {{"Birds", "🐦"}, {"Flowers", "🌸"}, {"Ships", "🚢"}, {"Space", "🚀"},
                {"Sports", "⚽"}, {"Art", "🎨"}, {"Architecture", null}, {"Famous People", null}};
        for (int i = 0; i < th.length; i++) themes.add(new Theme(i + 1, th[i][0], th[i][1]));
        for (int i = 1; i <= 42; i++) {
            Country c = countries.get((i - 1) % countries.size());
            List<String> ts = new ArrayList<>();
            int first = (i - 1) % 8, second = (i * 3 + i / 8 + 1) % 8;
            ts.add(themes.get(first).name());
            ts.add(themes.get(second != first ? second : (second + 3) % 8).name());
            String third = themes.get((i / 4 + 2) % 8).name();
            if (i % 4 == 0 && !ts.contains(third)) ts.add(third);
            String format = i % 5 == 0 ? "Souvenir Sheet" : i % 7 == 0 ? "Block" : "Stamp";
            Integer series = i % 9 < 4 ? i % 9 + 1 : null;
            stamps.put(i, new Stamp(i, ts.get(0) + " of " + c.name() + " " + (1980 + i), c.id(),
                    EMISSIONS.get(((i - 1) / 6) % 3), format, List.copyOf(ts), series));
        }
        users.put(USER_ID, new User(USER_ID, USER_TOKEN, USER_EMAIL, USER_NAME, "Lyon", "FR", "France",
                "Stamps since 1990", "2023-05-01T09:30:00.000Z"));
    }

    // ---- lifecycle ----
    public static BackendServer start(int port) {
        BackendServer b = new BackendServer();
        try {
            b.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        b.pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "backend-stub"); t.setDaemon(true); return t; });
        b.server.setExecutor(b.pool);
        b.server.createContext("/", b::handle);
        b.server.start();
        return b;
    }

    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/"; }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** Purchase records received for that user, oldest first (copies). */
    public List<Map<String, Object>> purchases(String userId) {
        synchronized (data) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : purchases.getOrDefault(userId, List.of())) out.add(new LinkedHashMap<>(p));
            return out;
        }
    }

    public static void main(String[] args) {
        BackendServer b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(b.url());
    }

    // ---- HTTP plumbing ----
    private void handle(HttpExchange ex) {
        Reply reply;
        try {
            byte[] body;
            try (InputStream in = ex.getRequestBody()) { body = in.readAllBytes(); }
            synchronized (data) {
                reply = route(ex, new String(body, StandardCharsets.UTF_8));
            }
        } catch (ApiError e) {
            reply = new Reply(e.status, Map.of("message", e.getMessage()));
        } catch (Exception e) {
            reply = new Reply(500, Map.of("message", "Internal error: " + e));
        }
        try {
            byte[] out = GSON.toJson(reply.body()).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(reply.status(), out.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        } catch (IOException ignored) {
            // client went away
        } finally {
            ex.close();
        }
    }

    private Reply route(HttpExchange ex, String body) {
        String path = ex.getRequestURI().getPath();
        if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
        String method = ex.getRequestMethod();
        Map<String, String> q = parseQuery(ex.getRequestURI().getRawQuery());
        switch (path) {
            case "/catalog/stamps": allow(ex, method, "GET"); return new Reply(200, listStamps(q));
            case "/catalog/themes": allow(ex, method, "GET"); return new Reply(200, listThemes(q));
            case "/catalog/similar": allow(ex, method, "GET"); return new Reply(200, similar(q));
            case "/members/users": {
                allow(ex, method, "GET");
                return new Reply(200, page(List.of(userJson(auth(ex))), q, 30, 100));
            }
            case "/members/loc": allow(ex, method, "GET"); return new Reply(200, location(auth(ex)));
            case "/members/user_stamps": {
                allow(ex, method, "GET", "POST", "DELETE");
                User u = auth(ex);
                if (method.equals("POST")) return saveUserStamp(u, body);
                if (method.equals("DELETE")) return new Reply(200, deleteUserStamp(u, q));
                return new Reply(200, listUserStamps(u, q));
            }
            case "/members/purchases": {
                allow(ex, method, "POST");
                return new Reply(201, savePurchase(auth(ex), body));
            }
            default: throw new ApiError(404, "Not found: " + path);
        }
    }

    private static void allow(HttpExchange ex, String method, String... allowed) {
        if (Arrays.asList(allowed).contains(method)) return;
        ex.getResponseHeaders().set("Allow", String.join(", ", allowed));
        throw new ApiError(405, "Method " + method + " not allowed");
    }

    private User auth(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        if (h != null) {
            h = h.trim();
            if (h.regionMatches(true, 0, "Bearer ", 0, 7)) h = h.substring(7).trim();
            for (User u : users.values()) if (u.id().equals(h) || u.token().equals(h)) return u;
        }
        throw new ApiError(401, "Not authenticated");
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        try {
            for (String part : raw.split("&")) {
                if (part.isEmpty()) continue;
                int eq = part.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8);
                q.putIfAbsent(k, v);
            }
        } catch (IllegalArgumentException e) {
            throw new ApiError(400, "Malformed query string");
        }
        return q;
    }

    private static Integer intParam(Map<String, String> q, String name, Integer def) {
        String v = q.get(name);
        if (v == null || v.isBlank()) return def;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, "Parameter " + name + " must be an integer");
        }
    }

    private static Map<String, Object> page(List<Map<String, Object>> all, Map<String, String> q, int defLimit, int cap) {
        int limit = Math.min(intParam(q, "$limit", defLimit), cap);
        int skip = intParam(q, "$skip", 0);
        if (limit < 0 || skip < 0) throw new ApiError(400, "$limit and $skip must not be negative");
        return obj("total", all.size(), "limit", limit, "skip", skip,
                "data", skip >= all.size() ? List.of() : all.subList(skip, Math.min(all.size(), skip + limit)));
    }

    private static JsonElement parseJson(String text, String what) {
        try {
            return JsonParser.parseString(text);
        } catch (RuntimeException e) {
            throw new ApiError(400, "Malformed JSON in " + what);
        }
    }

    /** Strictly increasing write clock, so ordering by updated_at is total. */
    private long tick() {
        lastWrite = Math.max(System.currentTimeMillis(), lastWrite + 1);
        return lastWrite;
    }

    // ---- JSON views ----
    /** Ordered JSON object from key/value pairs (values may be null). */
    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String iso(long millis) { return ISO.format(Instant.ofEpochMilli(millis)); }

    private static Map<String, Object> stampJson(Stamp s) {
        return obj("id", s.id(), "name", s.name(), "country_id", s.countryId(), "emission", s.emission(),
                "format", s.format(), "themes", s.themes(), "series_id", s.seriesId());
    }

    private Map<String, Object> userStampJson(UserStamp us) {
        return obj("id", us.id, "user_id", us.userId, "stamp_id", us.stampId, "stamp", stampJson(stamps.get(us.stampId)),
                "is_owned", us.owned, "created_at", iso(us.created), "updated_at", iso(us.updated));
    }

    private Map<String, Object> userJson(User u) {
        List<UserStamp> mine = userStamps.getOrDefault(u.id(), List.of());
        long owned = mine.stream().filter(us -> us.owned).count();
        long countriesOwned = mine.stream().filter(us -> us.owned)
                .map(us -> stamps.get(us.stampId).countryId()).distinct().count();
        return obj("id", u.id(), "email", u.email(), "email_verified", true, "name", u.name(),
                "photo_url", null, "phone", null, "disabled", false, "last_signin_at", u.createdAt(),
                "created_at", u.createdAt(), "updated_at", u.createdAt(),
                "total_stamps", owned, "total_countries", countriesOwned,
                "total_stamps_wishlist", mine.size() - owned, "total_collections", mine.size(),
                "city", u.city(), "country", u.country(), "country_name", u.countryName(), "bio", u.bio());
    }

    // ---- catalog ----
    private Map<String, Object> listStamps(Map<String, String> q) {
        Integer countryId = intParam(q, "country_id", null);
        Integer seriesId = intParam(q, "series_id", null);
        String emission = q.get("emission"), format = q.get("format"), anyRaw = q.get("themes[$any]");
        Set<String> any = null;
        if (anyRaw != null) {
            JsonElement e = parseJson(anyRaw, "themes[$any]");
            any = new HashSet<>();
            try {
                if (e.isJsonArray()) for (JsonElement t : e.getAsJsonArray()) any.add(t.getAsString());
                else any.add(e.getAsString());
            } catch (RuntimeException ex) {
                throw new ApiError(400, "themes[$any] must be a JSON array of theme names");
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Stamp s : stamps.values()) {
            if (countryId != null && s.countryId() != countryId) continue;
            if (seriesId != null && !seriesId.equals(s.seriesId())) continue;
            if (emission != null && !emission.equals(s.emission())) continue;
            if (format != null && !format.equals(s.format())) continue;
            if (any != null && s.themes().stream().noneMatch(any::contains)) continue;
            out.add(stampJson(s));
        }
        return page(out, q, 30, 100);
    }

    private Map<String, Object> listThemes(Map<String, String> q) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Theme t : themes) {
            long count = stamps.values().stream().filter(s -> s.themes().contains(t.name())).count();
            out.add(obj("id", t.id(), "name", t.name(), "stamps_count", count, "emoji", t.emoji()));
        }
        return page(out, q, 1000, 1000);
    }

    private Map<String, Object> similar(Map<String, String> q) {
        String raw = q.get("stamps");
        if (raw == null || raw.isBlank()) throw new ApiError(400, "Parameter stamps is required");
        Set<Integer> ids = new HashSet<>();
        try {
            for (String p : raw.split(",")) ids.add(Integer.parseInt(p.trim()));
        } catch (NumberFormatException e) {
            throw new ApiError(400, "Parameter stamps must be a comma-separated list of ids");
        }
        Set<String> given = new HashSet<>();
        Set<Integer> series = new HashSet<>();
        for (int id : ids) {
            Stamp s = stamps.get(id);
            if (s == null) continue;
            given.addAll(s.themes());
            if (s.seriesId() != null) series.add(s.seriesId());
        }
        Map<Stamp, Long> shared = new HashMap<>();
        for (Stamp s : stamps.values()) {
            if (ids.contains(s.id())) continue;
            long n = s.themes().stream().filter(given::contains).count();
            if (n > 0 || (s.seriesId() != null && series.contains(s.seriesId()))) shared.put(s, n);
        }
        List<Stamp> ranked = new ArrayList<>(shared.keySet());
        ranked.sort(Comparator.comparing((Stamp s) -> -shared.get(s)).thenComparingInt(Stamp::id));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Stamp s : ranked) out.add(stampJson(s));
        return page(out, q, 30, 100);
    }

    // ---- members ----
    private Map<String, Object> location(User u) {
        Country c = countries.stream().filter(x -> x.name().equalsIgnoreCase(u.countryName())).findFirst().orElse(null);
        return obj("country_id", c == null ? null : c.id(), "country", c == null ? u.countryName() : c.name(),
                "city", u.city());
    }

    private UserStamp findUserStamp(User u, int stampId) {
        for (UserStamp us : userStamps.getOrDefault(u.id(), List.of())) if (us.stampId == stampId) return us;
        return null;
    }

    private Reply saveUserStamp(User u, String body) {
        JsonElement e = parseJson(body, "request body");
        int stampId;
        boolean owned;
        try {
            JsonObject o = e.getAsJsonObject();
            JsonPrimitive sid = o.getAsJsonPrimitive("stamp_id"), own = o.getAsJsonPrimitive("is_owned");
            if (sid == null || !sid.isNumber() || own == null || !own.isBoolean()) throw new IllegalStateException();
            stampId = sid.getAsBigDecimal().intValueExact();
            owned = own.getAsBoolean();
        } catch (RuntimeException ex) {
            throw new ApiError(400, "Body must be {\"stamp_id\": int, \"is_owned\": bool}");
        }
        if (!stamps.containsKey(stampId)) throw new ApiError(404, "No stamp with id " + stampId);
        UserStamp us = findUserStamp(u, stampId);
        if (us != null) {
            us.owned = owned;
            us.updated = tick();
            return new Reply(200, userStampJson(us));
        }
        us = new UserStamp(nextUserStampId++, u.id(), stampId, owned, tick());
        userStamps.computeIfAbsent(u.id(), k -> new ArrayList<>()).add(us);
        return new Reply(201, userStampJson(us));
    }

    private Map<String, Object> deleteUserStamp(User u, Map<String, String> q) {
        Integer stampId = intParam(q, "stamp_id", null);
        if (stampId == null) throw new ApiError(400, "Parameter stamp_id is required");
        UserStamp us = findUserStamp(u, stampId);
        if (us == null) throw new ApiError(404, "No user stamp for stamp_id " + stampId);
        userStamps.get(u.id()).remove(us);
        return userStampJson(us);
    }

    private Map<String, Object> listUserStamps(User u, Map<String, String> q) {
        Integer stampId = intParam(q, "stamp_id", null);
        String ownedRaw = q.get("is_owned");
        if (ownedRaw != null && !ownedRaw.equals("true") && !ownedRaw.equals("false"))
            throw new ApiError(400, "is_owned must be true or false");
        int dir = intParam(q, "$sort[updated_at]", -1);
        if (dir != 1 && dir != -1) throw new ApiError(400, "$sort[updated_at] must be 1 or -1");
        List<UserStamp> mine = new ArrayList<>();
        for (UserStamp us : userStamps.getOrDefault(u.id(), List.of())) {
            if (stampId != null && us.stampId != stampId) continue;
            if (ownedRaw != null && us.owned != Boolean.parseBoolean(ownedRaw)) continue;
            mine.add(us);
        }
        Comparator<UserStamp> byTime = Comparator.<UserStamp>comparingLong(us -> us.updated).thenComparingInt(us -> us.id);
        mine.sort(dir == 1 ? byTime : byTime.reversed());
        List<Map<String, Object>> out = new ArrayList<>();
        for (UserStamp us : mine) out.add(userStampJson(us));
        return page(out, q, 30, 100);
    }

    private Map<String, Object> savePurchase(User u, String body) {
        JsonElement e = parseJson(body, "request body");
        if (!e.isJsonObject()) throw new ApiError(400, "Body must be a purchase object");
        JsonObject o = e.getAsJsonObject();
        Map<String, Object> p = new LinkedHashMap<>();
        for (String k : List.of("order_id", "product_id", "purchased_at", "purchase_token", "auto_renewing"))
            p.put(k, plain(o.get(k)));
        purchases.computeIfAbsent(u.id(), k -> new ArrayList<>()).add(p);
        return new LinkedHashMap<>(p);
    }

    /** JSON value as a plain Java value (String, Boolean, Long/Double, or Gson's generic mapping). */
    private static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isBoolean()) return p.getAsBoolean();
            if (p.isString()) return p.getAsString();
            try {
                return p.getAsBigDecimal().longValueExact();
            } catch (ArithmeticException notIntegral) {
                return p.getAsDouble();
            }
        }
        return GSON.fromJson(e, Object.class);
    }
}
