// Part of the stand-in for the app's backend server, which can't be had.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The announcement feed and its likes. Announcements are seed table "announcements" {id,
 * institute_id, institute_user_id, user_name, year_id, department_id, roles (csv of role ids that
 * see it), description, audio_name, publish_date, publish_time, publish_later, likes, views,
 * del_flag, deleted_at, deleted_by, media, viewed_by}; who liked one is kept in its "liked_by"
 * (institute user ids) and "likes" is their number; who of its audience was served it, in its
 * "viewed_by" (with "viewed_at") and "views" is their number.
 */
public final class AnnouncementHandlers {

    private static final String[] ROLE_NAMES = {"", "Admin", "Faculty", "Student", "Parent"};

    private AnnouncementHandlers() {
    }

    public static void register(Router r) {
        r.register("announcement/announcement_list", AnnouncementHandlers::list);
        r.register("announcement/like_announcement", AnnouncementHandlers::like);
    }

    private static boolean likedBy(JsonObject a, String instituteUserId) {
        for (JsonElement e : Json.arr(a, "liked_by")) if (e.getAsString().equals(instituteUserId)) return true;
        return false;
    }

    private static int num(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /**
     * Form: institute_id, institute_user_id, user_id, role_id, year_id, subrole_id, department_id,
     * offset, limit. The institute's announcements for the user's role, newest first, a page of
     * them.
     */
    static Object list(Request req, Store store) {
        String role = req.param("role_id");
        String me = req.param("institute_user_id");
        List<JsonObject> rows = store.where("announcements", a -> Json.str(a, "institute_id").equals(req.param("institute_id"))
                && (Arrays.asList(Json.str(a, "roles").split(",")).contains(role) || Json.str(a, "institute_user_id").equals(me)));
        rows.sort((a, b) -> (Json.str(b, "publish_date") + Json.str(b, "publish_time")).compareTo(Json.str(a, "publish_date") + Json.str(a, "publish_time")));
        int offset = num(req.param("offset"), 0);
        int limit = num(req.param("limit"), 10);
        boolean canCreate = role.equals("1") || role.equals("2");
        JsonObject institute = store.institute(req.param("institute_id"));
        JsonArray page = new JsonArray();
        for (JsonObject a : rows.subList(Math.min(offset, rows.size()), Math.min(offset + limit, rows.size()))) {
            // Served to a user of its audience (not its author): a view, once per user.
            if (Arrays.asList(Json.str(a, "roles").split(",")).contains(role) && !Json.str(a, "institute_user_id").equals(me)
                    && !Json.arr(a, "viewed_by").contains(new com.google.gson.JsonPrimitive(me))) {
                if (!a.has("viewed_by")) a.add("viewed_by", new JsonArray());
                a.getAsJsonArray("viewed_by").add(me);
                a.addProperty("views", Json.arr(a, "viewed_by").size());
                if (!a.has("viewed_at")) a.add("viewed_at", new JsonObject());
                a.getAsJsonObject("viewed_at").addProperty(me, java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            }
            JsonArray departmentIds = a.has("department_ids") ? Json.arr(a, "department_ids") : Json.of(Json.ids(Json.str(a, "department_id"))).getAsJsonArray();
            JsonArray departments = new JsonArray();
            for (JsonElement d : departmentIds) {
                JsonObject department = store.find("departments", "id", d.getAsString());
                if (department != null) departments.add(Json.obj("name", Json.str(department, "name")));
            }
            int users = 0;
            for (String r : Json.ids(Json.str(a, "roles"))) users += AnnouncementFormHandlers.count(store, Json.str(a, "institute_id"), departmentIds, r);
            JsonArray roles = new JsonArray();
            for (String id : Json.str(a, "roles").split(",")) {
                int r = num(id, 0);
                if (r > 0 && r < ROLE_NAMES.length) roles.add(Json.obj("name", ROLE_NAMES[r]));
            }
            JsonArray institutes = new JsonArray();
            institutes.add(Json.obj("institute_id", Json.str(a, "institute_id"), "name", Json.str(institute, "institute_name"),
                    "roles", roles, "department_list", departments));
            JsonArray media = new JsonArray();
            for (JsonElement m : Json.arr(a, "media")) media.add(m.isJsonObject() ? m : Json.obj("path", m.getAsString()));
            page.add(Json.obj("announcement_id", Json.num(a, "id"), "description", Json.str(a, "description"),
                    "audio_name", Json.str(a, "audio_name"), "user_name", Json.str(a, "user_name"),
                    "publish_date", Json.str(a, "publish_date"), "publish_time", Json.str(a, "publish_time"),
                    "publish_later", Json.num(a, "publish_later"), "likes", Json.arr(a, "liked_by").size(), "views", Json.arr(a, "viewed_by").size(), "user_count", users,
                    "is_like", likedBy(a, me) ? 1 : 0, "can_create", Json.str(a, "institute_user_id").equals(me) ? 1 : 0,
                    "del_flag", Json.num(a, "del_flag"), "deleted_by", Json.str(a, "deleted_by"), "deleted_at", Json.str(a, "deleted_at"),
                    "media", media, "institute_list", institutes));
        }
        JsonObject out = Json.status(0, "Success");
        out.add("data", Json.obj("can_create", canCreate ? 1 : 0, "institute_details", page));
        return out;
    }

    /** Form: institute_id, institute_user_id, announcement_id, like (1 like, 0 unlike). Reply: the like count. */
    static Object like(Request req, Store store) {
        JsonObject a = store.find("announcements", "id", req.param("announcement_id"));
        if (a == null || !Json.str(a, "institute_id").equals(req.param("institute_id"))) return Json.status(1, "Announcement not found.");
        String me = req.param("institute_user_id");
        List<String> liked = new ArrayList<>();
        for (JsonElement e : Json.arr(a, "liked_by")) if (!e.getAsString().equals(me)) liked.add(e.getAsString());
        if ("1".equals(req.param("like"))) liked.add(me);
        if (!a.has("liked_at")) a.add("liked_at", new JsonObject());
        a.getAsJsonObject("liked_at").addProperty(me, java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        a.add("liked_by", Json.of(liked));
        a.addProperty("likes", liked.size());
        JsonObject out = Json.status(0, "Success");
        out.addProperty("likes", liked.size());
        return out;
    }
}
