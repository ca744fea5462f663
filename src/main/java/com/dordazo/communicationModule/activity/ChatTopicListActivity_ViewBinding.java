/*
 * Connects the chat topic list screen's five view fields to their layout views and releases them
 * again, as a ButterKnife Unbinder. The constructor looks up each view once, and unbind clears the
 * fields and may run only once.
 */
package com.dordazo.communicationModule.activity;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnykov.fab.FloatingActionButton;
import com.dordazo.R;

public class ChatTopicListActivity_ViewBinding implements Unbinder {
  private ChatTopicListActivity target;

  public ChatTopicListActivity_ViewBinding(ChatTopicListActivity target) {
    // With no explicit root, lookups search the activity window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChatTopicListActivity_ViewBinding(ChatTopicListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.txtNoUserFound = Utils.findRequiredViewAsType(source, R.id.txtNoUserFound, "field 'txtNoUserFound'", TextView.class);
    target.rvInboxTopicUserList = Utils.findRequiredViewAsType(source, R.id.rvInboxTopicUserList, "field 'rvInboxTopicUserList'", RecyclerView.class);
    target.include = Utils.findRequiredViewAsType(source, R.id.include, "field 'include'", NestedScrollView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.floatingCreateInboxTopic = Utils.findRequiredViewAsType(source, R.id.floatingCreateInboxTopic, "field 'floatingCreateInboxTopic'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    ChatTopicListActivity target = this.target;
    // A second unbind fails here because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNoUserFound = null;
    target.rvInboxTopicUserList = null;
    target.include = null;
    target.swipeRefresh = null;
    target.floatingCreateInboxTopic = null;
  }
}
