/*
 * Exposes the guest user screen's views as final, non-null fields. One field, includeToolbar, is a
 * nested binding for an included toolbar layout rather than a view. Static inflate and bind
 * methods build or wrap the activity_guest_user layout and return a subclass that sets each field
 * once through the protected constructor. Callers reach the toolbar's own views through
 * includeToolbar.
 */
package com.dordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cbr.gradienttextview.GradientTextView;
import com.daimajia.slider.library.SliderLayout;
import com.dordazo.R;

public abstract class ActivityGuestUserBinding extends ViewDataBinding {
  /**
   * Fields run alphabetically and match the constructor's parameter order exactly.
   */
  @NonNull
  public final AppCompatButton btnJoinCourse;

  @NonNull
  public final AppCompatButton btnValidateInstituteCode;

  @NonNull
  public final AppCompatEditText etInstituteCode;

  @NonNull
  public final AppCompatEditText etSelectCourse;

  /**
   * A binding object, not a view. It has its own fields and its own rebind cycle, and the subclass
   * chains that cycle to this one.
   */
  @NonNull
  public final CustomToolbarBinding includeToolbar;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivBgShadow;

  @NonNull
  public final AppCompatImageView ivValidateResult;

  /**
   * A SliderLayout from com.daimajia.slider.library, exposed with its own type so its API is
   * available without casting.
   */
  @NonNull
  public final SliderLayout sliderImage;

  @NonNull
  public final AppCompatTextView tvInstruction;

  @NonNull
  public final GradientTextView tvTitleInstituteCode;

  @NonNull
  public final GradientTextView tvTitleSelectCourse;

  /**
   * Subclasses pass the views and the toolbar binding already resolved from the tree.
   * _localFieldCount includes the toolbar binding when the subclass watches it.
   */
  protected ActivityGuestUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnJoinCourse, AppCompatButton btnValidateInstituteCode,
      AppCompatEditText etInstituteCode, AppCompatEditText etSelectCourse,
      CustomToolbarBinding includeToolbar, AppCompatImageView ivBg, AppCompatImageView ivBgShadow,
      AppCompatImageView ivValidateResult, SliderLayout sliderImage,
      AppCompatTextView tvInstruction, GradientTextView tvTitleInstituteCode,
      GradientTextView tvTitleSelectCourse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnJoinCourse = btnJoinCourse;
    this.btnValidateInstituteCode = btnValidateInstituteCode;
    this.etInstituteCode = etInstituteCode;
    this.etSelectCourse = etSelectCourse;
    this.includeToolbar = includeToolbar;
    this.ivBg = ivBg;
    this.ivBgShadow = ivBgShadow;
    this.ivValidateResult = ivValidateResult;
    this.sliderImage = sliderImage;
    this.tvInstruction = tvInstruction;
    this.tvTitleInstituteCode = tvTitleInstituteCode;
    this.tvTitleSelectCourse = tvTitleSelectCourse;
  }

  /**
   * Inflates with the default component. If attachToRoot is false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityGuestUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component, with the layout id fixed to activity_guest_user.
   */
  @Deprecated
  @NonNull
  public static ActivityGuestUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGuestUserBinding>inflateInternal(inflater, R.layout.activity_guest_user, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach or set the returned root itself.
   */
  @NonNull
  public static ActivityGuestUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Fixes the parent to null and attachToRoot to false; only the component is supplied.
   */
  @Deprecated
  @NonNull
  public static ActivityGuestUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGuestUserBinding>inflateInternal(inflater, R.layout.activity_guest_user, null, false, component);
  }

  /**
   * Wraps a tree already inflated from activity_guest_user, using the default component.
   */
  @NonNull
  public static ActivityGuestUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The lookup is keyed by this layout's id, and the cast to this type relies on that.
   */
  @Deprecated
  @NonNull
  public static ActivityGuestUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGuestUserBinding)bind(component, view, R.layout.activity_guest_user);
  }
}
