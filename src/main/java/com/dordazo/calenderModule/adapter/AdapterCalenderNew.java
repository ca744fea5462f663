/*
 * Shows search results as a flat list, one row per class of each matching event, with its title,
 * class name and date. getCount, getItem and getView all read tempArray, which starts as the
 * constructor's second array. The filter builds new rows from the static
 * CalendarActivity.finalDataArray, puts them in tempArray, and refreshes both this adapter and the
 * search list. data is not read for display. It is only passed on to the adapter that
 * publishResults creates.
 */
package com.dordazo.calenderModule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.dordazo.R;
import com.dordazo.calenderModule.CalendarActivity;
import com.dordazo.calenderModule.Search;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdapterCalenderNew extends BaseAdapter implements Filterable {
    LayoutInflater inflater = null;
    Context context;
    JSONArray data, tempArray;
    CalenderTitalNameFilter titalName;

    /**
     * array is kept as data and array1 as tempArray. Only array1 decides what is shown at first.
     */
    public AdapterCalenderNew(Context con, JSONArray array, JSONArray array1) {
        context = con;
        data = array;
        tempArray = array1;
    }

    @Override
    public int getCount() {
        return tempArray.length();
    }

    @Override
    public Object getItem(int position) {
        return tempArray.optJSONObject(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row and ignores convertView, so rows are never recycled.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vi = inflater.inflate(R.layout.element_calender_new, null);
        TextView tvElementCalendeNewTital = (TextView) vi.findViewById(R.id.tvElementCalendeNewTital);
        TextView tvElementCalendeNewClass = (TextView) vi.findViewById(R.id.tvElementCalendeNewClass);
        TextView tvElementCalendeNewDate = (TextView) vi.findViewById(R.id.tvElementCalendeNewDate);
        JSONObject object = tempArray.optJSONObject(position);
        tvElementCalendeNewTital.setText(object.optString("title"));
        // Here class_list holds the single class name string that the filter wrote into the row,
        // not an array.
        tvElementCalendeNewClass.setText(object.optString("class_list"));
        // "date" holds the event_date value that the filter copied.
        tvElementCalendeNewDate.setText(object.optString("date"));
        return vi;
    }

    @Override
    public Filter getFilter() {
        // Created on first use and reused afterwards.
        if (titalName == null) {
            titalName = new CalenderTitalNameFilter();
        }
        return titalName;
    }

    /**
     * The filter searches CalendarActivity.finalDataArray, not this adapter's arrays. It emits one
     * flat row per class in each matching event. For example, an event titled "Sports" in 3
     * classes yields 3 rows. An empty constraint returns no rows, as the screen starts.
     */
    private class CalenderTitalNameFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            JSONArray filtered = new JSONArray();
            JSONArray filtered1 = CalendarActivity.finalDataArray;
            if (constraint != null && constraint.length() > 0) {
                for (int i = 0; i < CalendarActivity.finalDataArray.length(); i++) {
                    JSONObject object = CalendarActivity.finalDataArray.optJSONObject(i);
                    // The title test does not depend on j, so a matching event produces one row
                    // for each class, and a non-matching event produces none.
                    for (int j = 0; j < CalendarActivity.finalDataArray.optJSONObject(i).optJSONArray("class_list").length(); j++) {
                        if (object.optString("title").toLowerCase().contains(constraint.toString().toLowerCase())) {
                            try {
                                // Each row copies title, date, class name, schedule_id,
                                // schedule_type and exam_id as strings from the source event.
                                JSONObject row = new JSONObject();
                                row.put("title", CalendarActivity.finalDataArray.optJSONObject(i).optString("title"));
                                row.put("date", CalendarActivity.finalDataArray.optJSONObject(i).optString("event_date"));
                                row.put("class_list", CalendarActivity.finalDataArray.optJSONObject(i).optJSONArray("class_list").optJSONObject(j).optString("class_name"));
                                row.put("schedule_id", CalendarActivity.finalDataArray.optJSONObject(i).optString("schedule_id"));
                                row.put("schedule_type", CalendarActivity.finalDataArray.optJSONObject(i).optString("schedule_type"));
                                row.put("exam_id", CalendarActivity.finalDataArray.optJSONObject(i).optString("exam_id"));
                                filtered.put(row);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                results.values = filtered;
                results.count = filtered.length();
            } else {
                results.values = new JSONArray();
                results.count = 0;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Only tempArray changes. data keeps its constructor value and is handed unchanged to
            // the new adapter below.
            tempArray = (JSONArray) results.values;
            notifyDataSetChanged();
            // This sets a new adapter on Search.lvSearch, built from the filtered array, in
            // addition to notifying this one, while the search screen is open.
            if (Search.lvSearch != null)
                Search.lvSearch.setAdapter(new AdapterCalenderNew(context, data, tempArray));
        }
    }
}
