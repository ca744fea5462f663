/*
 * Robolectric tests that drive the transport screens through AppDriver against the stub server
 * held by TransportDashboardTest. They check what each screen shows, which records the server
 * stores and which intents the app starts. Two tests begin from a route detail reached via
 * TransportDashboardTest, and two begin from the parent's route screen that parentsRoute opens.
 * Started services and call intents are read from Robolectric's queues by started and startedCall,
 * and each of those reads consumes the entries it passes over. After every test the shared reply
 * waiting in TransportDashboardTest is called.
 */
package com.dordazo.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.authenticationModule.ChildrenSelectionActivity;
import com.dordazo.calenderModule.ParentDashboardNew.DashboardActivity;
import com.dordazo.transportation.VehicleRouteInfoActivity;
import com.dordazo.transportation.WayPointListingActivity;
import com.dordazo.transportation.activity.RouteInfoDetailActivity;
import com.dordazo.transportation.activity.ShowRoutes;
import com.dordazo.transportation.activity.TransportStudentActivity;
import com.dordazo.transportation.activity.TransportationCoordinatorActivity;
import com.dordazo.transportation.database.LocationRoomDatabase;
import com.dordazo.transportation.location.DeviceLiveLocationService;
import com.dordazo.transportation.service.LocationVehicleDataSyncService;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import host.AppDriver;
import host.StartApp;
import stubserver.Json;

/** A route's passengers, waypoints, coordinators and location sharing from its detail, and the parent's route screen. */
@RunWith(RobolectricTestRunner.class)
public class TransportRouteTest {

    /**
     * Runs after every test, whether it passed or failed; the waiting itself is left to
     * TransportDashboardTest.awaitReplies.
     */
    @After
    public void takeInTheLastReplies() {
        TransportDashboardTest.awaitReplies();
    }

    private static boolean shows(Activity a, String text) {
        // Polls for up to 10000 ms until the text is among the activity's visible texts, and
        // returns idleUntil's result instead of throwing, so callers wrap it in assertTrue.
        return AppDriver.idleUntil(() -> AppDriver.visibleTexts(a).contains(text), 10000);
    }

    /** The alert that the screen showed last (progress dialogs of replies aside). */
    private static AlertDialog alert() {
        AlertDialog found = null;
        // Walks every dialog shown so far and lets a later showing androidx AlertDialog replace an
        // earlier one, so the last match wins; dialogs of any other type are skipped, and the
        // result is null when no such alert is showing.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof AlertDialog && d.isShowing()) found = (AlertDialog) d;
        return found;
    }

