/*
 * Lists the coordinators of one route, with name, vehicle name and number, photo and a call icon.
 * Each row reads from the route's coordinator_list by position. Tapping the call icon hands that
 * position back through ClickMethod, and the caller decides what to do with it.
 */
package com.dordazo.transportation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dordazo.R;
import com.dordazo.model.RouteListModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class CoordinatorIntentAdapter extends RecyclerView.Adapter<CoordinatorIntentAdapter.Holder> {

    /**
     * Supplies every row through its coordinator_list. getItemCount and onBindViewHolder both read
     * that list, so it must be set and non-null before the adapter is attached.
     */
    private RouteListModel.DataBean routeListModel;
    private ClickMethod clickMethod;

    public CoordinatorIntentAdapter(RouteListModel.DataBean routeListModel, ClickMethod clickMethod) {
        this.routeListModel = routeListModel;
        this.clickMethod = clickMethod;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.coordinator_item_view, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.txtCoordinatorName.setText(routeListModel.getCoordinator_list().get(position).getCoordinator_name());
        holder.vehicle_name.setText(routeListModel.getCoordinator_list().get(position).getVehicle_name());
        holder.vehicle_no.setText(routeListModel.getCoordinator_list().get(position).getVehicle_no());

        // Hides the call icon when the coordinator's mobile is an empty string. Otherwise a click
        // passes the bound position to ClickMethod.
        if (routeListModel.getCoordinator_list().get(position) == null || routeListModel.getCoordinator_list().get(position).getCoordinator_mobile().equalsIgnoreCase("")) {
            holder.imgCall.setVisibility(View.GONE);

        } else {
            holder.imgCall.setVisibility(View.VISIBLE);
            holder.imgCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickMethod.onClick(position);
                }
            });
        }
        // Loads the coordinator photo into the round image, showing the user drawable until the
        // load finishes or if it fails.
        Glide.with(holder.itemView)
                .load(routeListModel.getCoordinator_list().get(position).getCoordinator_photo())
                .placeholder(R.drawable.user)
                .into(holder.imgProfile);

    }

    @Override
    public int getItemCount() {
        // Row count equals the size of the route's coordinator list, with no header or footer
        // rows.
        return routeListModel.getCoordinator_list().size();
    }

    /**
     * Callback for the call icon. It receives the row index into coordinator_list, not a phone
     * number.
     */
    public interface ClickMethod {
        public void onClick(int position);
    }

    public class Holder extends RecyclerView.ViewHolder {
        private TextView txtCoordinatorName, vehicle_name, vehicle_no;
        private ImageView imgCall;
        private CircleImageView imgProfile;

        public Holder(@NonNull View itemView) {
            super(itemView);
            txtCoordinatorName = itemView.findViewById(R.id.txtCoordinatorName);
            vehicle_name = itemView.findViewById(R.id.txtVehicleName);
            vehicle_no = itemView.findViewById(R.id.txtVehicleNo);
            imgCall = itemView.findViewById(R.id.imgCall);
            imgProfile = itemView.findViewById(R.id.imgProfile);
        }
    }
}
