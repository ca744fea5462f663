// Part of the stand-in for the app's backend server, which can't be had.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

/**
 * User remarks (user_remark/*).
 *
 * <p>Types {id, institute_id, name} and categories {id, institute_id, name} are seed tables
 * "remark_types" and "remark_categories". Remarks are kept in "user_remarks" {id, institute_id,
 * year_id, creator_id, users:[institute_user_id], category_id, type_id, date (yyyy-MM-dd),
 * is_public, institute_achievement, title, description, send_notification,
 * attachments:[{id, path}]}. Only admins and faculty write remarks; the creator edits and deletes
 * them. A user's timeline holds the public remarks about the user, the institute's timeline the
 * public remarks marked as institute achievements.
 */
public final class RemarkHandlers {

    private RemarkHandlers() {
    }

    public static void register(Router r) {
        r.register("user_remark/remarks_category", RemarkHandlers::categories);
        r.register("user_remark/list_remarks", (req, store) -> list(req, store, x -> req.param("institute_user_id").equals(Json.str(x, "creator_id"))));
        r.register("user_remark/user_remarks_timeline", (req, store) -> list(req, store,
                x -> Json.num(x, "is_public") == 1 && strings(Json.arr(x, "users")).contains(req.param("institute_user_id"))));
        r.register("user_remark/institute_remarks_timeline", (req, store) -> list(req, store,
                x -> Json.num(x, "is_public") == 1 && Json.num(x, "institute_achievement") == 1));
        r.register("user_remark/remark_detail", RemarkHandlers::detail);
        r.register("user_remark/delete_remark", RemarkHandlers::delete);
        r.register("user_remark/add_remark", (req, store) -> save(req, store, null));
        r.register("user_remark/edit_remark", (req, store) -> save(req, store, store.find("user_remarks", "id", req.param("remark_id"))));
        r.register("user_remark/remark_attachment_delete", RemarkHandlers::deleteAttachment);
        r.register("user-remark/webview/check/custom-field/create", RemarkHandlers::customForm);
        r.register("user-remark/webview/check/custom-field/edit", RemarkHandlers::customForm);
    }

    /**
     * Form: institute_id (and remark_id on edit). The institute's custom remark form, kept in
     * "remark_custom_forms" {institute_id, url}; none kept: the app's own form is used. Status 1 here
     * means the flag was found.
     */
    private static JsonElement customForm(Request req, Store store) {
        JsonObject form = store.find("remark_custom_forms", "institute_id", req.param("institute_id"));
        JsonObject out = Json.status(form == null ? 0 : 1, form == null ? "No custom field" : "Custom field");
        String url = form == null ? "" : Json.str(form, "url");
        out.add("data", Json.obj("customfield", form != null, "url", url));
        return out;
    }

