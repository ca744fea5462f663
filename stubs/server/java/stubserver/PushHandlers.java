package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The background parts of the dashboard: one department's offline directory and its audience,
 * per standard; and the user directory: its search (search_users_2) and the roles its filter
 * offers (get_institute_roles). (The push token, add_fcm_token, is in CoreHandlers.)
 */
public final class PushHandlers {
    private PushHandlers() {
    }

    static void register(Router r) {
        r.register("offlineuserdata_2", PushHandlers::offlineUserData);
        r.register("offlineuserdata_audience_temp", PushHandlers::audienceOfflineData);
        r.register("search_users_2", PushHandlers::searchUsers);
        r.register("get_institute_roles", PushHandlers::instituteRoles);
    }

    /**
     * offlineuserdata_2: i_id, user_id, year_id, department_id[, student_id]. A member of the
     * institute gets the department as [{i_id, year_id, departments:[{id, name,
     * standards:[{standard_id, standard_name}], classrooms, audience}]}], each audience row with its
     * stored parents (parent1_/parent2_ id, institute_user_id, number); otherwise a status object.
     */
    static Object offlineUserData(Request req, Store store) {
        String instituteId = req.param("i_id");
        if (store.member(req.param("user_id"), instituteId) == null) return Json.status(1, "User not found.");
        JsonObject dept = store.find("departments", "id", req.param("department_id"));
        if (dept == null || !instituteId.equals(Json.str(dept, "institute_id"))) return Json.status(1, "Department not found.");
        JsonArray standards = new JsonArray();
        for (JsonObject s : store.findAll("standards", "department_id", Json.str(dept, "id"))) {
            standards.add(Json.obj("standard_id", Integer.parseInt(Json.str(s, "id")), "standard_name", Json.str(s, "name")));
        }
        JsonArray classrooms = new JsonArray();
        for (JsonObject c : store.findAll("classrooms", "department_id", Json.str(dept, "id"))) {
            if (Json.str(c, "standard_id").isEmpty()) continue;
            classrooms.add(classroom(store, c, store.member(req.param("user_id"), instituteId)));
        }
        JsonArray audience = new JsonArray();
        for (JsonObject u : store.findAll("users", "institute_id", instituteId)) {
            JsonArray ofUser = new JsonArray();
            for (JsonElement c : classrooms) {
                String classId = Json.str(c.getAsJsonObject(), "class_id");
                if (classId.equals(Json.str(u, "classroom_id")) || (u.has("classroom_ids") && Json.arr(u, "classroom_ids").contains(new JsonPrimitive(classId)))) {
                    ofUser.add(c);
                }
            }
            if (ofUser.size() == 0) continue;
            JsonObject row = Json.obj("id", Json.num(u, "user_id"), "institute_user_id", Json.num(u, "institute_user_id"),
                    "role_id", Json.num(u, "role_id"), "subrole_id", Json.num(u, "subrole_id"), "role_name", Json.str(u, "role_name"),
                    "name", Json.str(u, "name"), "mobile", Json.str(u, "mobile"), "profile_pic", Json.str(u, "profile_pic"),
                    "city_name", Json.str(u, "city"), "classrooms", ofUser);
            List<JsonObject> parents = store.parentsOf(Json.str(u, "institute_user_id"));
            for (int i = 0; i < parents.size() && i < 2; i++) {
                String n = "parent" + (i + 1);
                row.addProperty(n + "_id", Json.str(parents.get(i), "user_id"));
                row.addProperty(n + "_institute_user_id", Json.str(parents.get(i), "institute_user_id"));
                row.addProperty(n + "_number", Json.str(parents.get(i), "mobile"));
            }
            audience.add(row);
        }
        JsonArray departments = new JsonArray();
        departments.add(Json.obj("id", Integer.parseInt(Json.str(dept, "id")), "name", Json.str(dept, "name"), "standards", standards,
                "classrooms", classrooms, "audience", audience));
        JsonObject owner = store.instituteUser(Json.str(dept, "owner_id"));
        if (owner != null) {
            departments.get(0).getAsJsonObject().add("owner", Json.obj("id", Json.num(owner, "institute_user_id"), "name", Json.str(owner, "name"),
                    "institute_user_id", Json.num(owner, "institute_user_id")));
        }
        JsonArray out = new JsonArray();
        out.add(Json.obj("i_id", Integer.parseInt(instituteId), "year_id", req.param("year_id"), "departments", departments));
        return out;
    }

    /**
     * offlineuserdata_audience_temp: i_id, year_id, user_id, department_id, standard_id. Answers
     * the first student of the standard as one audience record; HTTP 404 when the caller is no
     * member, the standard is not in the department, or it has no student.
     */
    static Object audienceOfflineData(Request req, Store store) {
        String instituteId = req.param("i_id");
        JsonObject standard = store.find("standards", "id", req.param("standard_id"));
        if (store.member(req.param("user_id"), instituteId) == null || standard == null
                || !Json.str(standard, "department_id").equals(req.param("department_id"))
                || !Json.str(standard, "institute_id").equals(instituteId)) {
            return Router.Reply.json(404, Json.status(1, "Data not found."));
        }
        for (JsonObject u : store.findAll("users", "standard_id", Json.str(standard, "id"))) {
            if (!instituteId.equals(Json.str(u, "institute_id")) || !"3".equals(Json.str(u, "role_id"))) continue;
            return Json.obj("id", Json.num(u, "user_id"), "institute_user_id", Json.num(u, "institute_user_id"),
                    "role_id", Json.num(u, "role_id"), "subrole_id", Json.num(u, "subrole_id"),
                    "name", Json.str(u, "name"), "mobile", Json.str(u, "mobile"), "email", Json.str(u, "email"),
                    "profile_pic", Json.str(u, "profile_pic"), "role_name", Json.str(u, "role_name"),
                    "city_name", Json.str(u, "city"), "role_no", Json.str(u, "roll_no"), "status", 1);
        }
        return Router.Reply.json(404, Json.status(1, "Data not found."));
    }

