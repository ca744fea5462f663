/*
 * Gives typed access to the views of the activity_take_attendance_by_absent layout, including a
 * MaterialCalendarView. It also offers static inflate and bind entry points. The constructor
 * stores each view passed by a subclass in a final field. inflate creates the views and the
 * binding together, bind wraps an existing view tree, and the non-deprecated overloads pass the
 * default component from DataBindingUtil.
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
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * The coordinator root has no field here; callers reach it through getRoot().
 */
public abstract class ActivityTakeAttendanceByAbsentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final CardView cvSelectDepartment;

  @NonNull
  public final CardView cvTimePicker;

  @NonNull
  public final ImageView header;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvClassWise;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvSelectedTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Guideline viewguideline;

  /**
   * Parameter order must match the cast order in the subclass's super call. A shift puts views in
   * the wrong fields or fails a cast.
   */
  protected ActivityTakeAttendanceByAbsentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, MaterialCalendarView calendarView,
      CollapsingToolbarLayout collapseToolbar, CardView cvSelectDepartment, CardView cvTimePicker,
      ImageView header, ImageView ivBack, RecyclerView rvClassWise, Toolbar toolbar,
      TextView tvDepartment, TextView tvSelectedTime, TextView tvTitle, Guideline viewguideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.calendarView = calendarView;
    this.collapseToolbar = collapseToolbar;
    this.cvSelectDepartment = cvSelectDepartment;
    this.cvTimePicker = cvTimePicker;
    this.header = header;
    this.ivBack = ivBack;
    this.rvClassWise = rvClassWise;
    this.toolbar = toolbar;
    this.tvDepartment = tvDepartment;
    this.tvSelectedTime = tvSelectedTime;
    this.tvTitle = tvTitle;
    this.viewguideline = viewguideline;
  }

  /**
   * root gives layout parameters; with attachToRoot false, the caller must add the view itself.
   */
  @NonNull
  public static ActivityTakeAttendanceByAbsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTakeAttendanceByAbsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id must be the one whose view ids these fields describe, or the slots will not
    // line up.
    return ViewDataBinding.<ActivityTakeAttendanceByAbsentBinding>inflateInternal(inflater, R.layout.activity_take_attendance_by_absent, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTakeAttendanceByAbsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTakeAttendanceByAbsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached tree.
    return ViewDataBinding.<ActivityTakeAttendanceByAbsentBinding>inflateInternal(inflater, R.layout.activity_take_attendance_by_absent, null, false, component);
  }

  /**
   * The view must have been inflated from this same layout.
   */
  public static ActivityTakeAttendanceByAbsentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTakeAttendanceByAbsentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding.
    return (ActivityTakeAttendanceByAbsentBinding)bind(component, view, R.layout.activity_take_attendance_by_absent);
  }
}
