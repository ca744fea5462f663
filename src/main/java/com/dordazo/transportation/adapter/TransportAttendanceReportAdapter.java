/*
 * Lists passengers with their attendance mark, route, waypoint and check-in or check-out text, and
 * narrows the list by a name search. Two caller-owned lists are kept: studentAttendanceList is
 * what the rows show, and the filter rewrites it in place; tempstudentAttendanceList is the full
 * set, which the filter only reads. A row's call icon and time link report back through
 * ClickMethod, and a name tap opens the passenger's profile. After each filter run,
 * GetDataInterface receives the number of matches before the list is redrawn.
 */
package com.dordazo.transportation.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dordazo.R;
import com.dordazo.model.TransportationAttendanceReportModel;
import com.dordazo.userDirectoryModule.activity.UserProfileActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TransportAttendanceReportAdapter extends RecyclerView.Adapter<TransportAttendanceReportAdapter.Holder>
        implements Filterable {

    private ArrayList<TransportationAttendanceReportModel.DataBean> studentAttendanceList;
    private ArrayList<TransportationAttendanceReportModel.DataBean> tempstudentAttendanceList;
    private int status = 1;
    private TransportAttendanceReportFilter transportAttendanceReportFilter;
    private ClickMethod clickMethod;
    private GetDataInterface getData;

    /**
     * Both lists are stored by reference, so the caller sees the displayed list change when
     * filtering runs.
     */
    public TransportAttendanceReportAdapter(ArrayList<TransportationAttendanceReportModel.DataBean> studentAttendanceList,
                                   ArrayList<TransportationAttendanceReportModel.DataBean> tempstudentAttendanceList, ClickMethod clickMethod, GetDataInterface getData) {
        this.studentAttendanceList = studentAttendanceList;
        this.tempstudentAttendanceList = tempstudentAttendanceList;
        this.clickMethod = clickMethod;
        this.getData = getData;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_attendance_student_list, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        holder.txtStudentName.setText(studentAttendanceList.get(position).getPassenger_name());
        holder.txtStudentClass.setText(studentAttendanceList.get(position).getClassroom_name());
        holder.txtWayPoint.setText(studentAttendanceList.get(position).getWaypoint_name());
        holder.txtRouteName.setText(studentAttendanceList.get(position).getRoute_name());

        // An empty check-in or check-out string shows " - ". A null value makes length() throw.
        if (studentAttendanceList.get(position).getAttendance_checkin_checkout_data().length() == 0) {
            holder.txtTimingData.setText(" - ");
        } else {
            holder.txtTimingData.setText(studentAttendanceList.get(position).getAttendance_checkin_checkout_data());
        }

        // The call icon shows only for a non-null, non-empty number. The callback gets just the
        // position, so the receiver looks up the number itself.
        if (studentAttendanceList.get(position).getMobile_number() != null && !studentAttendanceList.get(position).getMobile_number().equals("")) {

            holder.txtCall.setVisibility(View.VISIBLE);
            holder.txtCall.setOnClickListener(view -> clickMethod.onClick(position));
        } else {
            holder.txtCall.setVisibility(View.GONE);
        }
        // Glide shows the user drawable until the passenger image loads, or in its place if the
        // load fails.
        Glide.with(holder.itemView).load(studentAttendanceList.get(position).getPassenger_image()).placeholder(R.drawable.user).into(holder.cvStudentPic);

        // "1" in any case marks the passenger present with a green P. Every other value gives a
        // red A, and a null status throws.
        if (studentAttendanceList.get(position).getAttendance_status().equalsIgnoreCase("1")) {

            holder.tvAttendanceSelect.setBackgroundResource(R.drawable.background_circle_green);
            holder.tvAttendanceSelect.setText("P");
        } else {
            holder.tvAttendanceSelect.setBackgroundResource(R.drawable.background_circle_red);
            holder.tvAttendanceSelect.setText("A");
        }
        holder.txtViewAttendanceTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The raw check-in or check-out string is passed even when the row shows " - " for
                // it.
                clickMethod.lytClick(position, studentAttendanceList.get(position).getAttendance_checkin_checkout_data(),
                        studentAttendanceList.get(position));
            }
        });
        // Opens the profile screen with the name and id as strings and OPEN_AS_A_PARENT set to
        // "1".
        holder.lytStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(holder.itemView.getContext(), UserProfileActivity.class);
                intent.putExtra("STUDENT_NAME", "" + studentAttendanceList.get(position).getPassenger_name());
                intent.putExtra("STUDENT_ID", "" + studentAttendanceList.get(position).getPassenger_id());
                intent.putExtra("OPEN_AS_A_PARENT", "1");
                holder.itemView.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the displayed, possibly filtered list, not the full one.
        return studentAttendanceList.size();
    }

    @Override
    public Filter getFilter() {


        // Created on first use and then reused for every later filter call.
        if (transportAttendanceReportFilter == null) {
            transportAttendanceReportFilter = new TransportAttendanceReportFilter(this);
        }

        return transportAttendanceReportFilter;
    }

    public interface ClickMethod {
        void onClick(int position);

        void lytClick(int position, String timeDuration, TransportationAttendanceReportModel.DataBean dataBean);

    }

    public interface GetDataInterface {

        void getData(int size);

    }


    public class Holder extends RecyclerView.ViewHolder {
        private TextView txtStudentName;
        private CircleImageView cvStudentPic;
        private TextView txtStudentClass;
        private TextView txtRouteName;
        private ImageView txtCall;
        private TextView tvAttendanceSelect;
        private TextView txtWayPoint;
        private LinearLayout lytStudent,lytProfile;
        private TextView txtTimingData;
        private TextView txtViewAttendanceTime;
        public Holder(@NonNull View itemView) {
            super(itemView);
            txtStudentName = itemView.findViewById(R.id.txtStudentName);
            cvStudentPic = itemView.findViewById(R.id.cvStudentPic);
            txtStudentClass = itemView.findViewById(R.id.txtStudentClass);
            txtRouteName = itemView.findViewById(R.id.txtRouteName);
            txtCall = itemView.findViewById(R.id.txtCall);
            tvAttendanceSelect = itemView.findViewById(R.id.tvAttendanceSelect);
            txtWayPoint = itemView.findViewById(R.id.txtWayPoint);
            lytStudent = itemView.findViewById(R.id.lytStudent);
            txtTimingData = itemView.findViewById(R.id.txtTimingData);
            lytProfile = itemView.findViewById(R.id.lytProfile);
            txtViewAttendanceTime = itemView.findViewById(R.id.txtViewAttendanceTime);
        }
    }

    /**
     * The methods work on the outer adapter's lists directly. performFiltering runs off the main
     * thread and publishResults runs on it.
     */
    public class TransportAttendanceReportFilter extends Filter {
        TransportAttendanceReportAdapter adapter;

        TransportAttendanceReportFilter(TransportAttendanceReportAdapter adapter) {

            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            List<TransportationAttendanceReportModel.DataBean> filteredList = new ArrayList<>();

            // A null or empty query returns the whole list. A query of spaces passes this test,
            // trims to "", and still matches every name, because contains("") is true.
            if (constraint != null && constraint.length() != 0) {

                // Lower-casing and trimming make the search case-blind. The query "  KU " becomes
                // "ku", which matches "Kumar" and "Raku".
                constraint = constraint.toString().toLowerCase().trim();

                for (TransportationAttendanceReportModel.DataBean studentAttendance : tempstudentAttendanceList) {
                    // A passenger with a null name makes this throw.
                    if (studentAttendance.getPassenger_name().toLowerCase().contains(constraint)) {
                        filteredList.add(studentAttendance);
                    }
                }
            } else {
                filteredList.addAll(tempstudentAttendanceList);
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = filteredList;
            filterResults.count = filteredList.size();
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

            // The displayed list is emptied and refilled from the separate result list, so the
            // full list stays intact for the next search.
            studentAttendanceList.clear();
            studentAttendanceList.addAll((Collection<? extends TransportationAttendanceReportModel.DataBean>) filterResults.values);
            // The match count is reported before the rows are redrawn.
            getData.getData(filterResults.count);
            notifyDataSetChanged();
        }
    }

}
