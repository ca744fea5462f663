package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The background parts of the dashboard: one department's offline directory and its audience,
 * per standard. (The push token, add_fcm_token, is in CoreHandlers.)
 */
public final class PushHandlers {
    private PushHandlers() {
    }

    static void register(Router r) {
        r.register("offlineuserdata_2", PushHandlers::offlineUserData);
        r.register("offlineuserdata_audience_temp", PushHandlers::audienceOfflineData);
    }

    /**
     * offlineuserdata_2: i_id, user_id, year_id, department_id[, student_id]. A member of the
     * institute gets the department as [{i_id, year_id, departments:[{id, name,
     * standards:[{standard_id, standard_name}]}]}]; otherwise a status object.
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
        JsonArray departments = new JsonArray();
        departments.add(Json.obj("id", Integer.parseInt(Json.str(dept, "id")), "name", Json.str(dept, "name"), "standards", standards));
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
}
