// Part of the stand-in for the app's backend server, which can't be had.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Homework and online tests. Homework rows ("homeworks": classroom_id, subject_id, date,
 * description, given_by, media:[{media_id, media_name, media_url}]) are one per class, subject and
 * date; a student's status is kept in "homework_status" (homework_id, institute_user_id, status:
 * 0 completed, 1 partial, 2 not completed, 3 pending). Tests come from the seed table
 * "quiz_tests" (classroom_id, sections with their questions); "quiz_appeared" records who started
 * one.
 */
public final class HomeworkHandlers {
    private static final int DESCRIPTION_LIMIT = 500;

    private HomeworkHandlers() {
    }

    static void register(Router r) {
        r.register("homework/list_homework", HomeworkHandlers::listHomework);
        r.register("homework/storehomework", HomeworkHandlers::storeHomework);
        r.register("homework/edithomework", HomeworkHandlers::editHomework);
        r.register("homework/homework_users", HomeworkHandlers::homeworkUsers);
        r.register("homework/change_homework_status", HomeworkHandlers::changeStatus);
        r.register("quiz_list", HomeworkHandlers::quizList);
        r.register("test_question_list", HomeworkHandlers::testQuestions);
    }

    /** The classroom a request is about: a student's own, else classroom_id of the institute. */
    static JsonObject classroom(Request req, Store store, JsonObject member) {
        String id = "3".equals(Json.str(member, "role_id")) ? Json.str(member, "classroom_id") : req.param("classroom_id");
        JsonObject c = store.find("classrooms", "id", id);
        return c != null && Json.str(c, "institute_id").equals(Json.str(member, "institute_id")) ? c : null;
    }

    static JsonObject homework(Store store, String classId, String subjectId, String date) {
        for (JsonObject h : store.findAll("homeworks", "classroom_id", classId)) {
            if (Json.str(h, "subject_id").equals(subjectId) && Json.str(h, "date").equals(date)) return h;
        }
        return null;
    }

    static String statusOf(Store store, String homeworkId, String instituteUserId) {
        for (JsonObject s : store.findAll("homework_status", "homework_id", homeworkId)) {
            if (Json.str(s, "institute_user_id").equals(instituteUserId)) return Json.str(s, "status");
        }
        return "";
    }

    /**
     * list_homework: institute_id, classroom_id (a student's own class when role_id is 3),
     * institute_user_id (the student, for a parent), date. One card per subject of the class's
     * standard: {subject_id, subject_name, homework_id (0 none), description, description_limit,
     * homework_given_by, homework_status (the student's, "" none), media}.
     */
    static Object listHomework(Request req, Store store) {
        JsonObject member = store.instituteUser(req.param("institute_user_id"));
        if (member == null || !Json.str(member, "institute_id").equals(req.param("institute_id"))) return Json.status(1, "User not found.");
        JsonObject c = classroom(req, store, member);
        if (c == null) return Json.status(1, "Class not found.");
        String date = req.param("date").trim();
        if (!date.matches("\\d{4}-\\d{2}-\\d{2}")) return Json.status(1, "Please select a date.");
        boolean student = "3".equals(Json.str(member, "role_id"));
        JsonArray data = new JsonArray();
        for (JsonObject s : store.findAll("subjects", "standard_id", Json.str(c, "standard_id"))) {
            JsonObject h = homework(store, Json.str(c, "id"), Json.str(s, "id"), date);
            String homeworkId = h == null ? "0" : Json.str(h, "id");
            data.add(Json.obj("subject_id", Json.num(s, "id"), "subject_name", Json.str(s, "name"),
                    "homework_id", Integer.parseInt(homeworkId), "description", h == null ? "" : Json.str(h, "description"),
                    "description_limit", DESCRIPTION_LIMIT, "homework_given_by", h == null ? "" : Json.str(h, "given_by"),
                    "homework_status", student && h != null ? statusOf(store, homeworkId, Json.str(member, "institute_user_id")) : "",
                    "media", h == null ? new JsonArray() : Json.arr(h, "media")));
        }
        JsonObject out = Json.status(0, "Success");
        out.add("data", data);
        return out;
    }

