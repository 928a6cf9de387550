// News endpoints of the replacement server: /news paged and filtered by model type, /news/{id}.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

class News {

    private static final List<String> TYPES = Arrays.asList("", "subjects", "podcasts", "lives", "palaces");

    static JsonObject item(JsonObject n, String token) {
        JsonObject o = n.deepCopy();
        o.addProperty("reed", StubServer.readBy(token, n.get("id").getAsString()));
        return o;
    }

    static JsonElement route(String[] p, Map<String, String> q, String key, String val, String token) {
        JsonArray all = StubServer.arr("news", "news");
        if (p.length > 1) {
            JsonObject n = StubServer.find(all, p[1]);
            StubServer.markRead(token, p[1]);
            JsonArray a = new JsonArray();
            a.add(item(n, token));
            return StubServer.wrap(a);
        }
        int k = key.equals("model_type_id") ? Integer.parseInt(val) : 0;
        JsonArray a = new JsonArray();
        for (JsonElement e : all) {
            int t = TYPES.indexOf(e.getAsJsonObject().get("type").getAsString());
            if (k == 0 || k == t || (k > 4 && t < 1))
                a.add(item(e.getAsJsonObject(), token));
        }
        return StubServer.page(a, q, 10);
    }
}
