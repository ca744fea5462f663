/*
 * Looks up the chat comment screen's list, input field, send image and word-count text under one
 * root and stores each in a field of the activity; unbind clears them again. The constructor must
 * run before the activity uses those fields, and unbind may run only once per binding.
 */
package com.dordazo.facultyLeaveManagementNew.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class FacultyLeaveChatCommentListActivity_ViewBinding implements Unbinder {
  private FacultyLeaveChatCommentListActivity target;

  public FacultyLeaveChatCommentListActivity_ViewBinding(
      FacultyLeaveChatCommentListActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FacultyLeaveChatCommentListActivity_ViewBinding(
      FacultyLeaveChatCommentListActivity target, View source) {
    this.target = target;

    target.recyclerViewChatList = Utils.findRequiredViewAsType(source, R.id.recyclerViewChatList, "field 'recyclerViewChatList'", RecyclerView.class);
    target.edtChat = Utils.findRequiredViewAsType(source, R.id.edtChat, "field 'edtChat'", EditText.class);
    target.imgChat = Utils.findRequiredViewAsType(source, R.id.imgChat, "field 'imgChat'", ImageView.class);
    target.txtWordCountOfchat =  Utils.findRequiredViewAsType(source, R.id.txtWordCountOfchat, "field 'txtWordCountOfchat'", TextView.class);

  }

  @Override
  public void unbind() {
    FacultyLeaveChatCommentListActivity target = this.target;
    // A second unbind fails here instead of quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewChatList = null;
    target.edtChat = null;
    target.imgChat = null;
    target.txtWordCountOfchat = null;

  }
}
