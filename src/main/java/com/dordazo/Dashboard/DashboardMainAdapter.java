package com.dordazo.Dashboard;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;

import java.util.List;

/**
 * Lists the dashboard sections; each row is a header over a grid of tiles (DashboardSubAdapter).
 * A tap on a tile hands its icon id to onDashboardOptionSelected.
 */
public abstract class DashboardMainAdapter extends RecyclerView.Adapter<DashboardMainAdapter.SectionHolder> {

    private final Activity mActivity;
    private final List<DashboardElementMainModel> mSectionList;

    public DashboardMainAdapter(Activity activity, List<DashboardElementMainModel> sectionList) {
        this.mActivity = activity;
        this.mSectionList = sectionList;
    }

    public abstract void onDashboardOptionSelected(int optionResourceId);

    @NonNull
    @Override
    public SectionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.element_dashboard_section, parent, false);
        return new SectionHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SectionHolder holder, int position) {
        final DashboardElementMainModel section = mSectionList.get(position);
        holder.txtSectionHeader.setText(section.getHeader());
        holder.gridDashboardOptions.setExpanded(true);
        holder.gridDashboardOptions.setAdapter(new DashboardSubAdapter(mActivity, section.getDashboardSubElementModelList(), this::onDashboardOptionSelected));
    }

    @Override
    public int getItemCount() {
        return mSectionList.size();
    }

    static class SectionHolder extends RecyclerView.ViewHolder {
        final TextView txtSectionHeader;
        final CustomGridView gridDashboardOptions;

        SectionHolder(View itemView) {
            super(itemView);
            txtSectionHeader = itemView.findViewById(R.id.txtSectionHeader);
            gridDashboardOptions = itemView.findViewById(R.id.gridDashboardOptions);
        }
    }
}
