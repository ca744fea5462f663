package com.dordazo.chat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.media.MediaRecorder;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.authenticationModule.ChildrenSelectionActivity;
import com.dordazo.calenderModule.ParentDashboardNew.DashboardActivity;
import com.dordazo.socket.SocketIOManager;
import com.dordazo.socket.roomDatabase.database.ChatDatabase;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import host.AppDriver;
import host.StartApp;
import io.realm.Realm;
import stubserver.StubServer;

/** Driver steps of the chat, live tracking, voice, announcement form and topic tests. */
public final class ChatDriver {

    static StubServer server;

    private ChatDriver() {
    }

    /** A fresh server, local store and chat database; then the user (a parent: for Sara) signs in to the dashboard. */
    static Activity signIn(String mobile, String password) {
        return signInAt(mobile, password, null);
    }

    /** As signIn; a member of several institutes picks the named one on the login. */
    static Activity signInAt(String mobile, String password, String institute) {
        server = AppDriver.startServer();
        Realm.deleteRealm(Realm.getDefaultConfiguration());
        try {
            // The chat database is a process-wide singleton: each test's app gets its own.
            java.lang.reflect.Field f = ChatDatabase.class.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Activity signedIn = institute == null ? StartApp.signIn(mobile, password) : StartApp.signInAt(mobile, password, institute);
        if (signedIn instanceof ChildrenSelectionActivity) {
            AppDriver.tapText(signedIn, "Sara Student");
            AppDriver.click(signedIn, R.id.btnContinue);
            signedIn = AppDriver.followTo(DashboardActivity.class, 10000);
        }
        Activity home = signedIn;
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(home).contains("Modules"), 10000);
        return home;
    }

    /**
     * A packet as the chat server sends it over the socket, handled by the app's socket code (the
     * test needs no socket connection).
     */
    static void socketSends(String packet) throws Exception {
        SocketIOManager.getInstance(RuntimeEnvironment.getApplication()).doChatDataResponseOperation(new JSONObject(packet));
        AppDriver.idleUntil(() -> true, 0);
    }

    static boolean waitFor(java.util.function.BooleanSupplier cond) {
        return AppDriver.idleUntil(cond, 10000);
    }

    /** What drawable d covers when drawn 48 px square, whatever its colour (with native graphics). */
    public static android.graphics.Bitmap shape(android.graphics.drawable.Drawable d) {
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(48, 48, android.graphics.Bitmap.Config.ARGB_8888);
        d = d.getConstantState().newDrawable().mutate();
        d.setBounds(0, 0, 48, 48);
        d.draw(new android.graphics.Canvas(b));
        return b.extractAlpha();
    }

    /** Taps the shown icon that draws this drawable, as a user taps a picture with no words. */
    static void tapIcon(Activity a, int drawable) {
        android.graphics.drawable.Drawable.ConstantState icon = a.getDrawable(drawable).getConstantState();
        View found = findIcon(a.getWindow().getDecorView(), icon);
        if (found == null) throw new AssertionError("no shown icon " + a.getResources().getResourceEntryName(drawable));
        AppDriver.tap(found, a.getResources().getResourceEntryName(drawable));
    }

    private static View findIcon(View v, android.graphics.drawable.Drawable.ConstantState icon) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof android.widget.ImageView && ((android.widget.ImageView) v).getDrawable() != null
                && ((android.widget.ImageView) v).getDrawable().getConstantState() == icon) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = findIcon(((android.view.ViewGroup) v).getChildAt(i), icon);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Downloads the Primary department for offline use from the drawer, as the user does before addressing classes. */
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
        android.content.Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
                && !started.getComponent().getClassName().equals(com.dordazo.services.DepartmentDownloadService.class.getName())) {
        }
        org.robolectric.Robolectric.buildIntentService(com.dordazo.services.DepartmentDownloadService.class, started).create().handleIntent();
        View done = row;
        waitFor(() -> done.findViewById(R.id.imgDownloadSuccess).isShown());
        list.dismiss();
        AppDriver.idleUntil(() -> true, 0);
    }

    /** The signed-in user starts the app again, which connects it to the chat server; returns the dashboard once the server named the user. */
    static Activity restartConnected(String socketId) {
        AppDriver.launch(com.dordazo.activityViews.SplashScreenActivity.class);
        Activity permissions = AppDriver.followTo(com.dordazo.authenticationModule.AuthenticationPermissionActivity.class, 10000);
        AppDriver.click(permissions, R.id.btnContinue);
        if (shadowOf(permissions).getLastRequestedPermission() != null) AppDriver.allowRequestedPermissions(permissions);
        Activity home = AppDriver.followTo(com.dordazo.calenderModule.ParentDashboardNew.DashboardActivity.class, 10000);
        if (!waitFor(() -> socketId.equals(com.mpt.storage.SharedPreferenceUtil.getString("socket_user_id", "")))) {
            throw new AssertionError("the chat server did not connect " + socketId);
        }
        return home;
    }

    /** In the open pick dialog: ticks the row of this label, then OK. */
    static void tickAndConfirm(String label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View row = AppDriver.find(dialog.findViewById(R.id.lvDialogClass), label);
        ((View) row.getParent()).findViewById(R.id.cbElementClassName).performClick();
        AppDriver.idleUntil(() -> true, 0);
        dialog.findViewById(R.id.tvDialogClassOK).performClick();
        AppDriver.idleUntil(() -> true, 0);
    }

    /** The file that the screen's recorder writes to. */
    static String recorderFile(Activity screen) throws ReflectiveOperationException {
        java.lang.reflect.Field f = screen.getClass().getDeclaredField("mediaRecorder");
        f.setAccessible(true);
        return shadowOf((MediaRecorder) f.get(screen)).getOutputPath();
    }

    /** The first list view in a view tree (a popup menu's items), or null. */
    static View findList(View v) {
        if (v instanceof android.widget.ListView) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row view at the position of a list, once the list has that many rows. */
    static View row(RecyclerView list, int position) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }
}
