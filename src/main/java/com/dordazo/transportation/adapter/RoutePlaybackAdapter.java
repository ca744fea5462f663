/*
 * Shows one card per vehicle route and starts the route detail, route playback or live tracking
 * screen when the card or one of its buttons is tapped. The constructor copies the vehicle-route
 * list and keeps the caller's route-info list as it is. It also reads the rights flags once, and
 * those flags decide for every row whether the detail and playback taps are wired.
 * onBindViewHolder reads both lists at the same position, so the route-info list needs an entry at
 * each position whose card can be tapped.
 */
package com.dordazo.transportation.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.DataUtils.RightsResponseObj;
import com.dordazo.R;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.model.RouteListModel;
import com.dordazo.model.VehicleRouteModel;
import com.dordazo.transportation.LiveTrackingActivity;
import com.dordazo.transportation.RoutePlayBackActivity;
import com.dordazo.transportation.activity.RouteInfoDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class RoutePlaybackAdapter extends
        RecyclerView.Adapter<RoutePlaybackAdapter.RouteViewHolder> {
    private Context mcontext;
    private LayoutInflater mLayoutInflater;
    private List<VehicleRouteModel.DataBean> routeBackList =
            new ArrayList<>();
    private List<RouteListModel.DataBean> routeListArray =
            new ArrayList<>();
    private String TAG = RoutePlaybackAdapter.class.getSimpleName();
    private RightsResponseObj instituteResponseObj;

    public RoutePlaybackAdapter(List<VehicleRouteModel.DataBean> data,
                                ArrayList<RouteListModel.DataBean> routeInfoArrayList,
                                Context context) {
        // routeBackList is a private copy, so later changes to the caller's list do not change the
        // rows or getItemCount.
        routeBackList.clear();
        routeBackList.addAll(data);
        // Unlike routeBackList, this is the caller's own list object, so whatever it holds at tap
        // time is what reaches the detail screen.
        routeListArray = routeInfoArrayList;
        mcontext = context;
        mLayoutInflater = LayoutInflater.from(mcontext);
        // Rights are fetched once here and reused by every bind, so a flag change only shows up in
        // a new adapter.
        instituteResponseObj = new DatabaseUtils().getCurrentRights();
    }

    @Override
    public RouteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(
                R.layout.element_route_play_back_item, parent, false);
        return new RouteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RouteViewHolder holder,
                                 final int position) {
        // The empty-string concatenation turns the vehicle number into text, so a non-String value
        // is never taken as a resource id.
        holder.txtgetBusNumber.setText("" + routeBackList.get(position).getVehicle_no());
        holder.txtorigin.setText(routeBackList.get(position).getOrigin_name());
        holder.txtdestination.setText(routeBackList.get(position).getDestination_name());
        // The first character is upper-cased and the rest kept, so "north loop" becomes "North
        // loop". An empty route name makes substring(0, 1) throw, and so does a null one.
        String now = routeBackList.get(position).getRoute_name();
        String firstLetterCapitalized =
                now.substring(0, 1).toUpperCase() + now.substring(1);
        holder.txtRouteNameData.setText(firstLetterCapitalized);
        holder.txtVehicleNameData.setText(routeBackList.get(position).getVehicle_name());
        // Status 1 shows the location-sharing alert and any other value hides it. Both branches
        // are needed because a recycled holder keeps the visibility from its previous row.
        if (routeBackList.get(position).getVehicle_status() == 1) {
            holder.linearLocationSharingAlert.setVisibility(View.VISIBLE);
        } else {
            holder.linearLocationSharingAlert.setVisibility(View.GONE);
        }
        // With the flag at 0 no listener is set, and a tap on the card does nothing. The flag is
        // the same for every row, so a recycled holder never carries a listener from a row with
        // other rights.
        if (instituteResponseObj.getFlag_route_info_page_gps() != 0) {
            holder.element_route_main.setOnClickListener(view -> {
                Intent intent_1 = new Intent(mcontext, RouteInfoDetailActivity.class);
                // The vehicle-route entry and the route-info entry at the same index go to the
                // detail screen as "data" and "data1".
                intent_1.putExtra("data", routeBackList.get(position));
                intent_1.putExtra("data1", routeListArray.get(position));
                mcontext.startActivity(intent_1);
            }
            );
        }

        // When playback is not allowed the button is hidden instead of left without a listener. It
        // is never made visible again, which is consistent because the flag is fixed for this
        // adapter.
        if (instituteResponseObj.getFlag_route_replay_gps() != 0) {
            holder.btnRoutePlayback.setOnClickListener(view -> {
                Intent intent = new Intent(mcontext, RoutePlayBackActivity.class);
                // Every extra is sent as a String built by concatenation, so the playback screen
                // reads them as strings, not numbers.
                intent.putExtra("vehicleId", "" + routeBackList.get(position).getVehicle_id());
                intent.putExtra("vehicleName", "" + routeBackList.get(position).getVehicle_name());
                intent.putExtra("vehicleNumber", "" + routeBackList.get(position).getVehicle_no());
                intent.putExtra("routeId", "" + routeBackList.get(position).getRoute_id());
                mcontext.startActivity(intent);
            });

        } else {
            holder.btnRoutePlayback.setVisibility(View.GONE);
        }
        // Live tracking is wired on every row whatever the rights flags say. It passes the same
        // ids as playback plus the driver number.
        holder.btnLiveTracking.setOnClickListener(view -> {
            Intent intent_1 = new Intent(mcontext, LiveTrackingActivity.class);
            intent_1.putExtra("vehicleId", "" + routeBackList.get(position).getVehicle_id());
            intent_1.putExtra("routeId", "" + routeBackList.get(position).getRoute_id());
            intent_1.putExtra("vehicleNumber", "" + routeBackList.get(position).getVehicle_no());
            intent_1.putExtra("driverNumber", "" + routeBackList.get(position).getDriver_number());
            mcontext.startActivity(intent_1);
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from the copied list, so it matches the rows bound above.
        return routeBackList.size();
    }

    public class RouteViewHolder extends RecyclerView.ViewHolder {
        private TextView txtorigin;
        private TextView txtdestination;
        private TextView txtgetBusNumber;
        private TextView txtgetTimeSlot;
        private TextView txtVehicleNameData;
        private TextView txtRouteNameData;
        private CardView element_route_main;
        private LinearLayout linearLocationSharingAlert;
        private TextView btnLiveTracking;
        private TextView btnRoutePlayback;
        private TextView btnLivetracking;

        public RouteViewHolder(View view) {
            super(view);
            element_route_main = itemView.findViewById(R.id.element_route_main);
            txtVehicleNameData = itemView.findViewById(R.id.txtVehicleNameData);
            txtgetBusNumber = itemView.findViewById(R.id.txtgetBusNumber);
            txtorigin = itemView.findViewById(R.id.txtorigin);
            txtdestination = itemView.findViewById(R.id.txtdestination);
            txtRouteNameData = itemView.findViewById(R.id.txtRouteNameData);
            btnLiveTracking = itemView.findViewById(R.id.btnLivetracking);
            // The playback button is the view with id btnbacktracking, while the live tracking
            // button uses btnLivetracking.
            btnRoutePlayback = itemView.findViewById(R.id.btnbacktracking);
            linearLocationSharingAlert = itemView.findViewById(R.id.linearLocationSharingAlert);

        }
    }
}
