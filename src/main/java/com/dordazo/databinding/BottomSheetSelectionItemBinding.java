/*
 * Holds typed references to the three views of the bottom sheet selection layout: a RecyclerView
 * list, a heading and an apply text view. Static factories either inflate that layout or attach to
 * a view already inflated from it. Each overload either supplies DataBindingUtil's default
 * component or passes the caller's component straight to ViewDataBinding, which builds the
 * concrete binding for R.layout.bottom_sheet_selection_item. No bindable variables are declared,
 * so callers work with the view fields directly.
 */
package com.dordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;

public abstract class BottomSheetSelectionItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatTextView tvApply;

  @NonNull
  public final AppCompatTextView tvHeading;

  /**
   * The subclass passes in each located view; the fields are final and set only here.
   */
  protected BottomSheetSelectionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvList, AppCompatTextView tvApply,
      AppCompatTextView tvHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.tvApply = tvApply;
    this.tvHeading = tvHeading;
  }

  @NonNull
  public static BottomSheetSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root, which may be null.
    return ViewDataBinding.<BottomSheetSelectionItemBinding>inflateInternal(inflater, R.layout.bottom_sheet_selection_item, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is returned unattached.
    return ViewDataBinding.<BottomSheetSelectionItemBinding>inflateInternal(inflater, R.layout.bottom_sheet_selection_item, null, false, component);
  }

  public static BottomSheetSelectionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetSelectionItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of bottom_sheet_selection_item for the cast to hold.
    return (BottomSheetSelectionItemBinding)bind(component, view, R.layout.bottom_sheet_selection_item);
  }
}
