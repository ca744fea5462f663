// Part of the app's host here: Robolectric stands in for the device, and this drives it the way
// the system and a user would (start activities, wait for the stand-in server's replies, tap).
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

public final class AppDriver {
    private static StubServer server;
    /**
     * The app's Volley requests queued and not yet finished (their reply handled) in this run; each
     * run counts anew, so an earlier run's queue finishing its requests late leaves it as it is.
     */
    private static volatile java.util.concurrent.atomic.AtomicInteger requestsOnTheWay = new java.util.concurrent.atomic.AtomicInteger();
    private static android.app.Application connectivityDeliveredTo;
    private static com.android.volley.RequestQueue requestQueue;
    /** The activities launched in this run: a start that clears the task ends them, as the system does. */
    private static final List<org.robolectric.android.controller.ActivityController<?>> launched = new ArrayList<>();

    private AppDriver() {
    }

    /**
     * Starts a fresh stand-in server (seed data only) and points the app's hosts at it; the
     * device gets the id that a real one has.
     */
    public static StubServer startServer() {
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "host-device-1");
        // Each run gets its own serial queue of background tasks: a task that an earlier run left
        // waiting for a reply, which its main looper was gone before delivering, would hold a
        // shared queue for good.
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(java.util.concurrent.Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "AsyncTask");
            t.setDaemon(true);
            return t;
        }));
        // Each run is a new process, with storage directories of its own: FileProvider's static
        // cache would keep the roots of an earlier run's directories.
        try {
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        launched.clear();
        // The device's media store, which a camera started for a photo goes through.
        MediaStoreStandIn.install();
        // The class whose discussion is open is process state too: a new run starts with none.
        com.dordazo.classroom.utill.Constants.CHECK_DISCUSSION_CLASS = "0";
        // An earlier run's requests are dropped: a reply that came after its run ended would be
        // handled on the main looper in this run. A server started again in the same run keeps them.
        com.android.volley.RequestQueue current = com.dordazo.webserviceConstant.MyApplication.getInstance().getRequestQueue();
        if (requestQueue != null && requestQueue != current) {
            requestQueue.cancelAll(request -> true);
            requestQueue.stop();
        }
        requestQueue = current;
        java.util.concurrent.atomic.AtomicInteger onTheWay = requestsOnTheWay = new java.util.concurrent.atomic.AtomicInteger();
        requestQueue.addRequestEventListener((request, event) -> {
            if (event == com.android.volley.RequestQueue.RequestEvent.REQUEST_QUEUED) onTheWay.incrementAndGet();
            if (event == com.android.volley.RequestQueue.RequestEvent.REQUEST_FINISHED) onTheWay.decrementAndGet();
        });
        if (server != null) server.stop();
        server = StubServer.start(0);
        System.setProperty("dordazo.server", server.baseUrl());
        return server;
    }

    /** Creates, starts and resumes an activity as the system would for this intent. */
    public static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // The app's first start: as a device does when the app's receivers register, they get
            // the current connectivity broadcast.
            if (connectivityDeliveredTo != RuntimeEnvironment.getApplication()) {
                connectivityDeliveredTo = RuntimeEnvironment.getApplication();
                connectivityDeliveredTo.sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION).setPackage(connectivityDeliveredTo.getPackageName()));
            }
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                for (org.robolectric.android.controller.ActivityController<?> earlier : launched) earlier.close();
                launched.clear();
            }
            org.robolectric.android.controller.ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            launched.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Activity launch(Class<? extends Activity> cls) {
        return launch(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Runs the main looper until every Volley request the app has sent is answered and its reply handled. */
    public static boolean awaitReplies(long timeoutMs) {
        return idleUntil(() -> requestsOnTheWay.get() == 0, timeoutMs);
    }

    /** Runs the main looper, its clock moving on, while replies come in, until cond holds. */
    public static boolean idleUntil(BooleanSupplier cond, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (cond.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /**
     * The shown dialog that holds the view: another dialog (a screen's progress dialog) may have
     * come up after it, so the latest one is not always it. Null when none shows in time.
     */
    public static android.app.Dialog dialogWith(int viewId, long timeoutMs) {
        android.app.Dialog[] found = new android.app.Dialog[1];
        idleUntil(() -> {
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(viewId) != null) found[0] = d;
            }
            return found[0] != null;
        }, timeoutMs);
        return found[0];
    }

    /** The next activity that the app started, launched; null when none is started in time. */
    public static Activity next(long timeoutMs) {
        final Intent[] started = new Intent[1];
        while (idleUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, timeoutMs)) {
            if (started[0].getComponent() != null) return launch(started[0]);
            // An implicit intent goes to the system or another app, which this host doesn't run.
            System.out.println("(outside the app: " + started[0] + ")");
        }
        return null;
    }

    /** Follows the activities that the app starts, one after another, until one of the class. */
    public static <T extends Activity> T followTo(Class<T> target, long timeoutMs) {
        Activity a;
        do {
            a = next(timeoutMs);
            if (a == null) throw new AssertionError("the app started no activity on the way to " + target.getSimpleName());
        } while (!target.isInstance(a));
        return target.cast(a);
    }

    /** Finds a view by id and clicks it. */
    public static void click(Activity a, int id) {
        View v = a.findViewById(id);
        if (v == null) throw new AssertionError("no view " + a.getResources().getResourceEntryName(id));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user allows the permissions that the activity asked for last, as the system dialog would. */
    public static void allowRequestedPermissions(Activity a) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        if (request == null) throw new AssertionError(a.getClass().getSimpleName() + " asked for no permission");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into a text field or a TextInputLayout's field. */
    public static void type(Activity a, int id, String text) {
        View v = a.findViewById(id);
        if (v instanceof com.google.android.material.textfield.TextInputLayout) v = ((com.google.android.material.textfield.TextInputLayout) v).getEditText();
        ((TextView) v).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the shown text: its text view, or the nearest container that handles the tap (a list row). */
    public static void tapText(Activity a, String text) {
        drawFrames(a.getWindow().getDecorView());
        View v = find(a.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("nothing to tap with text \"" + text + "\" in " + visibleTexts(a));
        tap(v, text);
    }

    /**
     * Taps a shown text view (of any window: a dialog's, a popup's), or the nearest container that
     * handles the tap, once it lies on the window.
     */
    public static void tap(View shown, String text) {
        View v = shown;
        while (v != null && !v.hasOnClickListeners()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        if (v == null) throw new AssertionError("nothing handles a tap on \"" + text + "\"");
        if (!onWindow(v)) throw new AssertionError("\"" + text + "\" is not on the window (" + v.getWidth() + "x" + v.getHeight() + " px)");
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A user sees and taps only what lies on the window: the view is scrolled into sight as a
     * finger would scroll its list or page; true when it then shows some of itself (not 0 px, not
     * below the window).
     */
    public static boolean onWindow(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        return v.getGlobalVisibleRect(new android.graphics.Rect());
    }

    /**
     * Robolectric lays the window out but draws no frames, and a scroll on its way (a pager moving
     * to the tab just tapped) moves on as frames are drawn: draw them as time goes by, as the
     * screen does before a user looks at it.
     */
    private static void drawFrames(View root) {
        Bitmap frame = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(new Canvas(frame));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown text view with exactly this text, or null. */
    public static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The texts of the shown text views, in layout order. */
    public static List<String> visibleTexts(Activity a) {
        List<String> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Draws the activity's window into a PNG file. */
    /** Writes a real JPEG photo of one colour, 64 x 48 px, to the file (as a camera or gallery holds one). */
    public static File jpeg(File f, int color) throws IOException {
        f.getParentFile().mkdirs();
        try (java.io.OutputStream out = new FileOutputStream(f)) {
            jpeg(out, color);
        }
        return f;
    }

    public static void jpeg(java.io.OutputStream out, int color) {
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        b.compress(Bitmap.CompressFormat.JPEG, 90, out);
    }

    public static void screenshot(Activity a, File file) throws IOException {
        View root = a.getWindow().getDecorView();
        int w = 720, h = 1280;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
