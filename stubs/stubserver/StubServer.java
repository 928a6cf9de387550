// Replacement of the app's web server: a small HTTP server on 127.0.0.1 answering the app's endpoints from stubs/data.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

public class StubServer {

    private static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom random = new SecureRandom();
    private static HttpServer server;
    private static String root;
    private static JsonObject db;
    private static final Map<String, String> codes = new HashMap<>();
    private static final Map<String, JsonObject> tokens = new HashMap<>();
    private static final Map<String, JsonObject> users = new HashMap<>();
    private static final Map<String, byte[]> avatars = new HashMap<>();
    private static final Set<String> readNews = new HashSet<>();
    private static final JsonArray kept = new JsonArray();
    private static final JsonArray logs = new JsonArray();
    private static int nextId = 1000;

    public static void main(String[] args) {
        System.out.println("server: " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
    }

    public static String start() {
        return start(0);
    }

    /** Starts on the given port (0 = any free one) and returns the base URL, e.g. http://127.0.0.1:PORT/v1 */
    public static synchronized String start(int port) {
        if (server != null)
            return root + "/v1";
        db = new JsonObject();
        Path dir = Paths.get(System.getProperty("rozbarg.data", "stubs/data"));
        try (var files = Files.list(dir)) {
            for (Path f : (Iterable<Path>) files::iterator)
                if (f.toString().endsWith(".json"))
                    db.add(f.getFileName().toString().replace(".json", ""), JsonParser.parseString(Files.readString(f)));
            Media.index(db, null, null);
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", StubServer::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r);
            t.setDaemon(true);
            return t;
        }));
        server.start();
        root = "http://127.0.0.1:" + server.getAddress().getPort();
        return root + "/v1";
    }

    public static synchronized void stop() {
        if (server != null)
            server.stop(0);
        server = null;
        codes.clear();
        tokens.clear();
        users.clear();
        avatars.clear();
        readNews.clear();
        kept.asList().clear();
        logs.asList().clear();
    }

    /** The last code /phone issued for this phone ("98..."), as printed in the log. */
    public static synchronized String codeFor(String phone) {
        return codes.get(phone);
    }

    static class HttpError extends RuntimeException {
        final int code;

        HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        boolean personal = false;
        try {
            if (path.startsWith("/media/") || path.startsWith("/img/")) {
                out = Media.file(path);
                type = Media.TYPES.get(path.substring(path.lastIndexOf('.') + 1));
            } else if (path.startsWith("/avatar/")) {
                type = "image/jpeg";
                synchronized (StubServer.class) {
                    out = avatars.get(path.substring(8));
                }
                if (out == null)
                    throw new HttpError(404, "not found");
            } else {
                Map<String, String> q = query(ex.getRequestURI().getRawQuery());
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JsonObject in = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
                if (!path.startsWith("/v1/"))
                    throw new HttpError(404, "not found");
                String[] p = path.substring(4).split("/");
                personal = p[0].equals("comments") || p[0].equals("user") || p[0].equals("news");
                JsonElement res;
                synchronized (StubServer.class) {
                    res = route(ex.getRequestMethod(), p, q, in, token);
                }
                out = gson.toJson(absolute(res)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (HttpError e) {
            code = e.code;
            out = ("{\"status\":false,\"data\":[],\"message\":" + gson.toJson(e.getMessage()) + "}").getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            code = 400;
            out = ("{\"status\":false,\"data\":[],\"message\":" + gson.toJson(String.valueOf(e)) + "}").getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        if (personal)
            ex.getResponseHeaders().set("Vary", "*");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null)
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0)
                    q.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        return q;
    }

    private static JsonElement absolute(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet())
                o.add(en.getKey(), absolute(en.getValue()));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray())
                a.add(absolute(x));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.startsWith("/media/") || s.startsWith("/img/") || s.startsWith("/avatar/"))
                return new JsonPrimitive(root + s);
        }
        return e;
    }

    private static JsonObject data(JsonElement d) {
        JsonObject o = new JsonObject();
        o.add("data", d);
        return o;
    }

    static JsonObject user(String token) {
        JsonObject u = tokens.get(token);
        if (u == null)
            throw new HttpError(401, "Unauthenticated");
        return u;
    }

    private static JsonElement route(String method, String[] p, Map<String, String> q, JsonObject in, String token) {
        String what = p[0];
        String search = q.getOrDefault("search", "");
        String key = search.contains(":") ? search.substring(0, search.indexOf(':')) : "";
        String val = search.substring(search.indexOf(':') + 1);
        switch (what) {
            case "counts": {
                JsonObject o = new JsonObject();
                int lessons = 0;
                for (JsonElement c : arr("podcasts", "channels"))
                    for (JsonElement t : c.getAsJsonObject().getAsJsonArray("teachers"))
                        lessons += t.getAsJsonObject().getAsJsonArray("lessons").size();
                o.addProperty("podcasts_count", lessons);
                o.addProperty("subjects_count", arr("subjects", "subjects").size());
                return data(o);
            }
            case "layouts":
                return data(db.getAsJsonObject("app").get("layouts"));
            case "update": {
                JsonObject v = db.getAsJsonObject("app").getAsJsonObject("version");
                int mine = Integer.parseInt(p[1]);
                JsonObject o = new JsonObject();
                o.addProperty("has_update", v.get("latest").getAsInt() > mine);
                o.addProperty("force", v.get("min").getAsInt() > mine);
                o.addProperty("path", v.get("path").getAsString());
                return data(o);
            }
            case "abouts": {
                JsonObject a = db.getAsJsonObject("app").getAsJsonObject("about");
                JsonObject o = new JsonObject();
                o.add("description", a.get("description"));
                o.add("socials", data(a.get("socials")));
                return data(o);
            }
            case "calendar":
                return Days.calendar();
            case "events":
                return data(Days.events());
            case "day":
                return Days.day(Integer.parseInt(p[1]), Integer.parseInt(p[3]), Integer.parseInt(p[5]));
            case "convert":
                return data(Days.dates(Days.toDate(Integer.parseInt(p[6]), Integer.parseInt(p[7]), Integer.parseInt(p[4]), Integer.parseInt(p[2]))));
            case "news":
                return News.route(p, q, key, val, token);
            case "podcasts":
                return Podcasts.route(p, q);
            case "palaces":
                return Palaces.route(p, q, val);
            case "subjects":
                return data(Days.subject(p[1]));
            case "lives":
                if (p.length > 1) {
                    JsonObject l = find(arr("lives", "lives"), p[1]);
                    l.addProperty("view_count", l.get("view_count").getAsInt() + 1);
                    return data(Days.live(l));
                }
                JsonArray lives = new JsonArray();
                for (JsonElement l : arr("lives", "lives"))
                    lives.add(Days.live(l.getAsJsonObject()));
                return page(lives, q, 20);
            case "comments":
                return comments(method, p, in, token);
            case "user": {
                if (p.length > 1 && p[1].equals("log")) {
                    in.addProperty("user", tokens.containsKey(token) ? tokens.get(token).get("id").getAsString() : "");
                    logs.add(in);
                    return data(in);
                }
                JsonObject u = user(token);
                if (in.has("name"))
                    u.add("name", in.get("name"));
                if (in.has("image")) {
                    String img = in.get("image").getAsString();
                    if (img.isEmpty()) {
                        u.addProperty("image", "");
                    } else {
                        avatars.put(u.get("id").getAsString(), Base64.getMimeDecoder().decode(img.substring(img.indexOf(',') + 1)));
                        u.addProperty("image", "/avatar/" + u.get("id").getAsString());
                    }
                }
                return data(profile(u, token));
            }
            case "phone": {
                String phone = in.has("phone") ? in.get("phone").getAsString() : "";
                if (!phone.matches("98\\d{10}"))
                    throw new HttpError(422, "شماره نادرست است");
                String code = String.valueOf(10000 + random.nextInt(90000));
                codes.put(phone, code);
                System.out.println("stubserver: code for " + phone + " is " + code);
                JsonObject o = new JsonObject();
                o.addProperty("phone", phone);
                return data(o);
            }
            case "oauth": {
                String phone = in.has("phone") ? in.get("phone").getAsString() : "";
                String code = in.has("confirm_code") ? in.get("confirm_code").getAsString() : "";
                if (!code.equals(codes.get(phone)))
                    throw new HttpError(422, "کد تایید نادرست است");
                codes.remove(phone);
                JsonObject u = users.computeIfAbsent(phone, k -> {
                    JsonObject n = new JsonObject();
                    n.addProperty("id", "u" + nextId++);
                    n.addProperty("phone", phone);
                    n.addProperty("name", "");
                    n.addProperty("image", "");
                    return n;
                });
                String t = UUID.randomUUID().toString();
                tokens.put(t, u);
                return data(profile(u, t));
            }
            default:
                throw new HttpError(404, "not found");
        }
    }

    private static JsonObject profile(JsonObject u, String token) {
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        o.add("name", u.get("name"));
        o.add("phone", u.get("phone"));
        o.add("image", u.get("image"));
        return o;
    }

    private static final String[] MODELS = {"subject", "palace", "live"};

    private static JsonElement comments(String method, String[] p, JsonObject in, String token) {
        if (method.equals("POST")) {
            JsonObject u = user(token);
            for (String m : MODELS)
                if (in.has(m + "_id")) {
                    JsonObject c = new JsonObject();
                    c.addProperty("id", String.valueOf(nextId++));
                    c.addProperty("model", m);
                    c.add("model_id", in.get(m + "_id"));
                    c.add("text", in.get("comment"));
                    JsonObject by = new JsonObject();
                    for (String k : new String[]{"id", "name", "image"})
                        by.add(k, u.get(k));
                    c.add("user", by);
                    c.add("rate", in.get("rate"));
                    c.addProperty("date", Days.text(Days.jalali(LocalDate.now())));
                    kept.add(c);
                    return data(c);
                }
            throw new HttpError(422, "no model");
        }
        JsonArray a = new JsonArray();
        for (JsonArray from : new JsonArray[]{kept, arr("app", "comments")})
            for (int i = from.size() - 1; i >= 0; i--) {
                JsonObject c = from.get(i).getAsJsonObject();
                if (c.has("model") && c.get("model").getAsString().equals(p[3]) && c.get("model_id").getAsString().equals(p[2]))
                    a.add(c);
            }
        return data(a);
    }

    static JsonArray arr(String file, String name) {
        return db.getAsJsonObject(file).getAsJsonArray(name);
    }

    static JsonObject find(JsonArray a, String id) {
        for (JsonElement e : a)
            if (e.getAsJsonObject().get("id").getAsString().equals(id))
                return e.getAsJsonObject();
        throw new HttpError(404, "not found");
    }

    static JsonObject page(JsonArray all, Map<String, String> q, int limit) {
        int page = Integer.parseInt(q.getOrDefault("page", "1"));
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++)
            a.add(all.get(i));
        JsonObject o = data(a);
        JsonObject pg = new JsonObject();
        JsonObject links = new JsonObject();
        if (page * limit < all.size())
            links.addProperty("next", "page=" + (page + 1));
        pg.add("links", links);
        JsonObject meta = new JsonObject();
        meta.add("pagination", pg);
        o.add("meta", meta);
        return o;
    }

    static boolean readBy(String token, String id) {
        return readNews.contains(token + "|" + id);
    }

    static void markRead(String token, String id) {
        readNews.add(token + "|" + id);
    }

    static JsonObject wrap(JsonElement e) {
        return data(e == null ? new JsonArray() : e);
    }
}
