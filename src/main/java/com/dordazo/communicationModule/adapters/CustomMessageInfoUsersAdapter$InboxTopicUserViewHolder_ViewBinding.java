/*
 * Connects the four view fields of the message-info row holder to views found by id in the row,
 * and clears them again on unbind. The constructor sets each field through a required,
 * type-checked lookup. unbind nulls the same fields and can succeed only once per binding, because
 * it drops the target first and a second call finds none and throws.
 */
package com.dordazo.communicationModule.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CustomMessageInfoUsersAdapter$InboxTopicUserViewHolder_ViewBinding implements Unbinder {
    private CustomMessageInfoUsersAdapter.InboxTopicUserViewHolder target;

    @UiThread
    public CustomMessageInfoUsersAdapter$InboxTopicUserViewHolder_ViewBinding(CustomMessageInfoUsersAdapter.InboxTopicUserViewHolder target, View source) {
        this.target = target;

        // Each lookup is required, so a row layout without this id, or with a view of another type
        // there, fails with an exception instead of leaving the field null.
        target.imgProPic = Utils.findRequiredViewAsType(source, R.id.imgProPic, "field 'imgProPic'", CircleImageView.class);
        target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
        target.txtDeliveryAtData = Utils.findRequiredViewAsType(source, R.id.txtDeliveryAtData, "field 'txtDeliveryAtData'", TextView.class);
        target.txtSeenAtData = Utils.findRequiredViewAsType(source, R.id.txtSeenAtData, "field 'txtSeenAtData'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomMessageInfoUsersAdapter.InboxTopicUserViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgProPic = null;
        target.txtUserName = null;
        target.txtDeliveryAtData = null;
        target.txtSeenAtData = null;
    }
}
