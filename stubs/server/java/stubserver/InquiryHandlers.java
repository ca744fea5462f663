// Part of the stand-in for the app's backend server, which can't be had.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

/**
 * Inquiries (admissions CRM).
 *
 * <p>Inquiries are kept in "inquiries" {id (the inquiry id), random_number, institute_id, year_id,
 * department_id, standard_id, student_name, parent_name, student_mobile_no, parent_mobile_no,
 * parent2_number, created_by (user id), created_by_name, created_at, inquiry_type, form_type,
 * assigned_to (user id), assigned_to_name}. inquiry_type: 1 inquiry, 2 interested,
 * 3 confirmation, 4 rejected, 5 short list, 6 admission. Notes and follow-ups are kept in
 * "inquiry_notes" {id, inquiry_id, user_id, profile_name, notes, followup_date_time, created_at,
 * is_followup, status}. The institute's admin and an inquiry's creator edit, remove and assign it;
 * they and the one it is assigned to add notes; any member of staff moves it (the app offers every
 * row's move). The inquiry endpoints answer status 1
 * on success (what the app checks), the master search status 0.
 */
public final class InquiryHandlers {

    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private InquiryHandlers() {
    }

    public static void register(Router r) {
        r.register("inquiry/get_inquiry_year_list", InquiryHandlers::years);
        r.register("inquiry/inquiry_list_new", InquiryHandlers::list);
        r.register("inquiry/create_inquiry", InquiryHandlers::createForm);
        r.register("inquiry/inquiry_createdby_user", InquiryHandlers::creators);
        r.register("inquiry/inquiry_transfer_to", InquiryHandlers::transfer);
        r.register("inquiry/remove_inquiry", InquiryHandlers::remove);
        r.register("inquiry/inquiry_users_list", InquiryHandlers::staff);
        r.register("inquiry/assign_inquiry_to_user", InquiryHandlers::assign);
        r.register("inquiry/view_inquiry_profile", InquiryHandlers::profile);
        r.register("inquiry/notes_detail", InquiryHandlers::notes);
        r.register("inquiry/save_notes_followup", InquiryHandlers::saveNote);
        r.register("inquiry/inquiry_master_search", InquiryHandlers::search);
        r.register("inquiry/get_class_subject_list", InquiryHandlers::classSubjects);
        r.register("inquiry/save_confirmed_inquiry", InquiryHandlers::confirmAdmission);
        r.register("inquiry/quick-inquiry-filters", InquiryHandlers::quickFilters);
        r.register("inquiry/quick-inquiry-fields-details", InquiryHandlers::quickFields);
        r.register("inquiry/store-quick-inquiry", InquiryHandlers::storeQuick);
        r.register("inquiry/delete_media", InquiryHandlers::deleteMedia);
        r.register("inquiry/show_followup_list", InquiryHandlers::followups);
        r.register("inquiry/date_range_followup", InquiryHandlers::followupRange);
        r.register("inquiry/followup_complete_action", InquiryHandlers::followupDone);
        r.register("inquiry/send_single_sms", InquiryHandlers::sendSms);
        r.register("inquiry/sms_template_list", InquiryHandlers::templates);
        r.register("inquiry/sent_sms_list", InquiryHandlers::sentBulk);
        r.register("inquiry/send_bulk_inquiry_sms", InquiryHandlers::sendBulk);
    }

    private static JsonObject ok(String msg) {
        return Json.status(1, msg);
    }

    private static String now() {
        return LocalDateTime.now().format(STAMP);
    }

    private static JsonObject years(Request req, Store store) {
        JsonArray out = new JsonArray();
        for (JsonObject y : store.findAll("academic_years", "institute_id", req.param("institute_id"))) {
            out.add(Json.obj("id", Json.num(y, "id"), "name", Json.str(y, "name"), "is_active_year", Json.num(y, "is_current")));
        }
        JsonObject o = ok("");
        o.add("institute_years", out);
        return o;
    }

    private static boolean within(JsonObject row, String from, String to) {
        String day = Json.str(row, "created_at").substring(0, 10);
        return (from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0);
    }

    private static boolean inList(String csv, String value) {
        if (csv.isEmpty()) return true;
        for (String s : csv.split(",")) if (s.trim().equals(value)) return true;
        return false;
    }

