// Part of the stand-in for the app's backend server, which can't be had.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Live vehicle tracking: the positions vehicles report (tracking_log_data, from the driver's
 * phone), the last of them for one vehicle (live_track), and a parent's view of the child's bus
 * route (parent_track). Transport replies use status 1 for
 * success. (The chat itself runs over socket.io: ChatSocketHandlers.)
 */
public final class LiveTrackingHandlers {
    private LiveTrackingHandlers() {
    }

    static void register(Router r) {
        r.register("live_track", LiveTrackingHandlers::liveTrack);
        r.register("tracking_log_data", LiveTrackingHandlers::trackingLog);
        r.register("parent_track", LiveTrackingHandlers::parentTrack);
    }

    /**
     * parent_track: institute_id, institute_user_id, student_id. The route that carries the student
     * (the parent's child): {status 1, data:{route_id, route_no, route_name, origin_name,
     * destination_name, vehicle_id, vehicle_number, driver_name, driver_mobile, waypoints_list:
     * [{waypoint_id, waypoint_name, latitude, longitude, is_pickup_point, is_notify_waypoint_id}]}};
     * status 0 when no route of the institute carries the student.
     */
    static Object parentTrack(Request req, Store store) {
        String studentId = req.param("student_id").isEmpty() ? req.param("institute_user_id") : req.param("student_id");
        for (JsonObject route : store.findAll("transport_routes", "institute_id", req.param("institute_id"))) {
            String pickup = null;
            for (JsonElement p : Json.arr(route, "passengers")) {
                if (Json.str(p.getAsJsonObject(), "institute_user_id").equals(studentId)) pickup = Json.str(p.getAsJsonObject(), "pickup_waypoint_id");
            }
            if (pickup == null) continue;
            JsonObject vehicle = store.find("vehicles", "id", Json.str(route, "vehicle_id"));
            JsonArray wayPoints = new JsonArray();
            for (JsonElement w : Json.arr(route, "waypoints")) {
                JsonObject wayPoint = Json.copy(w.getAsJsonObject());
                wayPoint.addProperty("is_pickup_point", Json.str(wayPoint, "waypoint_id").equals(pickup) ? "1" : "0");
                wayPoint.addProperty("is_notify_waypoint_id", Json.str(wayPoint, "waypoint_id").equals(Json.str(route, "notify_" + studentId)) ? "1" : "0");
                wayPoints.add(wayPoint);
            }
            JsonObject out = Json.status(1, "Success");
            out.add("data", Json.obj("route_id", Json.num(route, "id"), "route_no", Json.str(route, "route_no"),
                    "route_name", Json.str(route, "route_name"), "origin_name", Json.str(route, "origin_name"),
                    "destination_name", Json.str(route, "destination_name"), "vehicle_id", Json.str(route, "vehicle_id"),
                    "vehicle_number", vehicle == null ? "" : Json.str(vehicle, "vehicle_no"), "driver_name", Json.str(route, "driver_name"),
                    "driver_mobile", Json.str(route, "driver_mobile"), "waypoints_list", wayPoints));
            return out;
        }
        return Json.status(0, "No route is assigned to this student.");
    }

    /**
     * live_track: vehicle_id. {status 1, data:{vehicle_id, vehicle_no, latitude, longitude, speed,
     * heading, track_date_time, vehicle_status}} from the vehicle's latest reported point; status 0
     * when the vehicle is unknown or has reported none.
     */
    static Object liveTrack(Request req, Store store) {
        JsonObject vehicle = store.find("vehicles", "id", req.param("vehicle_id"));
        if (vehicle == null) return Json.status(0, "Vehicle not found.");
        List<JsonObject> points = store.findAll("vehicle_tracking", "vehicle_id", Json.str(vehicle, "id"));
        JsonObject last = null;
        for (JsonObject p : points) {
            if (last == null || Json.str(p, "track_date_time").compareTo(Json.str(last, "track_date_time")) >= 0) last = p;
        }
        if (last == null) return Json.status(0, "The vehicle has not shared its location yet.");
        JsonObject out = Json.status(1, "Success");
        out.add("data", Json.obj("vehicle_id", Json.str(vehicle, "id"), "vehicle_no", Json.str(vehicle, "vehicle_no"),
                "latitude", Json.str(last, "latitude"), "longitude", Json.str(last, "longitude"),
                "speed", Json.str(last, "speed"), "heading", Json.str(last, "heading"),
                "track_date_time", Json.str(last, "track_date_time"), "vehicle_status", Json.num(vehicle, "vehicle_status")));
        return out;
    }

    /** tracking_log_data: one reported point of a known vehicle, stored. */
    static Object trackingLog(Request req, Store store) {
        if (store.find("vehicles", "id", req.param("vehicle_id")) == null) return Json.status(0, "Vehicle not found.");
        store.add("vehicle_tracking", Json.obj("vehicle_id", req.param("vehicle_id"), "route_id", req.param("route_id"),
                "latitude", req.param("latitude"), "longitude", req.param("longitude"), "speed", req.param("speed"),
                "heading", req.param("heading"), "track_date_time", req.param("track_date_time")));
        return Json.status(1, "Success");
    }
}
