// Part of the stand-in for the app's backend server, which can't be had.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Class tests after the start (HomeworkHandlers lists them and hands out the questions): the
 * answers ("quiz_answers": test_id, institute_user_id, answer (the app's JSON array of
 * {question_id, user_ans}), test_duration, in_time 1/0, retest_answer, is_retest), the result and
 * leaderboard, the solutions and the admin's insights, all scored against the questions of
 * "quiz_tests". Also the material stores on MediaHandlers' "material_stores" and "materials"
 * tables: a class's stores and their changes, uploads (files go to FileHandlers' "files"), and a
 * material's ratings ("material_ratings"), comments ("material_comments") and watchlist
 * ("material_watchlist"); and a member's request for access to a class's tests ("premium_requests").
 */
public final class TestsHandlers {

    private TestsHandlers() {
    }

    static void register(Router r) {
        r.register("test_answer", TestsHandlers::answer);
        r.register("retest_ans", TestsHandlers::retestAnswer);
        r.register("check_in_time", (req, store) -> mark(req, store, 1));
        r.register("out_time_percentile", (req, store) -> mark(req, store, 0));
        r.register("update_retest", (req, store) -> mark(req, store, -1));
        r.register("in_time_percentile", (req, store) -> mark(req, store, -1));
        r.register("final_result", TestsHandlers::finalResult);
        r.register("test_solution", TestsHandlers::solution);
        r.register("admin_insights", TestsHandlers::insights);
        r.register("list_store", TestsHandlers::listStores);
        r.register("create_store", TestsHandlers::createStore);
        r.register("update_store", TestsHandlers::updateStore);
        r.register("delete_store", TestsHandlers::deleteStore);
        r.register("add_rating.php", TestsHandlers::rate);
        r.register("create_multiple_store", TestsHandlers::createStores);
        r.register("delete_material", TestsHandlers::deleteMaterial);
        r.register("upload_youtube_link", TestsHandlers::youtubeLink);
        r.register("upload_material", TestsHandlers::uploadMaterial);
        r.register("show_discussion_material.php", TestsHandlers::materialComments);
        r.register("material_discussion_add.php", TestsHandlers::addMaterialComment);
        r.register("add_to_watchlist.php", (req, store) -> watch(req, store, true));
        r.register("remove_from_watchlist.php", (req, store) -> watch(req, store, false));
        r.register("my_watchlist_material.php", TestsHandlers::myWatchlist);
        r.register("test", TestsHandlers::classTests);
        r.register("test_appear.php", TestsHandlers::willAppear);
        r.register("join_request.php", TestsHandlers::requestAccess);
        r.register("get_practice_test_list.php", TestsHandlers::practiceTests);
        r.register("practice_file.php", TestsHandlers::practiceFile);
        r.register("search_mat_inclass.php", TestsHandlers::searchClassMaterials);
        r.register("edit_material.php", TestsHandlers::editMaterial);
    }

