/*
 * Shows discussion comments as list rows, using a mirrored row layout for comments whose user id
 * matches the logged-in user's id from MyCC_Login. getItemViewType and getView make the same
 * case-insensitive id comparison, so a recycled row always has the layout its comment needs. Each
 * bind fills in a round avatar loaded with Picasso, the poster's name, the message, the location
 * and a relative posting time. updateList swaps in a new list and clear empties it, and both then
 * refresh the list.
 */
package com.dordazo.classroom.adapter.material;

import android.app.Activity;
import android.text.Html;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordazo.R;
import com.dordazo.classroom.model.DiscussionModel;
import com.dordazo.sharedpefrence.MyCC_Login;
import com.dordazo.common.Utility;
import com.dordazo.common.utils.CircleTransform;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Date;

public class DiscussListAdapter extends BaseAdapter {
    private Activity mContext;
    public LayoutInflater mInflater;
    /**
     * DiscussCommentList is the list that getCount and getView read; the constructor and
     * updateList store the caller's list by reference, so clear() also empties the caller's list.
     */
    private ArrayList<DiscussionModel> arrayList, DiscussCommentList = new ArrayList<>();
    private DiscussionModel objDiscuss = new DiscussionModel();
    private ViewHolder holder;
   private String mUserId;

    public DiscussListAdapter(Activity con, ArrayList<DiscussionModel> DiscussList) {
        mContext = con;
        DiscussCommentList = DiscussList;
        arrayList = new ArrayList<>();
        // arrayList is a separate copy taken here; updateList does not change it.
        arrayList.addAll(DiscussCommentList);
        mInflater = (LayoutInflater) mContext.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }

    public void updateList(ArrayList<DiscussionModel> discussList) {
        // Only the reference is replaced, so the caller must not change the list off the main
        // thread while it is shown.
        DiscussCommentList = discussList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return DiscussCommentList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Two types match the only values getItemViewType returns: 0 for other users' comments and
        // 1 for the user's own. ListView needs every returned type to fall in 0..count-1.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The login user id is read again for each row, so a change of user shows up on the next
        // layout pass.
        String currentUserId = new MyCC_Login(mContext).getUserId();
        return currentUserId.equalsIgnoreCase(DiscussCommentList.get(position).getUserId()) ? 1 : 0;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        objDiscuss = DiscussCommentList.get(position);
        mUserId = new MyCC_Login(mContext).getUserId();

        String userId = objDiscuss.getUserId();
        // The layout is chosen only when inflating. A recycled row keeps its original layout, so
        // getItemViewType makes sure only rows of the same orientation are reused.
        if (row == null) {
            // own comments use the mirrored layout
            if (mUserId.equalsIgnoreCase(userId)){
                row = mInflater.inflate(R.layout.custom_discussion_comment_layout_reverse, null);
            }else {
                row = mInflater.inflate(R.layout.custom_discussion_comment_layout, null);
            }
            holder = new ViewHolder();
            holder.ivUserImage = (ImageView) row.findViewById(R.id.ivUserImage);
            holder.tvUserName = (TextView) row.findViewById(R.id.tvCommentBy);
            holder.tvPostedOn = (TextView) row.findViewById(R.id.tvCommentDate);
            holder.tvComment = (TextView) row.findViewById(R.id.tvCommentDesc);
            holder.tvLocation = (TextView) row.findViewById(R.id.tvLocation);
            holder.ll_content_layout= (LinearLayout) row.findViewById(R.id.ll_content_layout);
            holder.ll_content_layout.setVisibility(View.VISIBLE);
            holder.lnElementDiscussionListItemLikeLinear = (LinearLayout) row.findViewById(R.id.lnElementDiscussionListItemLikeLinear);
            row.setTag(holder);

        } else {
            holder = (ViewHolder) row.getTag();

        }
        // The like bar is hidden on every bind, so recycled rows never show it.
        holder.lnElementDiscussionListItemLikeLinear.setVisibility(View.GONE);
        String image = objDiscuss.getProfilePic();
        // A null or empty picture URL falls back to the launcher icon, drawn through the same
        // circle transform.
        if (image != null && image.length() > 0) {

            Picasso.with(mContext)
                    .load(image)
                    .centerCrop()
                    .resize((int) (mContext.getResources().getDimension(R.dimen.twentyfive)), (int) (mContext.getResources().getDimension(R.dimen.twentyfive)))
                    .noFade()
                    .transform(new CircleTransform())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(holder.ivUserImage);
        } else {
            Picasso.with(mContext)
                    .load(R.mipmap.ic_launcher)
                    .noFade()
                    .transform(new CircleTransform())
                    .centerCrop()
                    .resize((int) (mContext.getResources().getDimension(R.dimen.twentyfive)), (int) (mContext.getResources().getDimension(R.dimen.twentyfive)))
                    .into(holder.ivUserImage);
        }
        holder.tvUserName.setText(objDiscuss.getPostedBy());

        holder.tvComment.setText(objDiscuss.getMessage());
        holder.tvLocation.setText(objDiscuss.getLocation());

        // getTime gives milliseconds since the epoch. With withPreposition false,
        // getRelativeTimeSpanString gives text such as "5 minutes ago", measured from the current
        // time.
        Date dateMiliseconds = Utility.sqlStringToDate(objDiscuss.getPostedOn());
        CharSequence timeAgo = DateUtils.getRelativeTimeSpanString(mContext, dateMiliseconds.getTime(), false);
        String time = timeAgo.toString();
        holder.tvPostedOn.setText(Html.fromHtml(time));

        return row;
    }


    private class ViewHolder {
        ImageView ivUserImage;
        TextView tvUserName, tvPostedOn, tvComment, tvLocation;
        LinearLayout lnElementDiscussionListItemLikeLinear, ll_content_layout;
    }

    public void clear() {
        // Both lists are cleared before the refresh, so getCount returns 0 during the redraw.
        arrayList.clear();
        DiscussCommentList.clear();
        notifyDataSetChanged();
    }


}
