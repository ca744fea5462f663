// Part of the stand-in for the app's backend server, which can't be had.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Start-up and sign-in: countries, general settings, login, rights, the institute list, the
 * dashboard slider, SMS balance and announcement card, user details, JWT refresh, FCM token and
 * logout. Reply shapes follow the app's models (AuthenticationLoginDataModel, CheckGeneralSettingsModel,
 * DataUtils.MultiInstituteResponse/InstituteResponseObj/ChildResponseObj, DataUtils.RightsResponse/
 * RightsResponseObj) and, where a model is missing, the getters the app calls on it.
 */
public final class CoreHandlers {

    /** jwt_refresh_token: success is status 1 here (JWTAuthorizationManager). */
    public static final int STATUS_REFRESHED = 1;
    /** jwt_refresh_token with a token this server never issued or has dropped (logout). */
    public static final int STATUS_REFRESH_INVALID = 403;

    private CoreHandlers() {
    }

    public static void register(Router r) {
        r.register("countrylist_v2", CoreHandlers::countries);
        r.register("check_general_settings", CoreHandlers::generalSettings);
        r.register("login", CoreHandlers::login);
        r.register("get_user_rights", CoreHandlers::rights);
        r.register("multiinstitute_base", CoreHandlers::institutes);
        r.register("multiinstitute2", CoreHandlers::institutes);
        r.register("get_dashboard_slider_images", CoreHandlers::slider);
        r.register("get_sms_email_balance", CoreHandlers::balance);
        r.register("announcement/dashboard_announcement", CoreHandlers::dashboardAnnouncement);
        r.register("get_user_details", CoreHandlers::userDetails);
        r.register("jwt_refresh_token", CoreHandlers::refreshToken);
        r.register("add_fcm_token", CoreHandlers::addFcmToken);
        r.register("logout", CoreHandlers::logout);
        r.register("logout.php", CoreHandlers::logout);
        r.register("chooseServer", CoreHandlers::chatServer);
    }

    // ---- countries and settings ----

    /** {status, countries:[{id,name,mobile_code}]}; the app shows "+" + mobile_code. */
    static Object countries(Request req, Store store) {
        JsonObject out = Json.status(0, "Success");
        out.add("countries", store.table("countries").deepCopy());
        return out;
    }

    /**
     * chooseServer: the chat host, AES-encrypted like the app's other secured data. Its socket is
     * ChatSocketHandlers.
     */
    static Object chatServer(Request req, Store store) throws Exception {
        JsonObject host = new JsonObject();
        host.addProperty("proto", "https");
        host.addProperty("host", "chat.edusuite.example");
        host.addProperty("port", "4000");
        JsonObject out = new JsonObject();
        out.addProperty("data", Aes.encrypt(host.toString()));
        return out;
    }

    /** CheckGeneralSettingsModel: all text; version is compared with the app's version code. */
    static Object generalSettings(Request req, Store store) {
        JsonObject out = Json.status(0, "Success");
        JsonObject settings = store.object("general_settings");
        for (String k : settings.keySet()) out.add(k, settings.get(k).deepCopy());
        if (!req.param("institute_id").isEmpty() && store.institute(req.param("institute_id")) != null) {
            out.addProperty("instiute_id", req.param("institute_id"));
        }
        return out;
    }

    // ---- login ----

