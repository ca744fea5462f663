/*
 * Lists day types by name, highlights the one whose key matches the selectDayType string given to
 * the constructor, and reports row taps to an optional CommonListener. bindView compares each key
 * with that string. The selected row is drawn in primaryBlue at full opacity with its marker
 * visible; every other row is black at 54 percent opacity with the marker invisible. No method
 * here changes the selection after construction, so a tap alone does not move the highlight.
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
import com.dordazo.model.SelectDayOnDutyModel;

import java.util.ArrayList;

public class CustomDayTypesAdapter extends RecyclerView.Adapter<CustomDayTypesAdapter.CustomViewHolder> {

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
            SelectDayOnDutyModel model = arrayList.get(position);
            txtElementName.setText(model.getDayOff());

            // The key is turned into a string before comparing, ignoring case, e.g. key 2 matches
            // "2"; selectDayTypes must not be null, since equalsIgnoreCase is called on it.
            if (selectDayType.equalsIgnoreCase(String.valueOf(model.getKey()))) {
                txtElementName.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.primaryBlue));

                txtElementName.setAlpha(1.0f);
                viewSelected.setVisibility(View.VISIBLE);
            } else {
                txtElementName.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.black));

                txtElementName.setAlpha(0.54f);
                // INVISIBLE rather than GONE keeps the marker's space, so selected and unselected
                // rows share one layout.
                viewSelected.setVisibility(View.INVISIBLE);
            }


            // The tapped model goes to the listener unchanged; the caller decides what a pick
            // means.
            itemView.setOnClickListener(v -> {
                if (classListener != null) {
                    classListener.onItemClick(model);
                }
            });
        }
    }

    private ArrayList<SelectDayOnDutyModel> arrayList;
    private CommonListener classListener;
    private String selectDayType = "";

    /**
     * Both the list and the selected key are kept as given; the list is not copied.
     */
    public CustomDayTypesAdapter(ArrayList<SelectDayOnDutyModel> arrayList, String selectDayTypes) {
        this.arrayList = arrayList;
        this.selectDayType = selectDayTypes;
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
        return arrayList.size();
    }

}
