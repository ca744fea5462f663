/*
 * Gives typed access to the 39 id-bearing views of the activity_attendance_history layout. These
 * include app bar and toolbar parts, date and department cards, a RecyclerView with an empty-state
 * group, a PieView, and count labels inside CardViews. A caller obtains an instance through an
 * inflate overload or through bind, then reads the public final fields. Every creation path calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_attendance_history, so a field can only hold the view that the layout declares
 * under that id.
 */
package com.dordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dordazo.R;
import com.dordazo.chart.PieView;

public abstract class ActivityAttendanceHistoryBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CardView cardViewAttendanceReport;

  @NonNull
  public final Guideline centerView;

  /**
   * Typed as PieView, so the view declared under circularSeekBar in the layout must be that class
   * or a subclass, or the cast in the implementation fails.
   */
  @NonNull
  public final PieView circularSeekBar;

  @NonNull
  public final ConstraintLayout clAttendanceInfo;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final CardView cvFromDate;

  @NonNull
  public final CardView cvSelectDepartment;

  @NonNull
  public final CardView cvToDate;

  /**
   * An ImageView like ivBack, ivEmpty and ivInfo; the constructor tells these apart by position
   * alone.
   */
  @NonNull
  public final ImageView header;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final TextView lblFilledByName;

  @NonNull
  public final TextView lblTaken;

  @NonNull
  public final RelativeLayout rlEmptyView;

  @NonNull
  public final RecyclerView rvAttendanceHistory;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAbsentCount;

  @NonNull
  public final TextView tvAttendanceSummaryInfo;

  @NonNull
  public final TextView tvCardTittle;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvLabelOne;

  @NonNull
  public final TextView tvLabelTwo;

  @NonNull
  public final TextView tvLblPresent;

  @NonNull
  public final TextView tvLeaveCount;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvPresentCount;

  @NonNull
  public final TextView tvTaken;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToDate;

  @NonNull
  public final TextView tvlblTaken;

  /**
   * Typed as plain View, so only View methods are available here without a cast.
   */
  @NonNull
  public final View view6;

  @NonNull
  public final CardView viewTotalAbsent;

  @NonNull
  public final CardView viewTotalLeave;

  @NonNull
  public final CardView viewTotalNewInquires;

  /**
   * Both Guideline fields, centerView and viewguideline, are matched by position in the
   * constructor, so they must not be swapped.
   */
  @NonNull
  public final Guideline viewguideline;

  /**
   * The parameters follow the ASCII order of the field names, with capitals before lower case. So
   * tvToDate precedes tvlblTaken and viewTotalAbsent precedes viewguideline. They are matched only
   * by position, and eighteen of them are TextViews and seven are CardViews. A misplaced argument
   * of the same type therefore compiles and silently binds the wrong view. Any new field needs the
   * same slot here and in the implementation's super call.
   */
  protected ActivityAttendanceHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, CardView cardViewAttendanceReport,
      Guideline centerView, PieView circularSeekBar, ConstraintLayout clAttendanceInfo,
      CollapsingToolbarLayout collapseToolbar, CardView cvFromDate, CardView cvSelectDepartment,
      CardView cvToDate, ImageView header, ImageView ivBack, ImageView ivEmpty, ImageView ivInfo,
      TextView lblFilledByName, TextView lblTaken, RelativeLayout rlEmptyView,
      RecyclerView rvAttendanceHistory, Toolbar toolbar, TextView tvAbsentCount,
      TextView tvAttendanceSummaryInfo, TextView tvCardTittle, TextView tvClose,
      TextView tvDepartment, TextView tvFromDate, TextView tvLabelOne, TextView tvLabelTwo,
      TextView tvLblPresent, TextView tvLeaveCount, TextView tvPercentage, TextView tvPresentCount,
      TextView tvTaken, TextView tvTitle, TextView tvToDate, TextView tvlblTaken, View view6,
      CardView viewTotalAbsent, CardView viewTotalLeave, CardView viewTotalNewInquires,
      Guideline viewguideline) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.cardViewAttendanceReport = cardViewAttendanceReport;
    this.centerView = centerView;
    this.circularSeekBar = circularSeekBar;
    this.clAttendanceInfo = clAttendanceInfo;
    this.collapseToolbar = collapseToolbar;
    this.cvFromDate = cvFromDate;
    this.cvSelectDepartment = cvSelectDepartment;
    this.cvToDate = cvToDate;
    this.header = header;
    this.ivBack = ivBack;
    this.ivEmpty = ivEmpty;
    this.ivInfo = ivInfo;
    this.lblFilledByName = lblFilledByName;
    this.lblTaken = lblTaken;
    this.rlEmptyView = rlEmptyView;
    this.rvAttendanceHistory = rvAttendanceHistory;
    this.toolbar = toolbar;
    this.tvAbsentCount = tvAbsentCount;
    this.tvAttendanceSummaryInfo = tvAttendanceSummaryInfo;
    this.tvCardTittle = tvCardTittle;
    this.tvClose = tvClose;
    this.tvDepartment = tvDepartment;
    this.tvFromDate = tvFromDate;
    this.tvLabelOne = tvLabelOne;
    this.tvLabelTwo = tvLabelTwo;
    this.tvLblPresent = tvLblPresent;
    this.tvLeaveCount = tvLeaveCount;
    this.tvPercentage = tvPercentage;
    this.tvPresentCount = tvPresentCount;
    this.tvTaken = tvTaken;
    this.tvTitle = tvTitle;
    this.tvToDate = tvToDate;
    this.tvlblTaken = tvlblTaken;
    this.view6 = view6;
    this.viewTotalAbsent = viewTotalAbsent;
    this.viewTotalLeave = viewTotalLeave;
    this.viewTotalNewInquires = viewTotalNewInquires;
    this.viewguideline = viewguideline;
  }

  @NonNull
  public static ActivityAttendanceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component. With attachToRoot true the inflated view is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAttendanceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<ActivityAttendanceHistoryBinding>inflateInternal(inflater, R.layout.activity_attendance_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAttendanceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAttendanceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view whose top element gets no parent LayoutParams.
    return ViewDataBinding.<ActivityAttendanceHistoryBinding>inflateInternal(inflater, R.layout.activity_attendance_history, null, false, component);
  }

  public static ActivityAttendanceHistoryBinding bind(@NonNull View view) {
    // The view should be the top view inflated from activity_attendance_history, since that layout
    // id keys the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAttendanceHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding for this layout id is returned and cast to this type.
    return (ActivityAttendanceHistoryBinding)bind(component, view, R.layout.activity_attendance_history);
  }
}
