/*
 * Holds typed references to the five views of the custom message dialog layout: a
 * ConstraintLayout, a title, a message and negative and positive button texts. Static inflate and
 * bind overloads create or attach that binding through ViewDataBinding for
 * R.layout.dialog_custom_message. The overloads without a component use DataBindingUtil's default
 * component, and the deprecated ones pass the caller's component through unchanged. No bindable
 * variables are declared, so callers fill the texts and click handlers through the view fields.
 */
package com.dordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dordazo.R;

public abstract class DialogCustomMessageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final AppCompatTextView tvButtonNegative;

  @NonNull
  public final AppCompatTextView tvButtonPositive;

  @NonNull
  public final AppCompatTextView tvCustomTitle;

  @NonNull
  public final AppCompatTextView tvMessage;

  /**
   * The subclass passes in each located view; the fields are final and assigned once here.
   */
  protected DialogCustomMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout linearLayout, AppCompatTextView tvButtonNegative,
      AppCompatTextView tvButtonPositive, AppCompatTextView tvCustomTitle,
      AppCompatTextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.tvButtonNegative = tvButtonNegative;
    this.tvButtonPositive = tvButtonPositive;
    this.tvCustomTitle = tvCustomTitle;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static DialogCustomMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCustomMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The new view is added to root only when attachToRoot is true; root may be null.
    return ViewDataBinding.<DialogCustomMessageBinding>inflateInternal(inflater, R.layout.dialog_custom_message, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCustomMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCustomMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the view comes back standalone.
    return ViewDataBinding.<DialogCustomMessageBinding>inflateInternal(inflater, R.layout.dialog_custom_message, null, false, component);
  }

  public static DialogCustomMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCustomMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_custom_message for the cast to hold.
    return (DialogCustomMessageBinding)bind(component, view, R.layout.dialog_custom_message);
  }
}