    /**
     * Form: country_id, mobile, password (AES when enc=1), institute_id ("" on the first try),
     * deviceId, fcm_token, device_type, device_name, app_version(_code), package_name.
     * Status 0 = signed in (role_id "4" carries children); 2 = pick one of institutes; 1 = refused.
     */
    static Object login(Request req, Store store) {
        String mobile = req.param("mobile").trim();
        String country = req.param("country_id").trim();
        List<JsonObject> rows = store.where("users", u -> Json.str(u, "mobile").equals(mobile)
                && Json.str(u, "country_id").equals(country));
        if (mobile.isEmpty() || rows.isEmpty()) {
            return Json.status(1, "This mobile number is not registered.");
        }
        String password = Aes.field(req.param("password"), req.param("enc"));
        if (password == null || !password.equals(Json.str(rows.get(0), "password"))) {
            return Json.status(1, "Invalid password.");
        }

        JsonObject member;
        String instituteId = req.param("institute_id").trim();
        if (!instituteId.isEmpty()) {
            member = null;
            for (JsonObject u : rows) if (Json.str(u, "institute_id").equals(instituteId)) member = u;
            if (member == null) return Json.status(1, "You are not a member of this institute.");
        } else if (rows.size() > 1) {
            JsonObject out = Json.status(2, "Please select an institute.");
            JsonArray list = new JsonArray();
            for (JsonObject u : rows) {
                JsonObject inst = store.institute(Json.str(u, "institute_id"));
                list.add(Json.obj("institute_id", Json.num(u, "institute_id"),
                        "institute_name", Json.str(inst, "institute_name"),
                        "is_expired", Json.num(inst, "is_expired")));
            }
            out.add("institutes", list);
            return out;
        } else {
            member = rows.get(0);
        }
        JsonObject inst = store.institute(Json.str(member, "institute_id"));
        if (Json.num(inst, "is_expired") == 1) {
            return Json.status(1, Json.str(inst, "institute_name") + " has expired. Please contact the institute.");
        }

        String deviceToken = !req.param("fcm_token").isEmpty() ? req.param("fcm_token") : req.param("deviceId");
        JsonObject device = Json.obj("fcm_token", deviceToken, "device_type", req.param("device_type"),
                "device_name", req.param("device_name"));
        store.update("users", "user_id", Json.str(member, "user_id"), device);

        String token = newToken();
        store.add("sessions", Json.obj("token", token, "access_token", token,
                "user_id", Json.str(member, "user_id"),
                "institute_user_id", Json.str(member, "institute_user_id"),
                "institute_id", Json.str(member, "institute_id"),
                "device_id", req.param("deviceId")));

        JsonObject out = loginModel(store, member);
        out.addProperty("token", token);
        return out;
    }

    /** The AuthenticationLoginDataModel of a membership row, without token. */
    static JsonObject loginModel(Store store, JsonObject member) {
        String instituteId = Json.str(member, "institute_id");
        JsonObject inst = store.institute(instituteId);
        JsonObject country = store.find("countries", "id", Json.str(member, "country_id"));
        JsonObject year = store.currentYear(instituteId);
        String role = Json.str(member, "role_id");

        JsonObject out = Json.status(0, "Login successful.");
        out.addProperty("ID", Json.str(member, "user_id"));
        out.addProperty("institute_user_id", Json.str(member, "institute_user_id"));
        out.addProperty("role_id", role);
        out.addProperty("subrole_id", Json.str(member, "subrole_id"));
        out.addProperty("role_name", Json.str(member, "role_name"));
        out.addProperty("name", Json.str(member, "name"));
        out.addProperty("user_pic", Json.str(member, "profile_pic"));
        out.addProperty("profile_pic", Json.str(member, "profile_pic"));
        out.addProperty("institute_id", instituteId);
        out.addProperty("institute_name", Json.str(inst, "institute_name"));
        out.addProperty("countrie_id", Json.str(member, "country_id"));
        out.addProperty("country_name", Json.str(country, "name"));
        out.addProperty("cityName", Json.str(member, "city"));
        out.addProperty("institute_logo", Json.str(inst, "logo"));
        out.addProperty("year_id", Json.str(year, "id"));
        out.addProperty("year_name", Json.str(year, "name"));

        JsonArray children = new JsonArray();
        String childrenId = "";
        if ("3".equals(role)) {
            childrenId = Json.str(member, "institute_user_id");
        } else if ("4".equals(role)) {
            for (JsonObject child : children(store, member)) {
                JsonObject childInst = store.institute(Json.str(child, "institute_id"));
                children.add(Json.obj("name", Json.str(child, "name"),
                        "institute_id", Json.num(child, "institute_id"),
                        "user_id", Json.num(child, "user_id"),
                        "institute_user_id", Json.num(child, "institute_user_id"),
                        "parent_institute_user_id", Json.num(member, "institute_user_id"),
                        "institute", Json.str(childInst, "institute_name"),
                        "profile_image", Json.str(child, "profile_pic")));
                if (childrenId.isEmpty()) childrenId = Json.str(child, "institute_user_id");
            }
        }
        out.addProperty("children_id", childrenId);
        out.add("children", children);
        out.add("institutes", new JsonArray());
        return out;
    }

