// Part of the stand-in for the app's backend server, which can't be had.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * The calendar: events, notes, homework items, advertisements (schedule_type 1, 2, 4, 5) and
 * targets (21), kept in "calendar_items" {id, institute_id, year_id, schedule_type, title,
 * description, event_date, start_time, end_time (00:00:00 when not given), notify_at, class_ids, department_ids, audience, web_url, faculty_id,
 * send_sms, timestamp_key, created_by (institute user id), create_by (name)}. The schedule_id of an
 * item is its id. Answers to an invitation are kept in "calendar_going" {event_id, user_id,
 * status (1 yes, 2 maybe, 3 no)}; who opened an item's details (other than its author) in
 * "calendar_views" {event_id, user_id}; the files sent with an item (attachment[]) in "calendar_attachments"
 * {id, event_id, file_name, path}, each served at its download address. Message templates are "calendar_templates" {id, institute_id,
 * user_id, title, description}; admins create, edit and delete them. Only admins and faculty (roles 1, 2) add items. Sending SMS takes one message
 * per recipient from the institute's remaining_sms. A target's marks per audience member are
 * "target_status" {target_id, audience_id, status (1 complete, 2 partial, 3 not complete), due_date,
 * due_time, rating}.
 */
public final class CalendarHandlers {

    private CalendarHandlers() {
    }

    public static void register(Router r) {
        r.register("calendar/create_event_notes", CalendarHandlers::createEvent);
        r.register("calendar/update_event", CalendarHandlers::updateEvent);
        r.register("target/add_target", CalendarHandlers::addTarget);
        r.register("target/update_target", CalendarHandlers::updateTarget);
        r.register("calendar/allschedules", CalendarHandlers::list);
        r.register("calendar/event_detail", CalendarHandlers::detail);
        r.register("calendar/event_going", CalendarHandlers::going);
        r.register("calendar/remove_event", CalendarHandlers::remove);
        r.register("calendar/event_going_list", CalendarHandlers::goingList);
        r.register("delivery_report2", CalendarHandlers::deliveryReport);
        r.register("target/get_target_audience", CalendarHandlers::targetAudience);
        r.register("target/save_student_status", CalendarHandlers::saveTargetStatus);
        r.register("delivery_report_app_views", CalendarHandlers::appViews);
        r.register("delivery_report_audience2", CalendarHandlers::audienceList);
        r.register("delivery_smsdata", CalendarHandlers::smsData);
        r.register("calendar/list_event_template", CalendarHandlers::templates);
        r.register("calendar/create_event_template", CalendarHandlers::saveTemplate);
        r.register("calendar/update_event_template", CalendarHandlers::saveTemplate);
        r.register("calendar/remove_event_template", CalendarHandlers::removeTemplate);
    }

    /** The author as a member of the institute, if an admin or faculty member. */
    private static JsonObject author(Store store, String userId, String instituteId) {
        JsonObject m = store.member(userId, instituteId);
        if (m == null) return null;
        String role = Json.str(m, "role_id");
        return role.equals("1") || role.equals("2") ? m : null;
    }

    private static int count(String ids) {
        int n = 0;
        for (String id : ids.split(",")) if (!id.trim().isEmpty()) n++;
        return n;
    }

    /** Takes one SMS per recipient from the institute's balance; false when it does not cover them. */
    private static boolean chargeSms(Store store, String instituteId, boolean send, String audience) {
        if (!send) return true;
        JsonObject inst = store.institute(instituteId);
        int left = Json.num(inst, "remaining_sms") - count(audience);
        if (left < 0) return false;
        inst.addProperty("remaining_sms", left);
        return true;
    }

    private static JsonObject created(Store store, JsonObject item, String msg) {
        JsonObject out = Json.status(0, msg);
        out.addProperty("schedule_id", Json.num(item, "id"));
        out.addProperty("schedule_type", Json.str(item, "schedule_type"));
        out.addProperty("remaining_sms", Json.num(store.institute(Json.str(item, "institute_id")), "remaining_sms"));
        return out;
    }

