/*
 * Shows route waypoints page by page, with an optional loading footer as the last row. Rows arrive
 * only through add and addAll, since the constructor keeps just the click callback.
 * addLoadingFooter appends an empty waypoint and sets isLoadingAdded, and getItemViewType then
 * reports the last index as LOADING. removeLoadingFooter clears the flag and drops the last
 * element, so the footer should be removed before the next page is appended. Tapping a waypoint
 * row hands its position and a fresh copy of its passengers to OnItemClickInterface.
 */
package com.dordazo.transportation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.GraphRequest;
import com.dordazo.R;
import com.dordazo.Utils.Logger;
import com.dordazo.model.TransportationRouteWaypointModel;

import java.util.ArrayList;
import java.util.List;

public class ShowRouteAdapter extends RecyclerView.Adapter<ShowRouteAdapter.Holder> {


    /**
     * View types returned by getItemViewType; onCreateViewHolder picks a layout from them.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    /**
     * Public and also mutated by the add, remove and footer methods, so changes made directly to
     * it skip the change notifications.
     */
    public ArrayList<TransportationRouteWaypointModel.DataBean.WaypointsBean> showRouteList = new ArrayList<>();
    private OnItemClickInterface onItemClickInterface;
    private boolean isLoadingAdded = false;
    /**
     * Replaced with a new list on each row tap, so every callback gets its own copy.
     */
    private ArrayList<TransportationRouteWaypointModel.DataBean.WaypointsBean.PassengersListBean> showWayPointList;
    private int pos;

