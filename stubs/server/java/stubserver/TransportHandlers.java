// Part of the stand-in for the app's backend server, which can't be had.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Transport administration: the dashboard totals (gps_dashboard), the routes with their vehicles
 * (route_info), turning a vehicle's location sharing on or off (vehicles_status_update), the day's
 * bus attendance (gps_vehicle_attendance stores scans, attendance_absent_present counts them), and
 * messages to a route's passengers (send_sms_count, send_sms, send_sms_list), a route's
 * passengers by waypoint and in a list (get_route_waypoint_passengers_list, get_passengers), the
 * day's attendance of each passenger (attendance_list) and the waypoint at which a parent is told
 * of the bus (gps_set_waypoint). Routes, vehicles and
 * waypoints are the seed's transport_routes and vehicles. Transport replies use status 1 for
 * success.
 */
public final class TransportHandlers {
    private TransportHandlers() {
    }

    static void register(Router r) {
        r.register("gps_dashboard", TransportHandlers::dashboard);
        r.register("route_info", TransportHandlers::routeInfo);
        r.register("vehicles_status_update", TransportHandlers::vehicleStatus);
        r.register("gps_vehicle_attendance", TransportHandlers::storeAttendance);
        r.register("attendance_absent_present", TransportHandlers::absentPresent);
        r.register("send_sms_count", TransportHandlers::smsCount);
        r.register("send_sms", TransportHandlers::sendSms);
        r.register("send_sms_list", TransportHandlers::smsList);
        r.register("gps_vehicles", TransportHandlers::vehicles);
        r.register("driver_list", TransportHandlers::drivers);
        r.register("gps_route_waypoints", TransportHandlers::routeWayPoints);
        r.register("routes_replay", TransportHandlers::replay);
        r.register("get_route_waypoint_passengers_list", TransportHandlers::wayPointPassengers);
        r.register("get_passengers", TransportHandlers::passengerList);
        r.register("attendance_list", TransportHandlers::attendanceList);
        r.register("gps_set_waypoint", TransportHandlers::setNotifyWayPoint);
    }

    private static List<JsonObject> routes(Store store, String instituteId) {
        return store.findAll("transport_routes", "institute_id", instituteId);
    }

    /** gps_dashboard: institute_id, ... {status "1", data:{total_vehicles, total_routes, total_drivers, total_waypoints, show_dashboard_flag}}. */
    static Object dashboard(Request req, Store store) {
        String instituteId = req.param("institute_id");
        Set<String> drivers = new HashSet<>();
        int wayPoints = 0;
        for (JsonObject route : routes(store, instituteId)) {
            if (!Json.str(route, "driver_mobile").isEmpty()) drivers.add(Json.str(route, "driver_mobile"));
            wayPoints += Json.arr(route, "waypoints").size();
        }
        JsonObject out = Json.obj("status", "1", "msg", "Success");
        out.add("data", Json.obj("total_vehicles", store.findAll("vehicles", "institute_id", instituteId).size(),
                "total_routes", routes(store, instituteId).size(), "total_drivers", drivers.size(),
                "total_waypoints", wayPoints, "show_dashboard_flag", 1));
        return out;
    }