    /**
     * Form: user_id, i_id, year_id, schedule_type, title, description, schedule_date, start_time,
     * class_id, department_ids, data (audience ids), web_url, send_sms, timestamp_key, [files
     * attachment[]]. An item already stored under the timestamp_key is answered again, not added twice.
     */
    static Object createEvent(Request req, Store store) {
        JsonObject author = author(store, req.param("user_id"), req.param("i_id"));
        if (author == null) return Json.status(1, "You are not allowed to post in this institute.");
        if (req.param("title").trim().isEmpty()) return Json.status(1, "Title is required.");
        if (req.param("class_id").trim().isEmpty()) return Json.status(1, "Please select class.");
        String type = req.param("schedule_type");
        if (type.equals("5") && req.param("web_url").trim().isEmpty()) return Json.status(1, "Advertisement url is required.");
        for (JsonObject done : store.findAll("calendar_items", "timestamp_key", req.param("timestamp_key"))) {
            if (!req.param("timestamp_key").isEmpty()) return created(store, done, "Already posted.");
        }
        if (!chargeSms(store, req.param("i_id"), req.param("send_sms").equals("1"), req.param("data"))) {
            return Json.status(1, "Insufficient SMS balance.");
        }
        JsonObject item = store.add("calendar_items", Json.obj("institute_id", req.param("i_id"), "year_id", req.param("year_id"),
                "schedule_type", type, "title", req.param("title"), "description", req.param("description"),
                "event_date", req.param("schedule_date"), "start_time", req.param("start_time"),
                "end_time", req.param("end_time").isEmpty() ? "00:00:00" : req.param("end_time"), "notify_at", req.param("notify_at"),
                "class_ids", req.param("class_id"), "department_ids", req.param("department_ids"),
                "audience", req.param("data"), "web_url", req.param("web_url"), "faculty_id", "",
                "send_sms", req.param("send_sms"), "timestamp_key", req.param("timestamp_key"),
                "created_by", Json.str(author, "institute_user_id"), "create_by", Json.str(author, "name")));
        keepAttachments(req, store, Json.str(item, "id"));
        return created(store, item, label(type) + " created successfully.");
    }

    /** Keeps the request's attachment[] files as the item's attachments. */
    private static void keepAttachments(Request req, Store store, String eventId) {
        for (Request.FilePart f : req.files()) {
            if (!"attachment[]".equals(f.name)) continue;
            String path = "/media/calendar/" + store.nextId() + "_" + f.filename;
            FileHandlers.keep(store, path, f);
            store.add("calendar_attachments", Json.obj("event_id", eventId, "file_name", f.filename, "path", path));
        }
    }

    /** The item's attachments as the app reads them, each typed image, video, audio or file by its name. */
    private static JsonArray attachments(Store store, String eventId) {
        JsonArray out = new JsonArray();
        for (JsonObject a : store.findAll("calendar_attachments", "event_id", eventId)) {
            String mime = String.valueOf(java.net.URLConnection.guessContentTypeFromName(Json.str(a, "file_name")));
            String type = mime.startsWith("image/") ? "image" : mime.startsWith("video/") ? "video" : mime.startsWith("audio/") ? "audio" : "file";
            String url = "https://api.edusuite.example/download" + Json.str(a, "path");
            out.add(Json.obj("attachment_id", Json.str(a, "id"), "file_name", Json.str(a, "file_name"), "type", type, "attachment_type", type,
                    "attachment_url", url, "file_path", url, "attachment_file", Json.str(a, "path").substring(Json.str(a, "path").lastIndexOf('/') + 1)));
        }
        return out;
    }

    private static String label(String type) {
        switch (type) {
            case "1": return "Event";
            case "2": return "Note";
            case "4": return "Homework";
            case "5": return "Advertisement";
            default: return "Item";
        }
    }

