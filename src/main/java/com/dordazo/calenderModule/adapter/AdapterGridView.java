/*
 * Shows attendance records from a JSON array as a grid of pie charts, one chart per record, each
 * with present, absent and late percentages. The adapter keeps two references: data, which the
 * grid draws from, and tempArray, the full set that filtering always reads. getView fills a
 * recycled or newly inflated view by passing its record to pieChartData, which styles the chart
 * and hands the three values to setData. Filtering replaces data with the matching subset, while
 * updateAdapter resets both references to a new array.
 */
package com.dordazo.calenderModule.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.dordazo.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdapterGridView extends BaseAdapter implements Filterable{
    /**
     * Rows currently shown; getCount, getItem and getView all index into this array, so filtering
     * changes what the grid displays.
     */
    private JSONArray data;
    /**
     * Unfiltered source for the filter, so narrowing then widening a constraint still finds rows
     * that an earlier filter removed.
     */
    private JSONArray tempArray;
    Activity activity;
    private LayoutInflater inflater = null;
    private PiChartsFilter filter;

    public AdapterGridView(Activity a, JSONArray d) {
        this.data = d;
        this.activity = a;
        // Both fields start as the same array object; filtering later points data at a new array
        // and leaves tempArray alone.
        tempArray = data;

        inflater = (LayoutInflater) a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return data.length();
    }

    @Override
    public Object getItem(int position) {
        return data.optJSONObject(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View vi = convertView;
        ViewHolder holder;
        // The chart view is looked up once per inflated row and cached in the tag; recycled rows
        // reuse it and skip findViewById.
        if (convertView == null) {
            vi = inflater.inflate(R.layout.element_view_attendance, null);
            holder = new ViewHolder();
            holder.mChart = (PieChart) vi.findViewById(R.id.pcElementViewAttendance);
            vi.setTag(holder);
        } else {
            holder = (ViewHolder) vi.getTag();
        }
        // The chart is rebuilt on every bind, because a recycled view still holds the previous
        // record's data.
        pieChartData(data.optJSONObject(position), holder.mChart);
        return vi;
    }

    public void updateAdapter(final JSONArray info) {
        data = info;
        tempArray = info;
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        // Created lazily and then reused, so every caller shares one filter bound to this adapter.
        if (filter == null) {
            filter = new PiChartsFilter(this);
        }
        return filter;
    }
    private class PiChartsFilter extends Filter {
        private AdapterGridView adapter;

        public PiChartsFilter(AdapterGridView adapter) {
            this.adapter = adapter;
        }

        // Constraint is "classId" or "classId,subjectId"; "@@@@@@@@@@" marks a missing subject id
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults results = new FilterResults();
            JSONArray filteredArray = new JSONArray();
            String classId = "";
            String subjectId ;

            // The substring begins at the comma itself and so is never empty, which means any
            // constraint containing a comma takes this branch.
            if(charSequence.toString().contains(",") && !charSequence.toString().substring(charSequence.toString().indexOf(","),charSequence.toString().length()).equalsIgnoreCase("")) {
                // split drops trailing empty strings, so "5," gives one element and "5, " gives a
                // blank second element; in both cases the subject falls back to the sentinel.
                String[] arrOfStr = charSequence.toString().split(",");
                classId = arrOfStr[0];
                if(arrOfStr.length > 1 && !arrOfStr[1].trim().equalsIgnoreCase("")) {
                    subjectId = arrOfStr[1];
                }else {
                    subjectId = "@@@@@@@@@@";
                }
            }else {
                classId = charSequence.toString();
                subjectId = "@@@@@@@@@@";
            }
            if(!subjectId.equalsIgnoreCase("@@@@@@@@@@")) {
                // Matching reads tempArray rather than data, so each new constraint is checked
                // against the full set.
                for (int p = 0; p < tempArray.length(); p++) {
                    // Both ids are compared case-insensitively and by substring after trimming.
                    // For example, class id "1" also matches a record whose class_id is "12".
                    if (tempArray.optJSONObject(p).optString("class_id").toLowerCase().trim().contains(classId.toString().toLowerCase().trim()) && tempArray.optJSONObject(p).optString("subject_id").toLowerCase().trim().contains(subjectId.toString().toLowerCase().trim())) {
                        filteredArray.put(tempArray.optJSONObject(p));
                    }
                }
            }else {
                for (int p = 0; p < tempArray.length(); p++) {
                    if (tempArray.optJSONObject(p).optString("class_id").toLowerCase().trim().contains(classId.toString().toLowerCase().trim())) {
                        filteredArray.put(tempArray.optJSONObject(p));
                    }
                }
            }
            results.values = filteredArray;
            results.count = filteredArray.length();
            return results;
        }
        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Only data is replaced, so a later filter call or updateAdapter still starts from the
            // full set in tempArray.
            data = (JSONArray) filterResults.values;
            notifyDataSetChanged();
        }
    }

    class ViewHolder {
        PieChart mChart;
    }
    /**
     * The chart is reconfigured from scratch on each call, so a recycled chart carries no settings
     * from its previous record.
     */
    public void pieChartData(JSONObject jsonObject, PieChart mChart) {
        mChart.setUsePercentValues(true);
        mChart.setDescription(new Description());
        mChart.setExtraOffsets(5, 10, 5, 5);

        mChart.setDragDecelerationFrictionCoef(0.95f);

        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);

        mChart.setTransparentCircleColor(Color.TRANSPARENT);
        mChart.setCenterTextColor(Color.BLACK);
        mChart.setTransparentCircleAlpha(110);

        mChart.setHoleRadius(58f);
        mChart.setCenterTextTypeface(Typeface.DEFAULT_BOLD);
        mChart.setTransparentCircleRadius(61f);

        mChart.setDrawCenterText(true);

        mChart.setRotationAngle(0);
        // disable rotation of the chart by touch
        mChart.setRotationEnabled(false);
        mChart.setHighlightPerTapEnabled(false);
        ArrayList<Double> values = new ArrayList<Double>();
        // Falls back to the class name when the subject name is blank or is the literal text
        // "null".
        if(jsonObject.optString("subject_name").trim().equalsIgnoreCase("") || jsonObject.optString("subject_name").trim().equalsIgnoreCase("null")){
            mChart.setCenterText(jsonObject.optString("class_name"));
        }else {
            mChart.setCenterText(jsonObject.optString("subject_name"));
        }

        // optDouble yields NaN for a missing key, and that NaN is passed into the chart as the
        // slice value. The order of these three values decides which color each slice gets in
        // setData.
        values.add(jsonObject.optDouble("present_per"));
        values.add(jsonObject.optDouble("absent_per"));
        values.add(jsonObject.optDouble("late_per"));

        // The count of 3 must not exceed the size of values, because setData reads one entry per
        // index up to count.
        setData(3,values,mChart,jsonObject);
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        Legend l = mChart.getLegend();
        l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
    }
    private void setData(int count, ArrayList<Double> getDataSet, PieChart mChart, JSONObject jsonObject) {
        ArrayList<Float> values = new ArrayList<>();
        for (int i = 0; i < getDataSet.size(); i++) {
            values.add((float) getDataSet.get(i).doubleValue());
        }
        //field for pi chart
        ArrayList<PieEntry> entries = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each entry carries its index as its attached data object.
            entries.add(new PieEntry(values.get(i), i));
        }
        ArrayList<String> strings = new ArrayList<>();
        String[] getText = {"Present " + jsonObject.optString("presentCount"), "Absent " + jsonObject.optString("absentCount"), "Leave " + jsonObject.optString("leaveCount")};
        for (int i = 0; i < count; i++) {
            strings.add(getText[i % 3]);
        }
        // With percent values enabled on the chart, each slice shows its share of the sum. For
        // example, 60, 30 and 10 are drawn as 60%, 30% and 10%.
        PieDataSet dataSet = new PieDataSet(entries, "Percentage");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(20f);
        dataSet.setXValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);
        // present, absent and leave colors
        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(Color.GREEN);
        colors.add(Color.RED);
        colors.add(Color.YELLOW);

        // Colors are matched to entries by position, giving green, red and yellow to the first,
        // second and third value added in pieChartData.
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(12f);
        data.setValueTextColor(Color.BLACK);
        data.setValueTypeface(Typeface.DEFAULT_BOLD);
        mChart.setData(data);

        // undo all highlights
        mChart.highlightValues(null);
        // Forces a redraw so the new data appears even though the view's size has not changed.
        mChart.invalidate();
    }
}
