/*
 * Lists the waypoints of a vehicle route, one card per waypoint. A card shows a selection mark
 * when its notify flag is "1" and a pickup icon when its pickup flag is "1". Tapping a card sends
 * that waypoint's id and name to the OnWayPointSelection callback. The list passed in is kept and
 * read on every bind.
 */
package com.dordazo.transportation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.model.VehicleRouteInfo;

import java.util.ArrayList;

public class WayPointListAdapter extends RecyclerView.Adapter<WayPointListAdapter.CustomViewHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private OnWayPointSelection mOnWayPointSelection;
    private ArrayList<VehicleRouteInfo.DataBean.WaypointsListBean> arrayList;

    public interface OnWayPointSelection {
        void onWayPointSelected(String mWayPointId, String mWayPointName);
    }


    public WayPointListAdapter(Context context, ArrayList<VehicleRouteInfo.DataBean.WaypointsListBean> arrayList, OnWayPointSelection onWayPointSelection) {
        this.mContext = context;
        this.arrayList = arrayList;
        // One inflater is made from the constructor's context and used for every row.
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mOnWayPointSelection = onWayPointSelection;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.single_waypoint_item, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, final int position) {
        // getIs_notify_waypoint_id must not be null, or equalsIgnoreCase is called on null and
        // throws; any value other than "1" hides the mark.
        if (arrayList.get(position).getIs_notify_waypoint_id().equalsIgnoreCase("1")) {
            holder.imgSelection.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the mark's space, so names line up on rows with and
            // without it.
            holder.imgSelection.setVisibility(View.INVISIBLE);
        }

        holder.txtWayPointName.setText(arrayList.get(position).getWaypoint_name());

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time, and concatenating with "" turns a
                // null id or name into the text "null".
                mOnWayPointSelection.onWayPointSelected("" + arrayList.get(position).getWaypoint_id(), "" + arrayList.get(position).getWaypoint_name());
            }
        });

        // getIs_pickup_point must not be null; "1" picks the pickup icon and any other value the
        // plain waypoint icon.
        if (arrayList.get(position).getIs_pickup_point().equalsIgnoreCase("1")) {
            holder.imgWayPoint.setBackgroundResource(R.drawable.ic_pick_up_waypoint);
        } else {
            holder.imgWayPoint.setBackgroundResource(R.drawable.ic_waypoints);
        }
    }

    @Override
    public int getItemCount() {
        // There is no null check, so the list given to the constructor must not be null.
        return arrayList.size();
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        TextView txtWayPointName;
        ImageView imgSelection, imgWayPoint;
        CardView cardView;

        public CustomViewHolder(View itemView) {
            super(itemView);
            txtWayPointName = itemView.findViewById(R.id.txtWayPointName);
            imgSelection = itemView.findViewById(R.id.imgSelectedWaypointName);
            imgWayPoint = itemView.findViewById(R.id.imgWayPoint);
            cardView = itemView.findViewById(R.id.cardView);
        }
    }
}