    /**
     * Form: user_id, schedule_id and the changed fields (title, description, schedule_date, start_time, web_url),
     * del_attachments (attachment ids, comma-joined), [files attachment[]].
     */
    static Object updateEvent(Request req, Store store) {
        JsonObject item = store.find("calendar_items", "id", req.param("schedule_id"));
        if (item == null) return Json.status(1, "Item not found.");
        if (author(store, req.param("user_id"), Json.str(item, "institute_id")) == null) return Json.status(1, "You are not allowed to edit this item.");
        JsonObject changes = new JsonObject();
        String[][] fields = {{"title", "title"}, {"description", "description"}, {"schedule_date", "event_date"},
                {"start_time", "start_time"}, {"web_url", "web_url"}};
        for (String[] f : fields) {
            if (!req.param(f[0]).isEmpty()) changes.addProperty(f[1], req.param(f[0]));
        }
        store.update("calendar_items", "id", req.param("schedule_id"), changes);
        List<String> dropped = Json.ids(req.param("del_attachments"));
        for (Iterator<JsonElement> it = store.table("calendar_attachments").iterator(); it.hasNext(); ) {
            JsonObject a = it.next().getAsJsonObject();
            if (Json.str(a, "event_id").equals(Json.str(item, "id")) && dropped.contains(Json.str(a, "id"))) it.remove();
        }
        keepAttachments(req, store, Json.str(item, "id"));
        return created(store, store.find("calendar_items", "id", req.param("schedule_id")), label(Json.str(item, "schedule_type")) + " updated successfully.");
    }

    /**
     * Form: institute_id, institute_user_id, user_id, year_id, department_id, classroom_id,
     * audience_id, faculty_id, notify_duration, target_name, target_desc, due_date (dd-MM-yyyy), due_time,
     * send_sms_student.
     */
    static Object addTarget(Request req, Store store) {
        JsonObject author = author(store, req.param("user_id"), req.param("institute_id"));
        if (author == null) return Json.status(1, "You are not allowed to add a target in this institute.");
        if (req.param("target_name").trim().isEmpty()) return Json.status(1, "Target name is required.");
        if (store.instituteUser(req.param("faculty_id")) == null) return Json.status(1, "Please select faculty.");
        if (!chargeSms(store, req.param("institute_id"), req.param("send_sms_student").equals("1"), req.param("audience_id"))) {
            return Json.status(1, "Insufficient SMS balance.");
        }
        // The app sends due_date as dd-MM-yyyy; it is kept as yyyy-MM-dd, the event_date its readers read.
        String[] d = req.param("due_date").split("-");
        JsonObject item = store.add("calendar_items", Json.obj("institute_id", req.param("institute_id"), "year_id", req.param("year_id"),
                "schedule_type", "21", "title", req.param("target_name"), "description", req.param("target_desc"),
                "event_date", d.length == 3 ? d[2] + "-" + d[1] + "-" + d[0] : req.param("due_date"), "start_time", req.param("due_time"),
                "class_ids", req.param("classroom_id"), "department_ids", req.param("department_id"),
                "audience", req.param("audience_id"), "web_url", "", "faculty_id", req.param("faculty_id"),
                "send_sms", req.param("send_sms_student"), "timestamp_key", "",
                "created_by", Json.str(author, "institute_user_id"), "create_by", Json.str(author, "name")));
        return created(store, item, "Target created successfully.");
    }

    /** Form: institute_id, institute_user_id, user_id, target_id, target_name, target_desc, due_date (dd-MM-yyyy), due_time, send_sms_student. */
    static Object updateTarget(Request req, Store store) {
        JsonObject item = store.find("calendar_items", "id", req.param("target_id"));
        if (item == null || !Json.str(item, "schedule_type").equals("21")) return Json.status(1, "Target not found.");
        if (author(store, req.param("user_id"), Json.str(item, "institute_id")) == null) return Json.status(1, "You are not allowed to edit this target.");
        if (req.param("target_name").trim().isEmpty()) return Json.status(1, "Target name is required.");
        String[] d = req.param("due_date").split("-");
        JsonObject changes = Json.obj("title", req.param("target_name"), "description", req.param("target_desc"));
        if (d.length == 3) changes.addProperty("event_date", d[2] + "-" + d[1] + "-" + d[0]);
        if (!req.param("due_time").isEmpty()) changes.addProperty("start_time", req.param("due_time"));
        store.update("calendar_items", "id", req.param("target_id"), changes);
        return created(store, store.find("calendar_items", "id", req.param("target_id")), "Target updated successfully.");
    }

