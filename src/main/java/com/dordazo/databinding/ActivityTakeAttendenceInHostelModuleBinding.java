/*
 * Gives typed access to the views of the activity_take_attendence_in_hostel_module layout. Among
 * them are a calendar view, a wing-wise RecyclerView, and wing and type selector cards. Instances
 * come only from the static inflate and bind methods, which find the concrete subclass from the
 * layout resource. The fifteen public final fields are set once by the constructor and hold no
 * bound data. None of them refers to the layout's root view.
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

public abstract class ActivityTakeAttendenceInHostelModuleBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayoutHostelModule;

  /**
   * The calendar widget type comes from a separate library, so that dependency must be on the
   * classpath for this class to load.
   */
  @NonNull
  public final MaterialCalendarView calendarViewHostelModule;

  @NonNull
  public final CardView cardHostelName;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbarHostelModule;

  @NonNull
  public final CardView cvSelectTypeHostelModule;

  @NonNull
  public final CardView cvSelectWingHostelModule;

  @NonNull
  public final ImageView headerHostelModule;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvWingWiseList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSelectedType;

  @NonNull
  public final TextView tvToolBarTitle;

  @NonNull
  public final TextView tvWingHostelModule;

  @NonNull
  public final TextView txtHostelName;

  @NonNull
  public final Guideline viewGuidelineHostelModule;

  /**
   * Parameters follow the fields' alphabetical order, and a subclass must pass each view in the
   * same position. Views of the same type, such as the three CardViews or the four TextViews,
   * would still compile if swapped but would wire the wrong view to a field.
   */
  protected ActivityTakeAttendenceInHostelModuleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayoutHostelModule,
      MaterialCalendarView calendarViewHostelModule, CardView cardHostelName,
      CollapsingToolbarLayout collapseToolbarHostelModule, CardView cvSelectTypeHostelModule,
      CardView cvSelectWingHostelModule, ImageView headerHostelModule, ImageView ivBack,
      RecyclerView rvWingWiseList, Toolbar toolbar, TextView tvSelectedType,
      TextView tvToolBarTitle, TextView tvWingHostelModule, TextView txtHostelName,
      Guideline viewGuidelineHostelModule) {
    // _localFieldCount is the number of observable fields the base class may track.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayoutHostelModule = appBarLayoutHostelModule;
    this.calendarViewHostelModule = calendarViewHostelModule;
    this.cardHostelName = cardHostelName;
    this.collapseToolbarHostelModule = collapseToolbarHostelModule;
    this.cvSelectTypeHostelModule = cvSelectTypeHostelModule;
    this.cvSelectWingHostelModule = cvSelectWingHostelModule;
    this.headerHostelModule = headerHostelModule;
    this.ivBack = ivBack;
    this.rvWingWiseList = rvWingWiseList;
    this.toolbar = toolbar;
    this.tvSelectedType = tvSelectedType;
    this.tvToolBarTitle = tvToolBarTitle;
    this.tvWingHostelModule = tvWingHostelModule;
    this.txtHostelName = txtHostelName;
    this.viewGuidelineHostelModule = viewGuidelineHostelModule;
  }

  @NonNull
  public static ActivityTakeAttendenceInHostelModuleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the overload below, using the default component registered in DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTakeAttendenceInHostelModuleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates into root. With attachToRoot false, root only supplies layout parameters, and the
    // caller adds the view itself.
    return ViewDataBinding.<ActivityTakeAttendenceInHostelModuleBinding>inflateInternal(inflater, R.layout.activity_take_attendence_in_hostel_module, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTakeAttendenceInHostelModuleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut with no parent view, delegating with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTakeAttendenceInHostelModuleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so placing the root view is left to the caller.
    return ViewDataBinding.<ActivityTakeAttendenceInHostelModuleBinding>inflateInternal(inflater, R.layout.activity_take_attendence_in_hostel_module, null, false, component);
  }

  public static ActivityTakeAttendenceInHostelModuleBinding bind(@NonNull View view) {
    // Binds a view tree that is already inflated and whose root came from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTakeAttendenceInHostelModuleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the base result to this type. The view is expected to be the root of
    // activity_take_attendence_in_hostel_module.
    return (ActivityTakeAttendenceInHostelModuleBinding)bind(component, view, R.layout.activity_take_attendence_in_hostel_module);
  }
}
