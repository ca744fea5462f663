/*
 * Shows a list of remarks as a timeline in a RecyclerView and opens a remark's details when its
 * card is tapped. onCreateViewHolder inflates the timeline row and wraps it in a
 * RemarksViewHolder, whose view fields ButterKnife fills. onBindViewHolder then copies one
 * RemarksBean's text into those fields, picks a colour from the remark type and attaches the click
 * handler. The constructor stores the caller's list by reference, so the caller's changes show
 * only once the adapter is notified of them.
 */
package com.dordazo.userRemarksModule.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.holidayCalendarModule.popupMenuUtils.PowerMenu;
import com.dordazo.model.RemarkTimeLineModel;
import com.dordazo.userRemarksModule.RemarkDetailsActivity;

import java.util.List;

public class AdapterRemarkTimeLineList extends RecyclerView.Adapter<AdapterRemarkTimeLineList.RemarksViewHolder> {

    private PowerMenu mPowerMenu;
    /**
     * Backing data shared with the caller. getItemCount reports its size and every bind reads from
     * it by position.
     */
    private List<RemarkTimeLineModel.RemarksBean> mRemarkList;
    /**
     * Used to read strings and colours while binding, and as the context that starts the details
     * activity.
     */
    private Context mContext;

    private int showMoreOption = 0;

    public AdapterRemarkTimeLineList(Context mContext, List<RemarkTimeLineModel.RemarksBean> mRemarkList) {
        this.mContext = mContext;
        this.mRemarkList = mRemarkList;
    }

    @Override
    public RemarksViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_user_remark_timeline, parent, false);
        return new RemarksViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RemarksViewHolder holder, final int position) {
        holder.txtTitleNew.setText(mRemarkList.get(position).getTitle());
        // The sender line is the localized GivenBy prefix, a space, then the creator. For example,
        // a creator "X" gives "<GivenBy text> X".
        holder.txtSenderName.setText(mContext.getResources().getString(R.string.GivenBy)+" "+ mRemarkList.get(position).getCreator());
        holder.txtDate.setText(mRemarkList.get(position).getDate());
        holder.txtMonth.setText(mRemarkList.get(position).getMonth());
        holder.txtRemarkType.setText(mRemarkList.get(position).getType());
        holder.txtCategory.setText(mRemarkList.get(position).getCategory());

        // Type is matched case-insensitively: "Positive" gives teal, "Negative" red, "Nuteral"
        // orange and anything else blue, so "positive" is teal and "Info" is blue. The same colour
        // goes to the strip, the ring tint and the type label, and every branch sets all three, so
        // a recycled row never keeps the previous remark's colour.
        if(mRemarkList.get(position).getType().equalsIgnoreCase("Positive")){
            holder.imgTypeStrip.setBackgroundColor(mContext.getResources().getColor(R.color.teal_new));
            holder.imgTypeRing.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.teal_new)));
            holder.txtRemarkType.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.teal_new)));
        }else if(mRemarkList.get(position).getType().equalsIgnoreCase("Negative")){
            holder.imgTypeStrip.setBackgroundColor(mContext.getResources().getColor(R.color.red_new));
            holder.imgTypeRing.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.red_new)));
            holder.txtRemarkType.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.red_new)));
        }else if(mRemarkList.get(position).getType().equalsIgnoreCase("Nuteral")){
            holder.imgTypeStrip.setBackgroundColor(mContext.getResources().getColor(R.color.orange_new));
            holder.imgTypeRing.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.orange_new)));
            holder.txtRemarkType.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.orange_new)));
        }else{
            holder.imgTypeStrip.setBackgroundColor(mContext.getResources().getColor(R.color.blue_new));
            holder.imgTypeRing.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.blue_new)));
            holder.txtRemarkType.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.blue_new)));
        }

        // Each bind installs a new listener that replaces the one left by an earlier bind of this
        // holder. The position is captured at bind time, and the id is read from the list only
        // when the card is tapped.
        holder.cardBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent remarkIntent = new Intent(mContext, RemarkDetailsActivity.class);
                // The details activity receives the remark id under the key "userRemarkID", so the
                // receiving side has to read the same key.
                remarkIntent.putExtra("userRemarkID",mRemarkList.get(position).getId());
                mContext.startActivity(remarkIntent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mRemarkList.size();
    }

    /**
     * Holds the views of one timeline row. The fields are not private so that the binding class
     * can assign them.
     */
    public class RemarksViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.txtMonth)
        TextView txtMonth;
        @BindView(R.id.llDateContainer)
        LinearLayout llDateContainer;
        @BindView(R.id.imgTypeRing)
        ImageView imgTypeRing;
        @BindView(R.id.imgTypeStrip)
        ImageView imgTypeStrip;
        @BindView(R.id.txtTitleNew)
        TextView txtTitleNew;
        @BindView(R.id.txtRemarkType)
        TextView txtRemarkType;
        @BindView(R.id.txtCategory)
        TextView txtCategory;
        @BindView(R.id.txtSenderName)
        TextView txtSenderName;
        @BindView(R.id.card_bg)
        LinearLayout cardBg;
        @BindView(R.id.cardContainer)
        CardView cardContainer;
        @BindView(R.id.main_content)
        LinearLayout mainContent;

        View mView;

        public RemarksViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field from itemView, so a layout missing one of these ids
            // fails here, when the holder is created.
            ButterKnife.bind(this, itemView);
            mView = itemView;
        }
    }

}
