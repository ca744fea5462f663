package com.dordazo.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.dordazo.R;
import com.dordazo.userDirectoryModule.activity.SearchUserProfileActivity;
import com.dordazo.userSummery.activity.UserSummeryDetailsActivity;
import com.dordazo.userSummery.activity.UserSummeryFilterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppDriver;

/** User summary jobs 32 and 33: a department's classes with their counts, and one class's members. */
@RunWith(RobolectricTestRunner.class)
public class UserSummaryTest {

    @Test
    public void adminBrowsesTheClassesAndOpensOnesMembers() {
        Activity home = ExamDriver.signIn("9000000001", "admin123");
        SearchUserProfileActivity search = ExamDriver.openTile(home, R.drawable.ic_search_user, SearchUserProfileActivity.class);
        AppDriver.click(search, R.id.cardViewUserSummery);
        UserSummeryFilterActivity summary = AppDriver.followTo(UserSummeryFilterActivity.class, 10000);
        android.view.View row = ExamDriver.row(summary.findViewById(R.id.recyclerViewClassList), 0);
        assertEquals("Std 5 - A", ((TextView) row.findViewById(R.id.txtClassRoomName)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.txtTotalStudentInClass)).getText().toString());
        assertEquals(summary.getString(R.string.totalStudent) + " : 1", ((TextView) summary.findViewById(R.id.txtTotalCountsofStudent)).getText().toString());
        row.performClick();
        UserSummeryDetailsActivity members = AppDriver.followTo(UserSummeryDetailsActivity.class, 10000);
        assertTrue(ExamDriver.waitFor(() -> ExamDriver.shows(members, "Sara Student")));
    }
}
