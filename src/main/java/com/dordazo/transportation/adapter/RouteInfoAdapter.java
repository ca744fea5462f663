/*
 * Shows a list of integer route numbers as single-line rows, each opening the transport details
 * screen when tapped.
 */
package com.dordazo.transportation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.transportation.TransportDetailsActivity;

import java.util.ArrayList;

/**
 * Rows of the local route list, one per route number; a row opens the transport details.
 */
public class RouteInfoAdapter extends RecyclerView.Adapter<RouteInfoAdapter.Holder> {
    /**
     * Held by reference, so the caller changes the contents and must notify the adapter itself.
     */
    private final ArrayList<Integer> routeArrayList;

    public RouteInfoAdapter(ArrayList<Integer> routeArrayList) {
        this.routeArrayList = routeArrayList;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the platform one-line layout, whose text view has the id text1 looked up in Holder.
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.txtRoute.setText("Route " + routeArrayList.get(position));
        // Every row opens the same screen; neither the route number nor the position is passed
        // along.
        holder.itemView.setOnClickListener(v -> TransportDetailsActivity.callActivity(v.getContext()));
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows.
        return routeArrayList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView txtRoute;

        Holder(View itemView) {
            super(itemView);
            txtRoute = itemView.findViewById(android.R.id.text1);
        }
    }
}