    /**
     * route_info: institute_user_id, institute_id, role_id, subrole_id. Every route of the
     * institute with its vehicle, ends (their positions are the first and last waypoints),
     * waypoints, passenger count and coordinators; allow_tracking_rights is 1 for the route's
     * driver and for an admin. status 0 when the institute has no route.
     */
    static Object routeInfo(Request req, Store store) {
        JsonObject user = store.instituteUser(req.param("institute_user_id"));
        JsonArray data = new JsonArray();
        for (JsonObject route : routes(store, req.param("institute_id"))) {
            JsonObject vehicle = store.find("vehicles", "id", Json.str(route, "vehicle_id"));
            JsonArray wayPoints = Json.arr(route, "waypoints");
            JsonArray outWayPoints = new JsonArray();
            for (JsonElement w : wayPoints) {
                JsonObject wp = w.getAsJsonObject();
                outWayPoints.add(Json.obj("waypoint_id", Json.num(wp, "waypoint_id"), "waypoint_name", Json.str(wp, "waypoint_name")));
            }
            JsonObject first = wayPoints.size() == 0 ? null : wayPoints.get(0).getAsJsonObject();
            JsonObject last = wayPoints.size() == 0 ? null : wayPoints.get(wayPoints.size() - 1).getAsJsonObject();
            boolean tracking = user != null && ("1".equals(Json.str(user, "role_id"))
                    || Json.str(user, "mobile").equals(Json.str(route, "driver_mobile")));
            data.add(Json.obj("route_id", Json.num(route, "id"), "route_name", Json.str(route, "route_name"),
                    "vehicle_id", Json.num(route, "vehicle_id"), "vehicle_name", Json.str(vehicle, "vehicle_name"),
                    "vehicle_no", Json.str(vehicle, "vehicle_no"), "vehicle_status", Json.num(vehicle, "vehicle_status"),
                    "driver_name", Json.str(route, "driver_name"), "driver_number", Json.str(route, "driver_mobile"),
                    "origin_name", Json.str(route, "origin_name"), "origin_lat", Json.str(first, "latitude"),
                    "origin_long", Json.str(first, "longitude"), "destination_name", Json.str(route, "destination_name"),
                    "destination_lat", Json.str(last, "latitude"), "destination_long", Json.str(last, "longitude"),
                    "total_passenger", Json.arr(route, "passengers").size(), "allow_tracking_rights", tracking ? 1 : 0,
                    "waypoints", outWayPoints, "coordinator_list", Json.arr(route, "coordinator_list")));
        }
        if (data.size() == 0) return Json.status(0, "No route found.");
        JsonObject out = Json.status(1, "Success");
        out.add("data", data);
        return out;
    }

    /** vehicles_status_update: institute_id, vehicle_id, route_id, vehicle_status, institute_user_id. */
    static Object vehicleStatus(Request req, Store store) {
        if (store.find("vehicles", "id", req.param("vehicle_id")) == null) return Json.status(0, "Vehicle not found.");
        int status = Json.num(Json.obj("s", req.param("vehicle_status")), "s");
        store.update("vehicles", "id", req.param("vehicle_id"), Json.obj("vehicle_status", status));
        JsonObject out = Json.status(1, "Success");
        out.add("data", Json.obj("vehicle_status_key", "1",
                "message", status == 1 ? "Location sharing started." : "Location sharing stopped."));
        return out;
    }

    /**
     * gps_vehicle_attendance: attendance-data (a JSON array of scans, each with the passenger's
     * scanned unique_id, route and waypoint ids, date, time and attendance_status 1 in / 0 out),
     * institute_user_id (the attendant). Each scan is stored.
     */
    static Object storeAttendance(Request req, Store store) {
        JsonElement scans;
        try {
            scans = Json.parse(req.param("attendance-data"));
        } catch (RuntimeException e) {
            return Json.obj("status", "0", "msg", "Invalid attendance data.");
        }
        if (scans == null || !scans.isJsonArray() || scans.getAsJsonArray().size() == 0) {
            return Json.obj("status", "0", "msg", "No attendance to sync.");
        }
        for (JsonElement scan : scans.getAsJsonArray()) {
            JsonObject row = Json.copy(scan.getAsJsonObject());
            row.addProperty("taken_by", req.param("institute_user_id"));
            store.add("transport_attendance", row);
        }
        return Json.obj("status", "1", "msg", "Attendance synced.");
    }

    /** attendance_absent_present: institute_id, route_id, attendance_date, institute_user_id. Only the route's passengers' codes count. */
    static Object absentPresent(Request req, Store store) {
        JsonObject route = store.find("transport_routes", "id", req.param("route_id"));
        if (route == null) return Json.obj("status", "0", "msg", "Route not found.");
        Set<String> codes = new HashSet<>();
        for (JsonElement p : Json.arr(route, "passengers")) codes.add(Json.str(p.getAsJsonObject(), "unique_code"));
        Set<String> present = new HashSet<>();
        for (JsonObject scan : store.findAll("transport_attendance", "route_id", req.param("route_id"))) {
            if (Json.str(scan, "attendance_date").startsWith(req.param("attendance_date")) && codes.contains(Json.str(scan, "unique_id"))
                    && "1".equals(Json.str(scan, "attendance_status"))) present.add(Json.str(scan, "unique_id"));
        }
        int passengers = Json.arr(route, "passengers").size();
        JsonObject out = Json.obj("status", "1", "msg", "Success");
        out.add("data", Json.obj("total_present", present.size(), "total_absent", Math.max(0, passengers - present.size())));
        return out;
    }

