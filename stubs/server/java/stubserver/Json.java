// Part of the stand-in for the app's backend server, which can't be had.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/** Small helpers for building and reading Gson trees. */
public final class Json {

    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private Json() {
    }

    /** An object from alternating keys and values: obj("status", 0, "msg", "ok"). */
    public static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            o.add(String.valueOf(keysAndValues[i]), of(keysAndValues[i + 1]));
        }
        return o;
    }

    /** The usual reply head: {"status":s,"msg":m,"display_message":m}. */
    public static JsonObject status(int status, String msg) {
        return obj("status", status, "msg", msg, "display_message", msg);
    }

    /** A Java value as a Json element (null, JsonElement, String, Number, Boolean, Map, Collection). */
    public static JsonElement of(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Map || v instanceof Collection) return GSON.toJsonTree(v);
        return new JsonPrimitive(String.valueOf(v));
    }

    /** A field as text: "" when missing or null; nested values as their JSON text. */
    public static String str(JsonObject o, String key) {
        if (o == null) return "";
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A field as an int: 0 when missing or not a number. */
    public static int num(JsonObject o, String key) {
        try {
            return Integer.parseInt(str(o, key).trim());
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    /** A field as an array: an empty array when missing or not an array. */
    public static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    public static JsonObject copy(JsonObject o) {
        return o.deepCopy();
    }

    public static JsonElement parse(String text) {
        return GSON.fromJson(text, JsonElement.class);
    }

    /** The non-empty, trimmed items of a comma-separated list of ids, as the app's forms send them. */
    public static List<String> ids(String csv) {
        List<String> out = new ArrayList<>();
        for (String s : csv.split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }
}