    /** The list of one status tab of a year, with the filter sheet's values when sent. */
    private static JsonObject list(Request req, Store store) {
        String institute = req.param("institute_id"), year = req.param("year_id");
        List<JsonObject> ofYear = store.where("inquiries", i -> Json.str(i, "institute_id").equals(institute)
                && Json.str(i, "year_id").equals(year)
                && inList(req.param("standard_id"), Json.str(i, "standard_id"))
                && inList(req.param("creator_id"), Json.str(i, "created_by"))
                && (req.param("form_type").isEmpty() || req.param("form_type").equalsIgnoreCase(Json.str(i, "form_type")))
                && within(i, req.param("start_date"), req.param("end_date")));
        String type = req.param("inquiry_type");
        JsonArray rows = new JsonArray();
        int[] count = new int[7];
        for (JsonObject i : ofYear) {
            count[Json.num(i, "inquiry_type")]++;
            if (!Json.str(i, "inquiry_type").equals(type)) continue;
            JsonObject row = Json.copy(i);
            row.addProperty("inquiry_id", Json.num(i, "id"));
            row.addProperty("is_assigned", Json.str(i, "assigned_to").isEmpty() ? 0 : 1);
            int manages = manages(store, i, req.param("user_id")) ? 1 : 0;
            for (String k : new String[]{"can_edit", "can_delete", "can_assign"}) row.addProperty(k, manages);
            row.addProperty("can_add_notes", addsNotes(store, i, req.param("user_id")) ? 1 : 0);
            row.addProperty("notes_show_count", store.findAll("inquiry_notes", "inquiry_id", Json.str(i, "id")).size());
            rows.add(row);
        }
        int limit = Json.num(Json.obj("l", req.param("limit")), "l");
        if (limit <= 0) limit = 20;
        int page = Math.max(1, Json.num(Json.obj("p", req.param("page_no")), "p"));
        JsonArray paged = new JsonArray();
        for (int k = (page - 1) * limit; k < Math.min(rows.size(), page * limit); k++) paged.add(rows.get(k));
        String today = LocalDate.now().toString();
        int followups = store.where("inquiry_notes", n -> "1".equals(Json.str(n, "is_followup")) && "0".equals(Json.str(n, "status"))
                && Json.str(n, "followup_date_time").startsWith(today)).size();
        JsonObject o = ok("");
        o.add("inquiry", paged);
        o.add("counts", Json.obj("pending", "" + count[1], "interested", "" + count[2], "confirmation", "" + count[3],
                "rejected", "" + count[4], "admission", "" + count[5], "confirm-admission", "" + count[6],
                "total", ofYear.size(), "inquiry_followup", followups));
        o.addProperty("inquiry_followup", followups);
        o.addProperty("can_create", isStaff(store, req.param("user_id"), institute) ? 1 : 0);
        o.addProperty("add_inquiry_link", "https://web.school-portal.example/inquiry/add");
        o.addProperty("edit_inquiry_link", "https://web.school-portal.example/inquiry/edit");
        o.addProperty("page_no", "" + page);
        o.addProperty("limit", "" + limit);
        return o;
    }

    /** Whether the user (a user id) is the institute's admin or the inquiry's creator, who edit, remove and assign it. */
    private static boolean manages(Store store, JsonObject inquiry, String userId) {
        return Json.str(inquiry, "created_by").equals(userId)
                || "1".equals(Json.str(store.member(userId, Json.str(inquiry, "institute_id")), "role_id"));
    }

    /** Whether the user manages the inquiry or is the one it is assigned to, who add notes to it. */
    private static boolean addsNotes(Store store, JsonObject inquiry, String userId) {
        return manages(store, inquiry, userId) || Json.str(inquiry, "assigned_to").equals(userId);
    }

    private static boolean isStaff(Store store, String userId, String institute) {
        return Store.isStaff(store.member(userId, institute));
    }

    /** The inquiry form's standards (the filter sheet reads them) and its fixed input fields. */
    private static JsonObject createForm(Request req, Store store) {
        JsonArray standards = new JsonArray();
        for (JsonObject s : store.findAll("standards", "institute_id", req.param("institute_id"))) {
            standards.add(Json.obj("standard_id", Json.num(s, "id"), "standard_name", Json.str(s, "name")));
        }
        JsonArray fields = new JsonArray();
        fields.add(Json.obj("data", "student_name"));
        fields.add(Json.obj("data", "student_mobile_no"));
        JsonObject o = ok("");
        o.add("standards", standards);
        o.add("input_fields", fields);
        return o;
    }

    /** The users who created inquiries in the year. */
    private static JsonObject creators(Request req, Store store) {
        JsonArray out = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (JsonObject i : store.where("inquiries", i -> Json.str(i, "institute_id").equals(req.param("institute_id"))
                && Json.str(i, "year_id").equals(req.param("year_id")))) {
            if (seen.add(Json.str(i, "created_by"))) out.add(Json.obj("id", Json.num(i, "created_by"), "name", Json.str(i, "created_by_name")));
        }
        JsonObject o = ok("");
        o.add("data", out);
        return o;
    }