    /**
     * Form: user_id, i_id, year_id, role_id, offset, limit. info: the year's items of the
     * institute by date and time, each with its classes as class_list [{class_id, class_name}].
     */
    static Object list(Request req, Store store) {
        if (store.member(req.param("user_id"), req.param("i_id")) == null) return Json.status(1, "User not found.");
        List<JsonObject> items = new ArrayList<>(store.where("calendar_items", i ->
                Json.str(i, "institute_id").equals(req.param("i_id")) && Json.str(i, "year_id").equals(req.param("year_id"))));
        items.sort(Comparator.comparing((JsonObject i) -> Json.str(i, "event_date")).thenComparing(i -> Json.str(i, "start_time")));
        int offset = parse(req.param("offset"));
        int limit = req.param("limit").isEmpty() ? items.size() : parse(req.param("limit"));
        JsonArray info = new JsonArray();
        for (int k = offset; k < Math.min(items.size(), offset + limit); k++) {
            JsonObject i = items.get(k);
            JsonArray classes = classList(store, i);
            info.add(Json.obj("schedule_id", Json.str(i, "id"), "schedule_type", Json.str(i, "schedule_type"),
                    "title", Json.str(i, "title"), "description", Json.str(i, "description"),
                    "event_date", Json.str(i, "event_date"), "start_time", Json.str(i, "start_time"),
                    "web_url", Json.str(i, "web_url"), "create_by", Json.str(i, "create_by"),
                    "class_list", classes, "app_views", 0, "sms_delivered", 0));
        }
        JsonObject out = Json.status(0, "Success");
        out.add("info", info);
        return out;
    }

    private static JsonArray classList(Store store, JsonObject item) {
        JsonArray classes = new JsonArray();
        for (String id : Json.str(item, "class_ids").split(",")) {
            JsonObject c = store.find("classrooms", "id", id.trim());
            if (c != null) classes.add(Json.obj("class_id", Json.num(c, "id"), "class_name", Json.str(c, "name")));
        }
        return classes;
    }

