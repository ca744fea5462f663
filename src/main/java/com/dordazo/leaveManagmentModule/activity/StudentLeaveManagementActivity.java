package com.dordazo.leaveManagmentModule.activity;

import android.os.Bundle;

import com.dordazo.R;
import com.dordazo.leaveManagmentModule.callbacks.MySearchCallback;
import com.dordazo.leaveManagmentModule.callbacks.MySearchCancleCallback;

/** Student leave management for teachers and admins: pending and processed student leave. */
public class StudentLeaveManagementActivity extends LeaveManagementTabsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_leave_management);
        setUpTabs(R.string.student_leave_management, new LeaveManagementPendingFragment(), new LeaveManagementProcessedFragment());
    }

    /** Both tabs reload their full list when the search is emptied or closed. */
    @Override
    protected void onSearchCleared(MySearchCallback tab, boolean closed) {
        ((MySearchCancleCallback) tab).onCancel("");
    }
}
