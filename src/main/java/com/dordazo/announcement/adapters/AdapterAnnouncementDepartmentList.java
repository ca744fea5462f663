/*
 * Lists departments grouped by institute in a sectioned RecyclerView, with a subheader before each
 * institute's group that shows the institute's name and a select-all checkbox. The base adapter
 * asks onPlaceSubheaderBetweenItems where groups break, and that method sorts the department list
 * in place by institute id, so once it has run, every position used by the bind methods refers to
 * the sorted order. Department rows are filled by the ViewHolderBinder passed in, and select-all
 * toggles go out through OnCBSelectAllCheck with the institute id; the selection list is only read
 * here.
 */
package com.dordazo.announcement.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.holidayCalendarModule.callBacks.OnItemClickListener;
import com.dordazo.holidayCalendarModule.uitils.SectionedRecyclerViewAdapter;
import com.dordazo.model.AnnouncementInstituteDataModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AdapterAnnouncementDepartmentList extends SectionedRecyclerViewAdapter<AdapterAnnouncementDepartmentList.SubheaderHolder, AdapterAnnouncementDepartmentList.DepartmentHolder> {


    private Context mContext;
    /**
     * Held by reference, not copied, so the in-place sorting below also reorders the caller's
     * list.
     */
    private List<AnnouncementInstituteDataModel.DataBean.DepartmentBean> mDepartmentBeanList;
    private List<AnnouncementInstituteDataModel.DataBean.InstituteDetailsBean> mInstituteDetailsBeanList;
    /**
     * Selected departments, read only to decide whether an institute's select-all box shows
     * checked.
     */
    private List<AnnouncementInstituteDataModel.DataBean.DepartmentBean> mSelectedDepartment;
    private OnItemClickListener mOnItemClickListener;
    private OnCBSelectAllCheck mOnCBSelectAllCheck;
    /**
     * Fills each department row; this adapter only inflates the row and hands it over.
     */
    private ViewHolderBinder mBinder;


    public AdapterAnnouncementDepartmentList(Context context, List<AnnouncementInstituteDataModel.DataBean.DepartmentBean> departmentBeanList, List<AnnouncementInstituteDataModel.DataBean.InstituteDetailsBean> instituteDetailsBeanList, ArrayList<AnnouncementInstituteDataModel.DataBean.DepartmentBean> selectedDepartment, OnItemClickListener onItemClickListener, OnCBSelectAllCheck onCBSelectAllCheck, ViewHolderBinder binder) {
        mContext = context;
        mDepartmentBeanList = departmentBeanList;
        mInstituteDetailsBeanList = instituteDetailsBeanList;
        mSelectedDepartment = selectedDepartment;
        mOnItemClickListener = onItemClickListener;
        mOnCBSelectAllCheck = onCBSelectAllCheck;
        mBinder = binder;
    }


    /**
     * @return true if the subheader should be placed after the item at the given position
     */
    @Override
    public boolean onPlaceSubheaderBetweenItems(int itemPosition) {

        // Sorts ascending by institute id so each institute's departments sit next to each other;
        // Collections.sort is stable, so departments of one institute keep their relative order.
        // For example, ids [3, 1, 3] become [1, 3, 3].
        Collections.sort(mDepartmentBeanList, new Comparator<AnnouncementInstituteDataModel.DataBean.DepartmentBean>() {
            @Override
            public int compare(AnnouncementInstituteDataModel.DataBean.DepartmentBean lhs, AnnouncementInstituteDataModel.DataBean.DepartmentBean rhs) {
                return Integer.valueOf(lhs.getInstitute_id()).compareTo(rhs.getInstitute_id());
            }
        });
        AnnouncementInstituteDataModel.DataBean.DepartmentBean currentBean = mDepartmentBeanList.get(itemPosition);

        Collections.sort(mDepartmentBeanList, new Comparator<AnnouncementInstituteDataModel.DataBean.DepartmentBean>() {
            @Override
            public int compare(AnnouncementInstituteDataModel.DataBean.DepartmentBean lhs, AnnouncementInstituteDataModel.DataBean.DepartmentBean rhs) {
                return Integer.valueOf(lhs.getInstitute_id()).compareTo(rhs.getInstitute_id());
            }
        });
        // Needs an item after itemPosition. With ids [1, 3, 3], position 0 compares 1 with 3 and
        // returns true, placing a subheader after it, while position 1 compares 3 with 3 and
        // returns false.
        AnnouncementInstituteDataModel.DataBean.DepartmentBean nextBean = mDepartmentBeanList.get(itemPosition + 1);

        return currentBean.getInstitute_id() != nextBean.getInstitute_id();

    }

    @Override
    public DepartmentHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_announcment_select_role, parent, false);
        return new DepartmentHolder(view, mBinder);
    }

    @Override
    public SubheaderHolder onCreateSubheaderViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_header_announcement, parent, false);
        return new SubheaderHolder(view);
    }

    @Override
    public void onBindItemViewHolder(DepartmentHolder holder, final int itemPosition) {
        // Positions index the sorted list, so the binder gets departments in institute order.
        holder.bind(mDepartmentBeanList.get(itemPosition),itemPosition);
    }

    @Override
    public void onBindSubheaderViewHolder(final SubheaderHolder subheaderHolder, final int nextItemPosition) {

        // Counts the selected departments and the listed departments that share the institute of
        // the item at nextItemPosition; the box is checked only when the counts are equal. For
        // example, 2 of 3 selected leaves it unchecked and 3 of 3 checks it. A department listed
        // twice in the selection counts twice.
        int mSelectedCount = 0;
        int mTotalCount = 0;
        for (AnnouncementInstituteDataModel.DataBean.DepartmentBean departmentBean : mSelectedDepartment) {
            if (departmentBean.getInstitute_id() == mDepartmentBeanList.get(nextItemPosition).getInstitute_id()) {
                mSelectedCount ++;
            }
        }

        for (AnnouncementInstituteDataModel.DataBean.DepartmentBean departmentBean : mDepartmentBeanList) {
            if (departmentBean.getInstitute_id() == mDepartmentBeanList.get(nextItemPosition).getInstitute_id()) {
                mTotalCount ++;
            }
        }
        // Removing the listener first keeps this programmatic setChecked from firing the callback
        // on a recycled holder.
        subheaderHolder.cbSelectAll.setOnCheckedChangeListener(null);
        subheaderHolder.cbSelectAll.setChecked(mSelectedCount == mTotalCount);
        subheaderHolder.cbSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Passes the new state and the group's institute id, and leaves changing the
                    // selection to the callback.
                    mOnCBSelectAllCheck.onCBSelectAllCheckListener(nextItemPosition,isChecked,mDepartmentBeanList.get(nextItemPosition).getInstitute_id());
            }
        });
        // Set on every bind, so a recycled holder shows the checkbox and never the arrow.
        subheaderHolder.mArrow.setVisibility(View.GONE);
        subheaderHolder.cbSelectAll.setVisibility(View.VISIBLE);

        // Finds the institute's name by id. If several entries match, the last one wins, and if
        // none matches the text is not set, so a recycled holder keeps its earlier text.
        for (int i =0; i < mInstituteDetailsBeanList.size(); i++) {
            if (mDepartmentBeanList.get(nextItemPosition).getInstitute_id() == mInstituteDetailsBeanList.get(i).getInstitute_id()) {
                String name = mInstituteDetailsBeanList.get(i).getName();
                subheaderHolder.mSubheaderText.setText(name);
            }
        }

    }


    @Override
    public int getItemSize() {
        return mDepartmentBeanList.size();
    }

    //region DepartmentHolder

    public class DepartmentHolder extends RecyclerView.ViewHolder {

        public CheckBox cbRole;
        public ViewHolderBinder mBinder;

        public DepartmentHolder(View view, ViewHolderBinder binder) {
            super(view);
            cbRole = itemView.findViewById(R.id.cb_role);
            mBinder = binder;
        }

        public void bind(AnnouncementInstituteDataModel.DataBean.DepartmentBean departmentBean, int position) {
            mBinder.bind(this, departmentBean, position);
        }

    }

    //endregion

    //region SubheaderHolder
    public class SubheaderHolder extends RecyclerView.ViewHolder {

        ImageView mArrow;
        TextView mSubheaderText;
        LinearLayout mSubhederContainer;
        CheckBox cbSelectAll;
        View mView;

        SubheaderHolder(View view) {
            super(view);
            mView = view;
            mSubheaderText = (TextView) view.findViewById(R.id.subheaderText);
            mArrow = view.findViewById(R.id.arrow);
            mSubhederContainer = view.findViewById(R.id.subhederContainer);
            cbSelectAll = view.findViewById(R.id.cbSelectAll);
        }
    }
    //endregion

    public interface ViewHolderBinder {
        /**
         * Implemented by the caller to fill a department row, including its cbRole checkbox, for
         * an item at a sorted position.
         */
        void bind(DepartmentHolder holder, AnnouncementInstituteDataModel.DataBean.DepartmentBean item, int position);
    }

    public interface OnCBSelectAllCheck {
        /**
         * Called when the user toggles a subheader's box, with the position of the first
         * department after it and that group's institute id.
         */
        void onCBSelectAllCheckListener(int position, boolean isChecked, int instituteId);
    }

}
