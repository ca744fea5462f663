/*
 * Lists reflect-to entries in a RecyclerView, one row per ReflectToBean, and marks the entry whose
 * key equals the key given to the constructor as selected. Rows inflate the same
 * single_class_deparment_item_row layout, and each holder binds its name text and marker through
 * ButterKnife when it is created. On bind, the holder takes the bean at its position, shows its
 * name, styles the row by comparing keys, and sets a click handler that hands the bean to the
 * CommonListener whenever one is present.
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
import com.dordazo.model.OnDutyDataModel;

import java.util.ArrayList;

/**
 * This adapter is used for the listing the Reflect To.
 **/
public class CustomReflectToAdapter extends RecyclerView.Adapter<CustomReflectToAdapter.CustomViewHolder> {

    //All variables.
    private ArrayList<OnDutyDataModel.DataBean.ReflectToBean> arrayListReflectTo;

    /**
     * Holds the key of the selected entry. equalsIgnoreCase is called on it for every row, so it
     * must be non-null while rows are bound.
     */
    private String reflectToKey = "";
    private CommonListener classListener;

    /***
     * Custom Constructor for the adapter.
     *
     * @param arrayListClass arrayList for the data.
     * @param reflectToKey   key of the selected reflect to entry.
     */
    public CustomReflectToAdapter(ArrayList<OnDutyDataModel.DataBean.ReflectToBean> arrayListClass, String reflectToKey) {
        this.arrayListReflectTo = arrayListClass;
        this.reflectToKey = reflectToKey;
    }

    /***
     * Method for the setting click listener.
     *
     * @param classListener View Click Listener.
     */
    public void setCommonListener(CommonListener classListener) {
        this.classListener = classListener;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_class_deparment_item_row, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, final int position) {
        holder.bindView(position);
    }

    @Override
    public int getItemCount() {
        // The adapter renders the list object passed to the constructor, so the list must not be
        // null, and edits to it appear only after the adapter is notified.
        return arrayListReflectTo.size();
    }

    /***
     * ViewHolder for a single reflect to row.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtElementName)
        TextView txtElementName;
        @BindView(R.id.viewSelected)
        View viewSelected;

        public CustomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /***
         * This method is used for the binding the views.
         *
         * @param position position of the arraylist.
         */
        public void bindView(int position) {
            final OnDutyDataModel.DataBean.ReflectToBean classDepartmentModel = arrayListReflectTo.get(position);
            txtElementName.setText(classDepartmentModel.getName());
            // The key is turned into text with String.valueOf and compared ignoring case. With a
            // selected key of "abc", an entry whose key is "ABC" counts as selected. Each branch
            // sets all three view properties, because holders are reused and would otherwise keep
            // another row's styling.
            if (reflectToKey.equalsIgnoreCase(String.valueOf(classDepartmentModel.getKey()))) {
                txtElementName.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.primaryBlue));
                txtElementName.setAlpha(1f);
                viewSelected.setVisibility(View.VISIBLE);
            } else {
                txtElementName.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.black));
                txtElementName.setAlpha(.54f);
                viewSelected.setVisibility(View.INVISIBLE);
            }

            // The click handler checks classListener at click time, so a listener set later still
            // applies, and without one a tap does nothing.
            itemView.setOnClickListener(view -> {
                if (classListener != null) {
                    classListener.onItemClick(classDepartmentModel);
                }
            });
        }
    }
}