    private static JsonObject transfer(Request req, Store store) {
        int type = Json.num(Json.obj("t", req.param("transfer_status")), "t");
        if (type < 1 || type > 6) return Json.status(0, "Unknown status");
        JsonObject inquiry = store.find("inquiries", "id", req.param("inquiry_id"));
        if (inquiry != null && !isStaff(store, req.param("user_id"), Json.str(inquiry, "institute_id"))) return Json.status(0, "Only staff move an inquiry");
        if (store.update("inquiries", "id", req.param("inquiry_id"), Json.obj("inquiry_type", type)) == 0) {
            return Json.status(0, "Inquiry not found");
        }
        return ok("Inquiry transferred");
    }

    private static JsonObject remove(Request req, Store store) {
        JsonObject inquiry = store.find("inquiries", "id", req.param("inquiry_id"));
        if (inquiry != null && !manages(store, inquiry, req.param("user_id"))) return Json.status(0, "Only the admin or the inquiry's creator removes it");
        if (store.remove("inquiries", "id", req.param("inquiry_id")) == 0) return Json.status(0, "Inquiry not found");
        store.remove("inquiry_notes", "inquiry_id", req.param("inquiry_id"));
        return ok("Inquiry removed");
    }

    /** Staff (admins and faculty) of the institute, whom an inquiry can be assigned to. */
    private static JsonObject staff(Request req, Store store) {
        JsonArray out = new JsonArray();
        for (JsonObject u : store.where("users", u -> Json.str(u, "institute_id").equals(req.param("institute_id"))
                && Store.isStaff(u))) {
            out.add(Json.obj("user_id", Json.num(u, "user_id"), "user_name", Json.str(u, "name")));
        }
        JsonObject o = ok("");
        o.add("inquiry_users", out);
        return o;
    }

    private static JsonObject assign(Request req, Store store) {
        JsonObject inquiry = store.find("inquiries", "id", req.param("inquiry_id"));
        if (inquiry == null) return Json.status(0, "Inquiry not found");
        if (!manages(store, inquiry, req.param("user_id"))) return Json.status(0, "Only the admin or the inquiry's creator assigns it");
        JsonObject user = store.member(req.param("assign_user_id"), Json.str(inquiry, "institute_id"));
        if (user == null) return Json.status(0, "User not found");
        store.update("inquiries", "id", req.param("inquiry_id"), Json.obj("assigned_to", req.param("assign_user_id"),
                "assigned_to_name", Json.str(user, "name")));
        return ok("Inquiry assigned to " + Json.str(user, "name"));
    }

    private static JsonObject profile(Request req, Store store) {
        JsonObject i = store.find("inquiries", "id", req.param("inquiry_id"));
        if (i == null) return Json.status(0, "Inquiry not found");
        String[] names = {"", "Inquiry", "Interested", "Confirmation", "Rejected", "Short list", "Admission"};
        JsonArray detail = new JsonArray();
        JsonObject standard = store.find("standards", "id", Json.str(i, "standard_id"));
        detail.add(Json.obj("field_name", "Standard", "field_value", standard == null ? "" : Json.str(standard, "name"), "field_type", 1));
        detail.add(Json.obj("field_name", "Form type", "field_value", Json.str(i, "form_type"), "field_type", 1));
        // The photo the inquirer's form uploaded is an image field (type 5).
        if (!Json.str(i, "photo").isEmpty()) detail.add(Json.obj("field_name", "Photo", "field_value", Json.str(i, "photo"), "field_type", 5));
        JsonObject data = Json.obj("id", Json.num(i, "id"), "status_type", names[Json.num(i, "inquiry_type")],
                "created_by", Json.num(i, "created_by"), "created_by_name", Json.str(i, "created_by_name"),
                "created_at", Json.str(i, "created_at"), "is_assigned", Json.str(i, "assigned_to").isEmpty() ? 0 : 1,
                "assigned_to", Json.str(i, "assigned_to_name"), "student_name", Json.str(i, "student_name"),
                "student_number", Json.str(i, "student_mobile_no"), "parent_name", Json.str(i, "parent_name"),
                "parent_number", Json.str(i, "parent_mobile_no"), "random_number", Json.str(i, "random_number"),
                "from_flag", Json.str(i, "form_type"), "inquiry_type", Json.num(i, "inquiry_type"));
        data.add("inquiry_detail", detail);
        // Every field of the form: the profile's two and the inquirer's names and numbers.
        JsonArray all = detail.deepCopy();
        String[][] form = {{"Student name", "student_name"}, {"Student mobile", "student_mobile_no"}, {"Parent name", "parent_name"},
                {"Parent mobile", "parent_mobile_no"}, {"Parent 2 mobile", "parent2_number"}};
        for (String[] f : form) all.add(Json.obj("field_name", f[0], "field_value", Json.str(i, f[1]), "field_type", 1));
        data.add("all_fields", all);
        JsonObject o = ok("");
        o.add("data", data);
        o.addProperty("can_create", isStaff(store, req.param("user_id"), req.param("institute_id")) ? 1 : 0);
        return o;
    }

