/*
 * Feeds a list widget from a JSON array of test sections, one row per element, showing each
 * section's name, marks per question and sectional cutoff as text. getCount treats a null array as
 * empty, and rows reuse recycled views through a holder kept in each view's tag.
 */
package com.dordazo.classroom.Test;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dordazo.R;

import org.json.JSONArray;

@SuppressWarnings("unused")
public class TestSectionSummuryAdapter extends BaseAdapter {

    private Context context;
    private JSONArray sectionArray;

    public TestSectionSummuryAdapter(Context context, JSONArray sectionArray) {
        this.context = context;
        this.sectionArray = sectionArray;
    }

    @Override
    public int getCount() {
        return sectionArray == null ? 0 : sectionArray.length();
    }

    @Override
    public Object getItem(int position) {
        // Returns null when the element at that position is not a JSON object.
        return sectionArray.optJSONObject(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SectionSummuryViewHolder holder;

        // Only a new row is inflated and searched for its three TextViews; a recycled row gets its
        // holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.element_test_dialog, parent, false);

            holder = new SectionSummuryViewHolder();
            holder.tvCutoff = convertView.findViewById(R.id.tvCutoff);
            holder.tvSectionMarkPerQuestion = convertView.findViewById(R.id.tvSectionMarkPerQuestion);
            holder.tvSectionName = convertView.findViewById(R.id.tvSectionName);
            convertView.setTag(holder);

        } else {
            holder = (SectionSummuryViewHolder) convertView.getTag();
        }

        // optString gives an empty string for a missing key, so a section without one of these
        // fields shows a blank cell.
        holder.tvSectionName.setText(sectionArray.optJSONObject(position).optString("name"));
        holder.tvSectionMarkPerQuestion.setText(sectionArray.optJSONObject(position).optString("marks_per_question"));
        holder.tvCutoff.setText(sectionArray.optJSONObject(position).optString("sectional_cut"));

        return convertView;
    }

    private class SectionSummuryViewHolder {
        private TextView tvCutoff;
        private TextView tvSectionMarkPerQuestion;
        private TextView tvSectionName;

    }
}
