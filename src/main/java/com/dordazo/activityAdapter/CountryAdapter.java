/*
 * Feeds a list of countries from a JSONArray, showing each entry's name and shortcode in a
 * country_row layout. Rows are recycled through a ViewHolder kept in the view's tag, so
 * findViewById runs only when a row is first inflated.
 */
package com.dordazo.activityAdapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dordazo.DataUtils.CountryObj;
import com.dordazo.R;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CountryAdapter extends BaseAdapter {

    private Context context;

    private LayoutInflater inflater;

    private JSONArray countryResponseArray;

    private boolean hasTelephony;

    private boolean check;
    List<CountryObj> countryResponseList;

    public CountryAdapter(Context context, JSONArray countryResponseArray, boolean check) {
        this.context = context;
        this.countryResponseArray = countryResponseArray;
        this.check = check;
        inflater = LayoutInflater.from(context);
        // whether the device supports telephony
        hasTelephony = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    @Override
    public int getCount() {
        return countryResponseArray.length();
    }

    @Override
    public Object getItem(int position) {
        // optJSONObject gives null for an index out of range or for an element that is not an
        // object.
        return countryResponseArray.optJSONObject(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();

            // Passing parent with attachToRoot false lets the row keep its layout parameters
            // without adding it to the list here.
            convertView = inflater.inflate(R.layout.country_row, parent, false);

            viewHolder.txtCountryName = (TextView) convertView.findViewById(R.id.txtCountryName);
            viewHolder.txtCountryCode = (TextView) convertView.findViewById(R.id.txtCountryCode);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        JSONObject getJsonObject = countryResponseArray.optJSONObject(position);
        try {
            // Both keys are read with getString. If name is missing, the exception also skips the
            // shortcode line, and a recycled row keeps the previous country's texts in both views.
            // If only shortcode is missing, the name updates but the code stays stale.
            viewHolder.txtCountryName.setText(getJsonObject.getString("name"));
            viewHolder.txtCountryCode.setText(getJsonObject.getString("shortcode"));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return convertView;
    }

    /**
     * Caches the two text views of one row.
     */
    class ViewHolder {

        TextView txtCountryName;
        TextView txtCountryCode;

    }

}