    /**
     * Form: user_id, event_id. The item with its classes, the number going, the viewer's own answer
     * (event_going_status, 0 none) and whether the viewer, its author or an admin, may edit and
     * delete it.
     */
    static Object detail(Request req, Store store) {
        JsonObject item = store.find("calendar_items", "id", req.param("event_id"));
        if (item == null) return Json.status(1, "Item not found.");
        JsonObject viewer = store.member(req.param("user_id"), Json.str(item, "institute_id"));
        if (viewer == null) return Json.status(1, "Item not found.");
        int goingCount = 0, own = 0;
        for (JsonObject g : store.findAll("calendar_going", "event_id", Json.str(item, "id"))) {
            if (Json.str(g, "status").equals("1")) goingCount++;
            if (Json.str(g, "user_id").equals(req.param("user_id"))) own = Json.num(g, "status");
        }
        boolean author = Json.str(item, "created_by").equals(Json.str(viewer, "institute_user_id"));
        boolean mine = mayChange(item, viewer);
        if (!author && store.where("calendar_views", v -> Json.str(v, "event_id").equals(Json.str(item, "id"))
                && Json.str(v, "user_id").equals(req.param("user_id"))).isEmpty()) {
            store.add("calendar_views", Json.obj("event_id", Json.str(item, "id"), "user_id", req.param("user_id"),
                    "viewed_at", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ')));
        }
        JsonObject out = Json.status(0, "Success");
        for (String[] f : new String[][]{{"schedule_type", "schedule_type"}, {"title", "title"}, {"description", "description"},
                {"schedule_date", "event_date"}, {"start_time", "start_time"}, {"web_url", "web_url"}, {"create_by", "create_by"},
                {"send_sms", "send_sms"}}) {
            out.addProperty(f[0], Json.str(item, f[1]));
        }
        out.addProperty("schedule_id", Json.num(item, "id"));
        out.addProperty("end_time", Json.str(item, "end_time").isEmpty() ? "00:00:00" : Json.str(item, "end_time"));
        out.addProperty("notify_at", Json.str(item, "notify_at"));
        out.addProperty("address", "");
        out.addProperty("isPublished", "1");
        out.add("class_list", classList(store, item));
        out.add("attachment", attachments(store, Json.str(item, "id")));
        out.addProperty("going_count", String.valueOf(goingCount));
        out.addProperty("event_going_status", own);
        out.addProperty("can_edit", mine ? 1 : 0);
        out.addProperty("can_delete", mine ? 1 : 0);
        out.addProperty("can_sms", mine ? 1 : 0);
        if (Json.str(item, "schedule_type").equals("21")) out.add("target_details", targetDetails(store, item, viewer));
        return out;
    }

    /** Form: user_id, event_id, status (1 yes, 2 maybe, 3 no); a later answer replaces the earlier one. */
    static Object going(Request req, Store store) {
        JsonObject item = store.find("calendar_items", "id", req.param("event_id"));
        if (item == null || store.member(req.param("user_id"), Json.str(item, "institute_id")) == null) return Json.status(1, "Item not found.");
        if (!List.of("1", "2", "3").contains(req.param("status"))) return Json.status(1, "Invalid status.");
        for (Iterator<JsonElement> it = store.table("calendar_going").iterator(); it.hasNext(); ) {
            JsonObject g = it.next().getAsJsonObject();
            if (Json.str(g, "event_id").equals(req.param("event_id")) && Json.str(g, "user_id").equals(req.param("user_id"))) it.remove();
        }
        store.add("calendar_going", Json.obj("event_id", req.param("event_id"), "user_id", req.param("user_id"), "status", req.param("status")));
        return Json.status(0, "Status updated.");
    }

    /** Form: event_id. user_list: who answered the invitation, with going_status. */
    static Object goingList(Request req, Store store) {
        JsonObject item = store.find("calendar_items", "id", req.param("event_id"));
        if (item == null) return Json.status(1, "Item not found.");
        JsonArray users = new JsonArray();
        for (JsonObject g : store.findAll("calendar_going", "event_id", req.param("event_id"))) {
            JsonObject m = store.member(Json.str(g, "user_id"), Json.str(item, "institute_id"));
            if (m == null) continue;
            users.add(Json.obj("name", Json.str(m, "name"), "profile_pic", Json.str(m, "profile_pic"), "going_status", Json.num(g, "status")));
        }
        JsonObject out = Json.status(0, "Success");
        out.add("user_list", users);
        return out;
    }

    /**
     * Form: event_id. The item's audience count, how many opened it in the app and, when it went
     * out by SMS, one message per member of the audience.
     */
    static Object deliveryReport(Request req, Store store) {
        JsonObject item = store.find("calendar_items", "id", req.param("event_id"));
        if (item == null) return Json.status(1, "Item not found.");
        int audience = count(Json.str(item, "audience"));
        int sms = Json.str(item, "send_sms").equals("1") ? audience : 0;
        StringBuilder classes = new StringBuilder();
        for (JsonElement c : classList(store, item)) {
            classes.append(classes.length() == 0 ? "" : ", ").append(Json.str(c.getAsJsonObject(), "class_name"));
        }
        JsonObject out = Json.status(0, "Success");
        out.addProperty("event_name", Json.str(item, "title"));
        out.addProperty("class_name", classes.toString());
        out.addProperty("creater_name", Json.str(item, "create_by"));
        out.addProperty("audience_selected", String.valueOf(audience));
        out.addProperty("app_views", String.valueOf(store.findAll("calendar_views", "event_id", Json.str(item, "id")).size()));
        out.addProperty("sms_delivered", String.valueOf(sms));
        out.addProperty("sms_deducted", String.valueOf(sms));
        out.addProperty("send_sms", Json.str(item, "send_sms"));
        out.addProperty("send_sms_parent", "");
        out.addProperty("send_sms_none", "");
        out.add("report", new JsonArray());
        out.add("app_data", new JsonArray());
        return out;
    }

    /** A target's audience rows with their stored status (0 pending, 1 complete, 2 partial, 3 not complete). */
    private static List<JsonObject> targetRows(Store store, JsonObject item) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : audience(store, item)) {
            JsonObject st = null;
            for (JsonObject t : store.findAll("target_status", "target_id", Json.str(item, "id"))) {
                if (Json.str(t, "audience_id").equals(Json.str(m, "institute_user_id"))) st = t;
            }
            rows.add(Json.obj("audience_id", Json.num(m, "institute_user_id"), "audience_name", Json.str(m, "name"),
                    "due_date", st == null ? Json.str(item, "event_date") : Json.str(st, "due_date"),
                    "due_time", st == null ? Json.str(item, "start_time") : Json.str(st, "due_time"),
                    "ratings", st == null ? "0" : Json.str(st, "rating"), "status", st == null ? 0 : Json.num(st, "status"),
                    "image_url", Json.str(m, "profile_pic"), "roll_no", Json.str(m, "roll_no")));
        }
        return rows;
    }

