/*
 * The activity binds its views once in onCreate, then on every resume registers the change
 * receiver and rebuilds the list from the local database; onPause removes the receiver, so it only
 * listens while the screen is in front. A pull passes the ids of the topics on screen to the
 * socket manager and reloads from the local database at once. The floating button and the menu's
 * new-topic item open different screens.
 */
package com.dordazo.communicationModule.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.communicationModule.activityDialog.CreateNewTopicActivityDialog;
import com.dordazo.communicationModule.adapters.AdapterInboxTopicsUser;
import com.dordazo.socket.SocketIOManager;
import com.dordazo.socket.roomDatabase.databaseManager.RoomDatabaseManager;
import com.dordazo.socket.roomDatabase.model.RoomTopicDataTable;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The chat topics of the signed-in institute user, read from the local chat database (the socket
 * keeps it filled); a pull asks the socket for the joined topics again. Each row shows the
 * topic's name, its last message and its unread count, and opens the topic's messages. The menu
 * opens the inbox search of the user's role and the one-screen new-topic form.
 */
public class ChatTopicListActivity extends ParentAppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.txtNoUserFound)
    TextView txtNoUserFound;
    @BindView(R.id.rvInboxTopicUserList)
    RecyclerView rvInboxTopicUserList;
    @BindView(R.id.include)
    NestedScrollView include;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.floatingCreateInboxTopic)
    FloatingActionButton floatingCreateInboxTopic;

    /**
     * The adapter is built over this list, and onRefresh reads its ids, so it always holds the
     * topics from the last loadTopics call.
     */
    private final List<RoomTopicDataTable> mTopicList = new ArrayList<>();

    /** The socket's topic and message changes ("broadcastAction_DTCLR") redraw the list. */
    private final BroadcastReceiver topicsChanged = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadTopics();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_topic_list);
        ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.communication));
        }
        rvInboxTopicUserList.setLayoutManager(new LinearLayoutManager(this));
        swipeRefresh.setOnRefreshListener(this);
        // The floating button goes through InboxSelectUserActivity.callActivity, while the menu's
        // new-topic item starts CreateNewTopicActivityDialog directly.
        floatingCreateInboxTopic.setOnClickListener(v -> InboxSelectUserActivity.callActivity(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause keeps the pair balanced; unregistering a
        // receiver that was never registered throws IllegalArgumentException. The reload right
        // after picks up changes made while the screen was paused.
        registerReceiver(topicsChanged, new IntentFilter("broadcastAction_DTCLR"));
        loadTopics();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(topicsChanged);
    }

    private void loadTopics() {
        // The same list is cleared and refilled, and a new adapter is set over it on each call
        // instead of notifying the old one.
        mTopicList.clear();
        mTopicList.addAll(RoomDatabaseManager.getInstance().getTopicListFromLocalDatabase(CommonUtils.GetData.getInstituteUserId()));
        rvInboxTopicUserList.setAdapter(new AdapterInboxTopicsUser(this, mTopicList));
        // With no topics for this user, only the empty-state text is shown.
        txtNoUserFound.setVisibility(mTopicList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRefresh() {
        // The spinner stops straight away because the reload below reads only the local database
        // and does not wait for the socket.
        swipeRefresh.setRefreshing(false);
        // Collects the ids of the topics on screen; when none are shown, an empty list goes to the
        // socket manager.
        ArrayList<String> topicIds = new ArrayList<>();
        for (RoomTopicDataTable topic : mTopicList) {
            topicIds.add(topic.getTopicId());
        }
        SocketIOManager.getInstance(this).fetchTopicListFromSocketIO(topicIds);
        // This shows the local topics as they are now; the socket's later changes reach the screen
        // through the broadcast receiver.
        loadTopics();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_chat_topic_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        // Search: admins and faculty search staff and families, students and parents their teachers.
        if (item.getItemId() == R.id.action_inbox_search) {
            startActivity(new Intent(this, CommonUtils.GetData.isAdminLoggedIn() || CommonUtils.GetData.isFacultyLoggedIn()
                    ? InboxSearchForFacultyAdminActivity.class : InboxSearchForStudentParentActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_new_topic) {
            // The new-topic form is opened without extras, so it starts blank.
            startActivity(new Intent(this, CreateNewTopicActivityDialog.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
