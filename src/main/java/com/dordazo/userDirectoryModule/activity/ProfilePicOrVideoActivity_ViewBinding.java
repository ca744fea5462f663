/*
 * Binds the activity's imgProPic field to the view with id imgProPic and clears it again on
 * unbind. A second unbind throws, because the target has already been set to null.
 */
package com.dordazo.userDirectoryModule.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;
import com.dordazo.common.widget.TouchImageView;

public class ProfilePicOrVideoActivity_ViewBinding implements Unbinder {
    private ProfilePicOrVideoActivity target;

    public ProfilePicOrVideoActivity_ViewBinding(ProfilePicOrVideoActivity target) {
        // With no root given, the window's decor view is used to search for the view.
        this(target, target.getWindow().getDecorView());
    }

    public ProfilePicOrVideoActivity_ViewBinding(ProfilePicOrVideoActivity target, View source) {
        this.target = target;

        // Fails with a message naming the field if the view is missing or is not a TouchImageView.
        target.imgProPic = Utils.findRequiredViewAsType(source, R.id.imgProPic, "field 'imgProPic'", TouchImageView.class);
    }

    @Override
    public void unbind() {
        ProfilePicOrVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgProPic = null;
    }
}
