/*
 * Robolectric tests of the background jobs, run against the stub server that AppDriver starts.
 * They cover downloading a department from the drawer and the audience download that follows it, a
 * department of another institute, two downloads at once, and a standard with no students. They
 * also cover the sync flag set by connectivity broadcasts and when dashboard announcements are
 * refetched. Service tests take the started intents from PushDriver.nextStartedService and run
 * them with PushDriver.runIntentService, then wait with AppDriver.idleUntil for Realm rows,
 * receiver results or preferences. The Realm store is deleted before each test, and codes and
 * results gather what recorder() receivers see.
 */
package com.dordazo.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.DataUtils.OfflineAudienceResponse;
import com.dordazo.DataUtils.OfflineDepartmentResponse;
import com.dordazo.DataUtils.OfflineUserResponse;
import com.dordazo.R;
import com.dordazo.Utils.SharedPreferenceManager;
import com.dordazo.services.DepartmentDownloadService;
import com.dordazo.services.DownloadAudienceService;
import com.dordazo.services.UpdateFCMTokenService;
import com.dordazo.webservice.WebServices;
import com.mpt.storage.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import host.AppDriver;
import host.StartApp;
import io.realm.Realm;
import stubserver.Json;
import stubserver.StubServer;

/** The background work: the push token, the offline directory and audience, and what runs when the network returns. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {

    /**
     * Application context, used by the network test to reach the ConnectivityManager and send
     * connectivity broadcasts.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Result codes from recorder() receivers in arrival order; tests wait for two entries and
     * check the second as the download's outcome.
     */
    private final List<Integer> codes = new ArrayList<>();
    /**
     * Copies of the result bundles, kept at the same index as their code in codes.
     */
    private final List<Bundle> results = new ArrayList<>();

    @Before
    public void cleanStore() {
        // Dropping the default Realm keeps rows from an earlier test out of the counts and
        // findFirst checks, such as the null OfflineUserResponse expected in the error test.
        Realm.deleteRealm(Realm.getDefaultConfiguration());
    }

    @Test
    public void adminDownloadsADepartmentFromTheDrawerThenItsAudienceInTheBackground() {
        AppDriver.startServer();
        // Signs in as the admin, whose drawer has the department download row.
        Activity home = StartApp.signIn("9000000001", "admin123");
        // The drawer's download row shows once the dashboard has the institute's years.
        assertTrue(AppDriver.idleUntil(() -> home.findViewById(R.id.linearRefreshContainer).getVisibility() == View.VISIBLE, 10000));
        AppDriver.click(home, R.id.linearRefreshContainer);
        // The click opens the department list as a dialog; the stub server holds two departments
        // for this institute.
        Dialog list = ShadowDialog.getLatestDialog();
        RecyclerView departments = list.findViewById(R.id.rvDepartmentList);
        assertEquals(2, departments.getAdapter().getItemCount());
        // The search narrows the list to the departments whose name holds the text.
        ((SearchView) list.findViewById(R.id.searchView)).setQuery("prim", false);
        // Runs the main looper so the search filter is applied to the adapter before the count is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, departments.getAdapter().getItemCount());
        // After the filter, the only row is child 0, which is then checked and tapped.
        View row = departments.getChildAt(0);
        assertEquals("Primary", ((TextView) row.findViewById(R.id.txtDepartmentTitle)).getText().toString());
        // The tap only queues a start of DepartmentDownloadService; nothing runs until the test
        // hands that intent to runIntentService.
        row.findViewById(R.id.imgDownloadButton).performClick();

        PushDriver.runIntentService(DepartmentDownloadService.class, PushDriver.nextStartedService(DepartmentDownloadService.class));
        // The success icon appears once the service's result has reached the row; the wait gives
        // up after 10000 ms.
        assertTrue(AppDriver.idleUntil(() -> row.findViewById(R.id.imgDownloadSuccess).isShown(), 10000));
        OfflineUserResponse stored = Realm.getDefaultInstance().where(OfflineUserResponse.class).findFirst();
        OfflineDepartmentResponse department = stored.getDepartments().get(0);
        // Department 31 and standard 51 are the stub server's records for the Primary department.
        assertEquals(31, department.getId());
        assertEquals(51, department.getStandards().get(0).getStandard_id());
        // The drawer's department picker now offers the downloaded department.
        assertEquals(1, ((Spinner) home.findViewById(R.id.spinnerDepartment)).getCount());

        // The finished download starts the audience download of that department, per standard.
        Intent audience = PushDriver.nextStartedService(DownloadAudienceService.class);
        // A null here means the finished download queued no DownloadAudienceService start.
        assertNotNull(audience);
        assertEquals("31", audience.getStringExtra("id"));
        // The department's own audience (its class members) came with the directory.
        int members = Realm.getDefaultInstance().where(OfflineAudienceResponse.class).findAll().size();
        assertEquals(2, department.getAudience().size());
        PushDriver.runIntentService(DownloadAudienceService.class, audience);
        // The audience download should add one member beyond the rows stored with the directory;
        // any other count keeps the wait running until it times out.
        assertTrue(AppDriver.idleUntil(() -> Realm.getDefaultInstance().where(OfflineAudienceResponse.class).findAll().size() == members + 1, 10000));
        List<OfflineAudienceResponse> all = Realm.getDefaultInstance().where(OfflineAudienceResponse.class).findAll();
        // The newest row is the added member, user 103 of the stub data.
        assertEquals(103, all.get(all.size() - 1).getInstitute_user_id());
        // The "Downloading your data in the background…" notification went with the service.
        assertFalse(PushDriver.shows(101));
    }

    @Test
    public void aDepartmentOfAnotherInstituteReportsAnErrorAndStoresNothing() {
        AppDriver.startServer();
        StartApp.signIn("9000000001", "admin123");
        // Department 41 is not in the signed-in admin's institute, so the service should answer
        // with an error and no data.
        PushDriver.runIntentService(DepartmentDownloadService.class, PushDriver.departmentDownload(41, recorder()));
        assertTrue(AppDriver.idleUntil(() -> codes.size() == 2, 10000));
        // Index 1 holds the final result; only that entry is checked.
        assertEquals(DepartmentDownloadService.STATUS_ERROR, (int) codes.get(1));
        assertEquals("Error", results.get(1).getString("status"));
        // A null here shows that the failed download stored no directory.
        assertNull(Realm.getDefaultInstance().where(OfflineUserResponse.class).findFirst());
        // On error, no audience download is chained.
        assertNull(PushDriver.nextStartedService(DownloadAudienceService.class));
    }

    @Test
    public void twoDepartmentsDownloadedAtOnceReportEachToItsOwnRow() {
        AppDriver.startServer();
        StartApp.signIn("9000000001", "admin123");
        List<Bundle> second = new ArrayList<>();
        // The second download reports to its own receiver and list, and its position 1 stands for
        // the second list row.
        Intent other = PushDriver.departmentDownload(32, new ResultReceiver(new Handler(Looper.getMainLooper())) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                second.add(resultData);
            }
        }).putExtra("position", 1);
        // Both starts reach one running service, as two taps on the list do.
        org.robolectric.Robolectric.buildService(DepartmentDownloadService.class, PushDriver.departmentDownload(31, recorder()))
                .create().startCommand(0, 1).withIntent(other).startCommand(0, 2);
        // Both receivers must get two results each before the check; waiting for only one would
        // race the other download.
        assertTrue(AppDriver.idleUntil(() -> codes.size() == 2 && second.size() == 2, 10000));
        // Each receiver gets back its own position (0 and 1), so results were not crossed between
        // the two intents.
        assertEquals(0, results.get(1).getInt("position"));
        assertEquals(1, second.get(1).getInt("position"));
    }

    @Test
    public void aStandardWithoutStudentsDoesNotStopTheNextStandardsAudience() {
        StubServer server = AppDriver.startServer();
        // Adds standard 54 to department 31 and moves user 103 into it, so 103 is no longer in its
        // earlier standard, and the audience download must still go on to reach 54.
        server.store().add("standards", Json.obj("id", "54", "institute_id", "1", "department_id", "31", "name", "Std 6"));
        server.store().find("users", "institute_user_id", "103").addProperty("standard_id", "54");
        StartApp.signIn("9000000001", "admin123");
        // The department download runs first, because it is what queues the audience service.
        PushDriver.runIntentService(DepartmentDownloadService.class, PushDriver.departmentDownload(31, recorder()));
        assertTrue(AppDriver.idleUntil(() -> codes.size() == 2, 10000));
        int members = Realm.getDefaultInstance().where(OfflineAudienceResponse.class).findAll().size();
        // Runs the audience intent that the finished department download queued.
        PushDriver.runIntentService(DownloadAudienceService.class, PushDriver.nextStartedService(DownloadAudienceService.class));
        // Exactly one new row (user 103 from standard 54) proves the run went past the other
        // standards to the last one.
        assertTrue(AppDriver.idleUntil(() -> Realm.getDefaultInstance().where(OfflineAudienceResponse.class).findAll().size() == members + 1, 10000));
    }

    @Test
    public void theNetworkGoingAndComingBackIsRecordedForSync() {
        AppDriver.startServer();
        // Signs in as the student; the test then only drives connectivity.
        StartApp.signIn("9000000003", "student123");
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both mobile and Wi-Fi are marked disconnected before the broadcast.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.DISCONNECTED));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED));
        // The broadcast reaches the app's connectivity receiver on the main looper, which the next
        // line runs.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // With a default of true, this fails unless the receiver stored false.
        assertFalse(SharedPreferenceUtil.getBoolean("IsSyncData", true));

        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // With a default of false, this fails unless true was stored when Wi-Fi came back.
        assertTrue(SharedPreferenceUtil.getBoolean("IsSyncData", false));
    }

    @Test
    public void dashboardAnnouncementsAreRefetchedOnlyWhenTheirSyncIsDue() throws Exception {
        AppDriver.startServer();
        android.app.Activity home = StartApp.signIn("9000000001", "admin123");
        List<Object> answers = new ArrayList<>();
        // The callback records each response, null or not, so answers grows by one per call.
        WebServices<Object> webServices = new WebServices<>(home, (response, type, ok, msg) -> answers.add(response));
        SharedPreferenceManager prefs = new SharedPreferenceManager();
        // A last sync of now means the sync is not due.
        prefs.setPrefDashboardAnnouncementLastSyncDate(String.valueOf(System.currentTimeMillis()));
        webServices.callDashboardAnnouncement(false, WebServices.ApiType.api_dashboard_announcement);
        // A single null shows the callback ran at once, with no reply from the server.
        assertEquals(java.util.Collections.singletonList(null), answers);

        // 2 × 24 × 3600 × 1000 ms is 172800000 ms, two days back, which makes the sync due.
        long twoDaysAgo = System.currentTimeMillis() - 2 * 24 * 3600 * 1000L;
        prefs.setPrefDashboardAnnouncementLastSyncDate(String.valueOf(twoDaysAgo));
        webServices.callDashboardAnnouncement(false, WebServices.ApiType.api_dashboard_announcement);
        assertTrue(AppDriver.idleUntil(() -> answers.size() == 2, 10000));
        assertNotNull(answers.get(1));
        // A successful reply stores a newer sync time than the one set two days back.
        assertTrue(Long.parseLong(prefs.getPrefDashboardAnnouncementLastSyncDate()) > twoDaysAgo);

        // A reply with an error status leaves the sync due.
        com.sun.net.httpserver.HttpServer busy = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0);
        // This server answers every path with status 1 and a message, which the following calls
        // receive.
        busy.createContext("/", ex -> {
            byte[] body = "{\"status\":1,\"msg\":\"Try again later.\"}".getBytes();
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        busy.start();
        // Points the app's next requests at the busy server's port through this system property.
        System.setProperty("dordazo.server", "http://127.0.0.1:" + busy.getAddress().getPort());
        // Resets the sync date so the call is due again and actually reaches the busy server.
        prefs.setPrefDashboardAnnouncementLastSyncDate(String.valueOf(twoDaysAgo));
        webServices.callDashboardAnnouncement(false, WebServices.ApiType.api_dashboard_announcement);
        assertTrue(AppDriver.idleUntil(() -> answers.size() == 3, 10000));
        // Nor does such a reply take the place of the cached general settings.
        String settings = prefs.getPrefCheckGeneralSettingsResponse();
        // With the busy server still answering, the settings call also receives the error status.
        webServices.callWebServiceFetchCheckGeneralSettings(true, WebServices.ApiType.api_check_general_settings);
        assertTrue(AppDriver.idleUntil(() -> answers.size() == 4, 10000));
        // Stops the busy server once both replies have arrived; the checks only read preferences.
        busy.stop(0);
        // The sync date is still the two-days-ago value set before the error reply.
        assertEquals(String.valueOf(twoDaysAgo), prefs.getPrefDashboardAnnouncementLastSyncDate());
        // The cached settings response is the same string as before the call.
        assertEquals(settings, prefs.getPrefCheckGeneralSettingsResponse());
    }

    /**
     * Maps CONNECTED to a CONNECTED detailed state and every other state to DISCONNECTED, with
     * subtype 0 and the network marked available.
     */
    private static NetworkInfo network(int type, NetworkInfo.State state) {
        return ShadowNetworkInfo.newInstance(state == NetworkInfo.State.CONNECTED ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, state);
    }

    /** A receiver that records the download service's results. */
    private ResultReceiver recorder() {
        // The handler runs on the main looper, so results are recorded only when that looper runs,
        // as AppDriver.idleUntil lets it do.
        return new ResultReceiver(new Handler(Looper.getMainLooper())) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                codes.add(resultCode);
                // Records a new Bundle copied from the one received, not the service's own object.
                results.add(new Bundle(resultData));
            }
        };
    }
}
