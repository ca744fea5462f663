/*
 * Shows a day's timetable as one card per time slot, with the slot's entries stacked inside the
 * card. The adapter holds the slot list and the hosting TimeTableActivity. While binding a slot it
 * inflates one small view per entry and fills in the subject, a class or faculty line depending on
 * the activity's current mode, and a notes button that opens a bottom sheet. Each entry's status
 * also picks the card background, so a card's colour comes from its entries rather than from the
 * slot.
 */
package com.dordazo.timetable.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.model.TimeTableData;
import com.dordazo.timetable.activity.TimeTableActivity;

import java.util.ArrayList;

public class TimeTableListingAdapter extends RecyclerView.Adapter<TimeTableListingAdapter.TimeTableViewHolder> {
    private LayoutInflater mLayoutInflater;
    private ArrayList<TimeTableData.DataBean> arrayList;
    private Context mContext;
    private TimeTableActivity mTimeTableActivity;

    /**
     * The context is cast to TimeTableActivity, so this adapter can only be created from that
     * activity; any other context throws ClassCastException here.
     */
    public TimeTableListingAdapter(Context mContext, ArrayList<TimeTableData.DataBean> arrayList) {
        this.mTimeTableActivity = (TimeTableActivity) mContext;
        this.mContext = mContext;
        this.arrayList = arrayList;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public TimeTableViewHolder onCreateViewHolder(ViewGroup viewGroup, int ViewType) {
        View viewHolder = mLayoutInflater.inflate(R.layout.single_timetable_item_row, viewGroup, false);
        return new TimeTableViewHolder(viewHolder);
    }

    @Override
    public void onBindViewHolder(final TimeTableViewHolder customViewHolder, final int position) {
        customViewHolder.txtTimeTableTiming.setText(arrayList.get(position).getTime());
        // Recycled holders still contain the entry views of the slot they showed before, so the
        // container is emptied before new entries are appended.
        customViewHolder.linearTimeTableDataContainer.removeAllViews();
        // Position-based default background; it stays only if the slot has no entries, because
        // every entry below sets the background again.
        customViewHolder.linearTimeTableParent.setBackground(CommonUtils.getGradientDrawable(mContext, position));

        for (int i = 0; i < arrayList.get(position).getTimetable_list().size(); i++) {
            final TimeTableData.DataBean.TimetableListBean timetableListBean = arrayList.get(position).getTimetable_list().get(i);
            // Inflated without a parent, so the root's layout parameters from XML are not applied;
            // the container supplies its own defaults when the view is added at the end of the
            // loop.
            View view = LayoutInflater.from(mContext).inflate(R.layout.view_timetable_data, null);
            TextView txtTimeTableSubjectName = view.findViewById(R.id.txtTimeTableSubjectName);
            TextView txtTimeTableGivenBy = view.findViewById(R.id.txtTimeTableGivenBy);
            TextView imgOfViewNotes = view.findViewById(R.id.imgOfViewNotes);
            txtTimeTableSubjectName.setText(timetableListBean.getSubject());

            // The notes button appears only for entries with non-empty notes; the click listener
            // is attached either way but can only be reached while the button is visible.
            if (!timetableListBean.getNotes().isEmpty()) {
                imgOfViewNotes.setVisibility(View.VISIBLE);
            } else {
                imgOfViewNotes.setVisibility(View.GONE);
            }

            // A new bottom sheet is built on each click and shows the notes of the entry captured
            // in this loop iteration.
            imgOfViewNotes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final BottomSheetDialog dialog = new BottomSheetDialog(mContext, R.style.BottomSheetDialog);
                    View sheetView = LayoutInflater.from(mContext).inflate(R.layout.bottomsheet_timetable_notesview, null, false);
                    TextView txtTimeTableNotes = sheetView.findViewById(R.id.txtTimeTableNotes);
                    LinearLayout llTimeTableNotes = sheetView.findViewById(R.id.llTimeTableNotes);
                    CardView cardViewTimeNotes = sheetView.findViewById(R.id.cardViewTimeNotes);
                    txtTimeTableNotes.setText(timetableListBean.getNotes());
                    dialog.setContentView(sheetView);
                    dialog.show();
                }
            });

            // The mode is read from the activity at bind time, so rows already on screen keep the
            // old label until they are bound again. In faculty-wise mode the line names the class,
            // otherwise the assigned faculty, with a dash when the value is empty.
            if (mTimeTableActivity.isFacultyWiseSelected()) {

                if (timetableListBean.getClassX().isEmpty()) {
                    txtTimeTableGivenBy.setText("Class: - ");
                } else {
                    txtTimeTableGivenBy.setText("Class: " + timetableListBean.getClassX());
                }

            } else {

                if (timetableListBean.getName().isEmpty()) {
                    txtTimeTableGivenBy.setText("Assigned Faculty: - ");
                } else {
                    txtTimeTableGivenBy.setText("Assigned Faculty: " + timetableListBean.getName());
                }

            }

            // Statuses are matched ignoring case. Holiday, event and break hide the class or
            // faculty line but keep its space, while proxy and any other status show it. The
            // background belongs to the whole card, so the last entry wins: with entries of status
            // break then lecture, the card turns mandy and then goes back to the position
            // gradient.
            if (timetableListBean.getStatus().equalsIgnoreCase("holiday")) {
                customViewHolder.linearTimeTableParent.setBackground(ContextCompat.getDrawable(mContext, R.drawable.gradient_orange));
                txtTimeTableGivenBy.setVisibility(View.INVISIBLE);
            } else if (timetableListBean.getStatus().equalsIgnoreCase("proxy")) {
                customViewHolder.linearTimeTableParent.setBackground(ContextCompat.getDrawable(mContext, R.drawable.gradient_purple_light));
                txtTimeTableGivenBy.setVisibility(View.VISIBLE);
            } else if (timetableListBean.getStatus().equalsIgnoreCase("event")) {
                customViewHolder.linearTimeTableParent.setBackground(ContextCompat.getDrawable(mContext, R.drawable.gradient_scampi));
                txtTimeTableGivenBy.setVisibility(View.INVISIBLE);
            } else if (timetableListBean.getStatus().equalsIgnoreCase("break")) {
                customViewHolder.linearTimeTableParent.setBackground(ContextCompat.getDrawable(mContext, R.drawable.gradient_mandy));
                txtTimeTableGivenBy.setVisibility(View.INVISIBLE);
            } else {
                txtTimeTableGivenBy.setVisibility(View.VISIBLE);
                customViewHolder.linearTimeTableParent.setBackground(CommonUtils.getGradientDrawable(mContext, position));
            }

            customViewHolder.linearTimeTableDataContainer.addView(view);
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }



    public static class TimeTableViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linearTimeTableDataContainer, linearTimeTableParent;
        TextView txtTimeTableTiming;

        public TimeTableViewHolder(View itemView) {
            super(itemView);
            linearTimeTableDataContainer = itemView.findViewById(R.id.linearTimeTableDataContainer);
            txtTimeTableTiming = itemView.findViewById(R.id.txtTimeTableTiming);
            linearTimeTableParent = itemView.findViewById(R.id.linearTimeTableParent);
        }
    }
}
