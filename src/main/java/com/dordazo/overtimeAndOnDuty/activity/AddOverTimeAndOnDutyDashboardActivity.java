/*
 * Hosts an add-request screen with two tabs that switch one fragment container between an on-duty
 * request form and an overtime request form. onCreate inflates the data-bound layout, configures
 * the action bar, shows the on-duty form by default and then attaches both tab containers to
 * onClick. Each setup method restyles both tabs, setting background, text colour and weight so
 * that one looks selected, and then swaps the form in the container. The up arrow closes the
 * screen.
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
import com.dordazo.databinding.ActivityAddOtOdDashbaordBinding;
import com.dordazo.overtimeAndOnDuty.fragment.AddOnDutyRequestFragment;
import com.dordazo.overtimeAndOnDuty.fragment.AddOverTimeRequestFragment;

public class AddOverTimeAndOnDutyDashboardActivity extends ParentAppCompatActivity implements View.OnClickListener {
    private static final String TAG = "AddOverTimeAndOnDutyDashboardActivity";

    //Widgets
    private ActivityAddOtOdDashbaordBinding viewBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be assigned before the next two calls, because both of them dereference
        // it.
        viewBinding = DataBindingUtil.setContentView(mActivity, R.layout.activity_add_ot_od_dashbaord);
        initialization();
        eventClickListener();
    }

    private void initialization() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.add_request));
        }
        // This runs on every onCreate, including recreation with saved state, so the screen always
        // reopens on the on-duty tab.
        setupOnDutyRequestFragment();
    }

    private void eventClickListener() {
        viewBinding.linearOnDutyContainer.setOnClickListener(this);
        viewBinding.linearOvertimeContainer.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled above. The call still falls through to super
        // after finish.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        // Clicks from any other view match no case and are ignored.
        switch (view.getId()) {
            case R.id.linearOnDutyContainer:
                setupOnDutyRequestFragment();
                break;
            case R.id.linearOvertimeContainer:
                setupOverTimeRequestFragment();
                break;
        }
    }

    private void setupOnDutyRequestFragment() {
        viewBinding.linearOnDutyContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.radious_blue_background));
        viewBinding.linearOvertimeContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.radious_white_background));
        viewBinding.txtOnDutyLabel.setTextColor(ContextCompat.getColor(mContext, R.color.primaryBlue));
        viewBinding.txtOvertimeLabel.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack333));
        // The two-argument setTypeface with BOLD keeps the current font family.
        viewBinding.txtOnDutyLabel.setTypeface(viewBinding.txtOnDutyLabel.getTypeface(), Typeface.BOLD);
        // Typeface.create derives a non-bold variant. Passing NORMAL to the two-argument
        // setTypeface would leave an already bold face bold.
        viewBinding.txtOvertimeLabel.setTypeface(Typeface.create(viewBinding.txtOvertimeLabel.getTypeface(), Typeface.NORMAL));
        AddOnDutyRequestFragment addOnDutyDashboardFragment = AddOnDutyRequestFragment.getInstance();
        // replace removes whatever fragment occupies the container, so only one form is shown at a
        // time. commit applies the change asynchronously.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, addOnDutyDashboardFragment, "OnDutyFragment").commit();
    }

    private void setupOverTimeRequestFragment() {
        viewBinding.linearOnDutyContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.radious_white_background));
        viewBinding.linearOvertimeContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.radious_blue_background));
        viewBinding.txtOnDutyLabel.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack333));
        viewBinding.txtOvertimeLabel.setTextColor(ContextCompat.getColor(mContext, R.color.primaryBlue));
        viewBinding.txtOnDutyLabel.setTypeface(Typeface.create(viewBinding.txtOnDutyLabel.getTypeface(), Typeface.NORMAL));
        // This mirrors the on-duty setup with the two tabs' styles swapped.
        viewBinding.txtOvertimeLabel.setTypeface(viewBinding.txtOvertimeLabel.getTypeface(), Typeface.BOLD);
        AddOverTimeRequestFragment addOnDutyDashboardFragment = AddOverTimeRequestFragment.getInstance();
        // The "OverTimeFragment" tag is distinct from "OnDutyFragment", so either form can be
        // looked up by tag.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, addOnDutyDashboardFragment, "OverTimeFragment").commit();
    }

}
