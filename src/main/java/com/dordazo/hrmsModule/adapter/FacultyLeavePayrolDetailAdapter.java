/*
 * Lists salary-structure components one per row, taken from
 * FacultySalaryPayrollStructureModel.ResponceBean.DataBean items. Each row shows the component
 * name, its flat-or-percentage value and the calculated value. The adapter keeps a reference to
 * the list it is given. A caller that changes that list must call a notify method before the rows
 * update.
 */
package com.dordazo.hrmsModule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.hrmsModule.model.FacultySalaryPayrollStructureModel;

import java.util.List;

public class FacultyLeavePayrolDetailAdapter extends RecyclerView.Adapter<FacultyLeavePayrolDetailAdapter.ViewHolder> {
    private List<FacultySalaryPayrollStructureModel.ResponceBean.DataBean> facultySalaryStructureModels;
    Context context;

    public FacultyLeavePayrolDetailAdapter(Context context, List<FacultySalaryPayrollStructureModel.ResponceBean.DataBean> facultySalaryStructureModels) {
        this.context = context;
        this.facultySalaryStructureModels = facultySalaryStructureModels;
    }

    @NonNull
    @Override
    public FacultyLeavePayrolDetailAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.faculty_payroll_structure_layout,parent,false);
        return new FacultyLeavePayrolDetailAdapter.ViewHolder (view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // RecyclerView passes a position below getItemCount(), so it is a valid index into this
        // same list.
        FacultySalaryPayrollStructureModel.ResponceBean.DataBean facultySalaryStructureModel = facultySalaryStructureModels.get(position);
        holder.txtCalculatedValue.setText(facultySalaryStructureModel.getCalculated_view());
        holder.txtComponentName.setText(facultySalaryStructureModel.getComponent_name());
        holder.txtFlat.setText(facultySalaryStructureModel.getFlat_percentage());
    }

    @Override
    public int getItemCount() {
        return facultySalaryStructureModels.size();
    }

    /**
     * Non-private fields let ButterKnife.bind assign them through
     * FacultyLeavePayrolDetailAdapter$ViewHolder_ViewBinding. Each id must exist in
     * faculty_payroll_structure_layout, or binding fails when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtComponentName)
        TextView txtComponentName;
        @BindView(R.id.txtFlat)
        TextView txtFlat;
        @BindView(R.id.txtCalculatedValue)
        TextView txtCalculatedValue;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind (this,itemView);
        }
    }
}
