/*
 * Shows an approver two tabs, pending and processed, for overtime and on-duty requests, and hosts
 * the list fragment for the chosen tab. onCreate binds the layout, then sets up the action bar and
 * the first tab, then attaches click listeners to both tab containers. Each setup method restyles
 * both tabs and puts a new fragment instance into fragmentContainer, so every switch builds a
 * fresh list and drops the old fragment's state.
 */
package com.dordazo.overtimeAndOnDuty.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.dordazo.R;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.databinding.ActivityPendingProceedOvertimeOndutyDashboardBinding;
import com.dordazo.overtimeAndOnDuty.fragment.PendingOverTimeAndOnDutyFragment;
import com.dordazo.overtimeAndOnDuty.fragment.ProceedOverTimeAndOnDutyFragment;

/**
 * Approver's screen for overtime and on-duty requests, with two tabs (pending and processed) that
 * swap a fragment into fragmentContainer. Pending is shown when the screen opens.
 */
public class PendingProceedOnDutyOvertimeActivity extends ParentAppCompatActivity implements View.OnClickListener {
    private static final String TAG = "PendingProceedOnDutyOvertimeActivity";

    //Widgets
    private ActivityPendingProceedOvertimeOndutyDashboardBinding viewBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mActivity and mContext come from ParentAppCompatActivity. The binding must exist before
        // initialization touches its views.
        viewBinding = DataBindingUtil.setContentView(mActivity, R.layout.activity_pending_proceed_overtime_onduty_dashboard);
        // Runs before the listeners are attached, so code places the first fragment, not a click.
        initialization();
        eventClickListener();
    }

    private void initialization() {
        // getSupportActionBar returns null when the theme has no action bar, so the calls are
        // guarded.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.ondutyAndOvertime));
        }
        setupPendingFragment();
    }

    private void eventClickListener() {
        viewBinding.linearPendingContainer.setOnClickListener(this);
        viewBinding.linearProceedContainer.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow simply closes this screen; the superclass result is still returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        // Only the two tab containers register this listener, so any other id falls through and
        // nothing happens.
        switch (view.getId()) {
            case R.id.linearPendingContainer:
                setupPendingFragment();
                break;
            case R.id.linearProceedContainer:
                setupProceedFragment();
                break;
        }
    }

    private void setupPendingFragment() {
        // Both tabs are restyled on every call, so only one ever looks selected, whatever state
        // came before.
        viewBinding.linearPendingContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.radious_blue_background));
        viewBinding.linearProceedContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.radious_white_background));
        viewBinding.txtPendingLabel.setTextColor(ContextCompat.getColor(mContext, R.color.primaryBlue));
        viewBinding.txtProceedLabel.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack333));
        // setTypeface(tf, BOLD) builds a bold face from the current one. The other tab uses
        // Typeface.create(..., NORMAL) because setTypeface(tf, NORMAL) would keep a face that is
        // already bold.
        viewBinding.txtPendingLabel.setTypeface(viewBinding.txtPendingLabel.getTypeface(), Typeface.BOLD);
        viewBinding.txtProceedLabel.setTypeface(Typeface.create(viewBinding.txtProceedLabel.getTypeface(), Typeface.NORMAL));
        // replace removes the fragment that is in the container, so tapping the current tab again
        // rebuilds it. commit runs later and throws if called after the state has been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, new PendingOverTimeAndOnDutyFragment(), "PendingFragment").commit();
    }

    private void setupProceedFragment() {
        viewBinding.linearPendingContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.radious_white_background));
        viewBinding.linearProceedContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.radious_blue_background));
        viewBinding.txtPendingLabel.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack333));
        viewBinding.txtProceedLabel.setTextColor(ContextCompat.getColor(mContext, R.color.primaryBlue));
        viewBinding.txtPendingLabel.setTypeface(Typeface.create(viewBinding.txtPendingLabel.getTypeface(), Typeface.NORMAL));
        viewBinding.txtProceedLabel.setTypeface(viewBinding.txtProceedLabel.getTypeface(), Typeface.BOLD);
        // The tags "PendingFragment" and "ProceedFragment" let the fragment manager find the shown
        // fragment by name.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, new ProceedOverTimeAndOnDutyFragment(), "ProceedFragment").commit();
    }

}
