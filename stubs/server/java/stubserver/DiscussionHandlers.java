// Part of the stand-in for the app's backend server, which can't be had.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

/**
 * A classroom's discussions: the list (get_discussion), likes (discussion_like_unlike), the
 * watchlist (add_remove_to_watchlist), adding (add_discussion), editing or deleting
 * (edit_discussion), and creating a classroom (create_class.php). Only members of the class
 * (ClassroomHandlers.classIds) read or post. Replies echo the request's api_key as API_key and
 * carry code 0 on success, as DiscussionClassRoomFragment and AddDiscussion route them. Tables:
 * "discussions" {id, classroom_id, institute_user_id, c_title, c_desc, is_comment, is_active,
 * created_at}, "discussion_likes" and "discussion_watchlist" {did, institute_user_id}.
 */
public final class DiscussionHandlers {
    private DiscussionHandlers() {
    }

    static void register(Router r) {
        r.register("get_discussion", DiscussionHandlers::discussions);
        r.register("discussion_like_unlike", DiscussionHandlers::like);
        r.register("add_remove_to_watchlist", DiscussionHandlers::watchlist);
        r.register("add_discussion", DiscussionHandlers::add);
        r.register("edit_discussion", DiscussionHandlers::edit);
        r.register("create_class.php", DiscussionHandlers::createClass);
        r.register("add_comment", DiscussionHandlers::comment);
        r.register("view_liked_user", DiscussionHandlers::likedBy);
    }

    private static JsonObject reply(Request req, int code, String msg) {
        JsonObject out = Json.status(code, msg);
        out.addProperty("code", code);
        out.addProperty("message", msg);
        out.addProperty("API_key", req.param("api_key"));
        return out;
    }

    private static boolean member(Store store, JsonObject user, String classId) {
        return user != null && ClassroomHandlers.classIds(store, user).contains(classId);
    }

    private static boolean toggle(Store store, String table, String did, String iuId) {
        for (JsonObject row : store.findAll(table, "did", did)) {
            if (Json.str(row, "institute_user_id").equals(iuId)) {
                store.remove(table, "id", Json.str(row, "id"));
                return false;
            }
        }
        store.add(table, Json.obj("did", did, "institute_user_id", iuId));
        return true;
    }