    /** The student rows named in a parent row's "children" (institute_user_ids). */
    static List<JsonObject> children(Store store, JsonObject parent) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : Json.arr(parent, "children")) {
            JsonObject child = store.instituteUser(id.getAsString());
            if (child != null) out.add(child);
        }
        return out;
    }

    // ---- rights ----

    /** Form: user_id, institute_user_id, institute_id. Reply: RightsResponse with one RightsResponseObj. */
    static Object rights(Request req, Store store) {
        JsonObject member = memberOf(req, store, "institute_user_id", "user_id", "institute_id");
        if (member == null) return Json.status(1, "User not found in this institute.");
        String instituteId = Json.str(member, "institute_id");
        JsonObject inst = store.institute(instituteId);
        String role = Json.str(member, "role_id");

        JsonObject all = store.object("rights");
        JsonObject r = new JsonObject();
        JsonObject common = all.has("common") ? all.getAsJsonObject("common") : new JsonObject();
        for (String k : common.keySet()) r.add(k, common.get(k).deepCopy());
        JsonObject byRole = all.has("by_role") ? all.getAsJsonObject("by_role") : new JsonObject();
        if (byRole.has(role)) {
            JsonObject o = byRole.getAsJsonObject(role);
            for (String k : o.keySet()) r.add(k, o.get(k).deepCopy());
        }
        r.addProperty("remaining_sms", Json.num(inst, "remaining_sms"));
        r.addProperty("i_code", Json.str(inst, "institute_code"));
        r.addProperty("city", Json.str(inst, "city"));
        r.addProperty("institute_status", Json.num(inst, "is_expired") == 1 ? "0" : "1");
        r.addProperty("default_album", Json.str(inst, "default_album"));
        // A guest's class, whose stores the guest dashboard's store tile opens.
        if ("5".equals(role)) r.addProperty("guest_student_classroom", Json.str(member, "classroom_id"));

        JsonArray announceClasses = new JsonArray();
        JsonObject year = store.currentYear(instituteId);
        Set<String> own = new LinkedHashSet<>();
        for (JsonElement e : Json.arr(member, "classroom_ids")) own.add(e.getAsString());
        for (JsonObject c : store.findAll("classrooms", "institute_id", instituteId)) {
            boolean thisYear = year == null || Json.str(c, "year_id").equals(Json.str(year, "id"));
            boolean mine = "1".equals(role) || ("2".equals(role) && own.contains(Json.str(c, "id")));
            if (thisYear && mine) {
                announceClasses.add(Json.obj("class_id", Json.str(c, "id"), "class_name", Json.str(c, "name")));
            }
        }
        r.add("announcement_class", announceClasses);

        JsonObject out = Json.status(0, "Success");
        out.addProperty("user_status", 1);
        out.addProperty("a", 0);
        out.addProperty("b", 0);
        out.addProperty("c", 0);
        out.addProperty("d", 0);
        JsonArray list = new JsonArray();
        list.add(r);
        out.add("user_rights", list);
        return out;
    }

    // ---- institutes ----

    /**
     * Form: ID (user id), intitute_user_id (sic), i_id, children_id. Reply: MultiInstituteResponse
     * listing every non-expired institute the person belongs to.
     */
    static Object institutes(Request req, Store store) {
        String userId = req.param("ID");
        if (userId.isEmpty()) userId = req.param("user_id");
        if (userId.isEmpty()) {
            String iu = !req.param("intitute_user_id").isEmpty() ? req.param("intitute_user_id") : req.param("institute_user_id");
            userId = Json.str(store.instituteUser(iu), "user_id");
        }
        List<JsonObject> rows = store.findAll("users", "user_id", userId);
        if (userId.isEmpty() || rows.isEmpty()) return Json.status(1, "User not found.");

        JsonArray list = new JsonArray();
        for (JsonObject member : rows) {
            JsonObject inst = store.institute(Json.str(member, "institute_id"));
            if (inst != null && Json.num(inst, "is_expired") != 1) list.add(instituteEntry(store, member, inst));
        }
        JsonObject out = Json.status(0, "Success");
        out.addProperty("user_status", 1);
        out.addProperty("a", 0);
        out.addProperty("b", 0);
        out.addProperty("c", 0);
        out.addProperty("d", 0);
        out.add("institutes", list);
        return out;
    }

    /** InstituteResponseObj: the membership, the institute's years (current first) with departments, and children for a parent. */
    static JsonObject instituteEntry(Store store, JsonObject member, JsonObject inst) {
        String instituteId = Json.str(inst, "id");
        JsonObject current = store.currentYear(instituteId);
        List<JsonObject> departments = store.findAll("departments", "institute_id", instituteId);

        List<JsonObject> years = new ArrayList<>(store.findAll("academic_years", "institute_id", instituteId));
        years.sort(Comparator.comparing((JsonObject y) -> Json.num(y, "is_current")).reversed());
        JsonArray yearList = new JsonArray();
        for (JsonObject y : years) {
            JsonArray deps = new JsonArray();
            for (JsonObject d : departments) {
                int total = store.findAll("materials", "department_id", Json.str(d, "id")).size();
                deps.add(Json.obj("id", Json.num(d, "id"), "name", Json.str(d, "name"),
                        "new_materials", "0", "total_materials", String.valueOf(total)));
            }
            yearList.add(Json.obj("id", Json.num(y, "id"), "name", Json.str(y, "name"), "departments", deps));
        }

        JsonArray children = new JsonArray();
        if ("4".equals(Json.str(member, "role_id"))) {
            for (JsonObject child : children(store, member)) {
                JsonObject childInst = store.institute(Json.str(child, "institute_id"));
                JsonObject childYear = store.currentYear(Json.str(child, "institute_id"));
                JsonObject dep = store.find("departments", "id", Json.str(child, "department_id"));
                JsonObject cls = store.find("classrooms", "id", Json.str(child, "classroom_id"));
                children.add(Json.obj("student_id", Json.str(child, "user_id"),
                        "student_name", Json.str(child, "name"),
                        "department_id", Json.str(child, "department_id"),
                        "department_name", Json.str(dep, "name"),
                        "institute_id", Json.num(child, "institute_id"),
                        "institute_name", Json.str(childInst, "institute_name"),
                        "parent_institute_user_id", Json.num(member, "institute_user_id"),
                        "year_id", Json.num(childYear, "id"),
                        "year_name", Json.str(childYear, "name"),
                        "institute_users_id", Json.str(child, "institute_user_id"),
                        "profile_pic", picture(Json.str(child, "profile_pic")),
                        "classrooms", Json.str(cls, "name")));
            }
        }

        String defaultDepartment = Json.str(member, "department_id");
        if (defaultDepartment.isEmpty() && !departments.isEmpty()) defaultDepartment = Json.str(departments.get(0), "id");

        return Json.obj("institute_id", instituteId,
                "android_link", Json.str(inst, "android_link"),
                "ios_link", Json.str(inst, "ios_link"),
                "institute_name", Json.str(inst, "institute_name"),
                "insti_logo", Json.str(inst, "logo"),
                "role_id", Json.str(member, "role_id"),
                "inst_user_name", Json.str(member, "name"),
                "institute_user_id", Json.str(member, "institute_user_id"),
                "subrole_id", Json.str(member, "subrole_id"),
                "profile_pic", Json.str(member, "profile_pic"),
                "role", Json.str(member, "role_name"),
                "years", yearList,
                "children", children,
                "active_year_id", Json.str(current, "id"),
                "default_department_id", defaultDepartment);
    }

    // ---- dashboard ----

    /** Form: institute_id, institute_user_id, user_id, albumId. Reply: {status, data:{album_id, album_name, images:[{type, thumb_path, file_path, ...}]}}. */
    static Object slider(Request req, Store store) {
        JsonObject album = store.find("gallery_albums", "id", req.param("albumId"));
        if (album == null || !Json.str(album, "institute_id").equals(req.param("institute_id"))) {
            return Json.status(1, "Album not found.");
        }
        JsonArray images = new JsonArray();
        for (JsonObject img : store.findAll("gallery_images", "album_id", Json.str(album, "id"))) images.add(img.deepCopy());
        JsonObject out = Json.status(0, "Success");
        out.add("data", Json.obj("album_id", Json.str(album, "id"), "album_name", Json.str(album, "name"), "images", images));
        return out;
    }

    /** Form: institute_id, institute_user_id, user_id. Reply: {status, data:{remaining_sms, remaining_email}}. */
    static Object balance(Request req, Store store) {
        JsonObject inst = store.institute(req.param("institute_id"));
        if (inst == null) return Json.status(1, "Institute not found.");
        JsonObject out = Json.status(0, "Success");
        out.add("data", Json.obj("remaining_sms", Json.num(inst, "remaining_sms"),
                "remaining_email", Json.num(inst, "remaining_email")));
        return out;
    }

    /**
     * Form: institute_id, institute_user_id. Reply: {status, msg, data:[announcement...]}, newest
     * first; each carries new_announcement_count, the number this user has not viewed.
     */
    static Object dashboardAnnouncement(Request req, Store store) {
        String instituteId = req.param("institute_id");
        String iu = req.param("institute_user_id");
        JsonObject member = store.instituteUser(iu);
        String role = Json.str(member, "role_id");
        List<JsonObject> rows = store.where("announcements", a -> Json.str(a, "institute_id").equals(instituteId)
                && Json.num(a, "del_flag") != 1
                && (role.isEmpty() || Json.str(a, "roles").isEmpty()
                    || List.of(Json.str(a, "roles").split("\\s*,\\s*")).contains(role)));
        rows.sort(Comparator.comparing((JsonObject a) -> Json.num(a, "id")).reversed());
        int unseen = 0;
        for (JsonObject a : rows) {
            boolean seen = false;
            for (JsonElement v : Json.arr(a, "viewed_by")) seen |= v.getAsString().equals(iu);
            if (!seen) unseen++;
        }
        JsonArray data = new JsonArray();
        for (JsonObject a : rows) {
            JsonObject copy = a.deepCopy();
            copy.remove("viewed_by");
            copy.addProperty("announcement_id", Json.str(a, "id"));
            copy.addProperty("new_announcement_count", unseen);
            data.add(copy);
        }
        JsonObject out = Json.status(0, rows.isEmpty() ? "No announcements." : "Success");
        out.add("data", data);
        return out;
    }

    /** Form: user_id, institute_id. Reply: the login model of that membership (no token). */
    static Object userDetails(Request req, Store store) {
        JsonObject member = store.member(req.param("user_id"), req.param("institute_id"));
        if (member == null) return Json.status(1, "User not found in this institute.");
        return loginModel(store, member);
    }

    // ---- session ----

    /** Form: token (the one issued at login or a refreshed one). Reply: {status:1, data:{new_token}}. */
    static Object refreshToken(Request req, Store store) {
        JsonObject session = store.session(req.param("token"));
        if (session == null) return Json.status(STATUS_REFRESH_INVALID, "Session expired. Please login again.");
        String fresh = newToken();
        session.addProperty("access_token", fresh);
        JsonObject out = Json.status(STATUS_REFRESHED, "Token refreshed.");
        out.add("data", Json.obj("new_token", fresh));
        return out;
    }

    /** Form: user_id, fcm_token, device_type. */
    static Object addFcmToken(Request req, Store store) {
        String userId = req.param("user_id");
        if (userId.isEmpty() || store.find("users", "user_id", userId) == null) return Json.status(1, "User not found.");
        store.update("users", "user_id", userId, Json.obj("fcm_token", req.param("fcm_token"),
                "device_type", req.param("device_type")));
        return Json.status(0, "Token saved.");
    }

    /**
     * V2 form: user_id, i_id, cklogout, device_id, jwt_token, package_name; legacy logout.php the same
     * without jwt_token. Drops the session of jwt_token, or every session of user_id.
     */
    static Object logout(Request req, Store store) {
        String userId = req.param("user_id");
        JsonObject session = store.session(!req.param("jwt_token").isEmpty() ? req.param("jwt_token") : req.authorization());
        if (userId.isEmpty() && session != null) userId = Json.str(session, "user_id");
        if (userId.isEmpty() || store.find("users", "user_id", userId) == null) return Json.status(1, "User not found.");
        if (session != null && Json.str(session, "user_id").equals(userId)) {
            store.remove("sessions", "id", Json.str(session, "id"));
        } else {
            store.remove("sessions", "user_id", userId);
        }
        store.update("users", "user_id", userId, Json.obj("fcm_token", ""));
        return Json.status(0, "Logged out.");
    }

    // ---- helpers ----

    /** The membership named by an institute_user_id parameter, else by user_id + institute_id parameters. */
    static JsonObject memberOf(Request req, Store store, String iuParam, String userParam, String instParam) {
        JsonObject m = req.param(iuParam).isEmpty() ? null : store.instituteUser(req.param(iuParam));
        if (m != null && (req.param(instParam).isEmpty() || Json.str(m, "institute_id").equals(req.param(instParam)))) {
            return m;
        }
        return store.member(req.param(userParam), req.param(instParam));
    }

    /** A picture's address; one nobody uploaded is answered with the server's default picture, as the app's loaders need a path. */
    static String picture(String path) {
        return path.isEmpty() ? "https://api.edusuite.example/uploads/default.png" : path;
    }

    static String newToken() {
        return "stub." + UUID.randomUUID().toString().replace("-", "");
    }
}
