/*
 * Lists class names as plain text rows for a holiday's details. Each row inflates
 * card_holiday_calender_classlist, and its holder gets txtClassList through ButterKnife at
 * creation; binding then only sets the string at that position. The adapter keeps the caller's
 * list reference and reads it on each bind.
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

import java.util.List;

public class AdapterHolidayDetailClassList extends RecyclerView.Adapter<AdapterHolidayDetailClassList.ClassViewHolder> {

    private Context mContext;
    private List<String> mClassList;

    public AdapterHolidayDetailClassList(Context mContext, List<String> mClassList) {
        this.mContext = mContext;
        this.mClassList = mClassList;
    }

    @Override
    public ClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_holiday_calender_classlist, parent, false);
        return new ClassViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ClassViewHolder holder, int position) {

        // Strings are shown as they are, one per row.
        holder.txtClassList.setText(mClassList.get(position));
    }

    @Override
    public int getItemCount() {
        return mClassList.size();
    }

    public class ClassViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtClassList)
        TextView txtClassList;

        public ClassViewHolder(View itemView) {
            super(itemView);

            // Assigns txtClassList from itemView; the returned Unbinder is not kept, so the field
            // stays set for the holder's whole life.
            ButterKnife.bind(this, itemView);
        }
    }
}
