/*
 * Drives an admin from sign-in, through the topic list's create button and the member picker, to
 * the screen that builds a new topic. The single test first checks that Next does nothing while no
 * one is picked. It then checks that a typed query narrows the list to matching users. Finally it
 * checks that picking one starts the next screen, with the picked user serialized as JSON inside a
 * "data" bundle.
 */
package com.dordazo.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.widget.SearchView;

import com.dordazo.R;
import com.dordazo.communicationModule.activity.ChatTopicListActivity;
import com.dordazo.communicationModule.activity.CreateTopicSelectedUsersActivity;
import com.dordazo.communicationModule.activity.InboxSelectUserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.AppDriver;

/** The topic list's create button; members are found through the server's user search and picked. */
@RunWith(RobolectricTestRunner.class)
public class ChatTopicMembersTest {

    @Test
    public void searchedUsersArePickedAndHandedToTheNewTopic() throws Exception {
        Activity home = ChatDriver.signIn("9000000001", "admin123");
        AppDriver.click(home, R.id.lytCommunication);
        ChatTopicListActivity topics = AppDriver.followTo(ChatTopicListActivity.class, 10000);
        AppDriver.click(topics, R.id.floatingCreateInboxTopic);
        InboxSelectUserActivity select = AppDriver.followTo(InboxSelectUserActivity.class, 10000);

        // Next with nobody picked stays on the screen.
        AppDriver.tapText(select, "Next");
        // The screen is still live, so the empty selection was refused rather than passed on.
        assertTrue(!select.isFinishing());

        SearchView search = select.findViewById(R.id.userSearch);
        // The query listener is set from the search stream's own thread.
        ChatDriver.waitFor(() -> { search.setQuery("far", false); return AppDriver.visibleTexts(select).contains("Farhan Faculty"); });
        assertTrue(!AppDriver.visibleTexts(select).contains("Anita Admin"));

        AppDriver.tapText(select, "Farhan Faculty");
        AppDriver.tapText(select, "Next");
        // Takes the intent that the pick and Next produced from the application's record of
        // started activities.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CreateTopicSelectedUsersActivity.class.getName(), next.getComponent().getClassName());
        String picked = next.getBundleExtra("data").getString("selectedUsers");
        // Passing the JSON as the message shows what was actually handed over if either field is
        // missing.
        assertTrue(picked, picked.contains("\"name\":\"Farhan Faculty\"") && picked.contains("\"institute_user_id\":102"));
        assertEquals("0", next.getBundleExtra("data").getString("isEditFlag"));
    }
}