    private static JsonObject answerRow(Store store, String testId, String iuId) {
        List<JsonObject> rows = store.where("quiz_answers", a -> Json.str(a, "test_id").equals(testId)
                && Json.str(a, "institute_user_id").equals(iuId));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** test_answer: test_id, institute_user_id, answer, test_duration. A test is answered once. */
    static Object answer(Request req, Store store) {
        JsonObject t = store.find("quiz_tests", "id", req.param("test_id"));
        JsonObject member = store.instituteUser(req.param("institute_user_id"));
        if (t == null || member == null) return Json.status(2, "Test not found.");
        if (answerRow(store, req.param("test_id"), req.param("institute_user_id")) != null) {
            return Json.status(2, "You have already submitted this test.");
        }
        JsonObject started = store.where("quiz_appeared", a -> Json.str(a, "test_id").equals(req.param("test_id"))
                && Json.str(a, "institute_user_id").equals(req.param("institute_user_id"))).stream().findFirst().orElse(null);
        store.add("quiz_answers", Json.obj("test_id", req.param("test_id"), "institute_user_id", req.param("institute_user_id"),
                "answer", parse(req.param("answer")), "test_duration", req.param("test_duration"),
                "in_time", "0".equals(Json.str(started, "in_time")) ? 0 : 1, "is_retest", 0));
        return Json.status(1, "Your answers are saved.");
    }

    /** retest_ans: the same fields; the new answers are scored as the rescore. */
    static Object retestAnswer(Request req, Store store) {
        JsonObject row = answerRow(store, req.param("test_id"), req.param("institute_user_id"));
        if (row == null) return Json.status(2, "Give the test first.");
        row.add("retest_answer", parse(req.param("answer")));
        row.addProperty("is_retest", 1);
        return Json.status(1, "Your answers are saved.");
    }

    /** check_in_time / out_time_percentile / update_retest / in_time_percentile: test_id, institute_user_id. */
    static Object mark(Request req, Store store, int inTime) {
        JsonObject row = answerRow(store, req.param("test_id"), req.param("institute_user_id"));
        if (row == null) return Json.status(2, "Give the test first.");
        if (inTime >= 0) row.addProperty("in_time", inTime);
        return Json.status(1, "Success");
    }

    private static JsonArray parse(String json) {
        try {
            JsonElement e = JsonParser.parseString(json.isEmpty() ? "[]" : json);
            return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException e) {
            return new JsonArray();
        }
    }

    private static String userAnswer(JsonArray answers, String questionId) {
        for (JsonElement e : answers) {
            JsonObject a = e.getAsJsonObject();
            if (Json.str(a, "question_id").equals(questionId)) return Json.str(a, "user_ans");
        }
        return "";
    }

    /** One member's score of a test: marks, counts, per-section rows and the pass status. */
    private static JsonObject score(JsonObject test, JsonArray answers) {
        int obtain = 0, correct = 0, wrong = 0, skipped = 0, questions = 0;
        boolean pass = true;
        JsonArray sections = new JsonArray();
        for (JsonElement e : Json.arr(test, "sections")) {
            JsonObject s = e.getAsJsonObject();
            int sectionMarks = 0;
            for (JsonElement q : Json.arr(s, "que")) {
                JsonObject que = q.getAsJsonObject();
                questions++;
                String given = userAnswer(answers, Json.str(que, "question_id"));
                if (given.isEmpty()) {
                    skipped++;
                } else if (given.equalsIgnoreCase(Json.str(que, "correct_ans"))) {
                    correct++;
                    sectionMarks += Json.num(que, "mark");
                } else {
                    wrong++;
                }
            }
            boolean sectionPass = sectionMarks >= Json.num(s, "sectional_cut");
            pass &= sectionPass;
            obtain += sectionMarks;
            sections.add(Json.obj("name", Json.str(s, "section"), "obtain_marks", String.valueOf(sectionMarks),
                    "sectional_cut", Json.str(s, "sectional_cut"), "marks_per_question", Json.str(s, "marks_per_question"),
                    "status", sectionPass ? "Pass" : "Fail"));
        }
        int total = Json.num(test, "marks");
        return Json.obj("obtain", obtain, "total", total, "percentage", total == 0 ? 0 : obtain * 100 / total,
                "correct_ans", correct, "in_correct_ans", wrong, "unattempt", skipped, "total_question", questions,
                "status", pass ? "Pass" : "Fail", "sections", sections);
    }

    /** Everyone who answered a test, best first (ties: shorter duration), each with rank and score. */
    private static List<JsonObject> ranking(Store store, JsonObject test) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : store.findAll("quiz_answers", "test_id", Json.str(test, "id"))) {
            JsonObject s = score(test, Json.arr(a, "answer"));
            JsonObject user = store.instituteUser(Json.str(a, "institute_user_id"));
            s.addProperty("institute_user_id", Json.str(a, "institute_user_id"));
            s.addProperty("user_name", Json.str(user, "name"));
            s.addProperty("profile_pic", picture(user));
            s.addProperty("mobile", Json.str(user, "mobile"));
            s.addProperty("test_duration", Json.str(a, "test_duration"));
            s.addProperty("in_time", Json.num(a, "in_time"));
            rows.add(s);
        }
        rows.sort((x, y) -> x.get("obtain").getAsInt() != y.get("obtain").getAsInt()
                ? y.get("obtain").getAsInt() - x.get("obtain").getAsInt()
                : Json.str(x, "test_duration").compareTo(Json.str(y, "test_duration")));
        for (int i = 0; i < rows.size(); i++) rows.get(i).addProperty("rank", i + 1);
        return rows;
    }

    /** A member's picture; members without one get the server's default avatar. */
    private static String picture(JsonObject user) {
        String pic = Json.str(user, "profile_pic");
        return pic.isEmpty() ? "https://files.edusuite.example/download/media/avatar.png" : pic;
    }

    private static JsonObject board(JsonObject r) {
        return Json.obj("user_name", Json.str(r, "user_name"), "profile_pic", Json.str(r, "profile_pic"), "rank", Json.num(r, "rank"),
                "percentage", Json.str(r, "percentage"), "obtain_mark", Json.str(r, "obtain"), "status", Json.str(r, "status"),
                "test_duration", Json.str(r, "test_duration"), "mobile", Json.str(r, "mobile"),
                "parent1_number", "", "parent2_number", "");
    }

    /** final_result: institute_user_id, test_id. Status 1 with info, sections and top5 once answered. */
    static Object finalResult(Request req, Store store) {
        JsonObject test = store.find("quiz_tests", "id", req.param("test_id"));
        JsonObject row = answerRow(store, req.param("test_id"), req.param("institute_user_id"));
        if (test == null || row == null) return Json.status(0, "Result not available.");
        List<JsonObject> ranks = ranking(store, test);
        JsonObject mine = ranks.stream().filter(r -> Json.str(r, "institute_user_id").equals(req.param("institute_user_id")))
                .findFirst().orElseThrow();
        int below = 0;
        for (JsonObject r : ranks) if (r.get("obtain").getAsInt() <= mine.get("obtain").getAsInt()) below++;
        boolean retest = Json.num(row, "is_retest") == 1;
        JsonObject info = Json.obj("user_name", Json.str(mine, "user_name"), "profile_pic", Json.str(mine, "profile_pic"),
                "obtain_mark", Json.str(mine, "obtain"), "total_marks", Json.str(mine, "total"), "status", Json.str(mine, "status"),
                "in_time", Json.num(row, "in_time"), "is_retest", retest ? 1 : 0,
                "rescore", retest ? Json.str(score(test, Json.arr(row, "retest_answer")), "percentage") : "",
                "percentile", below * 100 / ranks.size(), "your_rank", Json.num(mine, "rank"), "total_people", ranks.size(),
                "correct_ans", Json.num(mine, "correct_ans"), "in_correct_ans", Json.num(mine, "in_correct_ans"),
                "unattempt", Json.num(mine, "unattempt"), "total_question", Json.num(mine, "total_question"));
        JsonArray top5 = new JsonArray();
        for (int i = 0; i < ranks.size() && i < 5; i++) top5.add(board(ranks.get(i)));
        JsonObject out = Json.status(1, "Success");
        out.add("info", info);
        out.add("sections", Json.arr(mine, "sections"));
        out.add("top5", top5);
        out.addProperty("intime_result", true);
        out.addProperty("tooltip", "");
        return out;
    }

    /** test_solution: institute_user_id, test_id. The questions with the member's answers. */
    static Object solution(Request req, Store store) {
        JsonObject test = store.find("quiz_tests", "id", req.param("test_id"));
        JsonObject row = answerRow(store, req.param("test_id"), req.param("institute_user_id"));
        if (test == null || row == null) return Json.status(0, "Solution is not available.");
        JsonArray answers = Json.arr(row, "answer");
        JsonArray info = new JsonArray();
        for (JsonElement e : Json.arr(test, "sections")) {
            JsonObject s = e.getAsJsonObject();
            JsonArray que = new JsonArray();
            for (JsonElement q : Json.arr(s, "que")) {
                JsonObject copy = q.getAsJsonObject().deepCopy();
                copy.addProperty("user_ans", userAnswer(answers, Json.str(copy, "question_id")));
                que.add(copy);
            }
            info.add(Json.obj("section_id", Json.num(s, "section_id"), "section", Json.str(s, "section"), "que", que));
        }
        JsonObject out = Json.status(1, "Success");
        out.addProperty("test_file", Json.str(test, "test_file"));
        out.add("info", info);
        return out;
    }

    /** admin_insights: test_id. Who answered in time and out of time, and the top five. */
    static Object insights(Request req, Store store) {
        JsonObject test = store.find("quiz_tests", "id", req.param("test_id"));
        if (test == null) return Json.status(0, "Test not found.");
        JsonArray in = new JsonArray(), out = new JsonArray(), top5 = new JsonArray();
        for (JsonObject r : ranking(store, test)) {
            (Json.num(r, "in_time") == 1 ? in : out).add(board(r));
            if (top5.size() < 5) top5.add(board(r));
        }
        JsonObject reply = Json.status(1, "Success");
        reply.add("in_time", in);
        reply.add("out_time", out);
        reply.add("top5_rank", top5);
        return reply;
    }

    /** The member row of the institute that a class belongs to, by institute_user_id or by the person's user_id. */
    private static JsonObject memberOfClass(Store store, String userId, String classId) {
        JsonObject c = store.find("classrooms", "id", classId);
        return c == null ? null : memberOf(store, userId, Json.str(c, "institute_id"));
    }

    /** The app sends user_id as the person's id on some screens and as the institute_user_id on others. */
    private static JsonObject memberOf(Store store, String userId, String instituteId) {
        JsonObject iu = store.instituteUser(userId);
        if (iu != null && Json.str(iu, "institute_id").equals(instituteId)) return iu;
        return store.member(userId, instituteId);
    }

    /** Staff, or the class's own teacher (a class admin), manage the class's stores. */
    static boolean manages(Store store, JsonObject member, String classId) {
        JsonObject c = store.find("classrooms", "id", classId);
        return Store.isStaff(member) || (c != null && Json.str(c, "class_teacher_id").equals(Json.str(member, "institute_user_id")));
    }

    /** list_store: user_id (the person), class_id, [guest_class]. The class's stores. */
    static Object listStores(Request req, Store store) {
        JsonObject member = memberOfClass(store, req.param("user_id"), req.param("class_id"));
        if (member == null) return Json.status(1, "Class not found.");
        JsonArray info = new JsonArray();
        for (JsonObject s : store.findAll("material_stores", "class_id", req.param("class_id"))) {
            JsonObject creator = store.instituteUser(Json.str(s, "created_by"));
            List<JsonObject> files = store.findAll("materials", "store_id", Json.str(s, "id"));
            long premium = files.stream().filter(m -> "1".equals(Json.str(m, "is_premium"))).count();
            boolean mine = Json.str(s, "created_by").equals(Json.str(member, "institute_user_id"));
            info.add(Json.obj("store_id", Json.str(s, "id"), "class_id", Json.str(s, "class_id"), "user id", Json.str(creator, "user_id"),
                    "store_name", Json.str(s, "store_name"), "on_create", Json.str(s, "on_create"), "on_update", Json.str(s, "on_update"),
                    "is_active", "1", "file_count", String.valueOf(files.size()), "profile_picture", Json.str(creator, "profile_pic"),
                    "create_by", Json.str(creator, "name"), "free_count", String.valueOf(files.size() - premium),
                    "premium_count", String.valueOf(premium), "can_edit", mine || "1".equals(Json.str(member, "role_id")) ? 1 : 0,
                    "upload_material", Store.isStaff(member) || "1".equals(Json.str(s, "upload_access")) ? 1 : 0));
        }
        JsonObject out = Json.status(0, info.size() == 0 ? "No store found." : "Success");
        out.add("info", info);
        out.addProperty("create_store", manages(store, member, req.param("class_id")) ? 1 : 0);
        return out;
    }

    /** create_store: user_id, class_id, institute_id, department_id, year_id, store_name, guest_class. */
    static Object createStore(Request req, Store store) {
        JsonObject member = memberOfClass(store, req.param("user_id"), req.param("class_id"));
        if (member == null || !manages(store, member, req.param("class_id"))) return Json.status(1, "You can not create a store in this class.");
        if (req.param("store_name").trim().isEmpty()) return Json.status(1, "Please enter store name.");
        store.add("material_stores", Json.obj("institute_id", Json.str(member, "institute_id"), "class_id", req.param("class_id"),
                "store_name", req.param("store_name").trim(), "created_by", Json.str(member, "institute_user_id"),
                "on_create", LocalDate.now().toString(), "upload_access", "0"));
        return Json.status(0, "Store created.");
    }

    /** create_multiple_store: institute_id, year_id, class_id (ids, comma separated), department_id, user_id, store_name, can_upload. */
    static Object createStores(Request req, Store store) {
        JsonObject member = memberOf(store, req.param("user_id"), req.param("institute_id"));
        if (member == null || !Store.isStaff(member)) return Json.status(1, "You can not create a store.");
        if (req.param("store_name").trim().isEmpty() || req.param("class_id").trim().isEmpty()) return Json.status(1, "Please enter store name and classes.");
        for (String classId : req.param("class_id").split("\\s*,\\s*")) {
            JsonObject c = store.find("classrooms", "id", classId);
            if (c == null || !Json.str(c, "institute_id").equals(req.param("institute_id"))) return Json.status(1, "Class not found.");
        }
        for (String classId : req.param("class_id").split("\\s*,\\s*")) {
            store.add("material_stores", Json.obj("institute_id", req.param("institute_id"), "class_id", classId,
                    "store_name", req.param("store_name").trim(), "created_by", Json.str(member, "institute_user_id"),
                    "on_create", LocalDate.now().toString(), "upload_access", "1".equals(req.param("can_upload")) ? "1" : "0"));
        }
        return Json.status(0, "Store created successfully.");
    }

    /** delete_material: user_id, mat_id. Staff of the store's institute or the class's teacher remove a material. */
    static Object deleteMaterial(Request req, Store store) {
        JsonObject m = store.find("materials", "id", req.param("mat_id"));
        if (m == null || !mayEdit(store, req.param("user_id"), m)) return Json.status(1, "You can not delete this material.");
        store.remove("materials", "id", Json.str(m, "id"));
        return Json.status(0, "Material deleted.");
    }

    /** Whether user_id (the person) may change a material: staff of its institute or its class's teacher (list_material's can_edit). */
    static boolean mayEdit(Store store, String userId, JsonObject material) {
        JsonObject s = store.find("material_stores", "id", Json.str(material, "store_id"));
        JsonObject member = s == null ? null : memberOf(store, userId, Json.str(s, "institute_id"));
        return member != null && manages(store, member, Json.str(s, "class_id"));
    }

    /** upload_youtube_link: store_id, user_id, class_id, youtube_name, file_name_list, youtube_link. Staff or the class's teacher, or anyone where the store allows uploads. */
    static Object youtubeLink(Request req, Store store) {
        JsonObject s = store.find("material_stores", "id", req.param("store_id"));
        JsonObject member = s == null ? null : memberOf(store, req.param("user_id"), Json.str(s, "institute_id"));
        if (member == null || !(manages(store, member, Json.str(s, "class_id")) || "1".equals(Json.str(s, "upload_access")))) return Json.status(1, "You can not upload to this store.");
        if (req.param("youtube_name").trim().isEmpty() || !req.param("youtube_link").contains("youtu")) return Json.status(1, "Please enter a YouTube link.");
        store.add("materials", Json.obj("store_id", Json.str(s, "id"), "department_id", Json.str(member, "department_id"),
                "mat_name", req.param("youtube_name").trim(), "file_name", req.param("youtube_name").trim(), "extention", "",
                "file_type", "link", "secure", "0", "file_path", req.param("youtube_link").trim(), "upload_by", Json.str(member, "name"),
                "on_create", LocalDate.now().toString()));
        return Json.status(0, "YouTube link added.");
    }

    /**
     * upload_material: user_id, store_id, class_id, file_name_list, types (one a file: images,
     * video, file, audio), secure (one a file), files "materalfile[]". Each file becomes a material
     * whose bytes FileHandlers' download serves.
     */
    static Object uploadMaterial(Request req, Store store) {
        JsonObject s = store.find("material_stores", "id", req.param("store_id"));
        JsonObject member = s == null ? null : memberOf(store, req.param("user_id"), Json.str(s, "institute_id"));
        if (member == null || !(manages(store, member, Json.str(s, "class_id")) || "1".equals(Json.str(s, "upload_access")))) return Json.status(1, "You can not upload to this store.");
        if (req.files().isEmpty()) return Json.status(1, "Please add attachment.");
        String[] types = req.param("types").split(",");
        String[] secure = req.param("secure").split(",");
        int i = 0;
        for (Request.FilePart f : req.files()) {
            String name = f.filename.contains(".") ? f.filename.substring(0, f.filename.lastIndexOf('.')) : f.filename;
            String ext = f.filename.contains(".") ? f.filename.substring(f.filename.lastIndexOf('.') + 1) : "";
            String type = i < types.length ? types[i].trim() : "file";
            String path = "/media/" + store.nextId() + "_" + f.filename;
            FileHandlers.keep(store, path, f);
            store.add("materials", Json.obj("store_id", Json.str(s, "id"), "department_id", Json.str(member, "department_id"),
                    "mat_name", name, "file_name", name, "extention", ext, "file_type", "file".equals(type) ? "document" : type,
                    "secure", i < secure.length && "1".equals(secure[i].trim()) ? "1" : "0",
                    "file_path", "https://files.edusuite.example/download" + path, "upload_by", Json.str(member, "name"),
                    "user_id", req.param("user_id"), "on_create", LocalDate.now().toString()));
            i++;
        }
        return Json.status(0, i + " file(s) uploaded.");
    }

    /** The store of store_id when user_id (the person) may change it: its creator or an admin. */
    private static JsonObject ownStore(Request req, Store store) {
        JsonObject s = store.find("material_stores", "id", req.param("store_id"));
        if (s == null) return null;
        JsonObject member = memberOfClass(store, req.param("user_id"), Json.str(s, "class_id"));
        boolean creator = Json.str(s, "created_by").equals(Json.str(member, "institute_user_id"));
        return creator || "1".equals(Json.str(member, "role_id")) ? s : null;
    }

    /** update_store: user_id, store_name, store_id. */
    static Object updateStore(Request req, Store store) {
        JsonObject s = ownStore(req, store);
        if (s == null) return Json.status(1, "You can not edit this store.");
        s.addProperty("store_name", req.param("store_name").trim());
        if (!req.param("can_upload").isEmpty()) s.addProperty("upload_access", req.param("can_upload"));
        s.addProperty("on_update", LocalDate.now().toString());
        return Json.status(0, "Store name updated.");
    }

    /** delete_store: user_id, store_id. The store goes with its materials. */
    static Object deleteStore(Request req, Store store) {
        JsonObject s = ownStore(req, store);
        if (s == null) return Json.status(1, "You can not delete this store.");
        store.remove("materials", "store_id", Json.str(s, "id"));
        store.remove("material_stores", "id", Json.str(s, "id"));
        return Json.status(0, "Store deleted.");
    }

    /** add_rating.php: user_id (the person), mat_id, rating. One rating a person; the material keeps the average. */
    static Object rate(Request req, Store store) {
        JsonObject m = store.find("materials", "id", req.param("mat_id"));
        double rating;
        try {
            rating = Double.parseDouble(req.param("rating"));
        } catch (NumberFormatException e) {
            rating = 0;
        }
        if (m == null || rating <= 0 || rating > 5) return Json.status(1, "Rating not saved.");
        String matId = req.param("mat_id");
        store.where("material_ratings", x -> Json.str(x, "mat_id").equals(matId) && Json.str(x, "user_id").equals(req.param("user_id")))
                .forEach(x -> store.table("material_ratings").remove(x));
        store.add("material_ratings", Json.obj("mat_id", matId, "user_id", req.param("user_id"), "rating", rating));
        List<JsonObject> all = store.findAll("material_ratings", "mat_id", matId);
        double sum = 0;
        for (JsonObject x : all) sum += x.get("rating").getAsDouble();
        String average = String.format(java.util.Locale.ROOT, "%.1f", sum / all.size());
        m.addProperty("Rating", average);
        m.addProperty("Rate_By_People", String.valueOf(all.size()));
        JsonObject out = Json.status(0, "Thanks for your rating.");
        out.addProperty("new_rate", average);
        out.addProperty("rate_by_people", String.valueOf(all.size()));
        return out;
    }

    /** show_discussion_material.php: mat_id. Its comments, oldest first. */
    static Object materialComments(Request req, Store store) {
        JsonArray info = new JsonArray();
        for (JsonObject c : store.findAll("material_comments", "mat_id", req.param("mat_id"))) {
            JsonObject user = store.where("users", u -> Json.str(u, "user_id").equals(Json.str(c, "user_id"))).stream().findFirst().orElse(null);
            info.add(Json.obj("user_id", Json.str(c, "user_id"), "profile_pic", picture(user), "PostedOn", Json.str(c, "posted_on"),
                    "posted_by", Json.str(user, "name"), "message", Json.str(c, "message"), "user_city", Json.str(user, "city")));
        }
        JsonObject out = Json.status(0, info.size() == 0 ? "No discussion found." : "Success");
        out.add("info", info);
        return out;
    }

    /** material_discussion_add.php: user_id (the person), mat_id, message. */
    static Object addMaterialComment(Request req, Store store) {
        if (store.find("materials", "id", req.param("mat_id")) == null) return Json.status(1, "Material not found.");
        if (req.param("message").trim().isEmpty()) return Json.status(1, "Please enter comment.");
        store.add("material_comments", Json.obj("mat_id", req.param("mat_id"), "user_id", req.param("user_id"),
                "message", req.param("message").trim(),
                "posted_on", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))));
        return Json.status(0, "Comment posted.");
    }

    /** add_to_watchlist.php / remove_from_watchlist.php: user_id (the person), mat_id. */
    static Object watch(Request req, Store store, boolean add) {
        if (store.find("materials", "id", req.param("mat_id")) == null) return Json.status(1, "Material not found.");
        List<JsonObject> rows = store.where("material_watchlist", w -> Json.str(w, "mat_id").equals(req.param("mat_id"))
                && Json.str(w, "user_id").equals(req.param("user_id")));
        if (add == !rows.isEmpty()) return Json.status(1, add ? "Already in your watchlist." : "Not in your watchlist.");
        if (add) store.add("material_watchlist", Json.obj("mat_id", req.param("mat_id"), "user_id", req.param("user_id")));
        else rows.forEach(w -> store.table("material_watchlist").remove(w));
        JsonObject out = Json.status(0, "Success");
        out.addProperty("info", add ? "Added to your watchlist." : "Removed from your watchlist.");
        return out;
    }

    /** my_watchlist_material.php: user_id (the person). The materials they watch, with their store's class. */
    static Object myWatchlist(Request req, Store store) {
        JsonArray info = new JsonArray();
        for (JsonObject w : store.findAll("material_watchlist", "user_id", req.param("user_id"))) {
            JsonObject m = store.find("materials", "id", Json.str(w, "mat_id"));
            if (m == null) continue;
            JsonObject row = m.deepCopy();
            row.remove("id");
            row.addProperty("mat_id", Json.str(m, "id"));
            row.addProperty("class_id", Json.str(store.find("material_stores", "id", Json.str(m, "store_id")), "class_id"));
            row.addProperty("is_active", "1");
            row.addProperty("is_accesible", 1);
            row.addProperty("added_to_watchlist", true);
            row.addProperty("discussion", String.valueOf(store.findAll("material_comments", "mat_id", Json.str(m, "id")).size()));
            info.add(row);
        }
        JsonObject out = Json.status(0, info.size() == 0 ? "No material in your watchlist." : "Success");
        out.add("info", info);
        return out;
    }

    private static final java.time.format.DateTimeFormatter MDY = java.time.format.DateTimeFormatter.ofPattern("MM-dd-yyyy HH:mm:ss");

    /**
     * test (the class screen's quiz tab): institute_user_id, class_id, institute_id. Status 1 with
     * the class's tests and the server's clock; each test with is_appear (this person said they will
     * appear, "quiz_will_appear"), total_appear (how many did), test_given (started) and notifiy_at,
     * ten minutes before the start.
     */
    static Object classTests(Request req, Store store) {
        JsonObject member = store.instituteUser(req.param("institute_user_id"));
        if (member == null || !Json.str(member, "institute_id").equals(req.param("institute_id"))
                || !ClassroomHandlers.classIds(store, member).contains(req.param("class_id"))) {
            return Json.status(2, "You are not a member of this class.");
        }
        java.time.LocalDateTime now = java.time.LocalDateTime.now();
        JsonArray info = new JsonArray();
        for (JsonObject t : store.findAll("quiz_tests", "classroom_id", req.param("class_id"))) {
            String id = Json.str(t, "id");
            JsonArray sections = new JsonArray();
            int questions = 0;
            for (JsonElement e : Json.arr(t, "sections")) {
                JsonObject s = e.getAsJsonObject();
                questions += Json.arr(s, "que").size();
                sections.add(Json.obj("name", Json.str(s, "section"), "marks_per_question", Json.str(s, "marks_per_question"),
                        "sectional_cut", Json.str(s, "sectional_cut")));
            }
            List<JsonObject> appearing = store.findAll("quiz_will_appear", "test_id", id);
            boolean appear = appearing.stream().anyMatch(a -> Json.str(a, "user_id").equals(Json.str(member, "user_id")));
            boolean given = !store.where("quiz_appeared", a -> Json.str(a, "test_id").equals(id)
                    && Json.str(a, "institute_user_id").equals(Json.str(member, "institute_user_id"))).isEmpty();
            String date = Json.str(t, "test_date");
            info.add(Json.obj("test_id", id, "test_name", Json.str(t, "name"), "test_description", Json.str(t, "description"),
                    "test_date", date, "start_time", date.substring(date.indexOf(' ') + 1), "actual_end_time", Json.str(t, "actual_end_time"),
                    "end_time", Json.str(t, "actual_end_time"), "test_duration", Json.str(t, "duration"),
                    "no_of_ques", String.valueOf(questions), "totla_marks", Json.str(t, "marks"), "total_appear", String.valueOf(appearing.size()),
                    "is_appear", appear ? "1" : "0", "test_given", given ? "1" : "0", "class_id", Json.str(t, "classroom_id"),
                    "create_by", Json.str(t, "create_by"), "is_accesible", Json.str(t, "is_accesible"), "test_view", Json.str(t, "test_view"),
                    "test_file", Json.str(t, "test_file"), "section", sections,
                    "notifiy_at", java.time.LocalDateTime.parse(date, MDY).minusMinutes(10).format(MDY),
                    "server_date", now.format(java.time.format.DateTimeFormatter.ofPattern("MM-dd-yyyy")),
                    "server_time", now.format(java.time.format.DateTimeFormatter.ofPattern("HH:mm:ss"))));
        }
        JsonObject out = Json.status(1, info.size() == 0 ? "No test available." : "Success");
        out.addProperty("server_date_time", now.format(MDY));
        out.add("info", info);
        return out;
    }

    /**
     * join_request.php: user_id (the person), class_id. A member without access to the class's
     * tests asks its admins for it, once ("premium_requests" {class_id, institute_user_id}).
     */
    static Object requestAccess(Request req, Store store) {
        JsonObject member = memberOfClass(store, req.param("user_id"), req.param("class_id"));
        if (member == null || !ClassroomHandlers.classIds(store, member).contains(req.param("class_id"))) return Json.status(1, "You are not a member of this class.");
        String iu = Json.str(member, "institute_user_id");
        if (!store.where("premium_requests", r -> Json.str(r, "class_id").equals(req.param("class_id")) && Json.str(r, "institute_user_id").equals(iu)).isEmpty()) {
            return Json.status(101, "You have already asked for access to this class.");
        }
        store.add("premium_requests", Json.obj("class_id", req.param("class_id"), "institute_user_id", iu));
        return Json.status(0, "Your request has been sent to the class's admins.");
    }

    /** test_appear.php: test_id, user_id (the person). Kept once per person and test. */
    static Object willAppear(Request req, Store store) {
        if (store.find("quiz_tests", "id", req.param("test_id")) == null) return Json.status(2, "Test not found.");
        boolean already = !store.where("quiz_will_appear", a -> Json.str(a, "test_id").equals(req.param("test_id"))
                && Json.str(a, "user_id").equals(req.param("user_id"))).isEmpty();
        if (!already) store.add("quiz_will_appear", Json.obj("test_id", req.param("test_id"), "user_id", req.param("user_id")));
        return Json.status(1, "Success");
    }

    /**
     * get_practice_test_list.php: user_id (the person), class_id. Status 0 with the class's practice
     * tests ("practice_tests": classroom_id, name, version, last_update, is_premium, questions); a
     * premium test is not accessible. file_name is the test's zip (practice_file.php).
     */
    static Object practiceTests(Request req, Store store) {
        boolean member = store.where("users", u -> Json.str(u, "user_id").equals(req.param("user_id"))).stream()
                .anyMatch(u -> ClassroomHandlers.classIds(store, u).contains(req.param("class_id")));
        if (!member) return Json.status(1, "You are not a member of this class.");
        JsonArray data = new JsonArray();
        for (JsonObject p : store.findAll("practice_tests", "classroom_id", req.param("class_id"))) {
            data.add(Json.obj("practice_test_id", Json.str(p, "id"), "practice_test_name", Json.str(p, "name"),
                    "last_update", Json.str(p, "last_update"), "total_questions", Json.arr(p, "questions").size(),
                    "is_premium", Json.str(p, "is_premium"), "is_accesible", "0".equals(Json.str(p, "is_premium")) ? 1 : 0,
                    "test_version", Json.str(p, "version"), "file_name", "practice_file.php?practice_test_id=" + Json.str(p, "id")));
        }
        JsonObject out = Json.status(0, data.size() == 0 ? "No practice test." : "Success");
        out.add("data", data);
        return out;
    }

    /** practice_file.php: practice_test_id. A zip holding details.json: the questions, each with empty is_read/is_review. */
    static Object practiceFile(Request req, Store store) {
        JsonObject p = store.find("practice_tests", "id", req.param("practice_test_id"));
        if (p == null || !"0".equals(Json.str(p, "is_premium"))) {
            return new Router.Reply(404, "text/plain; charset=utf-8", "file not found".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        JsonArray questions = new JsonArray();
        for (JsonElement e : Json.arr(p, "questions")) {
            JsonObject q = e.getAsJsonObject().deepCopy();
            q.add("is_read", new JsonArray());
            q.add("is_review", new JsonArray());
            questions.add(q);
        }
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("details.json"));
            zip.write(questions.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return new Router.Reply(200, "application/zip", bytes.toByteArray());
    }

    /**
     * search_mat_inclass.php: user_id (the person), store_id (here the class id), keyword. The
     * materials of the class's stores whose name, description or keywords hold the keyword; user_id
     * names the uploader, whose materials the app lets them edit.
     */
    static Object searchClassMaterials(Request req, Store store) {
        if (memberOfClass(store, req.param("user_id"), req.param("store_id")) == null) return Json.status(1, "Class not found.");
        String keyword = req.param("keyword").trim().toLowerCase();
        JsonArray info = new JsonArray();
        for (JsonObject st : store.findAll("material_stores", "class_id", req.param("store_id"))) {
            for (JsonObject m : store.findAll("materials", "store_id", Json.str(st, "id"))) {
                String text = (Json.str(m, "mat_name") + " " + Json.str(m, "mat_description") + " " + Json.arr(m, "keyword")).toLowerCase();
                if (!text.contains(keyword)) continue;
                JsonObject row = m.deepCopy();
                row.remove("id");
                row.addProperty("mat_id", Json.str(m, "id"));
                row.addProperty("class_id", Json.str(st, "class_id"));
                row.addProperty("is_active", "1");
                row.addProperty("is_accesible", 1);
                info.add(row);
            }
        }
        JsonObject out = Json.status(0, info.size() == 0 ? "No material found." : "Success");
        out.add("info", info);
        return out;
    }

    /** edit_material.php: user_id, mat_id, title, keyword (comma separated), is_premium, mat_desc. Its uploader or the store's managers. */
    static Object editMaterial(Request req, Store store) {
        JsonObject m = store.find("materials", "id", req.param("mat_id"));
        if (m == null || !(Json.str(m, "user_id").equals(req.param("user_id")) || mayEdit(store, req.param("user_id"), m))) {
            return Json.status(1, "You can not edit this material.");
        }
        if (req.param("title").trim().isEmpty()) return Json.status(1, "Please enter title.");
        JsonArray keywords = new JsonArray();
        for (String k : req.param("keyword").split(",")) if (!k.trim().isEmpty()) keywords.add(k.trim());
        m.addProperty("mat_name", req.param("title").trim());
        m.addProperty("mat_description", req.param("mat_desc").trim());
        m.add("keyword", keywords);
        m.addProperty("is_premium", "1".equals(req.param("is_premium")) ? "1" : "0");
        m.addProperty("on_update", LocalDate.now().toString());
        return Json.status(0, "Material updated.");
    }
}
