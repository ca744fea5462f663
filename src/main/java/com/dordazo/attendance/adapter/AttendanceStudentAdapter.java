/*
 * Shows a class's students as list or grid rows and lets the user cycle each student's attendance
 * mark by tapping a row. The adapter keeps three things: the full roster, a shown list that
 * filtering replaces and sorting reorders, and a map from student id to a mark name. As rows bind,
 * they read their mark from that map and write a numeric status code back onto each student. A tap
 * changes the map and rebinds that row. sortByName then orders the shown list by name, by roll
 * number or by those status codes.
 */
package com.dordazo.attendance.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.card.MaterialCardView;
import com.dordazo.R;
import com.dordazo.Utils.Logger;
import com.dordazo.attendance.adapterinterface.AttendanceCallListener;
import com.dordazo.attendance.common.AttendanceStatus;
import com.dordazo.calenderModule.AudienceResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class AttendanceStudentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private static final String TAG = AttendanceStudentAdapter.class.getSimpleName();
    private Activity mContext;

    public static final int VIEW_TYPE_LIST = 0;
    public static final int VIEW_TYPE_GRID = 1;
    /**
     * One layout type for the whole adapter: getItemViewType returns it for every position, so all
     * rows are either list rows or grid rows at once.
     */
    private int SET_VIEW_TYPE;
    private AttendanceCallListener mAttendanceCallListener;

    /**
     * Full roster. Filtering reads it on a worker thread, so setAllData writes it and
     * performFiltering reads it only while holding a lock on this list.
     */
    private ArrayList<AudienceResponse> mainOfflineAudienceResponses = new ArrayList<>();
    /**
     * Rows now shown: getItemCount, every bindView index and every tap position refer to this
     * list, not to the full roster.
     */
    private ArrayList<AudienceResponse> offlineAudienceResponses = new ArrayList<>();
    /**
     * Mark per student id, holding enum names such as L, A or P. Each student in the shown list
     * needs an entry before its row binds, because get on a missing id returns null and the
     * equalsIgnoreCase call on that result would throw.
     */
    private HashMap<Integer, String> changeStudentAttendanceStatus = new HashMap<>();
    /**
     * Set by sortByName before each sort; true makes the roll number comparison compare text
     * instead of numbers.
     */
    private boolean isSortString = false;

    /**
     * Copies the given students into two separate lists, the roster and the shown list, so the
     * shown list can be reordered without touching the caller's list.
     */
    public AttendanceStudentAdapter(Activity mContext, int viewType, List<AudienceResponse> audienceAttendanceResponses, AttendanceCallListener mAttendanceCallListener) {
        this.mContext = mContext;
        this.SET_VIEW_TYPE = viewType;
        this.mainOfflineAudienceResponses.clear();
        this.mainOfflineAudienceResponses.addAll(audienceAttendanceResponses);
        this.offlineAudienceResponses.clear();
        this.offlineAudienceResponses.addAll(audienceAttendanceResponses);
        this.mAttendanceCallListener = mAttendanceCallListener;
    }

    /**
     * Replaces the roster and resets the shown list to the whole new roster, so any active filter
     * or sort order is dropped until it is applied again.
     */
    public void setAllData(List<AudienceResponse> audienceAttendanceResponses) {
        synchronized (mainOfflineAudienceResponses) {
            mainOfflineAudienceResponses.clear();
            mainOfflineAudienceResponses.addAll(audienceAttendanceResponses);
        }
        offlineAudienceResponses.clear();
        offlineAudienceResponses.addAll(audienceAttendanceResponses);
        Logger.i(TAG, "setAllData: Main : " + mainOfflineAudienceResponses.size());
        Logger.i(TAG, "setAllData: Sub : " + audienceAttendanceResponses.size());
        notifyDataSetChanged();
    }

    /**
     * Every row is marked changed so each one rebinds; because getItemViewType now returns the new
     * value, the rows come back with the other holder and layout.
     */
    public void setViewType(int viewType) {
        this.SET_VIEW_TYPE = viewType;
        notifyItemRangeChanged(0, getItemCount());
    }

    /**
     * Keeps the given map object rather than a copy, so taps in this adapter change the caller's
     * map, and getAttendanceMap returns that same object.
     */
    public void setAttendanceStatus(HashMap<Integer, String> map) {
        changeStudentAttendanceStatus = map;
    }

    public HashMap<Integer, String> getAttendanceMap() {
        return changeStudentAttendanceStatus;
    }

    public int getViewType() {
        return this.SET_VIEW_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only VIEW_TYPE_GRID picks the grid layout; any other value, VIEW_TYPE_LIST included,
        // gets a list row.
        if (viewType == VIEW_TYPE_GRID) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.attendance_student_gird, parent, false);
            return new AttendanceStudentAdapter.GridViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.attendance_student_list, parent, false);
            return new AttendanceStudentAdapter.ListViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class picks the bind routine: any holder that is not a GridViewHolder is
        // cast to ListViewHolder.
        if (holder instanceof AttendanceStudentAdapter.GridViewHolder)
            ((AttendanceStudentAdapter.GridViewHolder) holder).bindView(position);
        else {
            ((AttendanceStudentAdapter.ListViewHolder) holder).bindView(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return SET_VIEW_TYPE;
    }

    @Override
    public int getItemCount() {
        return offlineAudienceResponses.size();
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new Filter. performFiltering only reads the roster under its lock
        // and builds a fresh list, and the shown list stays untouched until publishResults.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // The constraint must not be null. An empty key returns a copy of the full
                // roster.
                String Key = constraint.toString();
                List<AudienceResponse> filteredList = new ArrayList<>();
                synchronized (mainOfflineAudienceResponses) {
                    if (Key.equalsIgnoreCase("")) {
                        filteredList = new ArrayList<>(mainOfflineAudienceResponses);
                    } else {
                        for (AudienceResponse row : mainOfflineAudienceResponses) {
                            // The match is a case-insensitive substring test on the name; for
                            // example, the key "an" keeps both "Anita" and "Ryan".
                            if (row.getName().toLowerCase().contains(Key.toLowerCase())) {
                                filteredList.add(row);
                            }
                        }
                    }
                }
                Filter.FilterResults filterResults = new Filter.FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The shown list is always a separate list from the full roster, so a later sort
                // does not reorder the full roster. Filtering runs on a worker
                // thread, but publishResults runs on the main thread.
                offlineAudienceResponses = (ArrayList<AudienceResponse>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Cycles the tapped student's mark: L becomes P, A becomes L, and anything else, P included,
     * becomes A, so repeated taps go P, A, L, P. Only the map changes here; the row's colours,
     * label and numeric status follow when notifyItemChanged rebinds it.
     */
    private void setChangeStudentAttendanceStatus(int position) {

        AudienceResponse audienceResponse = offlineAudienceResponses.get(position);

        if (changeStudentAttendanceStatus.get(audienceResponse.getId()).equalsIgnoreCase(AttendanceStatus.L.name())) {

            changeStudentAttendanceStatus.put(audienceResponse.getId(), AttendanceStatus.P.name());

        } else if (changeStudentAttendanceStatus.get(audienceResponse.getId()).equalsIgnoreCase(AttendanceStatus.A.name())) {

            changeStudentAttendanceStatus.put(audienceResponse.getId(), AttendanceStatus.L.name());

        } else {

            changeStudentAttendanceStatus.put(audienceResponse.getId(), AttendanceStatus.A.name());

        }

        notifyItemChanged(position);

    }

    /**
     * List row: mark badge and tint, name, roll number, photo, a call icon and a sideways list of
     * past leave entries.
     */
    public class ListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.materialCardViewList)
        MaterialCardView materialCardViewList;
        @BindView(R.id.tvStudentName)
        TextView tvStudentName;
        @BindView(R.id.ivProfilePic)
        ImageView ivProfilePic;

        @BindView(R.id.tvStudentRoleNo)
        TextView tvStudentRoleNo;

        @BindView(R.id.cvAttendanceStatus)
        CardView cvAttendanceStatus;
        @BindView(R.id.tvAttendanceStatus)
        TextView tvAttendanceStatus;

        @BindView(R.id.lvLeaveHistory)
        LinearLayout lvLeaveHistory;

        @BindView(R.id.lblLeaveHistory)
        TextView lblLeaveHistory;

        @BindView(R.id.rvLeaveHistory)
        RecyclerView rvLeaveHistory;

        @BindView(R.id.ivCall)
        ImageView ivCall;

        @BindView(R.id.ivBackGround)
        ImageView ivBackGround;

        public ListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Colours the row from the map first, then lets the student's own today status override
         * it; the order matters because the override also writes back into the map. The status
         * codes set here are 3 for L, 2 for A and 1 for anything else, and sortByName relies on
         * them.
         */
        public void bindView(final int position) {

            final AudienceResponse audienceResponse = offlineAudienceResponses.get(position);

            if (audienceResponse != null) {
                if (changeStudentAttendanceStatus.get(audienceResponse.getId()).equalsIgnoreCase(AttendanceStatus.L.name())) {
                    cvAttendanceStatus.setCardBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.attendance_yellow));
                    materialCardViewList.setCardBackgroundColor(Color.parseColor("#20FAB54D"));
                    tvAttendanceStatus.setText(changeStudentAttendanceStatus.get(audienceResponse.getId()));
                    offlineAudienceResponses.get(position).setStatus(3);
                } else if (changeStudentAttendanceStatus.get(audienceResponse.getId()).equalsIgnoreCase(AttendanceStatus.A.name())) {
                    cvAttendanceStatus.setCardBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.attendance_red));
                    materialCardViewList.setCardBackgroundColor(Color.parseColor("#20CE271E"));
                    tvAttendanceStatus.setText(changeStudentAttendanceStatus.get(audienceResponse.getId()));
                    offlineAudienceResponses.get(position).setStatus(2);
                } else {
                    cvAttendanceStatus.setCardBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.attendance_green));
                    materialCardViewList.setCardBackgroundColor(Color.parseColor("#20299359"));
                    tvAttendanceStatus.setText(changeStudentAttendanceStatus.get(audienceResponse.getId()));
                    offlineAudienceResponses.get(position).setStatus(1);
                }

                // A disabled row does not fire its click listener, so a student on leave cannot
                // have the mark changed by tapping.
                if (audienceResponse.getUserOnLeave() == 1) {
                    itemView.setEnabled(false);
                } else {
                    itemView.setEnabled(true);
                }

                // Only l or a, in either case, override the map; an empty or other value keeps the
                // mark just shown. Because this runs on every bind, a student whose today status
                // is a is put back to A each time the row rebinds, including the rebind that
                // follows a tap.
                if (audienceResponse.getToday_attendance_status() != null) {
                    if (audienceResponse.getToday_attendance_status().length() > 0) {
                        if (audienceResponse.getToday_attendance_status().equalsIgnoreCase("l")) {
                            changeStudentAttendanceStatus.put(audienceResponse.getId(), AttendanceStatus.L.name());
                            materialCardViewList.setCardBackgroundColor(Color.parseColor("#20FAB54D"));
                            cvAttendanceStatus.setCardBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.attendance_yellow));
                            tvAttendanceStatus.setText(changeStudentAttendanceStatus.get(audienceResponse.getId()));
                            offlineAudienceResponses.get(position).setStatus(3);

                        } else if (audienceResponse.getToday_attendance_status().equalsIgnoreCase("a")) {
                            changeStudentAttendanceStatus.put(audienceResponse.getId(), AttendanceStatus.A.name());
                            materialCardViewList.setCardBackgroundColor(Color.parseColor("#20CE271E"));
                            cvAttendanceStatus.setCardBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.attendance_red));
                            tvAttendanceStatus.setText(changeStudentAttendanceStatus.get(audienceResponse.getId()));
                            offlineAudienceResponses.get(position).setStatus(2);

                        }
                    }
                }

                Logger.i(TAG, "bindView: LeaveHistoryBuilder : " + offlineAudienceResponses.get(position).getLeaveHistoryBuilder());
                // A new layout manager and adapter are built on every bind because the holder is
                // reused for different students, and each row's history list scrolls sideways.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false);
                rvLeaveHistory.setLayoutManager(linearLayoutManager);
                LeaveHistoryAdapter leaveHistoryAdapter = new LeaveHistoryAdapter(offlineAudienceResponses.get(position).getLeaveHistoryBuilder());
                rvLeaveHistory.setAdapter(leaveHistoryAdapter);

                tvStudentName.setText(audienceResponse.getName());

                // The listener captures this student, so the call goes to the one shown when the
                // row was bound; if no listener is set, the tap does nothing.
                ivCall.setOnClickListener(view -> {
                    if(mAttendanceCallListener!=null){
                        mAttendanceCallListener.onCall(audienceResponse);
                    }
                });

                tvStudentRoleNo.setText(audienceResponse.getRole_no());
                try {
                    // Photo loads skip the disk cache, show pic_dummy while loading and on
                    // failure, and are cropped to a circle. An exception thrown while starting the
                    // load is printed, and the row keeps the rest of its data.
                    Glide.with(itemView.getContext()).applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).error(R.drawable.pic_dummy).placeholder(R.drawable.pic_dummy).circleCrop()).load(audienceResponse.getProfile_pic()).into(ivProfilePic);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (audienceResponse.getUserOnLeave() == 1) {
                    itemView.setEnabled(false);
                } else {
                    itemView.setEnabled(true);
                }

                // The listener keeps the position from this bind, so a tap changes the mark of
                // whichever student sits at that position in the shown list.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setChangeStudentAttendanceStatus(position);
                    }
                });
            }
        }
    }

    private Drawable getLeaveColor(Context context, String strLeaveStatus) {
        if (strLeaveStatus.equalsIgnoreCase(AttendanceStatus.L.toString()))
            return ContextCompat.getDrawable(context, R.drawable.atten_history_circle_yellow);
        else if (strLeaveStatus.equalsIgnoreCase(AttendanceStatus.A.toString()))
            return ContextCompat.getDrawable(context, R.drawable.atten_history_circle_red);
        else if (strLeaveStatus.equalsIgnoreCase(AttendanceStatus.P.toString()))
            return ContextCompat.getDrawable(context, R.drawable.atten_history_circle_green);
        else
            return ContextCompat.getDrawable(context, R.drawable.atten_history_circle_green);
    }

    /**
     * Sorts only the shown list, in place. The keys Present, Absent and Roll No are matched
     * ignoring case, and any other key sorts by name. The status keys read the codes written
     * during bind, so they reflect each row's last bind.
     */
    public void sortByName(final String sortyBy) {
        isSortString = false;

        // One blank or non-numeric roll number switches the whole sort to text order, so every
        // pair is compared the same way. For example, "2", "10" and "A1" sort as text to "10",
        // "2", "A1".
        if (sortyBy.equalsIgnoreCase("Roll No")) {
            for (AudienceResponse student : offlineAudienceResponses) {

                // The regex allows decimals such as "12.5"; these are ordered numerically below.
                // Blank or other non-numeric roll numbers trigger text ordering.
                if (student.getRole_no().equalsIgnoreCase("") || !student.getRole_no().matches("\\d+(?:\\.\\d+)?")) {
                    isSortString = true;
                    break;
                }
            }
        }

        Logger.i(TAG, "sortByName: " + isSortString);
        Collections.sort(offlineAudienceResponses, new Comparator<AudienceResponse>() {

            @Override
            public int compare(AudienceResponse offlineAudienceResponse, AudienceResponse offlineAudienceResponse1) {
                // Ascending code order: students with code 1 come first, then absent (2), then
                // leave (3).
                if (sortyBy.equalsIgnoreCase("Present")) {
                    return (offlineAudienceResponse.getStatus() - offlineAudienceResponse1.getStatus());
                } else if (sortyBy.equalsIgnoreCase("Absent")) {
                    // Leave is moved to 0 and the order is descending, so absent (2) comes first,
                    // then code 1, then leave (0).
                    int offlineStatus_1 = offlineAudienceResponse.getStatus(), offlineStatus_2 = offlineAudienceResponse1.getStatus();

                    if (offlineStatus_1 == 3) {
                        offlineStatus_1 = 0;
                    }
                    if (offlineStatus_2 == 3) {
                        offlineStatus_2 = 0;
                    }

                    return (offlineStatus_2 - offlineStatus_1);
                } else if (sortyBy.equalsIgnoreCase("Roll No")) {

                    if (!isSortString) {

                        // A roll number that cannot be parsed sorts as 999. For example, "1000"
                        // against a failed parse compares as 1000 against 999, so 1000 comes after it.
                        double i = 999;
                        double j = 999;
                        try {
                            i = Double.parseDouble(offlineAudienceResponse.getRole_no());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            j = Double.parseDouble(offlineAudienceResponse1.getRole_no());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Parsed values are compared as numbers, so "9" comes before "10", the
                        // reverse of the text branch.
                        return Double.compare(i, j);

                    } else
                        return (offlineAudienceResponse.getRole_no().toLowerCase().compareToIgnoreCase(offlineAudienceResponse1.getRole_no().toLowerCase()));

                } else {
                    // Case-insensitive name order, which is also used for any unrecognised key.
                    return (offlineAudienceResponse.getName().compareToIgnoreCase(offlineAudienceResponse1.getName()));
                }
            }
        });
        // The count of shown rows does not change in a sort, so marking every position changed
        // rebinds each row with its new student.
        notifyItemRangeChanged(0, getItemCount());
    }

    /**
     * Grid row: the same mark logic as the list row, but without leave history or a call icon, and
     * the photo load is not wrapped in a try block.
     */
    public class GridViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.materialCardViewGrid)
        MaterialCardView materialCardViewGrid;
        @BindView(R.id.tvStudentName)
        TextView tvStudentName;
        @BindView(R.id.ivProfilePic)
        ImageView ivProfilePic;

        @BindView(R.id.tvStudentRoleNo)
        TextView tvStudentRoleNo;
        @BindView(R.id.cvAttendanceStatus)
        CardView cvAttendanceStatus;
        @BindView(R.id.tvAttendanceStatus)
        TextView tvAttendanceStatus;

        public GridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(final int position) {
            // There is no null check here, unlike in the list holder, so the shown list must not
            // hold null entries when grid rows bind.
            final AudienceResponse audienceResponse = offlineAudienceResponses.get(position);

            if (changeStudentAttendanceStatus.get(audienceResponse.getId()).equalsIgnoreCase(AttendanceStatus.L.name())) {
                materialCardViewGrid.setCardBackgroundColor(Color.parseColor("#20FAB54D"));
                cvAttendanceStatus.setCardBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.attendance_yellow));
                tvAttendanceStatus.setText(changeStudentAttendanceStatus.get(audienceResponse.getId()));
                offlineAudienceResponses.get(position).setStatus(3);
            } else if (changeStudentAttendanceStatus.get(audienceResponse.getId()).equalsIgnoreCase(AttendanceStatus.A.name())) {
                materialCardViewGrid.setCardBackgroundColor(Color.parseColor("#20CE271E"));
                cvAttendanceStatus.setCardBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.attendance_red));
                tvAttendanceStatus.setText(changeStudentAttendanceStatus.get(audienceResponse.getId()));
                offlineAudienceResponses.get(position).setStatus(2);
            } else {
                materialCardViewGrid.setCardBackgroundColor(Color.parseColor("#20299359"));
                cvAttendanceStatus.setCardBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.attendance_green));
                tvAttendanceStatus.setText(changeStudentAttendanceStatus.get(audienceResponse.getId()));
                offlineAudienceResponses.get(position).setStatus(1);

            }

            if (audienceResponse.getUserOnLeave() == 1) {
                itemView.setEnabled(false);
            } else {
                itemView.setEnabled(true);
            }

            // Same override as in the list row: a today status of l or a wins over the map entry
            // and is written back into it.
            if (audienceResponse.getToday_attendance_status() != null) {
                if (audienceResponse.getToday_attendance_status().length() > 0) {
                    if (audienceResponse.getToday_attendance_status().equalsIgnoreCase("l")) {
                        changeStudentAttendanceStatus.put(audienceResponse.getId(), AttendanceStatus.L.name());
                        materialCardViewGrid.setCardBackgroundColor(Color.parseColor("#20FAB54D"));
                        cvAttendanceStatus.setCardBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.attendance_yellow));
                        tvAttendanceStatus.setText(changeStudentAttendanceStatus.get(audienceResponse.getId()));
                        offlineAudienceResponses.get(position).setStatus(3);

                    } else if (audienceResponse.getToday_attendance_status().equalsIgnoreCase("a")) {
                        changeStudentAttendanceStatus.put(audienceResponse.getId(), AttendanceStatus.A.name());
                        materialCardViewGrid.setCardBackgroundColor(Color.parseColor("#20CE271E"));
                        cvAttendanceStatus.setCardBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.attendance_red));
                        tvAttendanceStatus.setText(changeStudentAttendanceStatus.get(audienceResponse.getId()));
                        offlineAudienceResponses.get(position).setStatus(2);

                    }
                }
            }

            tvStudentName.setText(audienceResponse.getName());
            tvStudentRoleNo.setText(audienceResponse.getRole_no());

            Glide.with(itemView.getContext()).applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).error(R.drawable.pic_dummy).placeholder(R.drawable.pic_dummy).circleCrop()).load(audienceResponse.getProfile_pic()).into(ivProfilePic);

            if (audienceResponse.getUserOnLeave() == 1) {
                itemView.setEnabled(false);
            } else {
                itemView.setEnabled(true);
            }

            // Tapping runs the same mark cycle as in the list row; rows disabled above for
            // students on leave do not receive the tap.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setChangeStudentAttendanceStatus(position);
                }
            });
        }
    }
}
