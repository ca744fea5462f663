// Part of the stand-in for the app's backend server, which can't be had.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The chat server's socket: socket.io (Engine.IO 3, the long-polling transport, no upgrade) at
 * /socket.io/, where the app emits "req" and listens on "res", each an AES-encrypted packet
 * {en, data} (Aes, the same cipher as AESSecurityAlgorithm). Served here: CU (connect a user:
 * CUR with the user's socket id "s-" + institute user id), DTCL (the user's topics: DTCLR; RTR for
 * each of the device's joined topics, jtids, that the user is no longer in), AT
 * (create a topic: ATR to its members), ETI (rename or recategorise: ETIR), TC (a message: TCR to
 * the topic's members), SMSD/SMSS (a member got or saw it), GMSI (who did: GMSIR), DTC (a topic's
 * messages: DTCR), TML (its members: TMLR), RT (remove a topic: RTR), AM/RM (add or remove members:
 * AMR/RMR), TIT (typing: TITR to the others), GUDR (the user's device, asked for by GUD) and
 * LOGOUT. Topics are table
 * "chat_topics" {id, institute_id, tn, tcategory, created_by, created_by_name, created_at,
 * members:[institute user ids]}, messages "chat_messages" {id, tid, from, from_un, msg, type, cd,
 * t_id, delivered:{iui: time}, seen:{iui: time}}; connections are "socket_sessions" {id (sid), iui, out:[packets]};
 * users' devices "chat_users" {id (iui), did, det, un, pp}.
 * Beside it the chat's plain calls: chat/config (the institute's chat database),
 * chat/topic_category and chat/topic/upload (a file for a topic).
 */
public final class ChatSocketHandlers {

    /** How long a poll waits for something to send before it answers with a no-op. */
    private static final long POLL_WAIT_MS = 2000;

    private ChatSocketHandlers() {
    }

    /** The time as the chat server writes it, e.g. 2026-12-18T08:00:00.000Z. */
    private static String now() {
        return java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(java.time.ZoneOffset.UTC).format(Instant.now());
    }

    static void register(Router r) {
        r.register("socket.io", ChatSocketHandlers::socket);
        r.register("chat/config", ChatSocketHandlers::config);
        r.register("chat/topic_category", ChatSocketHandlers::topicCategories);
        r.register("chat/topic/upload", ChatSocketHandlers::upload);
    }

    /**
     * chat/topic/upload (multipart, by the signed-in member of the topic): file_type, topic_id,
     * topic_category_id and the file. Kept in "files"; {status 0, data:{file_url}}, which the app
     * then sends to the topic as a message.
     */
    static Object upload(Request req, Store store) {
        JsonObject session = store.session(req.authorization());
        JsonObject topic = store.find("chat_topics", "id", req.param("topic_id"));
        JsonObject me = session == null || topic == null ? null : store.member(Json.str(session, "user_id"), Json.str(topic, "institute_id"));
        if (me == null || !members(topic).contains(Json.str(me, "institute_user_id"))) return Json.status(1, "Only the topic's members can send it files.");
        if (req.files().isEmpty()) return Json.status(1, "Please choose a file.");
        Request.FilePart f = req.files().get(0);
        String path = "/chat/" + store.nextId() + "_" + f.filename;
        FileHandlers.keep(store, path, f);
        JsonObject out = Json.status(0, "Success");
        out.add("data", Json.obj("file_url", "https://files.edusuite.example/download" + path));
        return out;
    }

    /** chat/config: institute_id. {status 0, data:{db_id, app_identifier_id}}. */
    static Object config(Request req, Store store) {
        JsonObject c = store.find("chat_configs", "institute_id", req.param("institute_id"));
        if (c == null) return Json.status(1, "Chat is not set up for this institute.");
        JsonObject out = Json.status(0, "Success");
        out.add("data", Json.obj("db_id", Json.num(c, "db_id"), "app_identifier_id", Json.num(c, "app_identifier_id")));
        return out;
    }

    /** chat/topic_category: institute_id, year_id. {status 0, data:[{id, category_name}]}. */
    static Object topicCategories(Request req, Store store) {
        JsonArray data = new JsonArray();
        for (JsonObject c : store.findAll("topic_categories", "institute_id", req.param("institute_id"))) {
            data.add(Json.obj("id", Json.num(c, "id"), "category_name", Json.str(c, "category_name")));
        }
        if (data.size() == 0) return Json.status(1, "No category found.");
        JsonObject out = Json.status(0, "Success");
        out.add("data", data);
        return out;
    }

    // ---- Engine.IO long polling ----

    private static Router.Reply text(String body) {
        return new Router.Reply(200, "text/plain; charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
    }

    /** Engine.IO 3 string payload: each packet as its length, ':' and the packet. */
    private static String payload(List<String> packets) {
        StringBuilder sb = new StringBuilder();
        for (String p : packets) sb.append(p.length()).append(':').append(p);
        return sb.toString();
    }

    private static List<String> decodePayload(String body) {
        List<String> out = new ArrayList<>();
        int i = 0;
        while (i < body.length()) {
            int colon = body.indexOf(':', i);
            if (colon < 0) break;
            int n = Integer.parseInt(body.substring(i, colon));
            out.add(body.substring(colon + 1, colon + 1 + n));
            i = colon + 1 + n;
        }
        return out;
    }

    static Object socket(Request req, Store store) throws Exception {
        if (!"polling".equals(req.param("transport"))) return new Router.Reply(400, "text/plain", "transport unsupported".getBytes(StandardCharsets.UTF_8));
        String sid = req.param("sid");
        if (sid.isEmpty()) {
            sid = UUID.randomUUID().toString();
            store.add("socket_sessions", Json.obj("id", sid, "iui", "", "out", new JsonArray()));
            List<String> open = new ArrayList<>();
            open.add("0" + Json.obj("sid", sid, "upgrades", new JsonArray(), "pingInterval", 25000, "pingTimeout", 60000));
            open.add("40");
            return text(payload(open));
        }
        JsonObject session = store.find("socket_sessions", "id", sid);
        if (session == null) return new Router.Reply(400, "application/json", "{\"code\":1,\"message\":\"Session ID unknown\"}".getBytes(StandardCharsets.UTF_8));
        if ("POST".equals(req.method)) {
            for (String packet : decodePayload(new String(req.body, StandardCharsets.UTF_8))) received(packet, session, store);
            store.notifyAll();
            return text("ok");
        }
        // A poll waits (the store's lock released meanwhile) until there is something to send.
        long end = System.currentTimeMillis() + POLL_WAIT_MS;
        while (Json.arr(session, "out").size() == 0 && System.currentTimeMillis() < end) {
            store.wait(Math.max(1, end - System.currentTimeMillis()));
            if (store.find("socket_sessions", "id", sid) == null) return text(payload(List.of("1")));
        }
        List<String> packets = new ArrayList<>();
        for (JsonElement p : Json.arr(session, "out")) packets.add(p.getAsString());
        session.add("out", new JsonArray());
        if (packets.isEmpty()) packets.add("6");
        return text(payload(packets));
    }

    /** One Engine.IO packet from the app: ping, close, or a socket.io event. */
    private static void received(String packet, JsonObject session, Store store) throws Exception {
        if (packet.startsWith("2")) {
            Json.arr(session, "out").add("3" + packet.substring(1));
        } else if (packet.startsWith("1") || packet.startsWith("41")) {
            store.remove("socket_sessions", "id", Json.str(session, "id"));
        } else if (packet.startsWith("42")) {
            JsonArray event = Json.parse(packet.substring(2)).getAsJsonArray();
            if (event.size() > 1 && "req".equals(event.get(0).getAsString())) {
                request(Json.parse(Aes.decrypt(event.get(1).getAsString())).getAsJsonObject(), session, store);
            }
        }
    }

    /** Sends {en, data} on "res" to one session. */
    private static void send(JsonObject session, String en, JsonObject data) throws Exception {
        String message = Json.obj("en", en, "data", data).toString();
        JsonArray event = new JsonArray();
        event.add("res");
        event.add(Aes.encrypt(message));
        Json.arr(session, "out").add("42" + event);
    }

    /** Sends to every connected session of these institute users. */
    private static void sendTo(Store store, List<String> members, String en, JsonObject data) throws Exception {
        for (JsonElement s : store.table("socket_sessions")) {
            if (members.contains(Json.str(s.getAsJsonObject(), "iui"))) send(s.getAsJsonObject(), en, data);
        }
    }

    private static List<String> members(JsonObject topic) {
        List<String> out = new ArrayList<>();
        for (JsonElement m : Json.arr(topic, "members")) out.add(m.getAsString());
        return out;
    }

    private static void request(JsonObject msg, JsonObject session, Store store) throws Exception {
        JsonObject data = msg.has("data") && msg.get("data").isJsonObject() ? msg.getAsJsonObject("data") : new JsonObject();
        String me = Json.str(session, "iui");
        switch (Json.str(msg, "en")) {
            case "CU": {
                JsonObject user = store.instituteUser(Json.str(data, "iui"));
                if (user == null) return;
                session.addProperty("iui", Json.str(user, "institute_user_id"));
                send(session, "CUR", Json.obj("_id", "s-" + Json.str(user, "institute_user_id"), "un", Json.str(user, "name")));
                // A user whose device the chat server does not know yet is asked for it (GUD, answered by GUDR).
                if (store.find("chat_users", "id", Json.str(user, "institute_user_id")) == null) send(session, "GUD", new JsonObject());
                return;
            }
            case "DTCL":
                send(session, "DTCLR", topicsOf(store, me));
                // A topic removed or left while this device was not connected is removed from it now.
                for (JsonElement t : Json.arr(data, "jtids")) if (memberTopic(store, t.getAsString(), me) == null) send(session, "RTR", Json.obj("tid", t.getAsString()));
                return;
            case "AT": {
                JsonObject user = store.instituteUser(me);
                if (user == null || Json.str(data, "tn").trim().isEmpty()) return;
                JsonArray members = new JsonArray();
                members.add(me);
                for (JsonElement m : Json.arr(data, "mem")) if (!m.getAsString().equals(me)) members.add(m.getAsString());
                JsonObject topic = store.add("chat_topics", Json.obj("id", "t-" + store.nextId(), "institute_id", Json.str(user, "institute_id"),
                        "tn", Json.str(data, "tn").trim(), "tcategory", Json.num(data, "tcategory"), "created_by", me,
                        "created_by_name", Json.str(user, "name"), "created_at", now(), "members", members));
                sendTo(store, members(topic), "ATR", Json.obj("tid", Json.str(topic, "id"), "tn", Json.str(topic, "tn")));
                return;
            }
            case "ETI": {
                JsonObject topic = memberTopic(store, Json.str(data, "tid"), me);
                if (topic == null) return;
                store.update("chat_topics", "id", Json.str(topic, "id"), Json.obj("tn", Json.str(data, "tn").trim(), "tcategory", Json.num(data, "tcategory")));
                sendTo(store, members(topic), "ETIR", Json.obj("tid", Json.str(topic, "id"), "tn", Json.str(topic, "tn")));
                return;
            }
            case "TC": {
                JsonObject topic = memberTopic(store, Json.str(data, "tid"), me);
                JsonObject user = store.instituteUser(me);
                if (topic == null || user == null) return;
                JsonObject m = store.add("chat_messages", Json.obj("id", "m-" + store.nextId(), "tid", Json.str(topic, "id"),
                        "from", "s-" + me, "from_un", Json.str(user, "name"), "msg", Json.str(data, "msg"), "type", Json.num(data, "type"),
                        "cd", now(), "t_id", Json.str(data, "t_id"), "delivered", new JsonObject(), "seen", new JsonObject()));
                sendTo(store, members(topic), "TCR", Json.obj("gmd", messageData(m)));
                return;
            }
            case "SMSD":
            case "SMSS": {
                // A member's device got (SMSD) or showed (SMSS) the message; the sender's own is not kept.
                JsonObject m = store.find("chat_messages", "id", Json.str(data, "mid"));
                if (m == null || Json.str(m, "from").equals("s-" + me)) return;
                JsonObject times = m.getAsJsonObject("SMSD".equals(Json.str(msg, "en")) ? "delivered" : "seen");
                if (!times.has(me)) times.addProperty(me, now());
                return;
            }
            case "GMSI": {
                // Who of the topic got and saw a message: {mdetails:[{uid, un, pp, dd, sd}]}.
                JsonObject m = store.find("chat_messages", "id", Json.str(data, "mid"));
                JsonObject topic = m == null ? null : memberTopic(store, Json.str(m, "tid"), me);
                if (topic == null) return;
                JsonArray details = new JsonArray();
                for (String member : members(topic)) {
                    if (Json.str(m, "from").equals("s-" + member)) continue;
                    JsonObject u = store.instituteUser(member);
                    details.add(Json.obj("uid", "s-" + member, "un", u == null ? "" : Json.str(u, "name"), "pp", u == null ? "" : Json.str(u, "profile_pic"),
                            "dd", Json.str(m.getAsJsonObject("delivered"), member), "sd", Json.str(m.getAsJsonObject("seen"), member)));
                }
                send(session, "GMSIR", Json.obj("mid", Json.str(m, "id"), "mdetails", details));
                return;
            }
            case "DTC": {
                // A topic's messages after the date the app has (all when none), oldest first: DTCR {mdata:[…]}.
                JsonObject topic = memberTopic(store, Json.str(data, "tid"), me);
                if (topic == null) return;
                List<JsonObject> rows = store.where("chat_messages", m -> Json.str(m, "tid").equals(Json.str(topic, "id"))
                        && Json.str(m, "cd").compareTo(Json.str(data, "cd")) > 0);
                rows.sort((a, b) -> Json.str(a, "cd").compareTo(Json.str(b, "cd")));
                JsonArray mdata = new JsonArray();
                for (JsonObject m : rows) mdata.add(messageData(m));
                send(session, "DTCR", Json.obj("tid", Json.str(topic, "id"), "mdata", mdata));
                return;
            }
            case "TML": {
                // The topic's members: TMLR {members:[{_id (socket id), uid, tid, un, pp, jd, auid, rid, isAdmin}]}.
                JsonObject topic = memberTopic(store, Json.str(data, "tid"), me);
                if (topic == null) return;
                JsonArray list = new JsonArray();
                for (String member : members(topic)) {
                    JsonObject u = store.instituteUser(member);
                    if (u == null) continue;
                    list.add(Json.obj("_id", "s-" + member, "uid", Json.str(u, "institute_id") + "_" + member, "tid", Json.str(topic, "id"),
                            "un", Json.str(u, "name"), "pp", Json.str(u, "profile_pic"), "jd", Json.str(topic, "created_at"),
                            "auid", Json.str(topic, "created_by"), "rid", Json.num(u, "role_id"), "isAdmin", member.equals(Json.str(topic, "created_by")) ? 1 : 0));
                }
                send(session, "TMLR", Json.obj("tid", Json.str(topic, "id"), "members", list));
                return;
            }
            case "RT": {
                // Its creator removes the topic for everyone; another member leaves it. RTR {tid} to whom it left.
                JsonObject topic = memberTopic(store, Json.str(data, "tid"), me);
                if (topic == null) return;
                List<String> gone = members(topic);
                if (Json.str(topic, "created_by").equals(me)) {
                    store.remove("chat_topics", "id", Json.str(topic, "id"));
                    store.remove("chat_messages", "tid", Json.str(topic, "id"));
                } else {
                    gone = List.of(me);
                    setMembers(store, topic, members(topic), gone, false);
                }
                sendTo(store, gone, "RTR", Json.obj("tid", Json.str(topic, "id")));
                return;
            }
            case "AM":
            case "RM": {
                // A topic admin adds (AM, mid:[ids]) or removes (RM, mid: a member) members: AMR/RMR {tid, mid} to the topic, the removed too.
                JsonObject topic = store.find("chat_topics", "id", Json.str(data, "tid"));
                if (topic == null || !Json.str(topic, "created_by").equals(me)) return;
                List<String> changed = new ArrayList<>();
                if (data.get("mid") != null && data.get("mid").isJsonArray()) {
                    for (JsonElement m : data.getAsJsonArray("mid")) if (store.instituteUser(m.getAsString()) != null) changed.add(m.getAsString());
                } else {
                    changed.add(Json.str(data, "mid").replace("s-", ""));
                }
                List<String> before = members(topic);
                setMembers(store, topic, before, changed, "AM".equals(Json.str(msg, "en")));
                before.addAll(members(topic));
                sendTo(store, before, Json.str(msg, "en") + "R", Json.obj("tid", Json.str(topic, "id"), "mid", Json.of(changed)));
                return;
            }
            case "TIT": {
                // Typing in a topic: TITR {tid, uid, un, st} to its other members.
                JsonObject topic = memberTopic(store, Json.str(data, "tid"), me);
                if (topic == null) return;
                List<String> others = members(topic);
                others.remove(me);
                sendTo(store, others, "TITR", Json.obj("tid", Json.str(topic, "id"), "uid", "s-" + me, "un", Json.str(data, "un"), "st", Json.num(data, "st")));
                return;
            }
            case "GUDR": {
                // The user's device and profile, asked for by GUD: kept in "chat_users" {id (institute user id), did, det, un, pp}.
                if (me.isEmpty() || !me.equals(Json.str(data, "iui"))) return;
                store.remove("chat_users", "id", me);
                store.add("chat_users", Json.obj("id", me, "did", Json.str(data, "did"), "det", Json.str(data, "det"),
                        "un", Json.str(data, "un"), "pp", Json.str(data, "pp")));
                return;
            }
            case "LOGOUT": {
                // The user signs out on this device: it is no longer theirs, and the connection names no one.
                if (me.isEmpty() || !Json.str(data, "uid").equals("s-" + me)) return;
                store.remove("chat_users", "id", me);
                session.addProperty("iui", "");
                return;
            }
            default:
                // Events this stand-in does not keep get no answer.
        }
    }

    /** The topic, if the institute user is one of its members; else null. */
    private static JsonObject memberTopic(Store store, String topicId, String iui) {
        JsonObject topic = store.find("chat_topics", "id", topicId);
        return topic == null || !members(topic).contains(iui) ? null : topic;
    }

    /** A stored message as the app reads it in TCR and DTCR. */
    private static JsonObject messageData(JsonObject m) {
        return Json.obj("_id", Json.str(m, "id"), "t_id", Json.str(m, "t_id"), "from", Json.str(m, "from"), "tid", Json.str(m, "tid"),
                "type", Json.num(m, "type"), "msg", Json.str(m, "msg"), "cd", Json.str(m, "cd"), "from_un", Json.str(m, "from_un"));
    }

    /** Adds (or removes) these institute users to (from) a topic's members. */
    private static void setMembers(Store store, JsonObject topic, List<String> members, List<String> changed, boolean add) {
        List<String> now = new ArrayList<>(members);
        now.removeAll(changed);
        if (add) now.addAll(changed);
        store.update("chat_topics", "id", Json.str(topic, "id"), Json.obj("members", Json.of(now)));
    }

    /**
     * DTCLR data for a user: the topics they are a member of, each with its last message (its
     * creator and creation time while it has none) and, as uc, the others' messages after the
     * newest one the user saw (the app reports seen only the newest message it shows).
     */
    private static JsonObject topicsOf(Store store, String iui) {
        JsonArray nodata = new JsonArray();
        JsonArray conv = new JsonArray();
        for (JsonObject t : store.where("chat_topics", t -> members(t).contains(iui))) {
            List<JsonObject> msgs = store.where("chat_messages", m -> Json.str(m, "tid").equals(Json.str(t, "id")));
            msgs.sort((a, b) -> Json.str(a, "cd").compareTo(Json.str(b, "cd")));
            String seenUpTo = "";
            for (JsonObject m : msgs) if (m.getAsJsonObject("seen").has(iui)) seenUpTo = Json.str(m, "cd");
            int uc = 0;
            for (JsonObject m : msgs) if (!Json.str(m, "from").equals("s-" + iui) && Json.str(m, "cd").compareTo(seenUpTo) > 0) uc++;
            JsonObject last = msgs.isEmpty() ? Json.obj("msg", "", "type", 0, "cd", Json.str(t, "created_at"), "from", "s-" + Json.str(t, "created_by"),
                    "from_un", Json.str(t, "created_by_name")) : msgs.get(msgs.size() - 1);
            nodata.add(Json.obj("tid", Json.str(t, "id"), "un", Json.str(t, "created_by_name"), "jd", Json.str(t, "created_at")));
            JsonArray mems = new JsonArray();
            for (String m : members(t)) {
                JsonObject u = store.instituteUser(m);
                mems.add(Json.obj("un", u == null ? "" : Json.str(u, "name")));
            }
            conv.add(Json.obj("_id", Json.str(t, "id"), "tn", Json.str(t, "tn"), "msg", Json.str(last, "msg"), "uc", uc, "type", Json.num(last, "type"),
                    "cd", Json.str(last, "cd"), "from", Json.str(last, "from"), "from_un", Json.str(last, "from_un"),
                    "tcategory", Json.num(t, "tcategory"), "mcount", mems.size(), "mems", mems));
        }
        return Json.obj("nodata", nodata, "conv", conv);
    }
}
