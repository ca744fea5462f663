/*
 * Gives typed access to the views of the pocket_bottom_sheet layout: a border image, a
 * LinearLayout, a RecyclerView and two TextViews. It creates instances by inflating that layout or
 * by binding a view from it. The overloads without a component supply DataBindingUtil's default
 * component and forward to those taking one, which hand the layout id to ViewDataBinding. Only
 * references are held; no adapter or listener is set in this class.
 */
package com.dordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;

public abstract class PocketBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBorder;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final RecyclerView rvBottomSheet;

  @NonNull
  public final TextView txtApply;

  @NonNull
  public final TextView txtHeading;

  /**
   * Views arrive by position, so ivBorder, linearLayout5, rvBottomSheet, txtApply and txtHeading
   * must stay in this order to match the subclass's call.
   */
  protected PocketBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBorder, LinearLayout linearLayout5, RecyclerView rvBottomSheet,
      TextView txtApply, TextView txtHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBorder = ivBorder;
    this.linearLayout5 = linearLayout5;
    this.rvBottomSheet = rvBottomSheet;
    this.txtApply = txtApply;
    this.txtHeading = txtHeading;
  }

  @NonNull
  public static PocketBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PocketBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate: root supplies layout params, and
    // true also adds the view to it.
    return ViewDataBinding.<PocketBottomSheetBinding>inflateInternal(inflater, R.layout.pocket_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static PocketBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PocketBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PocketBottomSheetBinding>inflateInternal(inflater, R.layout.pocket_bottom_sheet, null, false, component);
  }

  public static PocketBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PocketBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from pocket_bottom_sheet.
    return (PocketBottomSheetBinding)bind(component, view, R.layout.pocket_bottom_sheet);
  }
}
