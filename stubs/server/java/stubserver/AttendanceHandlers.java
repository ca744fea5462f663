// Part of the stand-in for the app's backend server, which can't be had.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Student attendance.
 *
 * <p>Days without attendance are seed table "attendance_holidays" {institute_id, date, name}.
 * A taken attendance is kept in "attendance" {id, institute_id, department_id, standard_id,
 * class_id, subject_id, faculty_id, user_id, attendance_date (yyyy-MM-dd HH:mm:ss),
 * timestamp_key, caption, send_sms*, marks:[{institute_user_id, status}], files:[names]}.
 * status 1 present, 2 absent, 3 leave. A record sent again with the same timestamp_key, class and
 * subject replaces the earlier one (an edit).
 */
public final class AttendanceHandlers {

    private AttendanceHandlers() {
    }

    public static void register(Router r) {
        r.register("attendance/setting", AttendanceHandlers::setting);
        r.register("calendar/takeattendance2", AttendanceHandlers::take);
        r.register("calendar/updated_attendance2_data", AttendanceHandlers::roster);
        r.register("calendar/view_attendance_admin2", AttendanceHandlers::view);
        r.register("calendar/get_class_attendance_list", AttendanceHandlers::history);
        r.register("calendar/get_class_attendance_list2", AttendanceHandlers::history);
        r.register("calendar/remove_attendance2", AttendanceHandlers::remove);
    }

    private static String day(String dateTime) {
        return dateTime.length() >= 10 ? dateTime.substring(0, 10) : dateTime;
    }

    /** attendance/setting: institute_id, classroom_id, date. {data:{is_allow, holiday_msg}}. */
    private static JsonElement setting(Request req, Store store) {
        JsonObject out = Json.status(0, "Attendance setting");
        for (JsonObject h : store.findAll("attendance_holidays", "institute_id", req.param("institute_id"))) {
            if (day(req.param("date")).equals(Json.str(h, "date"))) {
                out.add("data", Json.obj("is_allow", 0, "holiday_msg", Json.str(h, "name")));
                return out;
            }
        }
        out.add("data", Json.obj("is_allow", 1, "holiday_msg", ""));
        return out;
    }

    private static JsonObject record(Store store, String timestampKey, String classId, String subjectId) {
        for (JsonObject a : store.findAll("attendance", "timestamp_key", timestampKey)) {
            if (classId.equals(Json.str(a, "class_id")) && subjectId.equals(Json.str(a, "subject_id"))) return a;
        }
        return null;
    }

    /** calendar/takeattendance2 (multipart): the record, data = [[user_id,status,subject_id],…], attendancefile[]. */
    private static JsonElement take(Request req, Store store) {
        JsonObject user = store.member(req.param("user_id"), req.param("i_id"));
        if (user == null || "3".equals(Json.str(user, "role_id")) || "4".equals(Json.str(user, "role_id"))) {
            return Json.status(1, "Only staff take attendance");
        }
        JsonArray marks = new JsonArray();
        String subjectId = "0";
        for (JsonElement e : Json.parse(req.param("data")).getAsJsonArray()) {
            JsonArray t = e.getAsJsonArray();
            // The app keys students by their audience id, the person's user_id.
            JsonObject student = store.member(t.get(0).getAsString(), req.param("i_id"));
            if (student == null) return Json.status(1, "Unknown student " + t.get(0).getAsString());
            marks.add(Json.obj("institute_user_id", Json.str(student, "institute_user_id"), "status", t.get(1).getAsInt()));
            subjectId = t.get(2).getAsString();
        }
        if (marks.size() == 0) return Json.status(1, "No students in the attendance");
        JsonArray files = new JsonArray();
        for (Request.FilePart f : req.files()) files.add(f.filename);
        JsonObject row = Json.obj("institute_id", req.param("i_id"), "department_id", req.param("department_id"),
                "standard_id", req.param("standard_id"), "class_id", req.param("class_id"), "subject_id", subjectId,
                "faculty_id", req.param("faculty_id"), "user_id", req.param("user_id"), "attendance_date", req.param("attendance_date"),
                "timestamp_key", req.param("timestamp_key"), "caption", req.param("caption"), "send_sms", req.param("send_sms"),
                "send_sms_parent", req.param("send_sms_parent"), "send_sms_parent_2", req.param("send_sms_parent_2"),
                "send_sms_non", req.param("send_sms_non"), "marks", marks, "files", files);
        JsonObject old = record(store, req.param("timestamp_key"), req.param("class_id"), subjectId);
        if (old != null) {
            store.update("attendance", "id", Json.str(old, "id"), row);
            return Json.status(0, "Attendance updated successfully");
        }
        store.add("attendance", row);
        return Json.status(0, "Attendance taken successfully");
    }

