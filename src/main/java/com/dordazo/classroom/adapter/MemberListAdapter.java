/*
 * Renders a list of classroom members, one row per MemberData entry, showing status, city, name,
 * avatar and a badge chosen from the admin and premium flags. Rows are reused through convertView,
 * but every view is looked up and its values and listeners set again on each getView call, so a
 * reused row is fully rebound. When the "is_admin" preference, read once in the constructor, is
 * true, each row also gets a popup menu and a long-press prompt. These call MakeAdmin or
 * RemoveAdmin on the hosting MemberListActivity, so the context must be that activity for those
 * actions. The avatar tap also casts the context to Activity.
 */
package com.dordazo.classroom.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.discussionModule.MemberListActivity;
import com.dordazo.classroom.model.MemberData;
import com.dordazo.common.Utility;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MemberListAdapter extends BaseAdapter {

    public ArrayList<MemberData> mCollegeStatusArrayList;

    public Context context;
    /**
     * Scratch values overwritten for each row in getView; they only hold the most recently bound
     * member.
     */
    private String User_Status, Member_city;
    /**
     * Read once at construction, so a change to "is_admin" only shows in an adapter created
     * afterwards.
     */
    private Boolean isAdmin;

    public MemberListAdapter(Context context,
                             ArrayList<MemberData> mCollegeStatusArrayList) {

        this.context = context;
        this.mCollegeStatusArrayList = mCollegeStatusArrayList;
        isAdmin = SharedPreferenceUtil.getBoolean("is_admin", false);

    }

    @Override
    public int getCount() {
        return mCollegeStatusArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return mCollegeStatusArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // getting views
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.row_classroom_list, null);
        }

        final LinearLayout rl_row_joined_list = convertView.findViewById(R.id.rl_row_joined_list);

        TextView textView_user_type = convertView.findViewById(R.id.student);
        TextView Member_city_name = convertView.findViewById(R.id.member_city);

        User_Status = mCollegeStatusArrayList.get(position).getStrUserStatus();
        Member_city = mCollegeStatusArrayList.get(position).getStrCity();
        textView_user_type.setText(User_Status);
        Member_city_name.setText(Member_city);


        TextView textView_username = (TextView) convertView.findViewById(R.id.textView);

        textView_username.setText(mCollegeStatusArrayList.get(position).getStrMemberName());
        final ImageView row_insight_img_circle = convertView.findViewById(R.id.row_insight_img_circle);

        String url = mCollegeStatusArrayList.get(position).getProfilePic();

        // With no URL the default avatar is shown instead.
        if (Utility.isNotNull(url)) {
            // fit() sizes the image to the view, and the placeholder shows while loading. A failed
            // load falls back to the default avatar in onError.
            Picasso.with(context)
                    .load(url)
                    .fit()
                    .placeholder(context.getResources().getDrawable(R.drawable.ic_user_class))
                    .into(row_insight_img_circle,
                            new Callback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onError() {
                                    row_insight_img_circle.setImageResource(R.drawable.ic_user_class);
                                }
                            });
        } else {
            // Cancelling first stops a load started for the member this recycled row showed before
            // from landing after the default avatar is set.
            Picasso.with(context).cancelRequest(row_insight_img_circle);
            row_insight_img_circle.setImageResource(R.drawable.ic_user_class);
        }

        // The URL is read from the list entry at the bound position when the avatar is tapped, not
        // when the row is bound.
        row_insight_img_circle.setOnClickListener(view -> CommonUtils.openProfilePictureInFullScreen((Activity) context,
                mCollegeStatusArrayList.get(position).getProfilePic()));

        Button btn_user_type = (Button) convertView
                .findViewById(R.id.fragment_btn_user_type);

        // Admin is tested with contains("1"), so any value containing a 1 counts. Only admins get
        // a visible badge; premium and free members still get their badge text and colours set,
        // but the badge is hidden with GONE.
        if (mCollegeStatusArrayList.get(position).getStrAdmin().contains("1")) {

            btn_user_type.setText(context.getString(R.string.memberListAdmin));
            btn_user_type.setVisibility(View.VISIBLE);
            int newColor = context.getResources().getColor(R.color.primary);
            btn_user_type.setTextColor(newColor);
            btn_user_type
                    .setBackgroundResource(R.drawable.btn_user_type_admin);

        } else if (mCollegeStatusArrayList.get(position).getStrPremiumUser().contains("1")) {

            btn_user_type.setText(context.getString(R.string.memberListPremium));
            btn_user_type.setVisibility(View.GONE);
            int newColor = context.getResources().getColor(
                    R.color.btn_bg_color_pressed);
            btn_user_type.setTextColor(newColor);
            btn_user_type
                    .setBackgroundResource(R.drawable.btn_user_type_private);

        } else {

            btn_user_type.setText(context.getString(R.string.memberListFree));
            btn_user_type.setVisibility(View.GONE);
            int newColor = context.getResources().getColor(R.color.green);
            btn_user_type.setTextColor(newColor);
            btn_user_type
                    .setBackgroundResource(R.drawable.btn_user_type_public);

        }

        ImageView optionMenu = convertView.findViewById(R.id.ivImage);
        // Hidden unless the viewer is an admin. The visibility is reset on every bind, so a reused
        // row does not keep it.
        optionMenu.setVisibility(View.GONE);
        if (isAdmin) {
            optionMenu.setVisibility(View.VISIBLE);
            optionMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopupMenu popup = new PopupMenu(context, v);
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.item_makeadmin:
                                    ((MemberListActivity) context).MakeAdmin(mCollegeStatusArrayList.get(position).getStrMember_id(), context);
                                    break;
                                case R.id.item_remove:
                                    ((MemberListActivity) context).RemoveAdmin(mCollegeStatusArrayList.get(position).getStrMember_id(), context);
                                    break;

                            }
                            return true;
                        }
                    });
                    // The make-admin item is offered only when the member's admin flag is exactly
                    // "0", and it is titled with the member's name. Otherwise it is hidden, and
                    // the remove item stays as the menu resource defines it.
                    popup.inflate(R.menu.menu_member);
                    MenuItem item = popup.getMenu().findItem(R.id.item_makeadmin);
                    if (mCollegeStatusArrayList.get(position).getStrAdmin().equals("0"))
                        item.setTitle("Make " + mCollegeStatusArrayList.get(position).getStrMemberName() + " as an Admin");
                    else
                        item.setVisible(false);

                    popup.show();
                }
            });

            // On the viewer's own row the menu icon stays visible, but its click listener is
            // cleared, so tapping it does nothing.
            if (SharedPreferenceUtil.getString("user_id", "").equals(mCollegeStatusArrayList.get(position).getStrMember_id())) {
                optionMenu.setOnClickListener(null);
            }

            // The long-press popup is offered only for non-admin members other than the current
            // user.
            rl_row_joined_list.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    // Returning false in the check below leaves the long press unconsumed.
                    final String userId = mCollegeStatusArrayList.get(position).getStrMember_id();
                    if (!mCollegeStatusArrayList.get(position).getStrAdmin().equals("0")
                            || SharedPreferenceUtil.getString("user_id", "").equals(userId)) {
                        return false;
                    }

                    final String memberName = mCollegeStatusArrayList.get(position).getStrMemberName();
                    LayoutInflater layoutInflater =
                            (LayoutInflater) context
                                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    final View popupView = layoutInflater.inflate(R.layout.popup_textview_make_admin, null);
                    // The window is sized to its content and accepts touches and focus, including
                    // touches outside it.
                    final PopupWindow tipWindow = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

                    tipWindow.setOutsideTouchable(true);
                    tipWindow.setTouchable(true);
                    tipWindow.setFocusable(true);
                    tipWindow.setBackgroundDrawable(new BitmapDrawable());

                    TextView tv_make_admin =
                            popupView.findViewById(R.id.tv_make_admin);
                    tv_make_admin.setText(context.getString(R.string.memberListMake) +
                            " " + memberName + " " + context.getString(R.string.memberListMakeAdmin));
                    tv_make_admin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((MemberListActivity) context).MakeAdmin(userId, context);
                            // The popup is dismissed right after MakeAdmin is called, whatever the
                            // outcome.
                            tipWindow.dismiss();

                        }
                    });
                    // The popup is anchored below the row, shifted 90 pixels right and 80 pixels
                    // up.
                    tipWindow.showAsDropDown(rl_row_joined_list, 90, -80);
                    return true;
                }
            });
        }
        return convertView;
    }
}
