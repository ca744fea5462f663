// Part of the stand-in for the app's backend server, which can't be had.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The calendar's attendance and exam analysis, answered from the attendance that
 * AttendanceHandlers stores ("attendance" {class_id, subject_id, attendance_date,
 * marks:[{institute_user_id, status}]}) and the exams and marks of ExamHandlers ("exams",
 * "exam_marks"). The calendar's own exam marks (examscheduler/*) are kept in "calendar_exams"
 * {id, institute_id, year_id, department_id, class_id, subject_id, exam_name, exam_date, exam_time,
 * total_marks, faculty_id, user_id, timestamp_key, marks:[{institute_user_id, marks ("" absent)}]}.
 */
public final class CalendarAnalysisHandlers {

    private CalendarAnalysisHandlers() {
    }

    public static void register(Router r) {
        r.register("calendar/view_user_attendance_analysis2", CalendarAnalysisHandlers::attendanceAnalysis);
        r.register("examscheduler/exam_analysis", CalendarAnalysisHandlers::examAnalysis);
        r.register("get_class_list.php", CalendarAnalysisHandlers::classList);
        r.register("get_class_subject_list.php", CalendarAnalysisHandlers::classSubjects);
        r.register("all_class_percentate.php", CalendarAnalysisHandlers::classPercentages);
        r.register("all_schedules.php", CalendarAnalysisHandlers::monthAttendance);
        r.register("examscheduler/exam_list", CalendarAnalysisHandlers::examList);
        r.register("examscheduler/add_exam", (req, store) -> saveExam(req, store, false));
        r.register("examscheduler/edit_marks", (req, store) -> saveExam(req, store, true));
        r.register("examscheduler/get_exam_result", CalendarAnalysisHandlers::examResult);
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

    // ---------------------------------------------------------------- the older attendance view

    /** The students that a person stands for: herself as a student, a parent's children. */
    private static List<JsonObject> studentsOf(Store store, String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : store.findAll("users", "user_id", userId)) {
            if ("3".equals(Json.str(u, "role_id"))) out.add(u);
            if ("4".equals(Json.str(u, "role_id"))) {
                for (JsonElement c : Json.arr(u, "children")) {
                    JsonObject child = store.instituteUser(c.getAsString());
                    if (child != null) out.add(child);
                }
            }
        }
        return out;
    }

    /** get_class_list.php: user_id. {info:[{class_id, class_name}]}: the classes of the person's students, or a teacher's. */
    private static JsonElement classList(Request req, Store store) {
        List<String> ids = new ArrayList<>();
        for (JsonObject s : studentsOf(store, req.param("user_id"))) {
            if (!ids.contains(Json.str(s, "classroom_id"))) ids.add(Json.str(s, "classroom_id"));
        }
        for (JsonObject u : store.findAll("users", "user_id", req.param("user_id"))) {
            for (JsonElement c : Json.arr(u, "classroom_ids")) if (!ids.contains(c.getAsString())) ids.add(c.getAsString());
        }
        if (ids.isEmpty()) return Json.status(1, "No class found");
        JsonArray info = new JsonArray();
        for (String id : ids) info.add(Json.obj("class_id", id, "class_name", Json.str(store.find("classrooms", "id", id), "name")));
        JsonObject out = Json.status(0, "Class list");
        out.add("info", info);
        return out;
    }

    /** Calander/get_class_subject_list.php: class_ids, i_id. {subjects:[{subject_id, subject_name}]}: the subjects of the classes' standards. */
    private static JsonElement classSubjects(Request req, Store store) {
        JsonArray subjects = new JsonArray();
        for (String id : req.param("class_ids").split(",")) {
            JsonObject c = store.find("classrooms", "id", id.trim());
            if (c == null || !req.param("i_id").equals(Json.str(c, "institute_id"))) continue;
            for (JsonObject sub : store.findAll("subjects", "standard_id", Json.str(c, "standard_id"))) {
                subjects.add(Json.obj("subject_id", Json.str(sub, "id"), "subject_name", Json.str(sub, "name")));
            }
        }
        JsonObject out = Json.status(0, "Subject list");
        out.add("subjects", subjects);
        return out;
    }

