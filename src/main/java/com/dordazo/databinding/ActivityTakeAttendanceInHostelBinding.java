/*
 * Gives typed, non-null access to each view with an id in the activity_take_attendance_in_hostel
 * layout, through public final fields that the constructor sets once. Callers get an instance from
 * one of the static inflate or bind methods. Each of these passes the same layout resource to
 * ViewDataBinding and gets back the concrete subclass for that layout. The fields are then read
 * directly, for example rvHostelStudentList to attach an adapter. The class holds no bound
 * variables, so after the views are found there is nothing to recompute.
 */
package com.dordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dordazo.R;

public abstract class ActivityTakeAttendanceInHostelBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final CoordinatorLayout coordinateTakeAttendance;

  @NonNull
  public final CardView cvAttendanceStatus;

  @NonNull
  public final CardView cvHostelAttendanceStatusQuickAction;

  @NonNull
  public final CardView cvHostelListGrid;

  @NonNull
  public final CardView cvSearchView;

  @NonNull
  public final CardView cvSelectAttendanceType;

  @NonNull
  public final CardView cvSelectDate;

  @NonNull
  public final CardView cvSelectFloor;

  @NonNull
  public final CardView cvSelectWing;

  @NonNull
  public final CardView cvSubmitHostelAttendance;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView header;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivGridList;

  @NonNull
  public final LinearLayout llFirstRowOfHostel;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llSecondRowOfHostel;

  @NonNull
  public final RelativeLayout rlEmptyView;

  @NonNull
  public final RecyclerView rvHostelStudentList;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAttendanceStatus;

  @NonNull
  public final TextView tvAttendanceTitle;

  @NonNull
  public final TextView tvAttendanceType;

  @NonNull
  public final TextView tvFloor;

  @NonNull
  public final TextView tvSelectedDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWing;

  /**
   * Receives views that the subclass has already looked up and cast. The parameters follow the
   * fields' declaration order, which is alphabetical, so a subclass must pass each view in exactly
   * this position. Two views of the same type, such as two CardViews or two TextViews, would still
   * compile if swapped, but the fields would point at the wrong views.
   */
  protected ActivityTakeAttendanceInHostelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout,
      CollapsingToolbarLayout collapseToolbar, CoordinatorLayout coordinateTakeAttendance,
      CardView cvAttendanceStatus, CardView cvHostelAttendanceStatusQuickAction,
      CardView cvHostelListGrid, CardView cvSearchView, CardView cvSelectAttendanceType,
      CardView cvSelectDate, CardView cvSelectFloor, CardView cvSelectWing,
      CardView cvSubmitHostelAttendance, Guideline guideline, ImageView header, ImageView ivBack,
      ImageView ivEmpty, ImageView ivGridList, LinearLayout llFirstRowOfHostel,
      LinearLayout llHeader, LinearLayout llSecondRowOfHostel, RelativeLayout rlEmptyView,
      RecyclerView rvHostelStudentList, SearchView searchView, Toolbar toolbar,
      TextView tvAttendanceStatus, TextView tvAttendanceTitle, TextView tvAttendanceType,
      TextView tvFloor, TextView tvSelectedDate, TextView tvTitle, TextView tvWing) {
    // _localFieldCount tells the base class how many observable fields it may track; the subclass
    // passes zero here.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapseToolbar = collapseToolbar;
    this.coordinateTakeAttendance = coordinateTakeAttendance;
    this.cvAttendanceStatus = cvAttendanceStatus;
    this.cvHostelAttendanceStatusQuickAction = cvHostelAttendanceStatusQuickAction;
    this.cvHostelListGrid = cvHostelListGrid;
    this.cvSearchView = cvSearchView;
    this.cvSelectAttendanceType = cvSelectAttendanceType;
    this.cvSelectDate = cvSelectDate;
    this.cvSelectFloor = cvSelectFloor;
    this.cvSelectWing = cvSelectWing;
    this.cvSubmitHostelAttendance = cvSubmitHostelAttendance;
    this.guideline = guideline;
    this.header = header;
    this.ivBack = ivBack;
    this.ivEmpty = ivEmpty;
    this.ivGridList = ivGridList;
    this.llFirstRowOfHostel = llFirstRowOfHostel;
    this.llHeader = llHeader;
    this.llSecondRowOfHostel = llSecondRowOfHostel;
    this.rlEmptyView = rlEmptyView;
    this.rvHostelStudentList = rvHostelStudentList;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.tvAttendanceStatus = tvAttendanceStatus;
    this.tvAttendanceTitle = tvAttendanceTitle;
    this.tvAttendanceType = tvAttendanceType;
    this.tvFloor = tvFloor;
    this.tvSelectedDate = tvSelectedDate;
    this.tvTitle = tvTitle;
    this.tvWing = tvWing;
  }

  @NonNull
  public static ActivityTakeAttendanceInHostelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered through DataBindingUtil, which may be null if none was
    // set. The overload below does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTakeAttendanceInHostelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root. When attachToRoot is false, root only supplies layout
    // parameters, and the caller must add the returned binding's root view itself.
    return ViewDataBinding.<ActivityTakeAttendanceInHostelBinding>inflateInternal(inflater, R.layout.activity_take_attendance_in_hostel, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTakeAttendanceInHostelBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent view, delegating with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTakeAttendanceInHostelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false gives a root view with no parent and no parent layout parameters, so
    // the caller must place it, for example with setContentView.
    return ViewDataBinding.<ActivityTakeAttendanceInHostelBinding>inflateInternal(inflater, R.layout.activity_take_attendance_in_hostel, null, false, component);
  }

  public static ActivityTakeAttendanceInHostelBinding bind(@NonNull View view) {
    // Wraps an existing view tree instead of inflating a new one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTakeAttendanceInHostelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind builds the binding registered for this layout resource, and the cast narrows
    // it to this type. The view is expected to be the root of activity_take_attendance_in_hostel.
    return (ActivityTakeAttendanceInHostelBinding)bind(component, view, R.layout.activity_take_attendance_in_hostel);
  }
}
