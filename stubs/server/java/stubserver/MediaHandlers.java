// Part of the stand-in for the app's backend server, which can't be had.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

/**
 * The gallery's albums (album_list, create_album, update_album, delete_album; an album's files
 * come from list_images, answered like the dashboard slider by CoreHandlers.slider) and the material store: an
 * institute's stores (list_all_material) and a store's files (list_material). A file's bytes come from
 * FileHandlers' download, which its file_path names. Tables: "gallery_albums" {id, institute_id,
 * name, creator_name}, "gallery_images" {id, album_id, name (the file's URL), thumb_path, type},
 * "material_stores" {id, institute_id, class_id, store_name, created_by (an institute_user_id),
 * on_create, upload_access} and "materials" {id, store_id, department_id, mat_name, file_name,
 * extention, file_type, file_path, secure, upload_by, on_create}.
 */
public final class MediaHandlers {

    private MediaHandlers() {
    }

    public static void register(Router r) {
        r.register("album_list", MediaHandlers::albums);
        r.register("create_album", MediaHandlers::createAlbum);
        r.register("update_album", MediaHandlers::updateAlbum);
        r.register("delete_album", MediaHandlers::deleteAlbum);
        r.register("list_images", CoreHandlers::slider);
        r.register("list_all_material", MediaHandlers::stores);
        r.register("list_material", MediaHandlers::files);
    }

    /**
     * Form: institute_id, limit, offset. Reply {status, msg, data:[{id, name, creator_name,
     * imageDetails:{totalImages, images:[{name}]}}]}.
     */
    static Object albums(Request req, Store store) {
        List<JsonObject> rows = store.findAll("gallery_albums", "institute_id", req.param("institute_id"));
        JsonArray data = new JsonArray();
        for (JsonObject a : page(rows, req)) {
            JsonArray images = new JsonArray();
            List<JsonObject> files = store.findAll("gallery_images", "album_id", Json.str(a, "id"));
            for (JsonObject f : files) images.add(Json.obj("name", Json.str(f, "name")));
            data.add(Json.obj("id", Json.str(a, "id"), "name", Json.str(a, "name"), "creator_name", Json.str(a, "creator_name"),
                    "imageDetails", Json.obj("totalImages", String.valueOf(files.size()), "images", images)));
        }
        JsonObject out = Json.status(0, data.size() == 0 ? "No albums." : "Success");
        out.add("data", data);
        return out;
    }

    /** Form: institute_id, institute_user_id, name. An admin or faculty of the institute adds an album. */
    static Object createAlbum(Request req, Store store) {
        JsonObject member = store.instituteUser(req.param("institute_user_id"));
        if (!Store.isStaff(member) || !Json.str(member, "institute_id").equals(req.param("institute_id"))) return Json.status(1, "You can't create albums.");
        if (req.param("name").trim().isEmpty()) return Json.status(1, "Please enter an album name.");
        store.add("gallery_albums", Json.obj("institute_id", req.param("institute_id"), "name", req.param("name").trim(), "creator_name", Json.str(member, "name")));
        return Json.status(0, "Album " + req.param("name").trim() + " created.");
    }

    /** Form: institute_id, institute_user_id, albumId, name. An admin or faculty of the album's institute renames it. */
    static Object updateAlbum(Request req, Store store) {
        JsonObject album = ownAlbum(req, store);
        if (album == null) return Json.status(1, "You can't edit this album.");
        if (req.param("name").trim().isEmpty()) return Json.status(1, "Please enter an album name.");
        album.addProperty("name", req.param("name").trim());
        return Json.status(0, "Album renamed to " + req.param("name").trim() + ".");
    }

    /** Form: institute_id, institute_user_id, albumId. An admin or faculty of the album's institute deletes it with its files. */
    static Object deleteAlbum(Request req, Store store) {
        JsonObject album = ownAlbum(req, store);
        if (album == null) return Json.status(1, "You can't delete this album.");
        store.remove("gallery_images", "album_id", Json.str(album, "id"));
        store.remove("gallery_albums", "id", Json.str(album, "id"));
        return Json.status(0, "Album " + Json.str(album, "name") + " deleted.");
    }

    /** The album of albumId when institute_user_id is an admin or faculty of its institute, else null. */
    private static JsonObject ownAlbum(Request req, Store store) {
        JsonObject member = store.instituteUser(req.param("institute_user_id"));
        JsonObject album = store.find("gallery_albums", "id", req.param("albumId"));
        return Store.isStaff(member) && album != null && Json.str(album, "institute_id").equals(Json.str(member, "institute_id")) ? album : null;
    }

