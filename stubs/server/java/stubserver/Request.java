// Part of the stand-in for the app's backend server, which can't be had.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One request, with query string, form, multipart and JSON bodies merged into one set of
 * parameters. The first value of a key wins in params(); all values are in multi().
 */
public final class Request {

    /** A file part of a multipart body. */
    public static final class FilePart {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        FilePart(String name, String filename, String contentType, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final String method;
    public final String path;
    public final String key;
    public final byte[] body;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, List<String>> multi = new LinkedHashMap<>();
    private final List<FilePart> files = new ArrayList<>();

    Request(String method, String path, String rawQuery, Map<String, List<String>> rawHeaders, byte[] body) {
        this.method = method;
        this.path = path;
        this.key = Router.keyFor(path);
        this.body = body;
        for (Map.Entry<String, List<String>> h : rawHeaders.entrySet()) {
            if (h.getKey() != null && !h.getValue().isEmpty()) {
                headers.put(h.getKey().toLowerCase(Locale.ROOT), h.getValue().get(0));
            }
        }
        if (rawQuery != null) parseForm(rawQuery);
        String type = header("Content-Type").toLowerCase(Locale.ROOT);
        if (body.length == 0) return;
        if (type.startsWith("multipart/")) {
            parseMultipart(boundary(header("Content-Type")));
        } else if (type.contains("json")) {
            parseJson(new String(body, StandardCharsets.UTF_8));
        } else if (type.isEmpty() || type.contains("x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
    }

    /** The first value of a parameter, or "" when absent. */
    public String param(String name) {
        List<String> v = multi.get(name);
        return v == null || v.isEmpty() ? "" : v.get(0);
    }

    public boolean has(String name) {
        return multi.containsKey(name);
    }

    /** Every parameter, first value of each. */
    public Map<String, String> params() {
        Map<String, String> out = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : multi.entrySet()) out.put(e.getKey(), e.getValue().get(0));
        return out;
    }

    /** All values of a repeated parameter such as del_attachments[] (empty list when absent). */
    public List<String> all(String name) {
        List<String> v = multi.get(name);
        return v == null ? Collections.emptyList() : v;
    }

    public Map<String, List<String>> multi() {
        return multi;
    }

    public List<FilePart> files() {
        return files;
    }

    /** A request header by name (any case), or "". */
    public String header(String name) {
        String v = headers.get(name.toLowerCase(Locale.ROOT));
        return v == null ? "" : v;
    }

    public String authorization() {
        return header("Authorization");
    }

    private void put(String k, String v) {
        multi.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
    }

    private void parseForm(String text) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private void parseJson(String text) {
        JsonElement root;
        try {
            root = Json.parse(text);
        } catch (RuntimeException e) {
            return;
        }
        if (root == null || !root.isJsonObject()) return;
        JsonObject o = root.getAsJsonObject();
        for (String k : o.keySet()) put(k, Json.str(o, k));
    }

    private static String boundary(String contentType) {
        for (String part : contentType.split(";")) {
            String p = part.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                String b = p.substring(9);
                if (b.startsWith("\"") && b.endsWith("\"") && b.length() > 1) b = b.substring(1, b.length() - 1);
                return b;
            }
        }
        return "";
    }

    private void parseMultipart(String boundary) {
        if (boundary.isEmpty()) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start = skipLineEnd(start);
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
            else if (end >= 1 && body[end - 1] == '\n') end -= 1;
            readPart(start, end);
            pos = next;
        }
    }

    private int skipLineEnd(int i) {
        if (i < body.length && body[i] == '\r') i++;
        if (i < body.length && body[i] == '\n') i++;
        return i;
    }

    private void readPart(int start, int end) {
        int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
        int gap = 4;
        if (headEnd < 0 || headEnd > end) {
            headEnd = indexOf(body, "\n\n".getBytes(StandardCharsets.ISO_8859_1), start);
            gap = 2;
        }
        if (headEnd < 0 || headEnd > end) return;
        String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
        byte[] content = java.util.Arrays.copyOfRange(body, headEnd + gap, end);
        String name = null;
        String filename = null;
        String type = "";
        for (String line : head.split("\r?\n")) {
            String lower = line.toLowerCase(Locale.ROOT);
            if (lower.startsWith("content-disposition:")) {
                name = attribute(line, "name");
                filename = attribute(line, "filename");
            } else if (lower.startsWith("content-type:")) {
                type = line.substring(13).trim();
            }
        }
        if (name == null) return;
        if (filename == null) {
            put(name, new String(content, StandardCharsets.UTF_8));
        } else {
            files.add(new FilePart(name, filename, type, content));
        }
    }

    private static String attribute(String line, String attr) {
        for (String piece : line.split(";")) {
            String p = piece.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith(attr + "=")) {
                String v = p.substring(attr.length() + 1).trim();
                if (v.startsWith("\"") && v.endsWith("\"") && v.length() > 1) v = v.substring(1, v.length() - 1);
                return v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
