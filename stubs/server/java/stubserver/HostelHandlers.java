// Part of the stand-in for the app's backend server, which can't be had.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The hostel (institute_hostel/*). These endpoints answer status 1 for success, as the hostel
 * screens test; the SMS screen's floor and room lists (fetch_multiple_floor, fetch_multiple_room)
 * answer 0, as that screen tests.
 *
 * <p>Seed (seed-hostel.json): "hostels" {id, institute_id, name, sms_balance}, "hostel_staff"
 * {hostel_id, institute_user_id, and the 1/0 rights take_attendance, in_out, directory, send_sms,
 * attendance_history}, "hostel_wings" {id, hostel_id, wing_name}, "hostel_floors" {id, wing_id,
 * floor_name}, "hostel_rooms" {id, floor_id, room_name}, "hostel_residents" {hostel_id,
 * institute_user_id, room_id, bed_name, unique_code, and user_name/phone when the person has no
 * users row}, "hostel_attendance_types" {id, hostel_id, attendance_type_label}.
 *
 * <p>Kept: "hostel_attendance" {hostel_id, wing_id, floor_id, date (yyyy-MM-dd), attendance_type,
 * taken_by, taken_at, entries:[{institute_user_id, status 1 present, 2 absent, 3 leave}]} (one seeded),
 * "hostel_punches" {hostel_id, unique_id, punch_time, in_out, institute_id, institute_user_id}
 * , "hostel_sms" {hostel_id, message, numbers, institute_user_id, created_at} and "hostel_wallet"
 * {institute_user_id, type 1 added, 2 deducted, amount, description, payment_type (the mode's name), creator,
 * created_at} (seeded too).
 */
public final class HostelHandlers {

    private static final String P = "institute_hostel/";

    private HostelHandlers() {
    }

    public static void register(Router r) {
        r.register(P + "hostel_list", HostelHandlers::hostelList);
        r.register(P + "hostel_staff_right", HostelHandlers::staffRight);
        r.register(P + "hostel_user_list", HostelHandlers::userList);
        r.register(P + "wing_list", (req, store) -> ok("Wings", rows(store, "hostel_wings", "hostel_id", req.param("hostel_id"), "id", "wing_name")));
        r.register(P + "attendance_type_list", (req, store) -> ok("Attendance types",
                rows(store, "hostel_attendance_types", "hostel_id", req.param("hostel_id"), "id", "attendance_type_label")));
        r.register(P + "floor_list", HostelHandlers::floorList);
        r.register(P + "attendance_user_suggetion", HostelHandlers::suggestion);
        r.register(P + "take_attendance", HostelHandlers::takeAttendance);
        r.register(P + "attendance_history", HostelHandlers::attendanceHistory);
        r.register(P + "edit_attendance", HostelHandlers::editAttendance);
        r.register(P + "hostel_user_attendance", HostelHandlers::punches);
        r.register(P + "user_directory_search", HostelHandlers::directorySearch);
        r.register(P + "search_user_by_uniqueCode", HostelHandlers::byUniqueCode);
        r.register(P + "staff_list", HostelHandlers::staffList);
        r.register(P + "floor_list_with_room", HostelHandlers::floorsWithRooms);
        r.register(P + "user_data_by_room", HostelHandlers::usersByRoom);
        r.register(P + "user_detail_data", HostelHandlers::userDetail);
        r.register(P + "institute_detail_data", HostelHandlers::instituteDetail);
        r.register(P + "wallet_history", HostelHandlers::walletHistory);
        r.register(P + "change_amount", HostelHandlers::changeAmount);
        r.register(P + "sms_balance", HostelHandlers::smsBalance);
        r.register(P + "fetch_multiple_floor", HostelHandlers::multipleFloors);
        r.register(P + "fetch_multiple_room", HostelHandlers::multipleRooms);
        r.register(P + "user_count", HostelHandlers::userCount);
        r.register(P + "send_sms", HostelHandlers::sendSms);
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject ok(String message, JsonElement data) {
        JsonObject o = Json.status(1, message);
        o.addProperty("message", message);
        o.add("data", data);
        return o;
    }

    private static JsonObject fail(String message) {
        JsonObject o = Json.status(0, message);
        o.addProperty("message", message);
        return o;
    }

    /** The rows of a table whose key matches, reduced to the named fields. */
    private static JsonArray rows(Store store, String table, String key, String value, String... fields) {
        JsonArray out = new JsonArray();
        for (JsonObject row : store.findAll(table, key, value)) {
            JsonObject o = new JsonObject();
            for (String f : fields) o.add(f, row.get(f));
            out.add(o);
        }
        return out;
    }

    /** The app sends dates as year-month-day, with or without zero padding. */
    private static String date(String text) {
        try {
            return LocalDate.parse(text.trim(), DateTimeFormatter.ofPattern("y-M-d")).toString();
        } catch (RuntimeException e) {
            return text.trim();
        }
    }

    private static String now() {
        return LocalDateTime.now().withNano(0).toString().replace('T', ' ');
    }

    private static String name(Store store, JsonObject resident) {
        JsonObject u = store.instituteUser(Json.str(resident, "institute_user_id"));
        return u != null ? Json.str(u, "name") : Json.str(resident, "user_name");
    }

    private static String picture(Store store, JsonObject resident) {
        return Json.str(store.instituteUser(Json.str(resident, "institute_user_id")), "profile_pic");
    }

    private static String phone(Store store, JsonObject resident) {
        JsonObject u = store.instituteUser(Json.str(resident, "institute_user_id"));
        return u != null ? Json.str(u, "mobile") : Json.str(resident, "phone");
    }

    /** The mobiles of the resident's parents (users rows that list the resident as a child). */
    private static List<String> parentPhones(Store store, JsonObject resident) {
        String iu = Json.str(resident, "institute_user_id");
        List<String> out = new ArrayList<>();
        for (JsonObject u : store.parentsOf(iu)) {
            out.add(Json.str(u, "mobile"));
        }
        return out;
    }

    private static List<JsonObject> residentsOfFloor(Store store, String floorId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject room : store.findAll("hostel_rooms", "floor_id", floorId)) {
            out.addAll(store.findAll("hostel_residents", "room_id", Json.str(room, "id")));
        }
        return out;
    }

    /** A resident as the directory, QR lookup and room lists give it (the app's HostelStudentData). */
    private static JsonObject student(Store store, JsonObject resident) {
        JsonObject room = store.find("hostel_rooms", "id", Json.str(resident, "room_id"));
        JsonObject floor = store.find("hostel_floors", "id", Json.str(room, "floor_id"));
        JsonObject wing = store.find("hostel_wings", "id", Json.str(floor, "wing_id"));
        return Json.obj("institute_user_id", Json.str(resident, "institute_user_id"), "userName", name(store, resident),
                "profile_pic", picture(store, resident), "phone_number", phone(store, resident), "student_hostel_id", Json.str(resident, "hostel_id"),
                "wing_name", Json.str(wing, "wing_name"), "floor_name", Json.str(floor, "floor_name"),
                "room_name", Json.str(room, "room_name"), "bed_name", Json.str(resident, "bed_name"));
    }

    private static JsonObject attendance(Store store, String floorId, String date, String type) {
        List<JsonObject> found = store.where("hostel_attendance", row -> Json.str(row, "floor_id").equals(floorId)
                && Json.str(row, "date").equals(date) && Json.str(row, "attendance_type").equals(type));
        return found.isEmpty() ? null : found.get(0);
    }

    // ---------------------------------------------------------------- hostels and rights

    private static JsonElement hostelList(Request req, Store store) {
        JsonArray out = new JsonArray();
        for (JsonObject staff : store.findAll("hostel_staff", "institute_user_id", req.param("staff_id"))) {
            JsonObject hostel = store.find("hostels", "id", Json.str(staff, "hostel_id"));
            if (hostel != null) out.add(Json.obj("id", Json.str(hostel, "id"), "name", Json.str(hostel, "name"), "is_staff", 1));
        }
        return ok("Hostels", out);
    }

    private static JsonElement staffRight(Request req, Store store) {
        String hostelId = req.param("hostel_id");
        List<JsonObject> staff = store.where("hostel_staff", row -> Json.str(row, "hostel_id").equals(hostelId)
                && Json.str(row, "institute_user_id").equals(req.param("institute_user_id")));
        if (staff.isEmpty()) return fail("You are not on the staff of this hostel");
        JsonObject s = staff.get(0);
        JsonObject data = new JsonObject();
        for (String k : new String[]{"take_attendance", "in_out", "directory", "send_sms", "attendance_history"}) {
            data.addProperty(k, Json.num(s, k));
        }
        return ok("Rights", data);
    }

    private static JsonElement userList(Request req, Store store) {
        JsonArray out = new JsonArray();
        for (JsonObject r : store.findAll("hostel_residents", "hostel_id", req.param("hostel_id"))) {
            JsonObject hostel = store.find("hostels", "id", Json.str(r, "hostel_id"));
            out.add(Json.obj("unique_code", Json.str(r, "unique_code"), "user_name", name(store, r),
                    "institute_id", Json.num(hostel, "institute_id"), "institute_user_id", Json.num(r, "institute_user_id")));
        }
        return ok("Residents", out);
    }

    // ---------------------------------------------------------------- floor attendance

    private static JsonElement floorList(Request req, Store store) {
        String date = date(req.param("date"));
        String type = req.param("attendance_type");
        JsonObject wing = store.find("hostel_wings", "id", req.param("wing_id"));
        JsonArray out = new JsonArray();
        for (JsonObject floor : store.findAll("hostel_floors", "wing_id", req.param("wing_id"))) {
            String floorId = Json.str(floor, "id");
            JsonObject record = attendance(store, floorId, date, type);
            int present = 0, absent = 0;
            String takenBy = "", time = "";
            if (record != null) {
                for (JsonElement e : Json.arr(record, "entries")) {
                    if (Json.num(e.getAsJsonObject(), "status") == 1) present++;
                    else absent++;
                }
                takenBy = Json.str(store.instituteUser(Json.str(record, "taken_by")), "name");
                time = Json.str(record, "taken_at").substring(11);
            }
            // attendance_status 0 is a floor whose attendance is taken; count_flag 1 a floor with residents.
            out.add(Json.obj("floor_id", Json.num(floor, "id"), "floor_name", Json.str(floor, "floor_name"), "hostel_id", Json.str(wing, "hostel_id"),
                    "attendance_date", date, "attendance_time", time, "taken_by", takenBy,
                    "attendance_status", record != null ? 0 : 1, "count_flag", residentsOfFloor(store, floorId).isEmpty() ? 0 : 1,
                    "total_present_count", present, "total_absent_count", absent));
        }
        return ok("Floors", out);
    }

    private static JsonElement suggestion(Request req, Store store) {
        String q = req.param("name").toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        for (JsonObject r : residentsOfFloor(store, req.param("floor_id"))) {
            if (!name(store, r).toLowerCase(Locale.ROOT).contains(q)) continue;
            JsonObject room = store.find("hostel_rooms", "id", Json.str(r, "room_id"));
            out.add(Json.obj("id", Json.num(r, "institute_user_id"), "name", name(store, r), "room_name", Json.str(room, "room_name")));
        }
        return ok(out.size() == 0 ? "No student found" : "Students", out);
    }

    /** attendance_data lists the absent residents' ids; everyone else on the floor is present. */
    private static JsonElement takeAttendance(Request req, Store store) {
        String floorId = req.param("floor_id");
        String date = date(req.param("date"));
        if (attendance(store, floorId, date, req.param("attendance_type")) != null) {
            return fail("Attendance is already taken for this floor");
        }
        List<String> absent = new ArrayList<>();
        for (String id : req.param("attendance_data").split(",")) {
            if (!id.trim().isEmpty()) absent.add(id.trim());
        }
        JsonArray entries = new JsonArray();
        for (JsonObject r : residentsOfFloor(store, floorId)) {
            String iu = Json.str(r, "institute_user_id");
            entries.add(Json.obj("institute_user_id", iu, "status", absent.contains(iu) ? 2 : 1));
        }
        store.add("hostel_attendance", Json.obj("hostel_id", req.param("hostel_id"), "wing_id", req.param("wing_id"),
                "floor_id", floorId, "date", date, "attendance_type", req.param("attendance_type"),
                "taken_by", req.param("institute_user_id"), "taken_at", now(), "entries", entries));
        return okMessage("Attendance saved");
    }

    private static JsonObject okMessage(String message) {
        JsonObject o = Json.status(1, message);
        o.addProperty("message", message);
        return o;
    }

    private static JsonElement attendanceHistory(Request req, Store store) {
        JsonObject record = attendance(store, req.param("floor_id"), date(req.param("date")), req.param("attendance_type"));
        if (record == null) return fail("No attendance is taken for this floor");
        JsonArray out = new JsonArray();
        for (JsonElement e : Json.arr(record, "entries")) {
            JsonObject entry = e.getAsJsonObject();
            JsonObject r = store.find("hostel_residents", "institute_user_id", Json.str(entry, "institute_user_id"));
            List<String> parents = parentPhones(store, r);
            out.add(Json.obj("institute_user_id", Json.num(entry, "institute_user_id"), "name", name(store, r), "profile_pic", picture(store, r),
                    "parent1_number", parents.size() > 0 ? parents.get(0) : "", "parent2_number", parents.size() > 1 ? parents.get(1) : "",
                    "status", Json.num(entry, "status")));
        }
        return ok("Attendance", out);
    }

    /** attendance_data is "[[institute_user_id,status], …]". */
    private static JsonElement editAttendance(Request req, Store store) {
        JsonObject record = attendance(store, req.param("floor_id"), date(req.param("date")), req.param("attendance_type"));
        if (record == null) return fail("No attendance is taken for this floor");
        JsonArray pairs = Json.parse(req.param("attendance_data")).getAsJsonArray();
        for (JsonElement p : pairs) {
            String iu = p.getAsJsonArray().get(0).getAsString();
            int status = p.getAsJsonArray().get(1).getAsInt();
            for (JsonElement e : Json.arr(record, "entries")) {
                if (Json.str(e.getAsJsonObject(), "institute_user_id").equals(iu)) e.getAsJsonObject().addProperty("status", status);
            }
        }
        return okMessage("Attendance updated");
    }

    // ---------------------------------------------------------------- in/out punches

    private static JsonElement punches(Request req, Store store) {
        JsonArray data = Json.parse(req.param("data")).getAsJsonArray();
        for (JsonElement e : data) {
            JsonObject p = e.getAsJsonObject();
            store.add("hostel_punches", Json.obj("hostel_id", req.param("hostel_id"), "unique_id", Json.str(p, "unique_id"),
                    "punch_time", Json.str(p, "punch_time"), "in_out", Json.str(p, "in_out"),
                    "institute_id", Json.str(p, "institute_id"), "institute_user_id", Json.str(p, "institute_user_id")));
        }
        return okMessage(data.size() + " punches synced");
    }

    // ---------------------------------------------------------------- directory

    private static JsonElement directorySearch(Request req, Store store) {
        String q = req.param("name").toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        for (JsonObject r : store.findAll("hostel_residents", "hostel_id", req.param("hostel_id"))) {
            if (name(store, r).toLowerCase(Locale.ROOT).contains(q)) out.add(student(store, r));
        }
        return ok("Residents", out);
    }

    private static JsonElement byUniqueCode(Request req, Store store) {
        List<JsonObject> found = store.where("hostel_residents", row -> Json.str(row, "hostel_id").equals(req.param("hostel_id"))
                && Json.str(row, "unique_code").equals(req.param("uid_no")));
        if (found.isEmpty()) return fail("No resident of this hostel has this code");
        return ok("Resident", student(store, found.get(0)));
    }

    private static JsonElement staffList(Request req, Store store) {
        JsonArray out = new JsonArray();
        for (JsonObject s : store.findAll("hostel_staff", "hostel_id", req.param("hostel_id"))) {
            JsonObject u = store.instituteUser(Json.str(s, "institute_user_id"));
            out.add(Json.obj("userName", Json.str(u, "name"), "profile_pic", Json.str(u, "profile_pic"), "phone_number", Json.str(u, "mobile")));
        }
        return ok("Staff", out);
    }

    private static JsonElement floorsWithRooms(Request req, Store store) {
        JsonArray out = new JsonArray();
        for (JsonObject floor : store.findAll("hostel_floors", "wing_id", req.param("wing_id"))) {
            JsonArray rooms = new JsonArray();
            for (JsonObject room : store.findAll("hostel_rooms", "floor_id", Json.str(floor, "id"))) {
                rooms.add(Json.obj("room_id", Json.num(room, "id"), "room_name", Json.str(room, "room_name"),
                        "student_count", String.valueOf(store.findAll("hostel_residents", "room_id", Json.str(room, "id")).size())));
            }
            out.add(Json.obj("floor_id", Json.str(floor, "id"), "floor_name", Json.str(floor, "floor_name"), "room_data", rooms));
        }
        return ok("Floors", out);
    }

    private static JsonElement usersByRoom(Request req, Store store) {
        JsonArray out = new JsonArray();
        for (JsonObject r : store.findAll("hostel_residents", "room_id", req.param("room_id"))) out.add(student(store, r));
        return ok("Residents", out);
    }

    /** A resident's profile; customdata lists the seed row's extra fields as key and value. */
    private static JsonElement userDetail(Request req, Store store) {
        JsonObject r = store.find("hostel_residents", "institute_user_id", req.param("institute_user_id"));
        if (r == null) return fail("No such resident");
        JsonObject s = student(store, r);
        JsonObject hostel = store.find("hostels", "id", Json.str(r, "hostel_id"));
        JsonObject u = store.instituteUser(Json.str(r, "institute_user_id"));
        JsonObject institute = store.institute(Json.str(hostel, "institute_id"));
        List<String> parents = parentPhones(store, r);
        JsonObject data = Json.obj("user_id", Json.str(u, "user_id"), "institute_user_id", Json.str(r, "institute_user_id"),
                "user_institute_id", Json.num(hostel, "institute_id"), "user_institute_name", Json.str(institute, "institute_name"),
                "active_year_id", Json.str(store.currentYear(Json.str(hostel, "institute_id")), "id"),
                "userName", Json.str(s, "userName"), "email", Json.str(u, "email"), "phone_number", Json.str(s, "phone_number"),
                "parent1_name", "", "parent1_number", parents.size() > 0 ? parents.get(0) : "", "parent2_name", "",
                "parent2_number", parents.size() > 1 ? parents.get(1) : "", "wing_name", Json.str(s, "wing_name"),
                "floor_name", Json.str(s, "floor_name"), "room_name", Json.str(s, "room_name"), "bed_name", Json.str(s, "bed_name"),
                "dob", Json.str(r, "dob"), "joining_date", Json.str(r, "joining_date"), "unique_code", Json.str(r, "unique_code"));
        JsonObject o = ok("Profile", data);
        o.add("customdata", Json.arr(r, "custom_fields"));
        return o;
    }

    /** The resident's class in the institute and year asked for, as key and value pairs. */
    private static JsonElement instituteDetail(Request req, Store store) {
        JsonObject u = store.instituteUser(req.param("institute_user_id"));
        JsonObject classroom = store.find("classrooms", "id", Json.str(u, "classroom_id"));
        JsonArray rows = new JsonArray();
        JsonObject institute = store.institute(req.param("institute_id"));
        if (institute != null) rows.add(Json.obj("key", "Institute", "value", Json.str(institute, "institute_name")));
        if (classroom != null) rows.add(Json.obj("key", "Class", "value", Json.str(classroom, "name")));
        JsonObject o = okMessage("Class details");
        o.add("customdata", rows);
        return o;
    }

    // ---------------------------------------------------------------- wallet

    private static JsonElement walletHistory(Request req, Store store) {
        double credited = 0, debited = 0;
        JsonArray history = new JsonArray();
        for (JsonObject w : store.findAll("hostel_wallet", "institute_user_id", req.param("institute_user_id"))) {
            double amount = Double.parseDouble(Json.str(w, "amount"));
            if (Json.num(w, "type") == 1) credited += amount;
            else debited += amount;
            // The app reads type 0 as a credit and 1 as a debit.
            history.add(Json.obj("type", Json.num(w, "type") == 1 ? 0 : 1, "amount", Json.str(w, "amount"), "currency", "INR",
                    "description", Json.str(w, "description"), "description_creator", "", "payment_type", Json.str(w, "payment_type"),
                    "creator", Json.str(w, "creator"), "created_at", Json.str(w, "created_at")));
        }
        return ok("Wallet", Json.obj("current_wallet_amount", money(credited - debited), "total_credited", money(credited),
                "total_debited", money(debited), "history", history));
    }

    private static String money(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    /** Adds (type 1) or deducts (type 2) an amount; a deduction may not exceed the balance. */
    private static JsonElement changeAmount(Request req, Store store) {
        String iu = req.param("institute_user_id");
        double amount;
        try {
            amount = Double.parseDouble(req.param("amount"));
        } catch (NumberFormatException e) {
            return fail("Invalid amount");
        }
        double balance = 0;
        for (JsonObject w : store.findAll("hostel_wallet", "institute_user_id", iu)) {
            balance += (Json.num(w, "type") == 1 ? 1 : -1) * Double.parseDouble(Json.str(w, "amount"));
        }
        if ("2".equals(req.param("type")) && amount > balance) return fail("Not enough money in the wallet");
        JsonObject creator = store.member(req.param("creator_id"), req.param("institute_id"));
        // send_sms: the recipients to tell, as codes (student 1, parent 1 is 2, parent 2 is 4), from the resident's hostel's balance.
        JsonObject resident = store.find("hostel_residents", "institute_user_id", iu);
        List<String> to = Json.ids(req.param("send_sms")), numbers = new ArrayList<>();
        if (resident != null) {
            List<String> parents = parentPhones(store, resident);
            if (to.contains("1")) numbers.add(phone(store, resident));
            if (to.contains("2") && parents.size() > 0) numbers.add(parents.get(0));
            if (to.contains("4") && parents.size() > 1) numbers.add(parents.get(1));
        }
        String refused = numbers.isEmpty() ? null : send(store, store.find("hostels", "id", Json.str(resident, "hostel_id")), numbers,
                money(amount) + ("2".equals(req.param("type")) ? " deducted from" : " added to") + " the wallet: " + req.param("description"),
                Json.str(creator, "institute_user_id"));
        if (refused != null) return fail(refused);
        String[] modes = {"Cash", "Cheque", "Online"};
        int mode = Json.num(Json.obj("m", req.param("payment_type")), "m");
        store.add("hostel_wallet", Json.obj("institute_user_id", iu, "type", "2".equals(req.param("type")) ? 2 : 1,
                "amount", money(amount), "description", req.param("description"), "payment_type", mode >= 0 && mode < modes.length ? modes[mode] : "",
                "creator", Json.str(creator, "name"), "created_at", req.param("date") + " 00:00:00"));
        return okMessage("Wallet updated");
    }

    // ---------------------------------------------------------------- SMS

    private static JsonElement smsBalance(Request req, Store store) {
        JsonObject hostel = store.find("hostels", "id", req.param("hostel_id"));
        return ok("Balance", Json.obj("remaining_sms", Json.num(hostel, "sms_balance")));
    }

    /** The app reads status 0 as success for this list and the rooms' list; 1 means nothing was chosen. */
    private static JsonObject listOk(String message, JsonArray data) {
        JsonObject o = Json.status(0, message);
        o.addProperty("message", message);
        o.add("data", data);
        return o;
    }

    private static JsonElement multipleFloors(Request req, Store store) {
        if (Json.ids(req.param("wing_id")).isEmpty()) return okMessage("Select a wing");
        JsonArray out = new JsonArray();
        for (String wing : Json.ids(req.param("wing_id"))) {
            for (JsonObject f : store.findAll("hostel_floors", "wing_id", wing)) {
                out.add(Json.obj("id", Json.str(f, "id"), "floor_name", Json.str(f, "floor_name")));
            }
        }
        return listOk("Floors", out);
    }

    private static JsonElement multipleRooms(Request req, Store store) {
        if (Json.ids(req.param("floor_id")).isEmpty()) return okMessage("Select a floor");
        JsonArray out = new JsonArray();
        for (String floor : Json.ids(req.param("floor_id"))) {
            for (JsonObject r : store.findAll("hostel_rooms", "floor_id", floor)) {
                out.add(Json.obj("id", Json.str(r, "id"), "room_name", Json.str(r, "room_name")));
            }
        }
        return listOk("Rooms", out);
    }

    /** The phones of the chosen recipient types (student, parent1, parent2 sent as 1) in the chosen rooms. */
    private static JsonElement userCount(Request req, Store store) {
        JsonArray students = new JsonArray(), parents1 = new JsonArray(), parents2 = new JsonArray();
        for (String room : Json.ids(req.param("room_id"))) {
            for (JsonObject r : store.findAll("hostel_residents", "room_id", room)) {
                List<String> parents = parentPhones(store, r);
                if ("1".equals(req.param("student"))) students.add(Json.obj("phone", phone(store, r)));
                if ("1".equals(req.param("parent1")) && parents.size() > 0) parents1.add(Json.obj("phone", parents.get(0)));
                if ("1".equals(req.param("parent2")) && parents.size() > 1) parents2.add(Json.obj("phone", parents.get(1)));
            }
        }
        JsonObject o = ok("Recipients", Json.obj("student_phone", students, "parent1_phone", parents1, "parent2_phone", parents2));
        o.addProperty("user_count", students.size() + parents1.size() + parents2.size());
        return o;
    }

    private static JsonElement sendSms(Request req, Store store) {
        List<String> numbers = Json.ids(req.param("data"));
        if (numbers.isEmpty()) return fail("No recipients");
        String refused = send(store, store.find("hostels", "id", req.param("hostel_id")), numbers, req.param("msg"), req.param("institute_user_id"));
        return refused != null ? fail(refused) : okMessage("SMS sent");
    }

    /** Each number costs one SMS of the hostel's balance; the refusal's message when it is short, else null. */
    private static String send(Store store, JsonObject hostel, List<String> numbers, String message, String sender) {
        int balance = Json.num(hostel, "sms_balance");
        if (numbers.size() > balance) return "Not enough SMS balance";
        hostel.addProperty("sms_balance", balance - numbers.size());
        store.add("hostel_sms", Json.obj("hostel_id", Json.str(hostel, "id"), "message", message,
                "numbers", String.join(",", numbers), "institute_user_id", sender, "created_at", now()));
        return null;
    }
}
