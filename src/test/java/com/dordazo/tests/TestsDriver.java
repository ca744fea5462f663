package com.dordazo.tests;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.dordazo.R;
import com.dordazo.calenderModule.ParentDashboardNew.DashboardActivity;
import com.dordazo.discussionModule.AddDiscussion;
import com.dordazo.model.QuizListNewDataFile;
import com.dordazo.services.UploadStoreFileService;
import com.dordazo.testAndPaperModule.activity.TestListActivity;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import droidninja.filepicker.FilePickerConst;
import host.AppDriver;
import host.StartApp;
import io.realm.Realm;
import stubserver.StubServer;

/** Driver steps of the class test and material store tests. */
final class TestsDriver {

    static StubServer server;

    private TestsDriver() {
    }

    static Activity signIn(String mobile, String password) {
        server = AppDriver.startServer();
        Realm.deleteRealm(Realm.getDefaultConfiguration());
        if (!mobile.equals("9000000002")) return StartApp.signIn(mobile, password);
        // The faculty member belongs to two institutes and picks Green Valley School.
        return StartApp.signInAt(mobile, password, "Green Valley School");
    }

    /** The online test tile's list, with the named test tapped. */
    static void tapTest(Activity home, String name) {
        ((DashboardActivity) home).dashboardOptionSelection(R.drawable.ic_stopwatch_tool);
        TestListActivity list = AppDriver.followTo(TestListActivity.class, 10000);
        ListView rows = list.findViewById(R.id.lvTestListDashboard);
        waitFor(() -> rows.getAdapter().getCount() > 0);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (((QuizListNewDataFile.Data) rows.getAdapter().getItem(i)).getTest_name().equals(name)) rows.performItemClick(null, i, i);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Adds a guest user (role 5, user 7, institute user 106, mobile 9000000007) of the seed student's class 61. */
    static JsonObject addGuest() {
        JsonObject guest = server.store().find("users", "institute_user_id", "103").deepCopy();
        guest.addProperty("institute_user_id", "106");
        guest.addProperty("user_id", "7");
        guest.addProperty("mobile", "9000000007");
        guest.addProperty("role_id", "5");
        server.store().table("users").add(guest);
        return guest;
    }

    /** On the store's post screen: attaches a photo, taps done and runs the upload service it starts. */
    static void postPhoto(AddDiscussion add) throws IOException {
        AppDriver.click(add, R.id.btDiscussionAttachmentImage);
        // The chooser, the last alert shown (a progress dialog may come up after it).
        ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof androidx.appcompat.app.AlertDialog && d.isShowing())
                .map(d -> (androidx.appcompat.app.AlertDialog) d).reduce((a, b) -> b).get().getListView().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        File photo = new File(add.getCacheDir(), "chart.jpg");
        Files.write(photo.toPath(), "jpeg".getBytes());
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                FilePickerConst.KEY_SELECTED_PHOTOS, new ArrayList<>(List.of(photo.getPath()))));
        shadowOf(add).clickMenuItem(R.id.action_done);
        Intent upload;
        do {
            upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!UploadStoreFileService.class.getName().equals(upload.getComponent().getClassName()));
        Robolectric.buildIntentService(UploadStoreFileService.class, upload).create().handleIntent();
    }

    /** Taps the side drawer's item with this title. */
    static void drawer(Activity home, String title) {
        ListView drawer = home.findViewById(R.id.list_slidermenu);
        waitFor(() -> drawer.getAdapter() != null && drawer.getAdapter().getCount() > 1);
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            if (title.equals(((com.dordazo.common.NavDrawerItem) drawer.getAdapter().getItem(i)).getTitle())) {
                drawer.performItemClick(drawer.getAdapter().getView(i, null, drawer), i, i);
            }
        }
    }

    /** The view of this id in the latest shown dialog that has one, or null. */
    static View dialogView(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) return shown.get(i).findViewById(id);
        }
        return null;
    }

    static boolean waitFor(BooleanSupplier cond) {
        return AppDriver.idleUntil(cond, 10000);
    }

    static boolean shows(Activity a, String text) {
        return AppDriver.visibleTexts(a).contains(text);
    }

    /**
     * The quiz screens' elapsed-time runnables repost themselves at 0 ms, so the main looper never
     * goes idle while one is open: it is created without idling, and its tasks are run one by one.
     */
    static <T extends Activity> T openQuiz(Class<T> screen) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        if (!screen.getName().equals(started[0].getComponent().getClassName())) {
            throw new AssertionError("started " + started[0]);
        }
        return Robolectric.buildActivity(screen, started[0]).create().start().resume().get();
    }

    /** Runs the main looper's tasks one at a time until cond holds (the quiz screen's way of waiting). */
    static boolean stepUntil(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            for (int i = 0; i < 200; i++) shadowOf(Looper.getMainLooper()).runOneTask();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return true;
    }
}