    private static JsonObject notes(Request req, Store store) {
        JsonArray out = new JsonArray();
        List<JsonObject> rows = store.findAll("inquiry_notes", "inquiry_id", req.param("inquiry_id"));
        for (int k = rows.size() - 1; k >= 0; k--) out.add(Json.copy(rows.get(k)));
        JsonObject o = ok("");
        o.add("inquiry_notes", out);
        return o;
    }

    private static JsonObject saveNote(Request req, Store store) {
        JsonObject inquiry = store.find("inquiries", "id", req.param("inquiry_id"));
        if (inquiry == null) return Json.status(0, "Inquiry not found");
        if (!addsNotes(store, inquiry, req.param("user_id"))) return Json.status(0, "Only the admin, the inquiry's creator or the one it is assigned to adds notes");
        if (req.param("notes").isBlank()) return Json.status(0, "Please enter the note");
        boolean followup = "1".equals(req.param("is_followup"));
        if (followup && req.param("followup_date_time").isBlank()) return Json.status(0, "Please select the follow-up date");
        JsonObject user = store.member(req.param("user_id"), Json.str(inquiry, "institute_id"));
        store.add("inquiry_notes", Json.obj("inquiry_id", req.param("inquiry_id"), "user_id", req.param("user_id"),
                "profile_name", user == null ? "" : Json.str(user, "name"), "notes", req.param("notes"),
                "is_followup", followup ? "1" : "0", "followup_date_time", followup ? req.param("followup_date_time") : "",
                "status", "0", "created_at", now()));
        return ok(followup ? "Follow-up scheduled" : "Note added");
    }

    /** Search by 1 student name, 2 student mobile, 3 inquiry no, 4 parent number. */
    private static JsonObject search(Request req, Store store) {
        String text = req.param("search").toLowerCase();
        String type = req.param("type");
        String[] names = {"", "Inquiry", "Interested", "Confirmation", "Rejected", "Short list", "Admission"};
        JsonArray out = new JsonArray();
        for (JsonObject i : store.where("inquiries", i -> Json.str(i, "institute_id").equals(req.param("institute_id"))
                && Json.str(i, "year_id").equals(req.param("year_id")))) {
            String field = switch (type) {
                case "student_mobile", "2" -> Json.str(i, "student_mobile_no");
                case "inquiry_no", "3" -> Json.str(i, "random_number");
                case "parent_mobile", "4" -> Json.str(i, "parent_mobile_no");
                default -> Json.str(i, "student_name");
            };
            if (!text.isEmpty() && field.toLowerCase().contains(text)) {
                out.add(Json.obj("id", Json.num(i, "id"), "inquiry_no", Json.str(i, "random_number"),
                        "student_name", Json.str(i, "student_name"), "student_mobile_no", Json.str(i, "student_mobile_no"),
                        "parent_mobile_no", Json.str(i, "parent_mobile_no"), "status", names[Json.num(i, "inquiry_type")],
                        "profile_pic", ""));
            }
        }
        JsonObject o = Json.status(0, "");
        o.add("data", Json.obj("inquiry_detail", out));
        return o;
    }

    /** The follow-ups of the user's inquiries in the institute's year, oldest first, as the lists read them. */
    private static JsonArray followupRows(Request req, Store store, java.util.function.Predicate<String> onDay) {
        JsonArray out = new JsonArray();
        for (JsonObject n : store.where("inquiry_notes", n -> "1".equals(Json.str(n, "is_followup"))
                && Json.str(n, "user_id").equals(req.param("user_id")) && onDay.test(Json.str(n, "followup_date_time")))) {
            JsonObject i = store.find("inquiries", "id", Json.str(n, "inquiry_id"));
            if (i == null || !Json.str(i, "institute_id").equals(req.param("institute_id")) || !Json.str(i, "year_id").equals(req.param("year_id"))) continue;
            out.add(Json.obj("notes_followup_id", Json.num(n, "id"), "student_name", Json.str(i, "student_name"),
                    "student_mobile_no", Json.str(i, "student_mobile_no"), "notes", Json.str(n, "notes"),
                    "followup_date_time", shown(Json.str(n, "followup_date_time")), "followup_flag", Json.num(n, "status"),
                    "status", "1".equals(Json.str(n, "status")) ? "Done" : "Pending"));
        }
        return out;
    }

