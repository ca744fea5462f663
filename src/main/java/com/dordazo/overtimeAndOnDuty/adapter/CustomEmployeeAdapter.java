/*
 * Lists employees by name, highlights the one whose id matches the employeeID string given to the
 * constructor, and reports row taps to an optional CommonListener. It uses the same row layout as
 * the day type list. bindView draws the match in primaryBlue at full opacity with its marker
 * shown, and every other row in black at 54 percent opacity with the marker hidden. The selected
 * id is set only in the constructor.
 */
package com.dordazo.overtimeAndOnDuty.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.attendance.adapterinterface.CommonListener;
import com.dordazo.model.EmoloyeeDataModel;

import java.util.ArrayList;

public class CustomEmployeeAdapter extends RecyclerView.Adapter<CustomEmployeeAdapter.CustomViewHolder> {

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtElementName)
        TextView txtElementName;
        @BindView(R.id.viewSelected)
        View viewSelected;

        public CustomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(int position) {
            EmoloyeeDataModel.DataBean model = arrayListEmployee.get(position);
            txtElementName.setText(model.getEmployee_name());

            // The numeric id is compared as a string, ignoring case, e.g. id 15 matches "15";
            // employeeID must not be null, since equalsIgnoreCase is called on it.
            if (employeeID.equalsIgnoreCase(String.valueOf(model.getId()))) {
                txtElementName.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.primaryBlue));

                txtElementName.setAlpha(1.0f);
                viewSelected.setVisibility(View.VISIBLE);
            } else {
                txtElementName.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.black));

                txtElementName.setAlpha(0.54f);
                // INVISIBLE keeps the marker's space, so row height and alignment do not shift
                // between selected and unselected rows.
                viewSelected.setVisibility(View.INVISIBLE);
            }


            // Passes the tapped employee's DataBean to the listener; the highlight is not moved
            // here.
            itemView.setOnClickListener(v -> {
                if (classListener != null) {
                    classListener.onItemClick(model);
                }
            });
        }
    }

    private ArrayList<EmoloyeeDataModel.DataBean> arrayListEmployee;
    private CommonListener classListener;
    /**
     * An empty string matches no real id, so until the constructor sets it no row is highlighted.
     */
    private String employeeID = "";

    public CustomEmployeeAdapter(ArrayList<EmoloyeeDataModel.DataBean> arrayList, String employeeID) {
        this.arrayListEmployee = arrayList;
        this.employeeID = employeeID;
    }

    public void setCommonListener(CommonListener listener) {
        this.classListener = listener;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_class_deparment_item_row, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, int position) {
        holder.bindView(position);
    }

    @Override
    public int getItemCount() {
        return arrayListEmployee.size();
    }

}
