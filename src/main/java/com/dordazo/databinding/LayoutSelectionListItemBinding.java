/*
 * Gives typed access to the single text view of the layout_selection_list_item layout. It creates
 * instances by inflating that layout or by binding a view inflated from it. The short overloads
 * add DataBindingUtil's default component and forward to the overloads taking a component, which
 * pass the layout id to ViewDataBinding.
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

import com.dordazo.R;

public abstract class LayoutSelectionListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvTitleSelect;

  /**
   * The subclass supplies tvTitleSelect after locating it in the layout; the field is final.
   */
  protected LayoutSelectionListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView tvTitleSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitleSelect = tvTitleSelect;
  }

  @NonNull
  public static LayoutSelectionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSelectionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSelectionListItemBinding>inflateInternal(inflater, R.layout.layout_selection_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSelectionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSelectionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller must add the returned root to a parent itself.
    return ViewDataBinding.<LayoutSelectionListItemBinding>inflateInternal(inflater, R.layout.layout_selection_list_item, null, false, component);
  }

  public static LayoutSelectionListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSelectionListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only when view was inflated from layout_selection_list_item, since that id picks
    // the binding type the result is cast to.
    return (LayoutSelectionListItemBinding)bind(component, view, R.layout.layout_selection_list_item);
  }
}
