/*
 * Signs a parent in and walks from the dashboard's transport tile to the route screen, then to
 * live tracking. The stub server's tables are changed between steps to drive what the screens
 * show. New rows in the vehicle_tracking table act as fresh position reports, which the open
 * screen is expected to pick up on its own as the main looper's clock advances. One test pauses
 * the screen mid-poll to check that no further request follows, and two remove rows to reach the
 * no-report and no-route messages.
 */
package com.dordazo.chat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.dordazo.R;
import com.dordazo.calenderModule.ParentDashboardNew.DashboardActivity;
import com.dordazo.transportation.LiveTrackingActivity;
import com.dordazo.transportation.VehicleRouteInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import host.AppDriver;
import stubserver.Json;

/** A parent opens the child's bus route, then its live position. */
@RunWith(RobolectricTestRunner.class)
public class LiveTrackingTest {

    private static DashboardActivity home() {
        return (DashboardActivity) ChatDriver.signIn("9000000004", "parent123");
    }

    /** The transport tile. */
    private static VehicleRouteInfoActivity openRoute(DashboardActivity home) {
        // Calls the dashboard's tile handler directly with the transport icon's resource id
        // instead of finding and tapping the tile.
        home.dashboardOptionSelection(R.drawable.ic_transport);
        return AppDriver.followTo(VehicleRouteInfoActivity.class, 10000);
    }

    private static LiveTrackingActivity openLive(DashboardActivity home) {
        VehicleRouteInfoActivity route = openRoute(home);
        // The route screen has to finish loading before the live tracking button is pressed.
        assertTrue(shows(route, "Shivaji Nagar Gate"));
        AppDriver.click(route, R.id.btnLiveTracking);
        return AppDriver.followTo(LiveTrackingActivity.class, 10000);
    }

    private static boolean shows(android.app.Activity a, String text) {
        // Returns false rather than failing, so callers wrap it in assertTrue.
        return ChatDriver.waitFor(() -> AppDriver.visibleTexts(a).contains(text));
    }

    @Test
    public void showsTheLatestReportedPositionAndFollowsNewReports() {
        LiveTrackingActivity live = openLive(home());
        assertTrue(shows(live, "Last updated: 2026-12-18 08:10:00"));
        assertTrue(shows(live, "Speed: 32 km/h"));
        assertTrue(live.findViewById(R.id.switchButtonShowWayPoints).getVisibility() == View.VISIBLE);

        // A later report for the same vehicle, which the open screen should show without being
        // reopened.
        ChatDriver.server.store().add("vehicle_tracking", Json.obj("vehicle_id", "501", "latitude", "23.0400",
                "longitude", "72.5900", "speed", "20", "heading", "180", "track_date_time", "2026-12-18 08:12:00"));
        assertTrue(shows(live, "Last updated: 2026-12-18 08:12:00"));
        assertTrue(shows(live, "Speed: 20 km/h"));
    }

    /** A screen left while a position is on its way asks for no more once that reply comes. */
    @Test
    public void aLeftScreenStopsAskingForThePosition() {
        LiveTrackingActivity live = openLive(home());
        assertTrue(shows(live, "Last updated: 2026-12-18 08:10:00"));
        ChatDriver.server.store().add("vehicle_tracking", Json.obj("vehicle_id", "501", "latitude", "23.0400",
                "longitude", "72.5900", "speed", "20", "heading", "180", "track_date_time", "2026-12-18 08:12:00"));
        // Advancing ten seconds of main-looper time lets the screen send its next request, which
        // is still pending when the screen is paused.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(live);
        // The reply already under way still lands, so the newer report shows even after the pause.
        assertTrue(shows(live, "Last updated: 2026-12-18 08:12:00"));
        ChatDriver.server.store().add("vehicle_tracking", Json.obj("vehicle_id", "501", "latitude", "23.0300",
                "longitude", "72.5900", "speed", "20", "heading", "180", "track_date_time", "2026-12-18 08:14:00"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        // After eleven more seconds a third report is waiting, but the paused screen must not
        // fetch it, so the three-second wait is expected to time out.
        assertFalse(AppDriver.idleUntil(() -> AppDriver.visibleTexts(live).contains("Last updated: 2026-12-18 08:14:00"), 3000));
    }

    @Test
    public void aVehicleWithoutReportsShowsTheServersMessage() {
        DashboardActivity home = home();
        // Deletes every tracking row for the vehicle, so the server has no position to return.
        ChatDriver.server.store().remove("vehicle_tracking", "vehicle_id", "501");
        assertTrue(shows(openLive(home), "The vehicle has not shared its location yet."));
    }

    @Test
    public void aChildWithoutARouteSeesNoRoute() {
        DashboardActivity home = home();
        // Removes the table's first route row, leaving the child without a route.
        ChatDriver.server.store().table("transport_routes").remove(0);
        assertTrue(shows(openRoute(home), "No route is assigned yet."));
    }
}
