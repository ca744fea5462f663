/*
 * Connects the name, picture and remove-icon fields of the selected-user row holder to views in
 * the row, and clears them on unbind. Each lookup is required and type-checked, so a row layout
 * missing one of these ids fails when the holder is created.
 */
package com.dordazo.communicationModule.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class InboxSelectedUserAdapter$InboxSelectUserViewHolder_ViewBinding implements Unbinder {
    private InboxSelectedUserAdapter.InboxSelectUserViewHolder target;

    @UiThread
    public InboxSelectedUserAdapter$InboxSelectUserViewHolder_ViewBinding(InboxSelectedUserAdapter.InboxSelectUserViewHolder target, View source) {
        this.target = target;

        target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
        target.imgUserImage = Utils.findRequiredViewAsType(source, R.id.imgUserImage, "field 'imgUserImage'", ImageView.class);
        target.ivRemove = Utils.findRequiredViewAsType(source, R.id.ivRemove, "field 'ivRemove'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InboxSelectedUserAdapter.InboxSelectUserViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target before clearing the fields is what makes a second unbind call throw.
        this.target = null;

        target.txtUserName = null;
        target.imgUserImage = null;
        target.ivRemove = null;
    }
}