    /** The teacher of a store/edit request, or null when it is no admin or faculty of the institute. */
    static JsonObject teacher(Request req, Store store) {
        JsonObject member = store.instituteUser(req.param("institute_user_id"));
        if (member == null || !Json.str(member, "institute_id").equals(req.param("institute_id"))) return null;
        return Store.isStaff(member) ? member : null;
    }

    /** Stores the uploaded media[] files; each becomes downloadable at its media_url. */
    static void addMedia(Request req, Store store, JsonObject homework) {
        JsonArray media = Json.arr(homework, "media");
        for (Request.FilePart f : req.files()) {
            if (!"media[]".equals(f.name)) continue;
            int id = store.nextId();
            String path = "/media/homework/" + id + "_" + f.filename;
            FileHandlers.keep(store, path, f);
            media.add(Json.obj("media_id", id, "media_name", f.filename, "media_url", "https://api.edusuite.example/download" + path));
        }
        homework.add("media", media);
    }

    /**
     * storehomework (multipart): institute_id, institute_user_id, classroom_id, subject_id, date,
     * description, media[]. One homework per class, subject and date.
     */
    static Object storeHomework(Request req, Store store) {
        JsonObject member = teacher(req, store);
        if (member == null) return Json.status(1, "Only admin or faculty can give homework.");
        JsonObject c = classroom(req, store, member);
        if (c == null) return Json.status(1, "Class not found.");
        JsonObject subject = store.find("subjects", "id", req.param("subject_id"));
        if (subject == null || !Json.str(subject, "standard_id").equals(Json.str(c, "standard_id"))) return Json.status(1, "Subject not found.");
        String description = req.param("description").trim();
        String date = req.param("date").trim();
        if (description.isEmpty()) return Json.status(1, "Please add homework description.");
        if (description.length() > DESCRIPTION_LIMIT) return Json.status(1, "Description is too long.");
        if (homework(store, Json.str(c, "id"), Json.str(subject, "id"), date) != null) return Json.status(1, "Homework is already given for this subject and date.");
        JsonObject h = store.add("homeworks", Json.obj("classroom_id", Json.str(c, "id"), "subject_id", Json.str(subject, "id"),
                "date", date, "description", description, "given_by", Json.str(member, "name"), "media", new JsonArray()));
        addMedia(req, store, h);
        return Json.status(0, "Homework added successfully.");
    }

    /** edithomework (multipart): as storehomework plus homework_id; new media[] are added. */
    static Object editHomework(Request req, Store store) {
        JsonObject member = teacher(req, store);
        if (member == null) return Json.status(1, "Only admin or faculty can edit homework.");
        JsonObject h = store.find("homeworks", "id", req.param("homework_id"));
        JsonObject c = h == null ? null : store.find("classrooms", "id", Json.str(h, "classroom_id"));
        if (c == null || !Json.str(c, "institute_id").equals(Json.str(member, "institute_id"))) return Json.status(1, "Homework not found.");
        String description = req.param("description").trim();
        if (description.isEmpty()) return Json.status(1, "Please add homework description.");
        if (description.length() > DESCRIPTION_LIMIT) return Json.status(1, "Description is too long.");
        h.addProperty("description", description);
        h.addProperty("given_by", Json.str(member, "name"));
        addMedia(req, store, h);
        return Json.status(0, "Homework updated successfully.");
    }

