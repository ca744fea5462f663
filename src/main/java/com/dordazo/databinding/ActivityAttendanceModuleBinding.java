/*
 * Gives typed access to the activity_attendance_module layout, whose only id-bearing view is the
 * RecyclerView rvHostelModuleMenu. A caller gets an instance from an inflate overload or from
 * bind. Each overload reaches ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout id, and the overloads without a component supply DataBindingUtil's default one.
 */
package com.dordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;

public abstract class ActivityAttendanceModuleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvHostelModuleMenu;

  /**
   * The view is stored once in a final field, so it cannot be reassigned later.
   */
  protected ActivityAttendanceModuleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvHostelModuleMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvHostelModuleMenu = rvHostelModuleMenu;
  }

  @NonNull
  public static ActivityAttendanceModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. A null root applies no parent
    // LayoutParams.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAttendanceModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAttendanceModuleBinding>inflateInternal(inflater, R.layout.activity_attendance_module, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAttendanceModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAttendanceModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: the parent is null and attachToRoot is false.
    return ViewDataBinding.<ActivityAttendanceModuleBinding>inflateInternal(inflater, R.layout.activity_attendance_module, null, false, component);
  }

  public static ActivityAttendanceModuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAttendanceModuleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the top view inflated from activity_attendance_module, since the lookup
    // is keyed by that layout id and the result is cast to this type.
    return (ActivityAttendanceModuleBinding)bind(component, view, R.layout.activity_attendance_module);
  }
}
