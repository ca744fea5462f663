// Part of the stand-in for the app's backend server, which can't be had.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The holiday calendar and the timetable of a day.
 *
 * <p>Holidays and events are kept in "holidays" {id, institute_id, year_id, type (1 holiday, 2 half
 * day, 4 event), title, description, start, end, is_halfday, make_holiday, classroom_ids,
 * jobtitle_ids, created_by}; week-off rules in "weekoffs" {id, institute_id, year_id, day_type
 * (0 all off, 1 alternate, 2 half day), day_name, day_frequency (which weeks of the month, "" every
 * week), classroom_ids, jobtitle_ids}. The job titles {id, institute_id, name, members:[iu ids]}
 * are seed table "job_titles". Only the admin (role 1) creates, edits and deletes; staff see the
 * entries of their classes and job titles, students those of their class and parents those of
 * their children's classes. A change's notification is kept as one push per audience member in "pushes"
 * {institute_user_id, notification_type, data}, the payload FCM would deliver.
 *
 * <p>Timetable: the weekly slots are "lesson_timeslots" (see HrLeaveHandlers); a slot's notes are
 * "timetable_notes" {timeslot_id, notes}. A holiday or event of the slot's class on that date
 * stands in its place.
 */
public final class HolidayHandlers {

    private HolidayHandlers() {
    }

    public static void register(Router r) {
        r.register("holiday/list1", HolidayHandlers::list);
        r.register("holiday/get_classrooms_and_jobtitles", HolidayHandlers::classesAndJobs);
        r.register("holiday/create-update-holiday", HolidayHandlers::createUpdate);
        r.register("holiday/add_update_weekoff", HolidayHandlers::createUpdateWeekOff);
        r.register("holiday/remove-holiday", HolidayHandlers::remove);
        r.register("holiday/send_create_holiday_notification", HolidayHandlers::notifyAudience);
        r.register("timetable/get_classwise_data", (req, store) -> timetable(req, store, false));
        r.register("timetable/get_facultywise_data", (req, store) -> timetable(req, store, true));
    }

    // ---------------------------------------------------------------- helpers

