// Part of the stand-in for the app's backend server, which can't be had.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The server's data: a mutable copy of seed.json. Top-level arrays are tables of rows (JsonObject);
 * top-level objects are settings. Values are compared as text, so 1 and "1" match.
 * StubServer runs one handler at a time, so nothing here needs its own locking.
 */
public final class Store {

    private final JsonObject data;

    private Store(JsonObject data) {
        this.data = data;
    }

    /** A fresh copy of the seed: system property stubserver.seed, else stubs/server/seed.json found from the working directory up. */
    public static Store load() {
        try {
            Store store = new Store(Json.parse(readSeed()).getAsJsonObject());
            store.addPartSeeds();
            return store;
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the stub server seed: " + e.getMessage(), e);
        }
    }

    private static String readSeed() throws IOException {
        String prop = System.getProperty("stubserver.seed");
        if (prop != null && !prop.isEmpty()) {
            return new String(Files.readAllBytes(Paths.get(prop)), StandardCharsets.UTF_8);
        }
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path p = dir.resolve("stubs/server/seed.json");
            if (Files.isRegularFile(p)) return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
        }
        try (InputStream in = Store.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        throw new IOException("seed.json not found (set -Dstubserver.seed=PATH)");
    }

    /** Each part's own rows: stubs/server/seed-PART.json beside seed.json, its tables appended to the seed's. */
    private void addPartSeeds() throws IOException {
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path server = dir.resolve("stubs/server");
            if (!Files.isRegularFile(server.resolve("seed.json"))) continue;
            try (java.util.stream.Stream<Path> files = Files.list(server)) {
                for (Path p : (Iterable<Path>) files.filter(f -> f.getFileName().toString().matches("seed-.+\\.json")).sorted()::iterator) {
                    JsonObject part = Json.parse(new String(Files.readAllBytes(p), StandardCharsets.UTF_8)).getAsJsonObject();
                    for (Map.Entry<String, JsonElement> e : part.entrySet()) {
                        if (e.getValue().isJsonArray()) table(e.getKey()).addAll(e.getValue().getAsJsonArray());
                        else if (!e.getKey().startsWith("_")) data.add(e.getKey(), e.getValue());
                    }
                }
            }
            return;
        }
    }

    /** The named table, created empty when missing. */
    public JsonArray table(String name) {
        JsonElement e = data.get(name);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            data.add(name, e);
        }
        return e.getAsJsonArray();
    }

    /** A top-level settings object (e.g. "general_settings"), created empty when missing. */
    public JsonObject object(String name) {
        JsonElement e = data.get(name);
        if (e == null || !e.isJsonObject()) {
            e = new JsonObject();
            data.add(name, e);
        }
        return e.getAsJsonObject();
    }

    public synchronized List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) {
            if (e.isJsonObject() && test.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** Rows whose field equals value (compared as text). */
    public List<JsonObject> findAll(String table, String key, Object value) {
        String v = String.valueOf(value);
        return where(table, row -> Json.str(row, key).equals(v));
    }

    /** The first row whose field equals value, or null. */
    public JsonObject find(String table, String key, Object value) {
        List<JsonObject> rows = findAll(table, key, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Appends the row; gives it an "id" from the counter when it has none. Returns the stored row. */
    public synchronized JsonObject add(String table, JsonObject row) {
        if (!row.has("id")) row.addProperty("id", String.valueOf(nextId()));
        table(table).add(row);
        return row;
    }

    /** Copies the fields of changes into every row whose field equals value; returns how many rows changed. */
    public synchronized int update(String table, String key, Object value, JsonObject changes) {
        List<JsonObject> rows = findAll(table, key, value);
        for (JsonObject row : rows) {
            for (String k : changes.keySet()) row.add(k, changes.get(k).deepCopy());
        }
        return rows.size();
    }

    /** Removes every row whose field equals value; returns how many were removed. */
    public synchronized int remove(String table, String key, Object value) {
        String v = String.valueOf(value);
        JsonArray t = table(table);
        int removed = 0;
        for (int i = t.size() - 1; i >= 0; i--) {
            JsonElement e = t.get(i);
            if (e.isJsonObject() && Json.str(e.getAsJsonObject(), key).equals(v)) {
                t.remove(i);
                removed++;
            }
        }
        return removed;
    }

    /** A new id, unique within this store (counter "next_id" in the seed). */
    public int nextId() {
        int id = Json.num(data, "next_id");
        if (id <= 0) id = 1000;
        data.addProperty("next_id", id + 1);
        return id;
    }

    // ---- lookups shared by several handler files ----

    /** The membership row (table "users", one row per person and institute) for an institute_user_id. */
    public JsonObject instituteUser(String instituteUserId) {
        return find("users", "institute_user_id", instituteUserId);
    }

    /** The membership rows that list the institute user among their "children": a student's parents. */
    public List<JsonObject> parentsOf(String instituteUserId) {
        return where("users", u -> Json.arr(u, "children").toString().contains("\"" + instituteUserId + "\""));
    }

    /** Whether a membership row is staff: an admin (role 1) or faculty (role 2); no row is not. */
    public static boolean isStaff(JsonObject member) {
        String role = Json.str(member, "role_id");
        return "1".equals(role) || "2".equals(role);
    }

    /** The membership of person user_id in institute instituteId, or null. */
    public JsonObject member(String userId, String instituteId) {
        List<JsonObject> rows = where("users", u -> Json.str(u, "user_id").equals(userId)
                && Json.str(u, "institute_id").equals(instituteId));
        return rows.isEmpty() ? null : rows.get(0);
    }

    public JsonObject institute(String instituteId) {
        return find("institutes", "id", instituteId);
    }

    /** The institute's academic year marked is_current, else its first one, or null. */
    public JsonObject currentYear(String instituteId) {
        List<JsonObject> years = findAll("academic_years", "institute_id", instituteId);
        for (JsonObject y : years) if (Json.num(y, "is_current") == 1) return y;
        return years.isEmpty() ? null : years.get(0);
    }

    /** The session for a token: a raw token or an Authorization value "Bearer x"; null when unknown. */
    public JsonObject session(String token) {
        if (token == null) return null;
        String t = token.trim();
        if (t.regionMatches(true, 0, "Bearer ", 0, 7)) t = t.substring(7).trim();
        if (t.isEmpty()) return null;
        String tok = t;
        List<JsonObject> rows = where("sessions", s -> Json.str(s, "access_token").equals(tok)
                || Json.str(s, "token").equals(tok));
        return rows.isEmpty() ? null : rows.get(0);
    }
}
