package com.dordazo.calendar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.calenderModule.Event.AddEvent;
import com.dordazo.calenderModule.ParentDashboardNew.DashboardActivity;
import com.dordazo.services.DepartmentDownloadService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import host.AppDriver;
import host.StartApp;
import io.realm.Realm;
import stubserver.StubServer;

/** Driver steps of the calendar tests. */
final class CalendarDriver {

    static StubServer server;

    private CalendarDriver() {
    }

    /** Signs in and waits for the dashboard to pick the institute's current year. */
    static Activity signIn(String mobile, String password) {
        server = AppDriver.startServer();
        Realm.deleteRealm(Realm.getDefaultConfiguration());
        Activity home;
        if (mobile.equals("9000000002")) {
            // The faculty member belongs to two institutes and picks Green Valley School.
            home = StartApp.signInAt(mobile, password, "Green Valley School");
        } else {
            home = StartApp.signIn(mobile, password);
        }
        if (home instanceof com.dordazo.authenticationModule.ChildrenSelectionActivity) {
            // The parent picks her child.
            AppDriver.tapText(home, "Sara Student");
            AppDriver.click(home, R.id.btnContinue);
            home = AppDriver.followTo(DashboardActivity.class, 10000);
        }
        waitFor(() -> com.mpt.storage.SharedPreferenceUtil.getInt("selected_year_id", 0) == 11);
        return home;
    }

    /** Downloads the first department of the drawer's list for offline use, as the forms need it. */
    static void downloadDepartment(Activity home) {
        downloadDepartment(home, null);
    }

    /** Downloads the department of the list that shows the name (the first when null). */
    static void downloadDepartment(Activity home, String name) {
        waitFor(() -> home.findViewById(R.id.linearRefreshContainer).getVisibility() == View.VISIBLE);
        AppDriver.click(home, R.id.linearRefreshContainer);
        Dialog list = AppDriver.dialogWith(R.id.rvDepartmentList, 10000);
        RecyclerView departments = list.findViewById(R.id.rvDepartmentList);
        int at = 0;
        while (name != null && AppDriver.find(departments.getChildAt(at), name) == null) at++;
        View row = departments.getChildAt(at);
        row.findViewById(R.id.imgDownloadButton).performClick();
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (download != null && !DepartmentDownloadService.class.getName().equals(download.getComponent().getClassName())) {
            download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        Robolectric.buildIntentService(DepartmentDownloadService.class, download).create().handleIntent();
        waitFor(() -> row.findViewById(R.id.imgDownloadSuccess).isShown());
        list.dismiss();
        idle();
    }

    /** Taps a dashboard tile (routed by its icon) and returns the screen it opens. */
    static <T extends Activity> T openTile(Activity home, int icon, Class<T> target) {
        ((DashboardActivity) home).dashboardOptionSelection(icon);
        return AppDriver.followTo(target, 10000);
    }

    /** The stored calendar item once the background upload has posted it. */
    static com.google.gson.JsonObject uploaded(String title) {
        waitFor(() -> server.store().find("calendar_items", "title", title) != null);
        synced();
        return server.store().find("calendar_items", "title", title);
    }

    /**
     * Waits until the app has taken the server's answer to its upload and dropped the queued item:
     * till then the upload's background task holds the app's one serial task queue, and a later
     * test's upload would never start.
     */
    static void synced() {
        waitFor(() -> Realm.getDefaultInstance().where(com.dordazo.calenderModule.Event.EventObj.class).findAll().isEmpty());
    }

    /** Ticks the row of the dialog list (standards, classes) that shows the text. */
    static void tick(Dialog d, String text) {
        ((View) AppDriver.find(d.getWindow().getDecorView(), text).getParent()).findViewById(R.id.cbElementClassName).performClick();
    }

    /**
     * Fills the new item's form for the preselected department: title, its standard, its classes
     * (preselected; the audience follows them) and whether to send SMS.
     */
    static void fillForm(AddEvent form, String title, boolean sms) {
        AppDriver.type(form, R.id.etAddEventTitle, title);
        AppDriver.click(form, R.id.etSelectStandard);
        Dialog d = ShadowDialog.getLatestDialog();
        tick(d, "Std 5");
        d.findViewById(R.id.tvDialogClassOK).performClick();
        idle();
        AppDriver.click(form, R.id.etAddEventClass);
        d = ShadowDialog.getLatestDialog();
        // The department's classes come preselected; OK keeps them.
        d.findViewById(R.id.tvDialogClassOK).performClick();
        idle();
        AppDriver.click(form, R.id.etAddEventSms);
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.lvAddEventSMS);
        int choice = sms ? 0 : 1;
        choices.performItemClick(choices.getChildAt(choice), choice, choice);
        idle();
    }

    /** A small photo of the given name in the app's cache, as a gallery would hand it over; its path. */
    static String jpeg(Activity a, String name) throws java.io.IOException {
        return AppDriver.jpeg(new java.io.File(a.getCacheDir(), name), 0xFF2E7D32).getPath();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static boolean waitFor(BooleanSupplier cond) {
        return AppDriver.idleUntil(cond, 10000);
    }

    static boolean shows(Activity a, String text) {
        return AppDriver.visibleTexts(a).contains(text);
    }
}
