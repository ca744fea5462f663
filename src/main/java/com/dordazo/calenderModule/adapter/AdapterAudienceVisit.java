/*
 * Backs a list of audience entries held in a JSONArray, showing for each an avatar loaded by
 * Picasso, a name and a going-status label. The check flag picks the JSON key that holds the name
 * and hides the status label when true. The city field is hidden on every row, and status codes
 * are turned into text by returnName.
 */
package com.dordazo.calenderModule.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dordazo.R;
import com.dordazo.calenderModule.utill.CircleImageView1;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdapterAudienceVisit extends BaseAdapter {

    private Activity activity;
    private JSONArray data;
    private LayoutInflater inflater = null;
    /**
     * True means names come from "User" and the status label is hidden; false means names come
     * from "name".
     */
    Boolean check;

    public AdapterAudienceVisit(Activity activity, JSONArray data, Boolean check) {
        this.data = data;
        this.activity=activity;
        this.check = check;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return data.length();
    }

    @Override
    public Object getItem(int i) {
        // optJSONObject yields null for an index that holds no JSON object.
        return data.optJSONObject(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.element_audience_visit, null);
        }
        CircleImageView1 civProfile = convertView.findViewById(R.id.cvElementAudienceVisit);
        TextView tvName = convertView.findViewById(R.id.etElementAudienceVisitName);
        TextView tvCity = convertView.findViewById(R.id.etElementAudienceVisitCityName);
        TextView tvSelected =convertView.findViewById(R.id.tvElementAudienceVisitSelected);

        JSONObject object = data.optJSONObject(position);
        if (check){
            tvSelected.setVisibility(View.GONE);
            tvName.setText(object.optString("User"));
        }else{
            tvName.setText(object.optString("name"));
        }
        tvCity.setVisibility(View.GONE);
        // The status text is set even when the label is hidden, so a row that is shown later
        // already holds the right text.
        tvSelected.setText(returnName(object.optInt("going_status")));

        // The error and placeholder drawables cover failed or pending loads; the catch handles
        // exceptions thrown while setting up the request, cancelling any request for the view and
        // showing the default icon.
        try {
            Picasso.with(activity)
                    .load(object.optString("profile_pic"))
                    .error(R.drawable.ic_user_class)
                    .placeholder(R.drawable.ic_user_class)
                    .into(civProfile);
        }catch (Exception e){
            e.printStackTrace();
            Picasso.with(activity).cancelRequest(civProfile);
            civProfile.setImageResource(R.drawable.ic_user_class);
        }
        return convertView;
    }

    /**
     * Maps 1, 2 and 3 to the yes, maybe and no labels; any other code, including the 0 that optInt
     * returns for a missing "going_status", falls back to yes.
     */
    public String returnName(int code){
        switch (code){
            case 1:
                return activity.getString(R.string.audienceStatusYes);
            case 2:
                return activity.getString(R.string.audienceStatusMaybe);
            case 3:
                return activity.getString(R.string.audienceStatusNo);
        }
        return activity.getString(R.string.audienceStatusYes);
    }
}
