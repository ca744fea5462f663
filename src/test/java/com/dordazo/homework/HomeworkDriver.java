package com.dordazo.homework;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.calenderModule.ParentDashboardNew.DashboardActivity;

import java.util.function.BooleanSupplier;

import host.AppDriver;
import host.StartApp;
import io.realm.Realm;
import stubserver.StubServer;

/** Driver steps of the homework and online test tests. */
final class HomeworkDriver {

    static StubServer server;

    private HomeworkDriver() {
    }

    static Activity signIn(String mobile, String password) {
        server = AppDriver.startServer();
        Realm.deleteRealm(Realm.getDefaultConfiguration());
        if (!mobile.equals("9000000002")) return StartApp.signIn(mobile, password);
        // The faculty member belongs to two institutes and picks Green Valley School.
        return StartApp.signInAt(mobile, password, "Green Valley School");
    }

    /** Taps a dashboard tile (routed by its icon) and returns the screen it opens. */
    static <T extends Activity> T openTile(Activity home, int icon, Class<T> target) {
        ((DashboardActivity) home).dashboardOptionSelection(icon);
        return AppDriver.followTo(target, 10000);
    }

    static boolean waitFor(BooleanSupplier cond) {
        return AppDriver.idleUntil(cond, 10000);
    }

    static boolean shows(Activity a, String text) {
        return AppDriver.visibleTexts(a).contains(text);
    }

    static View card(Activity a, int position) {
        return ((RecyclerView) a.findViewById(R.id.rvSubjectList)).getLayoutManager().findViewByPosition(position);
    }

    /** A finger's tap at the middle of the view, through the window: a tip over it takes it first, a disabled view ignores it. */
    static void touch(Activity a, View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t, action, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, 0);
            a.getWindow().getDecorView().dispatchTouchEvent(e);
            e.recycle();
        }
        AppDriver.idleUntil(() -> false, 1000);
    }

    static void writeAndSave(Activity a, String text) {
        ((EditText) card(a, 0).findViewById(R.id.edtHWDescription)).setText(text);
        AppDriver.click(a, R.id.txtHomeworkSave);
    }
}
