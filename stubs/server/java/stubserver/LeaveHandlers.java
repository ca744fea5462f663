// Part of the stand-in for the app's backend server, which can't be had.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

/**
 * Student leave. A student's (or, for a parent, the child's) leaves are kept in "student_leaves"
 * {id, institute_id, year_id, institute_user_id, classroom_id, start_date, end_date, days, reason,
 * is_approve, remark, approved_by, created_at}. is_approve: 0 pending, 1 approved, 2 rejected.
 * The institute's admin decides every student's leave; a faculty member those of the classes
 * whose class teacher they are.
 */
public final class LeaveHandlers {

    private static final int PAGE = 10;

    private LeaveHandlers() {
    }

    public static void register(Router r) {
        r.register("student_leave/my_list", LeaveHandlers::myList);
        r.register("student_leave/create", (req, store) -> save(req, store, null));
        r.register("student_leave/edit", (req, store) -> save(req, store, req.param("leave_id")));
        r.register("student_leave/delete", LeaveHandlers::delete);
        r.register("student_leave/student_management_list", LeaveHandlers::managementList);
        r.register("student_leave/change_status", LeaveHandlers::changeStatus);
    }

    private static LocalDate date(String text) {
        try {
            return LocalDate.parse(text.trim());
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static int num(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Whether the staff member decides the student's leave. */
    private static boolean approves(Store store, JsonObject staff, JsonObject leave) {
        if (staff == null || !Json.str(staff, "institute_id").equals(Json.str(leave, "institute_id"))) return false;
        if (Json.num(staff, "role_id") == 1) return true;
        JsonObject c = store.find("classrooms", "id", Json.str(leave, "classroom_id"));
        return Json.num(staff, "role_id") == 2 && Json.str(c, "class_teacher_id").equals(Json.str(staff, "institute_user_id"));
    }

    /** Form: institute_id, institute_user_id (the student), year_id, paginate. Counts and the leaves, newest first. */
    static Object myList(Request req, Store store) {
        String iu = req.param("institute_user_id");
        if (store.instituteUser(iu) == null) return Json.status(1, "User not found.");
        List<JsonObject> mine = new ArrayList<>(store.where("student_leaves", l -> Json.str(l, "institute_user_id").equals(iu)
                && Json.str(l, "year_id").equals(req.param("year_id"))));
        mine.sort((a, b) -> Json.num(b, "id") - Json.num(a, "id"));
        int[] counts = new int[3];
        for (JsonObject l : mine) counts[Json.num(l, "is_approve")]++;
        JsonArray all = new JsonArray();
        int from = num(req.param("paginate")) * PAGE;
        for (int i = from; i < Math.min(mine.size(), from + PAGE); i++) {
            JsonObject l = mine.get(i);
            all.add(Json.obj("id", Json.num(l, "id"), "start_date", Json.str(l, "start_date"), "end_date", Json.str(l, "end_date"),
                    "days", Double.parseDouble(Json.str(l, "days")), "leave_reason", Json.str(l, "reason"), "comment", Json.str(l, "remark"),
                    "is_approve", Json.num(l, "is_approve"), "created_at", Json.str(l, "created_at"),
                    "institute_user_id", Json.num(l, "institute_user_id"), "classroom_id", Json.num(l, "classroom_id"),
                    "classroom_name", Json.str(store.find("classrooms", "id", Json.str(l, "classroom_id")), "name")));
        }
        JsonObject out = Json.status(0, "Success");
        out.add("data", Json.obj("counts", Json.obj("pending", counts[0], "approved", counts[1], "disapproved", counts[2],
                "total", mine.size()), "all_leave", all));
        return out;
    }

    /**
     * Form: institute_id, institute_user_id, year_id, from_date, to_date, reason, class_id, and
     * leave_id for an edit. The dates may not overlap another pending or approved leave; only a
     * pending leave of one's own is edited.
     */
    static Object save(Request req, Store store, String leaveId) {
        String iu = req.param("institute_user_id");
        JsonObject student = store.instituteUser(iu);
        if (student == null) return Json.status(1, "User not found.");
        JsonObject old = leaveId == null ? null : store.find("student_leaves", "id", leaveId);
        if (leaveId != null && (old == null || !Json.str(old, "institute_user_id").equals(iu))) return Json.status(1, "Leave not found.");
        if (old != null && Json.num(old, "is_approve") != 0) return Json.status(1, "Only a pending leave can be edited.");
        LocalDate start = date(req.param("from_date"));
        LocalDate end = date(req.param("to_date"));
        if (start == null || end == null) return Json.status(1, "Please select the dates.");
        if (end.isBefore(start)) return Json.status(1, "To date is before from date.");
        if (req.param("reason").trim().isEmpty()) return Json.status(1, "Please enter the reason.");
        if (store.find("classrooms", "id", req.param("class_id")) == null) return Json.status(1, "Please select a class.");
        for (JsonObject l : store.findAll("student_leaves", "institute_user_id", iu)) {
            if (Json.str(l, "id").equals(leaveId) || Json.num(l, "is_approve") == 2) continue;
            if (!date(Json.str(l, "start_date")).isAfter(end) && !date(Json.str(l, "end_date")).isBefore(start)) {
                return Json.status(1, "Leave is already applied on these dates.");
            }
        }
        JsonObject row = Json.obj("start_date", start.toString(), "end_date", end.toString(),
                "days", String.valueOf(ChronoUnit.DAYS.between(start, end) + 1), "reason", req.param("reason").trim(),
                "classroom_id", req.param("class_id"));
        if (old != null) {
            store.update("student_leaves", "id", leaveId, row);
            return Json.status(0, "Leave updated successfully.");
        }
        row.addProperty("id", String.valueOf(store.nextId()));
        row.addProperty("institute_id", Json.str(student, "institute_id"));
        row.addProperty("year_id", req.param("year_id"));
        row.addProperty("institute_user_id", iu);
        row.addProperty("is_approve", 0);
        row.addProperty("remark", "");
        row.addProperty("approved_by", "");
        row.addProperty("created_at", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        store.add("student_leaves", row);
        return Json.status(0, "Leave applied successfully.");
    }

    /** Form: institute_user_id, leave_id. The student removes a pending leave; an approver any leave they decide. */
    static Object delete(Request req, Store store) {
        JsonObject l = store.find("student_leaves", "id", req.param("leave_id"));
        if (l == null) return Json.status(1, "Leave not found.");
        boolean own = Json.str(l, "institute_user_id").equals(req.param("institute_user_id"));
        if (own && Json.num(l, "is_approve") != 0) return Json.status(1, "Only a pending leave can be deleted.");
        if (!own && !approves(store, store.instituteUser(req.param("institute_user_id")), l)) return Json.status(1, "You can not delete this leave.");
        store.remove("student_leaves", "id", req.param("leave_id"));
        return Json.status(0, "Leave deleted successfully.");
    }

    /**
     * Form: institute_id, year_id, institute_user_id (the staff member), flag (0 pending,
     * 1 approved, 2 rejected, 3 all decided), search_param (a name), paginate. The leaves the
     * staff member decides, newest first, and the institute's SMS balance.
     */
    static Object managementList(Request req, Store store) {
        JsonObject staff = store.instituteUser(req.param("institute_user_id"));
        if (staff == null || Json.num(staff, "role_id") > 2) return Json.status(1, "You have no rights to manage student leave.");
        int flag = num(req.param("flag"));
        String search = req.param("search_param").trim().toLowerCase();
        List<JsonObject> rows = new ArrayList<>(store.where("student_leaves", l -> Json.str(l, "year_id").equals(req.param("year_id"))
                && approves(store, staff, l)
                && (flag == 3 ? Json.num(l, "is_approve") != 0 : Json.num(l, "is_approve") == flag)
                && Json.str(store.instituteUser(Json.str(l, "institute_user_id")), "name").toLowerCase().contains(search)));
        rows.sort((a, b) -> Json.num(b, "id") - Json.num(a, "id"));
        JsonArray data = new JsonArray();
        int from = num(req.param("paginate")) * PAGE;
        for (int i = from; i < Math.min(rows.size(), from + PAGE); i++) {
            JsonObject l = rows.get(i);
            JsonObject student = store.instituteUser(Json.str(l, "institute_user_id"));
            data.add(Json.obj("leave_id", Json.num(l, "id"), "user_id", Json.num(student, "institute_user_id"),
                    "name", Json.str(student, "name"), "gr_no", Json.str(student, "roll_no"),
                    "classroom", Json.str(store.find("classrooms", "id", Json.str(l, "classroom_id")), "name"),
                    "date", Json.str(l, "start_date") + " to " + Json.str(l, "end_date"), "days", num(Json.str(l, "days")),
                    "reason", Json.str(l, "reason"), "remark", Json.str(l, "remark"), "created_at", Json.str(l, "created_at"),
                    "status", Json.num(l, "is_approve")));
        }
        JsonObject out = Json.status(0, "Success");
        out.addProperty("sms_available", Json.num(store.institute(Json.str(staff, "institute_id")), "remaining_sms"));
        out.add("data", data);
        return out;
    }

    /**
     * Form: institute_user_id (the staff member), leave_id, flag (1 approve, 2 reject), remark,
     * send_sms, send_sms_parent1, send_sms_parent2, send_sms_non. Each SMS asked for takes one
     * from the institute's balance.
     */
    static Object changeStatus(Request req, Store store) {
        JsonObject l = store.find("student_leaves", "id", req.param("leave_id"));
        if (l == null) return Json.status(1, "Leave not found.");
        JsonObject staff = store.instituteUser(req.param("institute_user_id"));
        if (!approves(store, staff, l)) return Json.status(1, "You can not change the status of this leave.");
        int flag = num(req.param("flag"));
        if (flag != 1 && flag != 2) return Json.status(1, "Invalid status.");
        int sms = 0;
        for (String k : new String[]{"send_sms", "send_sms_parent1", "send_sms_parent2"}) if (num(req.param(k)) == 1) sms++;
        String refused = takeSms(store, store.institute(Json.str(l, "institute_id")), sms);
        if (refused != null) return Json.status(1, refused);
        JsonObject changes = Json.obj("is_approve", flag, "approved_by", Json.str(staff, "institute_user_id"));
        if (req.has("remark")) changes.addProperty("remark", req.param("remark").trim());
        store.update("student_leaves", "id", req.param("leave_id"), changes);
        return Json.status(0, flag == 1 ? "Leave approved." : "Leave rejected.");
    }

    /** Takes this many SMS from the institute's balance; the refusal's message when it is short, else null. */
    static String takeSms(Store store, JsonObject inst, int sms) {
        if (sms > Json.num(inst, "remaining_sms")) return "Not enough SMS balance.";
        if (sms > 0) store.update("institutes", "id", Json.str(inst, "id"), Json.obj("remaining_sms", Json.num(inst, "remaining_sms") - sms));
        return null;
    }
}
