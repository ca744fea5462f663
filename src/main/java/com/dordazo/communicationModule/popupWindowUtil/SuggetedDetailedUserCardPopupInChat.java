/*
 * Builds a full-width popup card for one user, showing name, photo and role, plus a GR number and
 * class line, a unique id and a mobile number when they apply, with a close button that dismisses
 * it. The constructor inflates and fills the layout once from the data bean. showOnAnchor shows
 * the window through the parent class and, on Lollipop and later, then starts a circular reveal
 * centred on the anchor. The default window animation is turned off on those versions so it does
 * not run alongside the reveal.
 */
package com.dordazo.communicationModule.popupWindowUtil;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordazo.R;
import com.dordazo.model.SearchUserResultInChatModule;
import com.dordazo.userRemarksModule.popupWindowUtil.RelativePopupWindow;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class SuggetedDetailedUserCardPopupInChat extends RelativePopupWindow {


    public SuggetedDetailedUserCardPopupInChat(Context context, SearchUserResultInChatModule.DataBean studentsBean) {
        final View root = LayoutInflater.from(context).inflate(R.layout.detailed_chip_view, null);

        setContentView(root);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);

        setOutsideTouchable(true);

        // Set the drawable to the background so it can be dismissed by the back key
        // It needs to be touchable for it be dismissed by a touch event outside
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Disable default animation for circular reveal
            setAnimationStyle(0);
        }


        TextView txtSearchItem = (TextView) root.findViewById(R.id.txtSearchItem);
        CircleImageView imgProPic = (CircleImageView) root.findViewById(R.id.imgProPic);
        TextView txtGrNo = (TextView) root.findViewById(R.id.txtGrNumber);
        TextView txtMobileNo = (TextView) root.findViewById(R.id.txtMobileNumber);
        TextView txtMobileNoMain = (TextView) root.findViewById(R.id.txtMobileNo);
        TextView txtRoleName = (TextView) root.findViewById(R.id.txtRoleName);
        TextView txtUniqueNumber = (TextView) root.findViewById(R.id.txtUniqueNumber);
        ImageView imgCall = (ImageView) root.findViewById(R.id.imgCall);
        ImageButton closeButton = (ImageButton) root.findViewById(R.id.delete_button);
        LinearLayout llCall = (LinearLayout) root.findViewById(R.id.ll_CallFunction);

        txtSearchItem.setText(studentsBean.getName());


        // The GR and class line is visible only when the role id equals 3; its text is still set
        // below for every role and simply stays hidden otherwise.
        if (studentsBean.getRole_id() == 3) {
            txtGrNo.setVisibility(View.VISIBLE);

        } else {
            txtGrNo.setVisibility(View.GONE);
        }

        txtGrNo.setText(Html.fromHtml("<font color='#ffffff'>GR No : </font> " + studentsBean.getGr_no() +
                " " + Html.fromHtml("<font color='#ffffff'> | </font>") + " <font color='#ffffff'>Class : </font> " + studentsBean.getClassroom()));

        // A non-empty unique id shows the row with a label prefix, and an empty one hides it;
        // getUnique_id must not return null here, since isEmpty is called on it directly.
        if ((!studentsBean.getUnique_id().isEmpty() && studentsBean.getUnique_id().length() != 0)) {
            txtUniqueNumber.setVisibility(View.VISIBLE);
            txtUniqueNumber.setText("Unique Id : " + studentsBean.getUnique_id());

        } else {
            txtUniqueNumber.setVisibility(View.GONE);
        }

        // The labelled string is built before the checks below, but it is only displayed in the
        // branch where a number is present.
        String mobile_no = context.getResources().getString(R.string.mobile_number_) + " " + studentsBean.getMobile();

        // Null, empty, or "n/a" in any letter case counts as no number and hides both mobile
        // views; otherwise only txtMobileNo shows it, and txtMobileNoMain stays hidden in both
        // branches.
        if (studentsBean.getMobile() == null || studentsBean.getMobile().isEmpty() || studentsBean.getMobile().equalsIgnoreCase("n/a")) {
            txtMobileNo.setVisibility(View.GONE);
            txtMobileNoMain.setVisibility(View.GONE);
        } else {
            txtMobileNo.setText(mobile_no);
            txtMobileNo.setVisibility(View.VISIBLE);

            txtMobileNoMain.setVisibility(View.GONE);
        }


        txtRoleName.setText(String.valueOf(studentsBean.getRole_name()));
        // The default user icon shows while the picture loads and again if the load fails.
        Picasso.with(context)
                .load(studentsBean.getProfile_pic())
                .error(R.drawable.ic_user_class)
                .placeholder(R.drawable.ic_user_class)
                .into(imgProPic);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    public void showOnAnchor(View anchor, int vertPos, int horizPos, int x, int y, boolean fitInScreen) {
        // The reveal is scheduled only after the parent call, so it runs against the window that
        // was just shown.
        super.showOnAnchor(anchor, vertPos, horizPos, x, y, fitInScreen);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            circularReveal(anchor);
        }
    }

    private void circularReveal(final View anchor) {
        final View contentView = getContentView();

        // Posting defers the work to the view's message queue, so it runs after the show, once the
        // popup has been laid out and its screen position and size can be read.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                final int[] loc = new int[2];
                final int[] anchorLoc = new int[2];

                contentView.getLocationOnScreen(loc);
                anchor.getLocationOnScreen(anchorLoc);

                // cx and cy are the anchor's centre in the content view's own coordinates; for
                // example, an anchor at x 300 with width 80 over content at x 100 gives cx = 300 -
                // 100 + 40 = 240.
                int cx = anchorLoc[0] - loc[0] + anchor.getWidth() / 2;
                int cy = anchorLoc[1] - loc[1] + anchor.getHeight() / 2;

                contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

                // The radius is the distance to the farthest corner, so the finished circle covers
                // the whole view; for example, width 1000, height 400, cx 200 and cy 100 give
                // hypot(800, 300), about 854.
                float radius = (float) Math.hypot(Math.max(cx, contentView.getMeasuredWidth() - cx), Math.max(cy, contentView.getMeasuredHeight() - cy));

                // The circle grows from radius 0 to that corner distance over 500 ms.
                Animator animator = ViewAnimationUtils.createCircularReveal(contentView, cx, cy, 0, radius);
                animator.setDuration(500);
                animator.start();
            }
        });
    }

}
