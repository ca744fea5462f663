// Part of the stand-in for the app's backend server, which can't be had.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The exam scheduler (examscheduler_new/*).
 *
 * <p>Exams are kept in "exams" {id, institute_id, year_id, department_id, standard_id,
 * classroom_ids:[..], name, description, status, created_by, created_at,
 * subjects:[{subject_id, total_marks, required_marks, exam_date, exam_time}]}, marks in
 * "exam_marks" {exam_id, subject_id, classroom_id, institute_user_id, marks}.
 * Status: 0 not published, 2 published (marks to fill), 4 some subjects filled, 5 every subject
 * filled (result to declare), 1 result declared. Students and parents see published exams of
 * their class only; admins and faculty manage them.
 */
public final class ExamHandlers {

    private ExamHandlers() {
    }

    public static void register(Router r) {
        r.register("examscheduler_new/exam_list", ExamHandlers::list);
        r.register("examscheduler_new/add_exam", (req, store) -> save(req, store, null));
        r.register("examscheduler_new/edit_exam", (req, store) -> save(req, store, exam(store, req.param("exam_id"))));
        r.register("examscheduler_new/get_exam_data", ExamHandlers::data);
        r.register("examscheduler_new/publish_exam", (req, store) -> change(req, store, 0, 2, "Exam published successfully"));
        r.register("examscheduler_new/declare_result", (req, store) -> change(req, store, 5, 1, "Result declared successfully"));
        r.register("examscheduler_new/delete_exam", ExamHandlers::delete);
        r.register("examscheduler_new/delete_exam_result", ExamHandlers::deleteResult);
        r.register("examscheduler_new/get_fill_mark", ExamHandlers::fillMarks);
        r.register("examscheduler_new/store_fill_mark", ExamHandlers::storeMarks);
        r.register("examscheduler_new/get_exam_result", ExamHandlers::result);
        r.register("examscheduler_new/calendar/exam_list", ExamHandlers::calendar);
        r.register("profile_v2/exam_result", ExamHandlers::subjectSummary);
    }

    /** The result card address (registered under the exam2 line). */
    public static void registerReportCard(Router r) {
        r.register("get_resultcard", ExamHandlers::resultCard);
    }

    /**
     * get_resultcard: institute_id, institute_user_id, role_id, year_id. {data: the address of
     * the member's result card page}.
     */
    private static JsonElement resultCard(Request req, Store store) {
        JsonObject user = store.instituteUser(req.param("institute_user_id"));
        if (user == null || !req.param("institute_id").equals(Json.str(user, "institute_id"))) {
            return Json.status(1, "User not found");
        }
        JsonObject out = Json.status(0, "Result card");
        out.addProperty("data", "https://portal.example/result/getTemplates?institute_id=" + req.param("institute_id")
                + "&institute_user_id=" + req.param("institute_user_id") + "&year_id=" + req.param("year_id"));
        return out;
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject exam(Store store, String id) {
        return store.find("exams", "id", id);
    }

    private static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        if (a != null) for (JsonElement e : a) out.add(e.getAsString());
        return out;
    }

    private static String name(Store store, String table, String id) {
        return Json.str(store.find(table, "id", id), "name");
    }

    /** A user's photo, or the default avatar for a user without one. */
    static String photo(JsonObject user) {
        String pic = Json.str(user, "profile_pic");
        return pic.isEmpty() ? AVATAR : pic;
    }

    static final String AVATAR = "https://api.edusuite.example/download/media/avatar.png";

    private static List<JsonObject> students(Store store, String classroomId) {
        return store.where("users", u -> "3".equals(Json.str(u, "role_id")) && classroomId.equals(Json.str(u, "classroom_id")));
    }

    private static JsonObject mark(Store store, String examId, String subjectId, String iuId) {
        for (JsonObject m : store.findAll("exam_marks", "exam_id", examId)) {
            if (subjectId.equals(Json.str(m, "subject_id")) && iuId.equals(Json.str(m, "institute_user_id"))) return m;
        }
        return null;
    }