    /** "2026-01-05 11:00:00" as the rows show it: "05 Jan 2026 at 11:00 AM" (a date alone at midnight). */
    private static String shown(String stamp) {
        return shown(stamp, "dd MMM yyyy 'at' hh:mm a");
    }

    private static String shown(String stamp, String pattern) {
        // The time may come unpadded ("9:5", as the publish-later picker sends it) or not at all.
        String[] hm = stamp.length() > 11 ? stamp.substring(11).trim().split(":") : new String[0];
        LocalDateTime t = LocalDate.parse(stamp.substring(0, 10)).atTime(hm.length >= 2
                ? java.time.LocalTime.of(Integer.parseInt(hm[0]), Integer.parseInt(hm[1])) : java.time.LocalTime.MIDNIGHT);
        return t.format(DateTimeFormatter.ofPattern(pattern, java.util.Locale.ENGLISH));
    }

    private static JsonObject followupList(JsonArray rows) {
        JsonObject o = ok(rows.size() == 0 ? "No follow-up found" : "");
        o.add("followup_list", rows);
        return o;
    }

    /** Type 1 today's, 2 missed (earlier and not done), 3 upcoming follow-ups, against current_date. */
    private static JsonObject followups(Request req, Store store) {
        String today = req.param("current_date");
        String type = req.param("followup_list_type");
        return followupList(followupRows(req, store, day -> {
            String d = day.length() >= 10 ? day.substring(0, 10) : day;
            return switch (type) {
                case "1" -> d.equals(today);
                case "2" -> d.compareTo(today) < 0;
                case "3" -> d.compareTo(today) > 0;
                default -> false;
            };
        }));
    }

    private static JsonObject followupRange(Request req, Store store) {
        String from = req.param("start_date"), to = req.param("end_date");
        return followupList(followupRows(req, store, day -> {
            String d = day.length() >= 10 ? day.substring(0, 10) : day;
            return (from.isEmpty() || d.compareTo(from) >= 0) && (to.isEmpty() || d.compareTo(to) <= 0);
        }));
    }

    /** status 1 marks the follow-up done, 0 pending again. */
    private static JsonObject followupDone(Request req, Store store) {
        String status = req.param("status");
        if (!"0".equals(status) && !"1".equals(status)) return Json.status(0, "Unknown status");
        if (store.update("inquiry_notes", "id", req.param("notes_followup_id"), Json.obj("status", status)) == 0) {
            return Json.status(0, "Follow-up not found");
        }
        return ok("1".equals(status) ? "Follow-up marked as done" : "Follow-up marked as pending");
    }

    /** One SMS to the numbers of one inquiry (id is the inquiry's random number); kept in "inquiry_sms". */
    private static JsonObject sendSms(Request req, Store store) {
        JsonObject i = store.find("inquiries", "random_number", req.param("id"));
        if (i == null || !Json.str(i, "institute_id").equals(req.param("institute_id"))) return Json.status(0, "Inquiry not found");
        if (req.param("message").isBlank()) return Json.status(0, "Please enter the message");
        if (req.param("audience").isBlank()) return Json.status(0, "Please select at least one number");
        store.add("inquiry_sms", Json.obj("inquiry_id", Json.str(i, "id"), "institute_id", req.param("institute_id"),
                "user_id", req.param("user_id"), "audience", req.param("audience"), "message", req.param("message"), "created_at", now()));
        return ok("SMS sent");
    }

    private static JsonObject templates(Request req, Store store) {
        JsonArray out = new JsonArray();
        for (JsonObject t : store.findAll("inquiry_sms_templates", "institute_id", req.param("institute_id"))) {
            out.add(Json.obj("title", Json.str(t, "title"), "message", Json.str(t, "message")));
        }
        JsonObject o = Json.status(0, "");
        o.add("inquiry_template", out);
        return o;
    }

