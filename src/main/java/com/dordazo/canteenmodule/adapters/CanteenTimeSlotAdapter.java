/*
 * Shows canteen menu entries grouped by time slot in a sectioned list. Each DataBean becomes one
 * item row showing its time slot name and a nested vertical list of its categories, drawn by a
 * CanteenCategoryAdapter. Headers go between neighbouring items whose slot names differ; each
 * shows the next item's name and an up or down arrow for its section's expansion state. Header
 * clicks go to the OnItemClickListener with the header's adapter position, while the food item
 * listener and the food name view setting are handed to each nested category adapter. The list
 * passed in is read directly on every call.
 */
package com.dordazo.canteenmodule.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.Utils.Logger;
import com.dordazo.canteenmodule.callbacks.FoodItemClickListener;
import com.dordazo.holidayCalendarModule.callBacks.OnItemClickListener;
import com.dordazo.holidayCalendarModule.uitils.SectionedRecyclerViewAdapter;
import com.dordazo.model.CanteenMenuListModel;

import java.util.List;

/**
 * Item rows use TimeSlotHolder and headers use SubheaderHolder; the base class decides where
 * headers go and which sections are expanded.
 */
public class CanteenTimeSlotAdapter extends SectionedRecyclerViewAdapter<CanteenTimeSlotAdapter.SubheaderHolder, CanteenTimeSlotAdapter.TimeSlotHolder> {

    private Context mContext;
    private List<CanteenMenuListModel.DataBean> mTimeSlotList;
    private FoodItemClickListener mFoodItemClickListener;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Passed unchanged to every CanteenCategoryAdapter this adapter creates.
     */
    private int mCanteenFoodNameView;

    public CanteenTimeSlotAdapter(Context context, List<CanteenMenuListModel.DataBean> timeSlotList,
                                  FoodItemClickListener foodItemClickListener, OnItemClickListener onItemClickListener, int canteenFoodNameView) {
        this.mContext = context;
        this.mTimeSlotList = timeSlotList;
        this.mFoodItemClickListener = foodItemClickListener;
        this.mOnItemClickListener = onItemClickListener;
        this.mCanteenFoodNameView = canteenFoodNameView;
    }


    static class SubheaderHolder extends RecyclerView.ViewHolder {
        RelativeLayout mSubhederContainer;
        TextView mSubheaderText;
        ImageView mArrow;

        /**
         * Finds its views by id directly rather than through ButterKnife, unlike TimeSlotHolder.
         */
        SubheaderHolder(View itemView) {
            super(itemView);
            mSubheaderText = (TextView) itemView.findViewById(R.id.subheaderText);
            mArrow = (ImageView) itemView.findViewById(R.id.arrow);
            mSubhederContainer = (RelativeLayout) itemView.findViewById(R.id.subhederContainer);

        }
    }

    // A new section starts wherever the time slot name changes
    @Override
    public boolean onPlaceSubheaderBetweenItems(int position) {
        // Reads the following entry, so the list must hold an item at position + 1. With the names
        // Breakfast, breakfast and Lunch, position 0 gives false because the match ignores case,
        // and position 1 gives true, so a single header sits between items 1 and 2.
        CanteenMenuListModel.DataBean data1 = mTimeSlotList.get(position);
        CanteenMenuListModel.DataBean data2 = mTimeSlotList.get(position + 1);

        return !data1.getTimeslot_name().equalsIgnoreCase(data2.getTimeslot_name());

    }

    @Override
    public TimeSlotHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        Logger.d("", "=== onCreateItemViewHolder: ");
        return new TimeSlotHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.canteen_adapter_timeslot, parent, false));
    }

    @Override
    public SubheaderHolder onCreateSubheaderViewHolder(ViewGroup parent, int viewType) {
        Logger.d("", "=== onCreateSubheaderViewHolder: ");
        return new SubheaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.canteen_timslotitem_header, parent, false));
    }

    @Override
    public int getItemSize() {
        // A null list counts as empty here, but the other methods index the list without this
        // check.
        return mTimeSlotList == null ? 0 : mTimeSlotList.size();
    }

    @Override
    public void onBindItemViewHolder(TimeSlotHolder holder, final int position) {
        CanteenMenuListModel.DataBean item = mTimeSlotList.get(position);
        holder.txtTimeSlot.setText(item.getTimeslot_name());
        // A new layout manager and category adapter are built on every bind, so a recycled holder
        // shows only the current item's categories.
        holder.rvFoodCategoryList.setLayoutManager(new LinearLayoutManager(mContext));
        CanteenCategoryAdapter canteenCategoryAdapter = new CanteenCategoryAdapter(mContext, item.getCategory(), mFoodItemClickListener, mCanteenFoodNameView);
        holder.rvFoodCategoryList.setAdapter(canteenCategoryAdapter);
        // Nested scrolling is turned off so the outer list handles scrolling for the inner
        // category list.
        holder.rvFoodCategoryList.setNestedScrollingEnabled(false);
    }

    @Override
    public void onBindSubheaderViewHolder(final SubheaderHolder subheaderHolder, int nextItemPosition) {
        // Expansion state comes from the section index of this header's current adapter position.
        // Expanded sections get the up arrow and collapsed ones the down arrow; both branches tint
        // it black.
        if (isSectionExpanded(getSectionIndex(subheaderHolder.getAdapterPosition()))) {
            subheaderHolder.mArrow.setImageDrawable(ContextCompat.getDrawable(subheaderHolder.itemView.getContext(),
                    R.drawable.ic_keyboard_arrow_up_black_24dp));
            subheaderHolder.mArrow.setColorFilter(ContextCompat.getColor(mContext, R.color.black),
                    PorterDuff.Mode.MULTIPLY);
        } else {
            subheaderHolder.mArrow.setImageDrawable(ContextCompat.getDrawable(subheaderHolder.itemView.getContext(),
                    R.drawable.ic_keyboard_arrow_down_black_24dp));
            subheaderHolder.mArrow.setColorFilter(ContextCompat.getColor(mContext, R.color.black),
                    PorterDuff.Mode.MULTIPLY);
        }
        subheaderHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time rather than at bind time, so it reflects any
                // later shift of the header.
                mOnItemClickListener.onSubheaderClicked(subheaderHolder.getAdapterPosition());
            }
        });
        // The header's text is the slot name of the first item below it, given by
        // nextItemPosition.
        CanteenMenuListModel.DataBean item = mTimeSlotList.get(nextItemPosition);
        subheaderHolder.mSubheaderText.setText(item.getTimeslot_name());
        subheaderHolder.mSubheaderText.setTextColor(mContext.getResources().getColor(R.color.black));
        subheaderHolder.mSubheaderText.setTypeface(null, Typeface.BOLD);

    }

    public class TimeSlotHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtTimeSlot)
        TextView txtTimeSlot;
        @BindView(R.id.rvFoodCategoryList)
        RecyclerView rvFoodCategoryList;

        public TimeSlotHolder(View itemView) {
            super(itemView);
            // Fills txtTimeSlot and rvFoodCategoryList through the matching ViewBinding class,
            // which throws if either id is missing from the layout.
            ButterKnife.bind(this, itemView);
        }
    }

}
