/*
 * Holds typed, non-null references to the views of the activity_hostel_attendance_history layout,
 * so callers reach each view as a field instead of looking it up by id. The static inflate methods
 * create the layout through ViewDataBinding.inflateInternal, and the bind methods wrap a view tree
 * that already exists. The fields are filled by the ActivityHostelAttendanceHistoryBindingImpl
 * constructor, which casts each entry of its mapped bindings array and passes it here. The layout
 * declares no binding variables, so after construction these fields are all a caller works with.
 */
package com.dordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dordazo.R;
import com.dordazo.chart.PieView;

/**
 * Abstract, so only a subclass that knows the slot order of the layout's views can build it; every
 * field is final and assigned exactly once in the constructor below.
 */
public abstract class ActivityHostelAttendanceHistoryBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CardView cardViewAttendanceReport;

  @NonNull
  public final Guideline centerView;

  /**
   * Declared as com.dordazo.chart.PieView, so the view with the circularSeekBar id must be of that
   * type, or the cast in the Impl constructor throws ClassCastException.
   */
  @NonNull
  public final PieView circularSeekBar;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final CardView cvFromDate;

  @NonNull
  public final CardView cvSelectDepartment;

  @NonNull
  public final CardView cvToDate;

  @NonNull
  public final ImageView header;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView lblFilledByName;

  @NonNull
  public final TextView lblTaken;

  @NonNull
  public final RecyclerView rvAttendanceHistory;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAbsentCount;

  @NonNull
  public final TextView tvCardTittle;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvFromDate;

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
  public final TextView tvToDate;

  @NonNull
  public final TextView tvlblTaken;

  @NonNull
  public final CardView viewTotalAbsent;

  @NonNull
  public final CardView viewTotalLeave;

  @NonNull
  public final CardView viewTotalNewInquires;

  /**
   * Guideline is a ConstraintLayout helper that positions other views and draws nothing;
   * centerView is the other Guideline in this layout.
   */
  @NonNull
  public final Guideline viewguideline;

  /**
   * Stores views the subclass has already cast. The parameter order must match the order in which
   * the Impl constructor passes its bindings slots, because swapping two neighbours of the same
   * type, such as two of the many TextView arguments, compiles without error and silently binds
   * the wrong view. _localFieldCount is the number of observable fields tracked; the Impl passes
   * 0.
   */
  protected ActivityHostelAttendanceHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, CardView cardViewAttendanceReport,
      Guideline centerView, PieView circularSeekBar, CollapsingToolbarLayout collapseToolbar,
      CardView cvFromDate, CardView cvSelectDepartment, CardView cvToDate, ImageView header,
      ImageView ivBack, TextView lblFilledByName, TextView lblTaken,
      RecyclerView rvAttendanceHistory, Toolbar toolbar, TextView tvAbsentCount,
      TextView tvCardTittle, TextView tvDepartment, TextView tvFromDate, TextView tvLblPresent,
      TextView tvLeaveCount, TextView tvPercentage, TextView tvPresentCount, TextView tvTaken,
      TextView tvToDate, TextView tvlblTaken, CardView viewTotalAbsent, CardView viewTotalLeave,
      CardView viewTotalNewInquires, Guideline viewguideline) {
    // The base constructor runs first and records the binding component and root view before any
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.cardViewAttendanceReport = cardViewAttendanceReport;
    this.centerView = centerView;
    this.circularSeekBar = circularSeekBar;
    this.collapseToolbar = collapseToolbar;
    this.cvFromDate = cvFromDate;
    this.cvSelectDepartment = cvSelectDepartment;
    this.cvToDate = cvToDate;
    this.header = header;
    this.ivBack = ivBack;
    this.lblFilledByName = lblFilledByName;
    this.lblTaken = lblTaken;
    this.rvAttendanceHistory = rvAttendanceHistory;
    this.toolbar = toolbar;
    this.tvAbsentCount = tvAbsentCount;
    this.tvCardTittle = tvCardTittle;
    this.tvDepartment = tvDepartment;
    this.tvFromDate = tvFromDate;
    this.tvLblPresent = tvLblPresent;
    this.tvLeaveCount = tvLeaveCount;
    this.tvPercentage = tvPercentage;
    this.tvPresentCount = tvPresentCount;
    this.tvTaken = tvTaken;
    this.tvToDate = tvToDate;
    this.tvlblTaken = tvlblTaken;
    this.viewTotalAbsent = viewTotalAbsent;
    this.viewTotalLeave = viewTotalLeave;
    this.viewTotalNewInquires = viewTotalNewInquires;
    this.viewguideline = viewguideline;
  }

  /**
   * Supplies DataBindingUtil.getDefaultComponent() so the caller needs no component of its own;
   * when attachToRoot is false, root only provides layout parameters for the inflated tree.
   */
  @NonNull
  public static ActivityHostelAttendanceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHostelAttendanceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this can only inflate activity_hostel_attendance_history; the
    // explicit type argument types the result as this class.
    return ViewDataBinding.<ActivityHostelAttendanceHistoryBinding>inflateInternal(inflater, R.layout.activity_hostel_attendance_history, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, because the overload below passes null and false, so the caller must
   * attach the view itself, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityHostelAttendanceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHostelAttendanceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHostelAttendanceHistoryBinding>inflateInternal(inflater, R.layout.activity_hostel_attendance_history, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from this layout, without inflating it again.
   */
  public static ActivityHostelAttendanceHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHostelAttendanceHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding by the activity_hostel_attendance_history id; the
    // cast assumes the view really came from that layout.
    return (ActivityHostelAttendanceHistoryBinding)bind(component, view, R.layout.activity_hostel_attendance_history);
  }
}
