package com.dordazo.overtime;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import com.dordazo.R;
import com.dordazo.calenderModule.ParentDashboardNew.DashboardActivity;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import host.AppDriver;
import host.StartApp;
import io.realm.Realm;
import stubserver.Json;
import stubserver.StubServer;

/** Driver steps of the overtime and on-duty tests. */
final class OvertimeDriver {

    static StubServer server;

    private OvertimeDriver() {
    }

    static Activity signInAdmin() {
        server = AppDriver.startServer();
        Realm.deleteRealm(Realm.getDefaultConfiguration());
        return loaded(StartApp.signIn("9000000001", "admin123"));
    }

    /** The faculty member belongs to two institutes and picks Green Valley School. */
    static Activity signInFaculty() {
        server = AppDriver.startServer();
        Realm.deleteRealm(Realm.getDefaultConfiguration());
        return loaded(StartApp.signInAt("9000000002", "faculty123", "Green Valley School"));
    }

    /**
     * The dashboard once it shows: until its rights and institute replies have come, their
     * progress dialogs come up over the screens that a test opens, and a picker confirmed as the
     * dialog shown last would be one of them.
     */
    private static Activity loaded(Activity home) {
        waitFor(() -> ((DashboardActivity) home).getSupportFragmentManager().findFragmentById(R.id.frame_container) != null);
        return home;
    }

    /** Taps the On Duty / Overtime tile and returns the screen it opens. */
    static <T extends Activity> T openTile(Activity home, Class<T> target) {
        ((DashboardActivity) home).dashboardOptionSelection(R.drawable.ic_overtime);
        return AppDriver.followTo(target, 10000);
    }

    static boolean waitFor(BooleanSupplier cond) {
        return AppDriver.idleUntil(cond, 10000);
    }

    static Dialog dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the row with this text in the dialog (bottom sheet) shown last. */
    static void pick(String text) {
        View v = AppDriver.find(dialog().getWindow().getDecorView(), text);
        while (v != null && !v.hasOnClickListeners()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        if (v == null) throw new AssertionError("no \"" + text + "\" in the dialog");
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the card's picker, again until the options that the server sends have come, and taps one. */
    static void choose(Activity a, int card, String text) {
        boolean shown = waitFor(() -> {
            AppDriver.click(a, card);
            if (AppDriver.find(dialog().getWindow().getDecorView(), text) != null) return true;
            dialog().dismiss();
            return false;
        });
        if (!shown) throw new AssertionError("no \"" + text + "\" in the dialog");
        pick(text);
    }

    /** In the picker dialog shown last, sets the time (when it has one) and taps OK. */
    static void confirmPicker(int hour, int minute) {
        AlertDialog d = (AlertDialog) dialog();
        TimePicker t = find(d.getWindow().getDecorView(), TimePicker.class);
        if (t != null) {
            t.setHour(hour);
            t.setMinute(minute);
        }
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <V extends View> V find(View v, Class<V> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V f = find(((ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Posts a form to the stand-in server as the app does; returns the reply's status. */
    static int post(String endpoint, String... keysAndValues) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(keysAndValues[i]).append('=').append(URLEncoder.encode(keysAndValues[i + 1], StandardCharsets.UTF_8));
        }
        HttpRequest req = HttpRequest.newBuilder(URI.create(server.baseUrl() + "/api/v2/ot-onduty/" + endpoint))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(body.toString())).build();
        return Json.num(Json.parse(HttpClient.newHttpClient().send(req, HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject(), "status");
    }

    /** The faculty member's overtime request of 17-12-2026, 09:00 to 12:00, as the app sends it. */
    static int facultyOvertime() throws Exception {
        return post("add-overtime", "institute_id", "1", "institute_user_id", "102", "emp_institute_user_id", "0",
                "date", "17-12-2026", "payable_month", "December-2026", "payment_type", "salary",
                "time_date", "[{\"from_time\":\"09:00\",\"to_time\":\"12:00\",\"overtime_reason\":\"2\",\"description\":\"Exam duty\"}]");
    }

    static JsonObject stored(String type) {
        return server.store().find("ot_od_requests", "type", type);
    }
}