    /** The statuses of one day's attendance of the class and subject, by student. */
    private static JsonObject statusesOn(Store store, String classId, String subjectId, String date) {
        JsonObject out = new JsonObject();
        for (JsonObject a : store.findAll("attendance", "class_id", classId)) {
            if (!subjectId.equals(Json.str(a, "subject_id")) || !day(Json.str(a, "attendance_date")).equals(day(date))) continue;
            for (JsonElement m : Json.arr(a, "marks")) {
                out.addProperty(Json.str(m.getAsJsonObject(), "institute_user_id"), Json.num(m.getAsJsonObject(), "status"));
            }
        }
        return out;
    }

    private static List<JsonObject> students(Store store, String classId) {
        return store.where("users", u -> "3".equals(Json.str(u, "role_id")) && classId.equals(Json.str(u, "classroom_id")));
    }

    /**
     * calendar/updated_attendance2_data: class_id, subject_id, attendance_date. {audience:[…]}:
     * each student with today_attendance_status (p/a/l) when already taken that day, and the
     * dates of earlier absences as leave_history.
     */
    private static JsonElement roster(Request req, Store store) {
        String classId = req.param("class_id"), subjectId = req.param("subject_id");
        JsonObject today = statusesOn(store, classId, subjectId, req.param("attendance_date"));
        JsonArray audience = new JsonArray();
        for (JsonObject s : students(store, classId)) {
            String iu = Json.str(s, "institute_user_id");
            List<String> absent = new ArrayList<>();
            for (JsonObject a : store.findAll("attendance", "class_id", classId)) {
                for (JsonElement m : Json.arr(a, "marks")) {
                    if (iu.equals(Json.str(m.getAsJsonObject(), "institute_user_id")) && Json.num(m.getAsJsonObject(), "status") == 2) {
                        absent.add(day(Json.str(a, "attendance_date")));
                    }
                }
            }
            String status = !today.has(iu) ? "" : new String[]{"", "p", "a", "l"}[today.get(iu).getAsInt()];
            audience.add(Json.obj("id", Json.num(s, "user_id"), "institute_user_id", Json.num(s, "institute_user_id"),
                    "name", Json.str(s, "name"), "role_id", 3, "today_attendance_status", status,
                    "on_leave", "l".equals(status) ? 1 : 0, "leave_history", String.join(",", absent)));
        }
        JsonObject out = Json.status(0, "Attendance data");
        out.add("audience", audience);
        return out;
    }

    /** calendar/view_attendance_admin2: date, class_ids, subject_id. {info:[{id, institute_user_id, name, status}]}. */
    private static JsonElement view(Request req, Store store) {
        JsonArray info = new JsonArray();
        for (String classId : req.param("class_ids").split(",")) {
            JsonObject on = statusesOn(store, classId.trim(), req.param("subject_id"), req.param("date"));
            for (JsonObject s : students(store, classId.trim())) {
                String iu = Json.str(s, "institute_user_id");
                if (!on.has(iu)) continue;
                info.add(Json.obj("id", Json.num(s, "user_id"), "institute_user_id", Json.num(s, "institute_user_id"),
                        "name", Json.str(s, "name"), "mobile", Json.str(s, "mobile"), "role_id", 3,
                        "role_no", Json.str(s, "roll_no"), "status", on.get(iu).getAsInt()));
            }
        }
        JsonObject out = Json.status(0, "Attendance");
        out.add("info", info);
        return out;
    }

