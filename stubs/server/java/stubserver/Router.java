// Part of the stand-in for the app's backend server, which can't be had.
package stubserver;

import com.google.gson.JsonElement;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

/**
 * Maps route keys to handlers. The key comes from the request path only (the host is ignored):
 * <ul>
 *   <li>".../api/v2/login" gives "login", ".../api/v2/attendance/setting" gives "attendance/setting";</li>
 *   <li>".../api/studyplanner/v2/register_standards" gives "sp/register_standards";</li>
 *   <li>a legacy ".../myccapi1/logout.php" gives "logout.php" (the file name);</li>
 *   <li>anything else gives the path without its leading slash, e.g. "chooseServer".</li>
 * </ul>
 * The path is URL-decoded and trimmed, and trailing slashes are dropped.
 */
public final class Router {

    /** Answers one request. Return a JsonElement (sent with HTTP 200) or a {@link Reply}. */
    public interface Handler {
        Object handle(Request req, Store store) throws Exception;
    }

    /** A reply with its own HTTP code and content type. */
    public static final class Reply {
        public final int code;
        public final String contentType;
        public final byte[] body;

        public Reply(int code, String contentType, byte[] body) {
            this.code = code;
            this.contentType = contentType;
            this.body = body;
        }

        public static Reply json(int code, JsonElement json) {
            return new Reply(code, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static final String V2 = "/api/v2/";
    private static final String SP = "/api/studyplanner/v2/";

    private final Map<String, Handler> handlers = new TreeMap<>();

    /** Registers a handler under a route key; a key may be registered once only. */
    public void register(String key, Handler handler) {
        if (handlers.put(key, handler) != null) throw new IllegalStateException("route registered twice: " + key);
    }

    /** The handler of a key; a file's address "download/<path>" goes to "download". */
    public Handler find(String key) {
        return handlers.get(key.startsWith("download/") ? "download" : key);
    }

    public java.util.Set<String> keys() {
        return handlers.keySet();
    }

    /** The route key for a request path, as described on the class. */
    public static String keyFor(String rawPath) {
        String p = rawPath == null ? "" : rawPath;
        try {
            p = URLDecoder.decode(p.replace("+", "%2B"), "UTF-8");
        } catch (Exception ignored) {
            // keep the raw path
        }
        p = p.trim();
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1).trim();
        int i = p.indexOf(SP);
        if (i >= 0) return "sp/" + p.substring(i + SP.length());
        i = p.indexOf(V2);
        if (i >= 0) return p.substring(i + V2.length());
        if (p.endsWith(".php")) return p.substring(p.lastIndexOf('/') + 1);
        while (p.startsWith("/")) p = p.substring(1);
        return p;
    }
}
