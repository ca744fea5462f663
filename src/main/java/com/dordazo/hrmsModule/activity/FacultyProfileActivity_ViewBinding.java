/*
 * Connects FacultyProfileActivity's annotated fields to the views in its layout and later undoes
 * that link. The constructor looks up each required id under a root view, checks the view's type
 * and assigns it to the activity. For the three detail cards it also keeps the view in a private
 * field and installs a click listener that forwards to target.onClick. unbind reverses all of
 * this: it nulls every activity field, removes the three listeners and may succeed only once per
 * binding. A missing id or a wrong view type makes construction fail immediately, rather than
 * leaving a field null.
 */
package com.dordazo.hrmsModule.activity;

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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dordazo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FacultyProfileActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound. unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private FacultyProfileActivity target;

  /**
   * Keeps the leave-details card so unbind can still detach its listener after
   * target.cardFacultyLeaveDetails has been cleared.
   */
  private View view7f0901c6;

  /**
   * Keeps the salary-details card for the same reason, so its listener can be removed in unbind.
   */
  private View view7f0901c7;

  /**
   * Keeps the attendance-details card so that unbind can remove its listener.
   */
  private View view7f0901c5;

  /**
   * Uses the window's decor view as the search root. The activity must therefore have called
   * setContentView already, or every required lookup fails.
   */
  public FacultyProfileActivity_ViewBinding(FacultyProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any root view that contains all the ids. Each lookup throws if its id is absent,
   * and the quoted field name appears in the error message.
   */
  public FacultyProfileActivity_ViewBinding(final FacultyProfileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and casts it to the given class. It fails if the view
    // is missing or has a different type, and the string argument only names the field in that
    // error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.txtChangeProfilePicture = Utils.findRequiredViewAsType(source, R.id.txtChangeProfilePicture, "field 'txtChangeProfilePicture'", TextView.class);
    target.txtFacultyName = Utils.findRequiredViewAsType(source, R.id.txtFacultyName, "field 'txtFacultyName'", TextView.class);
    target.txtFacultyNumber = Utils.findRequiredViewAsType(source, R.id.txtFacultyNumber, "field 'txtFacultyNumber'", TextView.class);
    target.parent1Call = Utils.findRequiredViewAsType(source, R.id.parent1Call, "field 'parent1Call'", ImageView.class);
    target.linearFacultyContainer = Utils.findRequiredViewAsType(source, R.id.linearFacultyContainer, "field 'linearFacultyContainer'", LinearLayout.class);
    target.txtFacultyRoleName = Utils.findRequiredViewAsType(source, R.id.txtFacultyRoleName, "field 'txtFacultyRoleName'", TextView.class);
    target.contactLinerCard = Utils.findRequiredViewAsType(source, R.id.contactLinerCard, "field 'contactLinerCard'", LinearLayout.class);
    target.valueContainer1 = Utils.findRequiredViewAsType(source, R.id.valueContainer1, "field 'valueContainer1'", LinearLayout.class);
    target.constraintCard1 = Utils.findRequiredViewAsType(source, R.id.constraintCard1, "field 'constraintCard1'", CardView.class);
    target.txtClassDetails = Utils.findRequiredViewAsType(source, R.id.txtClassDetails, "field 'txtClassDetails'", TextView.class);
    target.rvClassDetails = Utils.findRequiredViewAsType(source, R.id.rvClassDetails, "field 'rvClassDetails'", RecyclerView.class);
    target.constraintCard6 = Utils.findRequiredViewAsType(source, R.id.constraintCard6, "field 'constraintCard6'", CardView.class);
    target.txtUserDetails = Utils.findRequiredViewAsType(source, R.id.txtUserDetails, "field 'txtUserDetails'", TextView.class);
    target.cardViewUserDetails = Utils.findRequiredViewAsType(source, R.id.cardViewUserDetails, "field 'cardViewUserDetails'", CardView.class);
    target.txtOtherDetails = Utils.findRequiredViewAsType(source, R.id.txtOtherDetails, "field 'txtOtherDetails'", TextView.class);
    target.constraintCard2 = Utils.findRequiredViewAsType(source, R.id.constraintCard2, "field 'constraintCard2'", CardView.class);
    target.txtExamDetails = Utils.findRequiredViewAsType(source, R.id.txtExamDetails, "field 'txtExamDetails'", TextView.class);
    target.cardViewExamDetails = Utils.findRequiredViewAsType(source, R.id.cardViewExamDetails, "field 'cardViewExamDetails'", CardView.class);
    target.cardViewHostelProfile = Utils.findRequiredViewAsType(source, R.id.cardViewHostelProfile, "field 'cardViewHostelProfile'", CardView.class);
    target.txtWalletTransaction = Utils.findRequiredViewAsType(source, R.id.txtWalletTransaction, "field 'txtWalletTransaction'", TextView.class);
    // For click-bound views the lookup is split into two steps. findRequiredView runs first, so a
    // missing id is reported against both the field and onClick, and castView then checks the
    // type.
    view = Utils.findRequiredView(source, R.id.cardFacultyLeaveDetails, "field 'cardFacultyLeaveDetails' and method 'onClick'");
    target.cardFacultyLeaveDetails = Utils.castView(view, R.id.cardFacultyLeaveDetails, "field 'cardFacultyLeaveDetails'", CardView.class);
    // The view is saved before its listener is set. This gives unbind a handle to it even though
    // the activity field pointing to it is nulled earlier.
    view7f0901c6 = view;
    // DebouncingOnClickListener calls doClick only when no other click from such a listener is
    // still pending. A quick double tap therefore produces a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so onClick can use its id to tell the three cards apart.
        target.onClick(p0);
      }
    });
    target.txtResultAnalysis = Utils.findRequiredViewAsType(source, R.id.txtResultAnalysis, "field 'txtResultAnalysis'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cardFacultySalaryDetails, "field 'cardFacultySalaryDetails' and method 'onClick'");
    target.cardFacultySalaryDetails = Utils.castView(view, R.id.cardFacultySalaryDetails, "field 'cardFacultySalaryDetails'", CardView.class);
    view7f0901c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardFacultyAttendanceDetail, "field 'cardFacultyAttendanceDetail' and method 'onClick'");
    target.cardFacultyAttendanceDetail = Utils.castView(view, R.id.cardFacultyAttendanceDetail, "field 'cardFacultyAttendanceDetail'", CardView.class);
    view7f0901c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.include = Utils.findRequiredViewAsType(source, R.id.include, "field 'include'", NestedScrollView.class);
    target.civFacultyProfilePic = Utils.findRequiredViewAsType(source, R.id.civFacultyProfilePic, "field 'civFacultyProfilePic'", CircleImageView.class);
    target.relativeLayoutFacultyImage = Utils.findRequiredViewAsType(source, R.id.relativeLayoutFacultyImage, "field 'relativeLayoutFacultyImage'", RelativeLayout.class);
    target.facultyProfileContainer = Utils.findRequiredViewAsType(source, R.id.facultyProfileContainer, "field 'facultyProfileContainer'", CoordinatorLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FacultyProfileActivity target = this.target;
    // A second call throws here, because the first call already cleared target. unbind may
    // therefore be called at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so any later call hits the guard above.
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.appBar = null;
    target.txtChangeProfilePicture = null;
    target.txtFacultyName = null;
    target.txtFacultyNumber = null;
    target.parent1Call = null;
    target.linearFacultyContainer = null;
    target.txtFacultyRoleName = null;
    target.contactLinerCard = null;
    target.valueContainer1 = null;
    target.constraintCard1 = null;
    target.txtClassDetails = null;
    target.rvClassDetails = null;
    target.constraintCard6 = null;
    target.txtUserDetails = null;
    target.cardViewUserDetails = null;
    target.txtOtherDetails = null;
    target.constraintCard2 = null;
    target.txtExamDetails = null;
    target.cardViewExamDetails = null;
    target.cardViewHostelProfile = null;
    target.txtWalletTransaction = null;
    target.cardFacultyLeaveDetails = null;
    target.txtResultAnalysis = null;
    target.cardFacultySalaryDetails = null;
    target.cardFacultyAttendanceDetail = null;
    target.include = null;
    target.civFacultyProfilePic = null;
    target.relativeLayoutFacultyImage = null;
    target.facultyProfileContainer = null;
    target.progressbar = null;

    // The listeners are removed through the saved views, because the matching activity fields are
    // already null. Each anonymous listener captures target, so a listener left on a view would
    // keep the activity reachable from that view.
    view7f0901c6.setOnClickListener(null);
    view7f0901c6 = null;
    view7f0901c7.setOnClickListener(null);
    view7f0901c7 = null;
    view7f0901c5.setOnClickListener(null);
    view7f0901c5 = null;
  }
}