    /**
     * homework_users: institute_id, classroomid, subject_id, homework_id. The class's students with
     * their status (3 pending until set) and the totals per status.
     */
    static Object homeworkUsers(Request req, Store store) {
        JsonObject h = store.find("homeworks", "id", req.param("homework_id"));
        if (h == null || !Json.str(h, "classroom_id").equals(req.param("classroomid"))) return Json.status(1, "Homework not found.");
        int[] totals = new int[4];
        JsonArray data = new JsonArray();
        for (JsonObject u : store.findAll("users", "classroom_id", Json.str(h, "classroom_id"))) {
            if (!"3".equals(Json.str(u, "role_id"))) continue;
            String s = statusOf(store, Json.str(h, "id"), Json.str(u, "institute_user_id"));
            int status = s.isEmpty() ? 3 : Integer.parseInt(s);
            totals[status]++;
            String parentPhone = "";
            for (JsonObject p : store.parentsOf(Json.str(u, "institute_user_id"))) {
                parentPhone = Json.str(p, "mobile");
            }
            data.add(Json.obj("institute_user_id", Json.num(u, "institute_user_id"), "name", Json.str(u, "name"),
                    "phone_no", Json.str(u, "mobile"), "parent_phone", parentPhone, "roll_no", Json.str(u, "roll_no"),
                    "profile_pic", Json.str(u, "profile_pic"), "status", status));
        }
        JsonObject out = Json.status(0, "Success");
        out.addProperty("completed", totals[0]);
        out.addProperty("partial", totals[1]);
        out.addProperty("not_completed", totals[2]);
        out.addProperty("pending", totals[3]);
        out.add("data", data);
        return out;
    }

    /**
     * change_homework_status: institute_user_id (the teacher), institute_id, homework_id, students
     * (JSON [{user_institute_id, homework_status}]), send_sms_student, send_sms_parent1,
     * send_sms_parent2, not_send_sms. Statuses run from 0 to 3; -1 (the select-all "P") is pending,
     * 3. Each SMS asked for takes one from the institute's balance for each student marked.
     */
    static Object changeStatus(Request req, Store store) {
        JsonObject member = teacher(req, store);
        if (member == null) return Json.status(1, "Only admin or faculty can change homework status.");
        JsonObject h = store.find("homeworks", "id", req.param("homework_id"));
        if (h == null) return Json.status(1, "Homework not found.");
        JsonElement parsed;
        try {
            parsed = Json.parse(req.param("students"));
        } catch (RuntimeException e) {
            return Json.status(1, "Invalid student list.");
        }
        if (parsed == null || !parsed.isJsonArray() || parsed.getAsJsonArray().size() == 0) return Json.status(1, "No students to update.");
        List<JsonObject> marked = new ArrayList<>();
        for (JsonElement e : parsed.getAsJsonArray()) {
            JsonObject row = e.getAsJsonObject();
            JsonObject student = store.instituteUser(Json.str(row, "user_institute_id"));
            if (student == null || !Json.str(student, "classroom_id").equals(Json.str(h, "classroom_id"))) continue;
            if (Json.num(row, "homework_status") > 3) continue;
            marked.add(row);
        }
        int sms = 0;
        for (String k : new String[]{"send_sms_student", "send_sms_parent1", "send_sms_parent2"}) if ("1".equals(req.param(k))) sms += marked.size();
        String refused = LeaveHandlers.takeSms(store, store.institute(req.param("institute_id")), sms);
        if (refused != null) return Json.status(1, refused);
        int changed = 0;
        for (JsonObject row : marked) {
            String iuId = Json.str(row, "user_institute_id");
            int status = Json.num(row, "homework_status");
            if (status < 0) status = 3;
            List<JsonObject> rows = store.where("homework_status", s -> Json.str(s, "homework_id").equals(Json.str(h, "id"))
                    && Json.str(s, "institute_user_id").equals(iuId));
            if (rows.isEmpty()) {
                store.add("homework_status", Json.obj("homework_id", Json.str(h, "id"), "institute_user_id", iuId, "status", String.valueOf(status)));
            } else {
                rows.get(0).addProperty("status", String.valueOf(status));
            }
            changed++;
        }
        return Json.status(0, "Homework status updated for " + changed + " students.");
    }