    private static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsString());
        return out;
    }

    private static String name(Store store, String table, String id) {
        return Json.str(store.find(table, "id", id), "name");
    }

    private static JsonElement categories(Request req, Store store) {
        JsonArray types = new JsonArray(), cats = new JsonArray();
        for (JsonObject t : store.findAll("remark_types", "institute_id", req.param("institute_id"))) types.add(Json.obj("id", Json.num(t, "id"), "name", Json.str(t, "name")));
        for (JsonObject c : store.findAll("remark_categories", "institute_id", req.param("institute_id"))) cats.add(Json.obj("id", Json.num(c, "id"), "name", Json.str(c, "name")));
        JsonObject out = Json.status(0, "Remark types and categories");
        out.add("types", types);
        out.add("categories", cats);
        return out;
    }

    private static LocalDate date(String d) {
        try {
            return LocalDate.parse(d.trim());
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US);

    private static JsonArray users(Store store, JsonObject remark) {
        JsonArray out = new JsonArray();
        for (String iu : strings(Json.arr(remark, "users"))) {
            JsonObject u = store.instituteUser(iu);
            JsonObject c = store.find("classrooms", "id", Json.str(u, "classroom_id"));
            out.add(Json.obj("id", Json.num(u, "institute_user_id"), "user_id", Json.num(u, "user_id"), "name", Json.str(u, "name"),
                    "profile_pic", ExamHandlers.photo(u), "classroom", c == null ? Json.str(u, "role_name") : Json.str(c, "name")));
        }
        return out;
    }

    /** A list or timeline: the remarks that the test keeps, filtered by the screen's search and filter sheet, newest first, paged. */
    private static JsonElement list(Request req, Store store, Predicate<JsonObject> keep) {
        String search = req.param("search").trim().toLowerCase(Locale.ROOT);
        List<String> cats = Json.ids(req.param("category_ids")), types = Json.ids(req.param("type_ids")), privacy = Json.ids(req.param("privacys"));
        LocalDate from = date(req.param("from_date")), to = date(req.param("to_date"));
        List<JsonObject> rows = store.where("user_remarks", x -> {
            if (!req.param("institute_id").equals(Json.str(x, "institute_id")) || !keep.test(x)) return false;
            if (!req.param("year_id").isEmpty() && !req.param("year_id").equals(Json.str(x, "year_id"))) return false;
            if (!cats.isEmpty() && !cats.contains(Json.str(x, "category_id"))) return false;
            if (!types.isEmpty() && !types.contains(Json.str(x, "type_id"))) return false;
            if (!privacy.isEmpty() && !privacy.contains(Json.str(x, "is_public"))) return false;
            LocalDate d = date(Json.str(x, "date"));
            if (d != null && ((from != null && d.isBefore(from)) || (to != null && d.isAfter(to)))) return false;
            return search.isEmpty() || Json.str(x, "title").toLowerCase(Locale.ROOT).contains(search)
                    || Json.str(x, "description").toLowerCase(Locale.ROOT).contains(search);
        });
        rows.sort((a, b) -> Json.str(b, "date").compareTo(Json.str(a, "date")) != 0 ? Json.str(b, "date").compareTo(Json.str(a, "date"))
                : Integer.compare(Json.num(b, "id"), Json.num(a, "id")));
        int offset = req.param("offset").isEmpty() ? 0 : Integer.parseInt(req.param("offset"));
        int limit = req.param("limit").isEmpty() ? 10 : Integer.parseInt(req.param("limit"));
        JsonArray remarks = new JsonArray();
        for (int i = offset; i < rows.size() && i < offset + limit; i++) {
            JsonObject x = rows.get(i);
            LocalDate d = date(Json.str(x, "date"));
            remarks.add(Json.obj("id", Json.num(x, "id"), "title", Json.str(x, "title"), "description", Json.str(x, "description"),
                    "creator", Json.str(store.instituteUser(Json.str(x, "creator_id")), "name"),
                    "date", d == null ? Json.str(x, "date") : d.format(SHOWN), "month", d == null ? "" : d.format(DateTimeFormatter.ofPattern("MMM", Locale.US)),
                    "type", name(store, "remark_types", Json.str(x, "type_id")), "category", name(store, "remark_categories", Json.str(x, "category_id")),
                    "is_fillup_by_custom_field", 0, "users", users(store, x)));
        }
        JsonObject out = Json.status(0, "Remarks");
        out.add("remarks", remarks);
        return out;
    }

    private static JsonElement detail(Request req, Store store) {
        JsonObject x = store.find("user_remarks", "id", req.param("remark_id"));
        if (x == null || !req.param("institute_id").equals(Json.str(x, "institute_id"))) return Json.status(1, "Remark not found");
        LocalDate d = date(Json.str(x, "date"));
        JsonObject remark = Json.obj("id", Json.num(x, "id"), "title", Json.str(x, "title"), "description", Json.str(x, "description"),
                "date", d == null ? Json.str(x, "date") : d.format(SHOWN), "select_date", Json.str(x, "date"),
                "creator", Json.str(store.instituteUser(Json.str(x, "creator_id")), "name"),
                "is_public", Json.num(x, "is_public"), "institute_achievement", Json.num(x, "institute_achievement"), "is_fillup_by_custom_field", 0,
                "type", Json.obj("id", Json.num(x, "type_id"), "name", name(store, "remark_types", Json.str(x, "type_id"))),
                "category", Json.obj("id", Json.num(x, "category_id"), "name", name(store, "remark_categories", Json.str(x, "category_id"))),
                "users", users(store, x), "attachment", Json.arr(x, "attachments"), "custom_fields", new JsonArray());
        JsonObject out = Json.status(0, "Remark");
        out.add("remarks", remark);
        return out;
    }

    private static JsonElement delete(Request req, Store store) {
        JsonObject x = store.find("user_remarks", "id", req.param("remark_id"));
        if (x == null) return Json.status(1, "Remark not found");
        if (!req.param("institute_user_id").equals(Json.str(x, "creator_id"))) return Json.status(1, "Only the remark's writer deletes it");
        store.remove("user_remarks", "id", req.param("remark_id"));
        return Json.status(0, "Remark deleted successfully");
    }

    /** add_remark / edit_remark (multipart, files under media[]). */
    private static JsonElement save(Request req, Store store, JsonObject old) {
        JsonObject creator = store.instituteUser(req.param("creator_id"));
        if (!Store.isStaff(creator)) return Json.status(1, "Only admins and faculty write remarks");
        if (old != null && !req.param("creator_id").equals(Json.str(old, "creator_id"))) return Json.status(1, "Only the remark's writer edits it");
        JsonArray users = new JsonArray();
        for (String iu : Json.ids(req.param("institute_user_id"))) {
            if (store.instituteUser(iu) == null) return Json.status(1, "Unknown user " + iu);
            users.add(iu);
        }
        if (users.size() == 0 || req.param("remark_title").trim().isEmpty()) return Json.status(1, "Choose the users and give a title");
        JsonArray attachments = old == null ? new JsonArray() : Json.arr(old, "attachments");
        for (Request.FilePart f : req.files()) {
            int id = store.nextId();
            FileHandlers.keep(store, "/remarks/" + id + "/" + f.filename, f);
            attachments.add(Json.obj("id", id, "path", "https://api.edusuite.example/download/remarks/" + id + "/" + f.filename));
        }
        JsonObject row = Json.obj("institute_id", req.param("institute_id"), "year_id", req.param("year_id"), "creator_id", req.param("creator_id"),
                "users", users, "category_id", req.param("category_id"), "type_id", req.param("type_id"), "date", req.param("date"),
                "is_public", req.param("is_public"), "institute_achievement", req.param("institute_achievement"),
                "title", req.param("remark_title").trim(), "description", req.param("remark_description"),
                "send_notification", req.param("send_notification"), "attachments", attachments);
        if (old == null) {
            store.add("user_remarks", row);
            return Json.status(0, "Remark added successfully");
        }
        store.update("user_remarks", "id", Json.str(old, "id"), row);
        return Json.status(0, "Remark updated successfully");
    }

    private static JsonElement deleteAttachment(Request req, Store store) {
        JsonObject x = store.find("user_remarks", "id", req.param("remark_id"));
        if (x == null) return Json.status(1, "Remark not found");
        JsonArray kept = new JsonArray();
        for (JsonElement a : Json.arr(x, "attachments")) if (!req.param("attachment_id").equals(Json.str(a.getAsJsonObject(), "id"))) kept.add(a);
        if (kept.size() == Json.arr(x, "attachments").size()) return Json.status(1, "Attachment not found");
        store.update("user_remarks", "id", Json.str(x, "id"), Json.obj("attachments", kept));
        return Json.status(0, "Attachment deleted");
    }
}
