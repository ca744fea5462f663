// Part of the stand-in for the app's backend server, which can't be had.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * On-duty and overtime requests (ot-onduty/*). An employee raises a request for a date (on-duty:
 * one time span and a day type; overtime: one or more time slots); the admin lists pending and
 * processed requests and approves or rejects them. Requests are kept in table "ot_od_requests"
 * {id, institute_id, type onduty|overtime, emp_institute_user_id, raised_by, date yyyy-MM-dd,
 * subtype_key, onduty_type_key, payable_month, status 0 pending|1 processed, slots:[{key,
 * from_time, to_time, overtime_total_time, approved_tot_time_hrs, reason_key, description,
 * status 0 pending|1 approved|2 rejected|3 partly approved, remarks}], leave_group, balance}.
 * Job titles are the staff roles of the institute, their employees the users of that role.
 * Who may raise a request for another employee is stored in "ot_od_rights" {institute_user_id,
 * bulk_emp_add_right 1} (seed-overtime.json).
 */
public final class OvertimeHandlers {

    private static final String TABLE = "ot_od_requests";
    private static final String[][] REASONS = {{"1", "Client visit"}, {"2", "Training"}, {"3", "Event duty"}};
    private static final String[][] REFLECT_ONDUTY = {{"attendance", "Add To Attendance"}, {"leave", "Add To Leave Balance"}};
    private static final String[][] REFLECT_OVERTIME = {{"salary", "Add To Salary"}, {"leave", "Add To Leave Balance"}};
    private static final String[][] DAY_TYPES = {{"full_day", "Full Day"}, {"first_half_day", "First Half Day"}, {"second_half_day", "Second Half Day"}};

    private OvertimeHandlers() {
    }

    public static void register(Router r) {
        r.register("ot-onduty/job-title-lists", OvertimeHandlers::contentData);
        r.register("ot-onduty/employee-list", OvertimeHandlers::employees);
        r.register("ot-onduty/get_payable_month", OvertimeHandlers::payableMonth);
        r.register("ot-onduty/add-onduty", OvertimeHandlers::addOnDuty);
        r.register("ot-onduty/add-overtime", OvertimeHandlers::addOvertime);
        r.register("ot-onduty/details", OvertimeHandlers::list);
        r.register("ot-onduty/onduty-ot-details", OvertimeHandlers::details);
        r.register("ot-onduty/request-onduty-approve", OvertimeHandlers::actOnDuty);
        r.register("ot-onduty/request-overtime-approve", OvertimeHandlers::actOvertime);
    }

    private static JsonObject reply(int status, String message) {
        JsonObject o = Json.status(status, message);
        o.addProperty("message", message);
        return o;
    }

    private static boolean isAdmin(Store store, String instituteUserId) {
        return "1".equals(Json.str(store.instituteUser(instituteUserId), "role_id"));
    }

    /** Whether the user may raise a request for another employee, from the stored rights. */
    private static boolean raisesForOthers(Store store, String instituteUserId) {
        return Json.num(store.find("ot_od_rights", "institute_user_id", instituteUserId), "bulk_emp_add_right") == 1;
    }

    private static String label(String[][] pairs, String key) {
        for (String[] p : pairs) if (p[0].equals(key)) return p[1];
        return "";
    }

    private static JsonArray pairs(String[][] pairs, String keyName, String valueName) {
        JsonArray a = new JsonArray();
        for (String[] p : pairs) a.add(Json.obj(keyName, keyName.equals("key") ? p[0] : Integer.parseInt(p[0]), valueName, p[1]));
        return a;
    }

    /** Form: institute_id, institute_user_id, type onduty|overtime. A user with the stored right may raise for others. */
    static Object contentData(Request req, Store store) {
        String inst = req.param("institute_id");
        JsonArray titles = new JsonArray();
        for (String role : new String[]{"1", "2"}) {
            for (JsonObject u : store.findAll("users", "institute_id", inst)) {
                if (role.equals(Json.str(u, "role_id"))) {
                    titles.add(Json.obj("id", Integer.parseInt(role), "job_title_name", Json.str(u, "role_name")));
                    break;
                }
            }
        }
        JsonObject out = reply(0, "Success");
        out.add("data", Json.obj(
                "flags", Json.obj("bulk_emp_add_right", raisesForOthers(store, req.param("institute_user_id")) ? 1 : 0),
                "job_title", titles,
                "reason_master", pairs(REASONS, "reason_id", "reason_name"),
                "reflect_to", pairs("overtime".equals(req.param("type")) ? REFLECT_OVERTIME : REFLECT_ONDUTY, "key", "name")));
        return out;
    }