    /**
     * calendar/get_class_attendance_list and ..._list2 (no standards, or some): user_id, i_id, year_id, department_id, date, to_date,
     * limit, page_no. The records of the department between the dates (newest first, paged) with
     * the period's totals. Faculty see the records they took; the admin sees all.
     */
    private static JsonElement history(Request req, Store store) {
        JsonObject user = store.member(req.param("user_id"), req.param("i_id"));
        if (user == null) return Json.status(1, "User not found");
        boolean admin = "1".equals(Json.str(user, "role_id"));
        String from = req.param("date"), to = req.param("to_date"), dept = req.param("department_id");
        List<JsonObject> rows = store.where("attendance", a -> req.param("i_id").equals(Json.str(a, "institute_id"))
                && (dept.isEmpty() || "0".equals(dept) || dept.equals(Json.str(a, "department_id")))
                && (admin || Json.str(user, "institute_user_id").equals(Json.str(a, "faculty_id")))
                && inRange(day(Json.str(a, "attendance_date")), from, to));
        rows.sort((a, b) -> Json.str(b, "attendance_date").compareTo(Json.str(a, "attendance_date")));
        int p = 0, ab = 0, l = 0;
        for (JsonObject a : rows) {
            for (JsonElement m : Json.arr(a, "marks")) {
                int st = Json.num(m.getAsJsonObject(), "status");
                if (st == 2) ab++; else if (st == 3) l++; else p++;
            }
        }
        int limit = req.param("limit").isEmpty() ? 10 : Integer.parseInt(req.param("limit"));
        int page = req.param("page_no").isEmpty() ? 1 : Integer.parseInt(req.param("page_no"));
        JsonArray info = new JsonArray();
        for (int i = (page - 1) * limit; i < rows.size() && i < page * limit; i++) info.add(info(store, rows.get(i)));
        int all = p + ab + l;
        JsonObject out = Json.status(0, "Attendance history");
        out.addProperty("total_class", info.size());
        out.addProperty("all_total", all);
        out.addProperty("all_total_percentage", all == 0 ? "0" : String.valueOf(Math.round(p * 100.0 / all)));
        out.addProperty("all_total_p", p);
        out.addProperty("all_total_a", ab);
        out.addProperty("all_total_l", l);
        out.add("info", info);
        return out;
    }

    /** The class-wise attendance by absent roll numbers (registered under the exam2 line). */
    public static void registerClasswise(Router r) {
        r.register("attendance/classwise_attendance", AttendanceHandlers::classwiseList);
        r.register("attendance/classwise_take_attendance", AttendanceHandlers::classwiseTake);
    }

    /**
     * attendance/classwise_attendance: department_id, institute_id, institute_user_id, year_id,
     * date. {data:[{class_id, class_name, standard_id, status, sub_data, info}]}: the department's
     * classes; status 1 with the totals and the record when its class-wise attendance (subject 0)
     * was taken that day.
     */
    private static JsonElement classwiseList(Request req, Store store) {
        String dept = req.param("department_id");
        JsonArray data = new JsonArray();
        for (JsonObject c : store.where("classrooms", c -> req.param("institute_id").equals(Json.str(c, "institute_id"))
                && !Json.str(c, "standard_id").isEmpty() && (dept.isEmpty() || dept.equals(Json.str(c, "department_id"))))) {
            JsonObject row = Json.obj("class_id", Json.num(c, "id"), "class_name", Json.str(c, "name"), "standard_id", Json.num(c, "standard_id"), "status", 0);
            for (JsonObject a : store.findAll("attendance", "class_id", Json.str(c, "id"))) {
                if (!"0".equals(Json.str(a, "subject_id")) || key(Json.str(a, "attendance_date")) != key(req.param("date"))) continue;
                JsonObject info = info(store, a);
                String when = Json.str(a, "attendance_date");
                row.addProperty("status", 1);
                row.add("sub_data", Json.obj("attendance_time", when.length() > 11 ? when.substring(when.lastIndexOf(' ') + 1) : "",
                        "taken_by", Json.str(info, "created_by"), "total_present", Json.num(info, "total_p"),
                        "total_absent", Json.num(info, "total_a"), "total_leave", Json.num(info, "total_l")));
                row.add("info", info);
            }
            data.add(row);
        }
        JsonObject out = Json.status(0, "Class wise attendance");
        out.add("data", data);
        return out;
    }

