/*
 * Exposes the views of the activity_guest_course_selection layout as final, non-null fields,
 * including a RecyclerView, an empty-state container and several gradient-styled labels. Static
 * inflate and bind methods either create the layout or attach to an existing root view made from
 * it. Both paths end in a subclass that assigns every field once in the protected constructor.
 * Callers then work with the views only through these fields.
 */
package com.dordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cbr.gradienttextview.GradientTextView;
import com.dordazo.R;

public abstract class ActivityGuestCourseSelectionBinding extends ViewDataBinding {
  /**
   * Declared in alphabetical order, which is also the constructor's parameter order. A subclass
   * must pass its views in exactly this sequence.
   */
  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final ImageView ivBackground;

  /**
   * A second background image, separate from ivBackground. Both are plain ImageView fields.
   */
  @NonNull
  public final ImageView ivBackground1;

  @NonNull
  public final LinearLayout lLayoutNoDataFound;

  @NonNull
  public final RelativeLayout rlBackOption;

  @NonNull
  public final RelativeLayout rlInstituteDropDown;

  @NonNull
  public final RecyclerView rvDepartmentList;

  /**
   * Typed as the GradientTextView class from com.cbr.gradienttextview, so callers can use that
   * class's API without casting. tvNoDataFound is the one text field that is an AppCompatTextView
   * instead.
   */
  @NonNull
  public final GradientTextView tvActionBarTitle;

  @NonNull
  public final GradientTextView tvActionBarTitleMain;

  @NonNull
  public final GradientTextView tvCourseDescription;

  @NonNull
  public final GradientTextView tvCourseLbl;

  @NonNull
  public final GradientTextView tvInstituteName;

  @NonNull
  public final GradientTextView tvInstituteNameLbl;

  @NonNull
  public final AppCompatTextView tvNoDataFound;

  /**
   * Subclasses supply all fourteen views already resolved from the tree. The base class receives
   * the component, the root and the count of watched fields before any field is set.
   */
  protected ActivityGuestCourseSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivArrowDown, ImageView ivBackground, ImageView ivBackground1,
      LinearLayout lLayoutNoDataFound, RelativeLayout rlBackOption, RelativeLayout rlInstituteDropDown,
      RecyclerView rvDepartmentList, GradientTextView tvActionBarTitle,
      GradientTextView tvActionBarTitleMain, GradientTextView tvCourseDescription,
      GradientTextView tvCourseLbl, GradientTextView tvInstituteName,
      GradientTextView tvInstituteNameLbl, AppCompatTextView tvNoDataFound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrowDown = ivArrowDown;
    this.ivBackground = ivBackground;
    this.ivBackground1 = ivBackground1;
    this.lLayoutNoDataFound = lLayoutNoDataFound;
    this.rlBackOption = rlBackOption;
    this.rlInstituteDropDown = rlInstituteDropDown;
    this.rvDepartmentList = rvDepartmentList;
    this.tvActionBarTitle = tvActionBarTitle;
    this.tvActionBarTitleMain = tvActionBarTitleMain;
    this.tvCourseDescription = tvCourseDescription;
    this.tvCourseLbl = tvCourseLbl;
    this.tvInstituteName = tvInstituteName;
    this.tvInstituteNameLbl = tvInstituteNameLbl;
    this.tvNoDataFound = tvNoDataFound;
  }

  /**
   * Inflates with the default component. attachToRoot decides whether the new tree joins root, or
   * whether root only provides layout parameters.
   */
  @NonNull
  public static ActivityGuestCourseSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component. The layout id is fixed to activity_guest_course_selection, so
   * this always builds that one layout.
   */
  @Deprecated
  @NonNull
  public static ActivityGuestCourseSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGuestCourseSelectionBinding>inflateInternal(inflater, R.layout.activity_guest_course_selection, root, attachToRoot, component);
  }

  /**
   * For parent-less inflation, for example as an activity's whole content view. The result's root
   * is not attached to anything yet.
   */
  @NonNull
  public static ActivityGuestCourseSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false for attachToRoot. Only the component comes from the caller.
   */
  @Deprecated
  @NonNull
  public static ActivityGuestCourseSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGuestCourseSelectionBinding>inflateInternal(inflater, R.layout.activity_guest_course_selection, null, false, component);
  }

  /**
   * Use when the view tree was already inflated elsewhere; it must be that layout's root view.
   */
  @NonNull
  public static ActivityGuestCourseSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base lookup uses this layout's id, and the cast to this type depends on that.
   */
  @Deprecated
  @NonNull
  public static ActivityGuestCourseSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityGuestCourseSelectionBinding)bind(component, view, R.layout.activity_guest_course_selection);
  }
}
