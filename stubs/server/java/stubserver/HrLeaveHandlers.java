// Part of the stand-in for the app's backend server, which can't be had.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * HRMS staff leave and the lesson diary.
 *
 * <p>Leave: groups {id, institute_id, name, total} and reasons {id, institute_id, reason_name} are
 * seed tables "hrms_leave_groups" and "hrms_leave_reasons"; applied leaves are kept in
 * "hrms_leaves" {id, random_no, institute_id, year_id, institute_user_id, leave_group_id,
 * start_date, end_date, days, partial, leave_reason_id, leave_reason, is_approve, remark,
 * approved_by, approved_date, created_at}. is_approve: 0 pending, 1 approved, 2 rejected,
 * 3 cancelled. The institute's admin (role 1) is the approver of every staff leave. Who may apply
 * on a staff member's behalf is stored in "hrms_leave_rights" {institute_user_id, apply_on_behalf 1}
 * (seed-leave.json); decisions sent with SMS take them from the institute's remaining_sms. Each
 * decision is kept in "hrms_leave_decisions" {hrms_leave_id, institute_user_id, level (head: the
 * institute's admin; respective: any other approver), state, remark, date}.
 *
 * <p>Lesson diary: the weekly time slots {id, institute_id, classroom_id, subject_id, faculty_id,
 * day (1 Monday .. 7 Sunday), time} are seed table "lesson_timeslots", a subject's lessons
 * {id, subject_id, lesson_no, name, topics:[{topic_id, topic_no, name}]} are "lesson_syllabus";
 * what a lecture covered is kept in "lesson_records" {timeslot_id, date, lesson_ids,
 * topics_partial, topics, classwork, homework}.
 */
public final class HrLeaveHandlers {

    private static final int PAGE = 10;

    private HrLeaveHandlers() {
    }

    public static void register(Router r) {
        r.register("faculty_leave/check_setting", HrLeaveHandlers::checkSetting);
        r.register("faculty_leave/leave_reason", HrLeaveHandlers::leaveReasons);
        r.register("faculty_leave/check_sandwitch_rules", HrLeaveHandlers::dayCount);
        r.register("faculty_leave/create", HrLeaveHandlers::create);
        r.register("faculty_leave/edit", HrLeaveHandlers::create);
        r.register("faculty_leave/faculty_leave_list", HrLeaveHandlers::myLeaves);
        r.register("faculty_leave/remove_leave", HrLeaveHandlers::removeLeave);
        r.register("faculty_leave/leave_balance", HrLeaveHandlers::leaveBalance);
        r.register("faculty_leave/faculty_management_list2", HrLeaveHandlers::managementList);
        r.register("faculty_leave/leave_approve", (req, store) -> decide(req, store, 1));
        r.register("faculty_leave/leave_reject", (req, store) -> decide(req, store, 2));
        r.register("faculty_leave/cancel_final", HrLeaveHandlers::cancelFinal);
        r.register("faculty_leave/ajax-all-user-list", HrLeaveHandlers::onBehalfUsers);
        r.register("faculty_leave/get-all-notes", HrLeaveHandlers::comments);
        r.register("faculty_leave/add-user-notes", HrLeaveHandlers::addComment);
        r.register("faculty_leave/ajax-sms-all-user-list", HrLeaveHandlers::smsUsers);
        r.register("lessonplanning/get_datewise_lectures", HrLeaveHandlers::lectures);
        r.register("lessonplanning/get_lesson_topics", HrLeaveHandlers::lessonTopics);
        r.register("lessonplanning/store_timeslot", HrLeaveHandlers::storeTimeslot);
        r.register("lessonplanning/get_lessons", HrLeaveHandlers::syllabus);
        r.register("lessonplanning/subjectwise_summary", HrLeaveHandlers::summary);
        // The timetable lists are shared with the timetable screen; served here unless a handler
        // file registered earlier serves them.
        registerIfAbsent(r, "timetable/get_departments", HrLeaveHandlers::departments);
        registerIfAbsent(r, "timetable/get_classrooms", HrLeaveHandlers::classrooms);
        registerIfAbsent(r, "timetable/get_faculties", HrLeaveHandlers::faculties);
    }

    private static void registerIfAbsent(Router r, String key, Router.Handler h) {
        if (r.find(key) == null) r.register(key, h);
    }

    // ---------------------------------------------------------------- leave

    private static boolean isAdmin(Store store, String instituteUserId) {
        return "1".equals(Json.str(store.instituteUser(instituteUserId), "role_id"));
    }

    private static LocalDate date(String text) {
        try {
            return LocalDate.parse(text.trim());
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /**
     * Days of a leave: every day from start to end, less half a day for each half-day end
     * (option 1 halves every day, 2 or 3 one end, 4 both ends; a single day with any option is
     * half a day).
     */
    static double days(LocalDate start, LocalDate end, int partial) {
        double days = ChronoUnit.DAYS.between(start, end) + 1;
        if (partial == 0) return days;
        if (days == 1) return 0.5;
        if (partial == 1) return days / 2;
        if (partial == 4) return days - 1;
        return days - 0.5;
    }

    /**
     * Days the user has taken or asked for (pending or approved) in a group this year, less the
     * on-duty days approved into it.
     */
    static double used(Store store, String instituteUserId, String yearId, String groupId) {
        double used = 0;
        for (JsonObject l : store.findAll("hrms_leaves", "institute_user_id", instituteUserId)) {
            int state = Json.num(l, "is_approve");
            if (Json.str(l, "year_id").equals(yearId) && Json.str(l, "leave_group_id").equals(groupId) && (state == 0 || state == 1)) {
                used += Double.parseDouble(Json.str(l, "days"));
            }
        }
        JsonObject year = store.find("academic_years", "id", yearId);
        return used - credited(store, instituteUserId, groupId, Json.str(year, "start_date"), Json.str(year, "end_date"));
    }

    /**
     * What the user's on-duty days dated from..to (yyyy-MM-dd, inclusive) add to a group: the
     * amount approved into it ("ot_od_requests" leave_group and balance, OvertimeHandlers).
     */
    static double credited(Store store, String instituteUserId, String groupId, String from, String to) {
        double days = 0;
        for (JsonObject r : store.findAll("ot_od_requests", "emp_institute_user_id", instituteUserId)) {
            String date = Json.str(r, "date");
            if (Json.str(r, "leave_group").equals(groupId) && date.compareTo(from) >= 0 && date.compareTo(to) <= 0) {
                try {
                    days += Double.parseDouble(Json.str(r, "balance"));
                } catch (NumberFormatException e) {
                    // No amount was approved with the day.
                }
            }
        }
        return days;
    }

    private static int num(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String fmt(double d) {
        return d == Math.floor(d) ? String.valueOf((long) d) + ".0" : String.valueOf(d);
    }

    /** Form: institute_id, institute_user_id, year_id. data: job_id and the groups with total and remaining days. */
    static Object checkSetting(Request req, Store store) {
        List<JsonObject> groups = store.findAll("hrms_leave_groups", "institute_id", req.param("institute_id"));
        if (store.instituteUser(req.param("institute_user_id")) == null) return Json.status(1, "User not found.");
        if (groups.isEmpty()) return Json.status(1, "Leave groups are not set for this institute.");
        JsonArray all = new JsonArray();
        for (JsonObject g : groups) {
            double total = Double.parseDouble(Json.str(g, "total"));
            double remaining = total - used(store, req.param("institute_user_id"), req.param("year_id"), Json.str(g, "id"));
            all.add(Json.obj("job_category_id", Json.str(g, "id"), "name", Json.str(g, "name"),
                    "availbleLeave", fmt(total), "remainingLeave", fmt(remaining)));
        }
        JsonObject out = Json.status(0, "Success");
        out.add("data", Json.obj("job_id", "1", "all_leave", all));
        return out;
    }

    /** Form: institute_user_id. */
    static Object leaveReasons(Request req, Store store) {
        JsonObject user = store.instituteUser(req.param("institute_user_id"));
        if (user == null) return Json.status(1, "User not found.");
        JsonArray data = new JsonArray();
        for (JsonObject r : store.findAll("hrms_leave_reasons", "institute_id", Json.str(user, "institute_id"))) {
            data.add(Json.obj("id", Json.num(r, "id"), "reason_name", Json.str(r, "reason_name")));
        }
        JsonObject out = Json.status(0, "Success");
        out.addProperty("hrms_id", Json.num(user, "institute_id"));
        out.add("data", data);
        return out;
    }

    /**
     * Form: institute_user_id, startdate, enddate, is_partial_option_selected, leave_group_id. The
     * day count of the asked dates; no sandwich rule is set, so none is applied. is_lwp_show is 1
     * when the count passes the group's remaining days.
     */
    static Object dayCount(Request req, Store store) {
        LocalDate start = date(req.param("startdate"));
        LocalDate end = date(req.param("enddate"));
        if (start == null || end == null) return Json.status(1, "Please select the dates.");
        if (end.isBefore(start)) return Json.status(1, "End date is before start date.");
        double days = days(start, end, num(req.param("is_partial_option_selected")));
        double remaining = Double.MAX_VALUE;
        JsonObject group = store.find("hrms_leave_groups", "id", req.param("leave_group_id"));
        JsonObject user = store.instituteUser(req.param("institute_user_id"));
        if (group != null && user != null) {
            String year = Json.str(store.currentYear(Json.str(user, "institute_id")), "id");
            remaining = Double.parseDouble(Json.str(group, "total")) - used(store, req.param("institute_user_id"), year, Json.str(group, "id"));
        }
        double lwp = Math.max(0, days - remaining);
        JsonObject data = Json.obj("sandwitch_applied", 0, "is_lwp_show", lwp > 0 ? 1 : 0,
                "total_applied_days_after_filter", days, "actual_applied_days", days,
                "skip_total_leaves_between", 0, "sandwitch_applied_before", 0, "sandwitch_applied_after", 0,
                "sandwitch_applied_between", 0,
                "sandwitch_breakups", Json.obj("applied_before", new JsonArray(), "applied_after", new JsonArray(), "applied_between", new JsonArray()),
                "skip_dates_leaves_between", new JsonArray(),
                "lwp_data", Json.obj("is_monthly_leave_limit", 0, "total_applied_days", days, "lwp", lwp,
                        "avaliable_balance", remaining == Double.MAX_VALUE ? 0 : remaining, "used_balance", 0, "carried_leave", 0));
        JsonObject out = Json.status(0, "Success");
        out.add("data", data);
        return out;
    }

    /**
     * Multipart: institute_id, institute_user_id, year_id, leave_group, start_date, end_date,
     * leave_reason, leave_reason_id, duration (one day) or partial, attachment[] (a file kept and
     * served; an edit that sends none keeps the one before), and leave_id for an edit of one's own
     * pending leave. A leave may not overlap the user's other pending or approved leave.
     */
    static Object create(Request req, Store store) {
        String iu = req.param("institute_user_id");
        JsonObject user = store.instituteUser(iu);
        JsonObject old = req.has("leave_id") ? store.find("hrms_leaves", "id", req.param("leave_id")) : null;
        if (req.has("leave_id") && (old == null || !Json.str(old, "institute_user_id").equals(iu))) return Json.status(1, "Leave not found.");
        if (old != null && Json.num(old, "is_approve") != 0) return Json.status(1, "Only a pending leave can be edited.");
        LocalDate start = date(req.param("start_date"));
        LocalDate end = date(req.param("end_date"));
        JsonObject group = store.find("hrms_leave_groups", "id", req.param("leave_group"));
        if (user == null) return Json.status(1, "User not found.");
        if (group == null) return Json.status(1, "Please select leave group.");
        if (start == null || end == null) return Json.status(1, "Please select the dates.");
        if (end.isBefore(start)) return Json.status(1, "End date is before start date.");
        if (req.param("leave_reason").trim().isEmpty()) return Json.status(1, "Please enter the reason.");
        for (JsonObject l : store.findAll("hrms_leaves", "institute_user_id", iu)) {
            int state = Json.num(l, "is_approve");
            if (old != null && Json.str(l, "id").equals(Json.str(old, "id"))) continue;
            if ((state == 0 || state == 1) && !date(Json.str(l, "start_date")).isAfter(end) && !date(Json.str(l, "end_date")).isBefore(start)) {
                return Json.status(1, "You have already applied for leave on these dates.");
            }
        }
        int partial = num(req.has("duration") ? req.param("duration") : req.param("partial"));
        String reasonId = req.param("leave_reason_id");
        JsonObject reason = store.find("hrms_leave_reasons", "id", reasonId);
        String attachment = Json.str(old, "attachment");
        for (Request.FilePart f : req.files()) {
            String path = "/leave/" + store.nextId() + "/" + f.filename;
            FileHandlers.keep(store, path, f);
            attachment = "https://files.edusuite.example/download" + path;
        }
        if (old != null) {
            store.update("hrms_leaves", "id", Json.str(old, "id"), Json.obj("leave_group_id", Json.str(group, "id"),
                    "start_date", start.toString(), "end_date", end.toString(), "days", String.valueOf(days(start, end, partial)),
                    "partial", String.valueOf(partial), "leave_reason_id", reasonId, "leave_reason_selected", Json.str(reason, "reason_name"),
                    "leave_reason", req.param("leave_reason").trim(), "attachment", attachment));
            return Json.status(0, "Leave updated successfully.");
        }
        int id = store.nextId();
        store.add("hrms_leaves", Json.obj("id", String.valueOf(id), "random_no", "HL" + id,
                "institute_id", Json.str(user, "institute_id"), "year_id", req.param("year_id"), "institute_user_id", iu,
                "leave_group_id", Json.str(group, "id"), "start_date", start.toString(), "end_date", end.toString(),
                "days", String.valueOf(days(start, end, partial)), "partial", String.valueOf(partial),
                "leave_reason_id", reasonId, "leave_reason_selected", Json.str(reason, "reason_name"),
                "leave_reason", req.param("leave_reason").trim(), "attachment", attachment, "is_approve", 0, "remark", "",
                "approved_by", "", "approved_date", "", "created_at", LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))));
        return Json.status(0, "Leave applied successfully.");
    }

    private static JsonObject sandwichNone(double days) {
        return Json.obj("sandwitch_applied", 0, "is_lwp_show", 0, "actual_applied_days", days,
                "total_applied_days_after_filter", days, "sandwitch_applied_before", 0, "sandwitch_applied_after", 0,
                "sandwitch_applied_between", 0, "skip_total_leaves_between", 0,
                "sandwitch_breakups", Json.obj("applied_before", new JsonArray(), "applied_after", new JsonArray(), "applied_between", new JsonArray()),
                "skip_dates_leaves_between", new JsonArray());
    }

    private static String typeOf(JsonObject leave) {
        return Json.num(leave, "partial") == 0 ? "Full day" : "Half day";
    }

    /** The leave as both lists read it (own list and approver list share most names). */
    private static JsonObject leaveRow(Store store, JsonObject l) {
        JsonObject user = store.instituteUser(Json.str(l, "institute_user_id"));
        JsonObject group = store.find("hrms_leave_groups", "id", Json.str(l, "leave_group_id"));
        JsonObject head = decision(store, l, "head");
        JsonObject respective = decision(store, l, "respective");
        JsonObject approver = store.instituteUser(Json.str(head, "institute_user_id"));
        JsonObject respectiveUser = store.instituteUser(Json.str(respective, "institute_user_id"));
        double days = Double.parseDouble(Json.str(l, "days"));
        return Json.obj("id", Json.num(l, "id"), "leave_id", Json.num(l, "id"), "random_no", Json.str(l, "random_no"),
                "institute_user_id", Json.num(l, "institute_user_id"), "user_id", Json.num(user, "user_id"),
                "name", Json.str(user, "name"), "mobile", Json.str(user, "mobile"), "role_name", Json.str(user, "role_name"),
                "user_profile_image", Json.str(user, "profile_pic"), "leave_group_id", Json.num(l, "leave_group_id"), "leave_group", Json.str(group, "name"),
                "start_date", Json.str(l, "start_date"), "end_date", Json.str(l, "end_date"),
                "date", Json.str(l, "start_date") + " to " + Json.str(l, "end_date"), "days", days,
                "leave_reason_id", Json.num(l, "leave_reason_id"), "leave_reason", Json.str(l, "leave_reason"),
                "reason", Json.str(l, "leave_reason"), "leave_reason_selected", Json.str(l, "leave_reason_selected"),
                "is_approve", Json.num(l, "is_approve"), "remark", Json.str(l, "remark"), "comment", Json.str(head, "remark"),
                "is_head_approve", head == null ? "0" : Json.str(head, "state"), "head_institute_user_name", Json.str(approver, "name"),
                "head_institute_user_profile_image", Json.str(approver, "profile_pic"),
                "is_respective_approve", respective == null ? "0" : Json.str(respective, "state"), "respective_remark", Json.str(respective, "remark"),
                "respective_approver_name", Json.str(respectiveUser, "name"), "respective_approver_profile_image", Json.str(respectiveUser, "profile_pic"),
                "respective_approved_date", Json.str(respective, "date"),
                "approved_date", Json.str(head, "date"), "created_at", Json.str(l, "created_at"), "updated_by", "",
                "type", typeOf(l), "partial_leave", typeOf(l), "lwp", 0, "total_comments", store.findAll("hrms_leave_comments", "hrms_leave_id", Json.str(l, "id")).size(), "attachment", Json.str(l, "attachment"),
                "sandwitch_leave_details", sandwichNone(days));
    }

    /** The latest decision of this level (head or respective) on the leave, or null. */
    private static JsonObject decision(Store store, JsonObject leave, String level) {
        JsonObject last = null;
        for (JsonObject d : store.findAll("hrms_leave_decisions", "hrms_leave_id", Json.str(leave, "id"))) {
            if (Json.str(d, "level").equals(level)) last = d;
        }
        return last;
    }

    /** Keeps who decided the leave, at which level, to what state, when and with which remark. */
    private static void keepDecision(Store store, JsonObject leave, String approver, int state, String remark) {
        store.add("hrms_leave_decisions", Json.obj("hrms_leave_id", Json.str(leave, "id"), "institute_user_id", approver,
                "level", isAdmin(store, approver) ? "head" : "respective", "state", String.valueOf(state), "remark", remark,
                "date", LocalDate.now().toString()));
    }

    /** Form: institute_id, institute_user_id, year_id, paginate. The user's own leaves, newest first, and the balance of each group. */
    static Object myLeaves(Request req, Store store) {
        String iu = req.param("institute_user_id");
        if (store.instituteUser(iu) == null) return Json.status(1, "User not found.");
        List<JsonObject> mine = new ArrayList<>(store.where("hrms_leaves", l -> Json.str(l, "institute_user_id").equals(iu)
                && Json.str(l, "year_id").equals(req.param("year_id"))));
        mine.sort((a, b) -> Json.num(b, "id") - Json.num(a, "id"));
        JsonArray all = new JsonArray();
        int from = num(req.param("paginate")) * PAGE;
        for (int i = from; i < Math.min(mine.size(), from + PAGE); i++) all.add(leaveRow(store, mine.get(i)));
        JsonArray counts = new JsonArray();
        for (JsonObject g : store.findAll("hrms_leave_groups", "institute_id", req.param("institute_id"))) {
            double remaining = Double.parseDouble(Json.str(g, "total")) - used(store, iu, req.param("year_id"), Json.str(g, "id"));
            counts.add(Json.obj("name", Json.str(g, "name"), "total", remaining));
        }
        JsonObject out = Json.status(0, "Success");
        out.addProperty("apply_on_behalf_off", 0);
        out.add("data", Json.obj("all_leave", all, "counts", counts));
        return out;
    }

    /** Form: institute_id, institute_user_id, year_id. Each group's allocation and what is left of it. */
    static Object leaveBalance(Request req, Store store) {
        String iu = req.param("institute_user_id");
        if (store.instituteUser(iu) == null) return Json.status(1, "User not found.");
        JsonArray counts = new JsonArray();
        for (JsonObject g : store.findAll("hrms_leave_groups", "institute_id", req.param("institute_id"))) {
            double remaining = Double.parseDouble(Json.str(g, "total")) - used(store, iu, req.param("year_id"), Json.str(g, "id"));
            counts.add(Json.obj("leave_group", Json.str(g, "name"), "type", "Paid", "total_leave", fmt(Double.parseDouble(Json.str(g, "total"))),
                    "available_leaves", fmt(remaining)));
        }
        JsonObject out = Json.status(0, "Success");
        out.add("data", Json.obj("leave_count", counts));
        return out;
    }

    /** Form: randomId, institute_user_id. The applicant cancels a leave not yet decided. */
    static Object removeLeave(Request req, Store store) {
        JsonObject l = store.find("hrms_leaves", "random_no", req.param("randomId"));
        if (l == null || !Json.str(l, "institute_user_id").equals(req.param("institute_user_id"))) return Json.status(1, "Leave not found.");
        if (Json.num(l, "is_approve") != 0) return Json.status(1, "Only a pending leave can be cancelled.");
        store.update("hrms_leaves", "random_no", req.param("randomId"), Json.obj("is_approve", 3));
        return Json.status(0, "Leave cancelled.");
    }

    /**
     * Form: institute_id, year_id, institute_user_id (the approver), flag, search_param, paginate.
     * flag 0 pending, 1 approved, 2 rejected, 3 cancelled, 4 all decided; "0,5" and 5 are pending
     * (no second approval level is set, so nothing is partly approved). Other staff's leaves, to
     * the admin only.
     */
    static Object managementList(Request req, Store store) {
        String approver = req.param("institute_user_id");
        if (!isAdmin(store, approver)) return Json.status(1, "Only the institute's admin approves staff leave.");
        String flag = req.param("flag");
        List<Integer> states = flag.equals("4") ? Arrays.asList(1, 2, 3)
                : flag.isEmpty() || flag.contains("0") || flag.equals("5") ? List.of(0) : List.of(num(flag));
        String search = req.param("search_param").trim().toLowerCase();
        List<JsonObject> rows = new ArrayList<>(store.where("hrms_leaves", l -> Json.str(l, "institute_id").equals(req.param("institute_id"))
                && Json.str(l, "year_id").equals(req.param("year_id")) && !Json.str(l, "institute_user_id").equals(approver)
                && states.contains(Json.num(l, "is_approve"))
                && Json.str(store.instituteUser(Json.str(l, "institute_user_id")), "name").toLowerCase().contains(search)));
        rows.sort((a, b) -> Json.num(b, "id") - Json.num(a, "id"));
        JsonArray data = new JsonArray();
        int from = num(req.param("paginate")) * PAGE;
        for (int i = from; i < Math.min(rows.size(), from + PAGE); i++) {
            JsonObject row = leaveRow(store, rows.get(i));
            row.addProperty("is_respective_or_head", isAdmin(store, approver) ? 2 : 1);
            data.add(row);
        }
        JsonObject out = Json.status(0, "Success");
        out.addProperty("hrms_id", Json.num(store.instituteUser(approver), "institute_id"));
        out.addProperty("sms_available", Json.num(store.institute(req.param("institute_id")), "remaining_sms"));
        out.addProperty("apply_on_behalf_off", Json.num(store.find("hrms_leave_rights", "institute_user_id", approver), "apply_on_behalf"));
        out.add("data", data);
        return out;
    }

    /**
     * Form: send_sms (1 to send), sms_institute_user_ids (the chosen recipients; none: the
     * applicant). Each SMS takes one from the institute's balance; null when it is paid.
     */
    private static String chargeSms(Request req, Store store, JsonObject leave) {
        if (num(req.param("send_sms")) != 1) return null;
        int sms = Math.max(1, Json.ids(req.param("sms_institute_user_ids")).size());
        return LeaveHandlers.takeSms(store, store.institute(Json.str(leave, "institute_id")), sms);
    }

    /**
     * Form: randomId, remark, institute_user_id (the approver), send_sms, sms_institute_user_ids.
     * A pending leave becomes approved (1) or rejected (2); a decided one may be changed to the other.
     */
    static Object decide(Request req, Store store, int state) {
        String approver = req.param("institute_user_id");
        if (!isAdmin(store, approver)) return Json.status(1, "Only the institute's admin approves staff leave.");
        JsonObject l = store.find("hrms_leaves", "random_no", req.param("randomId"));
        if (l == null) return Json.status(1, "Leave not found.");
        // A decided leave may be turned the other way; a cancelled one stays cancelled.
        if (Json.num(l, "is_approve") == state) return Json.status(1, "This leave is already decided.");
        if (Json.num(l, "is_approve") == 3) return Json.status(1, "This leave is cancelled.");
        String smsError = chargeSms(req, store, l);
        if (smsError != null) return Json.status(1, smsError);
        store.update("hrms_leaves", "random_no", req.param("randomId"), Json.obj("is_approve", state,
                "remark", req.param("remark").trim(), "approved_by", approver, "approved_date", LocalDate.now().toString()));
        keepDecision(store, l, approver, state, req.param("remark").trim());
        return Json.status(0, state == 1 ? "Leave approved." : "Leave rejected.");
    }

    /** Form: randomId, remark, institute_user_id (the approver), send_sms, sms_institute_user_ids. The admin cancels a leave not yet cancelled. */
    static Object cancelFinal(Request req, Store store) {
        String approver = req.param("institute_user_id");
        if (!isAdmin(store, approver)) return Json.status(1, "Only the institute's admin approves staff leave.");
        JsonObject l = store.find("hrms_leaves", "random_no", req.param("randomId"));
        if (l == null) return Json.status(1, "Leave not found.");
        if (Json.num(l, "is_approve") == 3) return Json.status(1, "This leave is already cancelled.");
        String smsError = chargeSms(req, store, l);
        if (smsError != null) return Json.status(1, smsError);
        store.update("hrms_leaves", "random_no", req.param("randomId"), Json.obj("is_approve", 3,
                "remark", req.param("remark").trim(), "approved_by", approver, "approved_date", LocalDate.now().toString()));
        keepDecision(store, l, approver, 3, req.param("remark").trim());
        return Json.status(0, "Leave cancelled.");
    }

    /** Form: institute_id, hrms_id, year_id, head_institute_user_id (the admin). The staff the admin may apply for. */
    static Object onBehalfUsers(Request req, Store store) {
        if (!isAdmin(store, req.param("head_institute_user_id"))) return Json.obj("success", 1, "message", "Only the institute's admin applies on behalf of staff.");
        JsonArray results = new JsonArray();
        for (JsonObject u : store.where("users", u -> Json.str(u, "institute_id").equals(req.param("institute_id")) && "2".equals(Json.str(u, "role_id")))) {
            results.add(Json.obj("label", Json.str(u, "name"), "value", Json.num(u, "institute_user_id")));
        }
        return Json.obj("success", 0, "message", "Success", "data", Json.obj("results", results));
    }

    /** Form: institute_user_id, hrms_leave_id. The leave's comments, oldest first (success 0 is success here). */
    static Object comments(Request req, Store store) {
        JsonObject l = store.find("hrms_leaves", "id", req.param("hrms_leave_id"));
        if (l == null) return Json.obj("success", 1, "message", "Leave not found.");
        JsonArray rows = new JsonArray();
        for (JsonObject c : store.findAll("hrms_leave_comments", "hrms_leave_id", Json.str(l, "id"))) {
            rows.add(Json.obj("institute_user_id", Json.num(c, "institute_user_id"),
                    "name", Json.str(store.instituteUser(Json.str(c, "institute_user_id")), "name"),
                    "comments", Json.str(c, "notes"), "comment_date", Json.str(c, "date"), "comment_time", Json.str(c, "time")));
        }
        return Json.obj("success", 0, "message", "Success", "data", Json.obj("hrms_leave_comments", rows));
    }

    /**
     * Form: institute_user_id, institute_id, hrms_leave_id, notes, sms_comment_institute_user_ids.
     * A member of the leave's institute adds a comment (success 1 is success here).
     */
    static Object addComment(Request req, Store store) {
        JsonObject l = store.find("hrms_leaves", "id", req.param("hrms_leave_id"));
        JsonObject user = store.instituteUser(req.param("institute_user_id"));
        if (l == null) return Json.obj("success", 0, "message", "Leave not found.");
        if (user == null || !Json.str(user, "institute_id").equals(Json.str(l, "institute_id"))) return Json.obj("success", 0, "message", "User not found.");
        if (req.param("notes").trim().isEmpty()) return Json.obj("success", 0, "message", "Please enter a comment.");
        LocalDateTime now = LocalDateTime.now();
        store.add("hrms_leave_comments", Json.obj("hrms_leave_id", Json.str(l, "id"), "institute_user_id", Json.str(user, "institute_user_id"),
                "notes", req.param("notes").trim(), "date", now.toLocalDate().toString(),
                "time", now.format(java.time.format.DateTimeFormatter.ofPattern("HH:mm")), "sms_to", req.param("sms_comment_institute_user_ids")));
        return Json.obj("success", 1, "message", "Comment added.");
    }

    /** Form: hrms_leave_id. Who can be told by SMS: the applicant and the institute's admins. */
    static Object smsUsers(Request req, Store store) {
        JsonObject l = store.find("hrms_leaves", "id", req.param("hrms_leave_id"));
        if (l == null) return Json.obj("success", 1, "message", "Leave not found.");
        JsonArray data = new JsonArray();
        for (JsonElement e : store.table("users")) {
            JsonObject u = e.getAsJsonObject();
            if (Json.str(u, "institute_id").equals(Json.str(l, "institute_id"))
                    && (Json.str(u, "institute_user_id").equals(Json.str(l, "institute_user_id")) || "1".equals(Json.str(u, "role_id")))) {
                data.add(Json.obj("title", Json.str(u, "name"), "value", Json.str(u, "institute_user_id")));
            }
        }
        return Json.obj("success", 0, "message", "Success", "data", data);
    }

    // ---------------------------------------------------------------- timetable lists

    /** Form: institute_id, role_id, institute_user_id. Staff see every department; students and parents their own. */
    static Object departments(Request req, Store store) {
        JsonObject user = store.instituteUser(req.param("institute_user_id"));
        boolean staff = user == null || Json.num(user, "role_id") <= 2;
        JsonArray data = new JsonArray();
        for (JsonObject d : store.findAll("departments", "institute_id", req.param("institute_id"))) {
            if (staff || Json.str(d, "id").equals(Json.str(user, "department_id"))) {
                data.add(Json.obj("id", Json.num(d, "id"), "name", Json.str(d, "name")));
            }
        }
        JsonObject out = Json.status(0, "Success");
        out.add("data", data);
        return out;
    }

    /** Form: institute_id, year_id, departments. The department's classes of the year. */
    static Object classrooms(Request req, Store store) {
        JsonArray data = new JsonArray();
        for (JsonObject c : store.findAll("classrooms", "department_id", req.param("departments"))) {
            if (Json.str(c, "year_id").equals(req.param("year_id"))) data.add(Json.obj("id", Json.num(c, "id"), "name", Json.str(c, "name")));
        }
        JsonObject out = Json.status(0, "Success");
        out.add("data", data);
        return out;
    }

    /** Form: institute_id, departments. The department's faculty. */
    static Object faculties(Request req, Store store) {
        JsonArray data = new JsonArray();
        for (JsonObject u : store.where("users", u -> Json.str(u, "institute_id").equals(req.param("institute_id"))
                && Json.str(u, "department_id").equals(req.param("departments")) && "2".equals(Json.str(u, "role_id")))) {
            data.add(Json.obj("id", Json.num(u, "institute_user_id"), "name", Json.str(u, "name")));
        }
        JsonObject out = Json.status(0, "Success");
        out.add("data", data);
        return out;
    }

    // ---------------------------------------------------------------- lesson diary

    private static JsonArray lessonsOf(Store store, String subjectId, List<String> onlyIds) {
        JsonArray out = new JsonArray();
        for (JsonObject s : store.findAll("lesson_syllabus", "subject_id", subjectId)) {
            if (onlyIds != null && !onlyIds.contains(Json.str(s, "id"))) continue;
            JsonArray topics = new JsonArray();
            for (JsonElement t : Json.arr(s, "topics")) {
                JsonObject topic = t.getAsJsonObject();
                topics.add(Json.obj("topic_id", Json.num(topic, "topic_id"), "topicName", Json.str(topic, "name"), "topicStatus", ""));
            }
            out.add(Json.obj("lesson_id", Json.num(s, "id"), "lesson_no", Json.num(s, "lesson_no"), "lesson_name", Json.str(s, "name"), "topics", topics));
        }
        return out;
    }

    private static JsonArray titled(String key, String text, JsonArray attachments) {
        JsonArray a = new JsonArray();
        if (!text.isEmpty() || attachments.size() > 0) a.add(Json.obj(key + "Title", text, key + "Attachments", attachments));
        return a;
    }

    /** The record's kept {id, path} attachments of one kind, less those deleted, with the newly uploaded files. */
    private static JsonArray attachments(Request req, Store store, JsonObject old, String key) {
        JsonArray out = new JsonArray();
        List<String> deleted = Json.ids(req.param(key + "_attachment_delete_ids"));
        if (old != null) for (JsonElement e : Json.arr(old, key + "_attachments")) {
            if (!deleted.contains(Json.str(e.getAsJsonObject(), "id"))) out.add(e);
        }
        for (Request.FilePart f : req.files()) {
            if (!f.name.equals(key + "_attachments[]")) continue;
            String id = String.valueOf(store.nextId());
            out.add(Json.obj("id", id, "path", "https://api.edusuite.example/uploads/lesson/" + id + "_" + f.filename));
        }
        return out;
    }

    /**
     * Form: institute_id, year_id, departments, classroom_id or faculty_id, date. The slots of the
     * date's weekday for the class or the faculty, each with what was recorded on that date.
     */
    static Object lectures(Request req, Store store) {
        LocalDate day = date(req.param("date"));
        if (day == null) return Json.status(1, "Please select a date.");
        String classId = req.param("classroom_id");
        String facultyId = req.param("faculty_id");
        if (classId.isEmpty() && facultyId.isEmpty()) return Json.status(1, "Please select a class or a faculty.");
        List<JsonObject> slots = store.where("lesson_timeslots", s -> Json.str(s, "institute_id").equals(req.param("institute_id"))
                && Json.num(s, "day") == day.getDayOfWeek().getValue()
                && (classId.isEmpty() || Json.str(s, "classroom_id").equals(classId))
                && (facultyId.isEmpty() || Json.str(s, "faculty_id").equals(facultyId)));
        slots.sort((a, b) -> Json.str(a, "time").compareTo(Json.str(b, "time")));
        JsonArray list = new JsonArray();
        for (JsonObject s : slots) {
            JsonObject record = null;
            for (JsonObject r : store.findAll("lesson_records", "timeslot_id", Json.str(s, "id"))) {
                if (Json.str(r, "date").equals(day.toString())) record = r;
            }
            String subjectId = Json.str(s, "subject_id");
            list.add(Json.obj("classroom_timeslot_id", Json.str(s, "id"), "time", Json.str(s, "time"),
                    "subject", Json.str(store.find("subjects", "id", subjectId), "name"),
                    "class", Json.str(store.find("classrooms", "id", Json.str(s, "classroom_id")), "name"),
                    "name", Json.str(store.instituteUser(Json.str(s, "faculty_id")), "name"), "status", "lecture",
                    "lesson", record == null ? new JsonArray() : lessonsOf(store, subjectId, Json.ids(Json.str(record, "lesson_ids"))),
                    "all_lessons", lessonsOf(store, subjectId, null),
                    "homework", record == null ? new JsonArray() : titled("homework", Json.str(record, "homework"), Json.arr(record, "homework_attachments")),
                    "classwork", record == null ? new JsonArray() : titled("classwork", Json.str(record, "classwork"), Json.arr(record, "classwork_attachments"))));
        }
        JsonObject out = Json.status(0, "Success");
        JsonArray data = new JsonArray();
        if (list.size() > 0) data.add(Json.obj("date", day.toString(), "timetable_list", list));
        out.add("data", data);
        return out;
    }

    /** Form: year_id, date, classroom_timeslot_id, lesson_id (comma list), institute_id. Topics with their marks of that date. */
    static Object lessonTopics(Request req, Store store) {
        JsonObject slot = store.find("lesson_timeslots", "id", req.param("classroom_timeslot_id"));
        if (slot == null) return Json.status(1, "Lecture not found.");
        JsonObject record = null;
        for (JsonObject r : store.findAll("lesson_records", "timeslot_id", Json.str(slot, "id"))) {
            if (Json.str(r, "date").equals(req.param("date"))) record = r;
        }
        List<String> partial = Json.ids(record == null ? "" : Json.str(record, "topics_partial"));
        List<String> done = Json.ids(record == null ? "" : Json.str(record, "topics"));
        JsonArray lessons = new JsonArray();
        for (JsonObject s : store.findAll("lesson_syllabus", "subject_id", Json.str(slot, "subject_id"))) {
            if (!Json.ids(req.param("lesson_id")).contains(Json.str(s, "id"))) continue;
            JsonArray topics = new JsonArray();
            for (JsonElement t : Json.arr(s, "topics")) {
                JsonObject topic = t.getAsJsonObject();
                String id = Json.str(topic, "topic_id");
                topics.add(Json.obj("topic_id", Json.num(topic, "topic_id"), "topic_no", Json.num(topic, "topic_no"), "name", Json.str(topic, "name"),
                        "partial_status", partial.contains(id) ? "partial_checked" : "partial_unchecked",
                        "completed_status", done.contains(id) ? "completed_checked" : "completed_unchecked"));
            }
            lessons.add(Json.obj("lesson_id", Json.num(s, "id"), "lesson_no", Json.num(s, "lesson_no"), "lesson_name", Json.str(s, "name"), "topics", topics));
        }
        JsonObject out = Json.status(0, "Success");
        out.add("data", Json.obj("lessons", lessons));
        return out;
    }

    /** Multipart: classroom_timeslot_id, date, faculty_id, lesson_id, topics_partial, topics, classwork, homework. */
    static Object storeTimeslot(Request req, Store store) {
        JsonObject slot = store.find("lesson_timeslots", "id", req.param("classroom_timeslot_id"));
        if (slot == null) return Json.status(1, "Lecture not found.");
        if (Json.ids(req.param("lesson_id")).isEmpty()) return Json.status(1, "Please select a lesson.");
        String date = req.param("date");
        JsonObject old = store.where("lesson_records", r -> true).stream()
                .filter(r -> Json.str(r, "timeslot_id").equals(Json.str(slot, "id")) && Json.str(r, "date").equals(date))
                .findFirst().orElse(null);
        if (old != null) store.remove("lesson_records", "id", Json.str(old, "id"));
        store.add("lesson_records", Json.obj("timeslot_id", Json.str(slot, "id"), "date", date,
                "faculty_id", req.param("faculty_id"), "lesson_ids", req.param("lesson_id"),
                "topics_partial", req.param("topics_partial"), "topics", req.param("topics"),
                "classwork", req.param("classwork").trim(), "homework", req.param("homework").trim(),
                "classwork_attachments", attachments(req, store, old, "classwork"),
                "homework_attachments", attachments(req, store, old, "homework")));
        return Json.status(0, "Lecture details saved.");
    }

    /** "completed", "partial" or "pending": a topic's state over every lecture recorded for the class. */
    private static String topicStatus(Store store, String classroomId, String topicId) {
        String state = "pending";
        for (JsonObject slot : store.findAll("lesson_timeslots", "classroom_id", classroomId)) {
            for (JsonObject r : store.findAll("lesson_records", "timeslot_id", Json.str(slot, "id"))) {
                if (Json.ids(Json.str(r, "topics")).contains(topicId)) return "completed";
                if (Json.ids(Json.str(r, "topics_partial")).contains(topicId)) state = "partial";
            }
        }
        return state;
    }

    private static JsonArray topicsWithStatus(Store store, String classroomId, JsonObject lesson) {
        JsonArray topics = new JsonArray();
        for (JsonElement t : Json.arr(lesson, "topics")) {
            JsonObject topic = t.getAsJsonObject();
            topics.add(Json.obj("topic_no", Json.num(topic, "topic_no"), "topic_name", Json.str(topic, "name"),
                    "topic_status", topicStatus(store, classroomId, Json.str(topic, "topic_id"))));
        }
        return topics;
    }

    private static List<JsonObject> subjectsOf(Store store, String classroomId) {
        String standard = Json.str(store.find("classrooms", "id", classroomId), "standard_id");
        return standard.isEmpty() ? new ArrayList<>() : store.findAll("subjects", "standard_id", standard);
    }

    /**
     * Form: classroom_id, and lesson_id for one lesson. With lesson_id: that lesson's topics; else
     * the class's subjects with their lessons and topics, each topic with its state.
     */
    static Object syllabus(Request req, Store store) {
        String classId = req.param("classroom_id");
        JsonObject out = Json.status(0, "Success");
        if (!req.param("lesson_id").isEmpty()) {
            JsonObject lesson = store.find("lesson_syllabus", "id", req.param("lesson_id"));
            if (lesson == null) return Json.status(1, "Lesson not found.");
            out.add("data", Json.obj("lesson_name", Json.str(lesson, "name"), "topics", topicsWithStatus(store, classId, lesson)));
            return out;
        }
        JsonArray data = new JsonArray();
        for (JsonObject subject : subjectsOf(store, classId)) {
            JsonArray lessons = new JsonArray();
            for (JsonObject l : store.findAll("lesson_syllabus", "subject_id", Json.str(subject, "id"))) {
                lessons.add(Json.obj("lesson_id", Json.num(l, "id"), "lesson_name", Json.str(l, "name"), "topics", topicsWithStatus(store, classId, l)));
            }
            data.add(Json.obj("subject_id", Json.num(subject, "id"), "subject_name", Json.str(subject, "name"), "lessons", lessons));
        }
        out.add("data", data);
        return out;
    }

    /** Form: classroom_id. Per subject, each lesson's topic counts and state. */
    static Object summary(Request req, Store store) {
        String classId = req.param("classroom_id");
        JsonArray data = new JsonArray();
        for (JsonObject subject : subjectsOf(store, classId)) {
            JsonArray lessons = new JsonArray();
            for (JsonObject l : store.findAll("lesson_syllabus", "subject_id", Json.str(subject, "id"))) {
                int done = 0, partial = 0, total = 0;
                for (JsonElement t : topicsWithStatus(store, classId, l)) {
                    String state = Json.str(t.getAsJsonObject(), "topic_status");
                    total++;
                    if (state.equals("completed")) done++;
                    if (state.equals("partial")) partial++;
                }
                String status = done == total && total > 0 ? "Completed" : done + partial > 0 ? "Partial" : "Pending";
                lessons.add(Json.obj("lesson_id", Json.num(l, "id"), "lesson_no", Json.str(l, "lesson_no"), "name", Json.str(l, "name"),
                        "status", status, "total_topics", total, "completed_topics", done, "partial_topics", partial,
                        "pending_topics", total - done - partial));
            }
            data.add(Json.obj("name", Json.str(subject, "name"), "lessons", lessons));
        }
        JsonObject out = Json.status(0, "Success");
        out.add("data", data);
        return out;
    }
}
