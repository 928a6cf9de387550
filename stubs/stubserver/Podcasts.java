// Safir (podcasts) endpoints of the replacement server: the index page, channels of a section, channel detail, lesson plays.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class Podcasts {

    static JsonArray channels() {
        return StubServer.arr("podcasts", "channels");
    }

    static int lessons(JsonObject c) {
        int n = 0;
        for (JsonElement t : c.getAsJsonArray("teachers"))
            n += t.getAsJsonObject().getAsJsonArray("lessons").size();
        return n;
    }

    static JsonObject item(JsonObject c) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "title", "admin", "view_count", "description", "color", "thumb"})
            o.add(k, c.get(k));
        o.addProperty("file_count", lessons(c));
        return o;
    }

    static JsonObject row(String id, String title, List<JsonObject> cs) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("title", title);
        JsonArray podcasts = new JsonArray();
        for (JsonObject c : cs) {
            JsonObject p = new JsonObject();
            for (String k : new String[]{"id", "title", "description", "admin", "create_date", "view_count", "thumb", "color"})
                p.add(k, c.get(k));
            JsonArray att = new JsonArray();
            JsonArray all = new JsonArray();
            for (JsonElement t : c.getAsJsonArray("teachers"))
                for (JsonElement l : t.getAsJsonObject().getAsJsonArray("lessons")) {
                    att.add(l.getAsJsonObject().get("attachment"));
                    all.add(l);
                }
            p.addProperty("duration", minutes(all) + ":00");
            p.addProperty("timestamp", LocalDateTime.parse(c.get("create_date").getAsString(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")).toEpochSecond(ZoneOffset.UTC));
            JsonObject parent = new JsonObject();
            parent.addProperty("id", id);
            parent.addProperty("name", title);
            p.add("parent", parent);
            p.add("attachments", StubServer.wrap(att));
            p.add("tags", StubServer.wrap(c.get("tags")));
            JsonObject t = c.getAsJsonArray("teachers").get(0).getAsJsonObject();
            JsonObject user = new JsonObject();
            user.add("id", t.get("id"));
            user.add("name", t.get("title"));
            user.add("image", t.get("thumb"));
            p.add("user", user);
            podcasts.add(p);
        }
        o.add("podcasts", podcasts);
        return o;
    }

    static List<JsonObject> of(String parent) {
        List<JsonObject> a = new ArrayList<>();
        for (JsonElement c : channels())
            if (c.getAsJsonObject().get("parent").getAsString().equals(parent))
                a.add(c.getAsJsonObject());
        return a;
    }

    static JsonElement route(String[] p, Map<String, String> q) {
        if (p.length == 1) {
            JsonArray a = new JsonArray();
            for (JsonObject c : of(q.get("parent")))
                a.add(item(c));
            return StubServer.page(a, q, 100);
        }
        if (p[1].equals("index2")) {
            JsonArray rows = new JsonArray();
            for (JsonElement s : StubServer.arr("podcasts", "sections"))
                rows.add(row(s.getAsJsonObject().get("id").getAsString(), s.getAsJsonObject().get("title").getAsString(), of(s.getAsJsonObject().get("id").getAsString())));
            return StubServer.wrap(rows);
        }
        for (JsonElement x : channels()) {
            JsonObject c = x.getAsJsonObject();
            for (JsonElement t : c.getAsJsonArray("teachers"))
                for (JsonElement l : t.getAsJsonObject().getAsJsonArray("lessons"))
                    if (l.getAsJsonObject().get("id").getAsString().equals(p[1])) {
                        l.getAsJsonObject().addProperty("view_count", l.getAsJsonObject().get("view_count").getAsInt() + 1);
                        return StubServer.wrap(lesson(l.getAsJsonObject()));
                    }
        }
        return StubServer.wrap(detail(StubServer.find(channels(), p[1])));
    }

    static JsonObject lesson(JsonObject l) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "title", "duration", "view_count"})
            o.add(k, l.get(k));
        o.add("name", l.get("title"));
        o.add("time", l.get("duration"));
        JsonArray att = new JsonArray();
        att.add(l.get("attachment"));
        o.add("attachments", StubServer.wrap(att));
        return o;
    }

    static int minutes(JsonArray lessons) {
        int s = 0;
        for (JsonElement l : lessons) {
            String[] d = l.getAsJsonObject().get("duration").getAsString().split(":");
            s += Integer.parseInt(d[0]) * 60 + Integer.parseInt(d[1]);
        }
        return (s + 59) / 60;
    }

    static JsonObject detail(JsonObject c) {
        c.addProperty("view_count", c.get("view_count").getAsInt() + 1);
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "title", "view_count"})
            o.add(k, c.get(k));
        o.add("thumb", c.get("thumb"));
        o.add("description", c.get("description"));
        o.addProperty("web_link", "podcasts/" + c.get("id").getAsString());
        o.addProperty("quiz_count", 0);
        JsonArray children = new JsonArray();
        JsonArray all = new JsonArray();
        for (JsonElement x : c.getAsJsonArray("teachers")) {
            JsonObject t = x.getAsJsonObject();
            JsonArray ls = t.getAsJsonArray("lessons");
            all.addAll(ls);
            JsonObject ch = new JsonObject();
            ch.add("id", t.get("id"));
            ch.add("title", c.get("title"));
            JsonObject teacher = new JsonObject();
            teacher.add("title", t.get("title"));
            teacher.add("thumb", t.get("thumb"));
            ch.add("teacher", teacher);
            int views = 0;
            JsonArray ps = new JsonArray();
            for (JsonElement l : ls) {
                views += l.getAsJsonObject().get("view_count").getAsInt();
                ps.add(lesson(l.getAsJsonObject()));
            }
            ch.addProperty("view_count", views);
            ch.addProperty("podcast_count", ls.size());
            ch.addProperty("quiz_count", 0);
            ch.addProperty("time_count", minutes(ls));
            ch.add("podcasts", StubServer.wrap(ps));
            children.add(ch);
        }
        o.addProperty("podcast_count", all.size());
        o.addProperty("time_count", minutes(all));
        o.add("producerLessons", StubServer.wrap(children));
        return o;
    }
}
