/*
 * Shows a vertical list of the integers 1 to 20. onCreate inflates the layout, binds rvRouteInfo
 * through ButterKnife and then calls initialization, which fills the list and attaches a linear
 * layout manager and a RouteInfoAdapter built over that list.
 */
package com.dordazo.transportation.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.transportation.adapter.RouteInfoAdapter;

import java.util.ArrayList;

public class RouteInfoActivity extends ParentAppCompatActivity {

    private ArrayList<Integer> routeArrayList=new ArrayList<>();

    private LinearLayoutManager layoutManager;

    private RouteInfoAdapter routeInfoAdapter;

    @BindView(R.id.rvRouteInfo)
    RecyclerView rvRouteInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_info);
        // bind must follow setContentView so rvRouteInfo can be found, and must precede
        // initialization or rvRouteInfo is still null there.
        ButterKnife.bind(this);
        initialization();
    }

    public void initialization(){
        // Appends 1 through 20; each further call to initialization appends another twenty entries
        // to the same list.
        for(int i=1; i<=20 ; i++){
            routeArrayList.add(i);
        }

        layoutManager=new LinearLayoutManager(this);
        rvRouteInfo.setLayoutManager(layoutManager);

        routeInfoAdapter=new RouteInfoAdapter(routeArrayList);
        rvRouteInfo.setAdapter(routeInfoAdapter);
    }
}
