/*
 * Shows one row per attendance summary held in a JSON array, with a search filter over class and
 * subject names and a tap that opens the detail screen for that row. tempList is the full set last
 * given to the constructor or updateData, and analysisArray is what the list currently shows,
 * which the filter replaces with a matching subset. Both start as the same array, and updateData
 * resets both, so loading new data discards any filter result. The start and end dates are passed
 * on unchanged to the detail screen.
 */
package com.dordazo.calenderModule.attendance;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class AttendanceAnalysisListAdapter extends RecyclerView.Adapter<AttendanceAnalysisListAdapter.AttendanceAnalysisViewHolder> implements Filterable {
    /**
     * analysisArray drives getItemCount and binding; tempList is the source that each filter pass
     * searches.
     */
    private JSONArray analysisArray, tempList;
    private Context context;
    private String startDate, endDate;
    private AnalysisFilter filter;

    public AttendanceAnalysisListAdapter(JSONArray analysisArray, Context contextl, String startDate, String endDate) {
        this.analysisArray = analysisArray;
        this.context = contextl;
        this.startDate = startDate;
        this.endDate = endDate;
        this.tempList = analysisArray;

    }

    @NonNull
    @Override
    public AttendanceAnalysisViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.element_attendance_analysis, parent, false);
        return new AttendanceAnalysisViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AttendanceAnalysisViewHolder holder, int position) {
        // optJSONObject yields null for a missing or non-object entry, and in that case nothing on
        // the row is set.
        final JSONObject analysisObj = analysisArray.optJSONObject(position);

        if (analysisObj != null) {
            // optInt falls back to 0 when a count key is missing, so missing data shows as "0";
            // the empty-string prefix turns the int into text.
            holder.tvAttendanceAnalysisAbsent.setText("" + analysisObj.optInt("absent"));
            holder.tvAttendanceAnalysisLeave.setText("" + analysisObj.optInt("leave"));
            holder.tvAttendanceAnalysisPresent.setText("" + analysisObj.optInt("present"));
            holder.tvAttendanceAnalysisPercentage.setText(analysisObj.optString("percentage"));
            // optString returns an empty string for a missing key, so a missing, empty or blank
            // subjectName falls to the "Class-wise" label; for "Maths" the view reads "Maths / ",
            // placed ahead of the class name set below.
            if (analysisObj.optString("subjectName") != null && !analysisObj.optString("subjectName").trim().equalsIgnoreCase("")) {
                holder.tvAttendanceAnalysisSubjectName.setText(analysisObj.optString("subjectName") + " / ");
            } else {
                holder.tvAttendanceAnalysisSubjectName.setText("Class-wise / ");
            }
            holder.tvAttendanceAnalysisClassName.setText(analysisObj.optString("className"));
            holder.tvAttendanceAnalysisAttendanceTaken.setText("" + analysisObj.optInt("total"));

            // The row's JSON object is fixed at bind time, while context and both dates are read
            // from the adapter's fields when the tap happens, so dates from a later updateData go
            // out with this row.
            holder.tvAttendanceAnalysisFullDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, AttendanceAnalysisDetailActivity.class);
                    // The detail screen receives the whole row serialized as a JSON string under
                    // the "Detail" key.
                    intent.putExtra("Detail", analysisObj.toString());
                    intent.putExtra("startDate", startDate);
                    intent.putExtra("endDate", endDate);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null array gives an empty list rather than an exception.
        return analysisArray == null ? 0 : analysisArray.length();
    }

    public void updateData(JSONArray data, String startDate, String endDate) {
        this.analysisArray = data;
        this.tempList = data;
        this.startDate = startDate;
        this.endDate = endDate;
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        // Created lazily once and reused for every later query.
        if (filter == null) {
            filter = new AnalysisFilter(this);
        }
        return filter;
    }

    public class AttendanceAnalysisViewHolder extends RecyclerView.ViewHolder {
        private TextView tvAttendanceAnalysisSubjectName, tvAttendanceAnalysisClassName,
                tvAttendanceAnalysisAttendanceTaken, tvAttendanceAnalysisPresent, tvAttendanceAnalysisAbsent,
                tvAttendanceAnalysisLeave, tvAttendanceAnalysisPercentage, tvAttendanceAnalysisFullDetail;

        public AttendanceAnalysisViewHolder(@NonNull View itemView) {
            super(itemView);
            this.tvAttendanceAnalysisFullDetail = (TextView) itemView.findViewById(R.id.tvAttendanceAnalysisFullDetail);
            this.tvAttendanceAnalysisAbsent = (TextView) itemView.findViewById(R.id.tvAttendanceAnalysisAbsent);
            this.tvAttendanceAnalysisPercentage = (TextView) itemView.findViewById(R.id.tvAttendanceAnalysisPercentage);
            this.tvAttendanceAnalysisSubjectName = (TextView) itemView.findViewById(R.id.tvAttendanceAnalysisSubjectName);
            this.tvAttendanceAnalysisLeave = (TextView) itemView.findViewById(R.id.tvAttendanceAnalysisLeave);
            this.tvAttendanceAnalysisPresent = (TextView) itemView.findViewById(R.id.tvAttendanceAnalysisPresent);
            this.tvAttendanceAnalysisAttendanceTaken = (TextView) itemView.findViewById(R.id.tvAttendanceAnalysisAttendanceTaken);
            this.tvAttendanceAnalysisClassName = (TextView) itemView.findViewById(R.id.tvAttendanceAnalysisClassName);

        }
    }

    public class AnalysisFilter extends Filter {
        private AttendanceAnalysisListAdapter adapter;

        public AnalysisFilter(AttendanceAnalysisListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults results = new FilterResults();
            JSONArray array = new JSONArray();
            // Always searches the full tempList, not the shown subset, so narrowing and then
            // widening a query brings rows back.
            JSONArray source = tempList;
            for (int i = 0; i < source.length(); i++) {
                // Case-insensitive substring test on either name; an empty query is contained in
                // every string, so it keeps every row. For the query "ma", a row with subjectName
                // "Maths" is kept whatever its className.
                if (source.optJSONObject(i).optString("className").toLowerCase().contains(charSequence.toString().toLowerCase()) || source.optJSONObject(i).optString("subjectName").toLowerCase().contains(charSequence.toString().toLowerCase())) {
                    array.put(source.optJSONObject(i));
                }
            }
            // The searched array travels with the matches so publishResults can compare it with
            // the adapter's current source.
            results.values = new Object[]{source, array};
            results.count = array.length();
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

            if (filterResults != null) {
                Object[] values = (Object[]) filterResults.values;
                // Replaces only the shown array, leaving tempList intact for later queries; results
                // computed from an array that updateData has since replaced are dropped.
                if (values[0] == adapter.tempList) {
                    adapter.analysisArray = (JSONArray) values[1];
                    notifyDataSetChanged();
                }
            }

        }
    }

}