    /** The attendance marks {record, status} of the person's students whose day passes the test. */
    private static List<Object[]> marksOf(Store store, String userId, java.util.function.IntPredicate day) {
        List<String> ius = new ArrayList<>();
        for (JsonObject s : studentsOf(store, userId)) ius.add(Json.str(s, "institute_user_id"));
        List<Object[]> out = new ArrayList<>();
        for (JsonObject a : store.where("attendance", a -> day.test(key(Json.str(a, "attendance_date"))))) {
            for (JsonElement m : Json.arr(a, "marks")) {
                if (ius.contains(Json.str(m.getAsJsonObject(), "institute_user_id"))) out.add(new Object[]{a, Json.num(m.getAsJsonObject(), "status")});
            }
        }
        return out;
    }

    /**
     * all_class_percentate.php: stude_id (the student, a person), from, to. {info:[{class_id,
     * subject_id, class_name, subject_name, presentCount, absentCount, leaveCount, present_per,
     * absent_per, late_per}]}: one row per class and subject.
     */
    private static JsonElement classPercentages(Request req, Store store) {
        Map<String, int[]> counts = new LinkedHashMap<>();
        for (Object[] m : marksOf(store, req.param("stude_id"), d -> d >= key(req.param("from")) && d <= key(req.param("to")))) {
            JsonObject a = (JsonObject) m[0];
            counts.computeIfAbsent(Json.str(a, "class_id") + "/" + Json.str(a, "subject_id"), k -> new int[4])[(int) m[1]]++;
        }
        JsonArray info = new JsonArray();
        for (Map.Entry<String, int[]> e : counts.entrySet()) {
            String[] ids = e.getKey().split("/");
            int[] c = e.getValue();
            double all = c[1] + c[2] + c[3];
            info.add(Json.obj("class_id", ids[0], "subject_id", ids[1], "class_name", Json.str(store.find("classrooms", "id", ids[0]), "name"),
                    "subject_name", "0".equals(ids[1]) ? "" : Json.str(store.find("subjects", "id", ids[1]), "name"),
                    "presentCount", c[1], "absentCount", c[2], "leaveCount", c[3],
                    "present_per", c[1] * 100 / all, "absent_per", c[2] * 100 / all, "late_per", c[3] * 100 / all));
        }
        JsonObject out = Json.status(0, "Attendance percentage");
        out.add("info", info);
        return out;
    }

    /** all_schedules.php: user_id, month, year. {attandance:[{date, status, class_id, subject_id}]}: the month's marks of the person's students. */
    private static JsonElement monthAttendance(Request req, Store store) {
        int month = Integer.parseInt(req.param("year")) * 10000 + Integer.parseInt(req.param("month")) * 100;
        JsonArray days = new JsonArray();
        for (Object[] m : marksOf(store, req.param("user_id"), d -> d > month && d < month + 100)) {
            JsonObject a = (JsonObject) m[0];
            days.add(Json.obj("date", day(Json.str(a, "attendance_date")), "status", String.valueOf(m[1]),
                    "class_id", Json.str(a, "class_id"), "subject_id", Json.str(a, "subject_id")));
        }
        JsonObject out = Json.status(0, "Attendance");
        out.add("attandance", days);
        return out;
    }

    // ---------------------------------------------------------------- the calendar's exam marks

