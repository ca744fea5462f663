/*
 * Fills a three-column grid with the three tiles of the attendance menu and opens the matching
 * screen when a tile is clicked. The order of the list sets the order of the tiles. The click
 * handler tells tiles apart only by their icon drawable id, never by title or background.
 */
package com.dordazo.attendance;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dordazo.R;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.attendance.adapter.AttendanceModuleAdapter;
import com.dordazo.attendance.model.AttendanceModuleDataFile;
import com.dordazo.databinding.ActivityAttendanceModuleBinding;

import java.util.ArrayList;

/**
 * The student attendance menu (dashboard tile student_attendance): taking attendance and its
 * history, each a tile that opens its screen.
 */
public class AttendanceModuleActivity extends ParentAppCompatActivity {

    private ActivityAttendanceModuleBinding viewBinding;
    private final ArrayList<AttendanceModuleDataFile> moduleList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_attendance_module);
        setTitle(getString(R.string.student_attendance));

        // The take and take-by-absent tiles share the green background, so the background cannot
        // identify a tile; only the icons differ.
        moduleList.add(new AttendanceModuleDataFile(getString(R.string.take_attendance), R.drawable.atten_history_circle_green, R.drawable.ic_take_attendance));
        moduleList.add(new AttendanceModuleDataFile(getString(R.string.attendance_history), R.drawable.atten_history_circle_yellow, R.drawable.ic_attendance_history));
        moduleList.add(new AttendanceModuleDataFile(getString(R.string.take_attendance_by_absent_no), R.drawable.atten_history_circle_green, R.drawable.ic_take_attendance_by_absent));

        AttendanceModuleAdapter adapter = new AttendanceModuleAdapter(moduleList);
        // Any icon other than the two checked here falls through to the history screen, so a new
        // tile needs its own branch.
        adapter.setAttendanceModuleListener(module -> {
            // The screens are handed a bundle, which makes the take screen preselect the first
            // standard, class and subject of the user's department.
            if (module.getModuleIconDrawable() == R.drawable.ic_take_attendance) {
                TakeAttendanceActivity.callActivity(mActivity, new Bundle(), -1);
            } else if (module.getModuleIconDrawable() == R.drawable.ic_take_attendance_by_absent) {
                TakeAttendanceByAbsentActivity.callActivity(mActivity, new Bundle(), -1);
            } else {
                AttendanceHistoryActivity.callActivity(mActivity, new Bundle(), -1);
            }
        });
        // Three columns place all three tiles in a single row.
        viewBinding.rvHostelModuleMenu.setLayoutManager(new GridLayoutManager(this, 3));
        viewBinding.rvHostelModuleMenu.setAdapter(adapter);
    }
}