    private static LocalDate date(String text) {
        try {
            return LocalDate.parse(text.trim());
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static boolean isAdmin(Store store, String instituteUserId) {
        return "1".equals(Json.str(store.instituteUser(instituteUserId), "role_id"));
    }

    private static String dayName(DayOfWeek d) {
        return d.getDisplayName(TextStyle.FULL, Locale.ENGLISH);
    }

    private static String classNames(Store store, List<String> classIds) {
        List<String> names = new ArrayList<>();
        for (String id : classIds) names.add(Json.str(store.find("classrooms", "id", id), "name"));
        return String.join(", ", names);
    }

    /** The audiences an entry applies to, as the edit screens read them: role 3 students (classes), 2 staff (job titles). */
    private static JsonArray roles(List<String> classIds, List<String> jobIds) {
        JsonArray out = new JsonArray();
        if (!classIds.isEmpty()) out.add(Json.obj("role_id", 3, "role_name", "Students"));
        if (!jobIds.isEmpty()) out.add(Json.obj("role_id", 2, "role_name", "Staff"));
        return out;
    }

    /** Whether the entry applies to the user: the admin sees all, staff their classes and job titles, students their class. */
    private static boolean appliesTo(Store store, JsonObject entry, JsonObject user) {
        if (user == null) return false;
        List<String> classes = Json.ids(Json.str(entry, "classroom_ids"));
        List<String> jobs = Json.ids(Json.str(entry, "jobtitle_ids"));
        switch (Json.str(user, "role_id")) {
            case "1":
                return true;
            case "2":
                for (JsonElement c : Json.arr(user, "classroom_ids")) if (classes.contains(c.getAsString())) return true;
                for (String j : jobs) {
                    for (JsonElement m : Json.arr(store.find("job_titles", "id", j), "members")) {
                        if (m.getAsString().equals(Json.str(user, "institute_user_id"))) return true;
                    }
                }
                return false;
            case "4":
                for (JsonElement c : Json.arr(user, "children")) if (classes.contains(Json.str(store.instituteUser(c.getAsString()), "classroom_id"))) return true;
                return false;
            default:
                return classes.contains(Json.str(user, "classroom_id"));
        }
    }

    /** The filter of the list: audience (3 students, 2 staff), classes and job titles (either matches). */
    private static boolean passesFilter(JsonObject entry, Request req) {
        List<String> classes = Json.ids(Json.str(entry, "classroom_ids"));
        List<String> jobs = Json.ids(Json.str(entry, "jobtitle_ids"));
        String role = req.param("filter_role");
        if (role.equals("3") && classes.isEmpty()) return false;
        if (role.equals("2") && jobs.isEmpty()) return false;
        List<String> wantClasses = Json.ids(req.param("classroom_ids"));
        List<String> wantJobs = Json.ids(req.param("jobtitle_ids"));
        if (wantClasses.isEmpty() && wantJobs.isEmpty()) return true;
        for (String c : wantClasses) if (classes.contains(c)) return true;
        for (String j : wantJobs) if (jobs.contains(j)) return true;
        return false;
    }

    private static int weekOffType(JsonObject w) {
        return "2".equals(Json.str(w, "day_type")) ? 2 : 3;
    }

    /** A list row: the DataBean / WeekoffDataBean fields the app reads. */
    private static JsonObject row(Store store, JsonObject e, String start, String end, double days, int type, int isWeekOff) {
        List<String> classes = Json.ids(Json.str(e, "classroom_ids"));
        List<String> jobs = Json.ids(Json.str(e, "jobtitle_ids"));
        String dayName = isWeekOff == 1 ? capitalized(Json.str(e, "day_name")) : dayName(date(start).getDayOfWeek());
        return Json.obj("id", Json.str(e, "id"), "title", Json.str(e, "title"), "description", Json.str(e, "description"),
                "day_name", dayName, "start", start, "end", end, "days", days,
                "applied_classrooms", classNames(store, classes), "applied_classrooms_ids", String.join(",", classes),
                "job_title_ids", String.join(",", jobs), "is_week_off", isWeekOff, "type", type,
                "is_halfday", type == 2 ? 1 : 0, "day_frequency", Json.str(e, "day_frequency"), "day_type", Json.str(e, "day_type"),
                "user_role", roles(classes, jobs));
    }

    private static String capitalized(String s) {
        return s.isEmpty() ? s : s.substring(0, 1).toUpperCase(Locale.ENGLISH) + s.substring(1);
    }

    /** The dates of the month on which the week-off rule falls (the nth weekday of the month, n in day_frequency). */
    private static List<LocalDate> weekOffDates(JsonObject w, int year, int month) {
        List<LocalDate> out = new ArrayList<>();
        DayOfWeek day;
        try {
            day = DayOfWeek.valueOf(Json.str(w, "day_name").toUpperCase(Locale.ENGLISH));
        } catch (IllegalArgumentException e) {
            return out;
        }
        List<String> weeks = Json.ids(Json.str(w, "day_frequency"));
        LocalDate d = LocalDate.of(year, month, 1);
        int nth = 0;
        while (d.getMonthValue() == month) {
            if (d.getDayOfWeek() == day) {
                nth++;
                if (weeks.isEmpty() || weeks.contains(String.valueOf(nth))) out.add(d);
            }
            d = d.plusDays(1);
        }
        return out;
    }

    // ---------------------------------------------------------------- calendar

    /**
     * Form: institute_id, institute_user_id, year_id, roleId, filter_role, month ("" the whole
     * year), year, classroom_ids, jobtitle_ids, type. The entries of the month (or year) that
     * apply to the user, each week-off rule as its dates, and the rules themselves.
     */
    static Object list(Request req, Store store) {
        JsonObject user = store.instituteUser(req.param("institute_user_id"));
        int year;
        try {
            year = Integer.parseInt(req.param("year").trim());
        } catch (NumberFormatException e) {
            return Json.status(1, "Please select a year.");
        }
        List<Integer> months = new ArrayList<>();
        if (req.param("month").trim().isEmpty()) {
            for (int m = 1; m <= 12; m++) months.add(m);
        } else {
            months.add(Integer.parseInt(req.param("month").trim()));
        }
        String type = req.param("type");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject h : store.findAll("holidays", "institute_id", req.param("institute_id"))) {
            if (!Json.str(h, "year_id").equals(req.param("year_id")) || !appliesTo(store, h, user) || !passesFilter(h, req)) continue;
            if (!type.isEmpty() && !type.equals(Json.str(h, "type"))) continue;
            LocalDate start = date(Json.str(h, "start"));
            LocalDate end = date(Json.str(h, "end"));
            boolean inRange = false;
            for (int m : months) {
                LocalDate first = LocalDate.of(year, m, 1);
                LocalDate last = first.withDayOfMonth(first.lengthOfMonth());
                if (!start.isAfter(last) && !end.isBefore(first)) inRange = true;
            }
            if (!inRange) continue;
            double days = start.until(end).getDays() + 1;
            if (Json.num(h, "type") == 2) days = days / 2;
            rows.add(row(store, h, start.toString(), end.toString(), days, Json.num(h, "type"), 0));
        }
        JsonArray weekOffs = new JsonArray();
        for (JsonObject w : store.findAll("weekoffs", "institute_id", req.param("institute_id"))) {
            if (!Json.str(w, "year_id").equals(req.param("year_id")) || !appliesTo(store, w, user) || !passesFilter(w, req)) continue;
            int wType = weekOffType(w);
            if (!type.isEmpty() && !type.equals(String.valueOf(wType))) continue;
            weekOffs.add(row(store, w, "", "", 1, wType, 1));
            for (int m : months) {
                for (LocalDate d : weekOffDates(w, year, m)) rows.add(row(store, w, d.toString(), d.toString(), wType == 2 ? 0.5 : 1, wType, 1));
            }
        }
        rows.sort((a, b) -> Json.str(a, "start").compareTo(Json.str(b, "start")));
        JsonArray data = new JsonArray();
        rows.forEach(data::add);
        boolean admin = user != null && "1".equals(Json.str(user, "role_id"));
        JsonObject out = Json.status(0, "Success");
        out.addProperty("all_class_rights", admin);
        out.addProperty("holiday_create_rights", admin);
        out.addProperty("holiday_update_rights", admin);
        out.addProperty("holiday_delete_rights", admin);
        out.add("data", data);
        out.add("weekoff_data", weekOffs);
        return out;
    }

    /** Form: institute_id, institute_user_id, year_id, list_type (1 the year's classes, 2 the job titles). */
    static Object classesAndJobs(Request req, Store store) {
        JsonObject data = new JsonObject();
        if ("1".equals(req.param("list_type"))) {
            JsonArray classes = new JsonArray();
            for (JsonObject c : store.findAll("classrooms", "institute_id", req.param("institute_id"))) {
                if (!Json.str(c, "year_id").equals(req.param("year_id"))) continue;
                JsonObject dept = store.find("departments", "id", Json.str(c, "department_id"));
                classes.add(Json.obj("id", Json.num(c, "id"), "class_name", Json.str(c, "name"),
                        "department_id", Json.num(c, "department_id"), "department_name", Json.str(dept, "name")));
            }
            data.add("classrooms", classes);
        } else {
            JsonArray jobs = new JsonArray();
            for (JsonObject j : store.findAll("job_titles", "institute_id", req.param("institute_id"))) {
                jobs.add(Json.obj("id", Json.num(j, "id"), "name", Json.str(j, "name")));
            }
            data.add("jobtitles", jobs);
        }
        JsonObject out = Json.status(0, "Success");
        out.add("data", data);
        return out;
    }

    private static JsonObject created(int success, String msg, String ids) {
        return Json.obj("success", success, "msg", msg, "holiday_ids", ids);
    }

    /**
     * Form: institute_id, institute_user_id, year_id, role, department_id, student_classrooms,
     * jobtitles, type (1 holiday, 4 event), start_date, end_date, title, description,
     * hdn_holiday_id ("" creates), make_holiday, make_halfday. A holiday made a half day is kept as
     * type 2. Reply: success 0 and the entry's id in holiday_ids.
     */
    static Object createUpdate(Request req, Store store) {
        if (!isAdmin(store, req.param("institute_user_id"))) return created(1, "You are not allowed to manage holidays.", "");
        LocalDate start = date(req.param("start_date"));
        LocalDate end = date(req.param("end_date"));
        if (start == null || end == null) return created(1, "Please select the dates.", "");
        if (end.isBefore(start)) return created(1, "The end date is before the start date.", "");
        if (req.param("title").trim().isEmpty()) return created(1, "Please enter a title.", "");
        String type = req.param("type").equals("1") ? ("1".equals(req.param("make_halfday")) ? "2" : "1") : "4";
        JsonObject fields = Json.obj("institute_id", req.param("institute_id"), "year_id", req.param("year_id"), "type", type,
                "title", req.param("title").trim(), "description", req.param("description"), "start", start.toString(), "end", end.toString(),
                "classroom_ids", req.param("student_classrooms"), "jobtitle_ids", req.param("jobtitles"));
        String id = req.param("hdn_holiday_id");
        if (id.isEmpty()) {
            fields.addProperty("make_holiday", req.param("make_holiday"));
            fields.addProperty("created_by", req.param("institute_user_id"));
            return created(0, (type.equals("4") ? "Event" : "Holiday") + " created successfully.", Json.str(store.add("holidays", fields), "id"));
        }
        if (store.update("holidays", "id", id, fields) == 0) return created(1, "Holiday not found.", "");
        return created(0, (type.equals("4") ? "Event" : "Holiday") + " updated successfully.", id);
    }

    /**
     * Form: institute_id, institute_user_id, year_id, department_id, role (job title ids),
     * student_class (class ids), day_type, day_name, day_frequency, weekoff_id ("" creates).
     */
    static Object createUpdateWeekOff(Request req, Store store) {
        if (!isAdmin(store, req.param("institute_user_id"))) return Json.status(1, "You are not allowed to manage holidays.");
        if (req.param("day_name").isEmpty()) return Json.status(1, "Please select a day.");
        if (req.param("student_class").isEmpty() && req.param("role").isEmpty()) return Json.status(1, "Please select classes or staff.");
        JsonObject fields = Json.obj("institute_id", req.param("institute_id"), "year_id", req.param("year_id"),
                "day_type", req.param("day_type"), "day_name", req.param("day_name"), "day_frequency", req.param("day_frequency"),
                "classroom_ids", req.param("student_class"), "jobtitle_ids", req.param("role"));
        String id = req.param("weekoff_id");
        if (id.isEmpty()) {
            store.add("weekoffs", fields);
            return Json.status(0, "Week off added successfully.");
        }
        if (store.update("weekoffs", "id", id, fields) == 0) return Json.status(1, "Week off not found.");
        return Json.status(0, "Week off updated successfully.");
    }

    /** Form: institute_id, holiday_id, is_week_off (1 a week-off rule). */
    static Object remove(Request req, Store store) {
        String table = "1".equals(req.param("is_week_off")) ? "weekoffs" : "holidays";
        JsonObject row = store.find(table, "id", req.param("holiday_id"));
        if (row == null || !Json.str(row, "institute_id").equals(req.param("institute_id"))) return Json.status(1, "Holiday not found.");
        store.remove(table, "id", req.param("holiday_id"));
        return Json.status(0, "Deleted successfully.");
    }

    /**
     * Form: institute_id, institute_user_id, role_id, subrole_id, year_id, holidayId,
     * create_update_delete. Queues the push hldevt_create/update/delete for each member whom the
     * entry applies to (a deleted entry: no one is left to look it up, so nothing is queued).
     */
    static Object notifyAudience(Request req, Store store) {
        String action = req.param("create_update_delete");
        int queued = 0;
        for (String id : Json.ids(req.param("holidayId"))) {
            JsonObject h = store.find("holidays", "id", id);
            if (h == null) continue;
            JsonObject data = Json.obj("holiday_id", id, "title", Json.str(h, "title"), "message", Json.str(h, "description"),
                    "is_event_holiday", Json.str(h, "type").equals("4") ? "0" : "1", "start_date", Json.str(h, "start"),
                    "create_update_delete", action);
            for (JsonObject u : store.findAll("users", "institute_id", Json.str(h, "institute_id"))) {
                if (u.get("institute_user_id").getAsString().equals(req.param("institute_user_id")) || !appliesTo(store, h, u)) continue;
                store.add("pushes", Json.obj("institute_user_id", Json.str(u, "institute_user_id"), "notification_type", "hldevt_" + action, "data", data));
                queued++;
            }
        }
        return Json.status(0, queued + " notified.");
    }

    // ---------------------------------------------------------------- timetable

    /**
     * Form: institute_id, year_id, role_id, institute_user_id, subrole_id, departments,
     * classroom_id, faculty_id, date. The date's slots of the class (or the faculty), by time.
     */
    static Object timetable(Request req, Store store, boolean facultyWise) {
        LocalDate day = date(req.param("date"));
        if (day == null) return Json.status(1, "Please select a date.");
        String key = facultyWise ? "faculty_id" : "classroom_id";
        String value = req.param(key);
        List<JsonObject> slots = store.where("lesson_timeslots", s -> Json.str(s, "institute_id").equals(req.param("institute_id"))
                && Json.num(s, "day") == day.getDayOfWeek().getValue() && Json.str(s, key).equals(value));
        slots.sort((a, b) -> Json.str(a, "time").compareTo(Json.str(b, "time")));
        JsonArray data = new JsonArray();
        for (JsonObject s : slots) {
            String classId = Json.str(s, "classroom_id");
            String subject = Json.str(store.find("subjects", "id", Json.str(s, "subject_id")), "name");
            String status = "lecture";
            for (JsonObject h : store.findAll("holidays", "institute_id", req.param("institute_id"))) {
                LocalDate start = date(Json.str(h, "start"));
                LocalDate end = date(Json.str(h, "end"));
                if (Json.ids(Json.str(h, "classroom_ids")).contains(classId) && !day.isBefore(start) && !day.isAfter(end)) {
                    status = Json.str(h, "type").equals("4") ? "event" : "holiday";
                    subject = Json.str(h, "title");
                }
            }
            JsonArray list = new JsonArray();
            list.add(Json.obj("subject", subject, "notes", Json.str(store.find("timetable_notes", "timeslot_id", Json.str(s, "id")), "notes"),
                    "class", Json.str(store.find("classrooms", "id", classId), "name"),
                    "name", Json.str(store.instituteUser(Json.str(s, "faculty_id")), "name"), "status", status));
            data.add(Json.obj("time", Json.str(s, "time"), "timetable_list", list));
        }
        JsonObject out = Json.status(0, "Success");
        out.add("data", data);
        return out;
    }
}
