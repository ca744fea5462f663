// Part of the stand-in for the app's backend server, which can't be had.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The calendar's attendance and exam analysis, answered from the attendance that
 * AttendanceHandlers stores ("attendance" {class_id, subject_id, attendance_date,
 * marks:[{institute_user_id, status}]}) and the exams and marks of ExamHandlers ("exams",
 * "exam_marks").
 */
public final class Calendar2Handlers {

    private Calendar2Handlers() {
    }

    public static void register(Router r) {
        r.register("calendar/view_user_attendance_analysis2", Calendar2Handlers::attendanceAnalysis);
        r.register("examscheduler/exam_analysis", Calendar2Handlers::examAnalysis);
    }

    private static String day(String dateTime) {
        return dateTime.length() >= 10 ? dateTime.substring(0, 10) : dateTime;
    }

    /** A yyyy-MM-dd or yyyy-M-d date (with or without a time) as the number yyyyMMdd. */
    private static int key(String date) {
        String[] p = date.trim().split("[- ]");
        try {
            return p.length < 3 ? 0 : Integer.parseInt(p[0]) * 10000 + Integer.parseInt(p[1]) * 100 + Integer.parseInt(p[2]);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String percent(int present, int total) {
        return total == 0 ? "0%" : Math.round(present * 100.0 / total) + "%";
    }

    /**
     * calendar/view_user_attendance_analysis2: institute_user_id, institute_id, department_id,
     * from_date, to_date (yyyy-MM-dd). {total_attendance:{name, profile_pic, percentage, ratio},
     * data:[{className, subjectName, total, present, absent, leave, percentage, presentDate,
     * absentDate, leaveDate}]}: one row per class and subject (none for class-wise attendance)
     * that took the user's attendance in the range; a leave counts as not present.
     */
    private static JsonElement attendanceAnalysis(Request req, Store store) {
        JsonObject user = store.instituteUser(req.param("institute_user_id"));
        if (user == null || !req.param("institute_id").equals(Json.str(user, "institute_id"))) {
            return Json.status(1, "User not found");
        }
        String iu = Json.str(user, "institute_user_id"), from = req.param("from_date"), to = req.param("to_date");
        List<JsonObject> records = store.where("attendance", a -> req.param("institute_id").equals(Json.str(a, "institute_id"))
                && key(Json.str(a, "attendance_date")) >= key(from) && key(Json.str(a, "attendance_date")) <= key(to));
        records.sort((a, b) -> Json.str(a, "attendance_date").compareTo(Json.str(b, "attendance_date")));
        Map<String, int[]> counts = new LinkedHashMap<>();
        Map<String, String[]> dates = new LinkedHashMap<>();
        for (JsonObject a : records) {
            for (JsonElement m : Json.arr(a, "marks")) {
                if (!iu.equals(Json.str(m.getAsJsonObject(), "institute_user_id"))) continue;
                String key = Json.str(a, "class_id") + "/" + Json.str(a, "subject_id");
                int status = Json.num(m.getAsJsonObject(), "status");
                int[] c = counts.computeIfAbsent(key, k -> new int[4]);
                String[] d = dates.computeIfAbsent(key, k -> new String[]{"", "", "", ""});
                c[status]++;
                String when = day(Json.str(a, "attendance_date"));
                d[status] = d[status].isEmpty() ? when : d[status] + "," + when;
            }
        }
        JsonArray data = new JsonArray();
        int present = 0, total = 0;
        for (Map.Entry<String, int[]> e : counts.entrySet()) {
            String[] ids = e.getKey().split("/");
            int[] c = e.getValue();
            String[] d = dates.get(e.getKey());
            int all = c[1] + c[2] + c[3];
            present += c[1];
            total += all;
            data.add(Json.obj("className", Json.str(store.find("classrooms", "id", ids[0]), "name"),
                    "subjectName", "0".equals(ids[1]) ? "" : Json.str(store.find("subjects", "id", ids[1]), "name"),
                    "total", all, "present", c[1], "absent", c[2], "leave", c[3], "percentage", percent(c[1], all),
                    "presentDate", d[1], "absentDate", d[2], "leaveDate", d[3]));
        }
        JsonObject out = Json.status(0, "Attendance analysis");
        out.add("total_attendance", Json.obj("name", Json.str(user, "name"), "profile_pic", Json.str(user, "profile_pic"),
                "percentage", percent(present, total), "ratio", present + "/" + total));
        out.add("data", data);
        return out;
    }

    private static double marks(JsonObject m) {
        String v = m == null ? "" : Json.str(m, "marks");
        return v.matches("\\d+(\\.\\d+)?") ? Double.parseDouble(v) : -1;
    }

    private static String fmt(double d) {
        return d == Math.floor(d) ? String.valueOf((long) d) : String.format(java.util.Locale.US, "%.2f", d);
    }

    /**
     * examscheduler/exam_analysis: user_id (the student, a person), institute_id, year_id,
     * department_ids, classroom_ids ("0": all), start_date, end_date (yyyy-MM-dd). The student's
     * papers of declared exams of the class in the range: {appeared_in, total_exam, percentage,
     * data:[{exam_id, title, exam_date, subject_name, obtain_marks (or "Absent"), total_marks,
     * percentage, highest_marks}]}; the percentage is of the papers sat.
     */
    private static JsonElement examAnalysis(Request req, Store store) {
        JsonObject student = store.member(req.param("user_id"), req.param("institute_id"));
        if (student == null || !"3".equals(Json.str(student, "role_id"))) return Json.status(1, "Student not found");
        String iu = Json.str(student, "institute_user_id"), classId = Json.str(student, "classroom_id");
        List<String> departments = List.of(req.param("department_ids").split(","));
        String classes = req.param("classroom_ids");
        JsonArray data = new JsonArray();
        int appeared = 0;
        double got = 0, outOf = 0;
        for (JsonObject e : store.where("exams", e -> req.param("institute_id").equals(Json.str(e, "institute_id"))
                && req.param("year_id").equals(Json.str(e, "year_id")) && departments.contains(Json.str(e, "department_id"))
                && Json.num(e, "status") == 1)) {
            boolean ofClass = false;
            for (JsonElement c : Json.arr(e, "classroom_ids")) ofClass |= c.getAsString().equals(classId);
            if (!ofClass || !(classes.isEmpty() || "0".equals(classes) || List.of(classes.split(",")).contains(classId))) continue;
            for (JsonElement se : Json.arr(e, "subjects")) {
                JsonObject sub = se.getAsJsonObject();
                String date = Json.str(sub, "exam_date");
                if (key(date) < key(req.param("start_date")) || key(date) > key(req.param("end_date"))) continue;
                double total = Json.num(sub, "total_marks"), mine = -1, highest = 0;
                for (JsonObject m : store.findAll("exam_marks", "exam_id", Json.str(e, "id"))) {
                    if (!Json.str(sub, "subject_id").equals(Json.str(m, "subject_id"))) continue;
                    highest = Math.max(highest, marks(m));
                    if (iu.equals(Json.str(m, "institute_user_id"))) mine = marks(m);
                }
                if (mine >= 0) {
                    appeared++;
                    got += mine;
                    outOf += total;
                }
                data.add(Json.obj("exam_id", Json.str(e, "id"), "title", Json.str(e, "name"), "exam_date", date,
                        "subject_name", Json.str(store.find("subjects", "id", Json.str(sub, "subject_id")), "name"),
                        "obtain_marks", mine < 0 ? "Absent" : fmt(mine), "total_marks", fmt(total),
                        "percentage", mine < 0 ? "0%" : fmt(Math.round(mine * 10000.0 / total) / 100.0) + "%", "highest_marks", fmt(highest)));
            }
        }
        JsonObject out = Json.status(0, "Exam analysis");
        out.addProperty("appeared_in", appeared);
        out.addProperty("total_exam", data.size());
        out.addProperty("percentage", outOf == 0 ? 0 : got * 100.0 / outOf);
        out.add("data", data);
        return out;
    }
}
