/*
 * Lists city names. When one is tapped, its name and id go back to the hosting activity as a
 * RESULT_OK result and that activity finishes. The context passed in must therefore be an
 * Activity, since the click handler casts it.
 */
package com.dordazo.activityAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dordazo.R;
import com.dordazo.model.CityListModel;

import java.util.List;

public class CitySelectAdapter extends BaseAdapter {

    // Declare Variables
    Context context;
    List<CityListModel.DataBean> cityListModels;

    private LayoutInflater inflater = null;

    private String TAG = "CitySelectAdapter";

    public CitySelectAdapter(Context con, List<CityListModel.DataBean> cityListModels) {
        this.cityListModels = cityListModels;
        context = con;
        inflater = (LayoutInflater) con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return cityListModels.size();
    }

    @Override
    public Object getItem(int position) {
        return cityListModels.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call, and the view passed in is not reused.
        view = inflater.inflate(R.layout.element_select_city,
                null);
        TextView tvElementSelectCityName = view.findViewById(R.id.tvElementSelectCityName);
        // Only the name text is clickable, and position is captured when the row is built.
        tvElementSelectCityName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("city_name",cityListModels.get(position).getName());
                // The id is sent as a String, so the receiver must read city_id with
                // getStringExtra.
                intent.putExtra("city_id",String.valueOf(cityListModels.get(position).getId()));
                ((Activity)context).setResult(Activity.RESULT_OK,intent);
                ((Activity)context).finish();
            }
        });
        tvElementSelectCityName.setText(cityListModels.get(position).getName());
        return view;
    }

}
