/*
 * Gives typed access to the views of the activity_add_ot_od_dashbaord layout. A caller gets an
 * instance from an inflate overload, or from bind on a view already inflated from this layout, and
 * then reads the public final view fields. Every overload ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with the same layout id. The overloads without a component argument only
 * add DataBindingUtil's default component and then call the deprecated ones.
 */
package com.dordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dordazo.R;

public abstract class ActivityAddOtOdDashbaordBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout fragmentContainer;

  @NonNull
  public final Guideline guideLineFifty;

  @NonNull
  public final LinearLayout linearOnDutyContainer;

  @NonNull
  public final LinearLayout linearOvertimeContainer;

  @NonNull
  public final TextView txtOnDutyLabel;

  @NonNull
  public final TextView txtOvertimeLabel;

  /**
   * Each view is stored once and never reassigned. The parameters follow the ASCII order of the
   * field names and are matched only by position. Three LinearLayouts and two TextViews share
   * types, so passing them in swapped order would still compile and bind the wrong fields.
   */
  protected ActivityAddOtOdDashbaordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, LinearLayout fragmentContainer, Guideline guideLineFifty,
      LinearLayout linearOnDutyContainer, LinearLayout linearOvertimeContainer, TextView txtOnDutyLabel,
      TextView txtOvertimeLabel) {
    // _localFieldCount is the number of observable fields ViewDataBinding tracks for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.fragmentContainer = fragmentContainer;
    this.guideLineFifty = guideLineFifty;
    this.linearOnDutyContainer = linearOnDutyContainer;
    this.linearOvertimeContainer = linearOvertimeContainer;
    this.txtOnDutyLabel = txtOnDutyLabel;
    this.txtOvertimeLabel = txtOvertimeLabel;
  }

  @NonNull
  public static ActivityAddOtOdDashbaordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With root null, no parent
    // LayoutParams are applied to the layout's top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddOtOdDashbaordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddOtOdDashbaordBinding>inflateInternal(inflater, R.layout.activity_add_ot_od_dashbaord, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddOtOdDashbaordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddOtOdDashbaordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned layout is detached and its top view gets no
    // LayoutParams from a parent.
    return ViewDataBinding.<ActivityAddOtOdDashbaordBinding>inflateInternal(inflater, R.layout.activity_add_ot_od_dashbaord, null, false, component);
  }

  public static ActivityAddOtOdDashbaordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddOtOdDashbaordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the top view inflated from this layout. The lookup is keyed by
    // R.layout.activity_add_ot_od_dashbaord and its result is cast to this type.
    return (ActivityAddOtOdDashbaordBinding)bind(component, view, R.layout.activity_add_ot_od_dashbaord);
  }
}
