/*
 * Feeds a RecyclerView with attendance history entries held in an in-memory list, which grows
 * through addNewRecord and empties through clearAllRecord, each followed by a full refresh. Each
 * row is a data-binding layout: the view holder gives the shared listener to the binding once at
 * creation and sets the entry on every bind. A long press on a row's card opens a confirmation
 * dialog, and only its positive button passes that entry to the listener's onItemLongClick. The
 * adapter itself never removes the entry from its list.
 */
package com.dordazo.attendance.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.attendance.adapterinterface.AttendanceHistoryListener;
import com.dordazo.attendance.model.AttendanceHistoryModel;
import com.dordazo.databinding.AttendanceShowItemLayoutBinding;

import java.util.ArrayList;

public class TakeAttendanceHistoryAdapter extends RecyclerView.Adapter<TakeAttendanceHistoryAdapter.TakeAttendanceViewHolder> {

    private static final String TAG = TakeAttendanceHistoryAdapter.class.getSimpleName();
    private Activity mActivity;
    private ArrayList<AttendanceHistoryModel.Info> historyList;
    private AttendanceHistoryListener attendanceHistoryListener = null;


    public TakeAttendanceHistoryAdapter(Activity mActivity , AttendanceHistoryListener attendanceHistoryListener) {
        this.mActivity = mActivity;
        this.attendanceHistoryListener = attendanceHistoryListener;
        // Starts empty, so getItemCount returns 0 until records are added.
        historyList = new ArrayList();
    }

    /**
     * method is use to Add New refresh item
     * in existing arraylist.
     */
    public void addNewRecord(ArrayList<AttendanceHistoryModel.Info> newRecords) {
        // Appends after existing rows, so repeated calls accumulate entries in arrival order; a
        // null argument makes addAll throw.
        this.historyList.addAll(newRecords);
        // Redraws every row rather than only the inserted range.
        notifyDataSetChanged();
    }

    public void clearAllRecord() {
        historyList.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TakeAttendanceViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Passing false leaves attaching the row to the RecyclerView itself.
        AttendanceShowItemLayoutBinding itemRowBinding = DataBindingUtil.inflate(inflater, R.layout.attendance_show_item_layout, viewGroup, false);
        return new TakeAttendanceViewHolder(itemRowBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull TakeAttendanceViewHolder holder, int position) {
        // Position indexes historyList directly, so the list and the count must change together
        // with a notify call, as both mutators do.
        holder.bindView(historyList.get(position));
    }

    @Override
    public int getItemCount() {
        return historyList.size();
    }

    public class TakeAttendanceViewHolder extends RecyclerView.ViewHolder {
        public AttendanceShowItemLayoutBinding itemRowBinding;

        public TakeAttendanceViewHolder(AttendanceShowItemLayoutBinding itemRowBinding) {
            super(itemRowBinding.getRoot());
            this.itemRowBinding = itemRowBinding;
            // Set once per holder because the listener is the same for every row; only the entry
            // changes on rebind.
            this.itemRowBinding.setItemClickListener(attendanceHistoryListener);
        }

        public void bindView(AttendanceHistoryModel.Info historyInfo) {
            itemRowBinding.setHistoryModel(historyInfo);
            // Reassigned on every bind so the lambda captures the current entry, not one left from
            // an earlier position of this recycled holder.
            itemRowBinding.cvHistoryCard.setOnLongClickListener(view -> {
                new AlertDialog.Builder(mActivity)
                        .setTitle(mActivity.getString(R.string.historyAttendanceDeleteTitle))
                        .setMessage(mActivity.getString(R.string.historyAttenfanceDeleteDialog))

                        // Specifying a listener allows you to take an action before dismissing the dialog.
                        // The dialog is automatically dismissed when a dialog button is clicked.
                        .setPositiveButton(mActivity.getString(R.string.historyAttendanceDelete), (dialog, which) -> {
                            dialog.dismiss();
                            // The row stays in historyList after this call until the caller clears
                            // or reloads the adapter.
                            attendanceHistoryListener.onItemLongClick(historyInfo);
                        })

                        .setNegativeButton(mActivity.getString(R.string.historyAttendanceCancel), (dialog, which) -> dialog.dismiss())
                        .show();
                // Returning true consumes the long press, so a regular click does not also fire
                // after the dialog opens.
                return true;
            });
            // Applies the bindings now so the row shows the new entry before RecyclerView measures
            // it, instead of waiting for the next frame.
            itemRowBinding.executePendingBindings();
        }
    }

}
