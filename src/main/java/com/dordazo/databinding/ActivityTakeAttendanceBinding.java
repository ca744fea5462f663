/*
 * Gives typed access to the views of the activity_take_attendance layout. There is one final,
 * non-null field for each view that has an id, and the constructor fills every field from views
 * that a subclass passes in. The inflate overloads build the view tree and its binding together
 * through ViewDataBinding.inflateInternal, while bind wraps a view tree that already exists. Each
 * overload without a component forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent().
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

/**
 * Instances come from the static inflate and bind methods rather than from new, because the class
 * is abstract and its constructor is protected.
 */
public abstract class ActivityTakeAttendanceBinding extends ViewDataBinding {
  /**
   * Each field below is final and assigned once in the constructor, so a view reference never
   * changes for the life of the binding. The NonNull mark holds only if the subclass passes a real
   * view for every parameter.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final CoordinatorLayout coordinateTakeAttendance;

  @NonNull
  public final CardView cvAttendanceStatus;

  @NonNull
  public final CardView cvAttendanceStatusQuickAction;

  @NonNull
  public final CardView cvListGrid;

  @NonNull
  public final CardView cvSearchView;

  @NonNull
  public final CardView cvSelectClass;

  @NonNull
  public final CardView cvSelectDate;

  @NonNull
  public final CardView cvSelectDepartment;

  @NonNull
  public final CardView cvSelectFaculty;

  @NonNull
  public final CardView cvSelectStandard;

  @NonNull
  public final CardView cvSelectSubject;

  @NonNull
  public final CardView cvSortBy;

  @NonNull
  public final CardView cvSubmitAttendance;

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
  public final LinearLayout llFirstRow;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llSecondRow;

  @NonNull
  public final LinearLayout llSecondThird;

  @NonNull
  public final RelativeLayout rlEmptyView;

  @NonNull
  public final RecyclerView rvStudentList;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAttendanceStatus;

  @NonNull
  public final TextView tvAttendanceTitle;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvFaculty;

  @NonNull
  public final TextView tvSelectedDate;

  @NonNull
  public final TextView tvSortBy;

  @NonNull
  public final TextView tvStandard;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view parameters are positional, so the subclass must supply them in exactly this order.
   * Inserting, removing or reordering one here without the same change in the subclass's super
   * call shifts later views into the wrong fields or makes a cast fail.
   */
  protected ActivityTakeAttendanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CollapsingToolbarLayout collapseToolbar,
      CoordinatorLayout coordinateTakeAttendance, CardView cvAttendanceStatus,
      CardView cvAttendanceStatusQuickAction, CardView cvListGrid, CardView cvSearchView,
      CardView cvSelectClass, CardView cvSelectDate, CardView cvSelectDepartment,
      CardView cvSelectFaculty, CardView cvSelectStandard, CardView cvSelectSubject,
      CardView cvSortBy, CardView cvSubmitAttendance, Guideline guideline, ImageView header,
      ImageView ivBack, ImageView ivEmpty, ImageView ivGridList, LinearLayout llFirstRow,
      LinearLayout llHeader, LinearLayout llSecondRow, LinearLayout llSecondThird,
      RelativeLayout rlEmptyView, RecyclerView rvStudentList, SearchView searchView, Toolbar toolbar,
      TextView tvAttendanceStatus, TextView tvAttendanceTitle, TextView tvClass,
      TextView tvDepartment, TextView tvFaculty, TextView tvSelectedDate, TextView tvSortBy,
      TextView tvStandard, TextView tvSubject, TextView tvTitle) {
    // The base class records the component, the root view and the count of observed local fields
    // before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapseToolbar = collapseToolbar;
    this.coordinateTakeAttendance = coordinateTakeAttendance;
    this.cvAttendanceStatus = cvAttendanceStatus;
    this.cvAttendanceStatusQuickAction = cvAttendanceStatusQuickAction;
    this.cvListGrid = cvListGrid;
    this.cvSearchView = cvSearchView;
    this.cvSelectClass = cvSelectClass;
    this.cvSelectDate = cvSelectDate;
    this.cvSelectDepartment = cvSelectDepartment;
    this.cvSelectFaculty = cvSelectFaculty;
    this.cvSelectStandard = cvSelectStandard;
    this.cvSelectSubject = cvSelectSubject;
    this.cvSortBy = cvSortBy;
    this.cvSubmitAttendance = cvSubmitAttendance;
    this.guideline = guideline;
    this.header = header;
    this.ivBack = ivBack;
    this.ivEmpty = ivEmpty;
    this.ivGridList = ivGridList;
    this.llFirstRow = llFirstRow;
    this.llHeader = llHeader;
    this.llSecondRow = llSecondRow;
    this.llSecondThird = llSecondThird;
    this.rlEmptyView = rlEmptyView;
    this.rvStudentList = rvStudentList;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.tvAttendanceStatus = tvAttendanceStatus;
    this.tvAttendanceTitle = tvAttendanceTitle;
    this.tvClass = tvClass;
    this.tvDepartment = tvDepartment;
    this.tvFaculty = tvFaculty;
    this.tvSelectedDate = tvSelectedDate;
    this.tvSortBy = tvSortBy;
    this.tvStandard = tvStandard;
    this.tvSubject = tvSubject;
    this.tvTitle = tvTitle;
  }

  /**
   * root supplies layout parameters. When attachToRoot is true the new tree is also added to root;
   * otherwise the caller must add getRoot() itself.
   */
  @NonNull
  public static ActivityTakeAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTakeAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_take_attendance and returns its binding; the
    // explicit type argument removes the need for a cast here.
    return ViewDataBinding.<ActivityTakeAttendanceBinding>inflateInternal(inflater, R.layout.activity_take_attendance, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root element's layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static ActivityTakeAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTakeAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns the view tree detached.
    return ViewDataBinding.<ActivityTakeAttendanceBinding>inflateInternal(inflater, R.layout.activity_take_attendance, null, false, component);
  }

  /**
   * Wraps a view tree inflated elsewhere, which must come from this same layout for the fields to
   * line up.
   */
  public static ActivityTakeAttendanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTakeAttendanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding for the given
    // layout id.
    return (ActivityTakeAttendanceBinding)bind(component, view, R.layout.activity_take_attendance);
  }
}
