// Part of the stand-in for the app's backend server, which can't be had.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The class tabs' search (multi_search_class.php with its city list ckapicity.php and keyword
 * suggestions keyword_find.php). Classrooms may carry "keywords" (an array of words) and "city"
 * (a city name; else their creator's city).
 */
public final class Classroom2Handlers {
    private Classroom2Handlers() {
    }

    static void register(Router r) {
        r.register("ckapicity.php", Classroom2Handlers::cities);
        r.register("keyword_find.php", Classroom2Handlers::keywords);
        r.register("multi_search_class.php", Classroom2Handlers::searchClasses);
    }

    private static List<JsonObject> cityRows(Store store) {
        List<JsonObject> rows = new ArrayList<>(store.table("cities").size());
        for (JsonElement e : store.table("cities")) rows.add(e.getAsJsonObject());
        return rows;
    }

    /** The cities in their stored order, as {"cat":[{keyword_name}]}: the app sends a city as its position there plus one. */
    static Object cities(Request req, Store store) {
        JsonArray cat = new JsonArray();
        for (JsonObject c : cityRows(store)) cat.add(Json.obj("city_id", Json.str(c, "id"), "keyword_name", Json.str(c, "name")));
        JsonObject out = Json.status(0, "Success");
        out.add("cat", cat);
        return out;
    }

    /** Query keyword: the classrooms' keywords that contain it, as {"info":[{keyword}]}. */
    static Object keywords(Request req, Store store) {
        String part = req.param("keyword").trim().toLowerCase();
        Set<String> found = new LinkedHashSet<>();
        for (JsonElement e : store.table("classrooms")) {
            for (JsonElement k : Json.arr(e.getAsJsonObject(), "keywords")) {
                if (k.getAsString().toLowerCase().contains(part)) found.add(k.getAsString());
            }
        }
        JsonArray info = new JsonArray();
        for (String k : found) info.add(Json.obj("keyword", k));
        JsonObject out = Json.status(found.isEmpty() ? 101 : 0, found.isEmpty() ? "No keyword found." : "Success");
        out.add("info", info);
        return out;
    }

    /**
     * Form: user_id (the person), [name], [keyword (comma-joined)], [city (position in the city
     * list, from 1)]: the public classrooms of the person's institutes that match every given
     * part, as view_class rows under "info"; status 101 when none does.
     */
    static Object searchClasses(Request req, Store store) {
        String name = req.param("name").trim().toLowerCase();
        List<String> words = new ArrayList<>();
        for (String k : req.param("keyword").split(",")) if (!k.trim().isEmpty()) words.add(k.trim().toLowerCase());
        String city = "";
        int pos = Json.num(Json.obj("v", req.param("city")), "v");
        List<JsonObject> cities = cityRows(store);
        if (pos > 0 && pos <= cities.size()) city = Json.str(cities.get(pos - 1), "name");
        JsonArray info = new JsonArray();
        for (JsonObject member : store.findAll("users", "user_id", req.param("user_id"))) {
            Set<String> mine = ClassroomHandlers.classIds(store, member);
            for (JsonObject c : store.findAll("classrooms", "institute_id", Json.str(member, "institute_id"))) {
                if (!"1".equals(Json.str(c, "public"))) continue;
                if (!name.isEmpty() && !Json.str(c, "name").toLowerCase().contains(name)) continue;
                List<String> own = new ArrayList<>();
                for (JsonElement k : Json.arr(c, "keywords")) own.add(k.getAsString().toLowerCase());
                if (!own.containsAll(words)) continue;
                JsonObject owner = store.instituteUser(Json.str(c, "class_teacher_id"));
                String where = c.has("city") ? Json.str(c, "city") : owner == null ? "" : Json.str(owner, "city");
                if (!city.isEmpty() && !city.equalsIgnoreCase(where)) continue;
                JsonObject row = ClassroomHandlers.publicRow(store, c, mine);
                row.addProperty("city", where);
                info.add(row);
            }
        }
        JsonObject out = Json.status(info.size() == 0 ? 101 : 0, info.size() == 0 ? "No classroom found." : "Success");
        out.add("info", info);
        return out;
    }
}
