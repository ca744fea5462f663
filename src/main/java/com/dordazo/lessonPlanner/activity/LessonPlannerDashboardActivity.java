/*
 * Shows the lesson-planner menu and opens the screen for the chosen entry. initialization sets up
 * the action bar with an up arrow and makes the two fixed containers clickable. It also fills a
 * vertical list with three entries, whose first label depends on the logged-in role. Both the list
 * callback and onClick map a choice to an activity started with no extras, and the up arrow
 * finishes the screen.
 */
package com.dordazo.lessonPlanner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.lessonPlanner.adapter.LessonPlanerDashboardAdapter;
import com.dordazo.model.LessonDashboardImageCategoryModel;

import java.util.ArrayList;

public class LessonPlannerDashboardActivity extends ParentAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.rippleTeacherDiary)
    MaterialRippleLayout rippleTeacherDiary;

    @BindView(R.id.rippleSyllabus)
    MaterialRippleLayout rippleSyllabus;

    @BindView(R.id.txtTeachersDiary)
    TextView txtTeachersDiary;

    @BindView(R.id.linearTeacherDiaryContainer)
    LinearLayout linearTeacherDiaryContainer;

    @BindView(R.id.linearSylabbusContainer)
    LinearLayout linearSylabbusContainer;

    @BindView(R.id.txtSyllabus)
    TextView txtSyllabus;

    @BindView(R.id.rvLessonPlanner)
    RecyclerView rvLessonPlanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lesson_planner_dashboard);

        ButterKnife.bind(this);

        initialization();
    }

    private void initialization() {

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.lessonPlannerDashboard));
        }

        // Both containers route to onClick below, which opens the same screens as list entries 0
        // and 1.
        linearTeacherDiaryContainer.setOnClickListener(this);
        linearSylabbusContainer.setOnClickListener(this);

        ArrayList<LessonDashboardImageCategoryModel> mLessonDashboardImageCategoryModels = new ArrayList<>();

        // Students and parents see the first entry labelled as the class diary, and everyone else
        // sees it as the teacher's diary. Only the label differs; the entry stays at position 0.
        if (CommonUtils.GetData.isStudentLoggedIn() || CommonUtils.GetData.isParentLoggedIn()) {
            mLessonDashboardImageCategoryModels.add(new LessonDashboardImageCategoryModel(R.string.classDiary, R.drawable.ic_lesson_planner));
        } else {
            mLessonDashboardImageCategoryModels.add(new LessonDashboardImageCategoryModel(R.string.teachersDiary, R.drawable.ic_lesson_planner));
        }

        // The callback relies on this fixed order: position 0 is the diary, 1 the syllabus and 2
        // the summary.
        mLessonDashboardImageCategoryModels.add(new LessonDashboardImageCategoryModel(R.string.syllabus, R.drawable.ic_book));
        mLessonDashboardImageCategoryModels.add(new LessonDashboardImageCategoryModel(R.string.lessonSummary, R.drawable.ic_summary));
        LinearLayoutManager linearLayout = new LinearLayoutManager(this);
        rvLessonPlanner.setLayoutManager(linearLayout);
        LessonPlanerDashboardAdapter mLessonPlanerDashboardAdapter = new LessonPlanerDashboardAdapter(this,
                mLessonDashboardImageCategoryModels, new LessonPlanerDashboardAdapter.OnCallBack() {
            @Override
            public void callBack(int position) {

                // Position 0 opens the timetable list whichever role is logged in.
                if (position == 0) {
                    if (CommonUtils.GetData.isStudentLoggedIn() || CommonUtils.GetData.isParentLoggedIn()) {
                        Intent intent = new Intent(mActivity, LessonPlannerTimeTableListActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mActivity, LessonPlannerTimeTableListActivity.class);
                        startActivity(intent);
                    }
                } else if (position == 1) {
                    Intent intent = new Intent(mActivity, SyllabusSubjectActivity.class);
                    startActivity(intent);
                } else {
                    // Any position other than 0 or 1 opens the summary, so with three entries
                    // position 2 ends up here.
                    Intent intent = new Intent(mActivity, LessonSummaryActivity.class);
                    startActivity(intent);
                }

            }
        });
        rvLessonPlanner.setAdapter(mLessonPlanerDashboardAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the up arrow finishes the screen, and the event is still passed on to the
        // superclass.
        if (item.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.linearTeacherDiaryContainer:
                startActivity(new Intent(mActivity, LessonPlannerTimeTableListActivity.class));
                break;
            case R.id.linearSylabbusContainer:
                startActivity(new Intent(mActivity, SyllabusSubjectActivity.class));
                break;
        }
    }
}
