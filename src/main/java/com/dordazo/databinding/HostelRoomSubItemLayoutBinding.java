/*
 * Exposes typed references to the views of hostel_room_sub_item_layout and a single bindable
 * HostelStudentData variable, subData. The static inflate and bind methods pass the layout id to
 * ViewDataBinding, which builds the concrete subclass and hands the located views to the protected
 * constructor. setSubData is abstract so that subclass can mark the change and schedule a rebind,
 * while getSubData returns whatever was last stored, or null.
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
import com.dordazo.hostel.model.HostelStudentData;

public abstract class HostelRoomSubItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline50;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final TextView tvBedName;

  @NonNull
  public final TextView tvBedUserName;

  /**
   * Written only through the subclass's setSubData; null until a student is bound.
   */
  @Bindable
  protected HostelStudentData mSubData;

  /**
   * The parameter order must match the order in which the subclass passes the mapped views.
   */
  protected HostelRoomSubItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline50, ImageView ivProfilePic, TextView tvBedName,
      TextView tvBedUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline50 = guideline50;
    this.ivProfilePic = ivProfilePic;
    this.tvBedName = tvBedName;
    this.tvBedUserName = tvBedUserName;
  }

  public abstract void setSubData(@Nullable HostelStudentData subData);

  @Nullable
  public HostelStudentData getSubData() {
    return mSubData;
  }

  /**
   * Uses the default binding component; with attachToRoot false, the parent only provides layout
   * parameters.
   */
  @NonNull
  public static HostelRoomSubItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HostelRoomSubItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HostelRoomSubItemLayoutBinding>inflateInternal(inflater, R.layout.hostel_room_sub_item_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view.
   */
  @NonNull
  public static HostelRoomSubItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HostelRoomSubItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HostelRoomSubItemLayoutBinding>inflateInternal(inflater, R.layout.hostel_room_sub_item_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from hostel_room_sub_item_layout instead of inflating one.
   */
  public static HostelRoomSubItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HostelRoomSubItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (HostelRoomSubItemLayoutBinding)bind(component, view, R.layout.hostel_room_sub_item_layout);
  }
}