    /**
     * Form: institute_user_id, class_id, limit, offset, api_key: the class's discussions, newest
     * first. With did instead of class_id: that one discussion with its comments; opening it counts
     * as the member's view (table "discussion_views" {did, institute_user_id, view_time}).
     */
    static Object discussions(Request req, Store store) {
        JsonObject user = store.instituteUser(req.param("institute_user_id"));
        JsonObject one = req.param("did").isEmpty() ? null : store.find("discussions", "id", req.param("did"));
        String classId = one != null ? Json.str(one, "classroom_id") : req.param("class_id");
        JsonObject c = store.find("classrooms", "id", classId);
        if (c == null || !member(store, user, classId)) return reply(req, 1, "You are not a member of this class.");
        String me = Json.str(user, "institute_user_id");
        List<JsonObject> rows = store.where("discussions", d -> classId.equals(Json.str(d, "classroom_id")) && "1".equals(Json.str(d, "is_active"))
                && (req.param("did").isEmpty() || req.param("did").equals(Json.str(d, "id"))));
        if (one != null && store.where("discussion_views", v -> req.param("did").equals(Json.str(v, "did")) && me.equals(Json.str(v, "institute_user_id"))).isEmpty()) {
            // the member opened this discussion: a view, once per member
            store.add("discussion_views", Json.obj("did", req.param("did"), "institute_user_id", me,
                    "view_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))));
        }
        JsonArray data = new JsonArray();
        int offset = Json.num(Json.obj("v", req.param("offset")), "v");
        int limit = Json.num(Json.obj("v", req.param("limit")), "v");
        for (int i = rows.size() - 1 - offset; i >= 0 && (limit <= 0 || data.size() < limit); i--) {
            data.add(row(store, rows.get(i), me));
        }
        JsonObject out = reply(req, 0, data.size() == 0 ? "No discussions." : "Success");
        out.addProperty("total_discussion", rows.size());
        out.addProperty("members", ClassroomHandlers.members(store, c));
        out.add("data", data);
        return out;
    }

    /**
     * A discussion as the lists show it, for the member me: its likes, comments, views (how many
     * members opened it) and whether me may see who viewed it (its author or the class's teacher).
     */
    static JsonObject row(Store store, JsonObject d, String me) {
        String did = Json.str(d, "id");
        List<JsonObject> likes = store.findAll("discussion_likes", "did", did);
        boolean liked = likes.stream().anyMatch(l -> me.equals(Json.str(l, "institute_user_id")));
        boolean watched = store.findAll("discussion_watchlist", "did", did).stream().anyMatch(l -> me.equals(Json.str(l, "institute_user_id")));
        JsonObject author = store.instituteUser(Json.str(d, "institute_user_id"));
        JsonArray comments = new JsonArray();
        for (JsonObject cm : store.findAll("discussion_comments", "did", did)) {
            comments.add(Json.obj("user_name", Json.str(store.instituteUser(Json.str(cm, "institute_user_id")), "name"), "user_pic", Json.str(store.instituteUser(Json.str(cm, "institute_user_id")), "profile_pic"),
                    "created_at", Json.str(cm, "created_at"), "comment", Json.str(cm, "comment")));
        }
        return Json.obj("did", did, "c_title", Json.str(d, "c_title"), "c_desc", Json.str(d, "c_desc"),
                "user_name", Json.str(author, "name"), "user_pic", Json.str(author, "profile_pic"), "created_at", Json.str(d, "created_at"),
                "likes", likes.size(), "user_like", liked ? 1 : 0, "comment_count", String.valueOf(comments.size()), "comments", comments,
                "views", String.valueOf(store.findAll("discussion_views", "did", did).size()),
                "is_comment", Json.str(d, "is_comment"), "can_edit", me.equals(Json.str(d, "institute_user_id")) ? 1 : 0,
                "watchlist_status", watched, "can_see_viewer", me.equals(Json.str(d, "institute_user_id"))
                        || me.equals(Json.str(store.find("classrooms", "id", Json.str(d, "classroom_id")), "class_teacher_id")) ? "1" : "0", "attachements", d.has("attachements") ? Json.arr(d, "attachements") : new JsonArray());
    }

    private static JsonObject discussionOf(Request req, Store store, String key) {
        JsonObject d = store.find("discussions", "id", req.param(key));
        JsonObject user = store.instituteUser(req.param("institute_user_id"));
        return d != null && member(store, user, Json.str(d, "classroom_id")) ? d : null;
    }

    /** Form: institute_user_id, did, comment. Only where the discussion takes comments. */
    static Object comment(Request req, Store store) {
        JsonObject d = discussionOf(req, store, "did");
        if (d == null) return reply(req, 1, "Discussion not found.");
        if (!"1".equals(Json.str(d, "is_comment"))) return reply(req, 1, "Comments are closed for this discussion.");
        if (req.param("comment").trim().isEmpty()) return reply(req, 1, "Please enter a comment.");
        store.add("discussion_comments", Json.obj("did", Json.str(d, "id"), "institute_user_id", req.param("institute_user_id"),
                "comment", req.param("comment"), "created_at", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))));
        return reply(req, 0, "Comment added.");
    }

    /** Form: institute_user_id, did, api_key. Toggles this member's like. */
    static Object like(Request req, Store store) {
        if (discussionOf(req, store, "did") == null) return reply(req, 1, "Discussion not found.");
        boolean liked = toggle(store, "discussion_likes", req.param("did"), req.param("institute_user_id"));
        return reply(req, 0, liked ? "Liked." : "Unliked.");
    }

    /** Form: api_key, type 0 with did (a discussion's likes) or type 1 with comment_id: "info" rows {User, profile_pic}. */
    static Object likedBy(Request req, Store store) {
        boolean comment = "1".equals(req.param("type"));
        JsonArray info = new JsonArray();
        for (JsonObject l : store.findAll(comment ? "comment_likes" : "discussion_likes", comment ? "comment_id" : "did", req.param(comment ? "comment_id" : "did"))) {
            info.add(Json.obj("User", Json.str(store.instituteUser(Json.str(l, "institute_user_id")), "name"), "profile_pic", Json.str(store.instituteUser(Json.str(l, "institute_user_id")), "profile_pic")));
        }
        JsonObject out = reply(req, info.size() == 0 ? 1 : 0, info.size() == 0 ? "No likes yet." : "Success");
        out.add("info", info);
        return out;
    }

    /** Form: institute_user_id, discussion_id, api_key. Toggles the discussion in the watchlist. */
    static Object watchlist(Request req, Store store) {
        if (discussionOf(req, store, "discussion_id") == null) return reply(req, 1, "Discussion not found.");
        boolean added = toggle(store, "discussion_watchlist", req.param("discussion_id"), req.param("institute_user_id"));
        return reply(req, 0, added ? "Added to watchlist." : "Removed from watchlist.");
    }

