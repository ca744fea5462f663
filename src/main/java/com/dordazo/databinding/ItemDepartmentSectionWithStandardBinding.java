/*
 * Gives typed access to a RecyclerView and a gradient text view from the
 * item_department_section_with_standard layout. It creates instances by inflating that layout or
 * by binding an existing view of it. Each convenience overload supplies DataBindingUtil's default
 * component and forwards to the overload taking an explicit component, where the layout id is
 * handed to ViewDataBinding. The RecyclerView is only exposed here; no adapter or layout manager
 * is set in this class.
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

import com.cbr.gradienttextview.GradientTextView;
import com.dordazo.R;

public abstract class ItemDepartmentSectionWithStandardBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvGuestCourseList;

  @NonNull
  public final GradientTextView tvDepartmentName;

  /**
   * The subclass hands over the views in the order rvGuestCourseList then tvDepartmentName. The
   * base constructor receives the number of fields the binding observes.
   */
  protected ItemDepartmentSectionWithStandardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvGuestCourseList, GradientTextView tvDepartmentName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvGuestCourseList = rvGuestCourseList;
    this.tvDepartmentName = tvDepartmentName;
  }

  @NonNull
  public static ItemDepartmentSectionWithStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot act as in LayoutInflater.inflate: root supplies layout params, and
    // with attachToRoot true the new view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDepartmentSectionWithStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDepartmentSectionWithStandardBinding>inflateInternal(inflater, R.layout.item_department_section_with_standard, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDepartmentSectionWithStandardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDepartmentSectionWithStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDepartmentSectionWithStandardBinding>inflateInternal(inflater, R.layout.item_department_section_with_standard, null, false, component);
  }

  public static ItemDepartmentSectionWithStandardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDepartmentSectionWithStandardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from item_department_section_with_standard for the cast to
    // this type to succeed.
    return (ItemDepartmentSectionWithStandardBinding)bind(component, view, R.layout.item_department_section_with_standard);
  }
}
