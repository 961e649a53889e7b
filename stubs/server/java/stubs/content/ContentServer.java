// Stand-in for the app's content service, media API and chapter host (ApiRestService, MediaApi,
// URASApi): a small HTTP server over the catalog data file. HTTP on a port of choice for the
// app's base_url; the same routes over HTTPS on 127.0.0.1:443 for the hosts fixed in the app's
// code (a hosts file and a build-time keytool certificate point the test JVM there, see pom.xml
// and tools/stub-tls.sh).
package stubs.content;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ContentServer {
    private static final Catalog CATALOG = new Catalog();
    private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "content-stub");
        t.setDaemon(true);
        return t;
    });
    private static HttpsServer tls;
    private static int tlsUsers;

    private final HttpServer http;

    private ContentServer(HttpServer http) { this.http = http; }

    /** Starts on a free port (and HTTPS on 443 when it can be had). */
    public static ContentServer start() throws IOException { return start(0); }

    public static synchronized ContentServer start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", ContentServer::handle);
        http.setExecutor(POOL);
        http.start();
        startTls();
        return new ContentServer(http);
    }

    /** The base URL for the app's base_url setting, with a trailing slash. */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public int port() { return http.getAddress().getPort(); }

    /** Whether the fixed HTTPS hosts (media API, chapters, images) answer on 127.0.0.1:443. */
    public static synchronized boolean tlsRunning() { return tls != null; }

    public synchronized void stop() {
        http.stop(0);
        if (tls != null && --tlsUsers == 0) {
            tls.stop(0);
            tls = null;
        }
    }

    private static void startTls() {
        if (tls != null) { tlsUsers++; return; }
        int port = Integer.getInteger("stub.tls.port", 443);
        String path = System.getProperty("stub.keystore", "target/stub-tls/keystore.p12");
        if (port < 0) return;
        try (FileInputStream in = new FileInputStream(path)) {
            char[] pass = System.getProperty("stub.keystore.password", "changeit").toCharArray();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, pass);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pass);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            HttpsServer s = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            s.setHttpsConfigurator(new HttpsConfigurator(ssl));
            s.createContext("/", ContentServer::handle);
            s.setExecutor(POOL);
            s.start();
            tls = s;
            tlsUsers = 1;
        } catch (Exception e) {
            System.err.println("content stub: no HTTPS on 127.0.0.1:" + port + " (" + e + "); "
                    + "media API, chapters and images answer over HTTP on the main port only");
        }
    }

    /** Runs the stub alone: port from the first argument, else -Dstub.port, else 8080. */
    public static void main(String[] args) throws Exception {
        ContentServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 8080));
        System.out.println("content stub on " + s.baseUrl() + (tlsRunning() ? " and https://127.0.0.1:"
                + Integer.getInteger("stub.tls.port", 443) + "/" : ""));
        Thread.currentThread().join();
    }

    // ---- routing -------------------------------------------------------------------------------

    private static final class Status extends RuntimeException {
        final int code;
        Status(int code, String message) { super(message); this.code = code; }
    }

    private static final Pattern IMAGE = Pattern.compile("/images/(.+)/(\\d{1,4})x(\\d{1,4})\\.png");

    private static void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getRawPath();
            String method = ex.getRequestMethod();
            try {
                route(ex, method, URLDecoder.decode(path, StandardCharsets.UTF_8));
            } catch (Status s) {
                error(ex, s.code, s.getMessage());
            } catch (IllegalArgumentException | JsonParseException | IllegalStateException
                     | UnsupportedOperationException | NullPointerException e) {
                error(ex, 400, "bad request: " + e.getMessage());
            } catch (RuntimeException e) {
                error(ex, 500, e.toString());
            }
        }
    }

    private static void route(HttpExchange ex, String method, String path) throws IOException {
        String[] seg = path.replaceAll("^/+|/+$", "").split("/");
        if (method.equals("POST")) {
            if (!path.equals("/v2/continueplaying")) throw new Status(405, "POST only on /v2/continueplaying");
            JsonElement body = JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8));
            if (!body.isJsonArray()) throw new Status(400, "body must be a JSON array");
            json(ex, CATALOG.continuePlaying(body.getAsJsonArray()));
            return;
        }
        if (!method.equals("GET") && !method.equals("HEAD")) throw new Status(405, method + " not allowed");
        Matcher image = IMAGE.matcher(path);
        if (image.matches()) {
            int w = Integer.parseInt(image.group(2)), h = Integer.parseInt(image.group(3));
            if (w == 0 || h == 0 || w > 2000 || h > 2000) throw new Status(400, "image size out of range");
            String[] what = image.group(1).split("/");
            String color = null;
            if (what[0].equals("product")) color = need(product(what, 1)).get("color").getAsString();
            send(ex, 200, "image/png", Media.png(w, h, color, image.group(1)));
            return;
        }
        int n = seg.length;
        String key = seg[0];
        if (key.equals("v2") && n > 1) {
            key = seg[1];
            if ((key.equals("metadata") || key.equals("translations")) && n > 2) key += "/" + seg[2];
        }
        switch (key) {
            case "startpage" -> json(ex, startPage(n == 2 ? "default" : seg[2], n));
            case "categories" -> {
                exact(n, 2, null);
                JsonArray all = new JsonArray();
                CATALOG.root.getAsJsonArray("categories").forEach(c -> all.add(CATALOG.category(c.getAsJsonObject(), false)));
                json(ex, all);
            }
            case "category" -> json(ex, CATALOG.category(need(CATALOG.category(arg(seg, 3))), true));
            case "program" -> json(ex, programInfo(need(CATALOG.get(id(seg, 3), "program"))));
            case "trailer" -> json(ex, trailerInfo(need(CATALOG.get(id(seg, 3), "trailer"))));
            case "series" -> json(ex, series(need(CATALOG.get(id(seg, 3), "super_series", "series"))));
            case "season" -> json(ex, CATALOG.render(need(CATALOG.get(id(seg, 3), "series")), true));
            case "related" -> {
                JsonObject o = new JsonObject();
                o.add("results", CATALOG.renderAll(CATALOG.related(need(CATALOG.get(id(seg, 3))), 8), false));
                json(ex, o);
            }
            case "recommendations" -> json(ex, recommendations(arg(seg, 3), query(ex)));
            case "metadata/search" -> json(ex, CATALOG.search(exact(n, 3, query(ex))));
            case "subjecttree" -> json(ex, exact(n, 2, CATALOG.subjectTree()));
            case "translations/agerange" -> json(ex, CATALOG.translations("typical_age_range", "age_ranges",
                    n == 4 && seg[3].equals("children") ? Catalog.strings(CATALOG.root, "child_age_ranges") : exact(n, 3, null)));
            case "translations/languages" -> json(ex, CATALOG.translations("languages", "languages", exact(n, 3, null)));
            case "announcements" -> json(ex, CATALOG.announcements(
                    query(ex).getOrDefault("platform", List.of("android")).get(0), System.currentTimeMillis()));
            case "streaming-sources" -> {
                JsonObject p = need(CATALOG.get(id(seg, 2), "program", "trailer"));
                if (!Catalog.available(p)) throw new Status(404, "program " + seg[1] + " is not available");
                json(ex, Media.sources(CATALOG, p));
            }
            case "hls" -> {
                JsonObject p = need(CATALOG.get(number(seg[1]), "program", "trailer"));
                int duration = p.get("duration").getAsInt();
                List<String[]> subtitles = CATALOG.subtitleLanguages(p);
                if (n == 3 && seg[2].equals("index.m3u8")) {
                    send(ex, 200, "application/vnd.apple.mpegurl", Media.master(subtitles).getBytes(StandardCharsets.UTF_8));
                } else if (n == 3 && seg[2].equals("audio.m3u8")) {
                    send(ex, 200, "application/vnd.apple.mpegurl", Media.playlist(duration).getBytes(StandardCharsets.UTF_8));
                } else if (n == 4 && seg[2].equals("subs") && seg[3].matches("\\d{1,2}\\.(m3u8|vtt)")) {
                    int i = Integer.parseInt(seg[3].substring(0, seg[3].indexOf('.')));
                    if (i >= subtitles.size()) throw new Status(404, "no subtitle rendition " + i);
                    if (seg[3].endsWith(".m3u8")) {
                        send(ex, 200, "application/vnd.apple.mpegurl", Media.subtitlePlaylist(i, duration).getBytes(StandardCharsets.UTF_8));
                    } else {
                        send(ex, 200, "text/vtt; charset=utf-8", Media.subtitles(subtitles.get(i)[1], duration).getBytes(StandardCharsets.UTF_8));
                    }
                } else if (n == 3 && seg[2].matches("\\d{1,5}\\.mp3")) {
                    int i = Integer.parseInt(seg[2].substring(0, seg[2].length() - 4));
                    if (i >= Media.segments(duration)) throw new Status(404, "no segment " + i);
                    send(ex, 200, "audio/mpeg", Media.segment(duration, i));
                } else throw new Status(404, "no such stream file");
            }
            case "uras" -> {
                if (n != 3 || !seg[1].equals("chapters") || !seg[2].endsWith(".vtt")) throw new Status(404, "no such chapter file");
                JsonObject p = need(CATALOG.get(number(seg[2].substring(0, seg[2].length() - 4)), "program"));
                if (!p.has("chapters")) throw new Status(404, "program has no chapters");
                send(ex, 200, "text/vtt; charset=utf-8", Media.vtt(p.getAsJsonArray("chapters"),
                        p.get("duration").getAsInt()).getBytes(StandardCharsets.UTF_8));
            }
            default -> throw new Status(404, "no route for " + path);
        }
    }

    private static JsonObject startPage(String slug, int n) {
        if (n > 3) throw new Status(404, "no such start page");
        JsonObject body;
        if (slug.equals("agegroups")) body = CATALOG.ageGroupPage();
        else {
            JsonArray blocks = CATALOG.root.getAsJsonObject("start_pages").getAsJsonArray(slug);
            body = CATALOG.page(need(blocks));
        }
        JsonObject o = new JsonObject();
        o.add("start_page", body);
        return o;
    }

    private static JsonObject programInfo(JsonObject p) {
        JsonObject o = new JsonObject();
        o.add("program", CATALOG.render(p, true));
        JsonObject season = CATALOG.parent(p);
        if (season != null) {
            JsonArray own = new JsonArray();
            own.add(CATALOG.render(season, true));
            o.add("series", own);
            JsonObject superSeries = CATALOG.parent(season);
            if (superSeries != null) o.add("super_series", series(superSeries));
        }
        return o;
    }

    private static JsonObject trailerInfo(JsonObject trailer) {
        JsonObject o = new JsonObject();
        o.add("trailer", CATALOG.render(trailer, true));
        JsonObject parent = CATALOG.parentOfTrailer(trailer.get("id").getAsInt());
        if (parent != null) switch (Catalog.type(parent)) {
            case "super_series" -> o.add("super_series", series(parent));
            case "series" -> {
                JsonArray a = new JsonArray();
                a.add(CATALOG.render(parent, true));
                o.add("series", a);
            }
            default -> o.add("program", CATALOG.render(parent, true));
        }
        return o;
    }

    /** A super series with its seasons; a season id answers with the series it belongs to. */
    private static JsonObject series(JsonObject p) {
        JsonObject superSeries = Catalog.type(p).equals("series") ? need(CATALOG.parent(p)) : p;
        JsonObject o = new JsonObject();
        o.add("super_series", CATALOG.render(superSeries, true));
        o.add("series", CATALOG.renderAll(CATALOG.children(superSeries, "series"), true));
        return o;
    }

    private static JsonObject recommendations(String forId, Map<String, List<String>> q) {
        int rows = Catalog.intParam(q, "rows", 24);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : CATALOG.root.getAsJsonArray("recommendations")) {
            JsonObject p = CATALOG.get(e.getAsInt());
            if (p != null && Catalog.available(p) && list.size() < rows) list.add(p);
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", "rec-" + Integer.toHexString(forId.hashCode()) + "-" + list.size());
        o.add("result", CATALOG.renderAll(list, false));
        return o;
    }

    // ---- helpers -------------------------------------------------------------------------------

    private static <T> T need(T found) {
        if (found == null) throw new Status(404, "not in the catalog");
        return found;
    }

    private static <T> T exact(int n, int want, T value) {
        if (n != want) throw new Status(404, "no such resource");
        return value;
    }

    private static String arg(String[] seg, int n) {
        if (seg.length != n) throw new Status(404, "expected " + (n - 1) + " path segments");
        return seg[n - 1];
    }

    private static int id(String[] seg, int n) { return number(arg(seg, n)); }

    private static int number(String s) {
        if (!s.matches("\\d{1,9}")) throw new Status(400, "malformed id: " + s);
        return Integer.parseInt(s);
    }

    private static JsonObject product(String[] what, int i) {
        if (what.length != 2 || !what[i].matches("\\d{1,9}")) throw new Status(404, "no such image");
        return CATALOG.get(Integer.parseInt(what[i]));
    }

    private static Map<String, List<String>> query(HttpExchange ex) {
        Map<String, List<String>> q = new LinkedHashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            q.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return q;
    }

    private static void json(HttpExchange ex, JsonElement body) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void error(HttpExchange ex, int code, String message) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("status", code);
        o.addProperty("error", message);
        send(ex, code, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(code, head ? -1 : body.length);
        if (!head) try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }
}