    /**
     * attendance/classwise_take_attendance: attendance_data ("3, 7"), classroom_id, institute_id,
     * standard_id, user_id, department_id, attendance_date, faculty_id, timestamp_key. Students
     * whose roll numbers are listed are absent, the rest of the class present; kept as a
     * class-wise (subject 0) record that replaces that day's earlier one.
     */
    private static JsonElement classwiseTake(Request req, Store store) {
        JsonObject user = store.member(req.param("user_id"), req.param("institute_id"));
        if (user == null || "3".equals(Json.str(user, "role_id")) || "4".equals(Json.str(user, "role_id"))) {
            return Json.status(1, "Only staff take attendance");
        }
        String classId = req.param("classroom_id");
        List<String> absent = new ArrayList<>();
        for (String n : req.param("attendance_data").split(",")) if (!n.trim().isEmpty()) absent.add(n.trim());
        List<JsonObject> students = students(store, classId);
        JsonArray marks = new JsonArray();
        for (JsonObject s : students) {
            boolean a = absent.remove(Json.str(s, "roll_no"));
            marks.add(Json.obj("institute_user_id", Json.str(s, "institute_user_id"), "status", a ? 2 : 1));
        }
        if (!absent.isEmpty()) return Json.status(1, "Unknown roll number " + String.join(", ", absent));
        if (marks.size() == 0) return Json.status(1, "No students in the class");
        store.where("attendance", a -> classId.equals(Json.str(a, "class_id")) && "0".equals(Json.str(a, "subject_id"))
                && key(Json.str(a, "attendance_date")) == key(req.param("attendance_date")))
                .forEach(a -> store.remove("attendance", "id", Json.str(a, "id")));
        store.add("attendance", Json.obj("institute_id", req.param("institute_id"), "department_id", req.param("department_id"),
                "standard_id", req.param("standard_id"), "class_id", classId, "subject_id", "0",
                "faculty_id", req.param("faculty_id"), "user_id", req.param("user_id"), "attendance_date", req.param("attendance_date"),
                "timestamp_key", req.param("timestamp_key"), "caption", "", "marks", marks, "files", new JsonArray()));
        return Json.status(0, "Attendance taken successfully");
    }

    /** Dates as yyyy-M-d or yyyy-MM-dd compare by their numbers. */
    private static boolean inRange(String day, String from, String to) {
        return key(day) >= key(from) && key(day) <= key(to);
    }

    private static int key(String date) {
        String[] p = day(date).split("-");
        if (p.length < 3) {
            p = date.split("-");
            if (p.length < 3) return 0;
        }
        try {
            return Integer.parseInt(p[0]) * 10000 + Integer.parseInt(p[1]) * 100 + Integer.parseInt(p[2].trim().split(" ")[0]);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject info(Store store, JsonObject a) {
        int p = 0, ab = 0, l = 0;
        for (JsonElement m : Json.arr(a, "marks")) {
            int st = Json.num(m.getAsJsonObject(), "status");
            if (st == 2) ab++; else if (st == 3) l++; else p++;
        }
        JsonObject faculty = store.instituteUser(Json.str(a, "faculty_id"));
        String subjectId = Json.str(a, "subject_id");
        JsonArray docs = new JsonArray();
        int n = 0;
        for (JsonElement f : Json.arr(a, "files")) {
            docs.add(Json.obj("id", ++n, "document", f.getAsString(), "document_path", "https://api.edusuite.example/download/attendance/" + f.getAsString()));
        }
        return Json.obj("attendance_id", Json.num(a, "id"), "department_id", Json.num(a, "department_id"),
                "department_name", Json.str(store.find("departments", "id", Json.str(a, "department_id")), "name"),
                "standard_id", Json.num(a, "standard_id"), "standard_name", Json.str(store.find("standards", "id", Json.str(a, "standard_id")), "name"),
                "class_id", Json.num(a, "class_id"), "class_name", Json.str(store.find("classrooms", "id", Json.str(a, "class_id")), "name"),
                "subject_id", Integer.parseInt(subjectId), "subject_name", "0".equals(subjectId) ? "" : Json.str(store.find("subjects", "id", subjectId), "name"),
                "created_by", Json.str(faculty, "name"), "created_id", Json.num(a, "faculty_id"),
                "real_time", Json.str(a, "attendance_date"), "time", Json.str(a, "attendance_date"),
                "timestamp_key", Json.str(a, "timestamp_key"), "caption", Json.str(a, "caption"),
                "total_p", p, "total_a", ab, "total_l", l, "document_array", docs,
                "attendance_taken", 1, "no", Json.num(a, "id"), "percentage_p", p + ab + l == 0 ? "0" : String.valueOf(Math.round(p * 100.0 / (p + ab + l))));
    }

    /** calendar/remove_attendance2: i_id, user_id, class_id, subject_id, timestamp_key, attendance_date, attendance_id. */
    private static JsonElement remove(Request req, Store store) {
        JsonObject user = store.member(req.param("user_id"), req.param("i_id"));
        JsonObject a = store.find("attendance", "id", req.param("attendance_id"));
        if (user == null || a == null || !req.param("timestamp_key").equals(Json.str(a, "timestamp_key"))) return Json.status(1, "Attendance not found");
        if (!"1".equals(Json.str(user, "role_id")) && !Json.str(user, "institute_user_id").equals(Json.str(a, "faculty_id"))) {
            return Json.status(1, "Only the admin or the faculty who took it removes an attendance");
        }
        store.remove("attendance", "id", Json.str(a, "id"));
        return Json.status(0, "Attendance removed successfully");
    }
}