    /**
     * quiz_list: institute_id, institute_user_id (the student, for a parent), class_id (comma list,
     * "" all), limit, offset. The tests of the member's classes (an admin: all of the institute),
     * newest first, with test_given for this member.
     */
    static Object quizList(Request req, Store store) {
        JsonObject member = store.instituteUser(req.param("institute_user_id"));
        if (member == null || !Json.str(member, "institute_id").equals(req.param("institute_id"))) return Json.status(1, "User not found.");
        boolean admin = "1".equals(Json.str(member, "role_id"));
        Set<String> classes = ClassroomHandlers.classIds(store, member);
        Set<String> filter = new LinkedHashSet<>();
        for (String id : req.param("class_id").split(",")) if (!id.trim().isEmpty()) filter.add(id.trim());
        List<JsonObject> tests = new ArrayList<>();
        for (JsonObject t : store.findAll("quiz_tests", "institute_id", Json.str(member, "institute_id"))) {
            String classId = Json.str(t, "classroom_id");
            if (!admin && !classes.contains(classId)) continue;
            if (!filter.isEmpty() && !filter.contains(classId)) continue;
            tests.add(t);
        }
        tests.sort((a, b) -> Json.str(b, "id").compareTo(Json.str(a, "id")));
        int offset = Math.max(0, parseInt(req.param("offset")));
        int limit = parseInt(req.param("limit"));
        JsonArray data = new JsonArray();
        for (int i = offset; i < tests.size() && (limit <= 0 || i < offset + limit); i++) {
            JsonObject t = tests.get(i);
            JsonObject c = store.find("classrooms", "id", Json.str(t, "classroom_id"));
            JsonArray sections = new JsonArray();
            int questions = 0;
            for (JsonElement e : Json.arr(t, "sections")) {
                JsonObject s = e.getAsJsonObject();
                questions += Json.arr(s, "que").size();
                sections.add(Json.obj("name", Json.str(s, "section"), "marks_per_question", Json.str(s, "marks_per_question"),
                        "sectional_cut", Json.str(s, "sectional_cut")));
            }
            boolean given = !store.where("quiz_appeared", a -> Json.str(a, "test_id").equals(Json.str(t, "id"))
                    && Json.str(a, "institute_user_id").equals(Json.str(member, "institute_user_id"))).isEmpty();
            data.add(Json.obj("test_id", Json.str(t, "id"), "test_name", Json.str(t, "name"), "test_description", Json.str(t, "description"),
                    "test_date", Json.str(t, "test_date"), "actual_end_time", Json.str(t, "actual_end_time"),
                    "test_duration", Json.str(t, "duration"), "no_of_ques", String.valueOf(questions), "totla_marks", Json.str(t, "marks"),
                    "total_appear", String.valueOf(store.findAll("quiz_appeared", "test_id", Json.str(t, "id")).size()),
                    "class_id", Json.str(t, "classroom_id"), "class_name", c == null ? "" : Json.str(c, "name"),
                    "create_by", Json.str(t, "create_by"), "is_accesible", Json.str(t, "is_accesible"),
                    "test_view", Json.str(t, "test_view"), "test_file", Json.str(t, "test_file"),
                    "test_given", given ? 1 : 0, "section", sections));
        }
        JsonObject out = Json.status(0, data.size() == 0 ? "No test available." : "Success");
        out.add("data", data);
        return out;
    }

    /**
     * test_question_list: test_id, institute_user_id, in_time. Status 1 with info: the sections and
     * their questions; the start is recorded once. Status 0 when the test is not the member's.
     */
    static Object testQuestions(Request req, Store store) {
        JsonObject t = store.find("quiz_tests", "id", req.param("test_id"));
        JsonObject member = store.instituteUser(req.param("institute_user_id"));
        if (t == null || member == null || !Json.str(t, "institute_id").equals(Json.str(member, "institute_id"))
                || !ClassroomHandlers.classIds(store, member).contains(Json.str(t, "classroom_id"))) {
            return Json.status(0, "Question not available.");
        }
        JsonArray info = new JsonArray();
        for (JsonElement e : Json.arr(t, "sections")) {
            JsonObject s = e.getAsJsonObject();
            info.add(Json.obj("section_id", Json.num(s, "section_id"), "section", Json.str(s, "section"), "que", Json.arr(s, "que")));
        }
        boolean already = !store.where("quiz_appeared", a -> Json.str(a, "test_id").equals(Json.str(t, "id"))
                && Json.str(a, "institute_user_id").equals(Json.str(member, "institute_user_id"))).isEmpty();
        if (!already) {
            store.add("quiz_appeared", Json.obj("test_id", Json.str(t, "id"), "institute_user_id", Json.str(member, "institute_user_id"),
                    "in_time", req.param("in_time")));
        }
        JsonObject out = Json.status(1, "Success");
        out.add("info", info);
        return out;
    }

    static int parseInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