    /** Form: institute_id, job_title_id (a staff role). */
    static Object employees(Request req, Store store) {
        JsonArray data = new JsonArray();
        for (JsonObject u : store.findAll("users", "institute_id", req.param("institute_id"))) {
            if (Json.str(u, "role_id").equals(req.param("job_title_id"))) {
                data.add(Json.obj("id", Json.num(u, "institute_user_id"), "employee_name", Json.str(u, "name")));
            }
        }
        JsonObject out = reply(0, data.size() == 0 ? "No employees found." : "Success");
        out.add("data", data);
        return out;
    }

    /** Form: date dd-MM-yyyy. Overtime is paid in the month of its date, as "MMMM-yyyy". */
    static Object payableMonth(Request req, Store store) {
        String iso = isoDate(req.param("date"));
        if (iso == null) return reply(1, "Please select a valid date.");
        JsonObject out = reply(0, "Success");
        out.add("data", Json.obj("payable_month", monthOf(iso)));
        return out;
    }

    private static String isoDate(String ddMMyyyy) {
        try {
            SimpleDateFormat in = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            in.setLenient(false);
            return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(in.parse(ddMMyyyy.trim()));
        } catch (ParseException e) {
            return null;
        }
    }

    private static String monthOf(String iso) {
        try {
            return new SimpleDateFormat("MMMM-yyyy", Locale.ENGLISH).format(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(iso));
        } catch (ParseException e) {
            return "";
        }
    }

    private static int minutes(String hhmm) {
        String[] p = hhmm.trim().split(":");
        return Integer.parseInt(p[0].trim()) * 60 + Integer.parseInt(p[1].trim());
    }

    private static int toInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String hhmm(int minutes) {
        return String.format(Locale.ENGLISH, "%02d:%02d", minutes / 60, minutes % 60);
    }

    private static String hours(int minutes) {
        return String.format(Locale.ENGLISH, "%.2f", minutes / 60.0);
    }

    /** The employee a request is for: emp_institute_user_id, or the sender when it is "0". */
    private static String employee(Request req) {
        String emp = req.param("emp_institute_user_id").trim();
        return emp.isEmpty() || "0".equals(emp) ? req.param("institute_user_id") : emp;
    }

    /** Checks shared by both request kinds; null when they pass. */
    private static String checkRequest(Request req, Store store, String emp, String iso, String type) {
        if (!emp.equals(req.param("institute_user_id")) && !raisesForOthers(store, req.param("institute_user_id"))) {
            return "You can not raise a request for another employee.";
        }
        JsonObject user = store.instituteUser(emp);
        if (user == null || !Json.str(user, "institute_id").equals(req.param("institute_id"))) return "Employee not found.";
        if (iso == null) return "Please select a valid date.";
        for (JsonObject r : store.findAll(TABLE, "emp_institute_user_id", emp)) {
            if (Json.str(r, "type").equals(type) && Json.str(r, "date").equals(iso)) {
                return "A request for " + req.param("date") + " already exists.";
            }
        }
        return null;
    }

    /**
     * Form: institute_id, institute_user_id, emp_institute_user_id ("0" = self), date dd-MM-yyyy,
     * reason, description, from_time, to_time (HH:mm), onduty_type, payment_type, SMS/push flags.
     */
    static Object addOnDuty(Request req, Store store) {
        String emp = employee(req);
        String iso = isoDate(req.param("date"));
        String error = checkRequest(req, store, emp, iso, "onduty");
        if (error != null) return reply(1, error);
        if (label(DAY_TYPES, req.param("onduty_type")).isEmpty()) return reply(1, "Please select day type.");
        if (label(REFLECT_ONDUTY, req.param("payment_type")).isEmpty()) return reply(1, "Please select reflect to.");
        int span;
        try {
            span = minutes(req.param("to_time")) - minutes(req.param("from_time"));
        } catch (RuntimeException e) {
            return reply(1, "Please select from and to time.");
        }
        if (span <= 0) return reply(1, "To time must be after from time.");
        JsonArray slots = new JsonArray();
        slots.add(slot("1", req.param("from_time"), req.param("to_time"), hhmm(span), req.param("reason"), req.param("description")));
        store.add(TABLE, request(req, emp, iso, "onduty", slots));
        return reply(0, "On-duty request added.");
    }

