/*
 * Robolectric tests drive the guest dashboard's class tabs against the stub server. setUp clones
 * the user row with institute_user_id 103 into a Guest user (106, role 5) and signs in with that
 * user's mobile. Each test then taps a card or a row's join area. It checks what that starts: the
 * detail intent, the join dialogs and toasts, and the rows in the server's classroom_members
 * table. tapJoin climbs from a class name to its RecyclerView row and drains the main looper, so
 * the dialog the click opens can be read straight after.
 */
package com.dordazo.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.calenderModule.ParentDashboardNew.DashboardActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.AppDriver;
import stubserver.Json;

/** The guest dashboard's "My Class" and "Other Class" tabs. */
@RunWith(RobolectricTestRunner.class)
public class GuestClassroomTest {

    private DashboardActivity home;

    @Before
    public void setUp() {
        DashDriver.freshServer();
        // deepCopy is needed because addProperty below would otherwise change user 103's own row
        // in the store rather than a new one.
        JsonObject guest = DashDriver.server.store().find("users", "institute_user_id", "103").deepCopy();
        guest.addProperty("institute_user_id", "106");
        guest.addProperty("user_id", "7");
        guest.addProperty("mobile", "9000000007");
        guest.addProperty("role_id", "5");
        guest.addProperty("role_name", "Guest");
        DashDriver.server.store().table("users").add(guest);
        // Only the mobile, ids and role were changed, so the guest keeps every other field of the
        // copied row.
        home = (DashboardActivity) host.StartApp.signIn("9000000007", "student123");
        // Waits up to 10000 ms until the Other Class list has loaded; a row of that list appears
        // only once the server reply has been bound.
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(home).contains("Science Club"), 10000);
    }

    @Test
    public void guestOpensOwnClassroom() {
        // The visible texts are the failure message, so a missing card shows what was on screen
        // instead.
        assertTrue(AppDriver.visibleTexts(home).toString(), AppDriver.visibleTexts(home).contains("Std 5 - A"));
        // Each card's name, teacher and member count read on the card's colour.
        for (String name : new String[]{"Std 5 - A", "Science Club"}) {
            View card = AppDriver.find(home.getWindow().getDecorView(), name);
            while (card.getId() != R.id.linearClassListParent) card = (View) card.getParent();
            // The cast expects the card background to be a plain ColorDrawable, so any other
            // drawable fails the test here.
            int colour = ((android.graphics.drawable.ColorDrawable) card.getBackground()).getColor();
            for (int id : new int[]{R.id.txtClassRoomName, R.id.txtUserName, R.id.txtClassRoomMember}) {
                int text = ((TextView) card.findViewById(id)).getCurrentTextColor();
                // 4.5 is the WCAG AA contrast minimum for normal-size text; for example, black on
                // white gives 21.
                assertTrue(name, androidx.core.graphics.ColorUtils.calculateContrast(text, colour) > 4.5);
            }
        }
        // The result is discarded so that the call after the tap returns the activity the tap
        // started, not one started earlier.
        DashDriver.started();
        AppDriver.tapText(home, "Std 5 - A");
        Intent detail = DashDriver.started();
        assertEquals("com.dordazo.classroom.ClassRoomDetaiilActivity", detail.getComponent().getClassName());
        // 61 is the id of Std 5 - A in the store, the same class the attendance tests use.
        assertEquals("61", detail.getStringExtra("class_id"));
    }

    @Test
    public void guestJoinsAFreePublicClassroom() {
        DashDriver.started();
        tapJoin("Science Club");
        // The positive button confirms the join that the dialog asks about.
        DashDriver.dialogButton(Dialog.BUTTON_POSITIVE);
        AppDriver.idleUntil(() -> "You have joined Science Club.".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals("You have joined Science Club.", ShadowToast.getTextOfLatestToast());
        // After joining, the app opens the class itself; 63 is Science Club's id.
        assertEquals("63", DashDriver.started().getStringExtra("class_id"));
        // The membership row the server stored carries the guest's id 106, not the copied user's
        // 103.
        assertEquals("106", Json.str(DashDriver.server.store().find("classroom_members", "classroom_id", "63"), "institute_user_id"));
    }

    @Test
    public void guestSeesAPaidClassroomsPriceAndPayJoinsNothing() {
        tapJoin("Exam Prep");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("500 Rs.", ((TextView) dialog.findViewById(R.id.tvClassRoomPrice)).getText().toString());
        // The trailing space is part of the text the app shows.
        assertEquals("6 months duration ", ((TextView) dialog.findViewById(R.id.tvClassRoomDuration)).getText().toString());
        dialog.findViewById(R.id.tvPayClass).performClick();
        // Zero rows means neither opening the price dialog nor tapping Pay added a member.
        assertEquals(0, DashDriver.server.store().table("classroom_members").size());
    }

    /** Joined meanwhile (another device): the server refuses the second join and the app says so. */
    @Test
    public void joiningTwiceIsRefused() {
        // Seeds the membership before the tap, as if the guest had already joined from elsewhere.
        DashDriver.server.store().add("classroom_members", Json.obj("classroom_id", "63", "institute_user_id", "106"));
        tapJoin("Science Club");
        DashDriver.dialogButton(Dialog.BUTTON_POSITIVE);
        AppDriver.idleUntil(() -> "You have already joined this classroom.".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals("You have already joined this classroom.", ShadowToast.getTextOfLatestToast());
        // Still one row for class 63: the refused join added no duplicate.
        assertEquals(1, DashDriver.server.store().findAll("classroom_members", "classroom_id", "63").size());
    }

    /** Taps the join area of the "Other Class" row that shows this class name. */
    private void tapJoin(String className) {
        View v = AppDriver.find(home.getWindow().getDecorView(), className);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.findViewById(R.id.linearJoinNowParent).performClick();
        // Runs the queued main-thread work so the join dialog is shown before the caller looks for
        // it.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
