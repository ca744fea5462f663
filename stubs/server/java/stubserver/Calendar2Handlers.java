// Part of the stand-in for the app's backend server, which can't be had.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The calendar's attendance analysis, answered from the attendance that AttendanceHandlers stores
 * ("attendance" {class_id, subject_id, attendance_date, marks:[{institute_user_id, status}]}).
 */
public final class Calendar2Handlers {

    private Calendar2Handlers() {
    }

    public static void register(Router r) {
        r.register("calendar/view_user_attendance_analysis2", Calendar2Handlers::attendanceAnalysis);
    }

    private static String day(String dateTime) {
        return dateTime.length() >= 10 ? dateTime.substring(0, 10) : dateTime;
    }

    /** A yyyy-MM-dd or yyyy-M-d date (with or without a time) as the number yyyyMMdd. */
    private static int key(String date) {
        String[] p = date.trim().split("[- ]");
        try {
            return p.length < 3 ? 0 : Integer.parseInt(p[0]) * 10000 + Integer.parseInt(p[1]) * 100 + Integer.parseInt(p[2]);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String percent(int present, int total) {
        return total == 0 ? "0%" : Math.round(present * 100.0 / total) + "%";
    }

    /**
     * calendar/view_user_attendance_analysis2: institute_user_id, institute_id, department_id,
     * from_date, to_date (yyyy-MM-dd). {total_attendance:{name, profile_pic, percentage, ratio},
     * data:[{className, subjectName, total, present, absent, leave, percentage, presentDate,
     * absentDate, leaveDate}]}: one row per class and subject (none for class-wise attendance)
     * that took the user's attendance in the range; a leave counts as not present.
     */
    private static JsonElement attendanceAnalysis(Request req, Store store) {
        JsonObject user = store.instituteUser(req.param("institute_user_id"));
        if (user == null || !req.param("institute_id").equals(Json.str(user, "institute_id"))) {
            return Json.status(1, "User not found");
        }
        String iu = Json.str(user, "institute_user_id"), from = req.param("from_date"), to = req.param("to_date");
        List<JsonObject> records = store.where("attendance", a -> req.param("institute_id").equals(Json.str(a, "institute_id"))
                && key(Json.str(a, "attendance_date")) >= key(from) && key(Json.str(a, "attendance_date")) <= key(to));
        records.sort((a, b) -> Json.str(a, "attendance_date").compareTo(Json.str(b, "attendance_date")));
        Map<String, int[]> counts = new LinkedHashMap<>();
        Map<String, String[]> dates = new LinkedHashMap<>();
        for (JsonObject a : records) {
            for (JsonElement m : Json.arr(a, "marks")) {
                if (!iu.equals(Json.str(m.getAsJsonObject(), "institute_user_id"))) continue;
                String key = Json.str(a, "class_id") + "/" + Json.str(a, "subject_id");
                int status = Json.num(m.getAsJsonObject(), "status");
                int[] c = counts.computeIfAbsent(key, k -> new int[4]);
                String[] d = dates.computeIfAbsent(key, k -> new String[]{"", "", "", ""});
                c[status]++;
                String when = day(Json.str(a, "attendance_date"));
                d[status] = d[status].isEmpty() ? when : d[status] + "," + when;
            }
        }
        JsonArray data = new JsonArray();
        int present = 0, total = 0;
        for (Map.Entry<String, int[]> e : counts.entrySet()) {
            String[] ids = e.getKey().split("/");
            int[] c = e.getValue();
            String[] d = dates.get(e.getKey());
            int all = c[1] + c[2] + c[3];
            present += c[1];
            total += all;
            data.add(Json.obj("className", Json.str(store.find("classrooms", "id", ids[0]), "name"),
                    "subjectName", "0".equals(ids[1]) ? "" : Json.str(store.find("subjects", "id", ids[1]), "name"),
                    "total", all, "present", c[1], "absent", c[2], "leave", c[3], "percentage", percent(c[1], all),
                    "presentDate", d[1], "absentDate", d[2], "leaveDate", d[3]));
        }
        JsonObject out = Json.status(0, "Attendance analysis");
        out.add("total_attendance", Json.obj("name", Json.str(user, "name"), "profile_pic", Json.str(user, "profile_pic"),
                "percentage", percent(present, total), "ratio", present + "/" + total));
        out.add("data", data);
        return out;
    }
}
