package com.dordazo.holiday;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import com.dordazo.R;
import com.dordazo.holidayCalendarModule.activities.HolidayCalenderActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.function.BooleanSupplier;

import host.AppDriver;
import host.StartApp;
import io.realm.Realm;
import stubserver.Json;
import stubserver.StubServer;

/** Driver steps of the holiday calendar and timetable tests. */
final class HolidayDriver {

    static StubServer server;

    private HolidayDriver() {
    }

    /** Signs in (the faculty member picks Green Valley School) and waits for the year to be picked. */
    static Activity signIn(String mobile, String password) {
        server = AppDriver.startServer();
        Realm.deleteRealm(Realm.getDefaultConfiguration());
        Activity home;
        if (mobile.equals("9000000002")) {
            home = StartApp.signInAt(mobile, password, "Green Valley School");
        } else {
            home = StartApp.signIn(mobile, password);
        }
        waitFor(() -> com.mpt.storage.SharedPreferenceUtil.getInt("selected_year_id", 0) == 11);
        return home;
    }

    /**
     * The user signs out (the drawer's Settings, Log out, confirmed) and another signs in on the
     * login screen that opens; the faculty member picks Green Valley School.
     */
    static Activity signOutAndIn(Activity home, String mobile, String password) {
        AppDriver.click(home, R.id.imgDashboardMenu);
        android.widget.ListView drawer = home.findViewById(R.id.list_slidermenu);
        for (int i = 0; i < drawer.getChildCount(); i++) {
            if (AppDriver.find(drawer.getChildAt(i), "Settings") != null) drawer.performItemClick(drawer.getChildAt(i), i, i);
        }
        Activity settings = AppDriver.followTo(com.dordazo.activityViews.SettingActivity.class, 10000);
        AppDriver.tapText(settings, "Log out");
        idle();
        android.app.Dialog sure = ShadowDialog.getLatestDialog();
        AppDriver.tap(sure instanceof androidx.appcompat.app.AlertDialog ? ((androidx.appcompat.app.AlertDialog) sure).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) sure).getButton(DialogInterface.BUTTON_POSITIVE), "Log out");
        Activity login = AppDriver.followTo(com.dordazo.authenticationModule.AuthenticationLoginActivity.class, 10000);
        waitFor(() -> shows(login, "+91"));
        AppDriver.type(login, R.id.edtMobileNumber, mobile);
        AppDriver.type(login, R.id.edtPassword, password);
        AppDriver.tapText(login, "Login");
        if (mobile.equals("9000000002")) {
            waitFor(() -> shows(login, "Green Valley School"));
            AppDriver.tapText(login, "Green Valley School");
            AppDriver.tapText(login, "Apply");
        }
        Activity next = AppDriver.followTo(com.dordazo.calenderModule.ParentDashboardNew.DashboardActivity.class, 10000);
        waitFor(() -> shows(next, "Modules"));
        return next;
    }

    /** The dashboard's academic planner shortcut opens the holiday calendar; waits for its month. */
    static HolidayCalenderActivity openCalendar(Activity home) {
        AppDriver.click(home, R.id.lytAcadmicPlanner);
        HolidayCalenderActivity calendar = AppDriver.followTo(HolidayCalenderActivity.class, 10000);
        waitFor(() -> calendar.getHolidayDataModel() != null);
        return calendar;
    }

    /** A holiday or event as the server keeps it. */
    static void storeHoliday(String id, String type, String title, LocalDate start, LocalDate end, String classIds, String jobIds) {
        server.store().add("holidays", Json.obj("id", id, "institute_id", "1", "year_id", "11", "type", type, "title", title,
                "description", "", "start", start.toString(), "end", end.toString(), "classroom_ids", classIds, "jobtitle_ids", jobIds));
    }

    /** Opens the date field's picker (a TextInputLayout's field), sets the date and confirms it. */
    static void pickDate(Activity a, int field, LocalDate d) {
        ((TextInputLayout) a.findViewById(field)).getEditText().performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Taps the row's more-options button, then the menu entry with the title. */
    static void rowMenu(View row, String entry) {
        row.findViewById(R.id.moreOption).performClick();
        idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppDriver.find(popup.getContentView(), entry).performClick();
        idle();
    }

    /** Presses the positive button of the alert shown last. */
    static void confirm() {
        idle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean waitFor(BooleanSupplier cond) {
        return AppDriver.idleUntil(cond, 10000);
    }

    static boolean shows(Activity a, String text) {
        return AppDriver.visibleTexts(a).contains(text);
    }
}