    /** Form: institute_user_id, class_id, title, desc, is_comment, api_key (and year/department/institute), [types, files attatchments[]]. */
    static Object add(Request req, Store store) {
        JsonObject user = store.instituteUser(req.param("institute_user_id"));
        if (!member(store, user, req.param("class_id"))) return reply(req, 1, "You are not a member of this class.");
        if (req.param("title").trim().isEmpty()) return reply(req, 1, "Please enter a title.");
        JsonArray attachments = new JsonArray();
        // the app names each file's kind in types (images, video, file, audio), in the files' order
        String[] types = req.param("types").split(",");
        for (Request.FilePart f : req.files()) {
            if (!"attatchments[]".equals(f.name)) continue;
            String type = attachments.size() < types.length ? types[attachments.size()].trim() : "";
            String path = "/media/discussion/" + store.nextId() + "_" + f.filename;
            FileHandlers.keep(store, path, f);
            attachments.add(Json.obj("attachment_id", String.valueOf(store.nextId()), "file_name_display", f.filename, "attachment_file", f.filename,
                    "attachment_type", !type.isEmpty() ? type : f.contentType.startsWith("image") ? "images" : "document",
                    "attachment_url", "https://api.edusuite.example/download" + path,
                    "file_url", "https://api.edusuite.example/download" + path, "thumb_url", "https://api.edusuite.example/download" + path));
        }
        JsonObject d = store.add("discussions", Json.obj("classroom_id", req.param("class_id"), "institute_user_id", req.param("institute_user_id"),
                "c_title", req.param("title"), "c_desc", req.param("desc"), "is_comment", req.param("is_comment"), "is_active", "1",
                "attachements", attachments, "created_at", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))));
        JsonObject out = reply(req, 0, "Discussion added.");
        out.addProperty("discussion_id", Json.str(d, "id"));
        return out;
    }

    /** Form: institute_user_id, class_id, did, is_active (0 deletes), [c_title, c_desc, is_comment, del_attachments[] (attachment ids, comma-joined)]. Author only. */
    static Object edit(Request req, Store store) {
        JsonObject d = discussionOf(req, store, "did");
        if (d == null || !Json.str(d, "institute_user_id").equals(req.param("institute_user_id"))) return reply(req, 1, "You can't edit this discussion.");
        JsonObject change = Json.obj("is_active", "0".equals(req.param("is_active")) ? "0" : "1");
        if (!req.param("c_title").isEmpty()) change.addProperty("c_title", req.param("c_title"));
        if (!req.param("c_desc").isEmpty()) change.addProperty("c_desc", req.param("c_desc"));
        if (!req.param("is_comment").isEmpty()) change.addProperty("is_comment", req.param("is_comment"));
        if (d.has("attachements") && !req.param("del_attachments[]").isEmpty()) {
            List<String> gone = List.of(req.param("del_attachments[]").split(","));
            JsonArray kept = new JsonArray();
            for (com.google.gson.JsonElement a : Json.arr(d, "attachements")) {
                if (!gone.contains(Json.str(a.getAsJsonObject(), "attachment_id"))) kept.add(a);
            }
            change.add("attachements", kept);
        }
        store.update("discussions", "id", Json.str(d, "id"), change);
        return reply(req, 0, "0".equals(req.param("is_active")) ? "Discussion deleted." : "Discussion updated.");
    }

    /** Form: user_id (institute_user_id), institute_id, year_id, department_id (0: none chosen, the creator's), class_name, class_desc. */
    static Object createClass(Request req, Store store) {
        JsonObject user = store.instituteUser(req.param("user_id"));
        if (user == null || !Json.str(user, "institute_id").equals(req.param("institute_id"))) return Json.status(1, "User not found.");
        if (req.param("class_name").trim().isEmpty()) return Json.status(1, "Please enter a class name.");
        String dept = req.param("department_id").isEmpty() || "0".equals(req.param("department_id")) ? Json.str(user, "department_id") : req.param("department_id");
        JsonObject c = store.add("classrooms", Json.obj("institute_id", req.param("institute_id"), "department_id", dept,
                "year_id", req.param("year_id"), "name", req.param("class_name"), "description", req.param("class_desc"),
                "class_teacher_id", Json.str(user, "institute_user_id")));
        return Json.status(0, "Classroom " + Json.str(c, "name") + " created.");
    }
}