    private static boolean filled(Store store, JsonObject exam, String subjectId) {
        String id = Json.str(exam, "id");
        for (String c : strings(Json.arr(exam, "classroom_ids"))) {
            for (JsonObject s : students(store, c)) {
                if (mark(store, id, subjectId, Json.str(s, "institute_user_id")) == null) return false;
            }
        }
        return true;
    }

    private static JsonObject action(JsonObject exam, JsonObject user) {
        boolean m = Store.isStaff(user);
        int status = Json.num(exam, "status");
        return Json.obj("can_edit_exam", m && status != 1 ? 1 : 0, "can_delete", m ? 1 : 0,
                "can_delete_result", m && status != 0 ? 1 : 0, "can_publish_exam", m && status == 0 ? 1 : 0,
                "can_declare_result", m && status == 5 ? 1 : 0);
    }

    /** The list card of an exam: its classes and subjects by name. */
    private static JsonObject card(Store store, JsonObject exam, JsonObject user) {
        JsonArray classes = new JsonArray();
        for (String c : strings(Json.arr(exam, "classroom_ids"))) classes.add(name(store, "classrooms", c));
        JsonArray subjects = new JsonArray();
        for (JsonElement s : Json.arr(exam, "subjects")) subjects.add(name(store, "subjects", Json.str(s.getAsJsonObject(), "subject_id")));
        return Json.obj("exam_id", Json.num(exam, "id"), "name", Json.str(exam, "name"), "description", Json.str(exam, "description"),
                "status", Json.num(exam, "status"), "created_at", Json.str(exam, "created_at"),
                "sms_balance", Json.num(store.institute(Json.str(exam, "institute_id")), "remaining_sms"),
                "classrooms", classes, "subject_names", subjects, "action", action(exam, user));
    }

