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
 * Classrooms seen from the guest dashboard: the member's own classrooms, the institute's public
 * classrooms, and joining one. A public classroom has "public":"1"; a paid one has class_type 2
 * with amount and year/month/day of access. Joins are kept in the table classroom_members.
 *
 * <p>Also the class tabs' search (multi_search_class.php with its city list ckapicity.php and keyword
 * suggestions keyword_find.php), joining a class from its own screen (join_class.php), its member
 * list (get_class_details), who viewed a discussion (get_discussion_view) and the member's watched
 * discussions (get_watchlist_discussion), and photos and videos added to a gallery album
 * (upload_images, onto MediaHandlers' "gallery_images"), a class's admins (add_admin.php,
 * remove_class_member.php) and cover (add_class_image.php), and a watched discussion's details,
 * ratings, watchlist and comments (api.php). Classrooms may carry "keywords" (an array of words),
 * "city" (a city name; else their creator's city) and "class_image" (the cover's address).
 */
public final class ClassroomHandlers {
    private ClassroomHandlers() {
    }

    static void register(Router r) {
        r.register("get_class_rooms", ClassroomHandlers::myClassrooms);
        r.register("view_class", ClassroomHandlers::publicClassrooms);
        r.register("class_room_join", ClassroomHandlers::join);
        r.register("ckapicity.php", ClassroomHandlers::cities);
        r.register("keyword_find.php", ClassroomHandlers::keywords);
        r.register("multi_search_class.php", ClassroomHandlers::searchClasses);
        r.register("join_class.php", ClassroomHandlers::joinClass);
        r.register("get_class_details", ClassroomHandlers::classMembers);
        r.register("get_discussion_view", ClassroomHandlers::viewers);
        r.register("get_watchlist_discussion", ClassroomHandlers::watchlist);
        r.register("upload_images", ClassroomHandlers::uploadImages);
        r.register("add_admin.php", (req, store) -> setAdmin(req, store, true));
        r.register("remove_class_member.php", (req, store) -> setAdmin(req, store, false));
        r.register("add_class_image.php", ClassroomHandlers::classImage);
        r.register("api.php", ClassroomHandlers::api);
    }

    /** The classrooms of one membership: its own classroom(s), those it joined and those it teaches (created). */
    static Set<String> classIds(Store store, JsonObject member) {
        Set<String> ids = ownClassIds(member);
        for (JsonObject m : store.findAll("classroom_members", "institute_user_id", Json.str(member, "institute_user_id"))) {
            ids.add(Json.str(m, "classroom_id"));
        }
        for (JsonObject c : store.findAll("classrooms", "class_teacher_id", Json.str(member, "institute_user_id"))) ids.add(Json.str(c, "id"));
        return ids;
    }

    /** The classroom(s) the membership itself belongs to: its default classes. */
    static Set<String> ownClassIds(JsonObject member) {
        Set<String> ids = new LinkedHashSet<>();
        if (!Json.str(member, "classroom_id").isEmpty()) ids.add(Json.str(member, "classroom_id"));
        for (JsonElement e : Json.arr(member, "classroom_ids")) ids.add(e.getAsString());
        return ids;
    }

    static int members(Store store, JsonObject c) {
        String id = Json.str(c, "id");
        int n = store.findAll("classroom_members", "classroom_id", id).size();
        n += store.where("users", u -> id.equals(Json.str(u, "classroom_id"))).size();
        return n;
    }

    static String creator(Store store, JsonObject c) {
        JsonObject owner = store.instituteUser(Json.str(c, "class_teacher_id"));
        return owner == null ? "" : Json.str(owner, "name");
    }

    /**
     * What the class tabs' rows (YouTabStatus, ClassStatus) read besides the names: the creator's
     * institute user id, the class's materials (free and premium, over its stores), its tests,
     * keywords and cover picture (class_image).
     */
    static JsonObject withCounts(Store store, JsonObject c, JsonObject row) {
        int free = 0, paid = 0;
        for (JsonObject s : store.findAll("material_stores", "class_id", Json.str(c, "id"))) {
            for (JsonObject m : store.findAll("materials", "store_id", Json.str(s, "id"))) {
                if ("1".equals(Json.str(m, "is_premium"))) paid++; else free++;
            }
        }
        row.addProperty("user_id", Json.str(c, "class_teacher_id"));
        row.addProperty("free_materials", String.valueOf(free));
        row.addProperty("paid_materials", String.valueOf(paid));
        row.addProperty("tests", String.valueOf(store.findAll("quiz_tests", "classroom_id", Json.str(c, "id")).size()));
        row.add("keywords", c.has("keywords") ? Json.arr(c, "keywords") : new JsonArray());
        row.addProperty("class_image", Json.str(c, "class_image"));
        return row;
    }

    /**
     * get_class_rooms: user_id (the person), institute_id, year_id, department_id (0 = all),
     * stud_id (a parent's child). Reply: {status, msg, i_id, default_class:[], created_class:[...]},
     * each class with the member's flags: is_default (one of the member's own classes), can_post_topic,
     * can_store_mat, can_test and can_display_library (its stores tab).
     */
    static Object myClassrooms(Request req, Store store) {
        JsonObject member = store.member(req.param("user_id"), req.param("institute_id"));
        if (member == null) return Json.status(1, "User not found.");
        if (!req.param("stud_id").isEmpty()) {
            member = store.instituteUser(req.param("stud_id"));
            if (member == null || !Json.str(member, "institute_id").equals(req.param("institute_id"))) return Json.status(1, "Student not found.");
        }
        String dept = req.param("department_id");
        JsonArray list = new JsonArray();
        for (String id : classIds(store, member)) {
            JsonObject c = store.find("classrooms", "id", id);
            if (c == null || !Json.str(c, "institute_id").equals(req.param("institute_id"))) continue;
            if (!dept.isEmpty() && !"0".equals(dept) && !dept.equals(Json.str(c, "department_id"))) continue;
            boolean admin = isAdmin(store, c, Json.str(member, "institute_user_id"));
            // Staff and the class's admins manage it (its stores and tests); a store open for uploads lets members post to it.
            boolean manages = admin || Store.isStaff(member);
            List<JsonObject> stores = store.findAll("material_stores", "class_id", id);
            boolean uploads = manages || stores.stream().anyMatch(s -> "1".equals(Json.str(s, "upload_access")));
            list.add(withCounts(store, c, Json.obj("class_id", Json.num(c, "id"), "class_name", Json.str(c, "name"),
                    "user_id", Json.str(c, "class_teacher_id"), "Create_By", creator(store, c), "Profile_pic", Json.str(store.instituteUser(Json.str(c, "class_teacher_id")), "profile_pic"),
                    "description", Json.str(c, "description"), "members", members(store, c),
                    "is_admin", admin, "is_premium", Json.num(c, "class_type") == 2, "type", Json.num(c, "class_type"),
                    "is_default", ownClassIds(member).contains(id) ? "1" : "0", "can_post_topic", admin || !"0".equals(Json.str(c, "discussion")) ? 1 : 0,
                    "can_store_mat", uploads ? 1 : 0, "can_test", manages ? "1" : "0", "active_discussion", 1,
                    "can_display_discussion", !"0".equals(Json.str(c, "discussion")), "can_display_quiz", "1".equals(Json.str(c, "quiz")),
                    "can_display_library", manages || !stores.isEmpty())));
        }
        JsonObject out = Json.status(0, list.size() == 0 ? "No classrooms." : "Success");
        out.addProperty("i_id", req.param("institute_id"));
        out.add("default_class", new JsonArray());
        out.add("created_class", list);
        return out;
    }

    /**
     * view_class: limit, offset, institute_id, user_id, year_id, department_id. Reply: {status,
     * total_class, info:{data:[...]}}: the institute's public classrooms, with is_joined for this
     * person, can_post_topic (the class's discussion setting) and is_capacity "true" while a seat is free.
     */
    static Object publicClassrooms(Request req, Store store) {
        JsonObject member = store.member(req.param("user_id"), req.param("institute_id"));
        if (member == null) return Json.status(1, "User not found.");
        Set<String> mine = classIds(store, member);
        int offset = Json.num(Json.obj("v", req.param("offset")), "v");
        int limit = req.param("limit").isEmpty() ? 100 : Json.num(Json.obj("v", req.param("limit")), "v");
        JsonArray data = new JsonArray();
        int total = 0;
        for (JsonObject c : store.findAll("classrooms", "institute_id", req.param("institute_id"))) {
            if (!"1".equals(Json.str(c, "public"))) continue;
            total++;
            if (total <= offset || data.size() >= limit) continue;
            data.add(publicRow(store, c, mine));
        }
        JsonObject out = Json.status(0, "Success");
        out.addProperty("total_class", total);
        out.add("info", Json.obj("data", data));
        return out;
    }

    /** One row of view_class (and of the class search): a public classroom as ClassStatus reads it. */
    static JsonObject publicRow(Store store, JsonObject c, Set<String> mine) {
        int members = members(store, c);
        int capacity = Json.num(c, "capacity");
        return withCounts(store, c, Json.obj("class_id", Json.num(c, "id"), "class_name", Json.str(c, "name"),
                "class_desc", Json.str(c, "description"), "class_type", Json.num(c, "class_type"), "type", Json.num(c, "class_type"),
                "Create_By", creator(store, c), "Profile_pic", Json.str(store.instituteUser(Json.str(c, "class_teacher_id")), "profile_pic"), "members", members, "capacity", capacity,
                "is_capacity", String.valueOf(capacity == 0 || members < capacity),
                "is_joined", mine.contains(Json.str(c, "id")), "can_post_topic", "0".equals(Json.str(c, "discussion")) ? 0 : 1, "amount", Json.num(c, "amount"),
                "year", Json.num(c, "year"), "month", Json.num(c, "month"), "day", Json.num(c, "day")));
    }

    /**
     * class_room_join: classroom_id, institute_user_id, institute_id, is_paid, amount, year, month,
     * day, payment_key. Only a public classroom of the member's institute, once; a paid one only
     * with is_paid 1, its amount and a payment key; not past its capacity.
     */
    static Object join(Request req, Store store) {
        JsonObject member = store.instituteUser(req.param("institute_user_id"));
        JsonObject c = store.find("classrooms", "id", req.param("classroom_id"));
        if (member == null) return Json.status(1, "User not found.");
        if (c == null || !"1".equals(Json.str(c, "public"))
                || !Json.str(c, "institute_id").equals(Json.str(member, "institute_id"))) {
            return Json.status(1, "Classroom not found.");
        }
        if (classIds(store, member).contains(Json.str(c, "id"))) return Json.status(1, "You have already joined this classroom.");
        int capacity = Json.num(c, "capacity");
        if (capacity > 0 && members(store, c) >= capacity) return Json.status(1, "Classroom capacity reached.");
        if (Json.num(c, "class_type") == 2 && (!"1".equals(req.param("is_paid")) || req.param("payment_key").isEmpty()
                || !String.valueOf(Json.num(c, "amount")).equals(req.param("amount")))) {
            return Json.status(1, "Please pay for this classroom first.");
        }
        store.add("classroom_members", Json.obj("classroom_id", Json.str(c, "id"),
                "institute_user_id", Json.str(member, "institute_user_id"), "is_paid", req.param("is_paid"),
                "amount", req.param("amount"), "payment_key", req.param("payment_key")));
        return Json.status(0, "You have joined " + Json.str(c, "name") + ".");
    }

    /** An admin of the class: its teacher, or a member made admin (table "classroom_admins" {classroom_id, institute_user_id}). */
    static boolean isAdmin(Store store, JsonObject c, String iuId) {
        return iuId.equals(Json.str(c, "class_teacher_id"))
                || store.where("classroom_admins", a -> Json.str(a, "classroom_id").equals(Json.str(c, "id")) && Json.str(a, "institute_user_id").equals(iuId)).size() > 0;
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
            Set<String> mine = classIds(store, member);
            for (JsonObject c : store.findAll("classrooms", "institute_id", Json.str(member, "institute_id"))) {
                if (!"1".equals(Json.str(c, "public"))) continue;
                if (!name.isEmpty() && !Json.str(c, "name").toLowerCase().contains(name)) continue;
                List<String> own = new ArrayList<>();
                for (JsonElement k : Json.arr(c, "keywords")) own.add(k.getAsString().toLowerCase());
                if (!own.containsAll(words)) continue;
                JsonObject owner = store.instituteUser(Json.str(c, "class_teacher_id"));
                String where = c.has("city") ? Json.str(c, "city") : owner == null ? "" : Json.str(owner, "city");
                if (!city.isEmpty() && !city.equalsIgnoreCase(where)) continue;
                JsonObject row = publicRow(store, c, mine);
                row.addProperty("city", where);
                info.add(row);
            }
        }
        JsonObject out = Json.status(info.size() == 0 ? 101 : 0, info.size() == 0 ? "No classroom found." : "Success");
        out.add("info", info);
        return out;
    }

    /** Form: api_key, user_id (the person), class_id: a public classroom of the person's institute, once. */
    static Object joinClass(Request req, Store store) {
        JsonObject c = store.find("classrooms", "id", req.param("class_id"));
        JsonObject member = c == null ? null : store.member(req.param("user_id"), Json.str(c, "institute_id"));
        JsonObject out;
        if (member == null || !"1".equals(Json.str(c, "public"))) {
            out = Json.status(1, "Classroom not found.");
        } else if (classIds(store, member).contains(Json.str(c, "id"))) {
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
        JsonObject me = c == null ? null : store.member(req.param("user_id"), Json.str(c, "institute_id"));
        if (me == null || !classIds(store, me).contains(Json.str(c, "id"))) return Json.status(1, "You are not a member of this class.");
        String classId = Json.str(c, "id");
        List<JsonObject> members = new ArrayList<>();
        for (JsonElement e : store.table("users")) {
            JsonObject u = e.getAsJsonObject();
            if (Json.str(u, "institute_id").equals(Json.str(c, "institute_id")) && classIds(store, u).contains(classId)) members.add(u);
        }
        boolean admin = isAdmin(store, c, Json.str(me, "institute_user_id"));
        int offset = Json.num(Json.obj("v", req.param("offset")), "v");
        int limit = req.param("limit").isEmpty() ? members.size() : Json.num(Json.obj("v", req.param("limit")), "v");
        JsonArray page = new JsonArray();
        for (int i = offset; i < members.size() && page.size() < limit; i++) {
            JsonObject u = members.get(i);
            boolean teacher = isAdmin(store, c, Json.str(u, "institute_user_id"));
            page.add(Json.obj("ID", Json.str(u, "institute_user_id"), "USERID", Json.str(u, "user_id"), "User", Json.str(u, "name"),
                    "Admin", teacher ? "1" : "0", "user_status", Json.str(u, "role_name"), "city", Json.str(u, "city"), "profile_pic", Json.str(u, "profile_pic"),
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
            viewers.add(Json.obj("name", Json.str(store.instituteUser(Json.str(v, "institute_user_id")), "name"), "profile_pic", Json.str(store.instituteUser(Json.str(v, "institute_user_id")), "profile_pic"), "view_time", Json.str(v, "view_time")));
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
            if (d != null && "1".equals(Json.str(d, "is_active"))) data.add(DiscussionHandlers.row(store, d, me));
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
        if (!Store.isStaff(member)) {
            out = Json.status(1, "You can't add files to this album.");
        } else if (req.files().isEmpty()) {
            out = Json.status(1, "Please choose a file.");
        } else {
            String[] types = req.param("types").split(",");
            int i = 0;
            for (Request.FilePart f : req.files()) {
                String path = "/media/gallery/" + store.nextId() + "_" + f.filename;
                FileHandlers.keep(store, path, f);
                // the file is its own thumbnail, which the photo pager shows while it downloads the file
                store.add("gallery_images", Json.obj("album_id", Json.str(album, "id"), "name", "https://files.edusuite.example/download" + path,
                        "thumb_path", "https://files.edusuite.example/download" + path, "type", i < types.length && "video".equals(types[i].trim()) ? "video" : "image", "title", req.param("title")));
                i++;
            }
            out = Json.status(0, i + (i == 1 ? " file" : " files") + " added to " + Json.str(album, "name") + ".");
        }
        out.addProperty("message", Json.str(out, "msg"));
        return out;
    }

    /** The signed-in caller's membership in the classroom's institute (by the request's bearer token), or null. */
    private static JsonObject caller(Request req, Store store, JsonObject c) {
        JsonObject session = store.session(req.authorization());
        return session == null || c == null ? null : store.member(Json.str(session, "user_id"), Json.str(c, "institute_id"));
    }

    /**
     * add_admin.php (grant) and remove_class_member.php (revoke), form: user_id (the member's
     * institute_user_id), class_id. Only an admin of the class changes its admins; its teacher
     * stays one.
     */
    static Object setAdmin(Request req, Store store, boolean grant) {
        JsonObject c = store.find("classrooms", "id", req.param("class_id"));
        JsonObject me = caller(req, store, c);
        JsonObject member = store.instituteUser(req.param("user_id"));
        if (me == null || !isAdmin(store, c, Json.str(me, "institute_user_id"))) return Json.status(1, "Only the class's admins can change its admins.");
        if (member == null || !classIds(store, member).contains(Json.str(c, "id"))) return Json.status(1, "Not a member of this class.");
        String iu = Json.str(member, "institute_user_id");
        if (iu.equals(Json.str(c, "class_teacher_id"))) return Json.status(1, Json.str(member, "name") + " is the class teacher.");
        if (grant == isAdmin(store, c, iu)) return Json.status(1, Json.str(member, "name") + (grant ? " is already an admin." : " is not an admin."));
        if (grant) store.add("classroom_admins", Json.obj("classroom_id", Json.str(c, "id"), "institute_user_id", iu));
        else for (JsonObject a : store.findAll("classroom_admins", "institute_user_id", iu)) {
            if (Json.str(a, "classroom_id").equals(Json.str(c, "id"))) store.remove("classroom_admins", "id", Json.str(a, "id"));
        }
        return Json.status(0, Json.str(member, "name") + (grant ? " is now an admin." : " is no longer an admin."));
    }

    /** Multipart: class_img (the picture), user_id (the person), class_id. An admin of the class sets its cover, kept for download. */
    static Object classImage(Request req, Store store) {
        JsonObject c = store.find("classrooms", "id", req.param("class_id"));
        JsonObject me = c == null ? null : store.member(req.param("user_id"), Json.str(c, "institute_id"));
        if (me == null || !isAdmin(store, c, Json.str(me, "institute_user_id"))) return Json.status(1, "Only the class's admins can change its cover.");
        if (req.files().isEmpty()) return Json.status(1, "Please choose a picture.");
        Request.FilePart f = req.files().get(0);
        String path = "/media/classroom/" + store.nextId() + "_" + f.filename;
        FileHandlers.keep(store, path, f);
        store.update("classrooms", "id", Json.str(c, "id"), Json.obj("class_image", "https://files.edusuite.example/download" + path));
        return Json.status(0, "Cover picture of " + Json.str(c, "name") + " changed.");
    }

    /**
     * api.php, by query rquest: getDiscussionDetails, addRating, addToWatchlist and addComment, each
     * with discussion_id and user_id (the person, a member of the discussion's class); addRating
     * rates the discussion or, with comment_id instead, a comment (table "discussion_ratings"
     * {did or cid, institute_user_id, rating}: one rating a member, the last one kept).
     */
    static Object api(Request req, Store store) {
        String cid = req.param("comment_id");
        JsonObject comment = cid.isEmpty() ? null : store.find("discussion_comments", "id", cid);
        JsonObject d = store.find("discussions", "id", comment != null ? Json.str(comment, "did") : req.param("discussion_id"));
        JsonObject c = d == null ? null : store.find("classrooms", "id", Json.str(d, "classroom_id"));
        JsonObject me = c == null ? null : store.member(req.param("user_id"), Json.str(c, "institute_id"));
        if (me == null || !"1".equals(Json.str(d, "is_active")) || !classIds(store, me).contains(Json.str(c, "id"))) {
            return Json.status(1, "Discussion not found.");
        }
        String iu = Json.str(me, "institute_user_id"), did = Json.str(d, "id");
        switch (req.param("rquest")) {
            case "getDiscussionDetails": {
                JsonArray comments = new JsonArray();
                for (JsonObject cm : store.findAll("discussion_comments", "did", did)) {
                    JsonObject by = store.instituteUser(Json.str(cm, "institute_user_id"));
                    List<JsonObject> rated = store.findAll("discussion_ratings", "cid", Json.str(cm, "id"));
                    comments.add(Json.obj("cid", Json.str(cm, "id"), "did", did, "ID", Json.str(by, "user_id"), "ctext", Json.str(cm, "comment"),
                            "created_at", Json.str(cm, "created_at"), "posted_by", Json.str(by, "name"), "posted_by_pic", Json.str(by, "profile_pic"), "city", Json.str(by, "city"),
                            "avg_rating", average(rated), "num_of_rating", String.valueOf(rated.size())));
                }
                List<JsonObject> rated = store.findAll("discussion_ratings", "did", did);
                String mine = "";
                for (JsonObject r : rated) if (iu.equals(Json.str(r, "institute_user_id"))) mine = Json.str(r, "rating");
                JsonObject row = DiscussionHandlers.row(store, d, iu);
                JsonObject out = Json.status(0, "Success");
                out.add("data", Json.obj("title", Json.str(d, "c_title"), "n_desc", Json.str(d, "c_desc"), "posted_by", Json.str(row, "user_name"),
                        "created_at", Json.str(d, "created_at"), "user_rating", mine, "avg_rating", rated.isEmpty() ? "" : average(rated),
                        "watchlist_status", row.get("watchlist_status"), "comments", comments));
                return out;
            }
            case "addRating": {
                String key = comment != null ? "cid" : "did", id = comment != null ? cid : did;
                long rating;
                try {
                    rating = Math.round(Double.parseDouble(req.param("rating")));
                } catch (NumberFormatException e) {
                    rating = 0;
                }
                if (rating < 1 || rating > 5) return Json.status(1, "Please rate from 1 to 5.");
                for (JsonObject r : store.findAll("discussion_ratings", key, id)) {
                    if (iu.equals(Json.str(r, "institute_user_id"))) store.remove("discussion_ratings", "id", Json.str(r, "id"));
                }
                store.add("discussion_ratings", Json.obj(key, id, "institute_user_id", iu, "rating", String.valueOf(rating)));
                return Json.status(0, "Thanks for rating.");
            }
            case "addToWatchlist": {
                boolean added = true;
                for (JsonObject w : store.findAll("discussion_watchlist", "did", did)) {
                    if (iu.equals(Json.str(w, "institute_user_id"))) {
                        store.remove("discussion_watchlist", "id", Json.str(w, "id"));
                        added = false;
                    }
                }
                if (added) store.add("discussion_watchlist", Json.obj("did", did, "institute_user_id", iu));
                return Json.status(0, added ? "Added to your watchlist." : "Removed from your watchlist.");
            }
            case "addComment": {
                if (!"1".equals(Json.str(d, "is_comment"))) return Json.status(1, "Comments are closed for this discussion.");
                if (req.param("comment").trim().isEmpty()) return Json.status(1, "Please enter a comment.");
                store.add("discussion_comments", Json.obj("did", did, "institute_user_id", iu, "comment", req.param("comment"),
                        "created_at", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))));
                return Json.status(0, "Comment added.");
            }
            default:
                return Json.status(1, "Unknown request " + req.param("rquest") + ".");
        }
    }

    private static String average(List<JsonObject> ratings) {
        double sum = 0;
        for (JsonObject r : ratings) sum += Json.num(r, "rating");
        return String.format(java.util.Locale.ROOT, "%.1f", ratings.isEmpty() ? 0 : sum / ratings.size());
    }
}