    private static JsonObject sentBulk(Request req, Store store) {
        JsonArray out = new JsonArray();
        List<JsonObject> rows = store.findAll("inquiry_bulk_sms", "institute_id", req.param("institute_id"));
        for (int k = rows.size() - 1; k >= 0; k--) {
            JsonObject b = rows.get(k);
            // Both stamps as the rows split them: "18 Dec 2026 09:30 PM".
            out.add(Json.obj("created_at", shown(Json.str(b, "created_at"), "dd MMM yyyy hh:mm a"), "status", Json.num(b, "status"),
                    "audience_count", Json.str(b, "audience_count"), "publish_timestamp", shown(Json.str(b, "publish_timestamp"), "dd MMM yyyy hh:mm a"),
                    "message", Json.str(b, "message"), "transfer_status", Json.str(b, "inquiry_type")));
        }
        JsonObject o = Json.status(0, "");
        o.add("data", out);
        return o;
    }

    /**
     * A bulk SMS to the students' and/or parents' numbers of the year's inquiries of the given types
     * made between the dates; sent now (status 1) or kept to publish later (status 0).
     */
    private static JsonObject sendBulk(Request req, Store store) {
        if (req.param("message").isBlank()) return Json.status(1, "Please enter the message");
        if (req.param("inquiry_type").isBlank() || req.param("audience").isBlank()) return Json.status(1, "Please select the inquiry types and the audience");
        boolean later = "0".equals(req.param("publish_status"));
        if (later && req.param("publish_date").isBlank()) return Json.status(1, "Please select the publish date");
        int numbers = 0;
        for (JsonObject i : store.where("inquiries", i -> Json.str(i, "institute_id").equals(req.param("institute_id"))
                && Json.str(i, "year_id").equals(req.param("year_id")) && inList(req.param("inquiry_type"), Json.str(i, "inquiry_type"))
                && within(i, req.param("start_date"), req.param("end_date")))) {
            if (inList(req.param("audience"), "student") || inList(req.param("audience"), "1")) numbers += Json.str(i, "student_mobile_no").isEmpty() ? 0 : 1;
            if (inList(req.param("audience"), "parent") || inList(req.param("audience"), "2")) numbers += Json.str(i, "parent_mobile_no").isEmpty() ? 0 : 1;
        }
        store.add("inquiry_bulk_sms", Json.obj("institute_id", req.param("institute_id"), "user_id", req.param("user_id"),
                "year_id", req.param("year_id"), "message", req.param("message"), "inquiry_type", req.param("inquiry_type"),
                "audience", req.param("audience"), "audience_count", "" + numbers, "status", later ? 0 : 1,
                "publish_timestamp", later ? (req.param("publish_date") + " " + req.param("publish_time")).trim() : now(), "created_at", now()));
        return Json.status(0, later ? "SMS scheduled" : "SMS sent to " + numbers + " numbers");
    }

    /** The standard's classrooms of the year, each with the standard's subjects; the subject picker shows (0) when it has any. */
    private static JsonObject classSubjects(Request req, Store store) {
        JsonObject standard = store.find("standards", "id", req.param("standard_id"));
        if (standard == null || !Json.str(standard, "institute_id").equals(req.param("institute_id"))) return Json.status(0, "Standard not found");
        JsonArray subjects = new JsonArray();
        for (JsonObject s : store.findAll("subjects", "standard_id", req.param("standard_id"))) {
            subjects.add(Json.obj("id", Json.num(s, "id"), "name", Json.str(s, "name")));
        }
        JsonArray rooms = new JsonArray();
        for (JsonObject c : store.where("classrooms", c -> Json.str(c, "standard_id").equals(req.param("standard_id"))
                && Json.str(c, "year_id").equals(req.param("year_id")))) {
            JsonObject room = Json.obj("id", Json.num(c, "id"), "name", Json.str(c, "name"));
            room.add("subjects", subjects.deepCopy());
            rooms.add(room);
        }
        JsonObject data = Json.obj("standard", Json.obj("id", Json.num(standard, "id"), "name", Json.str(standard, "name")),
                "is_subject_selection", subjects.size() > 0 ? 0 : 1);
        data.add("classrooms", rooms);
        JsonObject o = ok(rooms.size() == 0 ? "No class found" : "");
        o.add("data", data);
        return o;
    }

    /** Admits the inquiry (its random number) into a classroom of its standard: it moves to type 6 with the class, subjects and GR number. */
    private static JsonObject confirmAdmission(Request req, Store store) {
        JsonObject i = store.find("inquiries", "random_number", req.param("inquiry_id"));
        JsonObject o = Json.obj("status", 0);
        JsonArray msg = new JsonArray();
        o.add("msg", msg);
        if (i == null) {
            msg.add("Inquiry not found");
            return o;
        }
        JsonObject room = store.find("classrooms", "id", req.param("classrooms"));
        if (room == null || !Json.str(room, "standard_id").equals(Json.str(i, "standard_id"))) {
            msg.add("Please select a class of the inquiry's standard");
            return o;
        }
        boolean temp = "1".equals(req.param("temp_gr"));
        String gr = temp ? "TMP" + Json.str(i, "id") : req.param("gr_no").trim();
        store.update("inquiries", "id", Json.str(i, "id"), Json.obj("inquiry_type", 6, "classroom_id", req.param("classrooms"),
                "subjects", req.param("subjects"), "gr_no", gr, "temp_gr", temp ? 1 : 0));
        o.addProperty("status", 1);
        msg.add("Admission confirmed in " + Json.str(room, "name"));
        return o;
    }

