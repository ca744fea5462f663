/*
 * Shows a faculty member's profile screen. onCreate inflates activity_faculty_profile and hands
 * the activity to ButterKnife, which fills every @BindView field from that layout. Clicks on the
 * leave, salary and attendance cards reach onClick through the listeners that the binding
 * installs, and onClick tells them apart by view id. The fields hold views only after bind has run
 * in onCreate.
 */
package com.dordazo.hrmsModule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dordazo.R;
import com.dordazo.activity.ParentAppCompatActivity;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Declares one field per view in the layout. None of them is assigned here, because
 * ButterKnife.bind writes each one and fails if any id is missing from the layout.
 */
public class FacultyProfileActivity extends ParentAppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.txtChangeProfilePicture)
    TextView txtChangeProfilePicture;
    @BindView(R.id.txtFacultyName)
    TextView txtFacultyName;
    @BindView(R.id.txtFacultyNumber)
    TextView txtFacultyNumber;
    @BindView(R.id.parent1Call)
    ImageView parent1Call;
    @BindView(R.id.linearFacultyContainer)
    LinearLayout linearFacultyContainer;
    @BindView(R.id.txtFacultyRoleName)
    TextView txtFacultyRoleName;
    @BindView(R.id.contactLinerCard)
    LinearLayout contactLinerCard;
    @BindView(R.id.valueContainer1)
    LinearLayout valueContainer1;
    @BindView(R.id.constraintCard1)
    CardView constraintCard1;
    @BindView(R.id.txtClassDetails)
    TextView txtClassDetails;
    @BindView(R.id.rvClassDetails)
    RecyclerView rvClassDetails;
    @BindView(R.id.constraintCard6)
    CardView constraintCard6;
    @BindView(R.id.txtUserDetails)
    TextView txtUserDetails;
    @BindView(R.id.cardViewUserDetails)
    CardView cardViewUserDetails;
    @BindView(R.id.txtOtherDetails)
    TextView txtOtherDetails;
    @BindView(R.id.constraintCard2)
    CardView constraintCard2;
    @BindView(R.id.txtExamDetails)
    TextView txtExamDetails;
    @BindView(R.id.cardViewExamDetails)
    CardView cardViewExamDetails;
    @BindView(R.id.cardViewHostelProfile)
    CardView cardViewHostelProfile;
    @BindView(R.id.txtWalletTransaction)
    TextView txtWalletTransaction;
    @BindView(R.id.cardFacultyLeaveDetails)
    CardView cardFacultyLeaveDetails;
    @BindView(R.id.txtResultAnalysis)
    TextView txtResultAnalysis;
    @BindView(R.id.cardFacultySalaryDetails)
    CardView cardFacultySalaryDetails;
    @BindView(R.id.cardFacultyAttendanceDetail)
    CardView cardFacultyAttendanceDetail;
    /**
     * The view with id include must really be a NestedScrollView. Otherwise the typed lookup
     * during bind throws instead of assigning the field.
     */
    @BindView(R.id.include)
    NestedScrollView include;
    @BindView(R.id.civFacultyProfilePic)
    CircleImageView civFacultyProfilePic;
    @BindView(R.id.relativeLayoutFacultyImage)
    RelativeLayout relativeLayoutFacultyImage;
    @BindView(R.id.facultyProfileContainer)
    CoordinatorLayout facultyProfileContainer;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    /** The staff member whose records the cards open (extras "hrmsId" and "institute_user_id"). */
    private String strHrmsId, strInstituteUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters here. bind searches the content view for every id, so setContentView
        // must run first, or none of the required views can be found.
        setContentView(R.layout.activity_faculty_profile);
        ButterKnife.bind(this);
        strHrmsId = getIntent().getStringExtra("hrmsId");
        strInstituteUserId = getIntent().getStringExtra("institute_user_id");

    }

    /**
     * The binding registers this method for exactly these three ids. Each click is delivered
     * through a debouncing listener, so a second tap that arrives before the first is handled does
     * not reach this method.
     */
    @OnClick({R.id.cardFacultyLeaveDetails, R.id.cardFacultySalaryDetails, R.id.cardFacultyAttendanceDetail})
    public void onClick(View view) {
        // Dispatches on the id of the clicked view. That id is always one of the three card ids
        // listed in @OnClick, since no other view is wired to this method.
        switch (view.getId()) {
            case R.id.cardFacultyLeaveDetails:
                startActivity(recordIntent(FacultyLeaveBalanceSummaryActivity.class));
                break;
            case R.id.cardFacultyAttendanceDetail:
                startActivity(recordIntent(FacultyAttendanceDetailsActivity.class));
                break;
            case R.id.cardFacultySalaryDetails:
                startActivity(recordIntent(FacultySalaryDetailsActivity.class));
                break;
        }
    }

    private Intent recordIntent(Class<?> screen) {
        return new Intent(this, screen).putExtra("hrmsId", strHrmsId).putExtra("institute_user_id", strInstituteUserId);
    }
}
