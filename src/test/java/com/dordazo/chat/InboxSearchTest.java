/*
 * Opens the topic list's search menu item for two roles and checks which search screen each one
 * gets and what it shows. A shared helper signs in, opens the communication tile, waits for the
 * menu item to appear in the action bar, clicks it, then waits for the given screen class. The
 * tests differ only in the credentials and the expected class. The admin's screen has tabbed
 * groups, while the parent's lists groups whose labels arrive later than the list itself.
 */
package com.dordazo.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.communicationModule.activity.ChatTopicListActivity;
import com.dordazo.communicationModule.activity.InboxSearchForFacultyAdminActivity;
import com.dordazo.communicationModule.activity.InboxSearchForStudentParentActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppDriver;

/** Demo screens as the code has them: the topic list's search opens the inbox search of the user's role. */
@RunWith(RobolectricTestRunner.class)
public class InboxSearchTest {

    private static Activity search(String mobile, String password, Class<? extends Activity> screen) {
        Activity home = ChatDriver.signIn(mobile, password);
        AppDriver.click(home, R.id.lytCommunication);
        ChatTopicListActivity topics = AppDriver.followTo(ChatTopicListActivity.class, 10000);
        // The search shows in the screen's action bar.
        androidx.appcompat.widget.Toolbar bar = topics.findViewById(androidx.appcompat.R.id.action_bar);
        // The menu is inflated after the screen starts, so clicking the item before it exists
        // would find nothing.
        assertTrue(AppDriver.idleUntil(() -> bar.getMenu().findItem(R.id.action_inbox_search) != null, 5000));
        shadowOf(topics).clickMenuItem(R.id.action_inbox_search);
        return AppDriver.followTo(screen, 10000);
    }

    @Test
    public void anAdminSearchesTheStaffAndFamilyGroups() {
        Activity search = search("9000000001", "admin123", InboxSearchForFacultyAdminActivity.class);
        TabLayout tabs = search.findViewById(R.id.tabs);
        // Four tabs; only the first and last labels are checked.
        assertEquals(4, tabs.getTabCount());
        assertEquals("Liberian", tabs.getTabAt(0).getText().toString());
        assertEquals("Parent", tabs.getTabAt(3).getText().toString());
        RecyclerView users = search.findViewById(R.id.rvUserList);
        // The adapter is set only after the screen loads its data, so reading the count before
        // that would throw on null.
        assertTrue(AppDriver.idleUntil(() -> users.getAdapter() != null, 5000));
        assertEquals(40, users.getAdapter().getItemCount());
        assertEquals(View.GONE, search.findViewById(R.id.txtNoUserFound).getVisibility());
    }

    @Test
    public void aParentSearchesTheChildsTeachers() {
        Activity search = search("9000000004", "parent123", InboxSearchForStudentParentActivity.class);
        RecyclerView groups = search.findViewById(R.id.rvUserList);
        // Unlike on the admin's screen, the count is read at once, while the group labels are
        // awaited separately.
        assertEquals(40, groups.getAdapter().getItemCount());
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(search).contains("Class Teacher"), 5000));
    }
}
