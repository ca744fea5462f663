/*
 * Shows a searchable, sortable list of student exam results and reports row taps through
 * OnStudentProfileClicked. The adapter keeps two caller-supplied lists. arrayStudentBean is the
 * full source and is only read. filteredList is what rows display, and both CustomFilter and sort
 * clear and refill it from arrayStudentBean in place. Because filteredList is the caller's own
 * list object, the caller sees those changes. After each rebuild, notifyDataSetChanged redraws the
 * rows.
 */
package com.dordazo.examSchedulerRevised.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.model.ExamResultAdmin;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class CustomExamResultAdminAdapter extends RecyclerView.Adapter<CustomExamResultAdminAdapter.CustomViewHolder> implements Filterable {

    private Context mContext;
    /**
     * Both lists come from the caller. Only filteredList is ever cleared and refilled here.
     */
    private ArrayList<ExamResultAdmin.DataBean.MarksDataBean.StudentsBean> arrayStudentBean, filteredList;
    private final CustomFilter mFilter;
    private OnStudentProfileClicked mOnStudentProfileClicked;


    public CustomExamResultAdminAdapter(Context mContext, ArrayList<ExamResultAdmin.DataBean.MarksDataBean.StudentsBean> arrayStudentBean, ArrayList<ExamResultAdmin.DataBean.MarksDataBean.StudentsBean> filteredList, OnStudentProfileClicked mOnStudentProfileClicked) {
        this.mContext = mContext;
        this.arrayStudentBean = arrayStudentBean;
        this.filteredList = filteredList;
        this.mOnStudentProfileClicked = mOnStudentProfileClicked;
        // One filter instance is created and returned by getFilter on every call.
        this.mFilter = new CustomFilter(CustomExamResultAdminAdapter.this);
    }


    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.single_exam_result_student_item, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, final int position) {
        // A rank of "0" shows as "-"; any other rank text is shown as given.
        if (filteredList.get(position).getRank().equalsIgnoreCase("0")) {
            holder.txtRankNumber.setText("-");
        } else {
            holder.txtRankNumber.setText(filteredList.get(position).getRank() + "");
        }

        holder.txtRollNumber.setText(mContext.getResources().getString(R.string.roll_no) + " : " + filteredList.get(position).getRoll_no());
        holder.txtStudentName.setText(filteredList.get(position).getName() + "");
        holder.txtPercentage.setText(filteredList.get(position).getPercentage() + "%");
        // Both branches set the text colour, so a recycled row does not keep red from an earlier
        // absent student. The "Absent" test ignores case.
        if (filteredList.get(position).getObtained_marks().equalsIgnoreCase("Absent")) {
            holder.txtMarks.setText("Absent");
            holder.txtMarks.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            holder.txtMarks.setText(filteredList.get(position).getObtained_marks() + "/" + filteredList.get(position).getTotal_marks());
            holder.txtMarks.setTextColor(mContext.getResources().getColor(R.color.grey_50));
        }

        // Rows are recycled, so the old classroom chips must be removed before new ones are added,
        // or they would pile up.
        holder.linearClassContainer.removeAllViews();

        // The viewResult strip is green for a pass and red otherwise.
        if(filteredList.get(position).isPass()){
            holder.viewResult.setBackgroundColor(ContextCompat.getColor(mContext, R.color.green1));
        }else {
            holder.viewResult.setBackgroundColor(ContextCompat.getColor(mContext, R.color.red1));
        }
        // One chip is added per classroom name. Its 5-pixel right margin is set on the inner
        // TextView, because the chip is inflated without a parent.
        for (int i = 0; i < filteredList.get(position).getClassroom().size(); i++) {
            View vi = LayoutInflater.from(mContext).inflate(R.layout.card_holiday_calender_type, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 5, 0);
            TextView txtTypes = vi.findViewById(R.id.txtTypes);
            txtTypes.setText(filteredList.get(position).getClassroom().get(i));
            txtTypes.setLayoutParams(layoutParams);
            holder.linearClassContainer.addView(vi);
        }

        holder.linearParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnStudentProfileClicked.onProfileClicked(filteredList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return filteredList.size();
    }

    static class CustomViewHolder extends RecyclerView.ViewHolder {
        TextView txtRollNumber;
        TextView txtRankNumber;
        TextView txtStudentName;
        TextView txtPercentage;
        TextView txtMarks;
        LinearLayout linearClassContainer;
        LinearLayout linearRankContainer;
        LinearLayout linearParent;
        View viewResult;

        private CustomViewHolder(View itemView) {
            super(itemView);
            txtRollNumber = itemView.findViewById(R.id.txtRollNumber);
            txtRankNumber = itemView.findViewById(R.id.txtRankNumber);
            txtStudentName = itemView.findViewById(R.id.txtStudentNameR);
            txtPercentage = itemView.findViewById(R.id.txtPercentage);
            txtMarks = itemView.findViewById(R.id.txtMarks);
            linearClassContainer = itemView.findViewById(R.id.linearClassContainer);
            linearRankContainer = itemView.findViewById(R.id.linearRankContainer);
            linearParent = itemView.findViewById(R.id.linearParent);
            viewResult = itemView.findViewById(R.id.viewResult);
        }
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    public class CustomFilter extends Filter {

        private CustomExamResultAdminAdapter mAdapter;

        private CustomFilter(CustomExamResultAdminAdapter mAdapter) {
            this.mAdapter = mAdapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // performFiltering builds a new list, and publishResults copies results.values into
            // filteredList before triggering a refresh.
            final ArrayList<ExamResultAdmin.DataBean.MarksDataBean.StudentsBean> list = new ArrayList<>();
            final FilterResults results = new FilterResults();
            // An empty constraint copies every student. A non-empty one is lowercased and trimmed,
            // then matched as a substring of the lowercased name or roll number. For example, " 12
            // " becomes "12", which matches rolls 12, 112 and 120. A constraint of only spaces
            // trims to "", which every name contains, so all students match.
            if (constraint.length() == 0) {
                list.addAll(arrayStudentBean);
            } else {
                final String filterPattern = constraint.toString().toLowerCase().trim();
                for (final ExamResultAdmin.DataBean.MarksDataBean.StudentsBean model : arrayStudentBean) {
                    if (model.getName().toLowerCase().contains(filterPattern) || model.getRoll_no().toString().toLowerCase().contains(filterPattern)) {
                        list.add(model);
                    }
                }
            }
            // Logs the match count to standard output.
            System.out.println("Count Number " + list.size());
            results.values = list;
            results.count = list.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Filter delivers results on the main thread. Replacing the list there and notifying
            // keeps the displayed data and the redraw in step.
            filteredList.clear();
            filteredList.addAll((ArrayList<ExamResultAdmin.DataBean.MarksDataBean.StudentsBean>) results.values);
            mAdapter.notifyDataSetChanged();
        }
    }

    public interface OnStudentProfileClicked {
        void onProfileClicked(ExamResultAdmin.DataBean.MarksDataBean.StudentsBean studentsBean);
    }

    // 0 = by name, 1 = by roll number, otherwise by percentage (highest first)
    public void sort(int sortBy) {
        // Every sort starts again from the full list, so any active search filter is dropped.
        filteredList.clear();
        filteredList.addAll(arrayStudentBean);
        if (sortBy == 0) {
            Collections.sort(filteredList, new SortByName());
            this.notifyDataSetChanged();
        } else if (sortBy == 1) {
            Collections.sort(filteredList, new SortByRoll());
            this.notifyDataSetChanged();
        } else {
            // Pattern "000.##" pads the whole part to three digits, so string order matches
            // numeric order for values up to 999. Example: 100 gives "100" and 85.5 gives "085.5";
            // since '1' > '0', 100 sorts first. The arguments are reversed, so the highest comes
            // first. An empty percentage counts as "000.00". Non-numeric text makes Double.valueOf
            // throw NumberFormatException.
            DecimalFormat df = new DecimalFormat("000.##");
            Collections.sort(filteredList, (studentsBean, studentsBean2) -> {
                return String.valueOf(studentsBean2.getPercentage().isEmpty() ? "000.00" : df.format(Double.valueOf(studentsBean2.getPercentage()))).compareTo(String.valueOf(!studentsBean.getPercentage().isEmpty() ? df.format(Double.valueOf(studentsBean.getPercentage())) : "000.00"));
            });
            this.notifyDataSetChanged();
        }
    }

    public class SortByName implements Comparator<ExamResultAdmin.DataBean.MarksDataBean.StudentsBean> {
        @Override
        public int compare(ExamResultAdmin.DataBean.MarksDataBean.StudentsBean student1, ExamResultAdmin.DataBean.MarksDataBean.StudentsBean student2) {
            return student1.getName().compareToIgnoreCase(student2.getName());
        }
    }

    public class SortByRank implements Comparator<ExamResultAdmin.DataBean.MarksDataBean.StudentsBean> {
        @Override
        public int compare(ExamResultAdmin.DataBean.MarksDataBean.StudentsBean student1, ExamResultAdmin.DataBean.MarksDataBean.StudentsBean student2) {
            // An empty percentage counts as 0. If the first parse throws, the second is skipped
            // and that score stays 0.
            float score1 = 0f;
            float score2 = 0f;
            try {
                score1 = student1.getPercentage().length() > 0 ? Float.parseFloat(student1.getPercentage()) : 0;
                score2 = student2.getPercentage().length() > 0 ? Float.parseFloat(student2.getPercentage()) : 0;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // The float difference is truncated to int. Percentages less than 1 apart compare
            // equal: 85.9 against 85.2 gives 0.
            return (int) (score2 - score1);
        }
    }

    public class SortByRoll implements Comparator<ExamResultAdmin.DataBean.MarksDataBean.StudentsBean> {
        @Override
        public int compare(ExamResultAdmin.DataBean.MarksDataBean.StudentsBean student1, ExamResultAdmin.DataBean.MarksDataBean.StudentsBean student2) {
            // An empty or non-numeric roll number counts as 0.
            int roll1 = parseRoll(student1.getRoll_no());
            int roll2 = parseRoll(student2.getRoll_no());
            // Ascending numeric order, so roll 9 sorts before roll 10, unlike a text comparison.
            return Integer.compare(roll1, roll2);
        }

        private int parseRoll(String roll) {
            try {
                // The empty check avoids a parse. Text such as "12A" throws and also becomes 0.
                return roll.length() > 0 ? Integer.parseInt(roll) : 0;
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }
}
