// Part of the stand-in for the app's backend server, which can't be had.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Sign-in and account: forgotten password by OTP (send_otp, check_otp, change_password), new
 * accounts (sp/register_phase1, register_otp, verify_otp, sp/user_registration,
 * sp/register_standards), the city search and the registration picture. Reply shapes follow the
 * app's models (AuthenticationSendOtpModel, GenericAPIResponseForCreateMsg,
 * AuthenticationRegisterFirstPhaseModel, AuthenticationSendRegistrationOtpModel,
 * AuthenticationUserRegisterModel, GuestCourseModel, CityListModel, GenericAPIResponse).
 * OTPs are random, kept in table "otps" {purpose, mobile, country_id, user_id, institute_id, otp,
 * verified, used}; nothing sends them anywhere.
 */
public final class AuthHandlers {

    private static final SecureRandom RANDOM = new SecureRandom();

    private AuthHandlers() {
    }

    public static void register(Router r) {
        r.register("send_otp", AuthHandlers::sendResetOtp);
        r.register("check_otp", AuthHandlers::checkResetOtp);
        r.register("change_password", AuthHandlers::changePassword);
        r.register("sp/register_phase1", AuthHandlers::registerPhase1);
        r.register("register_otp", AuthHandlers::sendRegistrationOtp);
        r.register("verify_otp", AuthHandlers::verifyRegistrationOtp);
        r.register("sp/user_registration", AuthHandlers::userRegistration);
        r.register("sp/register_standards", AuthHandlers::registerStandards);
        r.register("city_search", AuthHandlers::citySearch);
        r.register("upload_user_profile_pic", AuthHandlers::uploadProfilePic);
    }

    // ---- forgotten password ----