    /**
     * examscheduler/add_exam: user_id, i_id, year_id, department_id, class_id, subject_id (may be
     * left out), faculty_id, exam_name, exam_date, exam_time, total_marks, timestamp_key, send_sms*,
     * data = [[institute_user_id, marks], …] (blank marks: absent). examscheduler/edit_marks:
     * user_id, i_id, exam_id, exam_name, total_marks, data. Marks must be numbers within the total.
     * {exam_id, remaining_sms}; a timestamp_key already stored is answered again, not added twice.
     */
    private static JsonElement saveExam(Request req, Store store, boolean edit) {
        JsonObject author = store.member(req.param("user_id"), req.param("i_id"));
        if (!Store.isStaff(author)) return Json.status(1, "Only staff enter exam marks");
        JsonObject old = edit ? store.find("calendar_exams", "id", req.param("exam_id")) : null;
        if (edit && (old == null || !req.param("i_id").equals(Json.str(old, "institute_id")))) return Json.status(1, "Exam not found");
        if (!edit && store.find("calendar_exams", "timestamp_key", req.param("timestamp_key")) != null) {
            old = store.find("calendar_exams", "timestamp_key", req.param("timestamp_key"));
            JsonObject out = Json.status(0, "Exam marks saved successfully");
            out.addProperty("exam_id", Json.str(old, "id"));
            return out;
        }
        if (req.param("exam_name").trim().isEmpty()) return Json.status(1, "Exam name is required");
        if (!req.param("total_marks").matches("\\d+(\\.\\d+)?")) return Json.status(1, "Total marks must be a number");
        double total = Double.parseDouble(req.param("total_marks"));
        JsonArray marks = new JsonArray();
        for (JsonElement e : Json.parse(req.param("data")).getAsJsonArray()) {
            JsonArray t = e.getAsJsonArray();
            String m = t.get(1).getAsString().trim();
            if (!m.isEmpty() && (!m.matches("\\d+(\\.\\d+)?") || Double.parseDouble(m) > total)) {
                return Json.status(1, "Marks " + m + " are not within the total of " + req.param("total_marks"));
            }
            marks.add(Json.obj("institute_user_id", t.get(0).getAsString(), "marks", m));
        }
        JsonObject row = Json.obj("exam_name", req.param("exam_name").trim(), "total_marks", req.param("total_marks"), "marks", marks);
        if (old != null) {
            store.update("calendar_exams", "id", Json.str(old, "id"), row);
        } else {
            for (String k : new String[]{"year_id", "department_id", "class_id", "subject_id", "exam_date", "exam_time", "faculty_id", "user_id", "timestamp_key"}) {
                row.addProperty(k, req.param(k));
            }
            row.addProperty("institute_id", req.param("i_id"));
            old = store.add("calendar_exams", row);
        }
        JsonObject out = Json.status(0, "Exam marks saved successfully");
        out.addProperty("exam_id", Json.str(old, "id"));
        out.addProperty("remaining_sms", Json.num(store.institute(req.param("i_id")), "remaining_sms"));
        return out;
    }

    /**
     * examscheduler/exam_list: user_id, i_id, year_id. {info:[{exam_id, exam_name, exam_date,
     * total_marks, subject_id, subject_name, class:{class_id, class_name}, creator_name, marks}]}:
     * the year's exams, newest first; faculty see those they entered, the admin all.
     */
    private static JsonElement examList(Request req, Store store) {
        JsonObject user = store.member(req.param("user_id"), req.param("i_id"));
        if (!Store.isStaff(user)) return Json.status(1, "No exam found");
        boolean admin = "1".equals(Json.str(user, "role_id"));
        List<JsonObject> exams = store.where("calendar_exams", e -> req.param("i_id").equals(Json.str(e, "institute_id"))
                && req.param("year_id").equals(Json.str(e, "year_id")) && (admin || Json.str(user, "institute_user_id").equals(Json.str(e, "faculty_id"))));
        if (exams.isEmpty()) return Json.status(1, "No exam found");
        exams.sort((a, b) -> Json.str(b, "exam_date").compareTo(Json.str(a, "exam_date")));
        JsonArray info = new JsonArray();
        for (JsonObject e : exams) {
            info.add(Json.obj("exam_id", Json.str(e, "id"), "exam_name", Json.str(e, "exam_name"), "exam_date", Json.str(e, "exam_date"),
                    "total_marks", Json.str(e, "total_marks"), "subject_id", Json.str(e, "subject_id"),
                    "subject_name", Json.str(store.find("subjects", "id", Json.str(e, "subject_id")), "name"),
                    "class", Json.obj("class_id", Json.str(e, "class_id"), "class_name", Json.str(store.find("classrooms", "id", Json.str(e, "class_id")), "name")),
                    "creator_name", Json.str(store.instituteUser(Json.str(e, "faculty_id")), "name"), "marks", Json.arr(e, "marks")));
        }
        JsonObject out = Json.status(0, "Exam list");
        out.add("info", info);
        return out;
    }

