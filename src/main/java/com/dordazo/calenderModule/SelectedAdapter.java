/*
 * Backs a ListView of JSON rows, inflating element_audience_visit for each one. It keeps two
 * arrays, allData for the full set and data for what is shown; the constructor and updateList
 * point both at the same array. The filter, created once on first request, scans allData on
 * Filter's background thread. publishResults then swaps data for the hits on the UI thread, so
 * getCount, getItem and getView read only the current subset.
 */
package com.dordazo.calenderModule;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.dordazo.R;
import com.dordazo.calenderModule.utill.CircleImageView1;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the people an item was sent to (rows of the delivery report audience): picture, name and
 * role. The search filters the full list by name or mobile number.
 */
public class SelectedAdapter extends BaseAdapter implements Filterable {

    /**
     * Used for the layout inflater and as the Picasso context.
     */
    private Activity activity;
    /**
     * Rows shown; the filter replaces this with the matching subset.
     */
    private JSONArray data;
    /**
     * Every row received; searches run against it.
     */
    private JSONArray allData;
    private LayoutInflater inflater;
    private SearchFilter searchFilter;

    /**
     * The array is stored by reference and both fields point at it, so until a filter runs,
     * changes to the caller's array show in the list.
     */
    public SelectedAdapter(Activity activity, JSONArray data) {
        this.activity = activity;
        this.data = data;
        this.allData = data;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Shows the whole list again, dropping any filter result.
     */
    public void updateList(JSONArray finalArray) {
        // Resetting allData as well makes later searches run against the new list instead of the
        // old one.
        data = finalArray;
        allData = finalArray;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.length();
    }

    @Override
    public Object getItem(int i) {
        // optJSONObject returns null for an index out of range or an entry that is not an object.
        return data.optJSONObject(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so after filtering the same row can get a different id.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so every field below is set on each bind and nothing carries over
        // from the previous row.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.element_audience_visit, parent, false);
        }
        CircleImageView1 civProfile = convertView.findViewById(R.id.cvElementAudienceVisit);
        TextView tvName = convertView.findViewById(R.id.etElementAudienceVisitName);
        TextView tvCity = convertView.findViewById(R.id.etElementAudienceVisitCityName);
        TextView tvSelected = convertView.findViewById(R.id.tvElementAudienceVisitSelected);

        JSONObject object = data.optJSONObject(position);
        tvName.setText(object.optString("name"));
        tvCity.setVisibility(View.VISIBLE);
        tvCity.setText(object.optString("role_name"));
        tvSelected.setVisibility(View.GONE);

        // A missing profile_pic reads as "" and shows the default icon directly. Setting it in the
        // else branch also stops a recycled row from showing the previous person's picture.
        // Otherwise Picasso loads the URL, using the same icon while loading and on error.
        if (!object.optString("profile_pic").equalsIgnoreCase("")) {
            Picasso.with(activity)
                    .load(object.optString("profile_pic"))
                    .error(R.drawable.ic_user_class)
                    .placeholder(R.drawable.ic_user_class)
                    .into(civProfile);
        } else {
            civProfile.setImageResource(R.drawable.ic_user_class);
        }
        return convertView;
    }

    @Override
    public Filter getFilter() {
        if (searchFilter == null) {
            searchFilter = new SearchFilter();
        }
        return searchFilter;
    }

    private class SearchFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // A null query becomes "", which every string contains, so the full list comes back.
            // Only the name is lower-cased: "ram" matches "Ram Kumar", while the mobile must
            // contain the query exactly, as with "98" in "9876543210". Null rows are skipped.
            String query = constraint == null ? "" : constraint.toString().toLowerCase();
            JSONArray filtered = new JSONArray();
            for (int i = 0; i < allData.length(); i++) {
                JSONObject row = allData.optJSONObject(i);
                if (row != null && (row.optString("name").toLowerCase().contains(query) || row.optString("mobile").contains(query))) {
                    filtered.put(row);
                }
            }
            FilterResults results = new FilterResults();
            results.values = filtered;
            results.count = filtered.length();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Only data changes; allData keeps every row, so the next query searches the whole
            // list again.
            data = (JSONArray) results.values;
            notifyDataSetChanged();
        }
    }
}
