package com.dordazo.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.dordazo.R;
import com.dordazo.calenderModule.ParentDashboardNew.DashboardActivity;
import com.dordazo.transportation.GoogleMapFragment;
import com.dordazo.transportation.RoutePlayBackActivity;
import com.dordazo.transportation.TransportDetailsActivity;
import com.dordazo.transportation.activity.RouteInfoActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.dordazo.webserviceConstant.MyApplication;
import com.dordazo.transportation.activity.CoordinatorAndDriverActivity;
import com.dordazo.transportation.activity.QRTakeAttendanceActivity;
import com.dordazo.transportation.activity.RouteInfoDetailActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.dordazo.transportation.activity.RoutePlayBackListingActivity;
import com.dordazo.transportation.activity.TransportAttendanceReportActivity;
import com.dordazo.transportation.activity.TransportDashBoardActivity;
import com.dordazo.transportation.activity.TransportSendMessageActivity;
import com.dordazo.transportation.activity.TransportationMessageHistoryActivity;
import com.google.gson.JsonObject;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import host.AppDriver;
import host.StartApp;
import io.realm.Realm;
import me.dm7.barcodescanner.zxing.ZXingScannerView;
import stubserver.Json;
import stubserver.StubServer;

/** The admin's transport dashboard, its route list and a route's detail. */
@RunWith(RobolectricTestRunner.class)
public class TransportDashboardTest {

    static StubServer server;

    static TransportDashBoardActivity dashboard() {
        fresh();
        return open(StartApp.signIn("9000000001", "admin123"));
    }

    /** A teacher of two institutes signs in to Green Valley School. */
    static TransportDashBoardActivity teachersDashboard() {
        fresh();
        return open(StartApp.signInAt("9000000002", "faculty123", "Green Valley School"));
    }

    /** The app's Volley requests of this test that have not had their reply delivered yet. */
    private static final AtomicInteger volleyInFlight = new AtomicInteger();

