/*
 * Shows a student's exam results in a RecyclerView, built from a JSONArray of exam objects. Each
 * row shows the title, the reformatted exam date with the subject, the marks (or "Ab" for absent),
 * the percentage and the highest marks. Tapping a row opens the result screen for that exam id.
 * Two references are kept: examListArray is what the rows bind to, and tempList is the full list
 * that the filter always searches. The filter builds a new JSONArray of matches and swaps it into
 * examListArray, so tempList is never changed and an empty query brings back every item.
 */
package com.dordazo.calenderModule.Exam;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.examSchedulerRevised.activity.ExamResultStudentActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;

public class StudentExamListAdapter extends RecyclerView.Adapter<StudentExamListAdapter.StudentExamListViewHolder> implements Filterable {

    private Context context;
    /**
     * Display pattern: two-digit day, short English month name, a comma with no space, then the
     * four-digit year.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM,yyyy", Locale.ENGLISH);
    /**
     * Parses the exam_date string from the JSON using the device's default locale.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * examListArray is what is shown and counted; tempList is the unfiltered source that
     * performFiltering reads.
     */
    private JSONArray examListArray, tempList;
    private StudentExamListFilter studentExamListFilter;

    public StudentExamListAdapter(JSONArray examListArray, Context context) {
        this.examListArray = examListArray;
        // Both fields start out as the same array. Only examListArray is ever reassigned, by the
        // filter.
        this.tempList = examListArray;
        this.context = context;
    }

    @Override
    public StudentExamListViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.element_student_exam_analysis, viewGroup, false);
        return new StudentExamListAdapter.StudentExamListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StudentExamListViewHolder holder, final int position) {
        holder.tvExamName.setText(examListArray.optJSONObject(position).optString("title"));
        // If exam_date is missing or not in yyyy-MM-dd form, parse throws, date stays empty and
        // the row shows only " | subject" or nothing.
        String date = "";
        try {
            Date initDate = mDateFormat.parse(examListArray.optJSONObject(position).optString("exam_date"));
            date = dateFormat.format(initDate);
        } catch (ParseException e) {
            e.getErrorOffset();
        }
        // The subject is appended only when it is non-empty, for example "formatted date |
        // Physics".
        if (examListArray.optJSONObject(position).optString("subject_name") != null && !examListArray.optJSONObject(position).optString("subject_name").equalsIgnoreCase(""))
            holder.tvExamDate.setText(date + " | " + examListArray.optJSONObject(position).optString("subject_name"));
        else
            holder.tvExamDate.setText(date);

        // Marks equal to "Absent", in any case, get a red border and "Ab"; otherwise obtained over
        // total is shown, e.g. 45 and 50 give "45/50".
        if (examListArray.optJSONObject(position).optString("obtain_marks").equalsIgnoreCase("Absent")) {
            holder.llExamAnalysis.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.border_red));
            holder.tvMarks.setText("Ab");
        } else {
            holder.llExamAnalysis.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.white_border));
            holder.tvMarks.setText(examListArray.optJSONObject(position).optString("obtain_marks") + "/" + examListArray.optJSONObject(position).optString("total_marks"));
        }
        holder.tvPercentage.setText(examListArray.optJSONObject(position).optString("percentage"));
        holder.tvHighest.setText(examListArray.optJSONObject(position).optString("highest_marks"));

        // The click reads exam_id at the position captured at bind time, from whichever array is
        // current when the tap happens.
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ExamResultStudentActivity.class);
                intent.putExtra("examId", examListArray.optJSONObject(position).optString("exam_id"));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows examListArray, so after filtering only the matches are laid out.
        return examListArray.length();
    }

    @Override
    public Filter getFilter() {
        // The filter is created lazily on first request and reused for every later query.
        if (studentExamListFilter == null) {
            studentExamListFilter = new StudentExamListFilter(this);
        }
        return studentExamListFilter;
    }

    /**
     * Caches the row's child views once per inflated row so that binding does no lookups.
     */
    public class StudentExamListViewHolder extends RecyclerView.ViewHolder {

        private View view;
        private TextView tvExamDate, tvExamName, tvMarks, tvPercentage, tvHighest;
        private LinearLayout llExamAnalysis;

        public View getView() {
            return view;
        }

        public StudentExamListViewHolder(View view) {
            super(view);
            this.view = view;
            tvExamDate = view.findViewById(R.id.tvExamDate);
            tvExamName = view.findViewById(R.id.tvExamName);
            tvMarks = view.findViewById(R.id.tvMarks);
            tvHighest = view.findViewById(R.id.tvHighest);
            tvPercentage = view.findViewById(R.id.tvPercentage);
            llExamAnalysis = view.findViewById(R.id.llExamAnalysis);
        }
    }

    /**
     * Searches tempList and publishes the matches into the enclosing adapter.
     */
    public class StudentExamListFilter extends Filter {

        private StudentExamListAdapter adapter;

        public StudentExamListFilter(StudentExamListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            JSONArray array = new JSONArray();
            // A match is a case-insensitive substring of title or subject_name; e.g. "mat" matches
            // "Mathematics", and "" matches every item.
            for (int i = 0; i < tempList.length(); i++) {
                if (tempList.optJSONObject(i).optString("title").toLowerCase().contains(constraint.toString().toLowerCase()) ||
                        tempList.optJSONObject(i).optString("subject_name").toLowerCase().contains(constraint.toString().toLowerCase())) {
                    array.put(tempList.optJSONObject(i));
                }
            }

            // The values hold a new JSONArray that shares the matched exam objects, not copies of
            // them.
            results.values = array;
            results.count = array.length();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // performFiltering always sets values, so every published result replaces the shown
            // list and redraws all rows.
            if (results.values != null) {
                adapter.examListArray = (JSONArray) results.values;
                notifyDataSetChanged();
            }
        }
    }
}
