package com.dordazo.leaveManagmentModule.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.leaveManagmentModule.callbacks.MySearchCallback;

/** Faculty leave management for approvers: pending and processed faculty leave. */
public class FacultyLeaveManagementActivity extends LeaveManagementTabsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faculty_leave_management);
        ButterKnife.bind(this);
        setUpTabs(R.string.faculty_leave_management, new FacultyLeaveManagementPendingFragment(), new FacultyLeaveManagementProcessedFragment());
    }

    /** An emptied search is sent to the tab as an empty search; closing the view sends nothing more. */
    @Override
    protected void onSearchCleared(MySearchCallback tab, boolean closed) {
        if (!closed) {
            tab.onSearch("");
        }
    }
}