    /**
     * The passengers of the chosen routes, only those picked up at the chosen waypoints when some
     * are chosen, and who have at least this many parents stored (users rows that list them as a child).
     */
    private static int passengers(Store store, Request req, int parents) {
        List<String> routeIds = Json.ids(req.param("route_id"));
        List<String> wayPointIds = Json.ids(req.param("waypoint_id"));
        int n = 0;
        for (String id : routeIds) {
            JsonObject route = store.find("transport_routes", "id", id);
            if (route == null) continue;
            for (JsonElement p : Json.arr(route, "passengers")) {
                String iu = Json.str(p.getAsJsonObject(), "institute_user_id");
                if ((wayPointIds.isEmpty() || wayPointIds.contains(Json.str(p.getAsJsonObject(), "pickup_waypoint_id")))
                        && store.parentsOf(iu).size() >= parents) n++;
            }
        }
        return n;
    }

    /** The driver and coordinators of the chosen routes: the "other" recipients. */
    private static int routeStaff(Store store, Request req) {
        int n = 0;
        for (String id : Json.ids(req.param("route_id"))) {
            JsonObject route = store.find("transport_routes", "id", id);
            if (route == null) continue;
            n += (Json.str(route, "driver_mobile").isEmpty() ? 0 : 1) + Json.arr(route, "coordinator_list").size();
        }
        return n;
    }

    /** The messages to each recipient group, by the sms[] codes (student "1", parent "2", parent1 "4", other "5"; "0" when not chosen). */
    private static JsonObject counts(Request req, Store store) {
        List<String> groups = req.all("sms[]");
        return Json.obj("student_sms", groups.contains("1") ? passengers(store, req, 0) : 0,
                "parent1_sms", groups.contains("2") ? passengers(store, req, 1) : 0,
                "parent2_sms", groups.contains("4") ? passengers(store, req, 2) : 0,
                "other_sms", groups.contains("5") ? routeStaff(store, req) : 0);
    }

    /** send_sms_count: institute_id, waypoint_id, route_id (comma-joined), sms[] x4, user_msg, type. */
    static Object smsCount(Request req, Store store) {
        JsonObject out = Json.obj("status", "1", "msg", "Success");
        out.add("data", counts(req, store));
        return out;
    }

