/*
 * Shows a full-width popup holding a list of suggested users, with rows supplied by the adapter
 * passed to the constructor. The constructor inflates the layout and attaches that adapter to its
 * RecyclerView. showOnAnchor displays the window through the parent class and, on Lollipop and
 * later, runs a 500 ms circular reveal from the anchor's centre. The default window animation is
 * switched off on those versions so the two animations do not overlap.
 */
package com.dordazo.communicationModule.popupWindowUtil;

import android.animation.Animator;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.communicationModule.adapters.AdapterSearchUsersForChatModule;
import com.dordazo.userRemarksModule.popupWindowUtil.RelativePopupWindow;

public class SuggetedUserCardPopupInChat extends RelativePopupWindow {

    public SuggetedUserCardPopupInChat(Context context, AdapterSearchUsersForChatModule mSearchItemListAdapter) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_card_remark_suggested_user, null);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Disable default animation for circular reveal
            setAnimationStyle(0);
        }

        RecyclerView rvListSearched = view.findViewById(R.id.rvSearchResult);
        // The adapter object is the caller's own, so changes the caller makes to its data appear
        // in this popup's list.
        rvListSearched.setAdapter(mSearchItemListAdapter);
    }


    @Override
    public void showOnAnchor(View anchor, int vertPos, int horizPos, int x, int y, boolean fitInScreen) {
        super.showOnAnchor(anchor, vertPos, horizPos, x, y, fitInScreen);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            circularReveal(anchor);
        }
    }

    private void circularReveal(final View anchor) {
        final View contentView = getContentView();

        contentView.post(new Runnable() {
            @Override
            public void run() {
                final int[] loc = new int[2];
                final int[] anchorLoc = new int[2];

                contentView.getLocationOnScreen(loc);
                anchor.getLocationOnScreen(anchorLoc);

                // This is the anchor's centre relative to the content view's top-left corner, and
                // it is the point the reveal circle grows from.
                int cx = anchorLoc[0] - loc[0] + anchor.getWidth() / 2;
                int cy = anchorLoc[1] - loc[1] + anchor.getHeight() / 2;

                contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

                // The radius reaches the farthest corner of the measured content; for example, cx
                // 0 and cy 0 on a view 600 wide and 300 high give hypot(600, 300), about 671.
                float radius = (float) Math.hypot(Math.max(cx, contentView.getMeasuredWidth() - cx), Math.max(cy, contentView.getMeasuredHeight() - cy));

                Animator animator = ViewAnimationUtils.createCircularReveal(contentView, cx, cy, 0, radius);
                animator.setDuration(500);
                animator.start();
            }
        });
    }

}