    /**
     * Form: institute_id, institute_user_id, emp_institute_user_id, date, payable_month,
     * payment_type, time_date = JSON [{from_time, to_time, overtime_total_time, overtime_reason,
     * description}], SMS/push flags.
     */
    static Object addOvertime(Request req, Store store) {
        String emp = employee(req);
        String iso = isoDate(req.param("date"));
        String error = checkRequest(req, store, emp, iso, "overtime");
        if (error != null) return reply(1, error);
        if (label(REFLECT_OVERTIME, req.param("payment_type")).isEmpty()) return reply(1, "Please select reflect to.");
        JsonArray slots = new JsonArray();
        try {
            JsonArray in = Json.parse(req.param("time_date")).getAsJsonArray();
            for (JsonElement e : in) {
                JsonObject s = e.getAsJsonObject();
                int from = minutes(Json.str(s, "from_time"));
                int to = minutes(Json.str(s, "to_time"));
                if (to <= from) return reply(1, "To time must be after from time.");
                for (JsonElement o : slots) {
                    JsonObject other = o.getAsJsonObject();
                    if (from < minutes(Json.str(other, "to_time")) && minutes(Json.str(other, "from_time")) < to) {
                        return reply(1, "Overtime timings must not overlap.");
                    }
                }
                slots.add(slot(String.valueOf(slots.size() + 1), Json.str(s, "from_time"), Json.str(s, "to_time"),
                        hhmm(to - from), Json.str(s, "overtime_reason"), Json.str(s, "description")));
            }
        } catch (RuntimeException e) {
            return reply(1, "Please add overtime timings.");
        }
        if (slots.size() == 0) return reply(1, "Please add overtime timings.");
        JsonObject row = request(req, emp, iso, "overtime", slots);
        row.addProperty("payable_month", req.param("payable_month").trim().isEmpty() ? monthOf(iso) : req.param("payable_month").trim());
        store.add(TABLE, row);
        return reply(0, "Overtime request added.");
    }

    private static JsonObject slot(String key, String from, String to, String total, String reasonKey, String description) {
        return Json.obj("key", key, "from_time", from, "to_time", to, "overtime_total_time", total,
                "approved_tot_time_hrs", "00:00", "reason_key", reasonKey, "description", description, "status", 0, "remarks", "");
    }

    private static JsonObject request(Request req, String emp, String iso, String type, JsonArray slots) {
        return Json.obj("institute_id", req.param("institute_id"), "type", type, "emp_institute_user_id", emp,
                "raised_by", req.param("institute_user_id"), "date", iso, "subtype_key", req.param("payment_type"),
                "onduty_type_key", req.param("onduty_type"), "payable_month", "", "status", 0, "slots", slots);
    }

    /** Approved and requested hours of a request, as decimal hours ("2.50"). */
    private static int[] totals(JsonObject r) {
        int approved = 0, requested = 0;
        for (JsonElement e : Json.arr(r, "slots")) {
            JsonObject s = e.getAsJsonObject();
            requested += minutes(Json.str(s, "overtime_total_time"));
            approved += minutes(Json.str(s, "approved_tot_time_hrs"));
        }
        return new int[]{approved, requested};
    }

