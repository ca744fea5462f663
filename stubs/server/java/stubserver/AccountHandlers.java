// Part of the stand-in for the app's backend server, which can't be had.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.regex.Pattern;

/**
 * Account screens of a signed-in user: the institute website (update_institute), joining another
 * institute's course by its code (sp/validate_institute_code; the join itself is
 * AuthHandlers' sp/user_registration with insider_registration=1) and the birthday or occasion
 * greeting (birthday_detail). Wishes are kept in table "wishes" {id, institute_id,
 * institute_user_id, wish_title, wish_description}.
 */
public final class AccountHandlers {

    /** A web address: optional http(s)://, a dotted host name, an optional port and path. */
    private static final Pattern WEB_URL = Pattern.compile(
            "^(https?://)?([a-z0-9]([a-z0-9-]*[a-z0-9])?\\.)+[a-z]{2,}(:\\d{1,5})?(/\\S*)?$", Pattern.CASE_INSENSITIVE);

    private AccountHandlers() {
    }

    public static void register(Router r) {
        r.register("update_institute", AccountHandlers::updateInstitute);
        r.register("sp/validate_institute_code", AccountHandlers::validateInstituteCode);
        r.register("birthday_detail", AccountHandlers::birthdayDetail);
    }

    /** Form: institute_id, userId, url. Only the institute's admin (role 1) sets it; "" removes it. */
    static Object updateInstitute(Request req, Store store) {
        JsonObject inst = store.institute(req.param("institute_id"));
        if (inst == null) return Json.status(1, "Institute not found.");
        JsonObject member = store.member(req.param("userId"), req.param("institute_id"));
        if (member == null || !"1".equals(Json.str(member, "role_id"))) {
            return Json.status(1, "Only the institute's admin can change its website.");
        }
        String url = req.param("url").trim();
        if (!url.isEmpty() && !WEB_URL.matcher(url).matches()) return Json.status(1, "Please enter a valid website URL.");
        store.update("institutes", "id", Json.str(inst, "id"), Json.obj("website_url", url));
        return Json.status(0, url.isEmpty() ? "Website URL removed." : "Website URL updated.");
    }

    /**
     * Form: institute_id (the user's own), user_id, institute_code, package_name. Reply
     * {status, msg, data:{institutes:[{id, name}]}} for the institute that has the code, if it is
     * running, another than the user's own, and one the user has not joined yet.
     */
    static Object validateInstituteCode(Request req, Store store) {
        String code = req.param("institute_code").trim();
        JsonObject inst = null;
        for (JsonObject i : store.where("institutes", i -> Json.str(i, "institute_code").equalsIgnoreCase(code))) inst = i;
        if (code.isEmpty() || inst == null) return Json.status(1, "Invalid institute code.");
        if (Json.num(inst, "is_expired") == 1) return Json.status(1, Json.str(inst, "institute_name") + " is not accepting registrations.");
        String instId = Json.str(inst, "id");
        if (instId.equals(req.param("institute_id").trim()) || store.member(req.param("user_id"), instId) != null) {
            return Json.status(1, "You are already a member of " + Json.str(inst, "institute_name") + ".");
        }
        JsonArray institutes = new JsonArray();
        institutes.add(Json.obj("id", Json.num(inst, "id"), "name", Json.str(inst, "institute_name")));
        JsonObject out = Json.status(0, "Institute code verified.");
        out.add("data", Json.obj("institutes", institutes));
        return out;
    }

    /** Form: user_id (institute user), institute_id, birthday_id. Reply data: the wish as the push carries it. */
    static Object birthdayDetail(Request req, Store store) {
        JsonObject wish = store.find("wishes", "id", req.param("birthday_id"));
        if (wish == null || !Json.str(wish, "institute_id").equals(req.param("institute_id"))
                || !Json.str(wish, "institute_user_id").equals(req.param("user_id"))) {
            return Json.status(1, "Wish not found.");
        }
        JsonObject user = store.instituteUser(Json.str(wish, "institute_user_id"));
        JsonObject out = Json.status(0, "Success");
        out.add("data", Json.obj("wish_title", Json.str(wish, "wish_title"),
                "wish_description", Json.str(wish, "wish_description"),
                "institute_name", Json.str(store.institute(Json.str(wish, "institute_id")), "institute_name"),
                "user_name", Json.str(user, "name")));
        return out;
    }
}
