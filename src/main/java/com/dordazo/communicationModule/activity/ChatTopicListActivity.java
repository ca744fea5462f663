package com.dordazo.communicationModule.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.activity.ParentAppCompatActivity;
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
 * topic's name, its last message and its unread count.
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

    private final List<RoomTopicDataTable> mTopicList = new ArrayList<>();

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
        rvInboxTopicUserList.setAdapter(new TopicAdapter());
        swipeRefresh.setOnRefreshListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadTopics();
    }

    private void loadTopics() {
        mTopicList.clear();
        mTopicList.addAll(RoomDatabaseManager.getInstance().getTopicListFromLocalDatabase(CommonUtils.GetData.getInstituteUserId()));
        rvInboxTopicUserList.getAdapter().notifyDataSetChanged();
        txtNoUserFound.setVisibility(mTopicList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRefresh() {
        swipeRefresh.setRefreshing(false);
        ArrayList<String> topicIds = new ArrayList<>();
        for (RoomTopicDataTable topic : mTopicList) {
            topicIds.add(topic.getTopicId());
        }
        SocketIOManager.getInstance(this).fetchTopicListFromSocketIO(topicIds);
        loadTopics();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.TopicHolder> {

        @NonNull
        @Override
        public TopicHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TopicHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.element_chat_topic, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull TopicHolder holder, int position) {
            RoomTopicDataTable topic = mTopicList.get(position);
            holder.txtTopicName.setText(topic.getTopicName());
            holder.txtLastMessage.setText(topic.getLastMessageContent());
            holder.txtUnreadCount.setVisibility(topic.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
            holder.txtUnreadCount.setText(String.valueOf(topic.getUnreadCount()));
        }

        @Override
        public int getItemCount() {
            return mTopicList.size();
        }

        class TopicHolder extends RecyclerView.ViewHolder {
            final TextView txtTopicName, txtLastMessage, txtUnreadCount;

            TopicHolder(View itemView) {
                super(itemView);
                txtTopicName = itemView.findViewById(R.id.txtTopicName);
                txtLastMessage = itemView.findViewById(R.id.txtLastMessage);
                txtUnreadCount = itemView.findViewById(R.id.txtUnreadCount);
            }
        }
    }
}
