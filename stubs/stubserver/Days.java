// Calendar side of the replacement server: Jalali/Hijri/Gregorian dates, the year calendar, day pages, subjects and lives.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import ir.huri.jcal.JalaliCalendar;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.chrono.HijrahChronology;
import java.time.chrono.HijrahDate;
import java.time.temporal.ChronoField;

class Days {

    static int[] jalali(LocalDate g) {
        JalaliCalendar j = new JalaliCalendar(g);
        return new int[]{j.getYear(), j.getMonth(), j.getDay()};
    }

    static LocalDate fromJalali(int jy, int jm, int jd) {
        return new JalaliCalendar(jy, jm, jd).toGregorian().toZonedDateTime().toLocalDate();
    }

    static int[] hijri(LocalDate g) {
        HijrahDate h = HijrahDate.from(g);
        return new int[]{h.get(ChronoField.YEAR), h.get(ChronoField.MONTH_OF_YEAR), h.get(ChronoField.DAY_OF_MONTH)};
    }

    static int[] miladi(LocalDate g) {
        return new int[]{g.getYear(), g.getMonthValue(), g.getDayOfMonth()};
    }

    static int[] of(LocalDate g, int type) {
        return type == 1 ? jalali(g) : type == 2 ? hijri(g) : miladi(g);
    }

    static int year(LocalDate g, int type) {
        return of(g, type)[0];
    }

    static LocalDate toDate(int type, int y, int m, int d) {
        if (type == 1)
            return fromJalali(y, m, d);
        if (type == 2)
            return LocalDate.from(HijrahChronology.INSTANCE.date(y, m, d));
        return LocalDate.of(y, m, d);
    }

    static String text(int[] d) {
        return d[0] + "/" + d[1] + "/" + d[2];
    }

    static JsonObject dates(LocalDate g) {
        JsonObject o = new JsonObject();
        o.addProperty("shamsi", text(jalali(g)));
        o.addProperty("qamari", text(hijri(g)));
        o.addProperty("miladi", text(miladi(g)));
        return o;
    }

    /** The calendar type (1 shamsi, 2 qamari, 3 miladi) of an event; events given by "offset" are shamsi days counted from today. */
    static int type(JsonObject e) {
        return e.has("offset") ? 1 : e.get("type").getAsInt();
    }

    static boolean on(JsonObject e, LocalDate g) {
        if (e.has("offset"))
            return LocalDate.now().plusDays(e.get("offset").getAsInt()).equals(g);
        int[] d = of(g, e.get("type").getAsInt());
        return d[1] == e.get("month").getAsInt() && d[2] == e.get("day").getAsInt();
    }

    static LocalDate firstDay() {
        return fromJalali(jalali(LocalDate.now())[0], 1, 1);
    }

    static JsonArray eventList() {
        return StubServer.arr("subjects", "events");
    }

    static JsonObject calendar() {
        JsonArray months = new JsonArray();
        LocalDate g = firstDay();
        int y = jalali(g)[0];
        while (jalali(g)[0] == y) {
            int[] j = jalali(g);
            if (j[2] == 1) {
                JsonObject m = new JsonObject();
                m.addProperty("month", j[1]);
                m.add("calendar", new JsonArray());
                months.add(m);
            }
            JsonObject day = dates(g);
            for (String k : new String[]{"shamsi", "qamari", "miladi"}) {
                JsonObject o = new JsonObject();
                o.add("date", day.remove(k));
                day.add(k, o);
            }
            boolean holiday = g.getDayOfWeek() == DayOfWeek.FRIDAY;
            for (JsonElement e : eventList())
                holiday |= e.getAsJsonObject().get("holiday").getAsInt() == 1 && on(e.getAsJsonObject(), g);
            day.addProperty("holiday", holiday);
            months.get(j[1] - 1).getAsJsonObject().getAsJsonArray("calendar").add(day);
            g = g.plusDays(1);
        }
        JsonObject o = new JsonObject();
        o.add("data", months);
        o.add("date", dates(LocalDate.now()));
        return o;
    }

