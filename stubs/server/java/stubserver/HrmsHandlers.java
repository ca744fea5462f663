// Part of the stand-in for the app's backend server, which can't be had.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeParseException;

/**
 * HRMS records of a staff member: leave balances (from "hrms_leave_groups" and "hrms_leaves", with
 * the on-duty days approved into a group),
 * salary structure "hrms_salary_structures" {institute_user_id, pay_scale, basic_pay,
 * components:[{name, type flat|percentage|deduction, value}]}, salary slips "hrms_salary_slips"
 * {institute_user_id, month yyyy-MM, slip_no, basic_paid, net_paid, lwp, worked_days} and the
 * attendance register "staff_attendance" {institute_user_id, date, attendance P|A|H|L|LH|HO|OFF|N/A}.
 * These replies count status 1 as success. The user profile of staff carries the HRMS cards for the
 * institute's admin and for the staff member themself.
 */
public final class HrmsHandlers {

    private HrmsHandlers() {
    }

    public static void register(Router r) {
        r.register("hrms/leave_details", HrmsHandlers::leaveDetails);
        r.register("hrms/monthly_leave_details", HrmsHandlers::monthlyLeave);
        r.register("hrms/payroll_details", HrmsHandlers::payroll);
        r.register("hrms/salary_history", HrmsHandlers::salaryHistory);
        r.register("hrms/attendnace_history", HrmsHandlers::attendance);
        // The user profile is shared with the user directory; served here unless a handler file
        // registered earlier serves it.
    }

    private static JsonObject fail(String msg) {
        return Json.obj("status", 0, "msg", msg);
    }

    private static JsonObject ok(String key, JsonElement value) {
        JsonObject out = Json.obj("status", 1, "msg", "Success");
        out.add(key, value);
        return out;
    }

    /** The staff member of the request's institute_user_id, or null. */
    private static JsonObject staff(Request req, Store store) {
        JsonObject u = store.instituteUser(req.param("institute_user_id"));
        if (u == null || !Json.str(u, "institute_id").equals(req.param("institute_id")) || Json.num(u, "role_id") > 2) return null;
        return u;
    }

