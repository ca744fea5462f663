/*
 * Exposes typed references to the views of hostel_staff_item_layout and one bindable variable,
 * subData, which holds a HostelStaffListDataFile.StaffData. The static inflate and bind overloads
 * give the layout id to ViewDataBinding, which creates the concrete subclass and passes the
 * located views to the protected constructor. The abstract setter leaves it to that subclass to
 * flag the change and schedule a rebind, while getSubData just returns the stored field.
 */
package com.dordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dordazo.R;
import com.dordazo.hostel.model.HostelStaffListDataFile;

public abstract class HostelStaffItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline50;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final TextView tvBedName;

  @NonNull
  public final TextView tvBedUserName;

  /**
   * Set only through the subclass's setSubData; null until a staff member is bound.
   */
  @Bindable
  protected HostelStaffListDataFile.StaffData mSubData;

  /**
   * The subclass must supply the views in this parameter order.
   */
  protected HostelStaffItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline50, ImageView ivProfilePic, TextView tvBedName,
      TextView tvBedUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline50 = guideline50;
    this.ivProfilePic = ivProfilePic;
    this.tvBedName = tvBedName;
    this.tvBedUserName = tvBedUserName;
  }

  public abstract void setSubData(@Nullable HostelStaffListDataFile.StaffData subData);

  @Nullable
  public HostelStaffListDataFile.StaffData getSubData() {
    return mSubData;
  }

  /**
   * Uses the default binding component; with attachToRoot false, the parent only supplies layout
   * parameters.
   */
  @NonNull
  public static HostelStaffItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HostelStaffItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HostelStaffItemLayoutBinding>inflateInternal(inflater, R.layout.hostel_staff_item_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, leaving the caller to attach the returned root.
   */
  @NonNull
  public static HostelStaffItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HostelStaffItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HostelStaffItemLayoutBinding>inflateInternal(inflater, R.layout.hostel_staff_item_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from hostel_staff_item_layout instead of inflating a new one.
   */
  public static HostelStaffItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HostelStaffItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (HostelStaffItemLayoutBinding)bind(component, view, R.layout.hostel_staff_item_layout);
  }
}
