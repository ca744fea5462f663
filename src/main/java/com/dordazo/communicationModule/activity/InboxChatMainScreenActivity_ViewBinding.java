/*
 * Connects each view field of the chat screen activity to its view in the layout and later
 * releases those links. The constructor looks up every id under one root view and assigns the
 * result to the matching field on the activity. unbind sets the same fields back to null and drops
 * its own reference to the activity, so each binding can be cleared only once. The one-argument
 * constructor searches the window's decor view, so the activity's content view must already be set
 * when it is called.
 */
package com.dordazo.communicationModule.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.dordazo.R;
import com.dordazo.Utils.CustomTypingEditText;
import com.dordazo.Utils.LoadingDots;
import com.dordazo.Utils.ExpandableTextView;

public class InboxChatMainScreenActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from construction until unbind; a null value marks a binding that has
     * already been cleared.
     */
    private InboxChatMainScreenActivity target;

    /**
     * Uses the whole window as the search root, so views anywhere in the activity's hierarchy are
     * found, the app bar included.
     */
    public InboxChatMainScreenActivity_ViewBinding(InboxChatMainScreenActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup fails at once with an exception if its id is missing under source or the view
     * has a different class. The quoted field description is used in that error text. A layout
     * that drops or retypes any of these ids therefore breaks the screen at bind time rather than
     * at first use.
     */
    public InboxChatMainScreenActivity_ViewBinding(InboxChatMainScreenActivity target, View source) {
        this.target = target;

        target.imgGoBack = Utils.findRequiredViewAsType(source, R.id.imgGoBack, "field 'imgGoBack'", ImageView.class);
        target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", EmojiTextView.class);
        target.imgMenuChat = Utils.findRequiredViewAsType(source, R.id.imgMenuChat, "field 'imgMenuChat'", ImageView.class);
        target.appBarContainer = Utils.findRequiredViewAsType(source, R.id.appBarContainer, "field 'appBarContainer'", AppBarLayout.class);
        target.txtTopic = Utils.findRequiredViewAsType(source, R.id.txtTopic, "field 'txtTopic'", ExpandableTextView.class);
        target.btToggleTextTopic = Utils.findRequiredViewAsType(source, R.id.btToggleTextTopic, "field 'btToggleTextTopic'", ImageView.class);
        target.llTopicContainer = Utils.findRequiredViewAsType(source, R.id.llTopicContainer, "field 'llTopicContainer'", LinearLayout.class);
        // The field name and the layout id differ here, so a rename on either side must change the
        // id and the quoted description together.
        target.imgCloseNavigation = Utils.findRequiredViewAsType(source, R.id.img_close_nav, "field 'imgCloseNavigation'", ImageView.class);
        // The field name and the id also differ here: the field is a RecyclerView that the layout
        // names rvTopic.
        target.mRecyclerViewTopic = Utils.findRequiredViewAsType(source, R.id.rvTopic, "field 'mRecyclerViewTopic'", RecyclerView.class);
        target.txtTopicLogo = Utils.findRequiredViewAsType(source, R.id.txtTopicLogo, "field 'txtTopicLogo'", EmojiTextView.class);
        target.recyclerViewChatMessages = Utils.findRequiredViewAsType(source, R.id.recyclerViewChatMessages, "field 'recyclerViewChatMessages'", RecyclerView.class);
        // This cast targets a project class, so the layout must declare this exact class or a
        // subclass of it under this id.
        target.etChatMessage = Utils.findRequiredViewAsType(source, R.id.etChatMessage, "field 'etChatMessage'", CustomTypingEditText.class);
        target.txtTypingUserName = Utils.findRequiredViewAsType(source, R.id.txtTypingUserName, "field 'txtTypingUserName'", TextView.class);
        target.linearTypingStatusContainer = Utils.findRequiredViewAsType(source, R.id.linearTypingStatusContainer, "field 'linearTypingStatusContainer'", LinearLayout.class);
        // This is the only lookup that keeps the plain View type, so the layout may use any view
        // class for this id.
        target.viewTypingStatus = Utils.findRequiredView(source, R.id.viewTypingStatus, "field 'viewTypingStatus'");
        target.imgMessageStatus = Utils.findRequiredViewAsType(source, R.id.imgMessageStatus, "field 'imgMessageStatus'", ImageView.class);
        // The typing animation is cast to a project view class, so the layout element for this id
        // must be that class.
        target.linearTypingAnimation = Utils.findRequiredViewAsType(source, R.id.linearTypingAnimation, "field 'linearTypingAnimation'", LoadingDots.class);
        target.rvUserList = Utils.findRequiredViewAsType(source, R.id.rvUserList, "field 'rvUserList'", RecyclerView.class);
        target.bottomMemberList = Utils.findRequiredViewAsType(source, R.id.bottomMemberList, "field 'bottomMemberList'", CardView.class);
        target.ivChatEmoji = Utils.findRequiredViewAsType(source, R.id.ivChatEmoji, "field 'ivChatEmoji'", ImageView.class);
        target.clChatMain = Utils.findRequiredViewAsType(source, R.id.clChatMain, "field 'clChatMain'", ConstraintLayout.class);
        target.txtChatConversationDate = Utils.findRequiredViewAsType(source, R.id.txtChatConversationDate, "field 'txtChatConversationDate'", TextView.class);
        target.llGropuInfo = Utils.findRequiredViewAsType(source, R.id.llGropuInfo, "field 'llGropuInfo'", LinearLayout.class);
        target.txtUserDetails = Utils.findRequiredViewAsType(source, R.id.txtUserDetails, "field 'txtUserDetails'", TextView.class);
        target.ivBottomScroll = Utils.findRequiredViewAsType(source, R.id.ivBottomScroll, "field 'ivBottomScroll'", ImageView.class);
        target.linearChatMessageMainToolBar = Utils.findRequiredViewAsType(source, R.id.linearChatMessageMainToolBar, "field 'linearChatMessageMainToolBar'", LinearLayout.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
        target.imgMenuChatCopyMessage = Utils.findRequiredViewAsType(source, R.id.imgMenuChatCopyMessage, "field 'imgMenuChatCopyMessage'", ImageView.class);
        target.imgMenuChatDetailsMessage = Utils.findRequiredViewAsType(source, R.id.imgMenuChatDetailsMessage, "field 'imgMenuChatDetailsMessage'", ImageView.class);
        target.linearChatMessageActionPerform = Utils.findRequiredViewAsType(source, R.id.linearChatMessageActionPerform, "field 'linearChatMessageActionPerform'", LinearLayout.class);
        target.txtSenderName = Utils.findRequiredViewAsType(source, R.id.txtSenderName, "field 'txtSenderName'", TextView.class);
        target.txtChatMessage = Utils.findRequiredViewAsType(source, R.id.txtChatMessage, "field 'txtChatMessage'", TextView.class);
        target.txtChatDate = Utils.findRequiredViewAsType(source, R.id.txtChatDate, "field 'txtChatDate'", TextView.class);
        target.linearMessageContainer = Utils.findRequiredViewAsType(source, R.id.linearMessageContainer, "field 'linearMessageContainer'", LinearLayout.class);
        target.imgTypingStatus = Utils.findRequiredViewAsType(source, R.id.imgTypingStatus, "field 'imgTypingStatus'", ImageView.class);
        // A ConstraintLayout guideline is bound like any other view, so it must carry this id in
        // the layout.
        target.guideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'guideline'", Guideline.class);
        target.imgAttachements = Utils.findRequiredViewAsType(source, R.id.imgAttachements, "field 'imgAttachements'", ImageView.class);
        target.rlChatMessage = Utils.findRequiredViewAsType(source, R.id.rlChatMessage, "field 'rlChatMessage'", RelativeLayout.class);
        target.linearAttachmentCamera = Utils.findRequiredViewAsType(source, R.id.linearAttachmentCamera, "field 'linearAttachmentCamera'", LinearLayout.class);
        target.linearAttachmentGallery = Utils.findRequiredViewAsType(source, R.id.linearAttachmentGallery, "field 'linearAttachmentGallery'", LinearLayout.class);
        target.linearAttachmentDocument = Utils.findRequiredViewAsType(source, R.id.linearAttachmentDocument, "field 'linearAttachmentDocument'", LinearLayout.class);
        target.bottomMemberAttachment = Utils.findRequiredViewAsType(source, R.id.bottomMemberAttachment, "field 'bottomMemberAttachment'", CardView.class);
        target.imgSendMessage = Utils.findRequiredViewAsType(source, R.id.imgSendMessage, "field 'imgSendMessage'", ImageView.class);
        target.relativeSendMessage = Utils.findRequiredViewAsType(source, R.id.relativeSendMessage, "field 'relativeSendMessage'", RelativeLayout.class);
        target.imgCamera = Utils.findRequiredViewAsType(source, R.id.imgCamera, "field 'imgCamera'", ImageView.class);
        target.tvNewMessageCount = Utils.findRequiredViewAsType(source, R.id.tvNewMessageCount, "field 'tvNewMessageCount'", TextView.class);
        // This is the last lookup, and a field added to the activity needs a line here and a
        // matching line in unbind.
        target.rlNotParticipant = Utils.findRequiredViewAsType(source, R.id.rlNotParticipant, "field 'rlNotParticipant'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field cleared before any work. A second call
        // then finds null and throws, instead of nulling the fields again on a stale binding.
        InboxChatMainScreenActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor assigned is set to null, in the same order. Only the
        // activity's references are dropped; the views themselves are not changed.
        target.imgGoBack = null;
        target.txtUserName = null;
        target.imgMenuChat = null;
        target.appBarContainer = null;
        target.txtTopic = null;
        target.btToggleTextTopic = null;
        target.llTopicContainer = null;
        target.imgCloseNavigation = null;
        target.mRecyclerViewTopic = null;
        target.txtTopicLogo = null;
        target.recyclerViewChatMessages = null;
        target.etChatMessage = null;
        target.txtTypingUserName = null;
        target.linearTypingStatusContainer = null;
        target.viewTypingStatus = null;
        target.imgMessageStatus = null;
        target.linearTypingAnimation = null;
        target.rvUserList = null;
        target.bottomMemberList = null;
        target.ivChatEmoji = null;
        target.clChatMain = null;
        target.txtChatConversationDate = null;
        target.llGropuInfo = null;
        target.txtUserDetails = null;
        target.ivBottomScroll = null;
        target.linearChatMessageMainToolBar = null;
        target.imgBack = null;
        target.imgMenuChatCopyMessage = null;
        target.imgMenuChatDetailsMessage = null;
        target.linearChatMessageActionPerform = null;
        target.txtSenderName = null;
        target.txtChatMessage = null;
        target.txtChatDate = null;
        target.linearMessageContainer = null;
        target.imgTypingStatus = null;
        target.guideline = null;
        target.imgAttachements = null;
        target.rlChatMessage = null;
        target.linearAttachmentCamera = null;
        target.linearAttachmentGallery = null;
        target.linearAttachmentDocument = null;
        target.bottomMemberAttachment = null;
        target.imgSendMessage = null;
        target.relativeSendMessage = null;
        target.imgCamera = null;
        target.tvNewMessageCount = null;
        target.rlNotParticipant = null;
    }
}
