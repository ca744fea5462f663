// Part of the stand-in for the app's backend server, which can't be had.
package stubserver;

import com.google.gson.JsonObject;

/**
 * The user directory's QR lookup (user_by_qr) and the profile picture that staff set from a
 * profile (upload_institute_user_profile_pic). A member's QR code carries the unique id that the
 * directory search answers for them (search_users_2: the institute_user_id).
 */
public final class UserdirHandlers {

    private UserdirHandlers() {
    }

    public static void register(Router r) {
        r.register("user_by_qr", UserdirHandlers::userByQr);
        r.register("upload_institute_user_profile_pic", UserdirHandlers::uploadProfilePic);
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
