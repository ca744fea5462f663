package com.dordazo.leaveManagmentModule.activity;

import com.dordazo.activity.ParentAppCompatActivity;

/**
 * Student leave management screen (pending and processed tabs). Only the callback that other
 * screens share is here so far; the screen itself comes with the leave module.
 */
public class StudentLeaveManagementActivity extends ParentAppCompatActivity {

    /**
     * Lets a tab tell its host that the page at a position was selected, or, in the user summary,
     * hands the host a member count.
     */
    public interface OnFragmentSelected {
        void OnFragmentSelectedListener(int position);
    }
}
