/*
 * Shows inquiry search results with the student's name and mobile number, inquiry number, parent's
 * number, status and profile photo, and opens InquiryDetailsActivity when a row is tapped. Binding
 * takes the item at the given position from the constructor's list. The photo is loaded through
 * Glide when a picture value is present, and a bundled drawable is used otherwise. The tap handler
 * passes the inquiry id to the details screen as an extra.
 */
package com.dordazo.inquiryModule.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dordazo.R;
import com.dordazo.Utils.Logger;
import com.dordazo.inquiryModule.activity.InquiryDetailsActivity;
import com.dordazo.model.SearchInquiryListModel;
import com.dordazo.model.SearchInquiryListModel.DataBean.InquiryDetailBean;

import java.util.ArrayList;

public class SearchInquiryListAdapter extends RecyclerView.Adapter<SearchInquiryListAdapter.SearchInquiryViewHolder> {

    private Context mContext;
    /**
     * Holds whichever item was bound last and is overwritten on every bind, so it describes the
     * current row only while onBindViewHolder runs.
     */
    private SearchInquiryListModel.DataBean.InquiryDetailBean mSearchInquiryListModel;
    private ArrayList<InquiryDetailBean> mSearchInquiryListModelList;

    public SearchInquiryListAdapter(Context context, ArrayList<InquiryDetailBean> inquiryList) {
        this.mContext = context;
        this.mSearchInquiryListModelList = inquiryList;
    }

    @Override
    public SearchInquiryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View searchInquiryItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_inquiry_list_item, parent, false);
        return new SearchInquiryViewHolder(searchInquiryItemView);
    }

    @Override
    public void onBindViewHolder(SearchInquiryViewHolder holder, final int position) {

        mSearchInquiryListModel = mSearchInquiryListModelList.get(position);
        holder.txtStudentName.setText(mSearchInquiryListModel.getStudent_name());
        holder.txtStudentNumber.setText(mSearchInquiryListModel.getStudent_mobile_no());
        // Converted with String.valueOf so that setText always receives text.
        holder.txtInquiryNo.setText(String.valueOf(mSearchInquiryListModel.getInquiry_no()));
        holder.txtParentNumber.setText(mSearchInquiryListModel.getParent_mobile_no());
        holder.txtInquiryType.setText(mSearchInquiryListModel.getStatus());

        // Both null and empty picture values fall back to R.drawable.user.
        if (mSearchInquiryListModel.getProfile_pic() != null && !mSearchInquiryListModel.getProfile_pic().equals("")) {
            Glide.with(mContext).load(mSearchInquiryListModel.getProfile_pic()).into(holder.imgStudentProfilePhoto);
        } else
            holder.imgStudentProfilePhoto.setImageResource(R.drawable.user);

        // The handler keeps the position from this bind and fetches the item's id from the list at
        // tap time.
        holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs the id at error level under the tag "myId" before the screen is launched.
                Logger.e("myId", String.valueOf(mSearchInquiryListModelList.get(position).getId()));
                Intent inquiryIntent = new Intent(mContext, InquiryDetailsActivity.class);
                // The id goes under the key "data", which the details screen has to read with the
                // same key and type.
                inquiryIntent.putExtra("data", mSearchInquiryListModelList.get(position).getId());
                // Starting an activity from mContext needs an Activity context; Android rejects a
                // start from a non-Activity context that lacks FLAG_ACTIVITY_NEW_TASK.
                mContext.startActivity(inquiryIntent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must not be null, because its size is read directly.
        return mSearchInquiryListModelList.size();
    }

    public class SearchInquiryViewHolder extends RecyclerView.ViewHolder {
        TextView txtStudentName, txtStudentNumber, txtInquiryNo, txtParentNumber, txtInquiryType;
        ImageView imgStudentProfilePhoto;
        LinearLayout mLinearLayout;

        public SearchInquiryViewHolder(View itemView) {
            super(itemView);
            txtStudentName = itemView.findViewById(R.id.txtStudentName);
            txtStudentNumber = itemView.findViewById(R.id.txtStudentNumber);
            txtInquiryNo = itemView.findViewById(R.id.txtInquiryNo);
            txtParentNumber = itemView.findViewById(R.id.txtParentNumber);
            txtInquiryType = itemView.findViewById(R.id.txtInquiryType);
            imgStudentProfilePhoto = itemView.findViewById(R.id.imgStudentProfilePicture);
            mLinearLayout = itemView.findViewById(R.id.linearParent);
        }
    }
}
