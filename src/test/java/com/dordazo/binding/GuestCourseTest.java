/*
 * Covers joining a course of another institute from the guest screen: a signed-in student enters
 * an institute code, validates it, picks a course and joins. setUp gives each test a fresh server.
 * openGuestScreen signs in and opens the screen through the drawer. coursesOfValidatedCode
 * performs the validate-then-pick steps that the first two tests share. The tests check the stored
 * users rows and the toasts, which show that choosing or joining needs a code that was validated
 * and left unchanged since.
 */
package com.dordazo.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dordazo.R;
import com.dordazo.activity.GuestCourseSelectionActivity;
import com.dordazo.activity.GuestUserActivity;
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

/** Joining another institute's course by its code, and choosing the course. */
@RunWith(RobolectricTestRunner.class)
public class GuestCourseTest {

    @Before
    public void setUp() {
        // Resetting the server per test keeps the count of users rows for the student's mobile
        // from carrying over between tests.
        BindingDriver.freshServer();
    }

    private GuestUserActivity openGuestScreen() {
        // Signs in as the seeded student; the guest screen is only reached through the dashboard
        // drawer's entry.
        DashboardActivity home = BindingDriver.signIn("9000000003", "student123");
        BindingDriver.tapDrawer(home, "Explore other courses");
        return AppDriver.followTo(GuestUserActivity.class, 5000);
    }

    /** Types and validates Sunrise Coaching's code, then opens its course list. */
    private static GuestCourseSelectionActivity coursesOfValidatedCode(GuestUserActivity guest) {
        AppDriver.type(guest, R.id.etInstituteCode, "SUN303");
        AppDriver.click(guest, R.id.btnValidateInstituteCode);
        // Course choice is refused before validation, so this waits for the validation mark to
        // become visible before opening the course list.
        assertTrue(AppDriver.idleUntil(() -> guest.findViewById(R.id.ivValidateResult).getVisibility() == View.VISIBLE, 10000));
        AppDriver.click(guest, R.id.etSelectCourse);
        GuestCourseSelectionActivity courses = AppDriver.followTo(GuestCourseSelectionActivity.class, 5000);
        // Waits for a course of the validated institute to be listed, so callers always get a
        // loaded list.
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(courses).contains("JEE Batch"), 10000));
        return courses;
    }

    @Test
    public void studentJoinsACourseOfAnotherInstituteByItsCode() {
        GuestUserActivity guest = openGuestScreen();
        GuestCourseSelectionActivity courses = coursesOfValidatedCode(guest);
        assertTrue(AppDriver.visibleTexts(courses).contains("Sunrise Coaching"));
        AppDriver.tapText(courses, "JEE Batch");
        // Passes the pick back to the guest screen as an activity result; the join below relies on
        // it.
        BindingDriver.returnResult(guest, courses);

        AppDriver.click(guest, R.id.btnJoinCourse);
        // Joining adds a users row for the same mobile instead of changing the existing one, so
        // the count becomes two.
        assertTrue(AppDriver.idleUntil(() -> BindingDriver.server.store().findAll("users", "mobile", "9000000003").size() == 2, 10000));
        // The second row found is taken as the one the join added.
        JsonObject row = BindingDriver.server.store().findAll("users", "mobile", "9000000003").get(1);
        assertEquals("3", Json.str(row, "institute_id"));
        assertEquals("53", Json.str(row, "standard_id"));
        // Looks for the success text inside the latest dialog's decor view; the space before the
        // apostrophe is part of the expected text.
        assertTrue(AppDriver.idleUntil(() -> ShadowDialog.getLatestDialog() != null && AppDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "You have Successfully registered with Sunrise Coaching 's JEE Batch Course.") != null, 10000));
    }

    @Test
    public void aCodeEditedAfterTheCourseIsChosenJoinsNothingUntilValidatedAgain() {
        GuestUserActivity guest = openGuestScreen();
        GuestCourseSelectionActivity courses = coursesOfValidatedCode(guest);
        AppDriver.tapText(courses, "JEE Batch");
        BindingDriver.returnResult(guest, courses);

        // Typing another code after a course was chosen undoes the validation, so the join is
        // refused even though a course is still set.
        AppDriver.type(guest, R.id.etInstituteCode, "OTA202");
        AppDriver.click(guest, R.id.btnJoinCourse);
        assertEquals("Please Verify Institute Code", ShadowToast.getTextOfLatestToast());
        // Idles half a second on a condition that never holds, so any request the tap might have
        // sent has time to reach the server before the count.
        AppDriver.idleUntil(() -> false, 500);
        // Still one row, so the refused join stored nothing.
        assertEquals(1, BindingDriver.server.store().findAll("users", "mobile", "9000000003").size());
    }

    @Test
    public void aWrongInstituteCodeIsRefusedAndNoCourseCanBeChosen() {
        GuestUserActivity guest = openGuestScreen();
        AppDriver.type(guest, R.id.etInstituteCode, "NOPE99");
        AppDriver.click(guest, R.id.btnValidateInstituteCode);
        // An unknown code ends in this toast and leaves the code unvalidated.
        assertTrue(AppDriver.idleUntil(() -> "Invalid institute code.".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // Tapping the course field without a validated code only shows a toast.
        AppDriver.click(guest, R.id.etSelectCourse);
        assertEquals("Please Verify Institute Code", ShadowToast.getTextOfLatestToast());
        // No activity starts within half a second, so the course list never opens.
        assertNull(AppDriver.next(500));
    }
}
