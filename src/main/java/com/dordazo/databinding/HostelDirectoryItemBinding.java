/*
 * Binds one hostel directory list item and holds its guideline, images and user-name TextView. It
 * also holds two bindable variables: the student data shown in the row and the listener that
 * receives clicks. The setters are abstract, so the concrete binding can mark dirty flags and
 * request a rebind when either changes; the getters return the stored fields. The inflate and bind
 * overloads all target hostel_directory_item and fill in DataBindingUtil's default component when
 * none is given.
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
import com.dordazo.hostel.adapter.adapterInterface.HostelDirectoryItemClickListener;
import com.dordazo.hostel.model.HostelStudentData;

public abstract class HostelDirectoryItemBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideLine60;

  @NonNull
  public final ImageView icCall;

  @NonNull
  public final ImageView ivHostelBed;

  @NonNull
  public final ImageView ivHostelFloor;

  @NonNull
  public final ImageView ivHostelRoom;

  @NonNull
  public final ImageView ivHostelWings;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final TextView tvUserName;

  /**
   * Read by the concrete binding during executeBindings to fill the text and image views. A null
   * value is allowed and passes null strings to those views.
   */
  @Bindable
  protected HostelStudentData mHostelData;

  /**
   * Receives the row and call clicks. While it is null, the concrete click handler does nothing.
   */
  @Bindable
  protected HostelDirectoryItemClickListener mPerformClick;

  /**
   * The view parameters arrive in the order the subclass casts them from its mapped array, so both
   * lists must stay aligned.
   */
  protected HostelDirectoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideLine60, ImageView icCall, ImageView ivHostelBed, ImageView ivHostelFloor,
      ImageView ivHostelRoom, ImageView ivHostelWings, ImageView ivProfilePic,
      TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideLine60 = guideLine60;
    this.icCall = icCall;
    this.ivHostelBed = ivHostelBed;
    this.ivHostelFloor = ivHostelFloor;
    this.ivHostelRoom = ivHostelRoom;
    this.ivHostelWings = ivHostelWings;
    this.ivProfilePic = ivProfilePic;
    this.tvUserName = tvUserName;
  }

  /**
   * The shown implementation stores the value, marks its dirty flag and requests a rebind.
   * Assigning mHostelData directly would skip that refresh.
   */
  public abstract void setHostelData(@Nullable HostelStudentData hostelData);

  @Nullable
  public HostelStudentData getHostelData() {
    return mHostelData;
  }

  /**
   * The implementation sets a dirty flag and requests a rebind. The listener itself is read only
   * when a click happens.
   */
  public abstract void setPerformClick(@Nullable HostelDirectoryItemClickListener performClick);

  @Nullable
  public HostelDirectoryItemClickListener getPerformClick() {
    return mPerformClick;
  }

  @NonNull
  public static HostelDirectoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HostelDirectoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates hostel_directory_item and returns the binding for that layout, cast
    // to this type.
    return ViewDataBinding.<HostelDirectoryItemBinding>inflateInternal(inflater, R.layout.hostel_directory_item, root, attachToRoot, component);
  }

  @NonNull
  public static HostelDirectoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HostelDirectoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout with no parent and no attachment.
    return ViewDataBinding.<HostelDirectoryItemBinding>inflateInternal(inflater, R.layout.hostel_directory_item, null, false, component);
  }

  public static HostelDirectoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HostelDirectoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view coming from hostel_directory_item.
    return (HostelDirectoryItemBinding)bind(component, view, R.layout.hostel_directory_item);
  }
}
