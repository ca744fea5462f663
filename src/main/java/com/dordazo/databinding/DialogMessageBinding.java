/*
 * Holds typed references to the eight named views of the dialog_message layout, and offers static
 * entry points that either inflate that layout or attach to a view already inflated from it. Every
 * inflate and bind path ends in a ViewDataBinding library call keyed by R.layout.dialog_message,
 * which builds the concrete subclass and passes the located views to the protected constructor.
 * The overloads without a component argument fetch DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated overloads that take one, so both routes share one path.
 */
package com.dordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dordazo.R;

public abstract class DialogMessageBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivFooter;

  @NonNull
  public final RoundedImageView ivHeader;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppCompatTextView tvButtonNegative;

  @NonNull
  public final AppCompatTextView tvButtonPositive;

  @NonNull
  public final AppCompatTextView tvCustomTitle;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final View viewDialog1;

  /**
   * Only stores each located view in its final field, after the superclass records the component,
   * the root and the number of observed local fields; the subclass in this package passes 0 for
   * that count. Views arrive in field-name order, not layout order, so a caller must match each
   * position to its field.
   */
  protected DialogMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView ivFooter, RoundedImageView ivHeader, LinearLayout linearLayout,
      AppCompatTextView tvButtonNegative, AppCompatTextView tvButtonPositive,
      AppCompatTextView tvCustomTitle, AppCompatTextView tvMessage, View viewDialog1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFooter = ivFooter;
    this.ivHeader = ivHeader;
    this.linearLayout = linearLayout;
    this.tvButtonNegative = tvButtonNegative;
    this.tvButtonPositive = tvButtonPositive;
    this.tvCustomTitle = tvCustomTitle;
    this.tvMessage = tvMessage;
    this.viewDialog1 = viewDialog1;
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated four-argument overload with the default component, so both
    // overloads inflate the same layout the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMessageBinding>inflateInternal(inflater, R.layout.dialog_message, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view has no parent and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<DialogMessageBinding>inflateInternal(inflater, R.layout.dialog_message, null, false, component);
  }

  public static DialogMessageBinding bind(@NonNull View view) {
    // Binds to a view already inflated from dialog_message instead of inflating a new one, using
    // the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogMessageBinding)bind(component, view, R.layout.dialog_message);
  }
}