    private static JsonObject row(JsonObject r, Store store, boolean full) {
        boolean onduty = "onduty".equals(Json.str(r, "type"));
        int[] t = totals(r);
        JsonArray dates = new JsonArray();
        for (JsonElement e : Json.arr(r, "slots")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject d = Json.obj("from_time", Json.str(s, "from_time"), "to_time", Json.str(s, "to_time"), "status", Json.num(s, "status"));
            if (full) {
                int approved = minutes(Json.str(s, "approved_tot_time_hrs"));
                d.addProperty("key", Json.str(s, "key"));
                d.addProperty("overtime_total_time", Json.str(s, "overtime_total_time"));
                d.addProperty("approved_tot_hrs", hours(approved));
                d.addProperty("approved_tot_time_hrs", hhmm(approved));
                d.addProperty("reason_key", Json.str(s, "reason_key"));
                d.addProperty("reason", label(REASONS, Json.str(s, "reason_key")));
                d.addProperty("description", Json.str(s, "description"));
            }
            dates.add(d);
        }
        JsonObject o = Json.obj("id", Json.num(r, "id"), "type", Json.str(r, "type"),
                "name", Json.str(store.instituteUser(Json.str(r, "emp_institute_user_id")), "name"),
                "date", Json.str(r, "date"),
                "subtype", label(onduty ? REFLECT_ONDUTY : REFLECT_OVERTIME, Json.str(r, "subtype_key")),
                "onduty_type", onduty ? label(DAY_TYPES, Json.str(r, "onduty_type_key")) : "",
                "payable_month", Json.str(r, "payable_month"),
                "approved_total_hours", hours(t[0]), "request_total_hours", hours(t[1]), "dates", dates);
        if (full) {
            o.addProperty("status", Json.num(r, "status"));
            o.addProperty("subtype_key", Json.str(r, "subtype_key"));
            o.addProperty("onduty_type_key", Json.str(r, "onduty_type_key"));
            // The group an approved day was added to, by name ("" when none).
            o.addProperty("leave_group", Json.str(store.find("hrms_leave_groups", "id", Json.str(r, "leave_group")), "name"));
            JsonArray groups = new JsonArray();
            // The institute's leave groups, to which an on-duty day reflected to leave is added.
            if (onduty) for (JsonObject g : store.findAll("hrms_leave_groups", "institute_id", Json.str(r, "institute_id"))) {
                groups.add(Json.obj("id", Json.num(g, "id"), "name", Json.str(g, "name")));
            }
            o.add("leave_group_data", groups);
        }
        return o;
    }

    /**
     * Form: institute_id, institute_user_id, role_id, type 1 pending | 2 processed, limit, page_no.
     * The admin sees the institute's requests, others their own; newest first.
     */
    static Object list(Request req, Store store) {
        String me = req.param("institute_user_id");
        boolean admin = isAdmin(store, me);
        String wanted = "2".equals(req.param("type")) ? "1" : "0";
        int limit = Math.max(1, toInt(req.param("limit")));
        int page = Math.max(1, toInt(req.param("page_no")));
        JsonArray all = new JsonArray();
        for (JsonObject r : store.findAll(TABLE, "institute_id", req.param("institute_id"))) {
            if (Json.str(r, "status").equals(wanted) && (admin || Json.str(r, "emp_institute_user_id").equals(me))) {
                all.add(row(r, store, false));
            }
        }
        JsonArray data = new JsonArray();
        for (int i = all.size() - 1 - (page - 1) * limit; i >= 0 && data.size() < limit; i--) data.add(all.get(i));
        JsonObject out = reply(0, data.size() == 0 ? "No requests found." : "Success");
        JsonArray flags = new JsonArray();
        flags.add(Json.obj("hrmsotondutyadminapprove", admin ? 1 : 0));
        out.add("flags", flags);
        out.add("data", data);
        return out;
    }

    /** Form: id, type (the list it came from). */
    static Object details(Request req, Store store) {
        JsonObject r = store.find(TABLE, "id", req.param("id"));
        if (r == null) return reply(1, "Request not found.");
        JsonObject out = reply(0, "Success");
        out.add("data", row(r, store, true));
        return out;
    }

    /** The request an approver may act on, or an error reply. */
    private static Object actionable(Request req, Store store, String id, String type) {
        if (!isAdmin(store, req.param("emp_institute_user_id"))) return reply(1, "Only the admin can approve or reject requests.");
        JsonObject r = store.find(TABLE, "id", id);
        if (r == null || !type.equals(Json.str(r, "type"))) return reply(1, "Request not found.");
        if (Json.num(r, "status") != 0) return reply(1, "This request is already processed.");
        return r;
    }

