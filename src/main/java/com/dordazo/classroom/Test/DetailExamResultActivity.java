/*
 * Shows a detailed exam result built only from intent extras. The score line comes from
 * obtainMarks and totalMarks, and the pie chart and answer counts come from the userInfo JSON
 * object. The per-section list comes from the sectionWiseResult JSON array, rendered by the inner
 * adapter. Nothing is fetched; each extra is parsed once in onCreate, and malformed JSON simply
 * leaves its part of the screen unfilled.
 */
package com.dordazo.classroom.Test;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.chart.PieHelper;
import com.dordazo.chart.PieView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailExamResultActivity extends ParentAppCompatActivity {

    private RecyclerView rvSectionWiseResult;
    private PieView seekbar;
    private TextView totalQuestionLeader;
    private TextView tvCorrectNoLeader;
    private TextView tvCorrectLeader;
    private TextView tvINCorrectNoLeader;
    private TextView tvINCorrectLeader;
    private TextView tvUnAttNoLeader;
    private TextView tvUnAttLeader;
    private TextView tvExamResultScore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_result);
        tvExamResultScore = findViewById(R.id.tvExamResultScore);
        getSupportActionBar().setTitle(R.string.detailed_result);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String sectionWiseResult = getIntent().getStringExtra("sectionWiseResult");
        rvSectionWiseResult = findViewById(R.id.rvSectionWiseResult);
        seekbar = findViewById(R.id.circularSeekBar1);
        totalQuestionLeader = findViewById(R.id.totalQuestionLeader);
        tvCorrectNoLeader = findViewById(R.id.tvCorrectNoLeader);
        tvCorrectLeader = findViewById(R.id.tvCorrectLeader);
        tvINCorrectNoLeader = findViewById(R.id.tvINCorrectNoLeader);
        tvINCorrectLeader = findViewById(R.id.tvINCorrectLeader);
        tvUnAttNoLeader = findViewById(R.id.tvUnAttNoLeader);
        tvUnAttLeader = findViewById(R.id.tvUnAttLeader);
        // For example, obtainMarks "45" and totalMarks "60" give the score label followed by two
        // spaces and "45/60".
        String marks = getString(R.string.your_score_) + "  " + getIntent().getStringExtra("obtainMarks") + "/" + getIntent().getStringExtra("totalMarks");
        if (marks != null) {
            tvExamResultScore.setText(marks);
        } else {
            tvExamResultScore.setVisibility(View.GONE);
        }
        try {
            // The counts and chart depend on a userInfo extra holding a JSON object; a parse
            // failure skips them and leaves the layout defaults.
            setPiChart(new JSONObject(getIntent().getStringExtra("userInfo")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The adapter is only attached when the array has at least one section; otherwise the list
        // stays empty.
        if (sectionWiseResult != null && !TextUtils.isEmpty(sectionWiseResult)) {
            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONArray(sectionWiseResult);
                if (jsonArray.length() > 0) {
                    DetailResultAdapter detailResultAdapter = new DetailResultAdapter(jsonArray, this, getIntent().getStringExtra("overAllStatus"));
                    rvSectionWiseResult.setLayoutManager(new LinearLayoutManager(this));
                    rvSectionWiseResult.setAdapter(detailResultAdapter);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * The three counts use optInt, so a missing key shows 0. Each slice is its count divided by
     * total_question, times 100. For example, 6 correct, 3 incorrect and 1 unattempted out of 10
     * give 60, 30 and 10. Slices are added in the order correct, incorrect, unattempted.
     */
    private void setPiChart(JSONObject response) {

        tvCorrectNoLeader.setText(response.optInt("correct_ans") + "");
        tvINCorrectNoLeader.setText(response.optInt("in_correct_ans") + "");
        tvUnAttNoLeader.setText(response.optInt("unattempt") + "");
        try {

            Float correctAns = ((float) (response.optDouble("correct_ans") / response.optDouble("total_question"))) * 100;
            Float inCorrect = ((float) (response.optDouble("in_correct_ans") / response.optDouble("total_question"))) * 100;
            Float unAttempt = ((float) (response.optDouble("unattempt") / response.optDouble("total_question"))) * 100;
            ArrayList<PieHelper> mParsList = new ArrayList<PieHelper>();
            mParsList.add(new PieHelper(correctAns, getResources().getColor(R.color.bluelight)));
            mParsList.add(new PieHelper(inCorrect, getResources().getColor(R.color.lightgrey)));
            mParsList.add(new PieHelper(unAttempt, getResources().getColor(R.color.lightblue)));
            seekbar.setDate(mParsList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The total is shown as sent, with "Q" appended: "10" becomes "10Q".
        totalQuestionLeader.setText((response.optString("total_question")) + "Q");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow, enabled in onCreate, acts as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Binds one row per object in the section array. Only the last row shows the overall status.
     */
    private class DetailResultAdapter extends RecyclerView.Adapter<DetailResultAdapter.DetailResultViewHolder> {
        private JSONArray sectionWiseResilt;
        private Context context;
        private String overAllStatus = "";

        public DetailResultAdapter(JSONArray sectionWiseResult, Context context, String overAllStatus) {
            this.sectionWiseResilt = sectionWiseResult;
            this.context = context;
            this.overAllStatus = overAllStatus;
        }

        @Override
        public DetailResultViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
            return new DetailResultViewHolder(LayoutInflater.from(context).inflate(R.layout.element_section_wise_result, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(final DetailResultViewHolder viewHolder, final int itemPosition) {

            // Every field is read with optString, so a missing key shows as an empty string.
            viewHolder.tvSectionName.setText(sectionWiseResilt.optJSONObject(itemPosition).optString("name"));
            viewHolder.tvSectionObtainMarks.setText(sectionWiseResilt.optJSONObject(itemPosition).optString("obtain_marks"));
            viewHolder.tvSectionCutoffMarks.setText(sectionWiseResilt.optJSONObject(itemPosition).optString("sectional_cut"));
            viewHolder.tvSectionStatus.setText(sectionWiseResilt.optJSONObject(itemPosition).optString("status"));
            viewHolder.tvSectionMarksPerQuestion.setText(sectionWiseResilt.optJSONObject(itemPosition).optString("marks_per_question"));
            // Only the final row shows the overall block. "Pass" in any letter case is shown in
            // dark green; every other value is shown in red.
            if(itemPosition == sectionWiseResilt.length() -1 ){
                viewHolder.llOverAllStatus.setVisibility(View.VISIBLE);
                viewHolder.tvOverAllStatus.setText(overAllStatus);
                if(overAllStatus.equalsIgnoreCase("Pass")){
                    viewHolder.tvOverAllStatus.setTextColor(Color.parseColor("#006400"));
                }else{
                    viewHolder.tvOverAllStatus.setTextColor(Color.parseColor("#FF0000"));
                }
            }else{
                // Rows are recycled, so the block must be hidden explicitly on non-final rows, or
                // a reused last-row view would keep showing it.
                viewHolder.llOverAllStatus.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return sectionWiseResilt.length();
        }

        public class DetailResultViewHolder extends RecyclerView.ViewHolder {

            private TextView tvSectionName;
            private TextView tvSectionObtainMarks;
            private TextView tvSectionCutoffMarks;
            private TextView tvSectionStatus;
            private TextView tvOverAllStatus;
            private LinearLayout llOverAllStatus;
            private TextView tvSectionMarksPerQuestion;

            public DetailResultViewHolder(View itemView) {
                super(itemView);
                tvSectionName = itemView.findViewById(R.id.tvSectionName);
                tvSectionObtainMarks = itemView.findViewById(R.id.tvSectionObtainMarks);
                tvSectionCutoffMarks = itemView.findViewById(R.id.tvSectionCutoffMarks);
                tvSectionStatus = itemView.findViewById(R.id.tvSectionStatus);
                tvOverAllStatus = itemView.findViewById(R.id.tvOverAllStatus);
                llOverAllStatus = itemView.findViewById(R.id.llOverAllStatus);
                tvSectionMarksPerQuestion = itemView.findViewById(R.id.tvSectionMarksPerQuestion);
            }
        }
    }
}