    /** The target's counts; its assigned faculty member and its author may mark the status. */
    private static JsonObject targetDetails(Store store, JsonObject item, JsonObject viewer) {
        int[] counts = new int[4];
        String me = Json.str(viewer, "institute_user_id");
        JsonObject own = null;
        for (JsonObject r : targetRows(store, item)) {
            counts[Json.num(r, "status")]++;
            if (Json.str(r, "audience_id").equals(me)) own = r;
        }
        JsonObject faculty = store.instituteUser(Json.str(item, "faculty_id"));
        return Json.obj("target_id", Json.str(item, "id"), "assigned_faculty", faculty == null ? "" : Json.str(faculty, "name"),
                "completed", counts[1], "partial_completed", counts[2], "not_completed", counts[3], "pending_count", counts[0],
                "show_mark_status", me.equals(Json.str(item, "faculty_id")) || me.equals(Json.str(item, "created_by")) ? 1 : 0,
                "is_audience", own == null ? 0 : 1, "status", own == null ? "" : Json.str(own, "status"),
                "ratings", own == null ? "" : Json.str(own, "ratings"));
    }

    /** Form: target_id, institute_user_id, institute_id. data.audience: the target's audience rows. */
    static Object targetAudience(Request req, Store store) {
        JsonObject item = store.find("calendar_items", "id", req.param("target_id"));
        if (item == null || !Json.str(item, "institute_id").equals(req.param("institute_id"))) return Json.status(1, "Target not found.");
        JsonArray rows = new JsonArray();
        for (JsonObject r : targetRows(store, item)) rows.add(r);
        JsonObject out = Json.status(0, "Success");
        out.add("data", Json.obj("audience", rows));
        return out;
    }

