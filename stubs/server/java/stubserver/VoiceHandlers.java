// Part of the stand-in for the app's backend server, which can't be had.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;

/**
 * Voice calls: an institute's recorded templates (table "voice_templates" {id, institute_id,
 * announcement_name, announcement_path, is_active, created_by}), its call credit (table
 * "voice_credits" {institute_id, voice_credit}) and the calls sent ("voice_calls"). A call costs
 * one credit per recipient. These replies use status 1 for success, as the voice screens read it.
 */
public final class VoiceHandlers {
    private VoiceHandlers() {
    }

    static void register(Router r) {
        r.register("calendar/voice-call-credit-check", VoiceHandlers::credit);
        r.register("calendar/voice_call_active_templates_listing", VoiceHandlers::templates);
        r.register("calendar/delete_voice_call_template", VoiceHandlers::deleteTemplate);
        r.register("calendar/create_voice_call_template", VoiceHandlers::createTemplate);
        r.register("calendar/send_voice_call", VoiceHandlers::send);
    }

    /** The admin of the institute the request names, or null. */
    private static JsonObject admin(Request req, Store store) {
        JsonObject u = store.instituteUser(req.param("institute_user_id"));
        if (u == null || !Json.str(u, "institute_id").equals(req.param("institute_id")) || !"1".equals(Json.str(u, "role_id"))) return null;
        return u;
    }

    private static int creditOf(Store store, String instituteId) {
        JsonObject row = store.find("voice_credits", "institute_id", instituteId);
        return row == null ? 0 : Integer.parseInt(Json.str(row, "voice_credit"));
    }

    /** voice-call-credit-check: institute_id, institute_user_id (an admin), role_id, subrole_id, year_id. {status 1, data:{voice_credit}}. */
    static Object credit(Request req, Store store) {
        if (admin(req, store) == null) return Json.status(0, "Only the institute's admin can send voice calls.");
        JsonObject out = Json.status(1, "Success");
        out.add("data", Json.obj("voice_credit", creditOf(store, req.param("institute_id"))));
        return out;
    }

    /** voice_call_active_templates_listing: institute_id. {status 1, data:[{id, announcement_name, announcement_path}]}; status 0 when there is none. */
    static Object templates(Request req, Store store) {
        JsonArray data = new JsonArray();
        for (JsonObject t : store.findAll("voice_templates", "institute_id", req.param("institute_id"))) {
            if (!"1".equals(Json.str(t, "is_active"))) continue;
            data.add(Json.obj("id", Json.num(t, "id"), "announcement_name", Json.str(t, "announcement_name"),
                    "announcement_path", Json.str(t, "announcement_path")));
        }
        if (data.size() == 0) return Json.status(0, "No voice template found.");
        JsonObject out = Json.status(1, "Success");
        out.add("data", data);
        return out;
    }

    /** delete_voice_call_template: institute_id, announcement_id (the template). */
    static Object deleteTemplate(Request req, Store store) {
        JsonObject t = store.find("voice_templates", "id", req.param("announcement_id"));
        if (t == null || !Json.str(t, "institute_id").equals(req.param("institute_id"))) return Json.status(0, "Voice template not found.");
        store.remove("voice_templates", "id", req.param("announcement_id"));
        return Json.status(1, "Voice template deleted.");
    }

    /** create_voice_call_template (multipart): institute_id, institute_user_id, announcement_name, is_active, voice_file. */
    static Object createTemplate(Request req, Store store) {
        if (admin(req, store) == null) return Json.status(0, "Only the institute's admin can add voice templates.");
        Request.FilePart file = null;
        for (Request.FilePart f : req.files()) if ("voice_file".equals(f.name)) file = f;
        if (file == null || req.param("announcement_name").trim().isEmpty()) return Json.status(0, "Please add a title and a recording.");
        String path = "/media/" + store.nextId() + "_" + file.filename;
        FileHandlers.keep(store, path, file);
        store.add("voice_templates", Json.obj("institute_id", req.param("institute_id"), "announcement_name", req.param("announcement_name").trim(),
                "announcement_path", "https://files.edusuite.example/download" + path,
                "is_active", "0".equals(req.param("is_active")) ? "0" : "1", "created_by", req.param("institute_user_id")));
        return Json.status(1, "Voice template added.");
    }

    /**
     * send_voice_call: institute_id, year_id, institute_user_id (an admin), department_ids[],
     * standard_ids[], classroom_ids[], subject_ids[], announcement_id (the template), audience[]
     * (institute user ids), publish_later, publish_date, publish_time, title, description.
     */
    static Object send(Request req, Store store) {
        if (admin(req, store) == null) return Json.status(0, "Only the institute's admin can send voice calls.");
        JsonObject t = store.find("voice_templates", "id", req.param("announcement_id"));
        if (t == null || !Json.str(t, "institute_id").equals(req.param("institute_id"))) return Json.status(0, "Voice template not found.");
        if (req.all("audience[]").isEmpty()) return Json.status(0, "Please select the audience.");
        int credit = creditOf(store, req.param("institute_id"));
        int cost = req.all("audience[]").size();
        if (cost > credit) return Json.status(0, "Not enough voice call credit.");
        store.update("voice_credits", "institute_id", req.param("institute_id"), Json.obj("voice_credit", credit - cost));
        JsonArray audience = new JsonArray();
        for (String a : req.all("audience[]")) audience.add(a);
        JsonArray classes = new JsonArray();
        for (String c : req.all("classroom_ids[]")) classes.add(c);
        store.add("voice_calls", Json.obj("institute_id", req.param("institute_id"), "template_id", Json.str(t, "id"),
                "title", req.param("title"), "description", req.param("description"), "audience", audience, "classroom_ids", classes,
                "publish_later", req.param("publish_later"), "publish_date", "1".equals(req.param("publish_later")) ? req.param("publish_date") : LocalDate.now().toString(),
                "publish_time", req.param("publish_time"), "sent_by", req.param("institute_user_id")));
        return Json.status(1, "Voice call sent to " + cost + " recipient(s).");
    }
}