    // Dates are kept as yyyy-MM-dd and times as HH:mm; the details screen shows "21 Dec 2026" and
    // "10:00 AM", which an edit sends back.
    private static final DateTimeFormatter SHOWN_DATE = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US);
    private static final DateTimeFormatter SHOWN_TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);

    private static String storedDate(String d) {
        try {
            return LocalDate.parse(d, SHOWN_DATE).toString();
        } catch (DateTimeParseException e) {
            return d;
        }
    }

    private static String storedTime(String t) {
        try {
            return LocalTime.parse(t.toUpperCase(Locale.US), SHOWN_TIME).toString();
        } catch (DateTimeParseException e) {
            return t;
        }
    }

    private static String shownDate(String d) {
        try {
            return LocalDate.parse(d).format(SHOWN_DATE);
        } catch (DateTimeParseException e) {
            return d;
        }
    }

    private static String shownTime(String t) {
        try {
            return LocalTime.parse(t).format(SHOWN_TIME);
        } catch (DateTimeParseException e) {
            return t;
        }
    }

    // ---------------------------------------------------------------- exams

    private static JsonElement list(Request req, Store store) {
        JsonObject user = store.instituteUser(req.param("inst_user_id"));
        if (user == null) return Json.status(1, "Unknown user");
        List<String> statuses = Json.ids(req.param("status"));
        List<String> classes = Json.ids(req.param("classroom_ids"));
        List<String> subjects = Json.ids(req.param("subject_ids"));
        String search = req.param("search").trim().toLowerCase();
        String dept = req.param("department_id");
        List<JsonObject> rows = store.where("exams", e -> {
            if (!req.param("i_id").equals(Json.str(e, "institute_id")) || !req.param("year_id").equals(Json.str(e, "year_id"))) return false;
            List<String> ec = strings(Json.arr(e, "classroom_ids"));
            if (!Store.isStaff(user) && (Json.num(e, "status") == 0 || !ec.contains(Json.str(user, "classroom_id")))) return false;
            if (!dept.isEmpty() && !"0".equals(dept) && !dept.equals(Json.str(e, "department_id"))) return false;
            if (!statuses.isEmpty() && !statuses.contains(Json.str(e, "status"))) return false;
            if (!classes.isEmpty() && ec.stream().noneMatch(classes::contains)) return false;
            if (!subjects.isEmpty()) {
                boolean any = false;
                for (JsonElement s : Json.arr(e, "subjects")) any |= subjects.contains(Json.str(s.getAsJsonObject(), "subject_id"));
                if (!any) return false;
            }
            return search.isEmpty() || Json.str(e, "name").toLowerCase().contains(search);
        });
        // Newest first, paged.
        rows.sort((a, b) -> Integer.compare(Json.num(b, "id"), Json.num(a, "id")));
        int offset = req.param("offset").isEmpty() ? 0 : Integer.parseInt(req.param("offset"));
        int limit = req.param("limit").isEmpty() ? 10 : Integer.parseInt(req.param("limit"));
        JsonArray data = new JsonArray();
        for (int i = offset; i < rows.size() && i < offset + limit; i++) data.add(card(store, rows.get(i), user));
        JsonObject out = Json.status(0, "Exam list");
        out.add("data", data);
        return out;
    }

    private static JsonElement save(Request req, Store store, JsonObject old) {
        JsonObject user = store.instituteUser(req.param("inst_user_id"));
        if (user == null || !Store.isStaff(user)) return Json.status(1, "Only admins and faculty schedule exams");
        if (req.param("examname").trim().isEmpty() || req.param("classroomid").isEmpty()) return Json.status(1, "Exam name and classes are required");
        JsonArray subjects = new JsonArray();
        for (JsonElement e : Json.parse(req.param("exams")).getAsJsonArray()) {
            JsonObject s = e.getAsJsonObject();
            subjects.add(Json.obj("subject_id", Json.str(s, "subjectid"), "total_marks", Json.num(s, "total_marks"),
                    "required_marks", Json.num(s, "required_marks"), "exam_date", storedDate(Json.str(s, "examdate")), "exam_time", storedTime(Json.str(s, "examtime"))));
        }
        if (subjects.size() == 0) return Json.status(1, "Add at least one subject");
        JsonArray classes = new JsonArray();
        Json.ids(req.param("classroomid")).forEach(classes::add);
        JsonObject row = Json.obj("institute_id", req.param("i_id"), "year_id", req.param("year_id"),
                "department_id", req.param("departmentid"), "standard_id", req.param("standardid"), "classroom_ids", classes,
                "name", req.param("examname").trim(), "description", req.param("description"), "subjects", subjects);
        if (old == null) {
            row.addProperty("status", 0);
            row.addProperty("created_by", req.param("inst_user_id"));
            row.addProperty("created_at", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            store.add("exams", row);
            return Json.status(0, "Exam created successfully");
        }
        store.update("exams", "id", Json.str(old, "id"), row);
        return Json.status(0, "Exam updated successfully");
    }

    private static JsonElement data(Request req, Store store) {
        JsonObject exam = exam(store, req.param("exam_id"));
        JsonObject user = store.instituteUser(req.param("inst_user_id"));
        if (exam == null || user == null) return Json.status(1, "Exam not found");
        JsonObject d = card(store, exam, user);
        d.addProperty("department_id", Json.num(exam, "department_id"));
        d.addProperty("department", name(store, "departments", Json.str(exam, "department_id")));
        d.addProperty("standard_id", Json.num(exam, "standard_id"));
        d.addProperty("standard", name(store, "standards", Json.str(exam, "standard_id")));
        JsonArray classData = new JsonArray();
        for (String c : strings(Json.arr(exam, "classroom_ids"))) classData.add(Json.obj("class_id", c));
        d.add("classrooms_data", classData);
        JsonArray subjects = new JsonArray();
        int status = Json.num(exam, "status");
        for (JsonElement e : Json.arr(exam, "subjects")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            String sid = Json.str(s, "subject_id");
            s.addProperty("subject_id", Integer.parseInt(sid));
            s.addProperty("name", name(store, "subjects", sid));
            s.addProperty("exam_date", shownDate(Json.str(s, "exam_date")));
            s.addProperty("exam_time", shownTime(Json.str(s, "exam_time")));
            s.addProperty("is_marks_filled", filled(store, exam, sid) ? 1 : 0);
            s.addProperty("can_fill_marks", Store.isStaff(user) && status != 0 && status != 1 ? 1 : 0);
            subjects.add(s);
        }
        d.add("subject", subjects);
        JsonObject out = Json.status(0, "Exam data");
        out.add("data", d);
        return out;
    }

    private static JsonElement change(Request req, Store store, int from, int to, String msg) {
        JsonObject exam = exam(store, req.param("exam_id"));
        JsonObject user = store.instituteUser(req.param("inst_user_id"));
        if (exam == null || user == null || !Store.isStaff(user)) return Json.status(1, "Not allowed");
        if (Json.num(exam, "status") != from) return Json.status(1, from == 5 ? "Fill the marks of every subject first" : "The exam is already published");
        store.update("exams", "id", Json.str(exam, "id"), Json.obj("status", to));
        return Json.status(0, msg);
    }

    private static JsonElement delete(Request req, Store store) {
        JsonObject user = store.instituteUser(req.param("inst_user_id"));
        if (user == null || !Store.isStaff(user) || store.remove("exams", "id", req.param("exam_id")) == 0) return Json.status(1, "Exam not found");
        store.remove("exam_marks", "exam_id", req.param("exam_id"));
        return Json.status(0, "Exam deleted successfully");
    }

    private static JsonElement deleteResult(Request req, Store store) {
        JsonObject exam = exam(store, req.param("exam_id"));
        JsonObject user = store.instituteUser(req.param("inst_user_id"));
        if (exam == null || user == null || !Store.isStaff(user)) return Json.status(1, "Exam not found");
        store.remove("exam_marks", "exam_id", req.param("exam_id"));
        store.update("exams", "id", req.param("exam_id"), Json.obj("status", 2));
        return Json.status(0, "Exam result deleted successfully");
    }

    private static final String[] STAGES = {"Not published", "Result declared", "Published", "", "Marks being filled", "Result to declare"};

    /**
     * examscheduler_new/calendar/exam_list: the subject papers of the month (yyyy-MM) of the exams
     * the user sees, filtered by subject, standard, class and status; by date.
     */
    private static JsonElement calendar(Request req, Store store) {
        JsonObject user = store.instituteUser(req.param("inst_user_id"));
        if (user == null) return Json.status(1, "Unknown user");
        List<String> statuses = Json.ids(req.param("status")), classes = Json.ids(req.param("classroom_ids")), subjects = Json.ids(req.param("subject_ids"));
        String standard = req.param("standard_id");
        List<JsonObject[]> papers = new ArrayList<>();
        for (JsonObject e : store.findAll("exams", "institute_id", req.param("i_id"))) {
            List<String> ec = strings(Json.arr(e, "classroom_ids"));
            if (!req.param("year_id").equals(Json.str(e, "year_id"))) continue;
            if (!Store.isStaff(user) && (Json.num(e, "status") == 0 || !ec.contains(Json.str(user, "classroom_id")))) continue;
            if (!statuses.isEmpty() && !statuses.contains(Json.str(e, "status"))) continue;
            if (!classes.isEmpty() && ec.stream().noneMatch(classes::contains)) continue;
            if (!standard.isEmpty() && !standard.equals(Json.str(e, "standard_id"))) continue;
            for (JsonElement se : Json.arr(e, "subjects")) {
                JsonObject sub = se.getAsJsonObject();
                if (!subjects.isEmpty() && !subjects.contains(Json.str(sub, "subject_id"))) continue;
                if (Json.str(sub, "exam_date").startsWith(req.param("month"))) papers.add(new JsonObject[]{e, sub});
            }
        }
        papers.sort((a, b) -> (Json.str(a[1], "exam_date") + Json.str(a[1], "exam_time")).compareTo(Json.str(b[1], "exam_date") + Json.str(b[1], "exam_time")));
        JsonArray data = new JsonArray();
        for (JsonObject[] p : papers) {
            JsonArray names = new JsonArray();
            for (String c : strings(Json.arr(p[0], "classroom_ids"))) names.add(name(store, "classrooms", c));
            String date = Json.str(p[1], "exam_date");
            try {
                date = LocalDate.parse(date).format(DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.US));
            } catch (DateTimeParseException ignored) {
            }
            data.add(Json.obj("exam_id", Json.num(p[0], "id"), "exam_name", Json.str(p[0], "name"),
                    "subject_name", name(store, "subjects", Json.str(p[1], "subject_id")), "exam_date", date,
                    "exam_time", shownTime(Json.str(p[1], "exam_time")), "total_marks", Json.num(p[1], "total_marks"),
                    "status", STAGES[Json.num(p[0], "status")], "class_names", names));
        }
        JsonObject out = Json.status(0, "Exam calendar");
        out.add("data", data);
        return out;
    }

    /**
     * profile_v2/exam_result: institute_user_id (the student), institute_id, year_id. The student's
     * declared results by subject, each with the exams that make it up.
     */
    private static JsonElement subjectSummary(Request req, Store store) {
        JsonObject student = store.instituteUser(req.param("institute_user_id"));
        if (student == null || !"3".equals(Json.str(student, "role_id"))) return Json.status(1, "Not a student");
        String iu = Json.str(student, "institute_user_id");
        java.util.Map<String, JsonObject> bySubject = new java.util.LinkedHashMap<>();
        for (JsonObject e : store.findAll("exams", "institute_id", req.param("institute_id"))) {
            if (Json.num(e, "status") != 1 || !req.param("year_id").equals(Json.str(e, "year_id"))
                    || !strings(Json.arr(e, "classroom_ids")).contains(Json.str(student, "classroom_id"))) continue;
            for (JsonElement se : Json.arr(e, "subjects")) {
                JsonObject sub = se.getAsJsonObject();
                String sid = Json.str(sub, "subject_id");
                JsonObject m = mark(store, Json.str(e, "id"), sid, iu);
                boolean absent = m == null || !Json.str(m, "marks").matches("\\d+(\\.\\d+)?");
                double got = absent ? 0 : Double.parseDouble(Json.str(m, "marks"));
                JsonObject row = bySubject.computeIfAbsent(sid, k -> Json.obj("subject_name", name(store, "subjects", k),
                        "total_marks", 0, "obtained_marks", 0, "percentage", 0, "exam_detail", new JsonArray()));
                row.addProperty("total_marks", row.get("total_marks").getAsDouble() + Json.num(sub, "total_marks"));
                row.addProperty("obtained_marks", row.get("obtained_marks").getAsDouble() + got);
                row.addProperty("percentage", Math.round(row.get("obtained_marks").getAsDouble() * 10000 / row.get("total_marks").getAsDouble()) / 100.0);
                row.getAsJsonArray("exam_detail").add(Json.obj("exam_name", Json.str(e, "name"), "exam_date", Json.str(sub, "exam_date"),
                        "isAbsent", absent ? 1 : 0, "obtained_marks", got, "total_marks", Json.num(sub, "total_marks")));
            }
        }
        JsonArray subjects = new JsonArray();
        bySubject.values().forEach(subjects::add);
        JsonArray data = new JsonArray();
        if (subjects.size() > 0) data.add(Json.obj("classroom_name", name(store, "classrooms", Json.str(student, "classroom_id")), "subject_wise_data", subjects));
        JsonObject out = Json.status(0, "Subject-wise result");
        out.add("data", data);
        return out;
    }

    // ---------------------------------------------------------------- marks

    private static JsonElement fillMarks(Request req, Store store) {
        JsonObject exam = exam(store, req.param("exam_id"));
        if (exam == null) return Json.status(1, "Exam not found");
        JsonArray classes = new JsonArray();
        for (String c : strings(Json.arr(exam, "classroom_ids"))) {
            String className = name(store, "classrooms", c);
            JsonArray rows = new JsonArray();
            for (JsonObject s : students(store, c)) {
                JsonObject m = mark(store, req.param("exam_id"), req.param("subject_id"), Json.str(s, "institute_user_id"));
                rows.add(Json.obj("institute_user_id", Json.num(s, "institute_user_id"), "name", Json.str(s, "name"),
                        "roll_no", Json.str(s, "roll_no"), "profile_pic", photo(s), "classroom_id", Integer.parseInt(c),
                        "classroom_name", className, "marks", m == null ? "" : Json.str(m, "marks")));
            }
            classes.add(Json.obj("class_name", className, "students", rows));
        }
        JsonObject out = Json.status(0, "Fill marks");
        out.add("data", Json.obj("class_details", classes));
        return out;
    }

    private static JsonElement storeMarks(Request req, Store store) {
        JsonObject exam = exam(store, req.param("exam_id"));
        JsonObject user = store.instituteUser(req.param("inst_user_id"));
        if (exam == null || user == null || !Store.isStaff(user)) return Json.status(1, "Not allowed");
        int status = Json.num(exam, "status");
        if (status == 0 || status == 1) return Json.status(1, "Marks can't be filled now");
        String examId = Json.str(exam, "id"), subjectId = req.param("subject_id");
        int total = 0;
        for (JsonElement s : Json.arr(exam, "subjects")) {
            if (subjectId.equals(Json.str(s.getAsJsonObject(), "subject_id"))) total = Json.num(s.getAsJsonObject(), "total_marks");
        }
        for (JsonElement e : Json.parse(req.param("marks")).getAsJsonArray()) {
            JsonObject m = e.getAsJsonObject();
            String iu = Json.str(m, "institute_user_id"), value = Json.str(m, "marks").trim();
            if (value.matches("\\d+(\\.\\d+)?") && Double.parseDouble(value) > total) return Json.status(1, "Marks can't be more than " + total);
            JsonObject old = mark(store, examId, subjectId, iu);
            if (old != null) {
                old.addProperty("marks", value);
            } else {
                store.add("exam_marks", Json.obj("exam_id", examId, "subject_id", subjectId, "classroom_id", Json.str(m, "classroom_id"),
                        "institute_user_id", iu, "marks", value));
            }
        }
        int done = 0, subjects = Json.arr(exam, "subjects").size();
        for (JsonElement s : Json.arr(exam, "subjects")) if (filled(store, exam, Json.str(s.getAsJsonObject(), "subject_id"))) done++;
        store.update("exams", "id", examId, Json.obj("status", done == subjects ? 5 : done > 0 ? 4 : 2));
        return Json.status(0, "Marks saved successfully");
    }

    // ---------------------------------------------------------------- result

    private static double number(String marks) {
        return marks.matches("\\d+(\\.\\d+)?") ? Double.parseDouble(marks) : 0;
    }

    private static String fmt(double d) {
        return d == Math.floor(d) ? String.valueOf((long) d) : String.format(java.util.Locale.US, "%.2f", d);
    }

    /**
     * The result: one tab per subject and an overall tab first, each with the students ranked by
     * marks. A student or parent gets the own row only, once the result is declared.
     */
    private static JsonElement result(Request req, Store store) {
        JsonObject exam = exam(store, req.param("exam_id"));
        if (exam == null) return Json.status(1, "Exam not found");
        JsonObject me = store.member(req.param("user_id"), req.param("i_id"));
        boolean staff = me != null && Store.isStaff(me);
        if (!staff && Json.num(exam, "status") != 1) return Json.status(1, "The result is not declared yet");
        String examId = Json.str(exam, "id");
        List<String> classes = strings(Json.arr(exam, "classroom_ids"));
        String only = req.param("classroom_id");
        List<JsonObject> pupils = new ArrayList<>();
        for (String c : classes) if (only.isEmpty() || Json.ids(only).contains(c)) pupils.addAll(students(store, c));
        JsonArray marksData = new JsonArray();
        JsonArray overall = new JsonArray();
        double sumTotal = 0, sumPass = 0;
        for (JsonElement se : Json.arr(exam, "subjects")) sumTotal += Json.num(se.getAsJsonObject(), "total_marks");
        for (JsonElement se : Json.arr(exam, "subjects")) sumPass += Json.num(se.getAsJsonObject(), "required_marks");
        Set<String> appeared = new HashSet<>();
        for (JsonObject p : pupils) {
            double got = 0;
            boolean pass = true;
            boolean sat = false;
            JsonArray subs = new JsonArray();
            for (JsonElement se : Json.arr(exam, "subjects")) {
                JsonObject s = se.getAsJsonObject();
                JsonObject m = mark(store, examId, Json.str(s, "subject_id"), Json.str(p, "institute_user_id"));
                String value = m == null || !Json.str(m, "marks").matches("\\d+(\\.\\d+)?") ? "absent" : Json.str(m, "marks");
                got += number(value);
                sat |= !value.equals("absent");
                pass &= number(value) >= Json.num(s, "required_marks");
                subs.add(Json.obj("name", name(store, "subjects", Json.str(s, "subject_id")), "total_marks", Json.str(s, "total_marks"),
                        "obtained_marks", value, "passing_marks", Json.str(s, "required_marks")));
            }
            overall.add(row(store, p, got, sumTotal, pass, subs, sat));
            if (sat) appeared.add(Json.str(p, "institute_user_id"));
        }
        marksData.add(tab("0", "Overall", sumTotal, sumPass, overall, appeared));
        for (JsonElement se : Json.arr(exam, "subjects")) {
            JsonObject s = se.getAsJsonObject();
            JsonArray rows = new JsonArray();
            Set<String> sat = new HashSet<>();
            for (JsonObject p : pupils) {
                JsonObject m = mark(store, examId, Json.str(s, "subject_id"), Json.str(p, "institute_user_id"));
                double got = m == null ? 0 : number(Json.str(m, "marks"));
                if (m != null && Json.str(m, "marks").matches("\\d+(\\.\\d+)?")) sat.add(Json.str(p, "institute_user_id"));
                rows.add(row(store, p, got, Json.num(s, "total_marks"), got >= Json.num(s, "required_marks"), new JsonArray(), sat.contains(Json.str(p, "institute_user_id"))));
            }
            marksData.add(tab(Json.str(s, "subject_id"), name(store, "subjects", Json.str(s, "subject_id")),
                    Json.num(s, "total_marks"), Json.num(s, "required_marks"), rows, sat));
        }
        JsonArray toppers = new JsonArray();
        JsonArray first = marksData.get(0).getAsJsonObject().getAsJsonArray("students");
        for (int i = 0; i < first.size() && i < 3 && !Json.str(first.get(i).getAsJsonObject(), "rank").equals("0"); i++) {
            JsonObject t = first.get(i).getAsJsonObject();
            toppers.add(Json.obj("rank", i + 1, "user_id", Json.num(t, "user_id"), "name", Json.str(t, "name"), "profile_pic", Json.str(t, "profile_pic"),
                    "percentage", Json.str(t, "percentage"), "obtained_marks", Json.str(t, "obtained_marks"), "total_marks", Json.str(t, "total_marks")));
        }
        if (!staff) {
            // The own row (a parent's child) only.
            String own = me == null ? "" : "4".equals(Json.str(me, "role_id")) ? "" : Json.str(me, "institute_user_id");
            List<String> mine = me == null ? List.of() : own.isEmpty() ? strings(Json.arr(me, "children")) : List.of(own);
            for (JsonElement t : marksData) {
                JsonArray kept = new JsonArray();
                for (JsonElement s : t.getAsJsonObject().getAsJsonArray("students")) {
                    if (mine.contains(Json.str(s.getAsJsonObject(), "user_id"))) kept.add(s);
                }
                t.getAsJsonObject().add("students", kept);
            }
        }
        JsonArray classData = new JsonArray();
        for (String c : classes) classData.add(Json.obj("id", Integer.parseInt(c), "name", name(store, "classrooms", c)));
        JsonObject data = Json.obj("exam_details", Json.obj("name", Json.str(exam, "name"), "description", Json.str(exam, "description"),
                        "subjects", String.valueOf(Json.arr(exam, "subjects").size()), "presence", String.valueOf(appeared.size()),
                        "result", Json.num(exam, "status") == 1 ? "Declared" : "Not declared"),
                "toppers", toppers, "marks_data", marksData, "class_data", classData,
                "rights_setting", Json.obj("can_view_ranks", 1, "can_view_percentile", 1, "can_view_toppers", staff ? 1 : 0));
        JsonObject out = Json.status(0, "Exam result");
        out.add("data", data);
        return out;
    }

    private static JsonObject row(Store store, JsonObject p, double got, double total, boolean pass, JsonArray subjects, boolean sat) {
        JsonArray cls = new JsonArray();
        cls.add(name(store, "classrooms", Json.str(p, "classroom_id")));
        return Json.obj("user_id", Json.str(p, "institute_user_id"), "name", Json.str(p, "name"), "roll_no", Json.str(p, "roll_no"),
                "gr_no", "", "profile_pic", photo(p), "classroom", cls, "obtained_marks", sat ? fmt(got) : "Absent", "total_marks", fmt(total),
                "percentage", fmt(total == 0 ? 0 : Math.round(got * 10000 / total) / 100.0), "percentile", "", "rank", "",
                "pass", pass, "subjects", subjects);
    }

    /**
     * A subject tab: those who sat (the ids in sat, the present) ranked by marks (ties share a rank),
     * with the tab's figures; the others follow, unranked (rank "0") and left out of the lowest mark.
     */
    private static JsonObject tab(String subjectId, String subjectName, double total, double passing, JsonArray rows, Set<String> sat) {
        int present = sat.size();
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : rows) list.add(e.getAsJsonObject());
        list.sort(Comparator.comparing((JsonObject s) -> !sat.contains(Json.str(s, "user_id")))
                .thenComparing((a, b) -> Double.compare(number(Json.str(b, "obtained_marks")), number(Json.str(a, "obtained_marks")))));
        double hi = 0, lo = present == 0 ? 0 : Double.MAX_VALUE, sum = 0;
        JsonArray sorted = new JsonArray();
        for (int i = 0; i < list.size(); i++) {
            JsonObject s = list.get(i);
            double v = number(Json.str(s, "obtained_marks"));
            if (!sat.contains(Json.str(s, "user_id"))) {
                s.addProperty("rank", "0");
                sorted.add(s);
                continue;
            }
            int rank = i > 0 && v == number(Json.str(list.get(i - 1), "obtained_marks")) ? Integer.parseInt(Json.str(list.get(i - 1), "rank")) : i + 1;
            s.addProperty("rank", String.valueOf(rank));
            s.addProperty("percentile", fmt(list.size() == 0 ? 0 : Math.round((list.size() - rank) * 10000.0 / list.size()) / 100.0));
            hi = Math.max(hi, v);
            lo = Math.min(lo, v);
            sum += v;
            sorted.add(s);
        }
        return Json.obj("subject_id", subjectId, "subject_name", subjectName, "maximum_marks", fmt(total), "passing_marks", fmt(passing),
                "highest_mark", fmt(hi), "lowest_mark", fmt(lo), "average_marks", fmt(present == 0 ? 0 : Math.round(sum * 100 / present) / 100.0),
                // The overall tab (subject "0") gives the share of students who appeared, in percent.
                "present", subjectId.equals("0") ? fmt(list.isEmpty() ? 0 : Math.round(present * 10000.0 / list.size()) / 100.0) : String.valueOf(present),
                "total_students", String.valueOf(list.size()),
                "total_student_count", String.valueOf(list.size()), "students", sorted);
    }
}