    /**
     * Form: institute_id, institute_user_id (a parent sends the child's), role_id, classroom_id
     * ("0" for all, else a comma list), search_store, limit, offset. A student sees the stores of
     * their own class. Reply: AllMaterialStoreListModel; admins and faculty may create, edit and
     * remove stores. A store's upload_access is whether this user may upload to it (its class's
     * managers, or anyone where it lets others, as upload_material checks); can_upload_material is its flag.
     */
    static Object stores(Request req, Store store) {
        String instituteId = req.param("institute_id");
        JsonObject member = store.instituteUser(req.param("institute_user_id"));
        String ownClass = Json.str(member, "classroom_id");
        List<String> classes = Arrays.asList(req.param("classroom_id").split("\\s*,\\s*"));
        boolean allClasses = req.param("classroom_id").trim().isEmpty() || classes.contains("0");
        String search = req.param("search_store").trim().toLowerCase();
        List<JsonObject> rows = store.where("material_stores", s -> Json.str(s, "institute_id").equals(instituteId)
                && (ownClass.isEmpty() || Json.str(s, "class_id").equals(ownClass))
                && (allClasses || classes.contains(Json.str(s, "class_id")))
                && Json.str(s, "store_name").toLowerCase().contains(search));
        JsonArray data = new JsonArray();
        for (JsonObject s : page(rows, req)) {
            JsonObject cls = store.find("classrooms", "id", Json.str(s, "class_id"));
            JsonObject creator = store.instituteUser(Json.str(s, "created_by"));
            data.add(Json.obj("store_id", Json.num(s, "id"), "store_name", Json.str(s, "store_name"),
                    "class_id", Json.num(s, "class_id"), "classroom_name", Json.str(cls, "name"),
                    "on_create", Json.str(s, "on_create"), "create_by", Json.str(creator, "name"),
                    "file_count", String.valueOf(store.findAll("materials", "store_id", Json.str(s, "id")).size()),
                    "upload_access", TestsHandlers.manages(store, member, Json.str(s, "class_id")) ? 1 : Json.num(s, "upload_access"),
                    "can_upload_material", Json.num(s, "upload_access")));
        }
        JsonArray classData = new JsonArray();
        for (JsonObject c : store.findAll("classrooms", "institute_id", instituteId)) {
            classData.add(Json.obj("id", Json.num(c, "id"), "name", Json.str(c, "name")));
        }
        boolean staff = Store.isStaff(member);
        JsonObject out = Json.status(0, data.size() == 0 ? "No stores found." : "Success");
        out.addProperty("can_create", staff ? 1 : 0);
        out.addProperty("can_edit", staff ? 1 : 0);
        out.addProperty("can_remove", staff ? 1 : 0);
        out.add("data", data);
        out.add("classData", classData);
        return out;
    }

    /** Form: user_id, store_id | year_id, department_id, institute_id; limit, offset. Reply: AllMaterialFileListModel {status, info:[...]}. */
    static Object files(Request req, Store store) {
        // Without a store id (the guest dashboard's materials): the institute's, of department_id (0: all).
        String dept = req.param("department_id");
        List<JsonObject> rows = req.param("store_id").isEmpty()
                ? store.where("materials", m -> Json.str(store.find("material_stores", "id", Json.str(m, "store_id")), "institute_id").equals(req.param("institute_id"))
                        && (dept.isEmpty() || dept.equals("0") || dept.equals(Json.str(m, "department_id"))))
                : store.findAll("materials", "store_id", req.param("store_id"));
        if (!req.param("store_id").isEmpty() && store.find("material_stores", "id", req.param("store_id")) == null) return Json.status(1, "Store not found.");
        JsonArray info = new JsonArray();
        for (JsonObject m : page(rows, req)) {
            JsonObject row = m.deepCopy();
            row.remove("id");
            row.addProperty("mat_id", Json.num(m, "id"));
            row.addProperty("is_active", "1");
            row.addProperty("is_accesible", 1);
            row.addProperty("can_edit", TestsHandlers.mayEdit(store, req.param("user_id"), m) ? 1 : 0);
            info.add(row);
        }
        JsonObject out = Json.status(0, info.size() == 0 ? "No files found." : "Success");
        out.add("info", info);
        return out;
    }

    /** The rows from offset on, at most limit of them (no limit when it is 0 or absent). */
    private static List<JsonObject> page(List<JsonObject> rows, Request req) {
        JsonObject p = Json.obj("offset", req.param("offset"), "limit", req.param("limit"));
        int offset = Math.min(Math.max(Json.num(p, "offset"), 0), rows.size());
        int limit = Json.num(p, "limit");
        return rows.subList(offset, limit > 0 ? Math.min(rows.size(), offset + limit) : rows.size());
    }
}
