/*
 * Holds typed, non-null references to seven views of the overtime/on-duty dashboard layout for
 * data binding. The protected constructor stores views already found by the generated subclass.
 * The static inflate and bind methods create instances through ViewDataBinding and
 * DataBindingUtil, which use the layout id to pick the subclass. Variants without a component
 * argument pass DataBindingUtil.getDefaultComponent(); the deprecated variants take a component
 * from the caller.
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

/**
 * Abstract binding for the activity_pending_proceed_overtime_onduty_dashboard layout (tabs pending
 * and processed over fragmentContainer); the concrete subclass supplies the views.
 */
public abstract class ActivityPendingProceedOvertimeOndutyDashboardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout fragmentContainer;

  @NonNull
  public final Guideline guideLineFifty;

  @NonNull
  public final LinearLayout linearPendingContainer;

  @NonNull
  public final LinearLayout linearProceedContainer;

  @NonNull
  public final TextView txtPendingLabel;

  @NonNull
  public final TextView txtProceedLabel;

  /**
   * The first three arguments go to ViewDataBinding unchanged, and each view argument is stored in
   * the field of the same name.
   */
  protected ActivityPendingProceedOvertimeOndutyDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, LinearLayout fragmentContainer, Guideline guideLineFifty,
      LinearLayout linearPendingContainer, LinearLayout linearProceedContainer, TextView txtPendingLabel,
      TextView txtProceedLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.fragmentContainer = fragmentContainer;
    this.guideLineFifty = guideLineFifty;
    this.linearPendingContainer = linearPendingContainer;
    this.linearProceedContainer = linearProceedContainer;
    this.txtPendingLabel = txtPendingLabel;
    this.txtProceedLabel = txtProceedLabel;
  }

  /**
   * With attachToRoot false, the root only supplies layout parameters, and the caller adds
   * binding.getRoot() to the tree itself.
   */
  @NonNull
  public static ActivityPendingProceedOvertimeOndutyDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPendingProceedOvertimeOndutyDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding that data binding
    // builds for it.
    return ViewDataBinding.<ActivityPendingProceedOvertimeOndutyDashboardBinding>inflateInternal(inflater, R.layout.activity_pending_proceed_overtime_onduty_dashboard, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the new root has no parent layout
   * parameters until it is added somewhere.
   */
  @NonNull
  public static ActivityPendingProceedOvertimeOndutyDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPendingProceedOvertimeOndutyDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, which is the same path the one-argument inflate takes.
    return ViewDataBinding.<ActivityPendingProceedOvertimeOndutyDashboardBinding>inflateInternal(inflater, R.layout.activity_pending_proceed_overtime_onduty_dashboard, null, false, component);
  }

  /**
   * For a view already inflated from this layout; binds it with the default component.
   */
  public static ActivityPendingProceedOvertimeOndutyDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPendingProceedOvertimeOndutyDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_pending_proceed_overtime_onduty_dashboard; a view from
    // another layout will not yield this binding type.
    return (ActivityPendingProceedOvertimeOndutyDashboardBinding)bind(component, view, R.layout.activity_pending_proceed_overtime_onduty_dashboard);
  }
}
