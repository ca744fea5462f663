/*
 * Backs a RecyclerView of classroom members held as MemberData, filling each row with name, city,
 * status, avatar and admin badge, plus phone numbers when enabled. Row taps open a profile, a
 * full-image dialog, the phone dialer or an admin popup menu. collegeStatuses is the list the rows
 * read and count, while tempList is the source that SearchFilter scans, so a search narrows
 * collegeStatuses and leaves tempList whole. Both start as the constructor's list and updateList
 * replaces both. The popup actions cast the Context to MemberListActivity, so a show3dot of 1
 * requires the adapter to be built with that activity.
 */
package com.dordazo.classroom.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.activityViews.ProfileActivity;
import com.dordazo.classroom.model.MemberData;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.common.Utility;
import com.dordazo.discussionModule.MemberListActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class MemberListAdapterRecycle extends RecyclerView.Adapter<MemberListAdapterRecycle.ViewHolder> implements Filterable {
    private String TAG = MemberListAdapterRecycle.class.getSimpleName();
    private Context context;
    /**
     * The rows shown and counted. publishResults replaces it with the filter result, and
     * updateList replaces it with a new list.
     */
    private ArrayList<MemberData> collegeStatuses;
    private LayoutInflater inflater;
    /**
     * A value of 1 shows the three-dot admin menu on each row; any other value hides it.
     */
    private int show3dot;
    private View view;
    /**
     * A value of 1 fills the student (S:) and parent (P:) number fields. With other values, bind
     * leaves those views as the layout or an earlier bind set them.
     */
    private int showNumber;
    /**
     * The list a search scans, so each query runs against the full list and not the previous
     * result.
     */
    public ArrayList<MemberData> tempList;
    private ArrayList<MemberData> copyArrayList;
    /**
     * One SearchFilter instance is returned for every getFilter call.
     */
    private SearchFilter filter;
    /**
     * The list fields all hold the caller's list instance, so the caller's later changes to it
     * appear here until a filter or updateList swaps collegeStatuses.
     */
    public MemberListAdapterRecycle(Context context, ArrayList<MemberData> collegeStatuses, int showNumber, int show3dot) {
        this.context = context;
        this.show3dot = show3dot;
        this.showNumber = showNumber;
        this.collegeStatuses = collegeStatuses;
        inflater = LayoutInflater.from(context);
        filter = new SearchFilter();
        this.tempList = collegeStatuses;
        this.copyArrayList = collegeStatuses;
    }

    @Override
    public MemberListAdapterRecycle.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_classroom_list, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Listeners made here close over position and look the member up in collegeStatuses again when
     * they fire.
     */
    public void onBindViewHolder(final MemberListAdapterRecycle.ViewHolder holder, final int position) {
        Logger.e(TAG, "onBindViewHolder: "+collegeStatuses.size());
        holder.textView.setText(collegeStatuses.get(position).getStrMemberName());
        holder.member_city.setText(collegeStatuses.get(position).getStrCity());
        holder.student.setText(collegeStatuses.get(position).getStrUserStatus());

        if (!TextUtils.isEmpty(collegeStatuses.get(position).getProfilePic()))
            Picasso
                    .with(context)
                    .load(collegeStatuses.get(position).getProfilePic())
                    .placeholder(R.drawable.user)
                    .into(holder.ivUserImage);
        else {
            // On a recycled row this drops any pending Picasso load for the old member before the
            // default image is set, so a late result cannot replace it.
            Picasso.with(context).cancelRequest(holder.ivUserImage);
            holder.ivUserImage.setImageResource(R.drawable.user);
        }

        // contains("1") accepts any admin string holding a 1, such as "1" or "10". Other rows hide
        // the badge with INVISIBLE, which keeps its space in the layout.
        if (collegeStatuses.get(position).getStrAdmin().contains("1")) {
            holder.fragment_btn_user_type.setText("ADMIN");
            holder.fragment_btn_user_type.setVisibility(View.VISIBLE);
            holder.fragment_btn_user_type.setTextColor(ContextCompat.getColor(context, R.color.green_dark));
            holder.fragment_btn_user_type.setBackgroundResource(R.drawable.btn_user_type_admin);
        } else {
            holder.fragment_btn_user_type.setVisibility(View.INVISIBLE);
        }

        // Passes getMemberUserId, while the menu and the dialog use getStrMember_id.
        holder.linearMemberDataContainer.setOnClickListener(view -> CommonUtils.openStudentProfileWithRights(collegeStatuses.get(position).getMemberUserId(), collegeStatuses.get(position).getStrMemberName()));

        if (showNumber == 1) {
            // The number is shown with a + prefix, and the same string goes into the tag that the
            // dial listener reads. For example, 123 shows "S: +123" and tags "+123".
            if (!TextUtils.isEmpty(collegeStatuses.get(position).getMNO())
                    && collegeStatuses.get(position).getMNO() != null) {

                holder.m_no.setVisibility(View.VISIBLE);
                holder.m_no.setText("S: +" + collegeStatuses.get(position).getMNO());
                holder.m_no.setTag("+" + collegeStatuses.get(position).getMNO());

            } else {
                // GONE removes the field's space, so rows without a number collapse.
                holder.m_no.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(collegeStatuses.get(position).getpNo())
                    && collegeStatuses.get(position).getpNo() != null) {

                holder.p_no.setVisibility(View.VISIBLE);
                holder.p_no.setText("P: +" + collegeStatuses.get(position).getpNo());
                holder.p_no.setTag("+" + collegeStatuses.get(position).getpNo());

            } else {
                holder.p_no.setVisibility(View.GONE);
            }
        }

        if (show3dot == 1) {
            holder.ivImage.setVisibility(View.VISIBLE);
            holder.ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    PopupMenu menu = new PopupMenu(context, view);
                    menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            // Each item calls back into the hosting MemberListActivity with the
                            // member id and the context.
                            switch (item.getItemId()) {
                                case R.id.item_makeadmin:
                                    ((MemberListActivity) context).MakeAdmin(collegeStatuses.get(position).getStrMember_id(), context);
                                    break;
                                case R.id.item_remove:
                                    ((MemberListActivity) context).RemoveAdmin(collegeStatuses.get(position).getStrMember_id(), context);
                                    break;
                            }
                            return true;
                        }
                    });
                    menu.inflate(R.menu.menu_member);
                    MenuItem make = menu.getMenu().findItem(R.id.item_makeadmin);
                    // An admin value of exactly "0" gets a make-admin title and any other value
                    // gets a remove-admin title, built as "<text> <name> <admin text>". The item
                    // id stays item_makeadmin either way, so tapping it calls MakeAdmin in both
                    // cases.
                    if (collegeStatuses.get(position).getStrAdmin().equals("0")) {
                        make.setTitle(context.getString(R.string.memberListMake) + " " + collegeStatuses.get(position).getStrMemberName() + " " + context.getString(R.string.memberListAdmin));
                    } else {
                        make.setTitle(context.getString(R.string.memberListRemove) + " " + collegeStatuses.get(position).getStrMemberName() + " " + context.getString(R.string.memberListAdmin));
                    }
                    menu.show();
                }
            });
        } else {
            holder.ivImage.setVisibility(View.INVISIBLE);
        }

        holder.rl_row_joined_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(context);
                final String UserIDForProfile, StdName, strRole, strProfileImage_Dialog;
                // requestWindowFeature must come before setContentView, or Android throws when the
                // content is set.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_profile_full_image);
                CommonUtil.eventCall("profile pic view");

                final ImageView iv_full_profile_img_dialog = (ImageView) dialog.findViewById(R.id.iv_full_profile_img_dialog);
                final TextView spfname = (TextView) dialog.findViewById(R.id.tvdialogProfileUsername);
                final TextView tvRoleDialog = (TextView) dialog.findViewById(R.id.tvStudentStatus_dialog);
                final ImageView iv_dialog_view_profile_img = (ImageView) dialog.findViewById(R.id.iv_dialog_view_profile_img);

                UserIDForProfile = collegeStatuses.get(position).getStrMember_id();
                StdName = collegeStatuses.get(position).getStrMemberName();
                strProfileImage_Dialog = collegeStatuses.get(position).getProfilePic();
                spfname.setText(StdName);

                // Only a non-null URL is loaded. fit() sizes the image to the view, and on error
                // the view falls back to ic_user_class.
                if (Utility.isNotNull(strProfileImage_Dialog))
                    Picasso
                            .with(context)
                            .load(strProfileImage_Dialog)
                            .fit()
                            .placeholder(context.getResources().getDrawable(R.drawable.ic_user_class))
                            .into(iv_full_profile_img_dialog, new Callback() {

                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError() {
                                    iv_full_profile_img_dialog.setImageResource(R.drawable.ic_user_class);
                                }
                            });

                strRole = collegeStatuses.get(position).getStrUserStatus();
                tvRoleDialog.setText(strRole);

                iv_full_profile_img_dialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });

                // The small profile icon opens ProfileActivity with the member id, name, role and
                // from=1, then closes the dialog.
                iv_dialog_view_profile_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        String strMember_id, strMemberName, strUserStatus;
                        strMember_id = collegeStatuses.get(position).getStrMember_id();
                        strMemberName = collegeStatuses.get(position).getStrMemberName();
                        strUserStatus = collegeStatuses.get(position).getStrUserStatus();

                        Intent intent = new Intent(context, ProfileActivity.class);
                        // The "" + turns the id into a string, so a null id is sent as "null".
                        intent.putExtra("create_user_id", "" + strMember_id);
                        intent.putExtra("create_user_name", strMemberName);
                        intent.putExtra("role", strUserStatus);
                        intent.putExtra("from", 1);

                        context.startActivity(intent);
                        dialog.dismiss();

                    }
                });
                dialog.show();

            }
        });

                // The dial listeners are set at bind time, and only on devices with telephony.
                if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
                    // ACTION_DIAL opens the dialer with the number filled in and needs no call
                    // permission. The number comes from the tag set during bind.
                    holder.m_no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                // Gives brief visual feedback on the tapped number, fading it in
                                // over 2500 ms.
                                Animation anim = new AlphaAnimation(0.5f, 1.2f);
                                anim.setDuration(2500);
                                view.startAnimation(anim);

                                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                                callIntent.setData(Uri.parse("tel:" + holder.m_no.getTag().toString()));
                                context.startActivity(callIntent);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                        }
                    });


                    // Same dial flow as the student number, using the parent number's tag.
                    holder.p_no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                Animation anim = new AlphaAnimation(0.5f, 1.2f);
                                anim.setDuration(2500);
                                view.startAnimation(anim);

                                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                                callIntent.setData(Uri.parse("tel:" + holder.p_no.getTag().toString()));
                                context.startActivity(callIntent);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });
                }
    }

    /**
     * Swaps the shown list and the list that a later filter searches.
     */
    public void updateList(ArrayList<MemberData> mMemberList) {

        // Both fields point at the new list, so later searches scan it. Any active query is not
        // reapplied, and the full new list is shown.
        collegeStatuses = mMemberList;
        tempList = mMemberList;
        notifyDataSetChanged();
    }

    public int getItemCount() {
        // After a search this is the size of the filtered result, not of tempList.
        return collegeStatuses.size();
    }

    /**
     * Looks up each row view once when the holder is created, so bind does not search the layout
     * again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView ivUserImage;
        TextView textView, m_no, p_no, member_city;
        TextView student;
        LinearLayout rl_row_joined_list;
        ImageView ivImage;
        TextView fragment_btn_user_type;
        LinearLayout linearMemberDataContainer;

        public ViewHolder(View vi) {
            super(vi);
            rl_row_joined_list = (LinearLayout) vi.findViewById(R.id.rl_row_joined_list);
            ivUserImage = (CircleImageView) vi.findViewById(R.id.row_insight_img_circle);
            textView = (TextView) vi.findViewById(R.id.textView);
            m_no = (TextView) vi.findViewById(R.id.member_no);
            p_no = (TextView) vi.findViewById(R.id.parent_no);
            member_city = (TextView) vi.findViewById(R.id.member_city);
            student = (TextView) vi.findViewById(R.id.student);
            ivImage = (ImageView) vi.findViewById(R.id.ivImage);
            fragment_btn_user_type = (TextView) vi.findViewById(R.id.fragment_btn_user_type);
            linearMemberDataContainer = (LinearLayout) vi.findViewById(R.id.linearMemberDataContainer);
        }
    }

    private void notifyAdapter(ArrayList<MemberData> arrayList) {
        tempList.clear();
        collegeStatuses.clear();
        tempList.addAll(arrayList);
        collegeStatuses.addAll(arrayList);
        notifyDataSetChanged();
    }

    // Search interface

    @Override
    public Filter getFilter() {
        // Callers share this one filter, so queries issued in a row go through the same instance.
        return filter;
    }

    @Override
    public long getItemId(int i) {
        // The id equals the position, so it follows the row's place and not the member shown
        // there.
        return i;
    }

    class SearchFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {

            FilterResults filterResults = new FilterResults();
            // Lowercasing here and trimming in the loop make the match case-insensitive and ignore
            // outer spaces. For example, " Ra" becomes "ra" and matches "Sara" and "Rahul".
            final String filterPattern = charSequence.toString().toLowerCase();
            final ArrayList<MemberData> tempMembers = new ArrayList<>();

            // Filtering always scans tempList, not collegeStatuses, so a later query searches the
            // full list given at construction or by updateList rather than the previous result. A member whose name
            // is null throws here.
            for (MemberData member : tempList) {
                // The name is trimmed and lowercased too, so the comparison is a plain substring
                // test on both normalized strings.
                if ((member.getStrMemberName()).trim().toLowerCase().contains(filterPattern.toString().trim().toLowerCase())) {
                    tempMembers.add(member);
                }
            }
            // The count is read only for the log in publishResults, while values carries the new
            // list.
            filterResults.count = tempMembers.size();
            filterResults.values = tempMembers;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Filter delivers this on the main thread, after performFiltering has run on a worker
            // thread.
            Logger.i(TAG, "publishResults: filterCount >> " + filterResults.count);
            // Only collegeStatuses is replaced, so tempList still holds the full list for the next
            // query.
            collegeStatuses = (ArrayList<MemberData>) filterResults.values;
            collegeStatuses = (ArrayList<MemberData>) filterResults.values;
            notifyDataSetChanged();
        }
    }

}