    /**
     * Form: mobile, country_id (may be empty), i_id, enc. Status 0 with user_id (AES when enc=1);
     * 2 with institutes [{id,name}] when the number is in several and no i_id was sent.
     */
    static Object sendResetOtp(Request req, Store store) throws Exception {
        String mobile = req.param("mobile").trim();
        String country = req.param("country_id").trim();
        String instituteId = req.param("i_id").trim();
        List<JsonObject> rows = store.where("users", u -> Json.str(u, "mobile").equals(mobile)
                && (country.isEmpty() || Json.str(u, "country_id").equals(country))
                && (instituteId.isEmpty() || Json.str(u, "institute_id").equals(instituteId)));
        if (mobile.isEmpty() || rows.isEmpty()) return Json.status(1, "This mobile number is not registered.");
        Map<String, JsonObject> institutes = new LinkedHashMap<>();
        for (JsonObject u : rows) institutes.put(Json.str(u, "institute_id"), store.institute(Json.str(u, "institute_id")));
        if (institutes.size() > 1) {
            JsonObject out = Json.status(2, "Please select an institute.");
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonObject> e : institutes.entrySet()) {
                list.add(Json.obj("id", Integer.parseInt(e.getKey()), "name", Json.str(e.getValue(), "institute_name")));
            }
            out.add("institutes", list);
            return out;
        }
        JsonObject member = rows.get(0);
        String userId = Json.str(member, "user_id");
        issueOtp(store, "reset", mobile, Json.str(member, "country_id"), userId, Json.str(member, "institute_id"));
        JsonObject out = Json.status(0, "OTP sent to your mobile number.");
        out.addProperty("user_id", "1".equals(req.param("enc")) ? Aes.encrypt(userId) : userId);
        return out;
    }

    /** Form: mobile, user_id (AES when enc=1), otp, enc. Marks the OTP verified for change_password. */
    static Object checkResetOtp(Request req, Store store) {
        String userId = Aes.field(req.param("user_id"), req.param("enc"));
        JsonObject otp = pendingOtp(store, "reset", o -> Json.str(o, "user_id").equals(userId)
                && Json.str(o, "mobile").equals(req.param("mobile").trim()));
        if (userId == null || otp == null) return Json.status(1, "Please request an OTP first.");
        if (!Json.str(otp, "otp").equals(req.param("otp").trim())) return Json.status(1, "Invalid OTP.");
        otp.addProperty("verified", "1");
        return Json.status(0, "OTP verified.");
    }

    /**
     * Form: user_id and new_pass (AES when enc=1), logout_from_all; from a signed-in screen also
     * old_password. Without old_password a verified reset OTP of that user is needed (and used up).
     */
    static Object changePassword(Request req, Store store) {
        String enc = req.param("enc");
        String userId = Aes.field(req.param("user_id"), enc);
        String newPass = Aes.field(req.param("new_pass"), enc);
        List<JsonObject> rows = userId == null ? List.of() : store.findAll("users", "user_id", userId);
        if (rows.isEmpty()) return Json.status(1, "User not found.");
        if (!validPassword(newPass)) {
            return Json.status(1, "Password must have at least 6 characters with letters and digits.");
        }
        JsonObject otp = null;
        if (req.has("old_password")) {
            String old = Aes.field(req.param("old_password"), enc);
            if (old == null || !old.equals(Json.str(rows.get(0), "password"))) return Json.status(1, "Old password is incorrect.");
        } else {
            otp = pendingOtp(store, "reset", o -> Json.str(o, "user_id").equals(userId) && "1".equals(Json.str(o, "verified")));
            if (otp == null) return Json.status(1, "Please verify the OTP first.");
        }
        store.update("users", "user_id", userId, Json.obj("password", newPass));
        if (otp != null) otp.addProperty("used", "1");
        if ("1".equals(req.param("logout_from_all"))) store.remove("sessions", "user_id", userId);
        return Json.status(0, "Password changed successfully.");
    }

    // ---- registration ----

    /**
     * Form: mobile, country_id, package_name, institute_code. A new number gets status 0 and the
     * field_* flags of the general settings; a known number needs an institute code (status 2)
     * and then joins that institute with its existing name and password (field_password 0).
     */
    static Object registerPhase1(Request req, Store store) {
        String mobile = req.param("mobile").trim();
        String country = req.param("country_id").trim();
        String code = req.param("institute_code").trim();
        if (mobile.isEmpty() || store.find("countries", "id", country) == null) return Json.status(1, "Please select a valid country and mobile number.");
        JsonObject codeInstitute = null;
        if (!code.isEmpty()) {
            for (JsonObject i : store.where("institutes", i -> Json.str(i, "institute_code").equalsIgnoreCase(code))) codeInstitute = i;
            if (codeInstitute == null || Json.num(codeInstitute, "is_expired") == 1) return Json.status(1, "Invalid institute code.");
        }
        List<JsonObject> person = person(store, mobile, country);
        if (!person.isEmpty() && codeInstitute == null) {
            return Json.status(2, "This mobile number is already registered. Enter an institute code to join another institute, or login.");
        }
        if (codeInstitute != null) {
            for (JsonObject u : person) {
                if (Json.str(u, "institute_id").equals(Json.str(codeInstitute, "id"))) {
                    return Json.status(1, "You are already registered in " + Json.str(codeInstitute, "institute_name") + ". Please login.");
                }
            }
        }
        JsonObject settings = store.object("general_settings");
        JsonObject out = Json.status(0, "Success");
        out.addProperty("name", person.isEmpty() ? "" : Json.str(person.get(0), "name"));
        out.addProperty("i_code_message", Json.str(settings, "reg_line"));
        for (String f : new String[]{"field_password", "field_city", "field_institute_code", "field_parent_number", "field_parent_name", "field_role"}) {
            out.addProperty(f, Json.num(settings, f));
        }
        if (!person.isEmpty()) out.addProperty("field_password", 0);
        JsonArray institutes = new JsonArray();
        for (JsonObject i : codeInstitute != null ? List.of(codeInstitute) : openInstitutes(store)) {
            institutes.add(Json.obj("id", Json.num(i, "id"), "name", Json.str(i, "institute_name")));
        }
        out.add("institutes", institutes);
        return out;
    }

    /**
     * Form: mobile, country_id, i_id, enc. Issues a registration OTP for the institute; status 2
     * lists the open institutes when none was chosen and there are several.
     */
    static Object sendRegistrationOtp(Request req, Store store) {
        String mobile = req.param("mobile").trim();
        String country = req.param("country_id").trim();
        if (mobile.isEmpty() || store.find("countries", "id", country) == null) return Json.status(1, "Please select a valid country and mobile number.");
        String instituteId = req.param("i_id").trim();
        if (instituteId.isEmpty()) {
            List<JsonObject> open = openInstitutes(store);
            if (open.size() != 1) {
                JsonObject out = Json.status(2, "Please select an institute.");
                JsonArray list = new JsonArray();
                for (JsonObject i : open) list.add(Json.obj("id", Json.num(i, "id"), "name", Json.str(i, "institute_name")));
                out.add("institutes", list);
                return out;
            }
            instituteId = Json.str(open.get(0), "id");
        }
        JsonObject inst = store.institute(instituteId);
        if (inst == null || Json.num(inst, "is_expired") == 1) return Json.status(1, "This institute is not accepting registrations.");
        final String iid = instituteId;
        if (person(store, mobile, country).stream().anyMatch(u -> Json.str(u, "institute_id").equals(iid))) {
            return Json.status(1, "You are already registered in " + Json.str(inst, "institute_name") + ". Please login.");
        }
        issueOtp(store, "register", mobile, country, "", instituteId);
        return Json.status(0, "OTP sent to your mobile number.");
    }

    /** Form: mobile, country_id, otp, enc. */
    static Object verifyRegistrationOtp(Request req, Store store) {
        JsonObject otp = pendingOtp(store, "register", o -> Json.str(o, "mobile").equals(req.param("mobile").trim())
                && Json.str(o, "country_id").equals(req.param("country_id").trim()));
        if (otp == null) return Json.status(1, "Please request an OTP first.");
        if (!Json.str(otp, "otp").equals(req.param("otp").trim())) return Json.status(1, "Invalid OTP.");
        otp.addProperty("verified", "1");
        return Json.status(0, "OTP verified.");
    }

    /**
     * Form: mobile, country_id, name, pwd (AES when enc=1), deviceId, device_type, p_mobile,
     * p_name, [institute_id, standard_id], package_name, [insider_registration]. Needs a verified
     * registration OTP (a signed-in insider_registration needs a known number instead). Adds the
     * student's membership row; a known person keeps their user id and password.
     */
    static Object userRegistration(Request req, Store store) {
        String mobile = req.param("mobile").trim();
        String country = req.param("country_id").trim();
        List<JsonObject> person = person(store, mobile, country);
        JsonObject otp = null;
        String instituteId = req.param("institute_id").trim();
        if ("1".equals(req.param("insider_registration"))) {
            if (person.isEmpty()) return Json.status(1, "This mobile number is not registered.");
        } else {
            otp = pendingOtp(store, "register", o -> Json.str(o, "mobile").equals(mobile)
                    && Json.str(o, "country_id").equals(country) && "1".equals(Json.str(o, "verified")));
            if (otp == null) return Json.status(1, "Please verify your mobile number first.");
            if (instituteId.isEmpty()) instituteId = Json.str(otp, "institute_id");
        }
        JsonObject inst = store.institute(instituteId);
        if (inst == null || Json.num(inst, "is_expired") == 1) return Json.status(1, "This institute is not accepting registrations.");
        final String iid = instituteId;
        if (person.stream().anyMatch(u -> Json.str(u, "institute_id").equals(iid))) {
            return Json.status(1, "You are already registered in " + Json.str(inst, "institute_name") + ". Please login.");
        }
        String name = person.isEmpty() ? req.param("name").trim() : Json.str(person.get(0), "name");
        String password = person.isEmpty() ? Aes.field(req.param("pwd"), req.param("enc")) : Json.str(person.get(0), "password");
        if (name.isEmpty()) return Json.status(1, "Please enter your name.");
        if (!validPassword(password)) return Json.status(1, "Password must have at least 6 characters with letters and digits.");
        JsonObject standard = store.find("standards", "id", req.param("standard_id"));
        if (standard != null && !Json.str(standard, "institute_id").equals(instituteId)) standard = null;

        String userId = person.isEmpty() ? String.valueOf(store.nextId()) : Json.str(person.get(0), "user_id");
        String iuId = String.valueOf(store.nextId());
        JsonObject row = Json.obj("institute_user_id", iuId, "user_id", userId, "institute_id", instituteId,
                "role_id", "3", "subrole_id", "0", "role_name", "Student", "name", name, "mobile", mobile,
                "country_id", country, "password", password, "email", "", "gender", "",
                "city", person.isEmpty() ? "" : Json.str(person.get(0), "city"), "profile_pic", "",
                "department_id", Json.str(standard, "department_id"), "standard_id", Json.str(standard, "id"),
                "parent_mobile", req.param("p_mobile"), "parent_name", req.param("p_name"),
                "device_id", req.param("deviceId"), "device_type", req.param("device_type"));
        store.table("users").add(row);
        // The institute's parent with the parent mobile given gets the new student as a child.
        String parentMobile = req.param("p_mobile").trim();
        for (JsonObject parent : store.where("users", u -> !parentMobile.isEmpty() && Json.str(u, "mobile").equals(parentMobile)
                && Json.str(u, "country_id").equals(country) && Json.str(u, "institute_id").equals(iid) && "4".equals(Json.str(u, "role_id")))) {
            if (!parent.has("children")) parent.add("children", new JsonArray());
            parent.getAsJsonArray("children").add(iuId);
        }
        if (otp != null) otp.addProperty("used", "1");

        JsonObject out = Json.status(0, "Registration successful.");
        out.addProperty("stud_id", Integer.parseInt(userId));
        out.addProperty("name", name);
        out.addProperty("role_id", 3);
        out.addProperty("institute_id", Integer.parseInt(instituteId));
        out.addProperty("institute_user_id", Integer.parseInt(iuId));
        out.addProperty("institute_name", Json.str(inst, "institute_name"));
        out.addProperty("institute_logo", Json.str(inst, "logo"));
        return out;
    }

    /** Form: package_name, institute_id, [user_id]. Reply: GuestCourseModel, departments with their standards. */
    static Object registerStandards(Request req, Store store) {
        JsonObject inst = store.institute(req.param("institute_id"));
        if (inst == null || Json.num(inst, "is_expired") == 1) return Json.status(1, "Institute not found.");
        JsonArray data = new JsonArray();
        for (JsonObject d : store.findAll("departments", "institute_id", Json.str(inst, "id"))) {
            JsonArray standards = new JsonArray();
            for (JsonObject s : store.findAll("standards", "department_id", Json.str(d, "id"))) {
                standards.add(Json.obj("id", Json.num(s, "id"), "name", Json.str(s, "name")));
            }
            if (standards.size() > 0) data.add(Json.obj("id", Json.num(d, "id"), "name", Json.str(d, "name"), "standards", standards));
        }
        JsonObject out = Json.status(0, data.size() == 0 ? "No courses found." : "Success");
        out.add("data", data);
        return out;
    }

    // ---- city and picture ----

    /** Form: country_id, city. Reply: CityListModel, the country's cities whose name contains the text. */
    static Object citySearch(Request req, Store store) {
        String text = req.param("city").trim().toLowerCase();
        if (text.isEmpty()) return Json.status(1, "Please type a city name.");
        JsonArray data = new JsonArray();
        for (JsonObject c : store.where("cities", c -> Json.str(c, "country_id").equals(req.param("country_id"))
                && Json.str(c, "name").toLowerCase().contains(text))) {
            data.add(Json.obj("id", Json.num(c, "id"), "name", Json.str(c, "name")));
        }
        JsonObject out = Json.status(0, data.size() == 0 ? "No city found." : "Success");
        out.add("data", data);
        return out;
    }

    /** Multipart: image, institute_id, mobile. Stores the picture and answers its address as msg. */
    static Object uploadProfilePic(Request req, Store store) {
        Request.FilePart image = null;
        for (Request.FilePart f : req.files()) if ("image".equals(f.name)) image = f;
        String mobile = req.param("mobile").trim();
        List<JsonObject> rows = store.findAll("users", "mobile", mobile);
        if (mobile.isEmpty() || rows.isEmpty()) return Json.status(1, "User not found.");
        if (image == null || image.bytes.length == 0) return Json.status(1, "Please choose a picture.");
        String path = "/uploads/profile/" + store.nextId() + "_" + image.filename;
        FileHandlers.keep(store, path, image);
        String url = "https://api.edusuite.example/download" + path;
        String instituteId = req.param("institute_id").trim();
        for (JsonObject u : rows) {
            if (instituteId.isEmpty() || Json.str(u, "institute_id").equals(instituteId)) u.addProperty("profile_pic", url);
        }
        return Json.status(0, url);
    }

    // ---- helpers ----

    /** The membership rows of the person with this mobile in this country. */
    static List<JsonObject> person(Store store, String mobile, String country) {
        return store.where("users", u -> Json.str(u, "mobile").equals(mobile) && Json.str(u, "country_id").equals(country));
    }

    static List<JsonObject> openInstitutes(Store store) {
        return store.where("institutes", i -> Json.num(i, "is_expired") != 1);
    }

    /** At least 6 characters, with a letter and a digit (the app's own rule). */
    static boolean validPassword(String p) {
        return p != null && p.length() >= 6 && p.chars().anyMatch(Character::isDigit) && p.chars().anyMatch(Character::isLetter);
    }

    /** A new random 6-digit OTP; earlier unused ones of the same purpose and mobile are dropped. */
    static JsonObject issueOtp(Store store, String purpose, String mobile, String country, String userId, String instituteId) {
        List<JsonObject> old = new ArrayList<>(store.where("otps", o -> Json.str(o, "purpose").equals(purpose) && Json.str(o, "mobile").equals(mobile)));
        for (JsonObject o : old) store.remove("otps", "id", Json.str(o, "id"));
        String otp = String.valueOf(100000 + RANDOM.nextInt(900000));
        return store.add("otps", Json.obj("purpose", purpose, "mobile", mobile, "country_id", country,
                "user_id", userId, "institute_id", instituteId, "otp", otp, "verified", "0", "used", "0"));
    }

    /** The latest unused OTP of the purpose that passes the test, or null. */
    static JsonObject pendingOtp(Store store, String purpose, java.util.function.Predicate<JsonObject> test) {
        List<JsonObject> rows = store.where("otps", o -> Json.str(o, "purpose").equals(purpose) && !"1".equals(Json.str(o, "used")) && test.test(o));
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }
}
