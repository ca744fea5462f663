// Part of the stand-in for the app's backend server, which can't be had.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * The user directory's profile (user_profile_2): a member of the institute as UserProfile reads
 * it. Staff (roles 1 and 2) may open any member's profile; a student only her own, a parent her
 * own and (open_as_a_parent "1") her children's. The GR number is the member's roll number, the
 * unique code the institute user id (as the directory's QR code names a user), the remarks count
 * the length of the user's remark timeline and the custom fields those kept for a hostel resident.
 *
 * <p>The institute profile (institute_details_2): the institute's name from "institutes" and the
 * rest from "institute_profiles" {institute_id, about, address, phone, email, web_url, lat, long,
 * infrastructure, achivement, downloads (URL lists), social_media [{media_name, url}]}; its
 * remarks count is the length of the institute's timeline (public achievements).
 *
 * <p>The user directory's QR lookup (user_by_qr) and the profile picture that staff set from a
 * profile (upload_institute_user_profile_pic). A member's QR code carries the unique id that the
 * directory search answers for them (search_users_2: the institute_user_id).
 */
public final class UserDirectoryHandlers {

    private UserDirectoryHandlers() {
    }

    public static void register(Router r) {
        r.register("user_profile_2", UserDirectoryHandlers::profile);
        r.register("institute_details_2", UserDirectoryHandlers::instituteProfile);
        r.register("user_by_qr", UserDirectoryHandlers::userByQr);
        r.register("upload_institute_user_profile_pic", UserDirectoryHandlers::uploadProfilePic);
    }

    private static boolean mayView(JsonObject viewer, JsonObject target, String openAsParent) {
        if (viewer == null) return false;
        String role = Json.str(viewer, "role_id");
        if (role.equals("1") || role.equals("2")) return true;
        if (Json.str(viewer, "institute_user_id").equals(Json.str(target, "institute_user_id"))) return true;
        if (role.equals("4") && "1".equals(openAsParent)) {
            for (JsonElement c : Json.arr(viewer, "children")) if (c.getAsString().equals(Json.str(target, "institute_user_id"))) return true;
        }
        return false;
    }

    /** Form: user_id (the person), institute_id, institute_user_id, year_id and role_id of the viewer, open_as_a_parent. */
    static Object profile(Request req, Store store) {
        JsonObject target = store.member(req.param("user_id"), req.param("institute_id"));
        if (target == null) return Json.status(1, "User not found.");
        JsonObject viewer = store.instituteUser(req.param("institute_user_id"));
        if (!mayView(viewer, target, req.param("open_as_a_parent"))) return Json.status(1, "You are not allowed to view this profile.");
        String iuId = Json.str(target, "institute_user_id");
        List<JsonObject> parents = store.parentsOf(iuId);
        JsonObject user = Json.obj("student_name", Json.str(target, "name"), "student_email", Json.str(target, "email"),
                "student_mobile", Json.str(target, "mobile"), "gr_no", Json.str(target, "roll_no"), "roleName", Json.str(target, "role_name"),
                "profile_pic_path", Json.str(target, "profile_pic"), "role_id", Json.num(target, "role_id"), "unique_code", iuId,
                "subrole_id", Json.str(target, "subrole_id"), "institute_user_id", Json.num(target, "institute_user_id"),
                "user_id", Json.num(target, "user_id"), "institute_id", Json.num(target, "institute_id"),
                "year_id", Json.num(Json.obj("year_id", req.param("year_id")), "year_id"),
                "department_id", Json.num(target, "department_id"), "remarks_count", remarks(store, Json.str(target, "institute_id"),
                        x -> {
                            for (JsonElement u : Json.arr(x, "users")) if (u.getAsString().equals(iuId)) return true;
                            return false;
                        }),
                "can_change_profile_picture", "1".equals(Json.str(viewer, "role_id")) ? 1 : 0);
        for (int i = 0; i < parents.size() && i < 2; i++) {
            JsonObject p = parents.get(i);
            String n = String.valueOf(i + 1);
            user.addProperty("parent" + n, Json.str(p, "name"));
            user.addProperty("parent" + n + "_mobile", Json.str(p, "mobile"));
            user.addProperty("parent" + n + "_user_id", Json.num(p, "user_id"));
            user.addProperty("parent" + n + "_institute_user_id", Json.num(p, "institute_user_id"));
        }
        JsonArray details = new JsonArray();
        details.add(Json.obj("name", "Email", "value", Json.str(target, "email")));
        details.add(Json.obj("name", "Gender", "value", Json.str(target, "gender")));
        details.add(Json.obj("name", "City", "value", Json.str(target, "city")));
        JsonArray classes = new JsonArray();
        JsonObject classroom = store.find("classrooms", "id", Json.str(target, "classroom_id"));
        if (classroom != null) {
            classes.add(Json.obj("class_name", Json.str(classroom, "name"), "roll_no", Json.str(target, "roll_no"),
                    "class_id", Json.num(classroom, "id"), "department_id", Json.num(classroom, "department_id"),
                    "department_name", Json.str(store.find("departments", "id", Json.str(classroom, "department_id")), "name")));
        }
        JsonObject out = Json.status(0, "Success");
        out.add("user", user);
        out.add("user_detail", details);
        // The user's other details: the custom fields kept for the user (their own and a hostel resident's), each of its own type.
        JsonArray custom = new JsonArray();
        JsonArray kept = Json.arr(target, "custom_fields").deepCopy();
        for (JsonObject r : store.findAll("hostel_residents", "institute_user_id", iuId)) kept.addAll(Json.arr(r, "custom_fields"));
        for (JsonElement f : kept) {
            JsonObject field = f.getAsJsonObject();
            custom.add(Json.obj("name", Json.str(field, "key"), "key", Json.str(field, "key"), "value", Json.str(field, "value"),
                    "type", Json.str(field, "type"), "is_edit", "0", "is_compulsory", "0", "is_enter", "1"));
        }
        out.add("customField", custom);
        out.add("class_details", classes);
        out.addProperty("can_check_user_detail", 1);
        out.addProperty("can_check_other_detail", custom.size() > 0 ? 1 : 0);
        out.addProperty("can_check_remark_timeline", 1);
        out.addProperty("can_check_class_details", 1);
        // The admin keeps a student's canteen wallet.
        out.addProperty("can_check_user_wallet", Json.num(viewer, "role_id") == 1 && Json.num(target, "role_id") == 3 ? 1 : 0);
        out.addProperty("department_id", Json.str(target, "department_id"));
        // The institute's admin sees a staff member's HRMS records (leave, salary, attendance); a staff member sees their own.
        if (Json.num(target, "role_id") <= 2 && (Json.num(viewer, "role_id") == 1 || Json.str(viewer, "institute_user_id").equals(iuId)) && Json.str(viewer, "institute_id").equals(Json.str(target, "institute_id"))) {
            out.add("hrms_details", Json.obj("hrms_id", Json.num(target, "institute_id"), "leave_details", 1, "salary_details", 1, "attendance_details", 1));
        }
        return out;
    }

    /** How many of the institute's public remarks (RemarkHandlers' "user_remarks") pass the test: a timeline's length. */
    private static int remarks(Store store, String instituteId, java.util.function.Predicate<JsonObject> test) {
        return store.where("user_remarks", x -> Json.str(x, "institute_id").equals(instituteId) && Json.num(x, "is_public") == 1 && test.test(x)).size();
    }

    /** Form: userId, institute_id. */
    static Object instituteProfile(Request req, Store store) {
        JsonObject institute = store.institute(req.param("institute_id"));
        JsonObject profile = store.find("institute_profiles", "institute_id", req.param("institute_id"));
        if (institute == null || profile == null) return Json.status(1, "Institute not found.");
        JsonObject info = Json.obj("institute_name", Json.str(institute, "institute_name"), "institute_logo", Json.str(institute, "logo"),
                "remarks_count", remarks(store, req.param("institute_id"), x -> Json.num(x, "institute_achievement") == 1));
        for (String k : new String[]{"about", "address", "phone", "email", "web_url", "lat", "long"}) info.addProperty(k, Json.str(profile, k));
        for (String k : new String[]{"infrastructure", "achivement", "downloads"}) info.add(k, Json.arr(profile, k).deepCopy());
        JsonObject out = Json.status(0, "Success");
        out.add("info", info);
        out.add("social_media", Json.arr(profile, "social_media").deepCopy());
        return out;
    }

    /** Form: unique_code, institute_id. {status, msg, data:{user_id, name}} of the member of that institute. */
    static Object userByQr(Request req, Store store) {
        JsonObject member = store.instituteUser(req.param("unique_code").trim());
        if (member == null || !Json.str(member, "institute_id").equals(req.param("institute_id"))) return Json.status(1, "User not found.");
        JsonObject out = Json.status(0, "Success");
        out.add("data", Json.obj("user_id", Json.str(member, "user_id"), "name", Json.str(member, "name")));
        return out;
    }

    /** Multipart: image, institute_id, institute_user_id, role_id, subrole_id. Stores the picture; msg is its address. */
    static Object uploadProfilePic(Request req, Store store) {
        JsonObject member = store.instituteUser(req.param("institute_user_id"));
        if (member == null || !Json.str(member, "institute_id").equals(req.param("institute_id"))) return Json.status(1, "User not found.");
        Request.FilePart image = null;
        for (Request.FilePart f : req.files()) if ("image".equals(f.name)) image = f;
        if (image == null || image.bytes.length == 0) return Json.status(1, "Please choose a picture.");
        String path = "/uploads/profile/" + store.nextId() + "_" + image.filename;
        FileHandlers.keep(store, path, image);
        String url = "https://api.edusuite.example/download" + path;
        member.addProperty("profile_pic", url);
        return Json.status(0, url);
    }
}
