package com.dordazo.hrleave;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dordazo.R;
import com.dordazo.calenderModule.ParentDashboardNew.DashboardActivity;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import host.AppDriver;
import host.StartApp;
import io.realm.Realm;
import stubserver.Json;
import stubserver.StubServer;

/** Driver steps of the staff leave and lesson diary tests. */
final class HrLeaveDriver {

    static StubServer server;

    private HrLeaveDriver() {
    }

    static Activity signIn(String mobile, String password) {
        server = AppDriver.startServer();
        Realm.deleteRealm(Realm.getDefaultConfiguration());
        Activity signedIn = StartApp.signIn(mobile, password);
        if (signedIn instanceof com.dordazo.authenticationModule.ChildrenSelectionActivity) {
            // A parent picks the child first.
            AppDriver.tapText(signedIn, "Sara Student");
            AppDriver.click(signedIn, R.id.btnContinue);
            signedIn = AppDriver.followTo(DashboardActivity.class, 10000);
        }
        return yearPicked(signedIn);
    }

    /** The faculty member belongs to two institutes and picks Green Valley School. */
    static Activity signInFaculty() {
        server = AppDriver.startServer();
        Realm.deleteRealm(Realm.getDefaultConfiguration());
        return yearPicked(StartApp.signInAt("9000000002", "faculty123", "Green Valley School"));
    }

    /** The dashboard picks the institute's current year after sign-in; the lists are by year. */
    private static Activity yearPicked(Activity home) {
        waitFor(() -> com.mpt.storage.SharedPreferenceUtil.getInt("selected_year_id", 0) == 11);
        return home;
    }

    /** Taps a dashboard tile (routed by its icon) and returns the screen it opens. */
    static <T extends Activity> T openTile(Activity home, int icon, Class<T> target) {
        ((DashboardActivity) home).dashboardOptionSelection(icon);
        return AppDriver.followTo(target, 10000);
    }

    /** A leave of the faculty member (institute user 102) as the server keeps it. */
    static void storeLeave(String randomNo, String start, String end, int state) {
        server.store().add("hrms_leaves", Json.obj("random_no", randomNo, "institute_id", "1", "year_id", "11",
                "institute_user_id", "102", "leave_group_id", "81", "start_date", start, "end_date", end, "days", "1.0",
                "partial", "0", "leave_reason_id", "91", "leave_reason", "Family function", "is_approve", state,
                "remark", "", "approved_by", "", "approved_date", "", "created_at", start + " 10:00:00"));
    }

