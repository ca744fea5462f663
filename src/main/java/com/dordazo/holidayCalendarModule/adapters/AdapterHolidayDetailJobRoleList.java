/*
 * Lists job role names in a RecyclerView, one row per UserRoleBean. onCreateViewHolder inflates
 * card_holiday_calender_type, and ClassViewHolder binds its txtTypes view through ButterKnife.
 * onBindViewHolder then writes the role name at the given position into that view. The list given
 * to the constructor is held by reference, so its current size is the item count.
 */
package com.dordazo.holidayCalendarModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.Utils.Logger;
import com.dordazo.model.HolidayDataModel;

import java.util.List;

public class AdapterHolidayDetailJobRoleList extends RecyclerView.Adapter<AdapterHolidayDetailJobRoleList.ClassViewHolder> {
    private Context mContext;
    /**
     * Rows are read by position from this list, so changes to it appear only after the
     * RecyclerView is notified.
     */
    private List<HolidayDataModel.DataBean.UserRoleBean> mJobRoleList;

    public AdapterHolidayDetailJobRoleList(Context mContext, List<HolidayDataModel.DataBean.UserRoleBean> mJobRoleList) {
        this.mContext = mContext;
        this.mJobRoleList = mJobRoleList;
    }

    @Override
    public ClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_holiday_calender_type, parent, false);
        return new ClassViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ClassViewHolder holder, final int position) {

        Logger.d("", "onBindViewHolder: ==" + mJobRoleList.get(position).getRole_name());
        holder.txtTypes.setText(mJobRoleList.get(position).getRole_name());

    }


    @Override
    public int getItemCount() {
        return mJobRoleList.size();
    }


    public class ClassViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtTypes)
        TextView txtTypes;



        public ClassViewHolder(View itemView) {
            super(itemView);
            // Fills txtTypes from itemView, which has to happen before onBindViewHolder sets its
            // text.
            ButterKnife.bind(this, itemView);
        }
    }

}
