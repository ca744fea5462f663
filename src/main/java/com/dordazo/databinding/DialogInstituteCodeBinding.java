/*
 * Holds typed references to the institute code dialog's views: a checkbox, a text input layout
 * with its edit field, and an instruction text. Static inflate and bind overloads reach
 * ViewDataBinding for R.layout.dialog_institute_code. They either supply DataBindingUtil's default
 * component or forward the caller's component. The concrete subclass locates the views and passes
 * them to the protected constructor. No bindable variables are declared, so reading the entered
 * code or the checkbox state goes through the fields.
 */
package com.dordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dordazo.R;

public abstract class DialogInstituteCodeBinding extends ViewDataBinding {
  /**
   * Checkbox shown alongside the code input; its state is read directly from this field.
   */
  @NonNull
  public final AppCompatCheckBox cbEnableRegCode;

  /**
   * Edit field inside tlInstituteCode; the text the user types is read from here.
   */
  @NonNull
  public final TextInputEditText edtInstituteCode;

  @NonNull
  public final TextInputLayout tlInstituteCode;

  @NonNull
  public final AppCompatTextView tvInstruction;

  /**
   * The subclass passes views from its mapped array; argument order must match these parameters.
   */
  protected DialogInstituteCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox cbEnableRegCode, TextInputEditText edtInstituteCode,
      TextInputLayout tlInstituteCode, AppCompatTextView tvInstruction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbEnableRegCode = cbEnableRegCode;
    this.edtInstituteCode = edtInstituteCode;
    this.tlInstituteCode = tlInstituteCode;
    this.tvInstruction = tvInstruction;
  }

  @NonNull
  public static DialogInstituteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInstituteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The new view is added to root only when attachToRoot is true.
    return ViewDataBinding.<DialogInstituteCodeBinding>inflateInternal(inflater, R.layout.dialog_institute_code, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInstituteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInstituteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, returning the view unattached.
    return ViewDataBinding.<DialogInstituteCodeBinding>inflateInternal(inflater, R.layout.dialog_institute_code, null, false, component);
  }

  public static DialogInstituteCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInstituteCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_institute_code for the cast to hold.
    return (DialogInstituteCodeBinding)bind(component, view, R.layout.dialog_institute_code);
  }
}
