// Part of the stand-in for the app's backend server, which can't be had.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The user summary: a department's classes with their student counts (list_type 1) or its staff
 * by role (list_type 2), and the members of one class or role. Only the institute's admin sees it.
 */
public final class SummaryHandlers {

    private SummaryHandlers() {
    }

    public static void register(Router r) {
        r.register("get_class_details_profile", SummaryHandlers::classes);
        r.register("single_class_details", SummaryHandlers::members);
    }

    private static boolean isAdmin(Store store, String instituteUserId) {
        return "1".equals(Json.str(store.instituteUser(instituteUserId), "role_id"));
    }

    private static List<JsonObject> staff(Store store, String instituteId, String departmentId) {
        return store.where("users", u -> instituteId.equals(Json.str(u, "institute_id"))
                && Store.isStaff(u)
                && (departmentId.isEmpty() || "0".equals(departmentId) || departmentId.equals(Json.str(u, "department_id"))));
    }

    private static List<JsonObject> students(Store store, String classId) {
        return store.where("users", u -> "3".equals(Json.str(u, "role_id")) && classId.equals(Json.str(u, "classroom_id")));
    }

    /** get_class_details_profile: institute_id, year_id, institute_user_id, department_id, list_type. */
    private static JsonElement classes(Request req, Store store) {
        if (!isAdmin(store, req.param("institute_user_id"))) return Json.status(1, "Only the admin sees the user summary");
        String instituteId = req.param("institute_id"), dept = req.param("department_id");
        JsonArray data = new JsonArray();
        if ("2".equals(req.param("list_type"))) {
            Map<String, List<JsonObject>> byRole = new LinkedHashMap<>();
            for (JsonObject u : staff(store, instituteId, dept)) byRole.computeIfAbsent(Json.str(u, "role_id"), k -> new ArrayList<>()).add(u);
            for (Map.Entry<String, List<JsonObject>> e : byRole.entrySet()) {
                data.add(Json.obj("id", Integer.parseInt(e.getKey()), "name", Json.str(e.getValue().get(0), "role_name"),
                        "total", e.getValue().size(), "class_teacher", ""));
            }
        } else {
            for (JsonObject c : store.findAll("classrooms", "institute_id", instituteId)) {
                if (Json.str(c, "standard_id").isEmpty() || (!dept.isEmpty() && !"0".equals(dept) && !dept.equals(Json.str(c, "department_id")))) continue;
                data.add(Json.obj("id", Json.num(c, "id"), "name", Json.str(c, "name"), "total", students(store, Json.str(c, "id")).size(),
                        "class_teacher", Json.str(store.instituteUser(Json.str(c, "class_teacher_id")), "name")));
            }
        }
        JsonObject out = Json.status(0, "Class list");
        out.add("data", data);
        return out;
    }

    private static JsonObject member(JsonObject u) {
        return Json.obj("user_id", Json.num(u, "user_id"), "user", Json.str(u, "name"), "profile_pic", ExamHandlers.photo(u),
                "gr_no", Json.str(u, "roll_no"), "roll_no", Json.str(u, "roll_no"), "role_name", Json.str(u, "role_name"),
                "unique_id", Json.str(u, "institute_user_id"), "mobile", Json.str(u, "mobile"));
    }

    /** single_class_details: institute_id, year_id, institute_user_id, class_id (a role id for list_type 2), user_id, list_type. */
    private static JsonElement members(Request req, Store store) {
        if (!isAdmin(store, req.param("institute_user_id"))) return Json.status(1, "Only the admin sees the user summary");
        JsonArray members = new JsonArray(), teachers = new JsonArray(), subjectTeachers = new JsonArray();
        JsonObject info;
        if ("2".equals(req.param("list_type"))) {
            String role = "";
            for (JsonObject u : staff(store, req.param("institute_id"), "")) {
                if (!req.param("class_id").equals(Json.str(u, "role_id"))) continue;
                members.add(member(u));
                role = Json.str(u, "role_name");
            }
            info = Json.obj("class_name", role, "subjects", "");
        } else {
            JsonObject c = store.find("classrooms", "id", req.param("class_id"));
            if (c == null) return Json.status(1, "Class not found");
            for (JsonObject s : students(store, Json.str(c, "id"))) members.add(member(s));
            JsonObject teacher = store.instituteUser(Json.str(c, "class_teacher_id"));
            if (teacher != null) teachers.add(member(teacher));
            List<String> names = new ArrayList<>();
            for (JsonObject sub : store.findAll("subjects", "standard_id", Json.str(c, "standard_id"))) names.add(Json.str(sub, "name"));
            for (JsonObject f : staff(store, Json.str(c, "institute_id"), "")) {
                if (!Json.arr(f, "classroom_ids").contains(new JsonPrimitive(Json.str(c, "id")))) continue;
                List<String> taught = new ArrayList<>();
                for (JsonElement sid : Json.arr(f, "subject_ids")) {
                    JsonObject sub = store.find("subjects", "id", sid.getAsString());
                    if (sub != null && Json.str(sub, "standard_id").equals(Json.str(c, "standard_id"))) taught.add(Json.str(sub, "name"));
                }
                JsonObject t = member(f);
                t.addProperty("subjects", String.join(", ", taught));
                subjectTeachers.add(t);
            }
            info = Json.obj("class_name", Json.str(c, "name"), "subjects", String.join(", ", names));
        }
        JsonObject out = Json.status(0, "Class details");
        out.add("data", Json.obj("class_info", info, "member", members, "classteacher", teachers, "subject_teachers", subjectTeachers));
        return out;
    }
}
