/*
 * Serves JSON answers built from the data files on a loopback HTTP server with a port the system
 * picks, and routes each request by path in answer: first the provider list and the update, then
 * file downloads, then the Xtream player API, then the middleware under each type-1 provider's
 * path. The constructor reads every *.json file in the data folder and replaces {base} with the
 * base URL before parsing, so the port must be bound before the data loads; it starts the server
 * only after the provider paths and the account are set. Query and form-body parameters are
 * merged, and the body wins on a duplicate key. A null answer gives 404, a thrown exception gives
 * 500 with its toString as the body, and byte arrays are sent as octet-stream. The password and
 * bouquet middleware calls mutate the shared account object, which changes the credentials that
 * the player API accepts afterwards.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Stand-in for the servers the app talks to, on a free loopback port:
 * - the provider directory and update server (the base of the system property iplex.api):
 *   /providers, /update, and /files/* for logos, images, streams and the update's APK;
 * - the middleware of an activation-code provider, under the path of each type-1 provider's url:
 *   the protocol at the top of src/main/cpp/native-lib.c; login and restore (the subscription
 *   check) always refuse;
 * - an Xtream Codes server at the Xtream provider's url: player_api.php and the stream paths.
 * Every answer is computed from the JSON files in stubs/data (or the system property
 * stubs.data), where {base} stands for baseUrl().
 */
public final class StubServer {
    static final int SLOT = 1800; // every programme lasts half an hour
    static final String[] KINDS = {null, "live", "movies", "series"}; // by category type
    static final String[] LIVE = {"id", "name", "icon", "url"};
    static final String[] MOVIES = {"id", "name", "icon", "url", "rating", "year"};
    static final String[] SERIES = {"id", "name", "icon", "rating", "year"};
    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=";

    /** The versionCode that /update offers; tests may set it (the app updates above 13). */
    public volatile int versionCode;

    private final HttpServer server;
    private final String base;
    private final Map<String, Object> data = new HashMap<>();
    private final List<String> providerPaths = new ArrayList<>();
    private final JSONObject account;
    private final String xcPath;

    public static StubServer start() throws Exception {
        return start(Paths.get(System.getProperty("stubs.data", "stubs/data")));
    }

    public static StubServer start(Path dataDir) throws Exception {
        return new StubServer(dataDir);
    }

