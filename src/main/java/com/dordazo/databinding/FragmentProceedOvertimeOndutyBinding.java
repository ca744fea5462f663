/*
 * Binds the proceed overtime on-duty layout, which declares no view fields and no variables. The
 * binding serves mainly as the typed handle returned by its inflate and bind overloads. All of
 * them target fragment_proceed_overtime_onduty and differ only in whether the caller supplies the
 * parent, the attachment flag and the component.
 */
package com.dordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dordazo.R;

public abstract class FragmentProceedOvertimeOndutyBinding extends ViewDataBinding {
  /**
   * Only the component, root and field count go to ViewDataBinding, since the layout exposes no
   * child views.
   */
  protected FragmentProceedOvertimeOndutyBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentProceedOvertimeOndutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's parent and attachment choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProceedOvertimeOndutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProceedOvertimeOndutyBinding>inflateInternal(inflater, R.layout.fragment_proceed_overtime_onduty, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProceedOvertimeOndutyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with root null and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProceedOvertimeOndutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProceedOvertimeOndutyBinding>inflateInternal(inflater, R.layout.fragment_proceed_overtime_onduty, null, false, component);
  }

  public static FragmentProceedOvertimeOndutyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProceedOvertimeOndutyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches this binding type to a view already inflated from this layout and passes the
    // explicit component through unchanged.
    return (FragmentProceedOvertimeOndutyBinding)bind(component, view, R.layout.fragment_proceed_overtime_onduty);
  }
}
