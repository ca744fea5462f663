/*
 * Binds the pending overtime on-duty layout and gives typed access to its RecyclerView and the
 * no-data TextView. The inflate and bind overloads all resolve to
 * fragment_pending_overtime_onduty. The shorter ones fill in DataBindingUtil's default component
 * and then call the deprecated variants that take an explicit component.
 */
package com.dordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;

public abstract class FragmentPendingOvertimeOndutyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtDataNotAvailable;

  /**
   * Both views are stored in final fields, so they stay fixed for the life of this binding.
   */
  protected FragmentPendingOvertimeOndutyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView txtDataNotAvailable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.txtDataNotAvailable = txtDataNotAvailable;
  }

  @NonNull
  public static FragmentPendingOvertimeOndutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component on. attachToRoot decides whether the tree is
    // added to root or root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPendingOvertimeOndutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPendingOvertimeOndutyBinding>inflateInternal(inflater, R.layout.fragment_pending_overtime_onduty, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPendingOvertimeOndutyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPendingOvertimeOndutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // view hierarchy itself.
    return ViewDataBinding.<FragmentPendingOvertimeOndutyBinding>inflateInternal(inflater, R.layout.fragment_pending_overtime_onduty, null, false, component);
  }

  public static FragmentPendingOvertimeOndutyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPendingOvertimeOndutyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view having been inflated from fragment_pending_overtime_onduty.
    return (FragmentPendingOvertimeOndutyBinding)bind(component, view, R.layout.fragment_pending_overtime_onduty);
  }
}