    /** send_sms: as send_sms_count; each message takes one from the institute's SMS balance, and the message is stored for the history. */
    static Object sendSms(Request req, Store store) {
        if (req.param("user_msg").trim().isEmpty()) return Json.obj("status", "0", "msg", "Enter a message.");
        if (Json.ids(req.param("route_id")).isEmpty()) return Json.obj("status", "0", "msg", "Select a route.");
        int sms = 0;
        for (java.util.Map.Entry<String, JsonElement> group : counts(req, store).entrySet()) sms += group.getValue().getAsInt();
        String refused = LeaveHandlers.takeSms(store, store.institute(req.param("institute_id")), sms);
        if (refused != null) return Json.obj("status", "0", "msg", refused);
        List<String> routeNames = new ArrayList<>();
        List<String> wayPointNames = new ArrayList<>();
        for (String id : Json.ids(req.param("route_id"))) {
            JsonObject route = store.find("transport_routes", "id", id);
            if (route == null) continue;
            routeNames.add(Json.str(route, "route_name"));
            for (JsonElement w : Json.arr(route, "waypoints")) {
                if (Json.ids(req.param("waypoint_id")).contains(Json.str(w.getAsJsonObject(), "waypoint_id"))) wayPointNames.add(Json.str(w.getAsJsonObject(), "waypoint_name"));
            }
        }
        JsonObject sender = store.instituteUser(req.param("institute_user_id"));
        store.add("transport_messages", Json.obj("institute_id", req.param("institute_id"), "message", req.param("user_msg"),
                "type", req.param("type"), "route_name", String.join(", ", routeNames), "waypoint_name", String.join(", ", wayPointNames),
                "created_by", Json.str(sender, "name"),
                "created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date())));
        return Json.obj("status", "1", "msg", "Message sent to " + sms + " recipients.");
    }

    /** send_sms_list: institute_id, limit, page_no, institute_user_id. Newest first; status 0 past the last page. */
    static Object smsList(Request req, Store store) {
        List<JsonObject> rows = new ArrayList<>(store.findAll("transport_messages", "institute_id", req.param("institute_id")));
        java.util.Collections.reverse(rows);
        int limit = Math.max(1, Json.num(Json.obj("l", req.param("limit")), "l"));
        int page = Math.max(1, Json.num(Json.obj("p", req.param("page_no")), "p"));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(rows.size(), page * limit); i++) data.add(rows.get(i));
        if (data.size() == 0) return Json.obj("status", "0", "msg", "No messages sent yet.");
        JsonObject out = Json.obj("status", "1", "msg", "Success");
        out.add("data", data);
        return out;
    }

    /** gps_vehicles: institute_id. {status 1, data:[{id, vehicle_no}]}. */
    static Object vehicles(Request req, Store store) {
        JsonArray data = new JsonArray();
        for (JsonObject v : store.findAll("vehicles", "institute_id", req.param("institute_id"))) {
            data.add(Json.obj("id", Json.num(v, "id"), "vehicle_no", Json.str(v, "vehicle_no")));
        }
        JsonObject out = Json.obj("status", "1", "msg", "Success");
        out.add("data", data);
        return out;
    }

    /** gps_route_waypoints: route_id, institute_id. {status 1, data:{waypoints_list:[{waypoint_name, waypoint_lat, waypoint_long, is_pickup_point}]}}. */
    static Object routeWayPoints(Request req, Store store) {
        JsonObject route = store.find("transport_routes", "id", req.param("route_id"));
        if (route == null || !Json.str(route, "institute_id").equals(req.param("institute_id"))) return Json.status(0, "Route not found.");
        Set<String> pickups = new HashSet<>();
        for (JsonElement p : Json.arr(route, "passengers")) pickups.add(Json.str(p.getAsJsonObject(), "pickup_waypoint_id"));
        JsonArray list = new JsonArray();
        for (JsonElement w : Json.arr(route, "waypoints")) {
            JsonObject wp = w.getAsJsonObject();
            list.add(Json.obj("waypoint_name", Json.str(wp, "waypoint_name"), "waypoint_lat", Json.str(wp, "latitude"),
                    "waypoint_long", Json.str(wp, "longitude"), "is_pickup_point", pickups.contains(Json.str(wp, "waypoint_id")) ? "1" : "0"));
        }
        JsonObject out = Json.status(1, "Success");
        out.add("data", Json.obj("waypoints_list", list));
        return out;
    }

    /**
     * routes_replay: vehicle_id, from_date (yyyy-MM-dd). The points the vehicle reported that day
     * in time order, and the distance between them in km: {status 1, data:{distance,
     * tracking_log:[{latitude, longitude, speed, heading, tracking_time}]}}; status 0 when none.
     */
    static Object replay(Request req, Store store) {
        List<JsonObject> points = new ArrayList<>();
        for (JsonObject p : store.findAll("vehicle_tracking", "vehicle_id", req.param("vehicle_id"))) {
            if (!req.param("from_date").isEmpty() && Json.str(p, "track_date_time").startsWith(req.param("from_date"))) points.add(p);
        }
        if (points.isEmpty()) return Json.status(0, "No route found for this date.");
        points.sort((a, b) -> Json.str(a, "track_date_time").compareTo(Json.str(b, "track_date_time")));
        JsonArray log = new JsonArray();
        double km = 0;
        JsonObject prev = null;
        for (JsonObject p : points) {
            if (prev != null) km += distanceKm(prev, p);
            String dateTime = Json.str(p, "track_date_time");
            log.add(Json.obj("latitude", Json.str(p, "latitude"), "longitude", Json.str(p, "longitude"),
                    "speed", Json.num(p, "speed"), "heading", Json.num(p, "heading"),
                    "tracking_time", dateTime.length() > 11 ? dateTime.substring(11) : dateTime));
            prev = p;
        }
        JsonObject out = Json.status(1, "Success");
        out.add("data", Json.obj("distance", String.format(Locale.US, "%.2f", km), "tracking_log", log));
        return out;
    }

    private static double distanceKm(JsonObject a, JsonObject b) {
        double lat1 = Math.toRadians(Double.parseDouble(Json.str(a, "latitude")));
        double lat2 = Math.toRadians(Double.parseDouble(Json.str(b, "latitude")));
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(Double.parseDouble(Json.str(b, "longitude")) - Double.parseDouble(Json.str(a, "longitude")));
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    /**
     * driver_list: institute_id, institute_user_id. Each route's driver (role "Driver") and its
     * coordinators, with the route and vehicle: {status 1, data:{driver_list, coordinator_list}}.
     * driver_photo is the stored picture of the institute's member who has the driver's mobile.
     */
    static Object drivers(Request req, Store store) {
        JsonArray drivers = new JsonArray();
        JsonArray coordinators = new JsonArray();
        for (JsonObject route : routes(store, req.param("institute_id"))) {
            JsonObject vehicle = store.find("vehicles", "id", Json.str(route, "vehicle_id"));
            List<JsonObject> driver = store.where("users", u -> Json.str(u, "institute_id").equals(Json.str(route, "institute_id"))
                    && Json.str(u, "mobile").equals(Json.str(route, "driver_mobile")));
            drivers.add(Json.obj("role", "Driver", "driver_name", Json.str(route, "driver_name"),
                    "driver_number", Json.str(route, "driver_mobile"), "driver_photo", driver.isEmpty() ? "" : Json.str(driver.get(0), "profile_pic"),
                    "route_name", Json.str(route, "route_name"), "vehicle_name", Json.str(vehicle, "vehicle_name"),
                    "vehicle_no", Json.str(vehicle, "vehicle_no")));
            for (JsonElement c : Json.arr(route, "coordinator_list")) {
                JsonObject co = Json.copy(c.getAsJsonObject());
                co.addProperty("role", "Coordinator");
                co.addProperty("route_name", Json.str(route, "route_name"));
                coordinators.add(co);
            }
        }
        JsonObject out = Json.status(1, "Success");
        out.add("data", Json.obj("driver_list", drivers, "coordinator_list", coordinators));
        return out;
    }

    /** A route passenger as the passenger lists show one: name, class, mobile, pickup waypoint and route. */
    private static JsonObject passenger(Store store, JsonObject route, JsonObject p) {
        JsonObject user = store.instituteUser(Json.str(p, "institute_user_id"));
        String wayPointName = "";
        for (JsonElement w : Json.arr(route, "waypoints")) {
            if (Json.str(w.getAsJsonObject(), "waypoint_id").equals(Json.str(p, "pickup_waypoint_id"))) wayPointName = Json.str(w.getAsJsonObject(), "waypoint_name");
        }
        return Json.obj("passenger_id", Json.str(p, "institute_user_id"), "passenger_name", Json.str(user, "name"), "passenger_image", Json.str(user, "profile_pic"),
                "classroom_name", Json.str(store.find("classrooms", "id", Json.str(user, "classroom_id")), "name"),
                "mobile_number", Json.str(user, "mobile"), "waypoint_name", wayPointName, "route_name", Json.str(route, "route_name"));
    }

    /** One page (page_no from 1) of rows, limit a page. */
    private static List<JsonObject> page(List<JsonObject> rows, Request req) {
        int limit = Math.max(1, Json.num(Json.obj("l", req.param("limit")), "l"));
        int page = Math.max(1, Json.num(Json.obj("p", req.param("page_no")), "p"));
        return rows.subList(Math.min(rows.size(), (page - 1) * limit), Math.min(rows.size(), page * limit));
    }

    private static JsonObject routeOf(Request req, Store store) {
        JsonObject route = store.find("transport_routes", "id", req.param("route_id"));
        return route != null && Json.str(route, "institute_id").equals(req.param("institute_id")) ? route : null;
    }

    /**
     * get_route_waypoint_passengers_list: institute_id, route_id, limit, page_no, institute_user_id.
     * The route's waypoints, each with the passengers picked up there: {status "1", data:{waypoints:
     * [{waypoint_name, total_passenger, passengers_list:[{passenger_name, classroom_name,
     * passenger_image, mobile_number}]}]}}; status "0" for an unknown route or past the last page.
     */
    static Object wayPointPassengers(Request req, Store store) {
        JsonObject route = routeOf(req, store);
        if (route == null) return Json.obj("status", "0", "msg", "Route not found.");
        List<JsonObject> wayPoints = new ArrayList<>();
        for (JsonElement w : Json.arr(route, "waypoints")) {
            JsonArray passengers = new JsonArray();
            for (JsonElement p : Json.arr(route, "passengers")) {
                if (Json.str(p.getAsJsonObject(), "pickup_waypoint_id").equals(Json.str(w.getAsJsonObject(), "waypoint_id"))) {
                    passengers.add(passenger(store, route, p.getAsJsonObject()));
                }
            }
            wayPoints.add(Json.obj("waypoint_name", Json.str(w.getAsJsonObject(), "waypoint_name"), "total_passenger", passengers.size(),
                    "passengers_list", passengers));
        }
        List<JsonObject> rows = page(wayPoints, req);
        if (rows.isEmpty()) return Json.obj("status", "0", "msg", "No waypoints.");
        JsonArray data = new JsonArray();
        rows.forEach(data::add);
        JsonObject out = Json.obj("status", "1", "msg", "Success");
        out.add("data", Json.obj("waypoints", data));
        return out;
    }

    /**
     * get_passengers: institute_id, route_id, limit, page_no, institute_user_id. The route's
     * passengers: {status "1", total_passenger_count, data:[passenger]}; status "0" when none.
     */
    static Object passengerList(Request req, Store store) {
        JsonObject route = routeOf(req, store);
        if (route == null) return Json.obj("status", "0", "msg", "Route not found.");
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement p : Json.arr(route, "passengers")) all.add(passenger(store, route, p.getAsJsonObject()));
        List<JsonObject> rows = page(all, req);
        if (rows.isEmpty()) return Json.obj("status", "0", "msg", "No passengers.");
        JsonArray data = new JsonArray();
        rows.forEach(data::add);
        JsonObject out = Json.obj("status", "1", "msg", "Success", "total_passenger_count", all.size());
        out.add("data", data);
        return out;
    }

    /**
     * attendance_list: institute_id, route_id, attendance_date, institute_user_id. Each passenger
     * of the route with the day's stored scans of their code (unique_code): attendance_status "1"
     * when one is a boarding (in), else "0", and attendance_checkin_checkout_data the scans' times,
     * "In 07:58:10, Out 14:05:00"; status "0" for an unknown route.
     */
    static Object attendanceList(Request req, Store store) {
        JsonObject route = routeOf(req, store);
        if (route == null) return Json.obj("status", "0", "msg", "Route not found.");
        JsonArray data = new JsonArray();
        for (JsonElement e : Json.arr(route, "passengers")) {
            JsonObject p = e.getAsJsonObject();
            boolean in = false;
            List<String> times = new ArrayList<>();
            for (JsonObject scan : store.findAll("transport_attendance", "route_id", req.param("route_id"))) {
                if (!Json.str(scan, "unique_id").equals(Json.str(p, "unique_code"))
                        || !Json.str(scan, "attendance_date").startsWith(req.param("attendance_date"))) continue;
                in |= "1".equals(Json.str(scan, "attendance_status"));
                times.add(("1".equals(Json.str(scan, "attendance_status")) ? "In " : "Out ") + Json.str(scan, "attendance_time"));
            }
            JsonObject row = passenger(store, route, p);
            row.addProperty("attendance_status", in ? "1" : "0");
            row.addProperty("attendance_checkin_checkout_data", String.join(", ", times));
            data.add(row);
        }
        JsonObject out = Json.obj("status", "1", "msg", "Success");
        out.add("data", data);
        return out;
    }

    /**
     * gps_set_waypoint: institute_user_id (the child's user id, as the app sends it), route_id,
     * waypoint_id. The waypoint at which the child's parent is to be told of the bus is kept on
     * the route as notify_INSTITUTEUSERID, which parent_track reads.
     */
    static Object setNotifyWayPoint(Request req, Store store) {
        JsonObject route = store.find("transport_routes", "id", req.param("route_id"));
        if (route == null) return Json.status(0, "Route not found.");
        JsonObject child = store.member(req.param("institute_user_id"), Json.str(route, "institute_id"));
        boolean known = false;
        for (JsonElement w : Json.arr(route, "waypoints")) known |= Json.str(w.getAsJsonObject(), "waypoint_id").equals(req.param("waypoint_id"));
        if (child == null || !known) return Json.status(0, "Unknown passenger or waypoint.");
        route.addProperty("notify_" + Json.str(child, "institute_user_id"), req.param("waypoint_id"));
        return Json.status(1, "You will be notified at this waypoint.");
    }
}
