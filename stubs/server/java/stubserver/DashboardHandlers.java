package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The dashboard's side screens: the noticeboard of the institutes a person belongs to, and a
 * member's notifications. (Rights, institutes, slider, balance and the announcement card are in
 * CoreHandlers.)
 */
public final class DashboardHandlers {
    private DashboardHandlers() {
    }

    static void register(Router r) {
        r.register("GetNoticeboardData.php", DashboardHandlers::noticeboard);
        r.register("get_notifications", DashboardHandlers::notifications);
    }

    /**
     * GetNoticeboardData.php: user_id (the person). Reply: {status, msg, data:[{nb_title, nb_desc,
     * full_image_path, created_date}]}, newest first, from the notices of every institute the
     * person is a member of. A notice's image is a path on this server, answered as a full URL.
     */
    static Object noticeboard(Request req, Store store) {
        List<JsonObject> memberships = store.findAll("users", "user_id", req.param("user_id"));
        if (req.param("user_id").isEmpty() || memberships.isEmpty()) return Json.status(1, "User not found.");
        Set<String> institutes = new HashSet<>();
        for (JsonObject m : memberships) institutes.add(Json.str(m, "institute_id"));
        List<JsonObject> notices = store.where("notices", n -> institutes.contains(Json.str(n, "institute_id")));
        notices.sort(Comparator.comparing((JsonObject n) -> Json.str(n, "created_date")).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject n : notices) {
            data.add(Json.obj("nb_title", Json.str(n, "title"), "nb_desc", Json.str(n, "description"),
                    "full_image_path", "http://" + req.header("Host") + "/" + Json.str(n, "image"), "created_date", Json.str(n, "created_date")));
        }
        JsonObject out = Json.status(0, notices.isEmpty() ? "No notices." : "Success");
        out.add("data", data);
        return out;
    }

    /**
     * get_notifications: user_id, institute_id, institute_user_id (the member). Reply: {status, msg,
     * data:[{title, message}]}, newest first, from the pushes kept for the member ("pushes", see
     * HolidayHandlers).
     */
    static Object notifications(Request req, Store store) {
        JsonObject member = store.instituteUser(req.param("institute_user_id"));
        if (member == null || !Json.str(member, "institute_id").equals(req.param("institute_id"))) return Json.status(1, "User not found.");
        List<JsonObject> pushes = store.findAll("pushes", "institute_user_id", req.param("institute_user_id"));
        JsonArray data = new JsonArray();
        for (int i = pushes.size() - 1; i >= 0; i--) {
            JsonObject payload = Json.parse(Json.str(pushes.get(i), "data")).getAsJsonObject();
            data.add(Json.obj("title", Json.str(payload, "title"), "message", Json.str(payload, "message")));
        }
        JsonObject out = Json.status(0, pushes.isEmpty() ? "No notifications." : "Success");
        out.add("data", data);
        return out;
    }
}
