/*
 * Turns a Directions reply into lists of string maps that a caller can draw and label. For each
 * route it walks every leg and every step, decodes each step's encoded polyline and appends one
 * map per point. The first leg alone adds distance and duration maps ahead of the points, so a
 * caller reads positions 0 and 1 as labels and the rest as coordinates. A missing key throws
 * JSONException out of parse.
 */
package com.dordazo.transportation.dao;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Reads a Directions web service reply: one list per route, its first map holding "distance", its
 * second "duration", and then one map per point ("lat", "lng") decoded from each step's polyline.
 */
public class DirectionsJSONParser {

    /**
     * Returns one list per entry of "routes"; an empty routes array gives an empty result.
     */
    public List<List<HashMap<String, String>>> parse(JSONObject jObject) throws JSONException {
        List<List<HashMap<String, String>>> routes = new ArrayList<>();
        JSONArray jRoutes = jObject.getJSONArray("routes");
        for (int i = 0; i < jRoutes.length(); i++) {
            JSONArray jLegs = jRoutes.getJSONObject(i).getJSONArray("legs");
            List<HashMap<String, String>> path = new ArrayList<>();
            for (int j = 0; j < jLegs.length(); j++) {
                JSONObject jLeg = jLegs.getJSONObject(j);
                // Only the first leg's totals are kept; later legs add points but no labels.
                if (j == 0) {
                    HashMap<String, String> hmDistance = new HashMap<>();
                    hmDistance.put("distance", jLeg.getJSONObject("distance").getString("text"));
                    path.add(hmDistance);
                    HashMap<String, String> hmDuration = new HashMap<>();
                    hmDuration.put("duration", jLeg.getJSONObject("duration").getString("text"));
                    path.add(hmDuration);
                }
                JSONArray jSteps = jLeg.getJSONArray("steps");
                for (int k = 0; k < jSteps.length(); k++) {
                    String polyline = jSteps.getJSONObject(k).getJSONObject("polyline").getString("points");
                    // Points are stored as decimal strings, so the caller must parse them back to
                    // numbers.
                    for (double[] point : decodePoly(polyline)) {
                        HashMap<String, String> hm = new HashMap<>();
                        hm.put("lat", Double.toString(point[0]));
                        hm.put("lng", Double.toString(point[1]));
                        path.add(hm);
                    }
                }
            }
            routes.add(path);
        }
        return routes;
    }

    /**
     * Decodes an encoded polyline into latitude/longitude pairs.
     */
    private List<double[]> decodePoly(String encoded) {
        List<double[]> poly = new ArrayList<>();
        int index = 0, len = encoded.length();
        int lat = 0, lng = 0;
        while (index < len) {
            int b, shift = 0, result = 0;
            do {
                // Each character less 63 gives a 6-bit chunk: the low 5 bits are data, and 0x20
                // means another chunk follows. A string cut short mid-value throws
                // StringIndexOutOfBoundsException.
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            // The low bit is the sign: result 2 gives +1, result 3 gives ~1 = -2. The value is a
            // change added to the running latitude.
            lat += ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            shift = 0;
            result = 0;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            lng += ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            // Coordinates are held as integers scaled by 100000; for example a running total of
            // 1234567 becomes 12.34567.
            poly.add(new double[]{lat / 1E5, lng / 1E5});
        }
        return poly;
    }
}