    public ShowRouteAdapter(ArrayList<TransportationRouteWaypointModel.DataBean.WaypointsBean> showRouteListt,
                            OnItemClickInterface onItemClickInterface) {


        this.onItemClickInterface = onItemClickInterface;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // ITEM inflates the waypoint row and any other view type inflates the progress row.
        if (i == ITEM) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_show_route_list_item, viewGroup, false);
            return new DataNewHolder(v);
        } else {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.progress_item_view, viewGroup, false);
            return new ProgressNewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {
        if (holder instanceof DataNewHolder) {
            DataNewHolder dataNewHolder = (DataNewHolder) holder;

            dataNewHolder.bindView(i);

        } else {
            // bindView sets the bar using "more than 20" and the check below then overrides it
            // using "fewer than 20". With exactly 20 entries, bindView hides the bar and the
            // override shows it.
            ProgressNewHolder progressNewHolder = (ProgressNewHolder) holder;
            progressNewHolder.bindView(i);
            if (showRouteList.size() < 20) {
                progressNewHolder.progressBar.setVisibility(View.GONE);
            } else {
                progressNewHolder.progressBar.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public int getItemCount() {
        // showRouteList is set at declaration, so this is the list size in practice, footer
        // included.
        return showRouteList == null ? 0 : showRouteList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // LOADING only for the last index while the footer flag is set. With 11 entries and the
        // flag on, position 10 is LOADING and 0 to 9 are ITEM.
        return (position == showRouteList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    public void add(TransportationRouteWaypointModel.DataBean.WaypointsBean wayPoint) {
        showRouteList.add(wayPoint);
        // Notifies with the index the item just took, so only that row is inserted.
        notifyItemInserted(showRouteList.size() - 1);
    }

    /**
     * Each entry goes through add, so one insert notification is sent per item rather than one
     * range notification.
     */
    public void addAll(List<TransportationRouteWaypointModel.DataBean.WaypointsBean> moveResults) {
        for (TransportationRouteWaypointModel.DataBean.WaypointsBean result : moveResults) {
            add(result);
        }
    }

    public void remove(TransportationRouteWaypointModel.DataBean.WaypointsBean ss) {
        // indexOf finds the first element equal to ss under equals. A value that is not in the
        // list is ignored without a notification.
        int position = showRouteList.indexOf(ss);

        if (position > -1) {
            showRouteList.remove(position);
            notifyItemRemoved(position);

        }
    }

    /**
     * The footer flag is cleared first so no removed-into-last position is reported as LOADING.
     * Rows are then removed from index 0 one at a time, each with its own notification.
     */
    public void clear() {
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public void addLoadingFooter() {
        isLoadingAdded = true;
        // The footer is an empty waypoint placed through add, so it counts toward getItemCount and
        // gets an insert notification.
        add(new TransportationRouteWaypointModel.DataBean.WaypointsBean());
    }

    public void removeLoadingFooter() {
        isLoadingAdded = false;
        // The last element is removed whether or not it is the footer. On an empty list the index
        // is -1 and getItem throws.
        int position = showRouteList.size() - 1;
        Logger.d(GraphRequest.TAG, "removeLoadingFooter: positon >> " + position);
        Logger.d(GraphRequest.TAG, "removeLoadingFooter: sms array list >> " + showRouteList.size());
        TransportationRouteWaypointModel.DataBean.WaypointsBean s = getItem(position);
        if (s != null) {
            showRouteList.remove(position);
            notifyItemRemoved(position);

        }
    }

    public TransportationRouteWaypointModel.DataBean.WaypointsBean getItem(int position) {
        Logger.d(GraphRequest.TAG, "getItem: position >> " + position);
        return showRouteList.get(position);
    }

    /**
     * Receives the tapped row's current adapter position and a copy of that waypoint's passenger
     * list.
     */
    public interface OnItemClickInterface {

        void onItemClick(int adapterPos, ArrayList<TransportationRouteWaypointModel.DataBean.WaypointsBean.PassengersListBean>
                waypointList);

    }

    /**
     * Both the row and the progress layout go through this lookup; findViewById gives null when a
     * layout lacks lytGreen or viewEmpty.
     */
    public class Holder extends RecyclerView.ViewHolder {
        private LinearLayout lytGreen;
        private View viewEmpty;


        public Holder(@NonNull View itemView) {
            super(itemView);

            lytGreen = itemView.findViewById(R.id.lytGreen);

            viewEmpty = itemView.findViewById(R.id.viewEmpty);

        }
    }

    private class ProgressNewHolder extends Holder {
        /**
         * Field initializers run after super(itemView), so itemView is already set when the
         * progress bar is looked up.
         */
        public ProgressBar progressBar = itemView.findViewById(R.id.progressbar);

        public ProgressNewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The position is unused; visibility depends only on the list size.
         */
        public void bindView(int position) {
            if (showRouteList.size() > 20) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    private class DataNewHolder extends Holder {
        /**
         * The passenger total is shown in the view whose id is txtWayPointId.
         */
        private TextView txtPassengerCount = itemView.findViewById(R.id.txtWayPointId);
        private TextView txtWayPointName = itemView.findViewById(R.id.txtWayPointName);
        private LinearLayout lytWayPoint = itemView.findViewById(R.id.lytWayPoint);

        public DataNewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The click reads the row's current adapter position, not the index it had when it was
         * bound.
         */
        public void bindView(final int position) {

                // Display text comes from the bound index, while the click below looks up the row
                // again.
                TransportationRouteWaypointModel.DataBean.WaypointsBean bean = showRouteList.get(position);

                txtPassengerCount.setText(bean.getTotal_passenger() + "");
                txtWayPointName.setText(bean.getWaypoint_name());
                lytWayPoint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        int adapterPos = getAdapterPosition();
                        // NO_POSITION means the row has been removed or is awaiting layout, so the
                        // tap is dropped rather than reading a wrong index.
                        if (adapterPos == RecyclerView.NO_POSITION) {
                            return;
                        }
                        showWayPointList = new ArrayList<>();
                        showWayPointList.addAll(showRouteList.get(adapterPos).getPassengers_list());
                        onItemClickInterface.onItemClick(adapterPos, showWayPointList);


                    }
                });

        }


    }
}
