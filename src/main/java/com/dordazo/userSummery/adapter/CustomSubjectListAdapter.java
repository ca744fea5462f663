/*
 * Shows a list of plain strings as one row each, writing the string at each position into the
 * txtTypes view of the single_subject_item layout. The list is stored as passed, so its size
 * decides the row count and later changes need a notify call by the caller.
 */
package com.dordazo.userSummery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;

import java.util.List;

public class CustomSubjectListAdapter extends RecyclerView.Adapter<CustomSubjectListAdapter.RoleViewHolder> {

    private Context mContext;

    private List<String> arrayListSubject;

    /**
     * The parameter is named rolesList but the strings are shown as subject names.
     */
    public CustomSubjectListAdapter(Context context, List<String> rolesList) {
        mContext = context;
        arrayListSubject = rolesList;
    }

    @Override
    public RoleViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.single_subject_item, viewGroup, false);

        return new RoleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RoleViewHolder roleViewHolder, int position) {

        roleViewHolder.txtSubjectName.setText(arrayListSubject.get(position));
    }

    @Override
    public int getItemCount() {
        return arrayListSubject.size();
    }


    /**
     * As a non-static inner class, each holder keeps an implicit reference to its adapter.
     */
    public class RoleViewHolder extends RecyclerView.ViewHolder {
        TextView txtSubjectName;

        public RoleViewHolder(View itemView) {
            super(itemView);
            // The text goes into the view with id txtTypes.
            txtSubjectName = itemView.findViewById(R.id.txtTypes);
        }
    }
}
