/*
 * Abstract RecyclerView adapter that shows a list of dashboard options, each as an icon and a
 * label, and hands taps back to a subclass. onCreateViewHolder inflates a row from the application
 * context, and onBindViewHolder fills it from the list entry at the bound position and attaches a
 * click listener. The subclass's onOptionSelected receives the option's image resource id as the
 * option identifier.
 */
package com.dordazo.activityAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.Dashboard.DashboardElementSubModel;
import com.dordazo.R;
import com.dordazo.webserviceConstant.MyApplication;

import java.util.ArrayList;

public abstract class GuestDashboardOptionsAdapter extends RecyclerView.Adapter<GuestDashboardOptionsAdapter.CustomViewHolder> {

    /**
     * The empty list is replaced by the constructor, so the adapter works on the list reference
     * the caller passed in.
     */
    ArrayList<DashboardElementSubModel> arrayList=new ArrayList<>();

    public GuestDashboardOptionsAdapter(ArrayList<DashboardElementSubModel> arrayList)
    {
        this.arrayList=arrayList;
    }
    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(MyApplication.getAppContext()).inflate(R.layout.single_dashboard_option_item,parent,false);
        CustomViewHolder customViewHolder=new CustomViewHolder(view);
        return customViewHolder;
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, final int position) {

        holder.tvDashboardOption.setText(arrayList.get(position).getOptionName());
        holder.ivDashboardOption.setImageResource(arrayList.get(position).getOptionResourceId());
        holder.llDashboardOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawable resource id doubles as the option identifier, so two options that
                // share one icon reach the subclass with the same value.
                onOptionSelected(arrayList.get(position).getOptionResourceId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Called on a row tap with the option's image resource id, not its position in the list.
     */
    public abstract void onOptionSelected(int optionId);

    public static class CustomViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llDashboardOption;
        ImageView ivDashboardOption;
        TextView tvDashboardOption;
        public CustomViewHolder(View itemView) {
            super(itemView);

            llDashboardOption=itemView.findViewById(R.id.llDashboardOption);
            ivDashboardOption=itemView.findViewById(R.id.ivDashboardOption);
            tvDashboardOption=itemView.findViewById(R.id.tvDashboardOption);
        }
    }
}