    private static String fmt(double d) {
        return d == Math.floor(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    /** Form: institute_user_id, hrms_id, institute_id. Each leave group with its allocation and what is left this year. */
    static Object leaveDetails(Request req, Store store) {
        JsonObject u = staff(req, store);
        if (u == null) return fail("Staff member not found.");
        String year = Json.str(store.currentYear(Json.str(u, "institute_id")), "id");
        JsonArray rows = new JsonArray();
        for (JsonObject g : store.findAll("hrms_leave_groups", "institute_id", Json.str(u, "institute_id"))) {
            double total = Double.parseDouble(Json.str(g, "total"));
            double left = total - HrLeaveHandlers.used(store, Json.str(u, "institute_user_id"), year, Json.str(g, "id"));
            rows.add(Json.obj("leave_type", Json.str(g, "name"), "allocated", fmt(total), "available_balance", fmt(left)));
        }
        return ok("responce", rows);
    }

    /** Approved days of the user's leaves in a group that fall from..to (inclusive). */
    private static double taken(Store store, String iu, String groupId, LocalDate from, LocalDate to) {
        double days = 0;
        for (JsonObject l : store.findAll("hrms_leaves", "institute_user_id", iu)) {
            if (Json.num(l, "is_approve") != 1 || !Json.str(l, "leave_group_id").equals(groupId)) continue;
            LocalDate s = LocalDate.parse(Json.str(l, "start_date"));
            LocalDate e = LocalDate.parse(Json.str(l, "end_date"));
            double perDay = Double.parseDouble(Json.str(l, "days")) / (e.toEpochDay() - s.toEpochDay() + 1);
            for (LocalDate d = s; !d.isAfter(e); d = d.plusDays(1)) if (!d.isBefore(from) && !d.isAfter(to)) days += perDay;
        }
        return days;
    }

    /**
     * Form: institute_user_id, hrms_id, institute_id, month, year. Per group: the opening balance
     * of the month (obl), the approved leave taken in it (lt), leave without pay (lwp) and the
     * closing balance (cbl).
     */
    static Object monthlyLeave(Request req, Store store) {
        JsonObject u = staff(req, store);
        if (u == null) return fail("Staff member not found.");
        YearMonth month;
        try {
            month = YearMonth.of(Integer.parseInt(req.param("year").trim()), Integer.parseInt(req.param("month").trim()));
        } catch (RuntimeException e) {
            return fail("Please select a month.");
        }
        JsonObject yearRow = store.currentYear(Json.str(u, "institute_id"));
        LocalDate yearStart = yearStart(yearRow, month);
        JsonArray rows = new JsonArray();
        for (JsonObject g : store.findAll("hrms_leave_groups", "institute_id", Json.str(u, "institute_id"))) {
            String iu = Json.str(u, "institute_user_id");
            double total = Double.parseDouble(Json.str(g, "total"));
            double before = month.atDay(1).isAfter(yearStart) ? taken(store, iu, Json.str(g, "id"), yearStart, month.atDay(1).minusDays(1)) : 0;
            double in = taken(store, iu, Json.str(g, "id"), month.atDay(1), month.atEndOfMonth());
            // On-duty days approved into the group add to it: those before the month to its opening, the month's to its close.
            double open = total - before + HrLeaveHandlers.credited(store, iu, Json.str(g, "id"), yearStart.toString(), month.atDay(1).minusDays(1).toString());
            double credit = HrLeaveHandlers.credited(store, iu, Json.str(g, "id"), month.atDay(1).toString(), month.atEndOfMonth().toString());
            double lwp = Math.max(0, in - Math.max(0, open + credit));
            rows.add(Json.obj("key", Json.str(g, "name"), "obl", fmt(open), "lt", fmt(in), "lwp", fmt(lwp), "cbl", fmt(Math.max(0, open + credit - in))));
        }
        return ok("data", rows);
    }

    /** The first day of the academic year (its start_date), else the first of January of the month's year. */
    private static LocalDate yearStart(JsonObject yearRow, YearMonth month) {
        try {
            return LocalDate.parse(Json.str(yearRow, "start_date"));
        } catch (DateTimeParseException e) {
            return LocalDate.of(month.getYear(), 1, 1);
        }
    }

    /**
     * Form: institute_user_id, hrms_id, institute_id. Gross = basic + earnings (flat amounts or a
     * percentage of basic); net = gross - deductions (a percentage of basic).
     */
    static Object payroll(Request req, Store store) {
        JsonObject u = staff(req, store);
        if (u == null) return fail("Staff member not found.");
        JsonObject s = store.find("hrms_salary_structures", "institute_user_id", Json.str(u, "institute_user_id"));
        if (s == null) return fail("Salary structure is not set.");
        double basic = Double.parseDouble(Json.str(s, "basic_pay"));
        double gross = 0, deductions = 0;
        JsonArray rows = new JsonArray();
        for (JsonElement e : Json.arr(s, "components")) {
            JsonObject c = e.getAsJsonObject();
            double value = Double.parseDouble(Json.str(c, "value"));
            String type = Json.str(c, "type");
            double amount = type.equals("flat") ? value : basic * value / 100;
            if (type.equals("deduction")) deductions += amount;
            else gross += amount;
            rows.add(Json.obj("component_name", Json.str(c, "name"), "flat_percentage", type.equals("flat") ? "Flat" : fmt(value) + "%",
                    "calculated_view", (type.equals("deduction") ? "-" : "") + fmt(amount)));
        }
        return ok("responce", Json.obj("gross_pay", fmt(gross), "basic_pay", fmt(basic), "net_pay", fmt(gross - deductions),
                "pay_scale", Json.str(s, "pay_scale"), "data", rows));
    }

    /** Form: institute_user_id, hrms_id, institute_id. The salary slips, newest month first. */
    static Object salaryHistory(Request req, Store store) {
        JsonObject u = staff(req, store);
        if (u == null) return fail("Staff member not found.");
        java.util.List<JsonObject> slips = store.findAll("hrms_salary_slips", "institute_user_id", Json.str(u, "institute_user_id"));
        slips.sort((a, b) -> Json.str(b, "month").compareTo(Json.str(a, "month")));
        JsonArray rows = new JsonArray();
        for (JsonObject s : slips) {
            rows.add(Json.obj("month", Json.str(s, "month"), "slip_no", Json.str(s, "slip_no"), "basic_paid", Json.str(s, "basic_paid"),
                    "net_paid", Json.str(s, "net_paid"), "lwp", Json.str(s, "lwp"), "tot_worked_days_hrs", Json.str(s, "worked_days")));
        }
        return ok("responce", rows);
    }

    /**
     * Form: institute_user_id, hrms_id, institute_id, month, year. The register's days of the
     * month (dated dd/MM, as the calendar looks them up) and its totals: a half day counts half
     * present; leave (L, LH) counts as leave taken.
     */
    static Object attendance(Request req, Store store) {
        JsonObject u = staff(req, store);
        if (u == null) return fail("Staff member not found.");
        String prefix = req.param("year").trim() + "-" + req.param("month").trim() + "-";
        JsonArray days = new JsonArray();
        int present = 0, absent = 0, half = 0, leave = 0;
        for (JsonObject a : store.findAll("staff_attendance", "institute_user_id", Json.str(u, "institute_user_id"))) {
            if (!Json.str(a, "date").startsWith(prefix)) continue;
            String mark = Json.str(a, "attendance");
            if (mark.equals("P")) present++;
            if (mark.equals("A")) absent++;
            if (mark.equals("H")) half++;
            if (mark.equals("L") || mark.equals("LH")) leave++;
            days.add(Json.obj("date", Json.str(a, "date").substring(8, 10) + "/" + Json.str(a, "date").substring(5, 7), "attendance", mark));
        }
        return ok("responce", Json.obj("additional_data", Json.obj("total_present", String.valueOf(present),
                "total_absent", String.valueOf(absent), "total_halfday", String.valueOf(half), "total_leave_taken", String.valueOf(leave),
                "total_present_days", fmt(present + half / 2.0)), "data", days));
    }
}
