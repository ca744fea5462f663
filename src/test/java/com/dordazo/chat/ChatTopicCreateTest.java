package com.dordazo.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.appcompat.widget.SearchView;

import com.dordazo.R;
import com.dordazo.activityViews.SplashScreenActivity;
import com.dordazo.authenticationModule.AuthenticationPermissionActivity;
import com.dordazo.calenderModule.ParentDashboardNew.DashboardActivity;
import com.dordazo.communicationModule.activity.ChatTopicListActivity;
import com.dordazo.communicationModule.activity.CreateTopicSelectedUsersActivity;
import com.dordazo.communicationModule.activity.InboxSelectUserActivity;
import com.dordazo.socket.SocketIOManager;
import com.dordazo.socket.roomDatabase.database.ChatDatabase;
import com.google.gson.JsonObject;
import com.mpt.storage.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import host.AppDriver;
import stubserver.Json;

/** Job 44: a new topic goes to the chat server over its socket, which answers; the topic list then shows it. */
@RunWith(RobolectricTestRunner.class)
public class ChatTopicCreateTest {

    @After
    public void disconnect() {
        SocketIOManager.getInstance(RuntimeEnvironment.getApplication()).disconnectSocketIO();
    }

    @Test
    public void aTopicCreatedOverTheSocketShowsInTheList() {
        ChatDriver.signIn("9000000001", "admin123");
        // The app started again by the signed-in user connects to the chat server.
        AppDriver.launch(SplashScreenActivity.class);
        Activity permissions = AppDriver.followTo(AuthenticationPermissionActivity.class, 10000);
        AppDriver.click(permissions, R.id.btnContinue);
        if (shadowOf(permissions).getLastRequestedPermission() != null) AppDriver.allowRequestedPermissions(permissions);
        Activity home = AppDriver.followTo(DashboardActivity.class, 10000);
        assertTrue(ChatDriver.waitFor(() -> "s-101".equals(SharedPreferenceUtil.getString("socket_user_id", ""))));

        AppDriver.click(home, R.id.lytCommunication);
        ChatTopicListActivity topics = AppDriver.followTo(ChatTopicListActivity.class, 10000);
        AppDriver.click(topics, R.id.floatingCreateInboxTopic);
        InboxSelectUserActivity select = AppDriver.followTo(InboxSelectUserActivity.class, 10000);
        SearchView search = select.findViewById(R.id.userSearch);
        ChatDriver.waitFor(() -> { search.setQuery("far", false); return AppDriver.visibleTexts(select).contains("Farhan Faculty"); });
        AppDriver.tapText(select, "Farhan Faculty");
        AppDriver.click(select, R.id.cvNext);
        CreateTopicSelectedUsersActivity create = AppDriver.followTo(CreateTopicSelectedUsersActivity.class, 10000);

        AppDriver.type(create, R.id.edtTopic, "Sports team");
        // No category picked: refused.
        AppDriver.click(create, R.id.cvNext);
        assertEquals(create.getString(R.string.plz_select_category), ShadowToast.getTextOfLatestToast());
        AppDriver.click(create, R.id.cardSelectTopic);
        AppDriver.idleUntil(() -> true, 1000);
        Chat2Driver.row(create.findViewById(R.id.recyclerViewTopicListing), 1);
        AppDriver.tapText(create, "Staff");
        AppDriver.click(create, R.id.cvNext);

        assertTrue(ChatDriver.waitFor(create::isFinishing));
        assertEquals("Topic is created.", ShadowToast.getTextOfLatestToast());
        JsonObject topic = ChatDriver.server.store().find("chat_topics", "tn", "Sports team");
        assertEquals("[\"101\",\"102\"]", Json.arr(topic, "members").toString());
        assertEquals("932", Json.str(topic, "tcategory"));

        // Pulling the list asks the server for the user's topics.
        topics.onRefresh();
        assertTrue(ChatDriver.waitFor(() -> ChatDatabase.getInstance().getRoomTopicTable().getDESCAll("101").size() == 1));
        topics.onRefresh();
        assertTrue(ChatDriver.waitFor(() -> AppDriver.visibleTexts(topics).contains("Sports team")));
    }
}
