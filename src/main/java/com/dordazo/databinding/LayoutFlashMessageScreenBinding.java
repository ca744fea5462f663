/*
 * Exposes fifteen views of the layout_flash_message_screen layout as final typed fields: buttons,
 * image views, text views, a bottom ConstraintLayout and a NestedScrollView. It creates instances
 * by inflating that layout or by binding an existing view of it.
 * LayoutFlashMessageScreenBindingImpl extends this class; it locates each view by id and passes
 * the views to the protected constructor by position. The overloads without a component use
 * DataBindingUtil's default component and forward to the explicit-component overloads, which
 * supply the layout id.
 */
package com.dordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dordazo.R;

public abstract class LayoutFlashMessageScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final AppCompatButton btnRedirect;

  @NonNull
  public final ConstraintLayout cLayoutBottomRedirect;

  @NonNull
  public final AppCompatImageView ivAppLogo;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivBgIcon;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Unlike the other image fields, this one is a RoundedImageView from the makeramen library
   * rather than an AppCompatImageView.
   */
  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final AppCompatImageView ivScrollDown;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final AppCompatTextView tvAppName;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitleMsj;

  @NonNull
  public final AppCompatTextView tvtitle;

  /**
   * Parameters are positional, and several share the AppCompatImageView type. Swapping two of them
   * in the subclass's call still compiles but wires the wrong view to a field.
   * LayoutFlashMessageScreenBindingImpl passes bindings[15] as btnClose, bindings[14] as
   * btnRedirect, and so on down the list.
   */
  protected LayoutFlashMessageScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnClose, AppCompatButton btnRedirect,
      ConstraintLayout cLayoutBottomRedirect, AppCompatImageView ivAppLogo,
      AppCompatImageView ivBg, AppCompatImageView ivBgIcon, AppCompatImageView ivClose,
      AppCompatImageView ivIcon, RoundedImageView ivImage, AppCompatImageView ivScrollDown,
      NestedScrollView scrollview, AppCompatTextView tvAppName, AppCompatTextView tvDescription,
      AppCompatTextView tvTitleMsj, AppCompatTextView tvtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnRedirect = btnRedirect;
    this.cLayoutBottomRedirect = cLayoutBottomRedirect;
    this.ivAppLogo = ivAppLogo;
    this.ivBg = ivBg;
    this.ivBgIcon = ivBgIcon;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.ivImage = ivImage;
    this.ivScrollDown = ivScrollDown;
    this.scrollview = scrollview;
    this.tvAppName = tvAppName;
    this.tvDescription = tvDescription;
    this.tvTitleMsj = tvTitleMsj;
    this.tvtitle = tvtitle;
  }

  /**
   * This overload only adds the default component; the four-argument overload does the inflation.
   */
  @NonNull
  public static LayoutFlashMessageScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFlashMessageScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and the mapping of views to fields happen inside inflateInternal. The layout id
    // chosen here decides which concrete binding is built.
    return ViewDataBinding.<LayoutFlashMessageScreenBinding>inflateInternal(inflater, R.layout.layout_flash_message_screen, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFlashMessageScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFlashMessageScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutFlashMessageScreenBinding>inflateInternal(inflater, R.layout.layout_flash_message_screen, null, false, component);
  }

  public static LayoutFlashMessageScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFlashMessageScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from layout_flash_message_screen for the cast to succeed.
    return (LayoutFlashMessageScreenBinding)bind(component, view, R.layout.layout_flash_message_screen);
  }
}