    static void fresh() {
        server = AppDriver.startServer();
        Realm.deleteRealm(Realm.getDefaultConfiguration());
        volleyInFlight.set(0);
        MyApplication.getInstance().getRequestQueue().addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) volleyInFlight.incrementAndGet();
            else if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) volleyInFlight.decrementAndGet();
        });
    }

    /**
     * The route list asks for the routes twice (onCreate and onResume). A reply still on its way
     * when a test ends reaches the next test's start in the shared main looper and binds the old
     * list there, without the rights that the new test has not loaded yet; so each test takes in
     * its replies before it ends.
     */
    @After
    public void takeInTheLastReplies() {
        awaitReplies();
    }

    static void awaitReplies() {
        assertTrue("Volley replies still pending", AppDriver.idleUntil(() -> volleyInFlight.get() == 0, 20000));
    }

    /** The dashboard's transport tile. */
    static TransportDashBoardActivity open(Activity home) {
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(home).contains("Modules"), 10000);
        ((DashboardActivity) home).dashboardOptionSelection(R.drawable.ic_transport);
        return AppDriver.followTo(TransportDashBoardActivity.class, 10000);
    }

    static boolean shows(Activity a, int id, String text) {
        return AppDriver.idleUntil(() -> text.equals(((TextView) a.findViewById(id)).getText().toString()), 10000);
    }

    /** The text shows on the window, scrolled into sight as a finger would. */
    static boolean seen(Activity a, int id, String text) {
        return shows(a, id, text) && onWindow(a.findViewById(id));
    }

    static boolean onWindow(View v) {
        return AppDriver.idleUntil(() -> AppDriver.onWindow(v), 5000);
    }

    /** Gives a member a stored picture, as an upload keeps one: a small PNG that the server serves, named in the member's row. */
    static void givePicture(JsonObject member) throws java.io.IOException {
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        String path = "/media/member_" + Json.str(member, "institute_user_id") + ".png";
        server.store().add("files", Json.obj("path", path, "content_type", "image/png",
                "text", new String(png.toByteArray(), java.nio.charset.StandardCharsets.ISO_8859_1)));
        member.addProperty("profile_pic", "https://files.edusuite.example/download" + path);
    }

    /** True once the list row that shows the text shows a loaded picture (a bitmap) in the image view, not its placeholder shape. */
    static boolean rowShowsPicture(Activity a, String text, int imageId) {
        View row = AppDriver.find(a.getWindow().getDecorView(), text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        android.widget.ImageView image = row.findViewById(imageId);
        return AppDriver.idleUntil(() -> image.getDrawable() instanceof android.graphics.drawable.BitmapDrawable, 10000);
    }

    @Test
    public void dashboardTotalsOpenTheRouteListAndARoutesDetail() {
        TransportDashBoardActivity dash = dashboard();
        assertTrue(seen(dash, R.id.txtTotalVehicle, "1"));
        assertTrue(seen(dash, R.id.txtTotalRoute, "1"));
        assertTrue(seen(dash, R.id.txtTotalPoint, "2"));
        assertTrue(seen(dash, R.id.txtTotalDriver, "1"));

        RouteInfoDetailActivity detail = detail(dash);
        assertTrue(shows(detail, R.id.txtStartPoint, "Shivaji Nagar"));
        assertTrue(seen(detail, R.id.txtTotalStudent, "1"));
        assertTrue(seen(detail, R.id.txtStudentAbsent, "1"));
        assertEquals("0", ((TextView) detail.findViewById(R.id.txtStudentPresent)).getText().toString());
    }

    /** The dashboard's vehicles card, then the only route's row. */
    static RouteInfoDetailActivity detail(TransportDashBoardActivity dash) {
        AppDriver.tapText(dash, "Transport details");
        RoutePlayBackListingActivity list = AppDriver.followTo(RoutePlayBackListingActivity.class, 10000);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertTrue(AppDriver.idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1, 10000));
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(list).contains("GJ01AB1234"), 10000));

        AppDriver.tapText(list, "GJ01AB1234");
        return AppDriver.followTo(RouteInfoDetailActivity.class, 10000);
    }

    /** The vehicle shares its location; stopping it is confirmed and stored. */
    @Test
    public void stoppingLocationSharingIsStoredAndOffersToStartAgain() {
        RouteInfoDetailActivity detail = detail(dashboard());
        assertTrue(shows(detail, R.id.txtLocationServiceStatus, "Stop location sharing"));
        AppDriver.tapText(detail, "Stop location sharing");
        AppDriver.idleUntil(() -> ShadowDialog.getLatestDialog() != null, 5000);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(shows(detail, R.id.txtLocationServiceStatus, "Start location sharing"));
        assertEquals(2, Json.num(server.store().find("vehicles", "id", "501"), "vehicle_status"));
    }

    /** Only the route's driver or an admin may switch the sharing: a teacher is told so and nothing changes. */
    @Test
    public void aTeacherWhoIsNotTheDriverCannotSwitchLocationSharing() {
        RouteInfoDetailActivity detail = detail(teachersDashboard());
        AppDriver.tapText(detail, "Stop location sharing");
        assertEquals("You do not have access to use this feature. Please contact admin.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Json.num(server.store().find("vehicles", "id", "501"), "vehicle_status"));
    }

    /** From the route's detail, a message to its students, with their count first; then its coordinators. */
    @Test
    public void aMessageToTheRoutesStudentsIsCountedAndSent() {
        RouteInfoDetailActivity detail = detail(dashboard());
        AppDriver.tapText(detail, "Send message");
        TransportSendMessageActivity send = AppDriver.followTo(TransportSendMessageActivity.class, 10000);
        assertTrue(shows(send, R.id.txtRouteName, "city loop"));
        AppDriver.tapText(send, "Student");
        assertTrue(seen(send, R.id.txtStudentCount, "1"));
        AppDriver.tapText(send, "Send");
        assertEquals("Write Message!", ((TextView) send.findViewById(R.id.edtMessage)).getError().toString());
        AppDriver.type(send, R.id.edtMessage, "Bus is late by 10 minutes");
        AppDriver.tapText(send, "Send");
        RouteInfoDetailActivity back = AppDriver.followTo(RouteInfoDetailActivity.class, 10000);
        JsonObject sent = server.store().find("transport_messages", "message", "Bus is late by 10 minutes");
        assertEquals("city loop", Json.str(sent, "route_name"));
        assertEquals("Anita Admin", Json.str(sent, "created_by"));
        // The reopened detail's coordinators.
        AppDriver.tapText(back, "Coordinators");
        com.dordazo.transportation.activity.TransportationCoordinatorActivity coordinators =
                AppDriver.followTo(com.dordazo.transportation.activity.TransportationCoordinatorActivity.class, 10000);
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(coordinators).contains("Meena Coordinator"), 10000));
    }

    /**
     * Parents are counted from those stored; a passenger without a parent adds none. The
     * send takes from the SMS balance the messages to the ticked recipients only.
     */
    @Test
    public void aMessageToTheRoutesParentsCountsTheirStoredParents() {
        RouteInfoDetailActivity detail = detail(dashboard());
        Json.arr(server.store().find("transport_routes", "id", "601"), "passengers")
                .add(Json.obj("institute_user_id", "105", "pickup_waypoint_id", "801", "unique_code", "STU-105"));
        AppDriver.tapText(detail, "Send message");
        TransportSendMessageActivity send = AppDriver.followTo(TransportSendMessageActivity.class, 10000);
        assertTrue(shows(send, R.id.txtRouteName, "city loop"));
        assertTrue(seen(send, R.id.txtSmsCount, "500"));
        AppDriver.tapText(send, "Parent 1");
        assertTrue(seen(send, R.id.txtParent1Count, "1"));
        // The route's driver and its coordinator.
        AppDriver.tapText(send, "Driver and coordinators");
        assertTrue(seen(send, R.id.txtOtherCount, "2"));
        AppDriver.type(send, R.id.edtMessage, "No bus tomorrow");
        AppDriver.tapText(send, "Send");
        RouteInfoDetailActivity back = AppDriver.followTo(RouteInfoDetailActivity.class, 10000);
        assertEquals("Message sent to 3 recipients.", ShadowToast.getTextOfLatestToast());
        awaitReplies();
        AppDriver.tapText(back, "Send message");
        TransportSendMessageActivity again = AppDriver.followTo(TransportSendMessageActivity.class, 10000);
        assertTrue(seen(again, R.id.txtSmsCount, "497"));
        assertTrue(shows(again, R.id.txtRouteName, "city loop"));
    }

    /** SMS ticked after voice sends an SMS, and a waypoint ticked after the students clears them from the recipients. */
    @Test
    public void theMessageGoesByTheTickedChannelToTheTickedRecipients() {
        AppDriver.tapText(detail(dashboard()), "Send message");
        TransportSendMessageActivity send = AppDriver.followTo(TransportSendMessageActivity.class, 10000);
        assertTrue(shows(send, R.id.txtRouteName, "city loop"));
        AppDriver.tapText(send, "Voice Call");
        AppDriver.tapText(send, "SMS");
        AppDriver.tapText(send, "Student");
        assertTrue(seen(send, R.id.txtStudentCount, "1"));
        AppDriver.tapText(send, "Select waypoints");
        AppDriver.find(send.getWindow().getDecorView(), "Shivaji Nagar Gate").performClick();
        AppDriver.tapText(send, "Parent 1");
        assertTrue(seen(send, R.id.txtParent1Count, "1"));
        AppDriver.type(send, R.id.edtMessage, "No bus tomorrow");
        AppDriver.tapText(send, "Send");
        AppDriver.followTo(RouteInfoDetailActivity.class, 10000);
        assertEquals("Message sent to 1 recipients.", ShadowToast.getTextOfLatestToast());
        assertEquals("sms", Json.str(server.store().find("transport_messages", "message", "No bus tomorrow"), "type"));
    }

    /** The sent messages, newest first; compose opens the message screen. */
    @Test
    public void theMessageHistoryShowsWhatWasSent() {
        TransportDashBoardActivity dash = dashboard();
        server.store().add("transport_messages", Json.obj("institute_id", "1", "message", "No bus tomorrow",
                "route_name", "city loop", "waypoint_name", "", "created_by", "Anita Admin", "created_at", "2026-12-17 09:00:00"));
        AppDriver.tapText(dash, "Send bulk SMS");
        TransportationMessageHistoryActivity history = AppDriver.followTo(TransportationMessageHistoryActivity.class, 10000);
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(history).contains("No bus tomorrow"), 10000));
        assertEquals(View.GONE, history.findViewById(R.id.lytNotAvailable1).getVisibility());
        AppDriver.click(history, R.id.fabMessageCreate);
        AppDriver.followTo(TransportSendMessageActivity.class, 10000);
    }

    /** Scans are kept on the device until synced; the synced scans are stored. Then the day's report. */
    @Test
    public void scannedBoardingsAreKeptUntilSynced() {
        RouteInfoDetailActivity detail = detail(dashboard());
        AppDriver.tapText(detail, "QR attendance");
        QRTakeAttendanceActivity qr = AppDriver.followTo(QRTakeAttendanceActivity.class, 10000);
        assertTrue(((android.widget.RadioButton) AppDriver.find(qr.getWindow().getDecorView(), "In")).isChecked());
        ViewGroup frame = qr.findViewById(R.id.content_frame);
        ((ZXingScannerView) frame.getChildAt(0)).deliverResult(new Result("STU-103", null, null, BarcodeFormat.QR_CODE));
        assertTrue(shows(qr, R.id.tv_sync_count_lbl, "(1)"));
        assertEquals(0, server.store().table("transport_attendance").size());
        // "Switch camera" restarts the scanner on the front camera.
        AppDriver.tapText(qr, "Switch camera");
        assertEquals(1, (int) org.robolectric.util.ReflectionHelpers.getField(frame.getChildAt(0), "cameraId"));

        AppDriver.tapText(qr, "Sync");
        assertTrue(shows(qr, R.id.tv_sync_count_lbl, ""));
        JsonObject scan = server.store().find("transport_attendance", "unique_id", "STU-103");
        assertEquals("601", Json.str(scan, "route_id"));
        assertEquals("1", Json.str(scan, "attendance_status"));

        // The day's report of the route marks the scanned passenger present, with the scan's time.
        AppDriver.tapText(detail, "Attendance report");
        TransportAttendanceReportActivity report = AppDriver.followTo(TransportAttendanceReportActivity.class, 10000);
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(report).contains("Sara Student"), 10000));
        assertTrue(AppDriver.visibleTexts(report).contains("P"));
        assertTrue(AppDriver.visibleTexts(report).contains("In " + Json.str(scan, "attendance_time")));
    }

    /** A code scanned while the sync is on its way stays on the device and goes with the next sync. */
    @Test
    public void aScanMadeWhileSyncingIsKeptForTheNextSync() {
        AppDriver.tapText(detail(dashboard()), "QR attendance");
        QRTakeAttendanceActivity qr = AppDriver.followTo(QRTakeAttendanceActivity.class, 10000);
        ZXingScannerView scanner = (ZXingScannerView) ((ViewGroup) qr.findViewById(R.id.content_frame)).getChildAt(0);
        scanner.deliverResult(new Result("STU-103", null, null, BarcodeFormat.QR_CODE));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(shows(qr, R.id.tv_sync_count_lbl, "(1)"));
        // The sync is sent; its reply waits in the main looper while the next code is scanned.
        qr.findViewById(R.id.cv_sync).performClick();
        scanner.deliverResult(new Result("STU-105", null, null, BarcodeFormat.QR_CODE));
        assertEquals("(2)", ((TextView) qr.findViewById(R.id.tv_sync_count_lbl)).getText().toString());
        assertTrue(AppDriver.idleUntil(() -> !"(2)".equals(((TextView) qr.findViewById(R.id.tv_sync_count_lbl)).getText().toString()), 10000));
        assertEquals("(1)", ((TextView) qr.findViewById(R.id.tv_sync_count_lbl)).getText().toString());
        AppDriver.tapText(qr, "Sync");
        assertTrue(shows(qr, R.id.tv_sync_count_lbl, ""));
        assertTrue(server.store().find("transport_attendance", "unique_id", "STU-105") != null);
    }

    /** A scanned code that is none of the route's passengers' counts nobody present. */
    @Test
    public void anUnknownCodeIsNotCountedPresent() {
        TransportDashBoardActivity dash = dashboard();
        AppDriver.tapText(detail(dash), "QR attendance");
        QRTakeAttendanceActivity qr = AppDriver.followTo(QRTakeAttendanceActivity.class, 10000);
        ((ZXingScannerView) ((ViewGroup) qr.findViewById(R.id.content_frame)).getChildAt(0)).deliverResult(new Result("STU-999", null, null, BarcodeFormat.QR_CODE));
        AppDriver.tapText(qr, "Sync");
        assertTrue(shows(qr, R.id.tv_sync_count_lbl, ""));
        RouteInfoDetailActivity detail = detail(dash);
        assertTrue(shows(detail, R.id.txtStudentAbsent, "1"));
        assertEquals("0", ((TextView) detail.findViewById(R.id.txtStudentPresent)).getText().toString());
    }

    /** The route's replay for a day draws the reported points and shows the distance. */
    @Test
    public void aDaysReplayShowsTheDistanceCovered() {
        RouteInfoDetailActivity detail = detail(dashboard());
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AppDriver.tapText(detail, "Route replay");
        RoutePlayBackActivity replay = AppDriver.followTo(RoutePlayBackActivity.class, 10000);
        // The vehicle picker lists the institute's vehicles.
        awaitReplies();
        AppDriver.click(replay, R.id.etVehicleSelection);
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        android.widget.ListView vehicles = picker.findViewById(R.id.lvDialogClass);
        assertEquals(1, vehicles.getAdapter().getCount());
        vehicles.getAdapter().getView(0, null, vehicles).findViewById(R.id.cbElementClassName).performClick();
        picker.findViewById(R.id.tvDialogClassOK).performClick();
        assertEquals("GJ01AB1234", ((TextView) replay.findViewById(R.id.etVehicleSelection)).getText().toString());
        ((TextView) replay.findViewById(R.id.etDateSelection)).setText("2026-12-18");
        AppDriver.tapText(replay, "Search");
        assertTrue(seen(replay, R.id.txtDistance, "Distance : 1.23 KM"));
    }

    /** On a first launch, once the location permissions are allowed, the replay offers the vehicles. */
    @Test
    public void theReplayWorksOnceLocationIsAllowed() {
        AppDriver.tapText(detail(dashboard()), "Route replay");
        RoutePlayBackActivity replay = AppDriver.followTo(RoutePlayBackActivity.class, 10000);
        AppDriver.allowRequestedPermissions(replay);
        awaitReplies();
        AppDriver.click(replay, R.id.etVehicleSelection);
        android.app.Dialog picker = AppDriver.dialogWith(R.id.lvDialogClass, 5000);
        assertEquals(1, ((android.widget.ListView) picker.findViewById(R.id.lvDialogClass)).getAdapter().getCount());
    }

    /** The drivers card lists each route's driver. */
    @Test
    public void theDriversCardListsTheRoutesDriver() throws Exception {
        TransportDashBoardActivity dash = dashboard();
        // The driver is a member of the institute, with a stored picture.
        givePicture(server.store().add("users", Json.obj("institute_user_id", "111", "user_id", "11", "institute_id", "1", "role_id", "2",
                "role_name", "Faculty", "name", "Ramesh Driver", "mobile", "9000000011", "country_id", "1")));
        AppDriver.tapText(dash, "Drivers' details");
        CoordinatorAndDriverActivity drivers = AppDriver.followTo(CoordinatorAndDriverActivity.class, 10000);
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(drivers).contains("Ramesh Driver"), 10000));
        assertTrue(rowShowsPicture(drivers, "Ramesh Driver", R.id.imgProfile));
    }

    /** Demo screens as the code has them: the route info card lists twenty local routes; a route opens the details with their one-marker map. */
    @Test
    public void theRouteInfoCardListsTheLocalRoutesAndARouteShowsTheMap() {
        AppDriver.tapText(dashboard(), "Route Info");
        RouteInfoActivity routes = AppDriver.followTo(RouteInfoActivity.class, 10000);
        RecyclerView rows = routes.findViewById(R.id.rvRouteInfo);
        assertEquals(20, rows.getAdapter().getItemCount());
        assertTrue(AppDriver.visibleTexts(routes).contains("Route 1"));

        rows.getChildAt(0).performClick();
        TransportDetailsActivity details = AppDriver.followTo(TransportDetailsActivity.class, 10000);
        GoogleMapFragment fragment = (GoogleMapFragment) details.getSupportFragmentManager().findFragmentById(R.id.fragmentGoogleMap);
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        ((SupportMapFragment) fragment.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(map::set);
        assertTrue(AppDriver.idleUntil(() -> map.get() != null && map.get().getMarkers().size() == 1, 5000));
        Marker marker = map.get().getMarkers().get(0);
        assertEquals("Marker in Sydney", marker.getTitle());
        assertEquals(-34, marker.getPosition().latitude, 0);
        assertEquals(151, marker.getPosition().longitude, 0);
    }
}
