/*
 * Renders one card per attendance record, showing the taken, present, absent and average values as
 * text and present versus absent as a pie chart. onBindViewHolder fills the text views and then
 * reapplies every chart setting to the recycled holder's chart. setData then builds a two-slice
 * data set from the present and absent counts. generateCenterSpannableText supplies the styled
 * caption drawn in the chart's hole. Nothing is cached between binds, so each bind fully rebuilds
 * that card's chart.
 */
package com.dordazo.userDirectoryModule.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.dordazo.R;
import com.dordazo.model.UserProfile;

import java.util.ArrayList;
import java.util.List;

public class AttendanceAnalysisListAdapter extends RecyclerView.Adapter<AttendanceAnalysisListAdapter.AttendanceViewHolder> {

    private List<UserProfile.AttendanceDetailsBean> mList;
    private Context mContext;

    public AttendanceAnalysisListAdapter(Context mContext, List<UserProfile.AttendanceDetailsBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public AttendanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_attendence_analysis, parent, false);
        return new AttendanceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AttendanceViewHolder holder, int position) {
        // Each call fully resets a reused holder, so no text or chart state from the card's
        // previous item carries over.
        UserProfile.AttendanceDetailsBean item = mList.get(position);
        holder.txtAValue.setText(String.valueOf(item.getAbsent()));
        holder.txtPValue.setText(String.valueOf(item.getPresent()));
        holder.txtPercentageValue.setText(String.valueOf(item.getAvg()));
        holder.txtTakenValue.setText(String.valueOf(item.getTaken()));


        // Order matters: index 0 is present and index 1 is absent, and setData colors the entries
        // in that order.
        ArrayList<Double> dataList = new ArrayList<>();
        dataList.add(Double.valueOf(item.getPresent()));
        dataList.add(Double.valueOf(item.getAbsent()));


        holder.pieChartAttendance.setVisibility(View.VISIBLE);

        // In percent mode each slice shows its share of the total; for example, present 18 and
        // absent 2 give 90% and 10%.
        holder.pieChartAttendance.setUsePercentValues(true);
        holder.pieChartAttendance.getDescription().setEnabled(false);
        holder.pieChartAttendance.setExtraOffsets(5, 10, 5, 5);

        holder.pieChartAttendance.setDragDecelerationFrictionCoef(0.95f);

        holder.pieChartAttendance.setCenterText(generateCenterSpannableText());


        holder.pieChartAttendance.setDrawHoleEnabled(true);
        holder.pieChartAttendance.setHoleColor(Color.WHITE);

        holder.pieChartAttendance.setTransparentCircleColor(Color.WHITE);
        holder.pieChartAttendance.setTransparentCircleAlpha(110);

        // Both radii are percentages of the chart radius. The hole covers 58%, and a white ring
        // with alpha 110 out of 255 shows between 58% and 61%.
        holder.pieChartAttendance.setHoleRadius(58f);
        holder.pieChartAttendance.setTransparentCircleRadius(61f);

        holder.pieChartAttendance.setDrawCenterText(true);

        holder.pieChartAttendance.setRotationAngle(0);
        // disable rotation of the chart by touch
        holder.pieChartAttendance.setRotationEnabled(false);
        holder.pieChartAttendance.setHighlightPerTapEnabled(false);


        // The slices animate in over 1400 ms on every bind, so scrolling a card back into view
        // replays the animation.
        holder.pieChartAttendance.animateY(1400, Easing.EaseInOutQuad);

        Legend l = holder.pieChartAttendance.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        // entry label styling
        holder.pieChartAttendance.setEntryLabelColor(Color.WHITE);
        holder.pieChartAttendance.setEntryLabelTextSize(12f);

        setData(holder.pieChartAttendance, dataList, 100);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class AttendanceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtTakenValue)
        TextView txtTakenValue;
        @BindView(R.id.txtPValue)
        TextView txtPValue;
        @BindView(R.id.txtAValue)
        TextView txtAValue;
        @BindView(R.id.txtPercentageValue)
        TextView txtPercentageValue;
        @BindView(R.id.pieChartAttendance)
        PieChart pieChartAttendance;


        public AttendanceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Builds the center caption. The first 14 characters are enlarged 1.7 times, and the middle
     * span from index 14 to 15 characters before the end is gray, normal style and 0.8 size. The
     * last 14 characters are italic in holo blue.
     */
    private SpannableString generateCenterSpannableText() {

        SpannableString s = new SpannableString("MPAndroidChart\ndeveloped by Jordan Example");
        s.setSpan(new RelativeSizeSpan(1.7f), 0, 14, 0);
        // These fixed offsets require a text at least 29 characters long; with a shorter text the
        // end index would fall below the start and setSpan would throw.
        s.setSpan(new StyleSpan(Typeface.NORMAL), 14, s.length() - 15, 0);
        s.setSpan(new ForegroundColorSpan(Color.GRAY), 14, s.length() - 15, 0);
        s.setSpan(new RelativeSizeSpan(.8f), 14, s.length() - 15, 0);
        s.setSpan(new StyleSpan(Typeface.ITALIC), s.length() - 14, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(ColorTemplate.getHoloBlue()), s.length() - 14, s.length(), 0);
        return s;
    }

    /**
     * Each Double becomes a float slice value, and the index i is attached as the entry's data
     * object rather than as a label, so the slices carry no label text.
     */
    private void setData(PieChart pieChartAttendance, ArrayList<Double> dataList, float range ) {



            ArrayList<Float> yVals = new ArrayList<Float>();
            for (int i = 0; i < dataList.size(); i++) {
                yVals.add((float) dataList.get(i).doubleValue());
            }

            ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
            for (int i = 0; i < dataList.size(); i++) {
                entries.add(new PieEntry(yVals.get(i), i));
            }
            // "Percentage" is the data set's label, which the chart's legend displays.
            PieDataSet dataSet = new PieDataSet(entries, "Percentage");

            dataSet.setDrawIcons(false);

            dataSet.setSliceSpace(3f);
            dataSet.setSelectionShift(5f);

            // Colors are assigned to entries in order, so the present slice is green and the
            // absent slice is red.
            ArrayList<Integer> colors = new ArrayList<Integer>();

            colors.add(Color.GREEN);
            colors.add(Color.RED);
            colors.add(Color.YELLOW);

            dataSet.setColors(colors);

            PieData data = new PieData(dataSet);
            data.setValueTextSize(11f);
            data.setValueTextColor(Color.WHITE);
            pieChartAttendance.setData(data);

            // undo all highlights
            pieChartAttendance.highlightValues(null);
            // Forces a redraw with the new data, because a recycled chart may already be showing
            // the previous item's slices.
            pieChartAttendance.invalidate();


    }
}
