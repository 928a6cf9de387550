// Koshk (palaces) endpoints of the replacement server: categories, sections with their first dossiers, all dossiers of a section, a dossier.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class Palaces {

    static JsonArray children(String parent) {
        JsonArray a = new JsonArray();
        for (JsonElement e : StubServer.arr("palaces", "palaces"))
            if (e.getAsJsonObject().get("parent").getAsString().equals(parent))
                a.add(e);
        return a;
    }

    static JsonObject item(JsonObject d) {
        JsonObject o = new JsonObject();
        o.add("id", d.get("id"));
        o.add("title", d.get("title"));
        JsonArray titles = d.getAsJsonArray("titles");
        o.addProperty("title_count", titles.size());
        o.add("view_count", d.get("view_count"));
        o.add("first_title", titles.get(0));
        o.add("img", d.get("thumb"));
        o.add("attachment_types", Days.types(d.getAsJsonArray("attachments")));
        return o;
    }

    static JsonElement route(String[] p, Map<String, String> q, String val) {
        if (p.length == 1) {
            JsonArray a = new JsonArray();
            for (JsonElement e : children(val)) {
                JsonObject c = new JsonObject();
                c.add("id", e.getAsJsonObject().get("id"));
                c.add("name", e.getAsJsonObject().get("title"));
                a.add(c);
            }
            return StubServer.wrap(a);
        }
        if (p[1].equals("child")) {
            JsonArray a = new JsonArray();
            if (p.length > 3) {
                for (JsonElement d : children(val))
                    a.add(item(d.getAsJsonObject()));
                return StubServer.page(a, q, 100);
            }
            for (JsonElement s : children(val)) {
                JsonObject o = new JsonObject();
                o.add("id", s.getAsJsonObject().get("id"));
                o.add("title", s.getAsJsonObject().get("title"));
                JsonArray first = new JsonArray();
                for (JsonElement d : children(o.get("id").getAsString()))
                    if (first.size() < 4)
                        first.add(item(d.getAsJsonObject()));
                o.add("childs", StubServer.wrap(first));
                a.add(o);
            }
            return StubServer.wrap(a);
        }
        JsonObject d = StubServer.find(StubServer.arr("palaces", "palaces"), p[1]);
        d.addProperty("view_count", d.get("view_count").getAsInt() + 1);
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "title", "description", "thumb", "view_count", "user"})
            o.add(k, d.get(k));
        JsonObject parent = StubServer.find(StubServer.arr("palaces", "palaces"), d.get("parent").getAsString());
        JsonObject c = new JsonObject();
        c.add("id", parent.get("id"));
        c.add("name", parent.get("title"));
        o.add("parent", c);
        for (String k : new String[]{"titles", "attachments", "resources", "tags"})
            o.add(k, StubServer.wrap(d.get(k)));
        if (d.has("days"))
            o.add("days", StubServer.wrap(d.get("days")));
        return StubServer.wrap(o);
    }
}
