/*
 * Fills the view fields of one chat row holder from its inflated layout and later clears them. The
 * constructor looks up fifteen views by id under the given root and assigns each to the holder.
 * unbind nulls the same fields and drops the holder reference, and it can run only once.
 */
package com.dordazo.communicationModule.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.emoji.widget.EmojiTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class CustomChatMessagesDisplayAdapter$CustomViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are set and cleared. It becomes null once unbind has run, which is how a
     * second unbind is detected.
     */
    private CustomChatMessagesDisplayAdapter.CustomViewHolder target;

    /**
     * Each lookup is required: a missing id, or a view of another type, raises an exception naming
     * the field. So a layout lacking any of these ids fails when the holder is created, not on
     * first use.
     */
    public CustomChatMessagesDisplayAdapter$CustomViewHolder_ViewBinding(CustomChatMessagesDisplayAdapter.CustomViewHolder target, View source) {
        this.target = target;

        target.txtChatMessage = Utils.findRequiredViewAsType(source, R.id.txtChatMessage, "field 'txtChatMessage'", EmojiTextView.class);
        target.txtChatDate = Utils.findRequiredViewAsType(source, R.id.txtChatDate, "field 'txtChatDate'", TextView.class);
        target.txtSenderName = Utils.findRequiredViewAsType(source, R.id.txtSenderName, "field 'txtSenderName'", TextView.class);
        target.imgMessageStatus = Utils.findRequiredViewAsType(source, R.id.imgMessageStatus, "field 'imgMessageStatus'", ImageView.class);
        target.linearMessageContainer = Utils.findRequiredViewAsType(source, R.id.linearMessageContainer, "field 'linearMessageContainer'", LinearLayout.class);
        target.imgChatMessageContent = Utils.findRequiredViewAsType(source, R.id.imgChatMessageContent, "field 'imgChatMessageContent'", ImageView.class);
        target.ivDownloadIcon = Utils.findRequiredViewAsType(source, R.id.ivDownloadIcon, "field 'ivDownloadIcon'", ImageView.class);
        target.ivFileDownloadIcon = Utils.findRequiredViewAsType(source, R.id.ivFileDownloadIcon, "field 'ivFileDownloadIcon'", ImageView.class);
        target.ivFileDownloadIconRing = Utils.findRequiredViewAsType(source, R.id.ivFileDownloadIconRing, "field 'ivFileDownloadIconRing'", ImageView.class);
        target.progressBarSmall = Utils.findRequiredViewAsType(source, R.id.progressBarSmall, "field 'progressBarSmall'", ProgressBar.class);
        target.cvFileTypeBg = Utils.findRequiredViewAsType(source, R.id.cvFileTypeBg, "field 'cvFileTypeBg'", CardView.class);
        target.tvFileTypeName = Utils.findRequiredViewAsType(source, R.id.tvFileTypeName, "field 'tvFileTypeName'", TextView.class);
        // viewBlur is bound as a plain View, so any widget type carrying this id is accepted.
        target.viewBlur = Utils.findRequiredView(source, R.id.viewBlur, "field 'viewBlur'");
        target.txtTypingUserName = Utils.findRequiredViewAsType(source, R.id.txtTypingUserName, "field 'txtTypingUserName'", TextView.class);
        target.imgTypingStatus = Utils.findRequiredViewAsType(source, R.id.imgTypingStatus, "field 'imgTypingStatus'", ImageView.class);
    }

    @Override
    public void unbind() {
        CustomChatMessagesDisplayAdapter.CustomViewHolder target = this.target;
        // A second call throws, because the reference needed to reach the holder is already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, every view field on the holder is null, so any access through it fails until
        // the views are bound again.
        target.txtChatMessage = null;
        target.txtChatDate = null;
        target.txtSenderName = null;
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