    /**
     * Form: institute_id, institute_user_id, target_id, audience_data[i][audience_id, due_date
     * (dd-MM-yyyy), due_time, rating, status], send_sms_student, send_sms_parent, send_noapp. Only
     * the assigned faculty member and the author mark; an SMS to students takes one message per row.
     */
    static Object saveTargetStatus(Request req, Store store) {
        JsonObject item = store.find("calendar_items", "id", req.param("target_id"));
        if (item == null || !Json.str(item, "institute_id").equals(req.param("institute_id"))) return Json.status(1, "Target not found.");
        String me = req.param("institute_user_id");
        if (!me.equals(Json.str(item, "faculty_id")) && !me.equals(Json.str(item, "created_by"))) return Json.status(1, "You can not mark this target.");
        StringBuilder marked = new StringBuilder();
        for (int i = 0; !req.param("audience_data[" + i + "][audience_id]").isEmpty(); i++) marked.append(req.param("audience_data[" + i + "][audience_id]")).append(',');
        if (!chargeSms(store, req.param("institute_id"), req.param("send_sms_student").equals("1"), marked.toString())) return Json.status(1, "Insufficient SMS balance.");
        for (int i = 0; !req.param("audience_data[" + i + "][audience_id]").isEmpty(); i++) {
            String k = "audience_data[" + i + "]";
            String[] d = req.param(k + "[due_date]").split("-");
            String due = d.length == 3 ? d[2] + "-" + d[1] + "-" + d[0] : Json.str(item, "event_date");
            for (Iterator<JsonElement> it = store.table("target_status").iterator(); it.hasNext(); ) {
                JsonObject t = it.next().getAsJsonObject();
                if (Json.str(t, "target_id").equals(Json.str(item, "id")) && Json.str(t, "audience_id").equals(req.param(k + "[audience_id]"))) it.remove();
            }
            store.add("target_status", Json.obj("target_id", Json.str(item, "id"), "audience_id", req.param(k + "[audience_id]"),
                    "status", req.param(k + "[status]"), "due_date", due, "due_time", req.param(k + "[due_time]"), "rating", req.param(k + "[rating]")));
        }
        return Json.status(0, "Target status updated.");
    }

    /** One page (offset, limit) of rows, with the total under total_data and the rows under key. */
    private static JsonObject page(Request req, List<JsonObject> rows, String key) {
        int offset = parse(req.param("offset"));
        int limit = req.param("limit").isEmpty() ? rows.size() : parse(req.param("limit"));
        JsonArray out = new JsonArray();
        for (int k = offset; k < Math.min(rows.size(), offset + limit); k++) out.add(rows.get(k));
        JsonObject res = Json.status(0, "Success");
        res.addProperty("total_data", rows.size());
        res.add(key, out);
        return res;
    }

