/*
 * Builds a test leaderboard from a JSONArray, with one row for each attendee object. The check
 * flag turns on the result display: a status line, plus a red or green score colour and row
 * border, depending on whether status is "Fail". When check is false, the status line is hidden.
 * Every row shows the name, a score summary or "Absent", and up to three phone numbers, each
 * hidden when blank. On devices with telephony, tapping a number opens the dialer. Optional JSON
 * reads use optString, so a missing key reads as an empty string rather than throwing.
 */
package com.dordazo.classroom.adapter.test;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.volley.toolbox.ImageLoader;
import com.facebook.login.widget.ProfilePictureView;
import com.dordazo.R;
import com.dordazo.Utils.Logger;
import com.dordazo.webserviceConstant.MyApplication;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdminLeaderhBoardAdapter extends BaseAdapter {
    private JSONArray dataArray;
    private LayoutInflater inflater;
    private Context context;
    private ImageLoader imageLoader = MyApplication.getInstance().getDiskImageLoader();

    /**
     * Computed once from the package manager; it decides whether the phone-number views get click
     * listeners at all.
     */
    private boolean hasTelephony;
    /**
     * getView unboxes this flag, so it must be non-null. It is fixed for the adapter's lifetime,
     * so every row uses the same mode.
     */
    private Boolean check;

    public AdminLeaderhBoardAdapter(Context context, JSONArray dataArray,Boolean check) {
        this.dataArray = dataArray;
        this.check = check;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        hasTelephony = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);

    }

    @Override
    public int getCount() {
        return dataArray.length();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for an index with no JSON object there; getView dereferences attendee
        // without a check.
        return dataArray.optJSONObject(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        ViewHolder holder;

        if (view == null) {
            holder = new ViewHolder();

            // Inflating against the parent without attaching it gives the row the parent's layout
            // params.
            view = inflater.inflate(R.layout.admin_leader_board_element, parent, false);
            holder.tvNameAdmin =  view.findViewById(R.id.tvNameAdmin);
            holder.tvResultStudentMobileNumber =  view.findViewById(R.id.tvResultStudentMobileNumber);
            holder.tvScoreAdmin =  view.findViewById(R.id.tvScoreAdmin);
            holder.llTestResult = view.findViewById(R.id.llTestResult);
            holder.llResultStudentMobileNumber = view.findViewById(R.id.llResultStudentMobileNumber);

            holder.tvExamParentMobileNumber = view.findViewById(R.id.tvExamParentMobileNumber);
            holder.llExamParentMobileNumber = view.findViewById(R.id.llExamParentMobileNumber);

            holder.llExamParent2MobileNumber = view.findViewById(R.id.llExamParent2MobileNumber);
            holder.tvExamParent2MobileNumber = view.findViewById(R.id.tvExamParent2MobileNumber);

            holder.tvTestStatus = view.findViewById(R.id.tvTestStatus);
            holder.ivImgAdmin =  view.findViewById(R.id.ivImgAdmin);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        JSONObject attendee = dataArray.optJSONObject(position);

        String strPercentage = "";

        if (check) {
            if(attendee.optString("percentage").equalsIgnoreCase("")){
                strPercentage = "0.00";
            }else {
                strPercentage = attendee.optString("percentage");
            }
        }

        GradientDrawable drawable = null;
        if(check){
            // The row background must be a GradientDrawable or the cast throws. The drawable is
            // mutated so a stroke set here stays on this row only.
            drawable= (GradientDrawable) holder.llTestResult.getBackground().mutate();

            // The status value is appended straight after the leaderBoardStatus string, with no
            // separator added here.
            holder.tvTestStatus.setText(context.getString(R.string.leaderBoardStatus)+attendee.optString("status"));

            // Only "Fail", in any letter case, counts as failing; any other status, including an
            // empty one, is drawn green.
            if (attendee.optString("status").equalsIgnoreCase("Fail")){
                holder.tvScoreAdmin.setTextColor(ContextCompat.getColor(context, R.color.darkred));
                holder.tvTestStatus.setTextColor(ContextCompat.getColor(context, R.color.darkred));
                // setStroke takes its width in pixels, so the border is 2 px whatever the screen
                // density.
                drawable.setStroke(2, ContextCompat.getColor(context, R.color.darkred));
            } else{
                holder.tvScoreAdmin.setTextColor(ContextCompat.getColor(context, R.color.green_dark));
                holder.tvTestStatus.setTextColor(ContextCompat.getColor(context, R.color.green_dark));
                drawable.setStroke(2, ContextCompat.getColor(context, R.color.green_dark));
            }
        }else {
            // The status line is hidden and never shown again; this holds because check cannot
            // differ between rows of one adapter.
            holder.tvTestStatus.setVisibility(View.GONE);
        }

        // "Absent" needs both conditions. A blank percentage with rank "3" still shows the score
        // line, and a percentage of "45" with rank "-" does too.
        if(attendee.optString("percentage").trim().equalsIgnoreCase("") && attendee.optString("rank").trim().equalsIgnoreCase("-")){
            holder.tvScoreAdmin.setText("Absent");
        }else {
            // The line is built as: score label, obtain_mark, ranked label, rank, then " Duration
            // : " and test_duration. Missing keys appear as empty gaps.
            holder.tvScoreAdmin.setText(context.getString(R.string.leaderBoradScore)+" "+attendee.optString("obtain_mark") +" "+context.getString(R.string.leaderBoardRanked)+" "+attendee.optString("rank") + " Duration : " + attendee.optString("test_duration"));
        }
        // Trimming makes a number made only of spaces count as blank. Each else branch sets the
        // container VISIBLE again, so a recycled row that hid it before shows it for this
        // attendee.
        if (attendee.optString("mobile").trim().equalsIgnoreCase("")) {
            holder.llResultStudentMobileNumber.setVisibility(View.GONE);
        }else {
            holder.llResultStudentMobileNumber.setVisibility(View.VISIBLE);
            holder.tvResultStudentMobileNumber.setText(attendee.optString("mobile"));
            // The tag holds the number the click listener dials. A blank number leaves the old
            // tag, but its container is hidden, so it cannot be tapped.
            holder.tvResultStudentMobileNumber.setTag(attendee.optString("mobile"));
        }

        if (attendee.optString("parent1_number").trim().equalsIgnoreCase("")) {
            holder.llExamParentMobileNumber.setVisibility(View.GONE);
        }else {
            holder.llExamParentMobileNumber.setVisibility(View.VISIBLE);
            holder.tvExamParentMobileNumber.setText(attendee.optString("parent1_number"));
            holder.tvExamParentMobileNumber.setTag(attendee.optString("parent1_number"));
        }
        if (attendee.optString("parent2_number").trim().equalsIgnoreCase("")) {
            holder.llExamParent2MobileNumber.setVisibility(View.GONE);
        }else {
            holder.llExamParent2MobileNumber.setVisibility(View.VISIBLE);
            holder.tvExamParent2MobileNumber.setText(attendee.optString("parent2_number"));
            holder.tvExamParent2MobileNumber.setTag(attendee.optString("parent2_number"));
        }
        if (hasTelephony) {

            // Listeners are rebuilt on every bind and read the number from the tag, not the
            // captured attendee, so a recycled row dials its current number.
            holder.tvResultStudentMobileNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {

                        // The brief alpha animation is only tap feedback; it starts before the
                        // dialer opens.
                        Animation mAnimation = new AlphaAnimation(0.5f, 1.2f);
                        mAnimation.setDuration(2500);
                        view.startAnimation(mAnimation);

                        // ACTION_DIAL opens the dialer with the number filled in and places no
                        // call, so no call permission is needed. A failure, such as no app
                        // handling the intent, is printed and the tap is ignored.
                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        callIntent.setData(Uri.parse("tel:" + holder.tvResultStudentMobileNumber.getTag()));
                        context.startActivity(callIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            holder.tvExamParentMobileNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        Animation mAnimation = new AlphaAnimation(0.5f, 1.2f);
                        mAnimation.setDuration(2500);
                        v.startAnimation(mAnimation);
                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        callIntent.setData(Uri.parse("tel:" + holder.tvExamParentMobileNumber.getTag()));
                               context.startActivity(callIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            holder.tvExamParent2MobileNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        Animation mAnimation = new AlphaAnimation(0.5f, 1.2f);
                        mAnimation.setDuration(2500);
                        v.startAnimation(mAnimation);

                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        callIntent.setData(Uri.parse("tel:" + holder.tvExamParent2MobileNumber.getTag()));
                        context.startActivity(callIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }

        holder.tvNameAdmin.setText(attendee.optString("user_name"));

        // Logs each picture URL under ProfilePictureView's tag.
        Logger.e(ProfilePictureView.TAG, "getView: "+attendee.optString("profile_pic"));
        // The ic_user_class drawable shows while the image loads and stays if loading fails.
        Picasso.with(context)
                .load(attendee.optString("profile_pic"))
                .error(R.drawable.ic_user_class)
                .placeholder(R.drawable.ic_user_class)
                .into(holder.ivImgAdmin);

        return view;
    }

    class ViewHolder {
        TextView tvNameAdmin, tvResultStudentMobileNumber, tvScoreAdmin,  tvExamParentMobileNumber, tvExamParent2MobileNumber;
        TextView tvTestStatus;
        ImageView ivImgAdmin;
        LinearLayout llResultStudentMobileNumber,llExamParentMobileNumber,llExamParent2MobileNumber;
        private LinearLayout llTestResult;

    }

}
