/*
 * Gives typed access to the custom_toolbar layout's back image and title text. The inflate
 * overloads without a component delegate with the default component to overloads that call
 * inflateInternal on this layout. bind casts the binding registered for an existing view. A
 * subclass must supply the two views in the constructor's parameter order.
 */
package com.dordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dordazo.R;

/**
 * Binding for custom_toolbar, the bar with a back arrow and a title that other layouts include.
 */
public abstract class CustomToolbarBinding extends ViewDataBinding {
  /**
   * The public final fields are set once in the constructor and are declared non-null.
   */
  @NonNull
  public final AppCompatImageView ivPocketBack;

  @NonNull
  public final AppCompatTextView txtPocketToolbar;

  /**
   * The argument order must match what the subclass passes from its bindings array.
   */
  protected CustomToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivPocketBack, AppCompatTextView txtPocketToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPocketBack = ivPocketBack;
    this.txtPocketToolbar = txtPocketToolbar;
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so this path inflates the same layout as the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, attachToRoot has no effect and the view is returned unattached.
    return ViewDataBinding.<CustomToolbarBinding>inflateInternal(inflater, R.layout.custom_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent, so the caller attaches the returned root.
    return ViewDataBinding.<CustomToolbarBinding>inflateInternal(inflater, R.layout.custom_toolbar, null, false, component);
  }

  @NonNull
  public static CustomToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view from custom_toolbar, since the layout id chooses the binding type that
    // is cast here.
    return (CustomToolbarBinding)bind(component, view, R.layout.custom_toolbar);
  }
}
