package com.dordazo.exam;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.calenderModule.ParentDashboardNew.DashboardActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import host.AppDriver;
import host.StartApp;
import io.realm.Realm;
import stubserver.Json;
import stubserver.StubServer;

/** Driver steps of the exam, attendance and remark tests. */
final class ExamDriver {

    static StubServer server;

    private ExamDriver() {
    }

    /** Signs in a seed user (admin, student or parent of Sara Student) and waits for the year to be picked. */
    static Activity signIn(String mobile, String password) {
        fresh();
        Activity signedIn = StartApp.signIn(mobile, password);
        if (signedIn instanceof com.dordazo.authenticationModule.ChildrenSelectionActivity) {
            AppDriver.tapText(signedIn, "Sara Student");
            AppDriver.click(signedIn, R.id.btnContinue);
            signedIn = AppDriver.followTo(DashboardActivity.class, 10000);
        }
        return yearPicked(signedIn);
    }

    /**
     * A fresh server, offline store, attendance queue and local broadcasts: the queue's database
     * and the broadcast manager are process-wide singletons that would keep an earlier test's app.
     */
    private static void fresh() {
        server = AppDriver.startServer();
        Realm.deleteRealm(Realm.getDefaultConfiguration());
        forget(com.dordazo.attendance.database.AttendanceDB.class, "instance");
        forget(androidx.localbroadcastmanager.content.LocalBroadcastManager.class, "mInstance");
    }

    private static void forget(Class<?> cls, String singleton) {
        try {
            java.lang.reflect.Field f = cls.getDeclaredField(singleton);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The faculty member belongs to two institutes and picks Green Valley School. */
    static Activity signInFaculty() {
        fresh();
        return yearPicked(StartApp.signInAt("9000000002", "faculty123", "Green Valley School"));
    }

    private static Activity yearPicked(Activity home) {
        waitFor(() -> com.mpt.storage.SharedPreferenceUtil.getInt("selected_year_id", 0) == 11);
        return home;
    }

    /** Downloads the Primary department for offline use from the drawer, as the user does before taking attendance. */
    static void downloadPrimary(Activity home) {
        waitFor(() -> home.findViewById(R.id.linearRefreshContainer).getVisibility() == View.VISIBLE);
        AppDriver.click(home, R.id.linearRefreshContainer);
        android.app.Dialog list = AppDriver.dialogWith(R.id.rvDepartmentList, 10000);
        RecyclerView departments = list.findViewById(R.id.rvDepartmentList);
        View row = null;
        for (int i = 0; i < departments.getChildCount(); i++) {
            if (AppDriver.find(departments.getChildAt(i), "Primary") != null) row = departments.getChildAt(i);
        }
        row.findViewById(R.id.imgDownloadButton).performClick();
        runService(com.dordazo.services.DepartmentDownloadService.class);
        View done = row;
        waitFor(() -> done.findViewById(R.id.imgDownloadSuccess).isShown());
        list.dismiss();
        idle();
    }

    /** Runs the next started service of this class (others are skipped), as the system would. */
    static void runService(Class<? extends android.app.IntentService> cls) {
        android.content.Intent started;
        while ((started = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedService()) != null
                && !started.getComponent().getClassName().equals(cls.getName())) {
        }
        if (started == null) throw new AssertionError(cls.getSimpleName() + " was not started");
        org.robolectric.Robolectric.buildIntentService(cls, started).create().handleIntent();
    }

    static <T extends Activity> T openTile(Activity home, int icon, Class<T> target) {
        ((DashboardActivity) home).dashboardOptionSelection(icon);
        return AppDriver.followTo(target, 10000);
    }

    /** An exam of class Std 5 - A in Mathematics (out of 50, pass 18) as the server keeps it. */
    static String storeExam(String name, int status) {
        JsonArray classes = new JsonArray();
        classes.add("61");
        JsonArray subjects = new JsonArray();
        subjects.add(Json.obj("subject_id", "71", "total_marks", 50, "required_marks", 18, "exam_date", "2026-12-21", "exam_time", "10:00"));
        JsonObject row = server.store().add("exams", Json.obj("institute_id", "1", "year_id", "11", "department_id", "31",
                "standard_id", "51", "classroom_ids", classes, "name", name, "description", "Term test", "status", status,
                "created_by", "101", "created_at", "2026-12-18 09:00:00", "subjects", subjects));
        return Json.str(row, "id");
    }

    /** Sara Student's (institute user 103) marks in the exam's Mathematics paper. */
    static void storeMarks(String examId, String marks) {
        server.store().add("exam_marks", Json.obj("exam_id", examId, "subject_id", "71", "classroom_id", "61",
                "institute_user_id", "103", "marks", marks));
    }

    static JsonObject exam(String id) {
        return server.store().find("exams", "id", id);
    }

    /** The row view at the position of a list, once the list has that many rows. */
    static View row(RecyclerView list, int position) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        View row = list.getLayoutManager().findViewByPosition(position);
        // The window lays the list out again at its own size before the next tap.
        list.requestLayout();
        return row;
    }

    /** The showing dialog that holds the view, waiting for it to come up. */
    static Dialog dialogWith(int id) {
        return AppDriver.dialogWith(id, 10000);
    }

    /** Types into the shown field whose hint reads this text, as a user finds it. */
    static void typeInto(View root, String hint, String text) {
        View f = hinted(root, hint);
        if (f == null) throw new AssertionError("no field with the hint \"" + hint + "\"");
        if (!AppDriver.onWindow(f)) throw new AssertionError("the field \"" + hint + "\" is not on the window");
        ((android.widget.TextView) f).setText(text);
        idle();
    }

    private static View hinted(View v, String hint) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof android.widget.EditText && hint.equals(String.valueOf(((android.widget.EditText) v).getHint()))) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = hinted(((android.view.ViewGroup) v).getChildAt(i), hint);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Taps a field found by its hint (a picker field). */
    static void tapField(Activity a, String hint) {
        View f = hinted(a.getWindow().getDecorView(), hint);
        if (f == null) throw new AssertionError("no field with the hint \"" + hint + "\"");
        AppDriver.tap(f, hint);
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