    private static final String[] FORM_TYPES = {"", "offline", "online"};

    /**
     * The user's institute with its years (the current one active), the form types and its standards; success 0.
     * With the id of one of its inquiries (the edit form), that inquiry's standard_id and inquiry_form_type key.
     */
    private static JsonObject quickFilters(Request req, Store store) {
        JsonObject member = store.member(req.param("user_id"), req.param("institute_id"));
        if (member == null) return Json.obj("success", 1, "msg", "Not a member of the institute");
        JsonObject institute = store.institute(req.param("institute_id"));
        JsonArray years = new JsonArray();
        for (JsonObject y : store.findAll("academic_years", "institute_id", req.param("institute_id"))) {
            years.add(Json.obj("id", Json.num(y, "id"), "name", Json.str(y, "name")));
        }
        JsonArray standards = new JsonArray();
        for (JsonObject s : store.findAll("standards", "institute_id", req.param("institute_id"))) {
            standards.add(Json.obj("id", Json.num(s, "id"), "name", Json.str(s, "name")));
        }
        JsonArray types = new JsonArray();
        types.add(Json.obj("key", 1, "value", "Offline"));
        types.add(Json.obj("key", 2, "value", "Online"));
        JsonObject year = store.currentYear(req.param("institute_id"));
        JsonObject details = Json.obj("institute_id", Json.num(institute, "id"), "name", Json.str(institute, "institute_name"),
                "active_year_id", year == null ? 0 : Json.num(year, "id"), "active_year_name", year == null ? "" : Json.str(year, "name"));
        details.add("years", years);
        details.add("inquiry_form_type", types);
        details.add("standards", standards);
        JsonArray institutes = new JsonArray();
        institutes.add(details);
        JsonObject data = new JsonObject();
        data.add("institute_details", institutes);
        JsonObject inquiry = store.find("inquiries", "id", req.param("inquiry_id"));
        if (inquiry != null && Json.str(inquiry, "institute_id").equals(req.param("institute_id"))) {
            data.addProperty("standard_id", Json.num(inquiry, "standard_id"));
            data.addProperty("inquiry_form_type", java.util.Arrays.asList(FORM_TYPES).indexOf(Json.str(inquiry, "form_type")));
        }
        JsonObject o = Json.obj("success", 0);
        o.add("data", data);
        return o;
    }

    /**
     * The institute's quick-inquiry fields, its document slots and its SMS templates (the welcome message); success 0.
     * With the id of an inquiry (the edit form), the fields of its institute, each with the inquiry's stored value.
     */
    private static JsonObject quickFields(Request req, Store store) {
        JsonObject inquiry = req.param("inquiry_id").isEmpty() ? null : store.find("inquiries", "id", req.param("inquiry_id"));
        String institute = inquiry == null ? req.param("institute_id") : Json.str(inquiry, "institute_id");
        if (inquiry == null && store.find("standards", "id", req.param("standard_id")) == null) return Json.obj("success", 1, "msg", "Standard not found");
        JsonArray fields = new JsonArray();
        for (JsonObject f : store.findAll("inquiry_quick_fields", "institute_id", institute)) {
            JsonObject field = Json.obj("name", Json.str(f, "name"), "label", Json.str(f, "label"), "type", Json.str(f, "type"),
                    "required", Json.str(f, "required"), "data", "", "user_value", inquiry == null ? "" : Json.str(inquiry, Json.str(f, "name")));
            field.add("values", new JsonArray());
            field.add("user_values", new JsonArray());
            fields.add(field);
        }
        JsonArray templates = new JsonArray();
        for (JsonObject t : store.findAll("inquiry_sms_templates", "institute_id", institute)) {
            templates.add(Json.obj("id", Json.num(t, "id"), "title", Json.str(t, "title"), "data", ""));
        }
        JsonObject data = new JsonObject();
        data.add("quick_fields", fields);
        data.add("user_document_details", new JsonArray());
        data.add("sms_template", templates);
        JsonObject o = Json.obj("success", 0);
        o.add("data", data);
        return o;
    }

