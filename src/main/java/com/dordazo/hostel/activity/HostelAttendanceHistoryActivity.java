package com.dordazo.hostel.activity;

import android.os.Bundle;

import com.dordazo.R;
import com.dordazo.activity.ParentAppCompatActivity;

/**
 * Only inflates its layout; it binds no fields and adds no behaviour to ParentAppCompatActivity.
 */
public class HostelAttendanceHistoryActivity extends ParentAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hostel_attendance_history);
    }
}
