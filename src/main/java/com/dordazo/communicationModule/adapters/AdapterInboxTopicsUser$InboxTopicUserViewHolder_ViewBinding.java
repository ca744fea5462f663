/*
 * Binds an InboxTopicUserViewHolder to the eight views of a topic row. The constructor finds each
 * view by id in the source view and assigns it to the matching holder field. unbind sets all eight
 * fields back to null so the holder stops referencing the views, and it can run only once per
 * binding.
 */
package com.dordazo.communicationModule.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.emoji.widget.EmojiTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class AdapterInboxTopicsUser$InboxTopicUserViewHolder_ViewBinding implements Unbinder {
  private AdapterInboxTopicsUser.InboxTopicUserViewHolder target;

  public AdapterInboxTopicsUser$InboxTopicUserViewHolder_ViewBinding(
      AdapterInboxTopicsUser.InboxTopicUserViewHolder target, View source) {
    this.target = target;

    // Three of these fields are EmojiTextView, so their ids must refer to EmojiTextView views in
    // the layout, or the type check in findRequiredViewAsType throws.
    target.txtTopicLogo = Utils.findRequiredViewAsType(source, R.id.txtTopicLogo, "field 'txtTopicLogo'", EmojiTextView.class);
    target.txtRoles = Utils.findRequiredViewAsType(source, R.id.txtRoles, "field 'txtRoles'", TextView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", EmojiTextView.class);
    target.txtUserMessage = Utils.findRequiredViewAsType(source, R.id.txtUserMessage, "field 'txtUserMessage'", EmojiTextView.class);
    // txtNumberOfComment is filled from the view with id txtUserDetails, so the field name and the
    // layout id differ here.
    target.txtNumberOfComment = Utils.findRequiredViewAsType(source, R.id.txtUserDetails, "field 'txtNumberOfComment'", TextView.class);
    target.llMainContainer = Utils.findRequiredViewAsType(source, R.id.llMainContainer, "field 'llMainContainer'", LinearLayout.class);
    target.txtUnreadCount = Utils.findRequiredViewAsType(source, R.id.txtUnreadCount, "field 'txtUnreadCount'", TextView.class);
    target.txtMessageTime = Utils.findRequiredViewAsType(source, R.id.txtMessageTime, "field 'txtMessageTime'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterInboxTopicsUser.InboxTopicUserViewHolder target = this.target;
    // A second unbind fails here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTopicLogo = null;
    target.txtRoles = null;
    target.txtUserName = null;
    target.txtUserMessage = null;
    target.txtNumberOfComment = null;
    target.llMainContainer = null;
    target.txtUnreadCount = null;
    target.txtMessageTime = null;
  }
}