    /** Stores a new inquiry (type 1) from the quick fields' key/value list; a welcome SMS to the ticked audience is kept in "inquiry_sms". */
    private static JsonObject storeQuick(Request req, Store store) {
        JsonObject values = new JsonObject();
        for (JsonElement e : com.google.gson.JsonParser.parseString(req.param("inquiry_data").isEmpty() ? "[]" : req.param("inquiry_data")).getAsJsonArray()) {
            values.addProperty(Json.str(e.getAsJsonObject(), "key"), Json.str(e.getAsJsonObject(), "value"));
        }
        JsonArray errors = new JsonArray();
        for (JsonObject f : store.findAll("inquiry_quick_fields", "institute_id", req.param("institute_id"))) {
            if ("1".equals(Json.str(f, "required")) && Json.str(values, Json.str(f, "name")).isBlank()) {
                errors.add(Json.obj("value", "The " + Json.str(f, "label") + " field is required."));
            }
        }
        JsonObject standard = store.find("standards", "id", req.param("standard_id"));
        if (standard == null || !Json.str(standard, "institute_id").equals(req.param("institute_id"))) errors.add(Json.obj("value", "Please select the standard."));
        int form = Json.num(Json.obj("f", req.param("inquiry_form_type")), "f");
        if (form < 1 || form > 2) errors.add(Json.obj("value", "Please select the inquiry form type."));
        if (errors.size() > 0) {
            JsonObject o = Json.obj("status", 0, "msg", "");
            o.add("error", errors);
            return o;
        }
        if (store.find("inquiries", "id", req.param("inquiry_id")) != null) {
            store.update("inquiries", "id", req.param("inquiry_id"), Json.obj("standard_id", req.param("standard_id"), "form_type", FORM_TYPES[form],
                    "student_name", Json.str(values, "student_name"), "parent_name", Json.str(values, "parent_name"),
                    "student_mobile_no", Json.str(values, "student_mobile_no"), "parent_mobile_no", Json.str(values, "parent_mobile_no")));
            return Json.status(1, "Inquiry updated");
        }
        JsonObject user = store.member(req.param("user_id"), req.param("institute_id"));
        int id = store.nextId();
        store.add("inquiries", Json.obj("id", "" + id, "random_number", "INQ" + id, "institute_id", req.param("institute_id"),
                "year_id", req.param("year_id"), "department_id", Json.str(standard, "department_id"), "standard_id", req.param("standard_id"),
                "student_name", Json.str(values, "student_name"), "parent_name", Json.str(values, "parent_name"),
                "student_mobile_no", Json.str(values, "student_mobile_no"), "parent_mobile_no", Json.str(values, "parent_mobile_no"),
                "parent2_number", "", "created_by", req.param("user_id"), "created_by_name", user == null ? "" : Json.str(user, "name"),
                "created_at", now(), "inquiry_type", 1, "form_type", FORM_TYPES[form], "assigned_to", "", "assigned_to_name", ""));
        JsonObject template = store.find("inquiry_sms_templates", "id", req.param("message_template_id"));
        if (template != null && !req.param("include_audience").isBlank()) {
            StringBuilder numbers = new StringBuilder();
            if (inList(req.param("include_audience"), "student")) numbers.append(Json.str(values, "student_mobile_no"));
            if (inList(req.param("include_audience"), "parent") && !Json.str(values, "parent_mobile_no").isEmpty()) {
                numbers.append(numbers.length() > 0 ? "," : "").append(Json.str(values, "parent_mobile_no"));
            }
            store.add("inquiry_sms", Json.obj("inquiry_id", "" + id, "institute_id", req.param("institute_id"), "user_id", req.param("user_id"),
                    "audience", numbers.toString(), "message", Json.str(template, "message"), "created_at", now()));
        }
        JsonObject o = Json.obj("status", 1, "msg", "Inquiry added");
        o.add("error", new JsonArray());
        return o;
    }

    /** Clears an uploaded file (media_name) from the inquiry's custom field; status 0 is success here. */
    private static JsonObject deleteMedia(Request req, Store store) {
        JsonObject i = store.find("inquiries", "id", req.param("inquiry_id"));
        if (i == null) return Json.status(1, "Inquiry not found");
        String field = req.param("custom_field_name");
        if (field.isEmpty() || !Json.str(i, field).endsWith(req.param("media_name")) || req.param("media_name").isEmpty()) return Json.status(1, "File not found");
        store.update("inquiries", "id", req.param("inquiry_id"), Json.obj(field, ""));
        return Json.status(0, "File removed");
    }
}