    /** Opens the date field's picker, sets the date and confirms it. */
    static void pickDate(Activity a, int field, java.time.LocalDate d) {
        AppDriver.click(a, field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Presses the positive button of the alert shown last. */
    static void confirm() {
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The showing dialog that holds the view, waiting for it to come up. */
    static Dialog dialogWith(int id) {
        return AppDriver.dialogWith(id, 10000);
    }

    /**
     * The user pulls the list down: a downward drag of touch events on the pull-to-refresh layout
     * that holds it sets the layout refreshing and starts its spinner's animation. On a device the
     * frames that run that animation tell the spinner when it ends, which calls the layout's
     * refresh listener; the host draws no frames (Robolectric runs the animation itself), so the
     * end is told here once the animation is over.
     */
    static void pull(View list) {
        View parent = list;
        while (!(parent instanceof SwipeRefreshLayout)) {
            if (!(parent.getParent() instanceof View)) throw new AssertionError("no pull-to-refresh holds the list");
            parent = (View) parent.getParent();
        }
        SwipeRefreshLayout layout = (SwipeRefreshLayout) parent;
        long start = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 20; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 16, MotionEvent.ACTION_MOVE, x, 10 + i * 20, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(start, start + 21 * 16, MotionEvent.ACTION_UP, x, 410, 0));
        if (!layout.isRefreshing()) throw new AssertionError("the drag did not pull the list");
        View spinner = null;
        for (int i = 0; i < layout.getChildCount(); i++) if (layout.getChildAt(i) instanceof ImageView) spinner = layout.getChildAt(i);
        View animated = spinner;
        waitFor(() -> animated.getAnimation() == null);
        ReflectionHelpers.callInstanceMethod(spinner, "onAnimationEnd");
        idle();
    }

    /**
     * Taps the shown text in the topmost window that shows it (a dialog, bottom sheet or popup
     * over the activity), as AppDriver.tapText does in the activity's: the nearest view that
     * handles the tap, scrolled into sight, which must then lie on the window.
     */
    static void tapInWindow(String text) {
        java.util.List<View> roots = ReflectionHelpers.getField(ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(
                HrLeaveDriver.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance"), "mViews");
        View v = null;
        for (int i = roots.size() - 1; i >= 0 && v == null; i--) v = AppDriver.find(roots.get(i), text);
        if (v == null) throw new AssertionError("no window shows \"" + text + "\" to tap");
        AppDriver.tap(v, text);
    }

    /** Attaches, from the gallery, an image that can't be re-encoded (a TIFF scan), as the leave form's "Attach image" does. */
    static void attachUncompressibleScan(Activity form) throws java.io.IOException {
        tapIcon("Attach image");
        tapRow("Choose from gallery");
        java.io.File scan = new java.io.File(form.getCacheDir(), "scan.tif");
        java.nio.file.Files.write(scan.toPath(), "II*\0 not a picture".getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new android.content.Intent().putStringArrayListExtra(droidninja.filepicker.FilePickerConst.KEY_SELECTED_PHOTOS, new java.util.ArrayList<>(java.util.List.of(scan.getPath()))));
    }

    /** Taps the row of the shown list (a dialog's list of choices) that shows this text, once it lies on the window. */
    static void tapRow(String text) {
        java.util.List<View> roots = ReflectionHelpers.getField(ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(
                HrLeaveDriver.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance"), "mViews");
        View v = null;
        for (int i = roots.size() - 1; i >= 0 && v == null; i--) v = AppDriver.find(roots.get(i), text);
        while (v != null && !(v.getParent() instanceof android.widget.AdapterView)) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        if (v == null || !AppDriver.onWindow(v)) throw new AssertionError("no list row shows \"" + text + "\" to tap");
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
        int at = list.getPositionForView(v);
        list.performItemClick(v, at, list.getItemIdAtPosition(at));
        idle();
    }

    /** Opens a picker section by its heading (as a user taps "Select Leave Group") and taps the choice in its list. */
    static void choose(Activity a, String heading, String choice) {
        AppDriver.tapText(a, heading);
        settle();
        waitFor(() -> shows(a, choice));
        AppDriver.tapText(a, choice);
        settle();
    }

    /** Lets the form's animations and delayed steps (a section closing after a pick) run out. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
    }

    /** The shown text field with this hint (its own or its TextInputLayout's), as a user finds it. */
    static android.widget.EditText field(Activity a, String hint) {
        android.widget.EditText f = field(a.getWindow().getDecorView(), hint);
        if (f == null) throw new AssertionError("no field shows the hint \"" + hint + "\"");
        return f;
    }

    static android.widget.EditText field(View v, String hint) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof com.google.android.material.textfield.TextInputLayout) {
            com.google.android.material.textfield.TextInputLayout l = (com.google.android.material.textfield.TextInputLayout) v;
            if (hint.equals(String.valueOf(l.getHint())) && l.getEditText() != null) return l.getEditText();
        }
        if (v instanceof android.widget.EditText && hint.equals(String.valueOf(((android.widget.EditText) v).getHint()))) return (android.widget.EditText) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.widget.EditText f = field(((android.view.ViewGroup) v).getChildAt(i), hint);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Taps the date field with this hint, sets the date in its picker and confirms it. */
    static void pickDate(Activity a, String hint, java.time.LocalDate d) {
        android.widget.EditText f = field(a, hint);
        if (!AppDriver.onWindow(f)) throw new AssertionError("the field \"" + hint + "\" is not on the window");
        f.performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Types into the text field with this hint. */
    static void type(Activity a, String hint, String text) {
        android.widget.EditText f = field(a, hint);
        if (!AppDriver.onWindow(f)) throw new AssertionError("the field \"" + hint + "\" is not on the window");
        f.setText(text);
        idle();
    }

    /** Taps the shown icon whose description is this word (a close or cancel icon) in the topmost window that shows it. */
    static void tapIcon(String description) {
        java.util.List<View> roots = ReflectionHelpers.getField(ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(
                HrLeaveDriver.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance"), "mViews");
        View v = null;
        for (int i = roots.size() - 1; i >= 0 && v == null; i--) v = icon(roots.get(i), description);
        if (v == null) throw new AssertionError("no window shows an icon \"" + description + "\"");
        AppDriver.tap(v, description);
    }

    private static View icon(View v, String description) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof ImageView && description.equals(String.valueOf(v.getContentDescription())) && ((ImageView) v).getDrawable() != null) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = icon(((android.view.ViewGroup) v).getChildAt(i), description);
                if (f != null) return f;
            }
        }
        return null;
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
