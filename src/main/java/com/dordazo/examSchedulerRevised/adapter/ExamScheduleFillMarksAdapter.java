/*
 * Shows the students of one exam subject, each with an editable marks field, and lets the list be
 * filtered by name or classroom and sorted by name or roll number. arrayList is the full set and
 * is what getLatestArrayList returns. filteredList is what rows display, what typing writes into
 * and what sort reorders. Each row's TextWatcher stores the field's text in the student at its
 * bound position. After the filter runs, both lists hold the same student objects, so marks typed
 * from then on show through getLatestArrayList.
 */
package com.dordazo.examSchedulerRevised.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.calenderModule.utill.CircleImageView1;
import com.dordazo.model.ExamSchedulerFillMarks;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ExamScheduleFillMarksAdapter extends RecyclerView.Adapter<ExamScheduleFillMarksAdapter.FillMarkViewHolder> implements Filterable {
    /**
     * Created once in the constructor; getFilter hands back this same instance every time.
     */
    private final CustomFilter mFilter;
    private Context mContext;
    private ArrayList<ExamSchedulerFillMarks.DataBean.ClassDetailsBean.StudentsBean> filteredList, arrayList;
    /**
     * When false, every row's marks field is disabled.
     */
    private boolean canFillMarks;

    public ExamScheduleFillMarksAdapter(Context mContext, ArrayList<ExamSchedulerFillMarks.DataBean.ClassDetailsBean.StudentsBean> arrayList, ArrayList<ExamSchedulerFillMarks.DataBean.ClassDetailsBean.StudentsBean> filteredList, boolean canFillMarks ) {
        this.mContext = mContext;
        this.arrayList = arrayList;
        this.filteredList = filteredList;
        this.canFillMarks = canFillMarks;
        mFilter = new CustomFilter(ExamScheduleFillMarksAdapter.this);
    }

    @Override
    public FillMarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.element_take_exam_list,parent,false);
        // Each holder gets its own watcher, added once in the holder constructor, so a recycled
        // row never collects more than one watcher.
        return new FillMarkViewHolder(view,new MyCustomEditTextListener());
    }

    @Override
    public void onBindViewHolder(FillMarkViewHolder holder, final int position) {
        // The watcher's position is updated before the marks text is set, because setText fires
        // onTextChanged; in the other order, the row's previous student would be overwritten with
        // this student's marks.
        holder.myCustomEditTextListener.updatePosition(position);
        holder.tvExamElementRollNo.setText(filteredList.get(position).getRoll_no());
        holder.tvExamElementName.setText(filteredList.get(position).getName());
        holder.tvExamElementCity.setText(filteredList.get(position).getClassroom_name());
        // Setting the text passes through the watcher and writes the same marks back to this
        // student, leaving the value unchanged.
        holder.etExamElementMarks.setText(filteredList.get(position).getMarks().toString());
        // An empty profile_pic loads the default user image; otherwise the URL is loaded with that
        // image as placeholder and as error fallback.
        if (!filteredList.get(position).getProfile_pic().isEmpty()) {
            Picasso.with(mContext).load(filteredList.get(position).getProfile_pic())
                    .error(R.drawable.user).placeholder(R.drawable.user)
                    .into(holder.cvExamElement);
        } else {
            Picasso.with(mContext).load(R.drawable.user).into(holder.cvExamElement);
        }

        if (!canFillMarks){
            holder.etExamElementMarks.setEnabled(false);
        }

        // Marks of "na" or "n/a", in any case, lock the field and show "N/A"; the watcher then
        // stores "N/A", which still matches on the next bind. Otherwise the field is enabled
        // exactly when canFillMarks is true, which also re-enables a recycled row that was locked
        // before.
        if (filteredList.get(position).getMarks().equalsIgnoreCase("na") ||filteredList.get(position).getMarks().equalsIgnoreCase("n/a")){
            holder.etExamElementMarks.setEnabled(false);
            holder.etExamElementMarks.setText("N/A");
        } else {
            holder.etExamElementMarks.setEnabled(canFillMarks);
        }

    }


    public class FillMarkViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvExamElementRollNo)
        TextView tvExamElementRollNo;
        @BindView(R.id.cvExamElement)
        CircleImageView1 cvExamElement;
        @BindView(R.id.tvExamElementName)
        TextView tvExamElementName;
        @BindView(R.id.tvExamElementCity)
        TextView tvExamElementCity;
        @BindView(R.id.etExamElementMarks)
        EditText etExamElementMarks;
        /**
         * Attached to etExamElementMarks in the constructor and pointed at the bound position on
         * each bind.
         */
        public MyCustomEditTextListener myCustomEditTextListener;


        public FillMarkViewHolder(View itemView, MyCustomEditTextListener myCustomEditTextListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.myCustomEditTextListener = myCustomEditTextListener;
            etExamElementMarks.addTextChangedListener(myCustomEditTextListener);
        }
    }
    private class MyCustomEditTextListener implements TextWatcher {
        /**
         * Index into filteredList of the student this watcher writes to; it stays 0 until the
         * first bind.
         */
        private int position;
        public void updatePosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // no op
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Runs on every change, including a setText from code, and stores the raw text, so
            // clearing the field stores an empty string.
            filteredList.get(position).setMarks(charSequence.toString());
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // no op
        }
    }
    /**
     * Returns the full list, not the filtered one, so rows hidden by a filter are still included.
     */
    public ArrayList<ExamSchedulerFillMarks.DataBean.ClassDetailsBean.StudentsBean> getLatestArrayList(){
        return arrayList;
    }

    @Override
    public int getItemCount() {
        return filteredList.size();
    }

    /**
     * Sorting reorders only filteredList: 0 sorts by name and any other value by roll number. A
     * later filter rebuilds the list in arrayList order, which undoes the sort.
     */
    public void sort(int sortBy) {
        if (sortBy == 0){
            Collections.sort(filteredList, new SortByName());
            notifyDataSetChanged();
        }else {
            Collections.sort(filteredList, new SortByRoll());
            notifyDataSetChanged();
        }
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    public class CustomFilter extends Filter {
        private ExamScheduleFillMarksAdapter mAdapter;

        private CustomFilter(ExamScheduleFillMarksAdapter mAdapter) {
            super();
            this.mAdapter = mAdapter;
        }
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Matches are collected into a new list on the filter's worker thread, and the visible
            // list is replaced and the adapter notified only in publishResults.
            final ArrayList<ExamSchedulerFillMarks.DataBean.ClassDetailsBean.StudentsBean> matches = new ArrayList<>();
            final FilterResults results = new FilterResults();
            // An empty constraint restores every student; otherwise a student matches when the
            // lowercased name or classroom name contains the trimmed, lowercased constraint, so "
            // ra" matches a name containing "Ra".
            if (constraint.length() == 0) {
                matches.addAll(arrayList);
            } else {
                final String filterPattern = constraint.toString().toLowerCase().trim();
                for (ExamSchedulerFillMarks.DataBean.ClassDetailsBean.StudentsBean student : arrayList) {
                    if (student.getName().toLowerCase().contains(filterPattern) || (student.getClassroom_name().toString().toLowerCase().contains(filterPattern))) {
                        matches.add(student);
                    }
                }
            }
            System.out.println("Count Number " + matches.size());
            results.values = matches;
            results.count = matches.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread; the list is changed in place, so the adapter keeps the same
            // filteredList object.
            filteredList.clear();
            filteredList.addAll((ArrayList<ExamSchedulerFillMarks.DataBean.ClassDetailsBean.StudentsBean>) results.values);
            mAdapter.notifyDataSetChanged();
        }
    }

    public class SortByName implements Comparator<ExamSchedulerFillMarks.DataBean.ClassDetailsBean.StudentsBean> {
        @Override
        public int compare(ExamSchedulerFillMarks.DataBean.ClassDetailsBean.StudentsBean student1, ExamSchedulerFillMarks.DataBean.ClassDetailsBean.StudentsBean student2) {
            String p1 = student1.getName();
            String p2 = student2.getName();
            // Names are compared ignoring case, so names that differ only in case sort as equal.
            return p1.compareToIgnoreCase(p2);
        }
    }

    public class SortByRoll implements Comparator<ExamSchedulerFillMarks.DataBean.ClassDetailsBean.StudentsBean> {
        @Override
        public int compare(ExamSchedulerFillMarks.DataBean.ClassDetailsBean.StudentsBean student1, ExamSchedulerFillMarks.DataBean.ClassDetailsBean.StudentsBean student2) {
            // An empty roll number counts as 0. Non-numeric roll numbers sort after numeric ones,
            // ordered by their text.
            int p1 = 0;
            int p2 = 0;
            boolean num1 = true;
            boolean num2 = true;
            try {
                if (student1.getRoll_no().length() > 0) {
                    p1 = Integer.parseInt(student1.getRoll_no());
                }
            } catch (NumberFormatException n) {
                num1 = false;
            }
            try {
                if (student2.getRoll_no().length() > 0) {
                    p2 = Integer.parseInt(student2.getRoll_no());
                }
            } catch (NumberFormatException n) {
                num2 = false;
            }
            // For example, "12" against "A3": only the first parses, so the result is -1 and the
            // numeric roll number comes first.
            if (num1 != num2) {
                return num1 ? -1 : 1;
            }
            if (!num1) {
                return student1.getRoll_no().compareTo(student2.getRoll_no());
            }
            // When both are numeric, "2" against "10" gives 2 - 10 = -8, so 2 sorts before 10,
            // unlike text order.
            return p1 - p2;
        }
    }

}
