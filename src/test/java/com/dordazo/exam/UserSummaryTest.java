/*
 * Robolectric tests that sign in as the admin, open the user summary from the search screen's card
 * and check what it lists. The first test reads the first class row and the screen total, opens
 * that class's members, confirms the call dialog and expects an ACTION_CALL intent, then opens the
 * member's profile. The second test switches to the staff list, waits for the member total and
 * opens its second row. Each step waits on the next activity with a 10000 timeout passed to
 * followTo, so a later check can only run once the earlier screen was reached.
 */
package com.dordazo.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dordazo.R;
import com.dordazo.userDirectoryModule.activity.UserProfileActivity;
import com.dordazo.userDirectoryModule.activity.SearchUserProfileActivity;
import com.dordazo.userSummery.activity.UserSummeryDetailsActivity;
import com.dordazo.userSummery.activity.UserSummeryFilterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import host.AppDriver;

/** User summary: a department's classes with their counts, one class's members, a call and a profile. */
@RunWith(RobolectricTestRunner.class)
public class UserSummaryTest {

    @Test
    public void adminBrowsesTheClassesAndOpensOnesMembers() {
        Activity home = ExamDriver.signIn("9000000001", "admin123");
        SearchUserProfileActivity search = ExamDriver.openTile(home, R.drawable.ic_search_user, SearchUserProfileActivity.class);
        AppDriver.click(search, R.id.cardViewUserSummery);
        UserSummeryFilterActivity summary = AppDriver.followTo(UserSummeryFilterActivity.class, 10000);
        // The first class row's name and count are read straight from its views; the expected
        // total is built from the totalStudent string resource plus " : 1", so a change to that
        // resource's wording does not break the check.
        android.view.View row = ExamDriver.row(summary.findViewById(R.id.recyclerViewClassList), 0);
        assertEquals("Std 5 - A", ((TextView) row.findViewById(R.id.txtClassRoomName)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.txtTotalStudentInClass)).getText().toString());
        assertEquals(summary.getString(R.string.totalStudent) + " : 1", ((TextView) summary.findViewById(R.id.txtTotalCountsofStudent)).getText().toString());
        AppDriver.tapText(summary, "Std 5 - A");
        UserSummeryDetailsActivity members = AppDriver.followTo(UserSummeryDetailsActivity.class, 10000);
        // The member list fills after the screen opens, so the name is polled with waitFor instead
        // of asserted at once.
        assertTrue(ExamDriver.waitFor(() -> ExamDriver.shows(members, "Sara Student")));

        // The call button asks, then phones the member's number.
        android.view.View member = ExamDriver.row(members.findViewById(R.id.recycleViewContentListing), 0);
        // Clicking the call icon only opens an AlertDialog; its positive button is pressed and
        // ExamDriver.idle runs the queued work before the next started activity is read from the
        // activity's shadow.
        member.findViewById(R.id.imgCall).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ExamDriver.idle();
        Intent call = shadowOf(members).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The intent's data is a tel: URI carrying the member's number.
        assertEquals("tel:9000000003", call.getDataString());

        // The row opens the member's profile.
        member.performClick();
        // The profile receives the member's name as the STUDENT_NAME extra; the number is polled
        // because it is shown later than the activity starts.
        UserProfileActivity profile = AppDriver.followTo(UserProfileActivity.class, 10000);
        assertEquals("Sara Student", profile.getIntent().getStringExtra("STUDENT_NAME"));
        assertTrue(ExamDriver.waitFor(() -> ExamDriver.shows(profile, "9000000003")));
    }

    @Test
    public void adminSwitchesToTheStaffAndOpensTheFacultyMembers() {
        Activity home = ExamDriver.signIn("9000000001", "admin123");
        SearchUserProfileActivity search = ExamDriver.openTile(home, R.drawable.ic_search_user, SearchUserProfileActivity.class);
        AppDriver.click(search, R.id.cardViewUserSummery);
        UserSummeryFilterActivity summary = AppDriver.followTo(UserSummeryFilterActivity.class, 10000);
        ExamDriver.row(summary.findViewById(R.id.recyclerViewClassList), 0);
        AppDriver.tapText(summary, summary.getString(R.string.Staff_Members));
        TextView members = summary.findViewById(R.id.txtTotalCountsofMembers);
        // Switching to staff changes the footer to the totalMember resource followed by " : 2",
        // and this text is polled rather than read once.
        assertTrue(ExamDriver.waitFor(() -> (summary.getString(R.string.totalMember) + " : 2").equals(members.getText().toString())));
        // The row at index 1 of the same list must be named Faculty; clicking it opens the member
        // screen for that group.
        android.view.View faculty = ExamDriver.row(summary.findViewById(R.id.recyclerViewClassList), 1);
        assertEquals("Faculty", ((TextView) faculty.findViewById(R.id.txtClassRoomName)).getText().toString());
        faculty.performClick();
        UserSummeryDetailsActivity staff = AppDriver.followTo(UserSummeryDetailsActivity.class, 10000);
        assertTrue(ExamDriver.waitFor(() -> ExamDriver.shows(staff, "Farhan Faculty")));
    }
}
