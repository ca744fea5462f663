// Part of the stand-in for the app's backend server, which can't be had.
package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * Files the store knows, served as bytes. The addresses that the handlers send name a file in the
 * path, ".../download/media/a.mp4", whose last segment is the file's own name (the app names its
 * local copy after it; Router.find); the query form ".../download?file=/media/a.mp4" is served too.
 * Rows of the "files" table: path, content_type and text (the file's bytes, one ISO-8859-1 char
 * each, as the upload handlers store them, so a download returns the uploaded bytes unchanged).
 */
final class FileHandlers {

    private FileHandlers() {
    }

    static void register(Router r) {
        r.register("download", FileHandlers::download);
    }

    /** Keeps an uploaded file at path: its bytes one ISO-8859-1 char each, which download serves back unchanged. */
    static void keep(Store store, String path, Request.FilePart f) {
        store.add("files", Json.obj("path", path, "content_type", f.contentType, "text", new String(f.bytes, StandardCharsets.ISO_8859_1)));
    }

    /** file (or the path after "download"): a path of the "files" table. Unknown files get HTTP 404. */
    static Object download(Request req, Store store) {
        JsonObject row = store.find("files", "path", req.key.startsWith("download/") ? req.key.substring("download".length()) : req.param("file").trim());
        if (row == null) return new Router.Reply(404, "text/plain; charset=utf-8", "file not found".getBytes(StandardCharsets.UTF_8));
        return new Router.Reply(200, Json.str(row, "content_type"), Json.str(row, "text").getBytes(StandardCharsets.ISO_8859_1));
    }
}
