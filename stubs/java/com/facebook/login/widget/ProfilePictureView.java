// Stand-in for the Facebook login SDK, a service that can't run here: the app uses only this log tag.
package com.facebook.login.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class ProfilePictureView extends FrameLayout {

    public static final String TAG = ProfilePictureView.class.getSimpleName();

    public ProfilePictureView(Context context) {
        super(context);
    }
}
