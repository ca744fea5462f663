package com.dordazo.userRemarksModule.popupWindowUtil;

import android.animation.Animator;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.userRemarksModule.adapters.AdapterSearchAddRemarksUserslist;

/**
 * Popup that shows the search suggestion list under an anchor, with a circular reveal on API 21+.
 */
public class SuggetedUserCardPopup extends RelativePopupWindow {

    /**
     * The adapter is shared with the caller, which keeps its data and click listener.
     */
    public SuggetedUserCardPopup(Context context, AdapterSearchAddRemarksUserslist mSearchItemListAdapter) {
        // Creating a RelativePopupWindow
        super();

        // Inflate the popup_card_remark_suggested_user.xml
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated without a parent; the popup window hosts it.
        View layout = layoutInflater.inflate(R.layout.popup_card_remark_suggested_user, null);

        // Setting the inflated layout as Content View
        setContentView(layout);

        // seting height n width for pop up
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Default window animation is removed only where the circular reveal replaces it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // we only use circular reveal for API21+, so we need to remove the default popup animation
            setAnimationStyle(0);
        }

        RecyclerView rvSearchResult =  layout.findViewById(R.id.rvSearchResult);

        // The layout must supply its own layout manager, since none is set here.
        rvSearchResult.setAdapter(mSearchItemListAdapter);
    }

    /**
     * Shows the popup relative to the anchorView specified.<br/>
     * <b>NOTE: <i>For Lollipop and above, this does a Circular Reveal.<i></b>
     */
    @Override
    public void showOnAnchor(View anchorView, int vertAlign, int horizAlign, int x, int y, boolean isTransitive) {
        // Shown first so the content view exists on screen before the reveal is started.
        super.showOnAnchor(anchorView, vertAlign, horizAlign, x, y, isTransitive);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // circular reveal is only available on API21+
            circularReveal(anchorView);
        }
    }

    // Circular reveal can be used from API Lollipop and above
    private void circularReveal(final View anchorView) {
        final View contentView = getContentView();
        // Posted so positions and sizes are read after layout.
        contentView.post(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void run() {

                final int[] contentViewLocation = new int[2];
                final int[] anchorViewLocation = new int[2];
                contentView.getLocationOnScreen(contentViewLocation);
                anchorView.getLocationOnScreen(anchorViewLocation);

                // Centre is the anchor's midpoint relative to the content view; anchor at y=200,
                // height 60, content at y=260 gives cy=-30.
                int cx = (anchorViewLocation[0] - contentViewLocation[0]) + anchorView.getWidth() / 2;
                int cy = (anchorViewLocation[1] - contentViewLocation[1]) + anchorView.getHeight() / 2;
                contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

                // Radius covers the farthest corner even when the centre lies outside the view, as
                // with a negative cy.
                float maxRadius = (float) Math.hypot(
                        Math.max(cx, contentView.getMeasuredWidth() - cx),
                        Math.max(cy, contentView.getMeasuredHeight() - cy)
                );
                Animator animator = ViewAnimationUtils.createCircularReveal(contentView, cx, cy, 0, maxRadius);
                // The reveal lasts 500 ms.
                animator.setDuration(500);
                animator.start();

            }
        });
    }
}
