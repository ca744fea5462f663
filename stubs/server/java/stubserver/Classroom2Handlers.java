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
 * suggestions keyword_find.php), joining a class from its own screen (join_class.php), its member
 * list (get_class_details), who viewed a discussion (get_discussion_view) and the member's watched
 * discussions (get_watchlist_discussion), and photos and videos added to a gallery album
 * (upload_images, onto MediaHandlers' "gallery_images"). Classrooms may carry "keywords" (an array of words) and
 * "city" (a city name; else their creator's city).
 */
public final class Classroom2Handlers {
    private Classroom2Handlers() {
    }

    static void register(Router r) {
        r.register("ckapicity.php", Classroom2Handlers::cities);
        r.register("keyword_find.php", Classroom2Handlers::keywords);
        r.register("multi_search_class.php", Classroom2Handlers::searchClasses);
        r.register("join_class.php", Classroom2Handlers::joinClass);
        r.register("get_class_details", Classroom2Handlers::classMembers);
        r.register("get_discussion_view", Classroom2Handlers::viewers);
        r.register("get_watchlist_discussion", Classroom2Handlers::watchlist);
        r.register("upload_images", Classroom2Handlers::uploadImages);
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

    private static JsonObject membershipFor(Store store, String person, JsonObject c) {
        for (JsonObject m : store.findAll("users", "user_id", person)) {
            if (Json.str(m, "institute_id").equals(Json.str(c, "institute_id"))) return m;
        }
        return null;
    }

    /** Form: api_key, user_id (the person), class_id: a public classroom of the person's institute, once. */
    static Object joinClass(Request req, Store store) {
        JsonObject c = store.find("classrooms", "id", req.param("class_id"));
        JsonObject member = c == null ? null : membershipFor(store, req.param("user_id"), c);
        JsonObject out;
        if (member == null || !"1".equals(Json.str(c, "public"))) {
            out = Json.status(1, "Classroom not found.");
        } else if (ClassroomHandlers.classIds(store, member).contains(Json.str(c, "id"))) {
            out = Json.status(1, "You have already joined this classroom.");
        } else {
            store.add("classroom_members", Json.obj("classroom_id", Json.str(c, "id"), "institute_user_id", Json.str(member, "institute_user_id"), "is_paid", "0"));
            out = Json.status(0, "You have joined " + Json.str(c, "name") + ".");
        }
        out.addProperty("code", Json.num(out, "status"));
        out.addProperty("API_key", req.param("api_key"));
        return out;
    }

    /**
     * Form: user_id (the person), class_id, limit, offset, guest_class. The class's members, a page
     * of them: its teacher, its students and those who joined. Members see the names; the class's
     * admins (its teacher) also its settings and the mobile numbers.
     */
    static Object classMembers(Request req, Store store) {
        JsonObject c = store.find("classrooms", "id", req.param("class_id"));
        JsonObject me = c == null ? null : membershipFor(store, req.param("user_id"), c);
        if (me == null || !ClassroomHandlers.classIds(store, me).contains(Json.str(c, "id"))) return Json.status(1, "You are not a member of this class.");
        String classId = Json.str(c, "id");
        List<JsonObject> members = new ArrayList<>();
        for (JsonElement e : store.table("users")) {
            JsonObject u = e.getAsJsonObject();
            if (Json.str(u, "institute_id").equals(Json.str(c, "institute_id")) && ClassroomHandlers.classIds(store, u).contains(classId)) members.add(u);
        }
        boolean admin = Json.str(me, "institute_user_id").equals(Json.str(c, "class_teacher_id"));
        int offset = Json.num(Json.obj("v", req.param("offset")), "v");
        int limit = req.param("limit").isEmpty() ? members.size() : Json.num(Json.obj("v", req.param("limit")), "v");
        JsonArray page = new JsonArray();
        for (int i = offset; i < members.size() && page.size() < limit; i++) {
            JsonObject u = members.get(i);
            boolean teacher = Json.str(u, "institute_user_id").equals(Json.str(c, "class_teacher_id"));
            page.add(Json.obj("ID", Json.str(u, "institute_user_id"), "USERID", Json.str(u, "user_id"), "User", Json.str(u, "name"),
                    "Admin", teacher ? "1" : "0", "user_status", Json.str(u, "role_name"), "city", Json.str(u, "city"), "profile_pic", "",
                    "class_name", Json.str(c, "name"), "mobile", admin ? Json.str(u, "mobile") : ""));
        }
        JsonObject out = Json.status(0, "Success");
        out.addProperty("class_id", classId);
        out.addProperty("is_view_name", 1);
        out.addProperty("is_setting", admin ? 1 : 0);
        out.addProperty("is_view_mobile", admin ? 1 : 0);
        JsonArray info = new JsonArray();
        info.add(Json.obj("class_name", Json.str(c, "name"), "class_image", Json.str(c, "class_image")));
        out.add("info", info);
        out.add("member", page);
        return out;
    }

    /** Form: d_id: the members who opened the discussion, {viewers:[{name, profile_pic, view_time}]}. */
    static Object viewers(Request req, Store store) {
        JsonArray viewers = new JsonArray();
        for (JsonObject v : store.findAll("discussion_views", "did", req.param("d_id"))) {
            viewers.add(Json.obj("name", Json.str(store.instituteUser(Json.str(v, "institute_user_id")), "name"), "profile_pic", "", "view_time", Json.str(v, "view_time")));
        }
        JsonObject out = Json.status(viewers.size() == 0 ? 1 : 0, viewers.size() == 0 ? "No views yet." : "Success");
        out.add("viewers", viewers);
        return out;
    }

    /** Form: institute_user_id: the active discussions this member watches, newest first, as the class lists show them. */
    static Object watchlist(Request req, Store store) {
        String me = req.param("institute_user_id");
        JsonArray data = new JsonArray();
        List<JsonObject> watched = store.findAll("discussion_watchlist", "institute_user_id", me);
        for (int i = watched.size() - 1; i >= 0; i--) {
            JsonObject d = store.find("discussions", "id", Json.str(watched.get(i), "did"));
            if (d != null && "1".equals(Json.str(d, "is_active"))) data.add(ClassroomPartHandlers.row(store, d, me));
        }
        JsonObject out = Json.status(data.size() == 0 ? 1 : 0, data.size() == 0 ? "No discussions in your watchlist." : "Success");
        out.addProperty("code", data.size() == 0 ? 1 : 0);
        out.add("data", data);
        return out;
    }

    /**
     * Multipart: image[] (the files), types (each file's kind, comma-joined: image or video),
     * albumId, title, user_id (the person). An admin or faculty of the album's institute adds them
     * to the album; each file is kept for download. Reply: {status, message}.
     */
    static Object uploadImages(Request req, Store store) {
        JsonObject album = store.find("gallery_albums", "id", req.param("albumId"));
        JsonObject member = null;
        for (JsonObject m : store.findAll("users", "user_id", req.param("user_id"))) {
            if (album != null && Json.str(m, "institute_id").equals(Json.str(album, "institute_id"))) member = m;
        }
        JsonObject out;
        if (member == null || !("1".equals(Json.str(member, "role_id")) || "2".equals(Json.str(member, "role_id")))) {
            out = Json.status(1, "You can't add files to this album.");
        } else if (req.files().isEmpty()) {
            out = Json.status(1, "Please choose a file.");
        } else {
            String[] types = req.param("types").split(",");
            int i = 0;
            for (Request.FilePart f : req.files()) {
                String path = "/media/gallery/" + store.nextId() + "_" + f.filename;
                store.add("files", Json.obj("path", path, "content_type", f.contentType, "text", new String(f.bytes, java.nio.charset.StandardCharsets.UTF_8)));
                store.add("gallery_images", Json.obj("album_id", Json.str(album, "id"), "name", "https://files.edusuite.example/download?file=" + path,
                        "thumb_path", "", "type", i < types.length && "video".equals(types[i].trim()) ? "video" : "image", "title", req.param("title")));
                i++;
            }
            out = Json.status(0, i + (i == 1 ? " file" : " files") + " added to " + Json.str(album, "name") + ".");
        }
        out.addProperty("message", Json.str(out, "msg"));
        return out;
    }
}