    /** Form: event_id, offset, limit. app_data: who opened the item in the app. */
    static Object appViews(Request req, Store store) {
        JsonObject item = store.find("calendar_items", "id", req.param("event_id"));
        if (item == null) return Json.status(1, "Item not found.");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : store.findAll("calendar_views", "event_id", Json.str(item, "id"))) {
            JsonObject m = store.member(Json.str(v, "user_id"), Json.str(item, "institute_id"));
            if (m != null) rows.add(Json.obj("name", Json.str(m, "name"), "role_name", Json.str(m, "role_name"),
                    "pic", Json.str(m, "profile_pic"), "app_view_date", Json.str(v, "viewed_at")));
        }
        return page(req, rows, "app_data");
    }

    /** The item's audience (institute user ids) as members of its institute. */
    private static List<JsonObject> audience(Store store, JsonObject item) {
        List<JsonObject> members = new ArrayList<>();
        for (String id : Json.str(item, "audience").split(",")) {
            JsonObject m = store.instituteUser(id.trim());
            if (m != null) members.add(m);
        }
        return members;
    }

    /** Form: event_id, class_ids, user_id, offset, limit. info: the chosen audience. */
    static Object audienceList(Request req, Store store) {
        JsonObject item = store.find("calendar_items", "id", req.param("event_id"));
        if (item == null) return Json.status(1, "Item not found.");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : audience(store, item)) {
            rows.add(Json.obj("name", Json.str(m, "name"), "role_name", Json.str(m, "role_name"),
                    "profile_pic", Json.str(m, "profile_pic"), "mobile", Json.str(m, "mobile")));
        }
        return page(req, rows, "info");
    }

    /** Form: event_id, offset, limit. report: one message per audience member when it went out by SMS. */
    static Object smsData(Request req, Store store) {
        JsonObject item = store.find("calendar_items", "id", req.param("event_id"));
        if (item == null) return Json.status(1, "Item not found.");
        List<JsonObject> rows = new ArrayList<>();
        if (Json.str(item, "send_sms").equals("1")) {
            for (JsonObject m : audience(store, item)) {
                rows.add(Json.obj("name", Json.str(m, "name"), "role_name", Json.str(m, "role_name"), "mobile", Json.str(m, "mobile"),
                        "pic", Json.str(m, "profile_pic"), "d_desc", "Delivered", "d_time", ""));
            }
        }
        return page(req, rows, "report");
    }

    /** The author rule: an item's author or an admin of its institute edits and deletes it. */
    private static boolean mayChange(JsonObject item, JsonObject member) {
        return member != null && (Json.str(item, "created_by").equals(Json.str(member, "institute_user_id")) || Json.str(member, "role_id").equals("1"));
    }

    /** Form: event_id; the caller is the signed-in user of the request's bearer token. */
    static Object remove(Request req, Store store) {
        JsonObject item = store.find("calendar_items", "id", req.param("event_id"));
        if (item == null) return Json.status(1, "Item not found.");
        JsonObject session = store.session(req.authorization());
        if (session == null || !mayChange(item, store.member(Json.str(session, "user_id"), Json.str(item, "institute_id")))) {
            return Json.status(1, "You are not allowed to delete this item.");
        }
        store.remove("calendar_items", "id", req.param("event_id"));
        store.remove("calendar_going", "event_id", req.param("event_id"));
        return Json.status(0, "Deleted successfully.");
    }

    private static boolean isAdmin(Store store, String userId, String instituteId) {
        return "1".equals(Json.str(store.member(userId, instituteId), "role_id"));
    }

    /** Form: user_id, institute_id, offset, limit. The institute's templates, newest first. */
    static Object templates(Request req, Store store) {
        if (store.member(req.param("user_id"), req.param("institute_id")) == null) return Json.status(1, "User not found.");
        List<JsonObject> all = new ArrayList<>(store.findAll("calendar_templates", "institute_id", req.param("institute_id")));
        all.sort(Comparator.comparing((JsonObject t) -> Json.num(t, "id")).reversed());
        int offset = parse(req.param("offset"));
        int limit = req.param("limit").isEmpty() ? all.size() : parse(req.param("limit"));
        JsonArray events = new JsonArray();
        for (int k = offset; k < Math.min(all.size(), offset + limit); k++) {
            JsonObject t = all.get(k);
            events.add(Json.obj("id", Json.num(t, "id"), "title", Json.str(t, "title"), "description", Json.str(t, "description"),
                    "user_id", Json.num(t, "user_id")));
        }
        int admin = isAdmin(store, req.param("user_id"), req.param("institute_id")) ? 1 : 0;
        JsonObject out = Json.status(0, "Success");
        out.addProperty("is_create_template", admin);
        out.addProperty("is_update_template", admin);
        out.add("events", events);
        return out;
    }

    /** Form: institute_id, user_id, year_id, title, description[, template_id to edit]. */
    static Object saveTemplate(Request req, Store store) {
        if (!isAdmin(store, req.param("user_id"), req.param("institute_id"))) return Json.status(1, "You are not allowed to manage templates.");
        if (req.param("title").trim().isEmpty()) return Json.status(1, "Title is required.");
        if (!req.param("template_id").isEmpty()) {
            JsonObject t = store.find("calendar_templates", "id", req.param("template_id"));
            if (t == null || !Json.str(t, "institute_id").equals(req.param("institute_id"))) return Json.status(1, "Template not found.");
            store.update("calendar_templates", "id", req.param("template_id"), Json.obj("title", req.param("title"), "description", req.param("description")));
            return Json.status(0, "Template updated successfully.");
        }
        store.add("calendar_templates", Json.obj("institute_id", req.param("institute_id"), "user_id", req.param("user_id"),
                "title", req.param("title"), "description", req.param("description")));
        return Json.status(0, "Template created successfully.");
    }

    /** Form: user_id, template_id. */
    static Object removeTemplate(Request req, Store store) {
        JsonObject t = store.find("calendar_templates", "id", req.param("template_id"));
        if (t == null) return Json.status(1, "Template not found.");
        if (!isAdmin(store, req.param("user_id"), Json.str(t, "institute_id"))) return Json.status(1, "You are not allowed to manage templates.");
        store.remove("calendar_templates", "id", req.param("template_id"));
        return Json.status(0, "Template deleted successfully.");
    }

    private static int parse(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
