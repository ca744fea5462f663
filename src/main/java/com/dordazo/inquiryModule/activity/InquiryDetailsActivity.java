/*
 * Hosts the inquiry details screen: it reuses the dashboard layout, hides that layout's include
 * container and both bottom sheets, and places an InquiryDetailsFragment in the fragment
 * container. The integer "data" extra and the "canCreate" flag from the launching intent become
 * the fragment's arguments. Permission results are passed on to that fragment, the home arrow
 * finishes the activity, and a click on the add-note button opens AddNoteInInquiryActivity.
 */
package com.dordazo.inquiryModule.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dordazo.R;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.inquiryModule.fragment.InquiryDetailsFragment;

public class InquiryDetailsActivity extends ParentAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.coordinateLayoutFilter)
    CoordinatorLayout coordinateLayout;

    @BindView(R.id.coordinateLayoutCalender)
    CoordinatorLayout coordinateLayoutCalender;

    @BindView(R.id.bottomSheetFilter)
    CardView bottomSheet;

    @BindView(R.id.bottomSheetCalender)
    CardView bottomSheetCalender;

    /**
     * Behaviors of the two bottom sheets in the shared layout; both are hidden in onCreate, and no
     * other code here reopens them.
     */
    private BottomSheetBehavior mBehavior;
    private BottomSheetBehavior mBehaviorCalender;

    private String TAG = InquiryDetailsActivity.class.getSimpleName();
    private Activity mActivity;
    private Context mContext;

    /**
     * Assigned only when onCreate builds the fragment, so after recreation from saved state it
     * stays null and permission results are not forwarded.
     */
    InquiryDetailsFragment mInquiryDetailsFragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry_dashboard);
        // Must follow setContentView, since the views are looked up in the window's decor view.
        ButterKnife.bind(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.inquiryDetails);
        }

        mBehavior = BottomSheetBehavior.from(bottomSheet);
        // Hidden with a peek height of 0, so even a collapsed sheet shows no strip; the calendar
        // sheet gets the same treatment.
        mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        mBehavior.setPeekHeight(0);

        mBehaviorCalender = BottomSheetBehavior.from(bottomSheetCalender);
        mBehaviorCalender.setState(BottomSheetBehavior.STATE_HIDDEN);
        mBehaviorCalender.setPeekHeight(0);

        initialization();

        // Only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, and adding another would replace it.
        if (savedInstanceState == null) {
            Bundle bundle = new Bundle();
            // Missing extras fall back to 0 and false, so the fragment always gets both keys.
            bundle.putInt("data", getIntent().getIntExtra("data", 0));
            bundle.putBoolean("canCreate", getIntent().getBooleanExtra("canCreate", false));

            mInquiryDetailsFragment = new InquiryDetailsFragment();
            mInquiryDetailsFragment.setArguments(bundle);
            addFragment(mInquiryDetailsFragment, false);
        }
    }

    private void initialization() {
        mActivity = this;
        mContext = this;
        findViewById(R.id.includeContainer).setVisibility(View.GONE);
    }

    /**
     * replace keeps at most one fragment in the container, tagged "fragment_user_details"; with
     * isAddToBack false, as in onCreate, back leaves the activity instead of popping the fragment.
     */
    private void addFragment(Fragment f, boolean isAddToBack) {

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, f, "fragment_user_details");
        if (isAddToBack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fabAddNote:
                startActivity(new Intent(mActivity, AddNoteInInquiryActivity.class));
                break;
        }
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Finishes, then still hands the item to the superclass, whose result is returned.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (mInquiryDetailsFragment != null) {
            mInquiryDetailsFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