    /** The next service of this class that the app started (others skipped), for the test to run as the system would. */
    private static Intent started(Class<?> cls) {
        Intent i;
        // The loop has an empty body because the condition does the work: each
        // getNextStartedService call removes one intent from the queue, so services of other
        // classes are dropped and a matching service is returned only once.
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
                && !i.getComponent().getClassName().equals(cls.getName())) {
        }
        // A null intent means the queue ran dry before a service of the requested class turned up.
        if (i == null) throw new AssertionError(cls.getSimpleName() + " was not started");
        return i;
    }

    /** The number of the call that the app started last (the permission request aside), or null. */
    private static String startedCall() {
        String number = null;
        Intent i;
        // Drains the whole queue of started activities, so a later call sees only newer starts; of
        // the ACTION_CALL intents the last one's data string wins, and everything else, such as
        // the permission request, is ignored.
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (Intent.ACTION_CALL.equals(i.getAction())) number = i.getDataString();
        }
        return number;
    }

    /** The parent signs in and opens the child's bus route from the dashboard. */
    private static VehicleRouteInfoActivity parentsRoute() {
        TransportDashboardTest.fresh();
        Activity signedIn = StartApp.signIn("9000000004", "parent123");
        // This parent may land on the child chooser instead of the dashboard; in that case Sara
        // Student is picked and the dashboard is followed to, so the cast below holds either way.
        if (signedIn instanceof ChildrenSelectionActivity) {
            AppDriver.tapText(signedIn, "Sara Student");
            AppDriver.click(signedIn, R.id.btnContinue);
            signedIn = AppDriver.followTo(DashboardActivity.class, 10000);
        }
        ((DashboardActivity) signedIn).dashboardOptionSelection(R.drawable.ic_transport);
        VehicleRouteInfoActivity route = AppDriver.followTo(VehicleRouteInfoActivity.class, 10000);
        // The waypoint name proves the route's data has arrived before any test taps on the
        // screen.
        assertTrue(shows(route, "Shivaji Nagar Gate"));
        return route;
    }

    private static int rows(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        // A list whose adapter has not been set yet counts as zero rows.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The route's passengers, its waypoints with whom they pick up, its coordinators. */
    @Test
    public void theRoutesPassengersWaypointsAndCoordinators() throws Exception {
        RouteInfoDetailActivity detail = TransportDashboardTest.detail(TransportDashboardTest.dashboard());
        // Gives student 103 a stored picture before the passenger list is opened, so the row can
        // load it.
        TransportDashboardTest.givePicture(TransportDashboardTest.server.store().instituteUser("103"));
        AppDriver.tapText(detail, "Students");
        TransportStudentActivity students = AppDriver.followTo(TransportStudentActivity.class, 10000);
        assertTrue(shows(students, "Sara Student"));
        // Her row shows her stored picture.
        assertTrue(TransportDashboardTest.rowShowsPicture(students, "Sara Student", R.id.cvStudentPic));
        assertTrue(shows(students, "Std 5 - A") && shows(students, "Shivaji Nagar Gate"));

        // Each sub-screen is opened by tapping the same detail activity again rather than by going
        // back.
        AppDriver.tapText(detail, "Live location");
        ShowRoutes wayPoints = AppDriver.followTo(ShowRoutes.class, 10000);
        assertTrue(shows(wayPoints, "Main Market"));
        AppDriver.tapText(wayPoints, "Shivaji Nagar Gate");
        // Tapping a waypoint fills rvStudent with the passengers picked up there; at Shivaji Nagar
        // Gate that is exactly one.
        assertEquals(1, rows(wayPoints, R.id.rvStudent));
        assertTrue(shows(wayPoints, "Sara Student"));
        assertTrue(TransportDashboardTest.onWindow(AppDriver.find(wayPoints.getWindow().getDecorView(), "Sara Student")));

        AppDriver.tapText(detail, "Coordinators");
        TransportationCoordinatorActivity coordinators = AppDriver.followTo(TransportationCoordinatorActivity.class, 10000);
        assertTrue(shows(coordinators, "Meena Coordinator"));
        ((RecyclerView) coordinators.findViewById(R.id.rvCoordinator)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgCall).performClick();
        // The call button opens a dialog whose tv_student_no holds the coordinator's phone number.
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.tv_student_no);
        assertEquals("9000000012", ((android.widget.TextView) sheet).getText().toString());
    }

    /** Calling a coordinator asks for the phone permission; once it is allowed the call goes out. */
    @Test
    public void aCoordinatorIsCalledOnceCallsAreAllowed() {
        RouteInfoDetailActivity detail = TransportDashboardTest.detail(TransportDashboardTest.dashboard());
        AppDriver.tapText(detail, "Coordinators");
        TransportationCoordinatorActivity coordinators = AppDriver.followTo(TransportationCoordinatorActivity.class, 10000);
        assertTrue(shows(coordinators, "Meena Coordinator"));
        ((RecyclerView) coordinators.findViewById(R.id.rvCoordinator)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgCall).performClick();
        // Calls are not allowed yet.
        shadowOf(coordinators.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        // With CALL_PHONE denied, tapping the number makes the app request the permission instead
        // of dialling.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_student_no).performClick();
        // Granting the requested permission lets the pending call proceed, and startedCall then
        // finds its tel: URI.
        AppDriver.allowRequestedPermissions(coordinators);
        assertEquals("tel:9000000012", startedCall());
    }

    /** The driver starts sharing; the device's position is kept and uploaded, then dropped from the device. */
    @Test
    public void startingLocationSharingUploadsTheDevicesPositions() {
        TransportDashboardTest.fresh();
        // A vehicle_status of 2 makes the detail offer "Start location sharing"; confirming it
        // sets the status to 1, which is checked further down.
        TransportDashboardTest.server.store().update("vehicles", "id", "501", Json.obj("vehicle_status", 2));
        RouteInfoDetailActivity detail = TransportDashboardTest.detail(TransportDashboardTest.open(StartApp.signIn("9000000001", "admin123")));
        assertTrue(TransportDashboardTest.shows(detail, R.id.txtLocationServiceStatus, "Start location sharing"));
        // Granting both location permissions and enabling GPS beforehand means the tap goes
        // straight to the confirmation alert.
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) detail.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        AppDriver.tapText(detail, "Start location sharing");
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(TransportDashboardTest.shows(detail, R.id.txtLocationServiceStatus, "Stop location sharing"));
        assertEquals(1, Json.num(TransportDashboardTest.server.store().find("vehicles", "id", "501"), "vehicle_status"));

        // The system runs the sharing service that the screen started, and the device hands it a fix.
        Robolectric.buildService(DeviceLiveLocationService.class, started(DeviceLiveLocationService.class)).create().startCommand(0, 1);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.0455);
        fix.setLongitude(72.5801);
        fix.setSpeed(10f);
        // The fix reaches the service's listener only once the main looper is idled; the service
        // then stores it as one row in the offline location table.
        shadowOf(locations).simulateLocation(fix);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, LocationRoomDatabase.getInstance().getLocationOfflineTransactionInterface().getLocationRoomDatabase().size());

        // handleIntent runs the sync service's work on the test thread, and the offline table
        // becomes empty once the stored fix has been uploaded.
        Robolectric.buildIntentService(LocationVehicleDataSyncService.class, started(LocationVehicleDataSyncService.class)).create().handleIntent();
        assertTrue(AppDriver.idleUntil(() -> LocationRoomDatabase.getInstance().getLocationOfflineTransactionInterface().getLocationRoomDatabase().isEmpty(), 10000));
        JsonObject point = TransportDashboardTest.server.store().find("vehicle_tracking", "latitude", "23.0455");
        // The fix's speed of 10 (Location speed is in metres per second) arrives as "36", that is
        // 10 × 3.6 km/h, alongside vehicle 501 and route 601.
        assertEquals("501 601 36", Json.str(point, "vehicle_id") + " " + Json.str(point, "route_id") + " " + Json.str(point, "speed"));
    }

    /** The parent picks the waypoint to be told about; it is stored and marked. */
    @Test
    public void aParentChoosesTheWaypointToBeNotifiedAt() {
        VehicleRouteInfoActivity route = parentsRoute();
        AppDriver.click(route, R.id.btnNotification);
        WayPointListingActivity wayPoints = AppDriver.followTo(WayPointListingActivity.class, 10000);
        AppDriver.tapText(wayPoints, "Main Market");
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The choice is stored on route 601 under a key per student, notify_103, holding the
        // waypoint id 802.
        assertTrue(AppDriver.idleUntil(() -> "802".equals(Json.str(TransportDashboardTest.server.store().find("transport_routes", "id", "601"), "notify_103")), 10000));
        RecyclerView list = wayPoints.findViewById(R.id.recylerView);
        // Main Market sits at position 1, and its selection mark turns visible, while the row at
        // position 0 stays invisible.
        assertTrue(AppDriver.idleUntil(() -> list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imgSelectedWaypointName).getVisibility() == View.VISIBLE, 10000));
        assertEquals(View.INVISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgSelectedWaypointName).getVisibility());
    }

    /** The parent calls the driver: the phone permission is asked for, and once allowed the call goes out. */
    @Test
    public void aParentCallsTheDriverOnceCallsAreAllowed() {
        VehicleRouteInfoActivity route = parentsRoute();
        // Calls are not allowed yet.
        shadowOf(route.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        AppDriver.click(route, R.id.btn_Contact);
        android.app.AlertDialog ask = null;
        // The contact prompt is a framework android.app.AlertDialog, not the androidx one that
        // alert() matches, so the class is compared exactly and the last showing one is kept.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) if (d.getClass() == android.app.AlertDialog.class && d.isShowing()) ask = (android.app.AlertDialog) d;
        ask.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the app post its permission request before the test answers it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AppDriver.allowRequestedPermissions(route);
        // The number dialled is the driver's, which is different from the coordinator's in the
        // earlier test.
        assertEquals("tel:9000000011", startedCall());
    }
}
