package com.dordazo.userRemarksModule.popupWindowUtil;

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

import androidx.annotation.RequiresApi;

import com.dordazo.R;
import com.dordazo.model.SearchUserProfile;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Popup card with one user's details, revealed from its anchor with a circular animation on API
 * 21+.
 */
public class SuggetedDetailedUserCardPopup extends RelativePopupWindow {

    public SuggetedDetailedUserCardPopup(Context context, SearchUserProfile.DataBean mStudentsBean) {
        // Creating a RelativePopupWindow
        super();

        // Inflate the detailed_chip_view.xml
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated with no parent because a PopupWindow supplies its own container.
        View layout = layoutInflater.inflate(R.layout.detailed_chip_view, null);

        // Setting the inflated layout as Content View
        setContentView(layout);

        // seting height n width for pop up
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Setting other fields
        setFocusable(true); // This is needed to dismiss the popup when clicking outside its area, the PopupWindow requires focus.
        // Outside touches dismiss the popup only together with the focus and background set around
        // this line.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // The PopupWindow MUST have a background to allow for dismissing when touching outside.

        // Default window animation is turned off only where the circular reveal replaces it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // we only use circular reveal for API21+, so we need to remove the default popup animation
            setAnimationStyle(0);
        }

        TextView txtSearchItem = (TextView) layout.findViewById(R.id.txtSearchItem);
        CircleImageView imgProPic =  layout.findViewById(R.id.imgProPic);
        TextView txtGrNumber =  layout.findViewById(R.id.txtGrNumber);
        TextView txtMobileNumber =  layout.findViewById(R.id.txtMobileNumber);
        TextView txtMobileNo =  layout.findViewById(R.id.txtMobileNo);
        TextView txtRoleName =  layout.findViewById(R.id.txtRoleName);
        TextView txtUniqueNumber =  layout.findViewById(R.id.txtUniqueNumber);

        ImageView imgCall =  layout.findViewById(R.id.imgCall);
        ImageButton delete_button =  layout.findViewById(R.id.delete_button);
        LinearLayout llCallFunction =  layout.findViewById(R.id.ll_CallFunction);

        txtSearchItem.setText( mStudentsBean.getName());


        // The GR number line is shown only for role id 3.
        if (mStudentsBean.getRole_id() == 3){
            txtGrNumber.setVisibility(View.VISIBLE);
        }else {
            txtGrNumber.setVisibility(View.GONE);
        }
        // Text is filled even when the line is hidden, so the bean's GR number and classroom are
        // read for every role.
        txtGrNumber.setText(Html.fromHtml("<font color='#ffffff'>GR No : </font> " + mStudentsBean.getGr_no() +
                " "+Html.fromHtml("<font color='#ffffff'> | </font>")+ " <font color='#ffffff'>Class : </font> " + mStudentsBean.getClassroom()));


        // getUnique_id() must not return null; the length test repeats isEmpty and adds no case.
        if (!mStudentsBean.getUnique_id().isEmpty() && mStudentsBean.getUnique_id().length() != 0){
            txtUniqueNumber.setVisibility(View.VISIBLE);
            txtUniqueNumber.setText("Unique Id : "+mStudentsBean.getUnique_id());
        }else {
            txtUniqueNumber.setVisibility(View.GONE);
        }

        // The label is always prefixed, so the test reads the raw mobile value instead of this string.
        String strStudentMobile = context.getResources().getString(R.string.mobile_number_) +" "+mStudentsBean.getMobile();

        if (mStudentsBean.getMobile() != null && !mStudentsBean.getMobile().isEmpty() && !mStudentsBean.getMobile().equalsIgnoreCase("n/a")) {
            txtMobileNumber.setText(strStudentMobile);
            txtMobileNumber.setVisibility(View.VISIBLE);
            txtMobileNo.setVisibility(View.GONE);
        } else {
            txtMobileNumber.setVisibility(View.GONE);
            txtMobileNo.setVisibility(View.GONE);
        }

        txtRoleName.setText(String.valueOf(mStudentsBean.getRole_name()));

        Picasso.with(context)
                .load(mStudentsBean.getProfile_pic()).error(R.drawable.ic_user_class).placeholder(R.drawable.ic_user_class)
                .into(imgProPic);


        // The delete button only closes the popup; nothing in the bean changes.
        delete_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });



    }/**
     * Shows the popup relative to the anchorView specified.<br/>
     * <b>NOTE: <i>For Lollipop and above, this does a Circular Reveal.<i></b>
     */
    @Override
    public void showOnAnchor(View anchorView, int vertAlign, int horizAlign, int x, int y, boolean isTransitive) {
        // The window is shown before the animation so its content view has been attached and can
        // be positioned.
        super.showOnAnchor(anchorView, vertAlign, horizAlign, x, y, isTransitive);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // circular reveal is only available on API21+
            circularReveal(anchorView);
        }
    }

    // Circular reveal can be used from API Lollipop and above
    private void circularReveal(final View anchorView) {
        final View contentView = getContentView();
        // Posted so the location and size are read after the window's first layout pass.
        contentView.post(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void run() {

                final int[] contentViewLocation = new int[2];
                final int[] anchorViewLocation = new int[2];
                contentView.getLocationOnScreen(contentViewLocation);
                anchorView.getLocationOnScreen(anchorViewLocation);

                // Reveal centre is the anchor's midpoint in the content view's coordinates; anchor
                // at x=300, width 100, content at x=0 gives cx=350.
                int cx = (anchorViewLocation[0] - contentViewLocation[0]) + anchorView.getWidth() / 2;
                int cy = (anchorViewLocation[1] - contentViewLocation[1]) + anchorView.getHeight() / 2;
                // UNSPECIFIED lets the view report its full wanted size for the radius.
                contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

                // Radius reaches the farthest corner; content 1080x400 and centre (350,50) gives
                // hypot(730,350) ≈ 810.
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
