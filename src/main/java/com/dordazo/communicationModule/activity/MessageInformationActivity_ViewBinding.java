/*
 * Binds the nineteen views of MessageInformationActivity's layout to the activity's fields by id
 * and releases them on unbind. ButterKnife.bind in that activity builds this binding right after
 * setContentView, and all lookups run in the constructor, so the layout has to be in place by
 * then. unbind nulls every field and succeeds only once.
 */
package com.dordazo.communicationModule.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class MessageInformationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind and is null afterwards; the double-unbind check tests this.
   */
  private MessageInformationActivity target;

  /**
   * Searches from the window's decor view, so any view in the activity's content can be found.
   */
  public MessageInformationActivity_ViewBinding(MessageInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageInformationActivity_ViewBinding(MessageInformationActivity target, View source) {
    this.target = target;

    // Each lookup here except the one for viewBlur finds the view and casts it. A missing id or a
    // view of a different class throws at bind time, with the quoted field name in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerViewUserList = Utils.findRequiredViewAsType(source, R.id.recyclerViewUserList, "field 'recyclerViewUserList'", RecyclerView.class);
    target.rlFileContainer = Utils.findRequiredViewAsType(source, R.id.rlFileContainer, "field 'rlFileContainer'", RelativeLayout.class);
    target.rlImageContainer = Utils.findRequiredViewAsType(source, R.id.rlImageContainer, "field 'rlImageContainer'", RelativeLayout.class);
    target.txtChatConversationDate = Utils.findRequiredViewAsType(source, R.id.txtChatConversationDate, "field 'txtChatConversationDate'", TextView.class);
    // The layout must declare this view as an EmojiTextView, not a plain TextView, or the type
    // check fails.
    target.txtChatMessage = Utils.findRequiredViewAsType(source, R.id.txtChatMessage, "field 'txtChatMessage'", EmojiTextView.class);
    target.txtChatDate = Utils.findRequiredViewAsType(source, R.id.txtChatDate, "field 'txtChatDate'", TextView.class);
    target.imgMessageStatus = Utils.findRequiredViewAsType(source, R.id.imgMessageStatus, "field 'imgMessageStatus'", ImageView.class);
    target.linearMessageContainer = Utils.findRequiredViewAsType(source, R.id.linearMessageContainer, "field 'linearMessageContainer'", LinearLayout.class);
    target.imgChatMessageContent = Utils.findRequiredViewAsType(source, R.id.imgChatMessageContent, "field 'imgChatMessageContent'", ImageView.class);
    target.ivDownloadIcon = Utils.findRequiredViewAsType(source, R.id.ivDownloadIcon, "field 'ivDownloadIcon'", ImageView.class);
    target.ivFileDownloadIcon = Utils.findRequiredViewAsType(source, R.id.ivFileDownloadIcon, "field 'ivFileDownloadIcon'", ImageView.class);
    target.ivFileDownloadIconRing = Utils.findRequiredViewAsType(source, R.id.ivFileDownloadIconRing, "field 'ivFileDownloadIconRing'", ImageView.class);
    target.progressBarSmall = Utils.findRequiredViewAsType(source, R.id.progressBarSmall, "field 'progressBarSmall'", ProgressBar.class);
    target.cvFileTypeBg = Utils.findRequiredViewAsType(source, R.id.cvFileTypeBg, "field 'cvFileTypeBg'", CardView.class);
    target.tvFileTypeName = Utils.findRequiredViewAsType(source, R.id.tvFileTypeName, "field 'tvFileTypeName'", TextView.class);
    // viewBlur is declared as a plain View in the activity, so only its presence is checked, not
    // its class.
    target.viewBlur = Utils.findRequiredView(source, R.id.viewBlur, "field 'viewBlur'");
    target.txtTypingUserName = Utils.findRequiredViewAsType(source, R.id.txtTypingUserName, "field 'txtTypingUserName'", TextView.class);
    target.imgTypingStatus = Utils.findRequiredViewAsType(source, R.id.imgTypingStatus, "field 'imgTypingStatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    MessageInformationActivity target = this.target;
    // Calling unbind a second time throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field in the activity is null, so activity code that touches these
    // views after unbind would fail.
    target.toolbar = null;
    target.recyclerViewUserList = null;
    target.rlFileContainer = null;
    target.rlImageContainer = null;
    target.txtChatConversationDate = null;
    target.txtChatMessage = null;
    target.txtChatDate = null;
    target.imgMessageStatus = null;
    target.linearMessageContainer = null;
    target.imgChatMessageContent = null;
    target.ivDownloadIcon = null;
    target.ivFileDownloadIcon = null;
    target.ivFileDownloadIconRing = null;
    target.progressBarSmall = null;
    target.cvFileTypeBg = null;
    target.tvFileTypeName = null;
    target.viewBlur = null;
    target.txtTypingUserName = null;
    target.imgTypingStatus = null;
  }
}
