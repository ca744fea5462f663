// Part of the stand-in for the app's backend server, which can't be had.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

/**
 * The announcement form and the feed's author actions, beside AnnouncementHandlers (the feed and
 * likes), on the same "announcements" rows: the institutes and departments a user may address,
 * how many users a choice reaches, storing (new or edited), deleting, removing an attachment, and
 * who liked or viewed one.
 */
public final class AnnouncementFormHandlers {

    private static final String[] ROLE_NAMES = {"", "Admin", "Faculty", "Student", "Parent"};

    private AnnouncementFormHandlers() {
    }

    static void register(Router r) {
        r.register("announcement/get_institutes_lists", AnnouncementFormHandlers::institutes);
        r.register("announcement/get_users_count", AnnouncementFormHandlers::usersCount);
        r.register("announcement/store_announcement", AnnouncementFormHandlers::store);
        r.register("announcement/delete_announcement", AnnouncementFormHandlers::delete);
        r.register("announcement/delete_announcement_attachment", AnnouncementFormHandlers::deleteAttachment);
        r.register("announcement/get_like_users", AnnouncementFormHandlers::likeUsers);
    }

    /**
     * get_institutes_lists: institute_id, institute_user_id, user_id (the person), role_id, year_id.
     * The institutes where the person is staff, with their departments: {status 0, data:
     * {institute_details:[{institute_id, name, sms_count}], department:[{institute_id, department_id, name}]}}.
     */
    static Object institutes(Request req, Store store) {
        JsonObject caller = store.instituteUser(req.param("institute_user_id"));
        if (!Store.isStaff(caller)) return Json.status(1, "Only staff can write announcements.");
        JsonArray institutes = new JsonArray();
        JsonArray departments = new JsonArray();
        for (JsonObject m : store.findAll("users", "user_id", Json.str(caller, "user_id"))) {
            if (!Store.isStaff(m)) continue;
            JsonObject inst = store.institute(Json.str(m, "institute_id"));
            institutes.add(Json.obj("institute_id", Json.num(inst, "id"), "name", Json.str(inst, "institute_name"), "sms_count", Json.num(inst, "remaining_sms")));
            for (JsonObject d : store.findAll("departments", "institute_id", Json.str(inst, "id"))) {
                departments.add(Json.obj("institute_id", Json.num(inst, "id"), "department_id", Json.num(d, "id"), "name", Json.str(d, "name")));
            }
        }
        JsonObject out = Json.status(0, "Success");
        out.add("data", Json.obj("institute_details", institutes, "department", departments));
        return out;
    }

    /** The institute's users of the departments and roles, as [institute_id, role_id] pairs counted. */
    static int count(Store store, String instituteId, JsonArray departmentIds, String roleId) {
        int n = 0;
        for (JsonObject u : store.findAll("users", "institute_id", instituteId)) {
            if (!Json.str(u, "role_id").equals(roleId)) continue;
            for (JsonElement d : departmentIds) if (d.getAsString().equals(Json.str(u, "department_id"))) n++;
        }
        return n;
    }