    private StubServer(Path dataDir) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        try (DirectoryStream<Path> files = Files.newDirectoryStream(dataDir, "*.json")) {
            for (Path f : files) {
                String text = Files.readString(f).replace("{base}", base);
                data.put(f.getFileName().toString().replace(".json", ""), new JSONTokener(text).nextValue());
            }
        }
        JSONArray providers = list("providers");
        for (int i = 0; i < providers.length(); i++) {
            if (providers.getJSONObject(i).getInt("type") == 1) {
                providerPaths.add(URI.create(providers.getJSONObject(i).getString("url")).getPath());
            }
        }
        account = (JSONObject) data.get("xtream");
        xcPath = URI.create(account.getString("host")).getPath();
        versionCode = ((JSONObject) data.get("update")).getInt("versionCode");
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    /** The start command's server: prints its base URL and serves until the process ends. */
    public static void main(String[] args) throws Exception {
        System.out.println(start().baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        Object answer;
        try {
            Map<String, String> q = params(ex.getRequestURI().getRawQuery());
            q.putAll(params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            answer = answer(ex.getRequestURI().getPath(), q);
        } catch (Exception e) {
            answer = e;
        }
        int status = answer == null ? 404 : answer instanceof Exception ? 500 : 200;
        byte[] body = answer instanceof byte[] ? (byte[]) answer : String.valueOf(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", answer instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private static Map<String, String> params(String query) {
        Map<String, String> q = new HashMap<>();
        if (query == null || query.isEmpty()) return q;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            q.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private Object answer(String path, Map<String, String> q) throws Exception {
        if (path.equals("/providers")) return list("providers");
        if (path.equals("/update")) return new JSONObject(data.get("update").toString()).put("versionCode", versionCode);
        if (path.startsWith("/files/") || path.matches(xcPath + "/(live|movie|series)/.+")) {
            return path.matches(".*\\.(png|jpg)") ? Base64.getDecoder().decode(PNG) : ("stand-in " + path).getBytes(StandardCharsets.UTF_8);
        }
        if (path.equals(xcPath + "/player_api.php")) return xtream(q);
        for (String prefix : providerPaths) {
            if (path.startsWith(prefix + "/")) return middleware(path.substring(prefix.length()), q);
        }
        return null;
    }

    // The activation-code middleware
    private Object middleware(String path, Map<String, String> q) throws Exception {
        int id = Integer.parseInt(q.getOrDefault(q.containsKey("stream") ? "stream" : "id", "0"));
        int category = Integer.parseInt(q.getOrDefault("category", "0"));
        String text = q.getOrDefault("q", "").toLowerCase();
        Test found = o -> o.optString("name").toLowerCase().contains(text);
        switch (path) {
            case "/login":
            case "/restore":
                return new JSONObject().put("status", 0).put("msg", "Code invalide ou abonnement expiré").put("token", "")
                        .put("expire", "").put("code", q.getOrDefault("code", "")).put("background", "");
            case "/categories":
                return categories(c -> !c.has("list") && c.getInt("type") == Integer.parseInt(q.get("type")));
            case "/bqt/categories":
                return categories(c -> q.get("bouquet").equals(c.optString("bouquet")));
            case "/bqt/latest":
                return latest(q.get("bouquet"));
            case "/live":
                return pick("live", o -> inCategory(o, category), LIVE);
            case "/epg":
                if (q.containsKey("stream")) return epg(find("live", id));
                JSONArray epg = new JSONArray();
                for (JSONObject o : select("live", c -> inCategory(c, category))) epg.put(epg(o));
                return epg;
            case "/movies":
                return pick("movies", o -> inCategory(o, category), MOVIES);
            case "/movie":
                return find("movies", id);
            case "/series":
                return pick("series", o -> inCategory(o, category), SERIES);
            case "/serie":
                return find("series", id);
            case "/episodes":
                JSONObject serie = find("series", Integer.parseInt(q.get("serie")));
                return serie == null ? null : episodes(serie);
            case "/search":
                return new JSONObject().put("live", pick("live", found, LIVE)).put("movies", pick("movies", found, MOVIES))
                        .put("series", pick("series", found, SERIES));
            case "/search/live":
                return pick("live", found, LIVE);
            case "/search/movies":
                return pick("movies", found, MOVIES);
            case "/search/series":
                return pick("series", found, SERIES);
            case "/youtube/categories":
                return ((JSONObject) data.get("youtube")).getJSONArray("categories");
            case "/youtube/videos":
                return videos(category);
            case "/xtream/password":
                account.put("pass", String.valueOf(ThreadLocalRandom.current().nextInt(10000000, 100000000)));
                return xtreamDetails();
            case "/xtream/bouquet":
                account.put("bouquet", q.get("bouquet"));
                return xtreamDetails();
            case "/xtream/details":
                return xtreamDetails();
            default:
                return null;
        }
    }

    private JSONArray list(String name) {
        return (JSONArray) data.get(name);
    }

    private JSONObject find(String name, int id) throws Exception {
        JSONArray items = list(name);
        for (int i = 0; i < items.length(); i++) {
            if (items.getJSONObject(i).getInt("id") == id) return items.getJSONObject(i);
        }
        return null;
    }

    private interface Test {
        boolean test(JSONObject o) throws Exception;
    }

    private List<JSONObject> select(String name, Test test) throws Exception {
        JSONArray items = list(name);
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            if (test.test(items.getJSONObject(i))) out.add(items.getJSONObject(i));
        }
        return out;
    }

    private static JSONObject copy(JSONObject o, String... keys) throws Exception {
        JSONObject out = new JSONObject();
        for (String k : keys) out.put(k, o.opt(k));
        return out;
    }

    private JSONArray pick(String name, Test test, String... keys) throws Exception {
        JSONArray out = new JSONArray();
        for (JSONObject o : select(name, test)) out.put(copy(o, keys));
        return out;
    }

    /** An item is in its own category and in every category that lists it. */
    private boolean inCategory(JSONObject item, int category) throws Exception {
        if (item.getInt("category") == category) return true;
        JSONObject c = find("categories", category);
        JSONArray children = c == null ? null : c.optJSONArray("list");
        for (int i = 0; children != null && i < children.length(); i++) {
            if (children.getInt(i) == item.getInt("category")) return true;
        }
        return false;
    }

    private JSONArray categories(Test test) throws Exception {
        JSONArray out = new JSONArray();
        for (JSONObject c : select("categories", test)) out.put(category(c));
        return out;
    }

    private JSONObject category(JSONObject c) throws Exception {
        JSONArray list = new JSONArray(), ids = c.optJSONArray("list");
        for (int i = 0; ids != null && i < ids.length(); i++) list.put(category(find("categories", ids.getInt(i))));
        return copy(c, "id", "name", "icon", "background", "type").put("list", list);
    }

    /** The items of a bouquet's categories, newest first. */
    private JSONArray latest(String bouquet) throws Exception {
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject g : select("categories", c -> bouquet.equals(c.optString("bouquet")))) {
            JSONArray ids = g.getJSONArray("list");
            for (int i = 0; i < ids.length(); i++) {
                int cat = ids.getInt(i), type = find("categories", cat).getInt("type");
                for (JSONObject item : select(KINDS[type], c -> c.getInt("category") == cat)) {
                    items.add(copy(item, "id", "name", "icon").put("url", item.optString("url")).put("cat", cat)
                            .put("type", type).put("time", item.getLong("added")));
                }
            }
        }
        items.sort((a, b) -> Long.compare(b.optLong("time"), a.optLong("time")));
        return new JSONArray(items);
    }

    /** Programme n of a channel: its programmes in turn, one per slot of epoch time. */
    private static JSONArray programme(JSONObject channel, long n) throws Exception {
        JSONArray all = channel.getJSONArray("programmes");
        return all.getJSONArray((int) (n % all.length()));
    }

    private static JSONObject epg(JSONObject channel) throws Exception {
        if (channel == null) return null;
        long slot = System.currentTimeMillis() / 1000 / SLOT;
        JSONArray current = programme(channel, slot), next = programme(channel, slot + 1);
        return new JSONObject().put("id", channel.getInt("id")).put("current", current.getString(0)).put("next", next.getString(0))
                .put("desc_current", current.getString(1)).put("desc_next", next.getString(1))
                .put("start_current", slot * SLOT).put("end_current", (slot + 1) * SLOT)
                .put("start_next", (slot + 1) * SLOT).put("end_next", (slot + 2) * SLOT);
    }

    private JSONArray episodes(JSONObject serie) throws Exception {
        JSONArray out = new JSONArray();
        for (int season = 1; season <= serie.getInt("nb_seasons"); season++) {
            for (int e = 1; e <= serie.getInt("nb_episodes"); e++) {
                int id = serie.getInt("id") * 100 + season * 10 + e;
                out.put(new JSONObject().put("id", id).put("name", "Épisode " + e).put("icon", serie.getString("icon"))
                        .put("url", base + "/files/episode" + id + ".mp4").put("season", season).put("episode", e)
                        .put("plot", serie.getString("name") + ", saison " + season + ", épisode " + e + ".")
                        .put("rating", serie.get("rating")));
            }
        }
        return out;
    }

    private JSONArray videos(int category) throws Exception {
        JSONObject youtube = (JSONObject) data.get("youtube");
        JSONArray cats = youtube.getJSONArray("categories"), videos = youtube.getJSONArray("videos"), out = new JSONArray();
        List<Integer> ids = new ArrayList<>(List.of(category));
        for (int i = 0; i < cats.length(); i++) {
            JSONObject c = cats.getJSONObject(i);
            for (int j = 0; c.getInt("id") == category && j < c.getJSONArray("list").length(); j++) {
                ids.add(c.getJSONArray("list").getJSONObject(j).getInt("id"));
            }
        }
        for (int i = 0; i < videos.length(); i++) {
            if (ids.contains(videos.getJSONObject(i).getInt("category"))) out.put(copy(videos.getJSONObject(i), "name", "link", "logo"));
        }
        return out;
    }

    private JSONObject xtreamDetails() throws Exception {
        return copy(account, "host", "user", "pass", "bouquet");
    }

    // The Xtream Codes player API
    private Object xtream(Map<String, String> q) throws Exception {
        String action = q.get("action");
        JSONObject auth0 = new JSONObject().put("user_info", new JSONObject().put("auth", 0));
        if (!account.getString("user").equals(q.get("username")) || !account.getString("pass").equals(q.get("password"))) {
            return action == null || action.endsWith("_info") || action.endsWith("_epg") ? auth0 : new JSONArray();
        }
        int category = Integer.parseInt(q.getOrDefault("category_id", "0"));
        Test inCat = o -> category == 0 || inCategory(o, category);
        JSONArray out = new JSONArray();
        switch (action == null ? "" : action) {
            case "":
                return new JSONObject().put("user_info", new JSONObject().put("username", account.getString("user"))
                                .put("password", account.getString("pass")).put("message", account.getString("message"))
                                .put("auth", 1).put("status", account.getLong("exp_date") > System.currentTimeMillis() / 1000 ? "Active" : "Expired").put("exp_date", account.getString("exp_date"))
                                .put("is_trial", "0").put("active_cons", "0").put("max_connections", "1"))
                        .put("server_info", new JSONObject().put("url", "127.0.0.1").put("port", String.valueOf(server.getAddress().getPort()))
                                .put("server_protocol", "http").put("timezone", "Europe/Paris")
                                .put("timestamp_now", System.currentTimeMillis() / 1000));
            case "get_live_categories":
            case "get_vod_categories":
            case "get_series_categories":
                int type = action.startsWith("get_live") ? 1 : action.startsWith("get_vod") ? 2 : 3;
                for (JSONObject c : select("categories", o -> !o.has("list") && o.getInt("type") == type)) {
                    out.put(new JSONObject().put("category_id", String.valueOf(c.getInt("id"))).put("category_name", c.getString("name")).put("parent_id", 0));
                }
                return out;
            case "get_live_streams":
                for (JSONObject c : select("live", inCat)) {
                    out.put(new JSONObject().put("num", out.length() + 1).put("name", c.getString("name")).put("stream_type", "live")
                            .put("stream_id", c.getInt("id")).put("stream_icon", c.getString("icon")).put("epg_channel_id", "")
                            .put("added", String.valueOf(c.getLong("added"))).put("category_id", String.valueOf(c.getInt("category")))
                            .put("tv_archive", 0).put("direct_source", ""));
                }
                return out;
            case "get_vod_streams":
                for (JSONObject v : select("movies", inCat)) {
                    out.put(new JSONObject().put("num", out.length() + 1).put("name", v.getString("name")).put("stream_type", "movie")
                            .put("stream_id", v.getInt("id")).put("stream_icon", v.getString("icon")).put("rating", v.getString("rating"))
                            .put("year", v.getString("year")).put("added", String.valueOf(v.getLong("added")))
                            .put("category_id", String.valueOf(v.getInt("category"))).put("container_extension", "mp4").put("direct_source", ""));
                }
                return out;
            case "get_series":
                for (JSONObject v : select("series", inCat)) {
                    out.put(seriesInfo(v).put("num", out.length() + 1).put("series_id", v.getInt("id")));
                }
                return out;
            case "get_vod_info":
                JSONObject m = find("movies", Integer.parseInt(q.get("vod_id")));
                if (m == null) return null;
                return new JSONObject()
                        .put("info", new JSONObject().put("name", m.getString("name")).put("o_name", m.getString("oTitle"))
                                .put("movie_image", m.getString("icon")).put("backdrop_path", new JSONArray().put(m.getString("background")))
                                .put("plot", m.getString("plot")).put("cast", m.getString("cast")).put("director", m.getString("director"))
                                .put("genre", m.getString("genre")).put("releasedate", m.getString("date")).put("year", m.getString("year"))
                                .put("rating", m.getString("rating")).put("age", String.valueOf(m.getInt("age"))).put("tmdb_id", m.getString("tmdb_id")))
                        .put("movie_data", new JSONObject().put("stream_id", m.getInt("id")).put("name", m.getString("name"))
                                .put("added", String.valueOf(m.getLong("added"))).put("category_id", String.valueOf(m.getInt("category")))
                                .put("container_extension", "mp4").put("direct_source", ""));
            case "get_series_info":
                JSONObject s = find("series", Integer.parseInt(q.get("series_id")));
                if (s == null) return null;
                JSONObject seasons = new JSONObject();
                JSONArray eps = episodes(s);
                for (int i = 0; i < eps.length(); i++) {
                    JSONObject e = eps.getJSONObject(i);
                    String season = String.valueOf(e.getInt("season"));
                    if (!seasons.has(season)) seasons.put(season, new JSONArray());
                    seasons.getJSONArray(season).put(new JSONObject().put("id", String.valueOf(e.getInt("id")))
                            .put("episode_num", e.getInt("episode")).put("title", e.getString("name")).put("container_extension", "mp4")
                            .put("season", e.getInt("season")).put("direct_source", "")
                            .put("info", new JSONObject().put("movie_image", e.getString("icon")).put("plot", e.getString("plot"))
                                    .put("rating", String.valueOf(e.get("rating")))));
                }
                return new JSONObject().put("info", seriesInfo(s).put("tmdb", s.getString("tmdb_id")).put("tmdb_id", s.getString("tmdb_id")))
                        .put("episodes", seasons);
            case "get_short_epg":
                JSONObject channel = find("live", Integer.parseInt(q.get("stream_id")));
                if (channel == null) return null;
                long slot = System.currentTimeMillis() / 1000 / SLOT;
                for (long n = slot; n < slot + Integer.parseInt(q.getOrDefault("limit", "4")); n++) {
                    JSONArray p = programme(channel, n);
                    out.put(new JSONObject().put("id", String.valueOf(n)).put("channel_id", String.valueOf(channel.getInt("id")))
                            .put("title", base64(p.getString(0))).put("description", base64(p.getString(1)))
                            .put("start_timestamp", String.valueOf(n * SLOT)).put("stop_timestamp", String.valueOf((n + 1) * SLOT)));
                }
                return new JSONObject().put("epg_listings", out);
            default:
                return null;
        }
    }

    private static JSONObject seriesInfo(JSONObject s) throws Exception {
        return new JSONObject().put("name", s.getString("name")).put("cover", s.getString("icon")).put("plot", s.getString("plot"))
                .put("cast", s.getString("cast")).put("director", s.getString("director")).put("genre", s.getString("genre"))
                .put("releaseDate", s.getString("date")).put("year", s.getString("year")).put("rating", s.getString("rating"))
                .put("backdrop_path", new JSONArray().put(s.getString("background"))).put("category_id", String.valueOf(s.getInt("category")));
    }

    private static String base64(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }
}