    static JsonArray events() {
        JsonArray a = new JsonArray();
        LocalDate g = firstDay();
        int y = jalali(g)[0];
        for (; jalali(g)[0] == y; g = g.plusDays(1))
            for (JsonElement x : eventList()) {
                JsonObject e = x.getAsJsonObject();
                if (on(e, g)) {
                    JsonObject o = new JsonObject();
                    o.add("id", e.get("id"));
                    o.add("title", e.get("title"));
                    JsonObject d = new JsonObject();
                    d.addProperty("shamsi", text(jalali(g)));
                    o.add("date", d);
                    o.add("holiday", e.get("holiday"));
                    a.add(o);
                }
            }
        return a;
    }

    /** The date in the current Jalali year on which an event falls, or null. */
    static LocalDate dateOf(JsonObject e) {
        LocalDate g = firstDay();
        int y = jalali(g)[0];
        for (; jalali(g)[0] == y; g = g.plusDays(1))
            if (on(e, g))
                return g;
        return null;
    }

    static JsonObject day(int d, int m, int type) {
        LocalDate g = toDate(type, year(LocalDate.now(), type), m, d);
        JsonObject lists = new JsonObject();
        String[] names = {"shamsi", "qamari", "miladi"};
        for (int t = 1; t <= 3; t++) {
            JsonArray a = new JsonArray();
            for (JsonElement s : StubServer.arr("subjects", "subjects")) {
                JsonObject e = StubServer.find(eventList(), s.getAsJsonObject().get("event").getAsString());
                if (type(e) == t && on(e, g))
                    a.add(dayItem(s.getAsJsonObject(), e));
            }
            JsonObject o = new JsonObject();
            o.add("data", a);
            lists.add(names[t - 1], o);
        }
        JsonObject o = new JsonObject();
        o.add("data", lists);
        o.add("date", dates(g));
        return o;
    }

    static JsonObject category(String id) {
        return StubServer.find(StubServer.arr("subjects", "categories"), id);
    }

    static JsonObject dayItem(JsonObject s, JsonObject e) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "title", "description", "thumb"})
            o.add(k, s.get(k));
        o.add("monasebat", e.get("title"));
        o.addProperty("view_count", s.get("view_count").getAsString());
        o.add("parent", category(s.get("parent").getAsString()));
        o.add("tags", StubServer.wrap(s.get("tags")));
        o.add("atachment_types", types(s.getAsJsonArray("attachments")));
        return o;
    }

    static JsonArray types(JsonArray attachments) {
        JsonArray a = new JsonArray();
        for (JsonElement x : attachments)
            a.add(x.getAsJsonObject().get("type"));
        return a;
    }

    static JsonObject subject(String id) {
        JsonObject s = StubServer.find(StubServer.arr("subjects", "subjects"), id);
        s.addProperty("view_count", s.get("view_count").getAsInt() + 1);
        JsonObject e = StubServer.find(eventList(), s.get("event").getAsString());
        JsonObject o = dayItem(s, e);
        o.remove("atachment_types");
        for (String k : new String[]{"attachments", "titles", "resources"})
            o.add(k, StubServer.wrap(s.get(k)));
        o.add("user", s.get("user"));
        LocalDate g = dateOf(e);
        JsonObject day = new JsonObject();
        day.addProperty("type", type(e));
        if (g != null) {
            int[] on = of(g, type(e));
            day.addProperty("month", on[1]);
            day.addProperty("day", on[2]);
            int[] j = jalali(g);
            JsonObject ev = new JsonObject();
            ev.add("name", e.get("title"));
            ev.addProperty("month", j[1]);
            ev.addProperty("day", j[2]);
            ev.add("holiday", e.get("holiday"));
            ev.addProperty("thumb", "");
            o.add("event", ev);
        }
        JsonArray days = new JsonArray();
        days.add(day);
        o.add("days", StubServer.wrap(s.has("days") ? s.get("days") : days));
        return o;
    }

    static String stamp(JsonObject l, String k) {
        return text(jalali(LocalDate.now().plusDays(l.get(k).getAsInt()))) + " " + l.get(k + "_time").getAsString();
    }

    static JsonObject live(JsonObject l) {
        JsonObject o = l.deepCopy();
        o.addProperty("start_date", stamp(l, "start"));
        o.addProperty("stop_date", stamp(l, "stop"));
        for (String k : new String[]{"start", "stop", "start_time", "stop_time"})
            o.remove(k);
        o.add("links", StubServer.wrap(l.get("links")));
        return o;
    }
}