    /**
     * Form: emp_institute_user_id (the approver), institute_id, onduty_id, status_onduty 1|2,
     * emp_leave_group, confirmation_balance, confirmation_shift_value, current_onduty_type,
     * current_reflect_type. A day reflected to leave needs a leave group.
     */
    static Object actOnDuty(Request req, Store store) {
        Object found = actionable(req, store, req.param("onduty_id"), "onduty");
        if (!(found instanceof JsonObject) || ((JsonObject) found).has("msg")) return found;
        JsonObject r = (JsonObject) found;
        boolean approve = "1".equals(req.param("status_onduty"));
        JsonObject group = store.find("hrms_leave_groups", "id", req.param("emp_leave_group"));
        if (approve && "leave".equals(Json.str(r, "subtype_key")) && (group == null || !Json.str(group, "institute_id").equals(Json.str(r, "institute_id")))) {
            return reply(1, "Please select employee leave group.");
        }
        JsonObject s = Json.arr(r, "slots").get(0).getAsJsonObject();
        s.addProperty("status", approve ? 1 : 2);
        if (approve) s.addProperty("approved_tot_time_hrs", Json.str(s, "overtime_total_time"));
        r.addProperty("status", 1);
        r.addProperty("leave_group", approve ? req.param("emp_leave_group") : "");
        r.addProperty("balance", approve ? req.param("confirmation_balance") : "");
        return reply(0, approve ? "On-duty request approved." : "On-duty request rejected.");
    }

    /**
     * Form: emp_institute_user_id (the approver), institute_id, overtime_id, status_onduty 1|2,
     * time_date = JSON [one slot: from_time, to_time, approved_tot_time_hrs h:m, remarks],
     * time_date_key (the slot; "" on reject, found by its times), payable_month. Approving less
     * than the slot's time approves it in part; the request is processed when no slot is pending.
     */
    static Object actOvertime(Request req, Store store) {
        Object found = actionable(req, store, req.param("overtime_id"), "overtime");
        if (!(found instanceof JsonObject) || ((JsonObject) found).has("msg")) return found;
        JsonObject r = (JsonObject) found;
        JsonObject sent;
        try {
            sent = Json.parse(req.param("time_date")).getAsJsonArray().get(0).getAsJsonObject();
        } catch (RuntimeException e) {
            return reply(1, "Please select a timing.");
        }
        String key = req.param("time_date_key");
        JsonObject s = null;
        for (JsonElement e : Json.arr(r, "slots")) {
            JsonObject c = e.getAsJsonObject();
            if (key.isEmpty() ? Json.str(c, "from_time").equals(Json.str(sent, "from_time")) && Json.str(c, "to_time").equals(Json.str(sent, "to_time"))
                    : Json.str(c, "key").equals(key)) s = c;
        }
        if (s == null) return reply(1, "Timing not found.");
        if (Json.num(s, "status") != 0) return reply(1, "This timing is already processed.");
        if ("1".equals(req.param("status_onduty"))) {
            int approved;
            try {
                approved = minutes(Json.str(sent, "approved_tot_time_hrs"));
            } catch (RuntimeException e) {
                return reply(1, "Please enter approved hours.");
            }
            int total = minutes(Json.str(s, "overtime_total_time"));
            if (approved <= 0 || approved > total) return reply(1, "Approved time must be more than 0 and not more than " + Json.str(s, "overtime_total_time") + ".");
            s.addProperty("approved_tot_time_hrs", hhmm(approved));
            s.addProperty("status", approved == total ? 1 : 3);
            s.addProperty("remarks", Json.str(sent, "remarks"));
            if (!req.param("payable_month").trim().isEmpty()) r.addProperty("payable_month", req.param("payable_month").trim());
        } else {
            s.addProperty("status", 2);
        }
        boolean pending = false;
        for (JsonElement e : Json.arr(r, "slots")) pending |= Json.num(e.getAsJsonObject(), "status") == 0;
        r.addProperty("status", pending ? 0 : 1);
        return reply(0, "1".equals(req.param("status_onduty")) ? "Overtime approved." : "Overtime rejected.");
    }
}
