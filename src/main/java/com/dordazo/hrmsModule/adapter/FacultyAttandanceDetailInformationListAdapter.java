/*
 * Lists attendance categories from a fixed array, each row showing a label, a description and a
 * background resource taken from the entry. The row's text colour depends on the entry's check
 * code, and dot indicators appear only on the first two rows. Rows are bound by position straight
 * from the array, with no copying, so the array's length and order set what is shown and in what
 * order.
 */
package com.dordazo.hrmsModule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.hrmsModule.model.FacultyAttandanceInfoList;

public class FacultyAttandanceDetailInformationListAdapter extends RecyclerView.Adapter<FacultyAttandanceDetailInformationListAdapter.ViewHolder> {
    /**
     * The array is kept by reference; getItemCount reads its length, so a null array fails as soon
     * as the list is laid out.
     */
    private FacultyAttandanceInfoList[] listdata;
    Context context;

    public FacultyAttandanceDetailInformationListAdapter(Context context, FacultyAttandanceInfoList[] listdata) {
        this.context = context;
        this.listdata = listdata;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.faculty_attandance_detail_information_list_adapter, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The entry's check code must not be null, since the chain of equalsIgnoreCase calls below
        // is invoked on it.
        final FacultyAttandanceInfoList myListData = listdata[position];

        // Both dots are set on every bind because recycled holders keep their old visibility; for
        // example, a holder first used at position 0 and reused at position 5 would still show
        // cardDot if the else branch did not hide it.
        if (position == 0) {
            holder.cardDot.setVisibility(View.VISIBLE);
            holder.cardDot2.setVisibility(View.GONE);
        } else if (position == 1) {
            holder.cardDot2.setVisibility(View.VISIBLE);
            holder.cardDot.setVisibility(View.GONE);
        } else {
            holder.cardDot2.setVisibility(View.GONE);
            holder.cardDot.setVisibility(View.GONE);
        }
        // Codes are matched case-insensitively, so "P" and "p" both give black text.
        if (myListData.getCheckString().equalsIgnoreCase("p")) {
            holder.txtAttandanceType.setTextColor(context.getResources().getColor(R.color.black));
        } else if (myListData.getCheckString().equalsIgnoreCase("h")) {
            holder.txtAttandanceType.setTextColor(context.getResources().getColor(R.color.black));
        } else if (myListData.getCheckString().equalsIgnoreCase("a")) {
            // Only the "a" code gets white text, so that row's background resource has to contrast
            // with white for the label to stay readable.
            holder.txtAttandanceType.setTextColor(context.getResources().getColor(R.color.white));
        } else if (myListData.getCheckString().equalsIgnoreCase("l")) {
            holder.txtAttandanceType.setTextColor(context.getResources().getColor(R.color.black));
        } else if (myListData.getCheckString().equalsIgnoreCase("lh")) {
            // "lh", "hh" and "of" all get red_new; any code not listed falls through to black.
            holder.txtAttandanceType.setTextColor(context.getResources().getColor(R.color.red_new));
        } else if (myListData.getCheckString().equalsIgnoreCase("hh")) {
            holder.txtAttandanceType.setTextColor(context.getResources().getColor(R.color.red_new));
        } else if (myListData.getCheckString().equalsIgnoreCase("of")) {
            holder.txtAttandanceType.setTextColor(context.getResources().getColor(R.color.red_new));
        } else {
            holder.txtAttandanceType.setTextColor(context.getResources().getColor(R.color.black));
        }

        // Label, description and background come straight from the entry at this position;
        // getImgId must return a valid drawable or colour resource id, or setBackgroundResource
        // fails.
        holder.txtAttandanceType.setText(listdata[position].getAttendanceType());
        holder.txtAttandanceInfo.setText(listdata[position].getDescription());
        holder.rlAttandanceBackground.setBackgroundResource(listdata[position].getImgId());

    }

    @Override
    public int getItemCount() {
        // With an empty array this is 0 and no rows are bound.
        return listdata.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtAttandanceType)
        TextView txtAttandanceType;
        @BindView(R.id.rlAttandanceBackground)
        RelativeLayout rlAttandanceBackground;
        @BindView(R.id.llAttandanceBg)
        LinearLayout llAttandanceBg;
        @BindView(R.id.txtAttandanceInfo)
        TextView txtAttandanceInfo;
        @BindView(R.id.llContainMainAttandanceInfo)
        LinearLayout llContainMainAttandanceInfo;
        @BindView(R.id.cvAttandanceInfo)
        CardView cvAttandanceInfo;
        @BindView(R.id.cardDot)
        View cardDot;
        @BindView(R.id.cardDot2)
        View cardDot2;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills all eight annotated fields, including the two dot views, which are kept as
            // plain View because only their visibility is changed.
            ButterKnife.bind(this, itemView);
        }
    }
}
