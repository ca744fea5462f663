/*
 * Keeps a liked flag and one ImageView that fills the layout, and the icon always follows the
 * flag: the view is its own click listener, and both a tap and setLiked end in showState.
 */
package com.dordazo.announcement.UtilsLikeAnimation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dordazo.R;

/**
 * A like toggle: a tap flips it between liked and not liked, shows the matching icon and tells the
 * OnLikeListener. setLiked changes the state without telling the listener.
 */
public class LikeButton extends FrameLayout implements View.OnClickListener {

    private final ImageView mIcon;
    private boolean mLiked;
    private OnLikeListener mOnLikeListener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mIcon = new ImageView(context);
        addView(mIcon, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(this);
        // mLiked starts false, so a new button shows the unliked icon.
        showState();
    }

    public void setOnLikeListener(OnLikeListener onLikeListener) {
        mOnLikeListener = onLikeListener;
    }

    public void setLiked(boolean liked) {
        mLiked = liked;
        showState();
    }

    public boolean isLiked() {
        return mLiked;
    }

    @Override
    public void onClick(View v) {
        // A disabled button ignores taps entirely: no flip, no icon change, no callback.
        if (!isEnabled()) {
            return;
        }
        // The state flips before the listener is told, so isLiked() inside liked or unLiked
        // already returns the new value.
        mLiked = !mLiked;
        showState();
        if (mOnLikeListener != null) {
            if (mLiked) {
                mOnLikeListener.liked(this);
            } else {
                mOnLikeListener.unLiked(this);
            }
        }
    }

    private void showState() {
        mIcon.setImageResource(mLiked ? R.drawable.ic_thumb_liked : R.drawable.ic_thumb_unliked);
    }
}