    /**
     * A classroom of the offline directory: {class_id, class_name, standard_id, rights,
     * subjects2:[{subject_id, subject_name}], class_teachers:[{classteacher_id, classteacher_name,
     * institute_user_id}]}. rights lists what the caller may do in the class:
     * "3" attendance for the admin and the class's teachers, and the calendar items the caller may
     * post, as the schedule types the app looks for (1 event, 2 note, 4 homework, 5 advertisement,
     * 14 target): all for an admin, all but advertisements for faculty, none for students and parents.
     */
    private static JsonObject classroom(Store store, JsonObject c, JsonObject caller) {
        JsonArray subjects = new JsonArray();
        for (JsonObject sub : store.findAll("subjects", "standard_id", Json.str(c, "standard_id"))) {
            subjects.add(Json.obj("subject_id", Integer.parseInt(Json.str(sub, "id")), "subject_name", Json.str(sub, "name")));
        }
        boolean teaches = "1".equals(Json.str(caller, "role_id")) || Json.str(caller, "institute_user_id").equals(Json.str(c, "class_teacher_id"))
                || Json.arr(caller, "classroom_ids").contains(new JsonPrimitive(Json.str(c, "id")));
        JsonArray teachers = new JsonArray();
        JsonObject teacher = store.instituteUser(Json.str(c, "class_teacher_id"));
        if (teacher != null) {
            teachers.add(Json.obj("classteacher_id", Json.num(teacher, "institute_user_id"), "classteacher_name", Json.str(teacher, "name"),
                    "institute_user_id", Json.num(teacher, "institute_user_id")));
        }
        return Json.obj("class_id", Integer.parseInt(Json.str(c, "id")), "class_name", Json.str(c, "name"),
                "standard_id", Integer.parseInt(Json.str(c, "standard_id")), "rights", rights(caller, teaches), "subjects2", subjects,
                "class_teachers", teachers);
    }

    private static String rights(JsonObject caller, boolean teaches) {
        switch (Json.str(caller, "role_id")) {
            case "1": return "1,2,3,4,5,14";
            case "2": return teaches ? "1,2,3,4,14" : "1,2,4,14";
            default: return "";
        }
    }

    /**
     * search_users_2: institute_id, institute_user_id, user_id, year_id and one of name (part of
     * the name, any case), mobile (part of it), gr_no (roll number) or unique_id. The caller must
     * be a member of the institute. {status, msg, data:[{user_id, institute_user_id, name,
     * profile_pic (null when the user has none), classroom, role_id, role_name, gr_no, mobile,
     * unique_id}]}.
     */
    static Object searchUsers(Request req, Store store) {
        String instituteId = req.param("institute_id");
        if (store.member(req.param("user_id"), instituteId) == null) return Json.status(1, "User not found.");
        String name = req.param("name").trim().toLowerCase(Locale.ROOT);
        String mobile = req.param("mobile").trim();
        String grNo = req.param("gr_no").trim();
        String uniqueId = req.param("unique_id").trim();
        JsonArray data = new JsonArray();
        for (JsonObject u : store.findAll("users", "institute_id", instituteId)) {
            boolean match = !name.isEmpty() ? Json.str(u, "name").toLowerCase(Locale.ROOT).contains(name)
                    : !mobile.isEmpty() ? Json.str(u, "mobile").contains(mobile)
                    : !grNo.isEmpty() ? grNo.equals(Json.str(u, "roll_no"))
                    : !uniqueId.isEmpty() && uniqueId.equals(Json.str(u, "institute_user_id"));
            if (!match) continue;
            JsonObject c = store.find("classrooms", "id", Json.str(u, "classroom_id"));
            data.add(Json.obj("user_id", Json.num(u, "user_id"), "institute_user_id", Json.num(u, "institute_user_id"),
                    "name", Json.str(u, "name"), "profile_pic", Json.str(u, "profile_pic").isEmpty() ? null : Json.str(u, "profile_pic"),
                    "classroom", c == null ? "" : Json.str(c, "name"),
                    "role_id", Json.num(u, "role_id"), "role_name", Json.str(u, "role_name"), "gr_no", Json.str(u, "roll_no"),
                    "mobile", Json.str(u, "mobile"), "unique_id", Json.str(u, "institute_user_id")));
        }
        JsonObject out = Json.status(0, data.size() == 0 ? "No user found." : "Success");
        out.add("data", data);
        return out;
    }

    /**
     * get_institute_roles: institute_id, role_id, institute_user_id. The roles that the
     * institute's members hold, as {status, msg, data:[{subrole_id, name}]}; the caller must be
     * one of them.
     */
    static Object instituteRoles(Request req, Store store) {
        String instituteId = req.param("institute_id");
        JsonObject caller = store.instituteUser(req.param("institute_user_id"));
        if (caller == null || !instituteId.equals(Json.str(caller, "institute_id"))) return Json.status(1, "User not found.");
        Map<Integer, String> roles = new LinkedHashMap<>();
        for (JsonObject u : store.findAll("users", "institute_id", instituteId)) {
            roles.putIfAbsent(Json.num(u, "role_id"), Json.str(u, "role_name"));
        }
        JsonArray data = new JsonArray();
        roles.forEach((id, name) -> data.add(Json.obj("subrole_id", id, "name", name)));
        JsonObject out = Json.status(0, "Success");
        out.add("data", data);
        return out;
    }
}