    /**
     * examscheduler/get_exam_result: user_id, i_id, exam_id, and for staff limit and page_no.
     * Ranks go by marks among the students who sat the exam (equal marks, equal rank). A student or
     * parent gets the own (or child's) card {name, Obtain_marks ("" absent), my_rank, percentage,
     * profile_pic} and the top five; staff get a page of every student's row {user_name,
     * obtain_mark, rank ("-" absent), percentage, mobile, profile_pic (null when none)}, status 1
     * past the last.
     */
    private static JsonElement examResult(Request req, Store store) {
        JsonObject user = store.member(req.param("user_id"), req.param("i_id"));
        JsonObject exam = store.find("calendar_exams", "id", req.param("exam_id"));
        if (user == null || exam == null || !req.param("i_id").equals(Json.str(exam, "institute_id"))) return Json.status(2, "No exam found");
        double total = Double.parseDouble(Json.str(exam, "total_marks"));
        List<JsonObject> sat = new ArrayList<>();
        double sum = 0;
        for (JsonElement m : Json.arr(exam, "marks")) {
            if (marks(m.getAsJsonObject()) >= 0) {
                sat.add(m.getAsJsonObject());
                sum += marks(m.getAsJsonObject());
            }
        }
        sat.sort((a, b) -> Double.compare(marks(b), marks(a)));
        Map<String, Integer> rank = new LinkedHashMap<>();
        for (int i = 0; i < sat.size(); i++) {
            rank.put(Json.str(sat.get(i), "institute_user_id"), i > 0 && marks(sat.get(i)) == marks(sat.get(i - 1))
                    ? rank.get(Json.str(sat.get(i - 1), "institute_user_id")) : i + 1);
        }
        JsonObject info = Json.obj("exam_id", Json.num(exam, "id"), "exam_name", Json.str(exam, "exam_name"), "exam_date", Json.str(exam, "exam_date"),
                "total_mark", Json.str(exam, "total_marks"), "total_students", String.valueOf(Json.arr(exam, "marks").size()),
                "average", sat.isEmpty() ? "0" : fmt(Math.round(sum * 100.0 / sat.size()) / 100.0));
        JsonArray rows = new JsonArray();
        JsonObject out = Json.status(0, "Exam result");
        if (Store.isStaff(user)) {
            int limit = req.param("limit").isEmpty() ? 10 : Integer.parseInt(req.param("limit"));
            int page = req.param("page_no").isEmpty() ? 1 : Integer.parseInt(req.param("page_no"));
            JsonArray all = Json.arr(exam, "marks");
            if ((page - 1) * limit >= all.size()) return Json.status(1, "No more results");
            for (int i = (page - 1) * limit; i < all.size() && i < page * limit; i++) {
                JsonObject m = all.get(i).getAsJsonObject();
                JsonObject s = store.instituteUser(Json.str(m, "institute_user_id"));
                boolean present = marks(m) >= 0;
                rows.add(Json.obj("user_name", Json.str(s, "name"), "obtain_mark", Json.str(m, "marks"),
                        "rank", present ? String.valueOf(rank.get(Json.str(m, "institute_user_id"))) : "-",
                        "percentage", present ? fmt(Math.round(marks(m) * 10000.0 / total) / 100.0) : "",
                        "mobile", Json.str(s, "mobile"), "parent1_number", "", "parent2_number", "",
                        "profile_pic", Json.str(s, "profile_pic").isEmpty() ? null : Json.str(s, "profile_pic")));
            }
            out.addProperty("class_id", Json.str(exam, "class_id"));
        } else {
            String mine = "";
            for (JsonObject s : studentsOf(store, Json.str(user, "user_id"))) mine = Json.str(s, "institute_user_id");
            for (JsonElement me : Json.arr(exam, "marks")) {
                JsonObject m = me.getAsJsonObject();
                if (!mine.equals(Json.str(m, "institute_user_id"))) continue;
                JsonObject s = store.instituteUser(mine);
                boolean present = marks(m) >= 0;
                rows.add(Json.obj("name", Json.str(s, "name"), "Obtain_marks", Json.str(m, "marks"),
                        "my_rank", present ? rank.get(mine) : 0, "percentage", present ? (int) Math.round(marks(m) * 100 / total) : 0,
                        "profile_pic", Json.str(s, "profile_pic")));
            }
            if (rows.size() == 0) return Json.status(2, "No exam found");
            JsonArray top = new JsonArray();
            for (int i = 0; i < sat.size() && i < 5; i++) {
                JsonObject s = store.instituteUser(Json.str(sat.get(i), "institute_user_id"));
                top.add(Json.obj("name", Json.str(s, "name"), "Obtain_marks", Json.str(sat.get(i), "marks"),
                        "rank", rank.get(Json.str(sat.get(i), "institute_user_id")), "profile_pic", Json.str(s, "profile_pic")));
            }
            info.add("top-5", top);
            out.addProperty("disply_student_top_five_result", "1");
            out.addProperty("display_student_raking", "1");
        }
        info.add("info", rows);
        out.add("info", info);
        return out;
    }
}
