/*
 * Shows hostel students as list or grid cards, colours each card by the attendance code kept in a
 * map from institute user id to status string, and lets a tap on a card step that student's code
 * to the next one. Two lists are held: allStudents is the full set and students is what is shown,
 * replaced by the name filter and reordered by sortByName. The caller hands in a status map with
 * an entry for every student before rows are bound, and reads the edited map back through
 * getAttendanceMap. Binding a row also writes a numeric status (1, 2 or 3) into the shared model,
 * which the status sorts rely on.
 */
package com.dordazo.hostel.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.card.MaterialCardView;
import com.dordazo.R;
import com.dordazo.Utils.Logger;
import com.dordazo.hostel.adapter.adapterInterface.HostelAttendanceListener;
import com.dordazo.hostel.common.HostelAttendanceStatus;
import com.dordazo.hostel.model.HostelAttendanceHistoryModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Filterable through getFilter, which narrows students by name while leaving allStudents whole.
 */
public class AttendanceHostelStudentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private static final String TAG = "AttendanceHostelStudentAdapter";

    public static final int VIEW_TYPE_LIST = 0;
    public static final int VIEW_TYPE_GRID = 1;

    private Activity mContext;
    private HostelAttendanceListener mAttendanceCallListener;

    /**
     * Unfiltered source for getFilter; only the constructor and setAllData change it, each time to
     * a copy of the given list.
     */
    private ArrayList<HostelAttendanceHistoryModel.DataBean> allStudents = new ArrayList<>();
    /**
     * Rows currently shown; every position passed to the holders indexes into this list, and
     * publishResults swaps in a new list object.
     */
    private ArrayList<HostelAttendanceHistoryModel.DataBean> students = new ArrayList<>();
    /**
     * Keyed by getInstitute_user_id(); values are compared with the names of
     * HostelAttendanceStatus L and A ignoring case, and any value that is neither is shown as
     * present.
     */
    private HashMap<Integer, String> changeStudentAttendanceStatus = new HashMap<>();
    /**
     * Applied to every row, since getItemViewType ignores the position; 0 selects the list layout
     * and any other value the grid layout.
     */
    private int SET_VIEW_TYPE;

    /**
     * Both lists get their own copy of the caller's list, but the model objects inside are shared,
     * so status written during binding also shows in the caller's objects.
     */
    public AttendanceHostelStudentAdapter(Activity context, int SET_VIEW_TYPE, List<HostelAttendanceHistoryModel.DataBean> students, HostelAttendanceListener attendanceCallListener) {
        mContext = context;
        this.SET_VIEW_TYPE = SET_VIEW_TYPE;
        this.allStudents.clear();
        this.allStudents.addAll(students);
        this.students.clear();
        this.students.addAll(students);
        mAttendanceCallListener = attendanceCallListener;
    }

    /**
     * Replaces both lists and redraws everything; a filter already applied is dropped, since
     * students is reset to the full set.
     */
    public void setAllData(List<HostelAttendanceHistoryModel.DataBean> students) {
        allStudents = new ArrayList<>(students);
        this.students.clear();
        this.students.addAll(students);

        Logger.i(TAG, "setAllData: Main : "+  allStudents.size());
        // Here students is the parameter, which shadows the field; after the copies above both
        // counts are equal.
        Logger.i(TAG, "setAllData: Sub : "+  students.size());

        notifyDataSetChanged();
    }

    /**
     * Notifying a change over the whole range makes RecyclerView rebind every row and ask for its
     * view type again, so existing rows switch layout.
     */
    public void setViewType(int SET_VIEW_TYPE) {
        this.SET_VIEW_TYPE = SET_VIEW_TYPE;
        notifyItemRangeChanged(0, getItemCount());
    }

    /**
     * Keeps the caller's map itself, so later taps edit it in place; nothing is redrawn here, so
     * the map has to be set before rows bind or the rows refreshed afterwards.
     */
    public void setAttendanceStatus(HashMap<Integer, String> changeStudentAttendanceStatus) {
        this.changeStudentAttendanceStatus = changeStudentAttendanceStatus;
    }

    /**
     * Returns the same map the adapter edits on each tap, holding the latest status per user id.
     */
    public HashMap<Integer, String> getAttendanceMap() {
        return changeStudentAttendanceStatus;
    }

    public int getViewType() {
        return SET_VIEW_TYPE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Any view type other than VIEW_TYPE_LIST falls through to the grid layout.
        if (viewType == VIEW_TYPE_LIST) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hostel_attendance_student_listview, parent, false);
            return new ListViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hostel_attendance_student_grid, parent, false);
            return new GridViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any holder that is not a GridViewHolder is treated as a ListViewHolder;
        // onCreateViewHolder creates only these two kinds.
        if (holder instanceof GridViewHolder) {
            ((GridViewHolder) holder).bindView(position);
        } else {
            ((ListViewHolder) holder).bindView(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return SET_VIEW_TYPE;
    }

    @Override
    public int getItemCount() {
        return students.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // An empty query gives back a copy of all of allStudents; otherwise a row matches
                // when its name contains the query anywhere with case ignored, so a query of "AN"
                // matches any name containing "an".
                String charString = constraint.toString();
                List<HostelAttendanceHistoryModel.DataBean> filteredList = new ArrayList<>();
                if (charString.equalsIgnoreCase("")) {
                    filteredList = new ArrayList<>(allStudents);
                } else {
                    for (HostelAttendanceHistoryModel.DataBean row : allStudents) {
                        if (row.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread and swaps in the filtered list; a later sortByName
                // reorders only this filtered list, not allStudents.
                students = (ArrayList<HostelAttendanceHistoryModel.DataBean>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public class ListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.guideLine)
        Guideline guideLine;
        @BindView(R.id.ivBackGround)
        ImageView ivBackGround;
        @BindView(R.id.guideline60)
        Guideline guideline60;
        @BindView(R.id.ivProfilePic)
        ImageView ivProfilePic;
        @BindView(R.id.ivCall)
        ImageView ivCall;
        @BindView(R.id.tvStudentName)
        TextView tvStudentName;
        @BindView(R.id.materialCardViewList)
        MaterialCardView materialCardViewList;
        @BindView(R.id.tvAttendanceStatus)
        TextView tvAttendanceStatus;
        @BindView(R.id.cvAttendanceStatus)
        CardView cvAttendanceStatus;

        public ListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(int position) {

            // Reads from the enclosing adapter's current students list, using the position given
            // at bind time.
            HostelAttendanceHistoryModel.DataBean student = students.get(position);

            // The map lookup is dereferenced directly, so every shown student's id needs an entry.
            // L gets yellow, A red and every other value green, and the status text shows the
            // map's string as stored.
            if (changeStudentAttendanceStatus.get(student.getInstitute_user_id()).equalsIgnoreCase(HostelAttendanceStatus.L.name())) {
                cvAttendanceStatus.setCardBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.attendance_yellow));
                materialCardViewList.setCardBackgroundColor(Color.parseColor("#20FAB54D"));
                tvAttendanceStatus.setText(changeStudentAttendanceStatus.get(student.getInstitute_user_id()));
                // Writes the numeric code back into the model: 3 for leave, 2 for absent, 1
                // otherwise; sortByName reads these values, so a row never bound keeps whatever
                // status its model already had.
                students.get(position).setStatus(3);

            } else if (changeStudentAttendanceStatus.get(student.getInstitute_user_id()).equalsIgnoreCase(HostelAttendanceStatus.A.name())) {
                cvAttendanceStatus.setCardBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.attendance_red));
                materialCardViewList.setCardBackgroundColor(Color.parseColor("#20CE271E"));
                tvAttendanceStatus.setText(changeStudentAttendanceStatus.get(student.getInstitute_user_id()));
                students.get(position).setStatus(2);

            } else {
                cvAttendanceStatus.setCardBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.attendance_green));
                materialCardViewList.setCardBackgroundColor(Color.parseColor("#20299359"));
                tvAttendanceStatus.setText(changeStudentAttendanceStatus.get(student.getInstitute_user_id()));
                students.get(position).setStatus(1);

            }

            tvStudentName.setText(student.getName());

            // The call button hands the whole student model to the listener; with a null listener
            // the tap does nothing.
            ivCall.setOnClickListener(v -> {
                if (mAttendanceCallListener != null)
                    mAttendanceCallListener.onCall(student);
            });

            //Set Profile Image
            RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).error(R.drawable.pic_dummy).placeholder(R.drawable.pic_dummy).circleCrop();
            // With disk caching off, nothing is written to or read from Glide's disk cache for
            // this picture; pic_dummy shows while loading and when the load fails, and the image
            // is cropped to a circle.
            Glide.with(itemView.getContext())
                    .applyDefaultRequestOptions(requestOptions)
                    .load(student.getProfile_pic())
                    .into(ivProfilePic);

            // The listener keeps the position from this bind; a tap moves the student to the next
            // status and rebinds this row to show it.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setChangeStudentAttendanceStatus(position);

                }
            });

        }
    }

    public class GridViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivProfilePic)
        ImageView ivProfilePic;
        @BindView(R.id.rlProfileImg)
        RelativeLayout rlProfileImg;
        @BindView(R.id.tvAttendanceStatus)
        TextView tvAttendanceStatus;
        @BindView(R.id.cvAttendanceStatus)
        CardView cvAttendanceStatus;
        @BindView(R.id.tvStudentName)
        TextView tvStudentName;
        @BindView(R.id.materialCardViewGrid)
        MaterialCardView materialCardViewGrid;

        public GridViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(int position) {
            HostelAttendanceHistoryModel.DataBean student = students.get(position);

            // Same status handling as the list row, with the tint applied to the grid card; this
            // layout has no call button.
            if (changeStudentAttendanceStatus.get(student.getInstitute_user_id()).equalsIgnoreCase(HostelAttendanceStatus.L.name())) {
                materialCardViewGrid.setCardBackgroundColor(Color.parseColor("#20FAB54D"));
                cvAttendanceStatus.setCardBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.attendance_yellow));
                tvAttendanceStatus.setText(changeStudentAttendanceStatus.get(student.getInstitute_user_id()));
                students.get(position).setStatus(3);

            } else if (changeStudentAttendanceStatus.get(student.getInstitute_user_id()).equalsIgnoreCase(HostelAttendanceStatus.A.name())) {
                materialCardViewGrid.setCardBackgroundColor(Color.parseColor("#20CE271E"));
                cvAttendanceStatus.setCardBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.attendance_red));
                tvAttendanceStatus.setText(changeStudentAttendanceStatus.get(student.getInstitute_user_id()));
                students.get(position).setStatus(2);

            } else {
                materialCardViewGrid.setCardBackgroundColor(Color.parseColor("#20299359"));
                cvAttendanceStatus.setCardBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.attendance_green));
                tvAttendanceStatus.setText(changeStudentAttendanceStatus.get(student.getInstitute_user_id()));
                students.get(position).setStatus(1);

            }

            tvStudentName.setText(student.getName());
            //Set Profile Image
            RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).error(R.drawable.pic_dummy).placeholder(R.drawable.pic_dummy).circleCrop();
            Glide.with(itemView.getContext())
                    .applyDefaultRequestOptions(requestOptions)
                    .load(student.getProfile_pic())
                    .into(ivProfilePic);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setChangeStudentAttendanceStatus(position);
                }
            });
        }
    }

    // Cycles the status on tap: leave -> present, absent -> leave, anything else -> absent
    private void setChangeStudentAttendanceStatus(int position) {
        // Example: a student mapped to A becomes L, the row is redrawn yellow and its model status
        // becomes 3 on rebind; P, or any unknown value, becomes A.
        HostelAttendanceHistoryModel.DataBean student = students.get(position);
        if (changeStudentAttendanceStatus.get(student.getInstitute_user_id()).equalsIgnoreCase(HostelAttendanceStatus.L.name()))
            changeStudentAttendanceStatus.put(student.getInstitute_user_id(), HostelAttendanceStatus.P.name());

        else if (changeStudentAttendanceStatus.get(student.getInstitute_user_id()).equalsIgnoreCase(HostelAttendanceStatus.A.name()))
            changeStudentAttendanceStatus.put(student.getInstitute_user_id(), HostelAttendanceStatus.L.name());

        else changeStudentAttendanceStatus.put(student.getInstitute_user_id(), HostelAttendanceStatus.A.name());

        // Only this row is redrawn; rebinding is what updates the numeric status the sorts use.
        notifyItemChanged(position);
    }

    /**
     * Sorts the shown list in place by the codes bindView wrote: "Present" orders ascending,
     * giving present (1), absent (2), leave (3); "Absent" ranks leave as 0 and sorts descending,
     * giving absent, present, leave; any other value sorts by name ignoring case.
     */
    public void sortByName(final String sortyBy) {
        Collections.sort(students, new Comparator<HostelAttendanceHistoryModel.DataBean>() {
            @Override
            public int compare(HostelAttendanceHistoryModel.DataBean student, HostelAttendanceHistoryModel.DataBean t1) {
                if (sortyBy.equalsIgnoreCase("Present")) {
                    // Codes run from 1 to 3, so the difference cannot overflow; Collections.sort
                    // is stable, so students with the same code keep their current relative order.
                    return student.getStatus() - t1.getStatus();

                } else if (sortyBy.equalsIgnoreCase("Absent")) {
                    // Leave (3) is ranked as 0 so absent entries come first
                    return (t1.getStatus() == 3 ? 0 : t1.getStatus()) - (student.getStatus() == 3 ? 0 : student.getStatus());
                }
                // Names that differ only in case compare equal and stay in their current order.
                return student.getName().compareToIgnoreCase(t1.getName());
            }
        });
        // The row count is unchanged, so a change notice over the whole range rebinds every row in
        // its new order.
        notifyItemRangeChanged(0, getItemCount());
    }

    private int getLeaveColor(Context context, String strLeaveStatus) {
        if (strLeaveStatus.equalsIgnoreCase(HostelAttendanceStatus.L.toString())) {
            return ContextCompat.getColor(context, R.color.attendance_yellow);
        } else if (strLeaveStatus.equalsIgnoreCase(HostelAttendanceStatus.A.toString())) {
            return ContextCompat.getColor(context, R.color.attendance_red);
        } else if (strLeaveStatus.equalsIgnoreCase(HostelAttendanceStatus.P.toString())) {
            return ContextCompat.getColor(context, R.color.attendance_green);
        } else {
            return ContextCompat.getColor(context, R.color.gray);
        }
    }

}
