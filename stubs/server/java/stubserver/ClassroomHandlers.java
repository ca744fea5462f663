package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Classrooms seen from the guest dashboard: the member's own classrooms, the institute's public
 * classrooms, and joining one. A public classroom has "public":"1"; a paid one has class_type 2
 * with amount and year/month/day of access. Joins are kept in the table classroom_members.
 */
public final class ClassroomHandlers {
    private ClassroomHandlers() {
    }

    static void register(Router r) {
        r.register("get_class_rooms", ClassroomHandlers::myClassrooms);
        r.register("view_class", ClassroomHandlers::publicClassrooms);
        r.register("class_room_join", ClassroomHandlers::join);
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
            boolean admin = Classroom2Handlers.isAdmin(store, c, Json.str(member, "institute_user_id"));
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
}