    /**
     * get_users_count: institute_details ([{institute_id, department_ids:[…]}]) and roles (csv of
     * role ids). {status 0, data:{institute_details:[{institute_id, name, roles:[{role_id, name, count}]}]}}.
     */
    static Object usersCount(Request req, Store store) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Json.parse(req.param("institute_details")).getAsJsonArray()) {
            JsonObject d = e.getAsJsonObject();
            JsonObject inst = store.institute(Json.str(d, "institute_id"));
            if (inst == null) continue;
            JsonArray roles = new JsonArray();
            for (String r : req.param("roles").split(",")) {
                int id = Integer.parseInt(r.trim());
                roles.add(Json.obj("role_id", id, "name", ROLE_NAMES[id], "count", count(store, Json.str(inst, "id"), Json.arr(d, "department_ids"), r.trim())));
            }
            out.add(Json.obj("institute_id", Json.num(inst, "id"), "name", Json.str(inst, "institute_name"), "roles", roles));
        }
        JsonObject reply = Json.status(0, "Success");
        reply.add("data", Json.obj("institute_details", out));
        return reply;
    }

    /**
     * store_announcement (multipart): announcement_id ("0" new), institute_id, institute_user_id,
     * year_id, department_id, institute_details, roles, description, audio_name, publish_later,
     * publish_later_date, publish_later_time, send_sms, files attachments[] and audio. One row per
     * addressed institute; an edit changes the author's row.
     */
    static Object store(Request req, Store store) {
        JsonObject author = store.instituteUser(req.param("institute_user_id"));
        if (!Store.isStaff(author)) return Json.status(1, "Only staff can write announcements.");
        if (req.param("description").isEmpty() && req.param("audio_name").isEmpty()) return Json.status(1, "Please write the announcement or record it.");
        if (req.param("roles").isEmpty()) return Json.status(1, "Please select at least one role.");
        JsonArray media = new JsonArray();
        String audio = "";
        for (Request.FilePart f : req.files()) {
            String path = "/media/" + store.nextId() + "_" + f.filename;
            FileHandlers.keep(store, path, f);
            String url = "https://files.edusuite.example/download" + path;
            if ("audio".equals(f.name)) audio = url;
            else media.add(Json.obj("attachment_id", String.valueOf(store.nextId()), "path", url));
        }
        boolean later = "1".equals(req.param("publish_later"));
        String date = later ? req.param("publish_later_date") : LocalDate.now().toString();
        String time = later ? req.param("publish_later_time") : LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"));
        if (!"0".equals(req.param("announcement_id")) && !req.param("announcement_id").isEmpty()) {
            JsonObject a = store.find("announcements", "id", req.param("announcement_id"));
            if (a == null || !Json.str(a, "institute_user_id").equals(req.param("institute_user_id"))) return Json.status(1, "Announcement not found.");
            for (JsonElement m : media) Json.arr(a, "media").add(m);
            store.update("announcements", "id", Json.str(a, "id"), Json.obj("description", req.param("description"), "roles", req.param("roles"),
                    "audio_name", audio.isEmpty() ? Json.str(a, "audio_name") : audio, "edited_by", Json.str(author, "name"),
                    "edited_at", LocalDate.now().toString()));
            return Json.status(0, "Announcement updated.");
        }
        for (JsonElement e : Json.parse(req.param("institute_details")).getAsJsonArray()) {
            JsonObject d = e.getAsJsonObject();
            store.add("announcements", Json.obj("institute_id", Json.str(d, "institute_id"), "institute_user_id", req.param("institute_user_id"),
                    "user_name", Json.str(author, "name"), "year_id", req.param("year_id"), "department_ids", Json.arr(d, "department_ids"),
                    "roles", req.param("roles"), "description", req.param("description"), "audio_name", audio,
                    "publish_date", date, "publish_time", time, "publish_later", later ? "1" : "0", "send_sms", req.param("send_sms"),
                    "likes", 0, "views", 0, "del_flag", 0, "deleted_at", "", "deleted_by", "", "media", media.deepCopy(), "viewed_by", new JsonArray()));
        }
        return Json.status(0, later ? "Announcement scheduled." : "Announcement published.");
    }

    /** delete_announcement: institute_user_id (the author), announcement_id. Marks it deleted: {status 0, data:{deleted_by, deleted_at}}. */
    static Object delete(Request req, Store store) {
        JsonObject a = store.find("announcements", "id", req.param("announcement_id"));
        if (a == null || !Json.str(a, "institute_user_id").equals(req.param("institute_user_id"))) return Json.status(1, "Only its author can delete an announcement.");
        JsonObject by = store.instituteUser(req.param("institute_user_id"));
        JsonObject changes = Json.obj("del_flag", 1, "deleted_by", Json.str(by, "name"), "deleted_at", LocalDate.now().toString());
        store.update("announcements", "id", Json.str(a, "id"), changes);
        JsonObject out = Json.status(0, "Announcement deleted.");
        out.add("data", Json.obj("deleted_by", Json.str(by, "name"), "deleted_at", Json.str(changes, "deleted_at")));
        return out;
    }

    /** delete_announcement_attachment: attachment_id, as the media list gives it. */
    static Object deleteAttachment(Request req, Store store) {
        for (JsonElement row : store.table("announcements")) {
            JsonObject a = row.getAsJsonObject();
            JsonArray media = Json.arr(a, "media");
            for (int i = 0; i < media.size(); i++) {
                JsonElement m = media.get(i);
                if (m.isJsonObject() && Json.str(m.getAsJsonObject(), "attachment_id").equals(req.param("attachment_id"))) {
                    media.remove(i);
                    return Json.status(0, "Attachment removed.");
                }
            }
        }
        return Json.status(1, "Attachment not found.");
    }

    /** get_like_users: announcement_id, type (like or view), offset, limit. {status 0, data:{users_list:[{name, role, profile_pic, date_time}]}}. */
    static Object likeUsers(Request req, Store store) {
        JsonObject a = store.find("announcements", "id", req.param("announcement_id"));
        if (a == null) return Json.status(1, "Announcement not found.");
        List<JsonElement> ids = new java.util.ArrayList<>();
        for (JsonElement id : Json.arr(a, "view".equals(req.param("type")) ? "viewed_by" : "liked_by")) ids.add(id);
        int offset = req.param("offset").isEmpty() ? 0 : Integer.parseInt(req.param("offset"));
        int limit = req.param("limit").isEmpty() ? 10 : Integer.parseInt(req.param("limit"));
        JsonArray users = new JsonArray();
        for (JsonElement id : ids.subList(Math.min(offset, ids.size()), Math.min(offset + limit, ids.size()))) {
            JsonObject u = store.instituteUser(id.getAsString());
            if (u == null) continue;
            // A seeded like or view was not timed: the announcement's publishing time stands for it.
            String times = "view".equals(req.param("type")) ? "viewed_at" : "liked_at";
            String at = a.has(times) && a.getAsJsonObject(times).has(id.getAsString()) ? Json.str(a.getAsJsonObject(times), id.getAsString())
                    : Json.str(a, "publish_date") + " " + Json.str(a, "publish_time") + ":00";
            users.add(Json.obj("name", Json.str(u, "name"), "role", Json.str(u, "role_name"), "profile_pic", Json.str(u, "profile_pic"), "date_time", at));
        }
        if (users.size() == 0 && offset == 0) return Json.status(1, "No users yet.");
        JsonObject out = Json.status(0, "Success");
        out.add("data", Json.obj("users_list", users));
        return out;
    }
}
