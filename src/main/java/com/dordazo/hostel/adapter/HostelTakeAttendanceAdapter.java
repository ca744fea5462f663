/*
 * Builds a per-floor list for hostel attendance and picks one of three row layouts for each floor.
 * A summary card is used when attendance_status is 0, a search-and-add row when count_flag is 1,
 * and otherwise a row that only names the floor. In the search row, text of three or more
 * characters goes to OnTransferDataHostel together with the row's views and floor id, so the
 * caller fills the result lists. The upload view there sends the floor id to
 * TakeHostelAttendanceListener. The date, attendance and wing values from methodForAdapter are
 * read only when a summary card is tapped, and copied into the intent that opens
 * TakeAttendanceInHostelActivity.
 */
package com.dordazo.hostel.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.hostel.activity.TakeAttendanceInHostelActivity;
import com.dordazo.hostel.common.TakeHostelAttendanceListener;
import com.dordazo.hostel.model.HostelFloorListDataFile;
import com.dordazo.hostel.model.HostelSearchUserModel;
import com.dordazo.hostel.viewUi.RoundProgressBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class HostelTakeAttendanceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<HostelFloorListDataFile.DataBean> moduleDataFloorArrayList;
    private Activity mActivity;
    private OnTransferDataHostel onTransferDataHostel;

    private HashMap<Integer, ArrayList<String>> tagKeyIdValueName = new HashMap<>();

    /**
     * The three view-type ids returned by getItemViewType and matched in onCreateViewHolder; their
     * values only need to differ from one another.
     */
    private int VIEW_TYPE_TAKE_ATTENDANCE = 0;
    private int VIEW_TYPE_ATTENDANCE = 1;
    private int VIEW_NOT_USER_IN_HOSTEL = 2;
    /**
     * Must be set through the setter before any upload view is tapped, since that click calls it
     * without a null check.
     */
    private TakeHostelAttendanceListener takeHostelAttendanceListener;

    public HostelTakeAttendanceAdapter(Activity mActivity, ArrayList<HostelFloorListDataFile.DataBean> moduleDataFloorArrayList, OnTransferDataHostel onTransferDelete) {
        this.mActivity = mActivity;
        this.moduleDataFloorArrayList = moduleDataFloorArrayList;
        // Called on every search edit longer than two characters, so it runs once per keystroke
        // while the text stays that long.
        onTransferDataHostel = onTransferDelete;

    }

    public void setTakeHostelAttendanceListener(TakeHostelAttendanceListener takeHostelAttendanceListener) {
        this.takeHostelAttendanceListener = takeHostelAttendanceListener;
    }

    private ArrayList<HostelSearchUserModel.DataBean> hostelSearchUserModelArrayList = new ArrayList<>();
    /**
     * Filled by methodForAdapter and read only inside the summary card's click handler, so they
     * are null until that method runs.
     */
    String date, aatnedenceid, typeName, WingId, WingName;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View viewChild;
        if (viewType == VIEW_TYPE_ATTENDANCE) {
            viewChild = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.show_hostel_take_attendance_item, viewGroup, false);
            viewHolder = new TakeAttendanceDisplayViewHolder(viewChild);

        } else if (viewType == VIEW_TYPE_TAKE_ATTENDANCE) {
            viewChild = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.floorwise_take_attendance_list, viewGroup, false);
            viewHolder = new TakeAttendanceViewHolder(viewChild);
        } else {
            viewChild = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.floorwise_no_user_in_hostel_attendance_list, viewGroup, false);
            viewHolder = new NoUserFoundViewHolder(viewChild);

        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewholder, int position) {

        // Dispatches on the holder's class rather than on the view type, so each holder binds its
        // own layout's views.
        if (viewholder instanceof TakeAttendanceDisplayViewHolder) {
            ((TakeAttendanceDisplayViewHolder) viewholder).bindView(position);

        } else if (viewholder instanceof TakeAttendanceViewHolder) {
            ((TakeAttendanceViewHolder) viewholder).bindView(position);
        } else if (viewholder instanceof NoUserFoundViewHolder) {
            ((NoUserFoundViewHolder) viewholder).bindView(position);
        }
    }

    public int getItemViewType(int position) {
        // Order matters. A floor with attendance_status 0 shows the summary card even if
        // count_flag is 1. Status 1 with count_flag 1 gives the search row, and status 1 with
        // count_flag 0 gives the no-user row.
        if (moduleDataFloorArrayList.get(position).getAttendance_status() == 0) {
            return VIEW_TYPE_ATTENDANCE;
        } else if (moduleDataFloorArrayList.get(position).getCount_flag() == 1) {
            return VIEW_TYPE_TAKE_ATTENDANCE;
        } else {
            return VIEW_NOT_USER_IN_HOSTEL;
        }
    }

    @Override
    public int getItemCount() {
        return moduleDataFloorArrayList.size();
    }

    public class TakeAttendanceDisplayViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.MainConstraint)
        CardView MainConstraint;
        @BindView(R.id.txtFloorName)
        TextView txtFloorName;
        @BindView(R.id.tvTotalAbsentPresent)
        TextView tvTotalAbsentPresent;
        @BindView(R.id.txtFilledBy)
        TextView txtFilledBy;
        @BindView(R.id.txtFilledTime)
        TextView txtFilledTime;
        @BindView(R.id.roundProgressBar)
        RoundProgressBar roundProgressBar;

        public TakeAttendanceDisplayViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        public void bindView(int position) {
            HostelFloorListDataFile.DataBean moduleClassData = moduleDataFloorArrayList.get(position);
            txtFloorName.setText(moduleClassData.getFloor_name());
            if (moduleClassData.getAttendance_time() != null && !moduleClassData.getAttendance_time().equalsIgnoreCase("")) {
                // Turns a 24-hour time into a 12-hour one with a marker. For example, "14:05:00"
                // becomes "02:05:PM" in an English locale. Null, empty or unparsable times show
                // "-".
                SimpleDateFormat spf = new SimpleDateFormat("HH:mm:ss");
                SimpleDateFormat sp1f = new SimpleDateFormat("hh:mm:a");
                Date newDate = null;
                try {
                    newDate = spf.parse(moduleClassData.getAttendance_time());

                    // This local exists only inside the try block; the click handler below reads
                    // the adapter's date field, not this value.
                    String date = sp1f.format(newDate);
                    txtFilledTime.setText("Filled Time: " + date);
                } catch (ParseException e) {
                    e.printStackTrace();
                    txtFilledTime.setText("Filled Time: " + "-");
                }
            } else {
                txtFilledTime.setText("Filled Time: " + "-");
            }
            // The bar's maximum is everyone counted. For example, 18 present and 2 absent gives a
            // maximum of 20, progress of 18, and the text "18/20" below.
            roundProgressBar.setMax(moduleClassData.getTotal_present_count() + moduleClassData.getTotal_absent_count());
            roundProgressBar.setProgress(moduleClassData.getTotal_present_count());
            if (moduleClassData.getTaken_by() != null && !moduleClassData.getTaken_by().equalsIgnoreCase("")) {
                txtFilledBy.setText("Filled by: " + moduleClassData.getTaken_by());
            } else {
                txtFilledBy.setText("Filled by: " + "-");
            }
            tvTotalAbsentPresent.setText(moduleClassData.getTotal_present_count() + "/" + (moduleClassData.getTotal_present_count() + moduleClassData.getTotal_absent_count()));
            // Replaced on each bind and captures this position's moduleClassData, so a recycled
            // card opens the floor it currently shows.
            MainConstraint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, TakeAttendanceInHostelActivity.class);
                    intent.putExtra("floor", moduleClassData.getFloor_id());
                    // These extras read the adapter fields when the card is tapped, not when it is
                    // bound, so a later methodForAdapter call still takes effect without
                    // rebinding.
                    intent.putExtra("selecteddate", date);
                    intent.putExtra("attendanceId", aatnedenceid);
                    intent.putExtra("attendanceTypeName", typeName);
                    intent.putExtra("wingId", WingId);
                    intent.putExtra("wingName", WingName);
                    intent.putExtra("floorName", moduleClassData.getFloor_name());
                    intent.putExtra("date", moduleClassData.getAttendance_date());
                    intent.putExtra("hostelId", moduleClassData.getHostel_id());

                    mActivity.startActivity(intent);
                }
            });


        }
    }

    public class TakeAttendanceViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set on bind and again in the watcher; the upload click reads it when tapped, so it sends
         * the floor this row is bound to at that moment.
         */
        String strFloorId = "";
        /**
         * Kept so the next bind can remove it before adding a new one.
         */
        private TextWatcher searchWatcher;

        @BindView(R.id.rvListOfHostelAddedUser)
        RecyclerView rvListOfHostelAddedUser;

        @BindView(R.id.txtFloorName)
        TextView txtFloorName;

        @BindView(R.id.searchOfHostelStudent)
        EditText searchOfHostelStudent;

        @BindView(R.id.rvListOfHostel)
        RecyclerView rvListOfHostel;


        @BindView(R.id.imgUpload)
        TextView ivUpload;

        public TakeAttendanceViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        public void bindView(int position) {
            HostelFloorListDataFile.DataBean moduleClassData = moduleDataFloorArrayList.get(position);
            txtFloorName.setText(moduleClassData.getFloor_name());
            strFloorId = "" + moduleClassData.getFloor_id();
            // A new listener replaces the previous one on every bind.
            if (searchWatcher != null) {
                // An EditText keeps every watcher added to it, so without this removal a recycled
                // row would also send searches for floors it showed earlier.
                searchOfHostelStudent.removeTextChangedListener(searchWatcher);
            }
            searchWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // More than two characters are needed: "ab" hides the result list, while "abc"
                    // shows it and sends a search.
                    if (s.length() > 2) {
                        rvListOfHostel.setVisibility(View.VISIBLE);
                        String rString = s.toString();
                        strFloorId = "" + moduleClassData.getFloor_id();
                        // Passes this row's own views so the callback can fill the result list and
                        // the added-user list of the matching floor.
                        onTransferDataHostel.ontransfer(rvListOfHostel, searchOfHostelStudent, strFloorId, rString, rvListOfHostelAddedUser);
                    } else {
                        rvListOfHostel.setVisibility(View.GONE);
                    }
                }
            };
            searchOfHostelStudent.addTextChangedListener(searchWatcher);

            // setOnClickListener replaces the previous listener, so only one upload handler is
            // active per row.
            ivUpload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    takeHostelAttendanceListener.onItemClick(strFloorId);
                }
            });


        }

    }


    public class NoUserFoundViewHolder extends RecyclerView.ViewHolder {
        String strFloorId = "";
        @BindView(R.id.txtFloorName)
        TextView txtFloorName;


        @BindView(R.id.txtNotification)
        TextView txtNotification;

        public NoUserFoundViewHolder(@NonNull View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        /**
         * Shows only the floor name; txtNotification is left as the layout sets it.
         */
        public void bindView(int position) {
            HostelFloorListDataFile.DataBean moduleClassData = moduleDataFloorArrayList.get(position);
            txtFloorName.setText(moduleClassData.getFloor_name());
            strFloorId = "" + moduleClassData.getFloor_id();

        }

    }

    /**
     * Implemented by the caller to run a search. It receives the result list, the search box, the
     * floor id as a string, the typed query and the list of users already added.
     */
    public interface OnTransferDataHostel {
        void ontransfer(RecyclerView recyclerView, EditText searchOfHostelStudent, String strFloorId, String rString, RecyclerView rvListOfHostelAddedUser);
    }

    /**
     * selectedHostelId is stored as WingId and hostelName as WingName, and both are later sent as
     * the wingId and wingName extras. The parameter order differs from the field order, so callers
     * must pass arguments in the signature's order.
     */
    public void methodForAdapter(String formatedDate, String attendanceId, String selectedHostelId, String hostelName, String attendanceTypeName) {
        this.date = formatedDate;
        this.aatnedenceid = attendanceId;
        this.typeName = attendanceTypeName;
        this.WingId = selectedHostelId;
        this.WingName = hostelName;
    }
}
