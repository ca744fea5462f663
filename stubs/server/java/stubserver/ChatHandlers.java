// Part of the stand-in for the app's backend server, which can't be had.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Locale;

/**
 * Chat's plain HTTP calls (the messages themselves go over socket.io): the user search that a
 * new topic's members are picked from.
 */
public final class ChatHandlers {
    private ChatHandlers() {
    }

    static void register(Router r) {
        r.register("chat/search_users", ChatHandlers::searchUsers);
    }

    /**
     * chat/search_users: institute_id, institute_user_id (the caller, a member of the institute)
     * and name (part of a name, any case). The institute's other users whose name matches:
     * {status 0, msg, data:[{user_id, institute_user_id, name, profile_pic, role_id, role_name,
     * classroom, gr_no, unique_id, mobile}]}.
     */
    static Object searchUsers(Request req, Store store) {
        String instituteId = req.param("institute_id");
        JsonObject caller = store.instituteUser(req.param("institute_user_id"));
        if (caller == null || !instituteId.equals(Json.str(caller, "institute_id"))) return Json.status(1, "User not found.");
        String name = req.param("name").trim().toLowerCase(Locale.ROOT);
        JsonArray data = new JsonArray();
        for (JsonObject u : store.findAll("users", "institute_id", instituteId)) {
            if (Json.str(u, "institute_user_id").equals(req.param("institute_user_id"))
                    || !Json.str(u, "name").toLowerCase(Locale.ROOT).contains(name)) continue;
            JsonObject c = store.find("classrooms", "id", Json.str(u, "classroom_id"));
            data.add(Json.obj("user_id", Json.num(u, "user_id"), "institute_user_id", Json.num(u, "institute_user_id"),
                    "name", Json.str(u, "name"), "profile_pic", Json.str(u, "profile_pic").isEmpty() ? null : Json.str(u, "profile_pic"),
                    "role_id", Json.num(u, "role_id"), "role_name", Json.str(u, "role_name"),
                    "classroom", c == null ? "" : Json.str(c, "name"), "gr_no", Json.str(u, "roll_no"),
                    "unique_id", Json.str(u, "institute_user_id"), "mobile", Json.str(u, "mobile")));
        }
        JsonObject out = Json.status(0, data.size() == 0 ? "No user found." : "Success");
        out.add("data", data);
        return out;
    }
}
