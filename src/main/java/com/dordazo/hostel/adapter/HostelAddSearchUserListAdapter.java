/*
 * Shows user search suggestions, each row with a name and a room name taken from the DataBean at
 * that position. Tapping anywhere on a row hands that row's DataBean to an OnSearchUserOfHostel
 * callback. The callback is passed in the constructor or swapped later through the setter. The
 * list is held by reference, so the caller updates it and notifies the adapter when the results
 * change.
 */
package com.dordazo.hostel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.hostel.model.HostelSearchUserModel;

import java.util.ArrayList;

public class  HostelAddSearchUserListAdapter
        extends RecyclerView.Adapter<HostelAddSearchUserListAdapter.ViewHolder> {


    private ArrayList<HostelSearchUserModel.DataBean> hostelSearchUserModelArrayList;

    private OnSearchUserOfHostel onSearchUserOfHostel;

    public HostelAddSearchUserListAdapter(
            ArrayList<HostelSearchUserModel.DataBean> hostelSearchUserModelArrayList,
            OnSearchUserOfHostel onSearchUserOfHostel) {

        this.hostelSearchUserModelArrayList = hostelSearchUserModelArrayList;
        this.onSearchUserOfHostel = onSearchUserOfHostel;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hostel_user_suggetion_item_list, parent, false);
        return new ViewHolder(view);
    }

    public void setOnSearchUserOfHostel(OnSearchUserOfHostel onSearchUserOfHostel) {
        this.onSearchUserOfHostel = onSearchUserOfHostel;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HostelSearchUserModel.DataBean dataBean = hostelSearchUserModelArrayList.get(position);
        holder.txtHostelUserName.setText(dataBean.getName());
        holder.txtHostelRoomNo.setText(dataBean.getRoom_name());

        // The listener goes on mView, the row's root, so a tap anywhere in the row counts. It is
        // set anew on each bind because a holder moves between positions as it is reused.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, the tap is dropped.
                if (onSearchUserOfHostel == null) return;
                // The item is looked up again at tap time by the bound position, so the callback
                // gets whatever the list holds at that index when the tap happens.
                onSearchUserOfHostel.itemClick(hostelSearchUserModelArrayList.get(position));
            }
        });


    }

    @Override
    public int getItemCount() {
        return hostelSearchUserModelArrayList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtHostelUserName)
        TextView txtHostelUserName;
        @BindView(R.id.txtHostelRoomNo)
        TextView txtHostelRoomNo;

        @BindView(R.id.llMainSearchHostelUser)
        LinearLayout llMainSearchHostelUser;
        View mView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Kept so onBindViewHolder can attach the row-wide click listener to the root view.
            mView =itemView;
        }
    }

    /**
     * Receives the DataBean of the tapped suggestion row.
     */
    public interface OnSearchUserOfHostel {
        void itemClick(HostelSearchUserModel.DataBean dataBean);
    }


}
