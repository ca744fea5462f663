/*
 * Shows classrooms grouped under department subheaders, and each subheader offers a select-all
 * checkbox and an expand arrow. The shared list is sorted in place by department id inside
 * onPlaceSubheaderBetweenItems, and the item and subheader binds then index that same sorted list.
 * A binder supplied by the caller fills the item rows. Each subheader bind compares how many of
 * the department's classes are in the selected list with the department's total to set its
 * select-all box. Checkbox and arrow events go to the caller through two callback interfaces; this
 * adapter does not change the selection itself.
 */
package com.dordazo.holidayCalendarModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.holidayCalendarModule.uitils.SectionedRecyclerViewAdapter;
import com.dordazo.model.HolidayClassJobListModel;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AdapterHolidayCalenderClassList extends SectionedRecyclerViewAdapter<AdapterHolidayCalenderClassList.SubheaderHolder, AdapterHolidayCalenderClassList.JobClassHolder> {

    private Context mContext;

    /**
     * Caller's list, reordered in place by the sort below.
     */
    private List<HolidayClassJobListModel.DataBean.ClassroomsBean> mHolidayClassJobList;
    /**
     * Read only to count selected classes per department; this adapter never adds to it or removes
     * from it.
     */
    private List<HolidayClassJobListModel.DataBean.ClassroomsBean> mHolidaySelectedClassList;
    private OnCBSelectAllCheck mOnCBSelectAllCheck;
    private OnArrowClickListener mOnArrowClickListener;

    /**
     * Fills each item row; handed to every JobClassHolder at creation.
     */
    private ViewHolderBinder mBinder;

    public AdapterHolidayCalenderClassList(Context context,
                                           List<HolidayClassJobListModel.DataBean.ClassroomsBean> mjobClassBeanList,
                                           List<HolidayClassJobListModel.DataBean.ClassroomsBean> selectedClassBeanList,
                                           OnCBSelectAllCheck onCBSelectAllCheck,
                                           OnArrowClickListener onArrowClickListener,
                                           ViewHolderBinder binder) {

        mContext = context;
        mHolidayClassJobList = mjobClassBeanList;
        mHolidaySelectedClassList = selectedClassBeanList;
        mOnCBSelectAllCheck = onCBSelectAllCheck;
        mOnArrowClickListener = onArrowClickListener;
        mBinder = binder;
    }

    // Keeps the list grouped by department and puts a subheader where the department changes
    @Override
    public boolean onPlaceSubheaderBetweenItems(int position) {

        // Sorts the shared list by department_id in ascending order on every call, before indexing
        // it, so positions here and in the bind methods refer to department-grouped order.
        // Collections.sort is stable, so classes within one department keep their relative order.
        Collections.sort(mHolidayClassJobList, new Comparator<HolidayClassJobListModel.DataBean.ClassroomsBean>() {
            public int compare(HolidayClassJobListModel.DataBean.ClassroomsBean a, HolidayClassJobListModel.DataBean.ClassroomsBean b) {
                return Integer.valueOf(a.getDepartment_id()).compareTo(b.getDepartment_id());
            }
        });

        HolidayClassJobListModel.DataBean.ClassroomsBean jobClassBean1 = mHolidayClassJobList.get(position);
        // Reads position + 1, so position must be at most size minus 2, otherwise get throws
        // IndexOutOfBoundsException.
        HolidayClassJobListModel.DataBean.ClassroomsBean jobClassBean2 = mHolidayClassJobList.get(position + 1);

        // Grouping is by id but the boundary test compares names ignoring case. Example: ids 1, 1,
        // 2 named Primary, primary, Middle give false at position 0 and true at position 1.
        return !jobClassBean1.getDepartment_name().equalsIgnoreCase(jobClassBean2.getDepartment_name());
    }

    @Override
    public JobClassHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_announcment_select_role, parent, false);
        return new JobClassHolder(view, mBinder);
    }

    @Override
    public SubheaderHolder onCreateSubheaderViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_holiday_classlist_header, parent, false);
        return new SubheaderHolder(v);
    }

    @Override
    public void onBindItemViewHolder(JobClassHolder holder, int itemPosition) {
        HolidayClassJobListModel.DataBean.ClassroomsBean jobClassBean = mHolidayClassJobList.get(itemPosition);
        holder.bind(jobClassBean, itemPosition);
    }

    @Override
    public void onBindSubheaderViewHolder(final SubheaderHolder subheaderHolder, final int nextItemPosition) {

        // Set on every bind because holders are recycled.
        subheaderHolder.mArrow.setVisibility(View.VISIBLE);
        subheaderHolder.cbSelectAll.setVisibility(View.VISIBLE);

        // nextItemPosition is the first item after this subheader, so that item's department gives
        // the section title.
        subheaderHolder.mSubheaderText.setText(mHolidayClassJobList.get(nextItemPosition).getDepartment_name());

        // Counts selected classes in this department, matched by id.
        int count = 0;
        for (HolidayClassJobListModel.DataBean.ClassroomsBean jobClassBean : mHolidaySelectedClassList) {
            if (jobClassBean.getDepartment_id() == mHolidayClassJobList.get(nextItemPosition).getDepartment_id()) {
                count++;
            }
        }
        // Counts all classes in the department; the result is at least 1, because the item at
        // nextItemPosition is itself counted.
        int count2 = 0;
        for (HolidayClassJobListModel.DataBean.ClassroomsBean jobClassBean : mHolidayClassJobList) {
            if (jobClassBean.getDepartment_id() == mHolidayClassJobList.get(nextItemPosition).getDepartment_id()) {
                count2++;
            }
        }

        // Position is read at click time rather than bind time, so it stays current after items
        // shift.
        subheaderHolder.mArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnArrowClickListener.onSubheaderClicked(subheaderHolder.getAdapterPosition());
            }
        });

        // Detached first so the setChecked below does not fire a listener left from an earlier
        // bind of this recycled holder.
        subheaderHolder.cbSelectAll.setOnCheckedChangeListener(null);
        // Checked only when the counts match. Example: 4 classes with 4 selected gives checked;
        // with 3 selected it stays unchecked.
        subheaderHolder.cbSelectAll.setChecked(count == count2);

        // Unlike the click handlers, this reports the position captured at bind time, along with
        // that item's department id.
        subheaderHolder.cbSelectAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mOnCBSelectAllCheck.onCBSelectAllCheckListener(nextItemPosition, isChecked, mHolidayClassJobList.get(nextItemPosition).getDepartment_id());
        });

        // Tapping anywhere on the subheader does the same as tapping the arrow.
        subheaderHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnArrowClickListener.onSubheaderClicked(subheaderHolder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemSize() {
        // Number of classroom rows, read from the shared list.
        return mHolidayClassJobList.size();
    }

    /**
     * Fills an item row; pos is the item's index in the sorted list.
     */
    public interface ViewHolderBinder {
        void bind(JobClassHolder holder, HolidayClassJobListModel.DataBean.ClassroomsBean jobClassBean, int pos);
    }

    /**
     * position is the first item index under the subheader, and departmentId is that item's
     * department.
     */
    public interface OnCBSelectAllCheck {
        void onCBSelectAllCheckListener(int position, boolean isChecked, int departmentId);
    }

    public interface OnArrowClickListener {
        void onSubheaderClicked(int headerPosition);
    }

    /**
     * Inner, non-static class, so each holder keeps a reference to this adapter.
     */
    public class JobClassHolder extends RecyclerView.ViewHolder {

        public CheckBox cbRole;
        public ViewHolderBinder mBinder;

        public JobClassHolder(View itemView, ViewHolderBinder binder) {
            super(itemView);

            cbRole = itemView.findViewById(R.id.cb_role);
            mBinder = binder;
        }

        public void bind(HolidayClassJobListModel.DataBean.ClassroomsBean jobClassBean, int pos) {
            mBinder.bind(this, jobClassBean, pos);
        }
    }

    public class SubheaderHolder extends RecyclerView.ViewHolder {

        TextView mSubheaderText;
        ImageView mArrow;
        LinearLayout mSubhederContainer;
        CheckBox cbSelectAll;
        View mView;

        SubheaderHolder(View itemView) {
            super(itemView);
            mView = itemView;

            mSubheaderText = itemView.findViewById(R.id.subheaderText);
            mArrow = itemView.findViewById(R.id.arrow);
            mSubhederContainer = itemView.findViewById(R.id.subhederContainer);
            cbSelectAll = itemView.findViewById(R.id.cbSelectAll);
        }
    }
}
