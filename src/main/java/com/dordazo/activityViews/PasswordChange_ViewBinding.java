/*
 * Fills PasswordChange's four @BindView fields from the layout and clears them again. The
 * constructors look each view up by id and fail if the view is missing or of another type. unbind
 * nulls the same four fields and may be called only once per binding.
 */
package com.dordazo.activityViews;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.dordazo.R;

public class PasswordChange_ViewBinding implements Unbinder {
  private PasswordChange target;

  public PasswordChange_ViewBinding(PasswordChange target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PasswordChange_ViewBinding(PasswordChange target, View source) {
    this.target = target;

    target.tvPasswordStrength = Utils.findRequiredViewAsType(source, R.id.tvPasswordStrength, "field 'tvPasswordStrength'", TextView.class);
    target.linearPasswordStrength = Utils.findRequiredViewAsType(source, R.id.linearPasswordStrength, "field 'linearPasswordStrength'", LinearLayout.class);
    target.etOldPasswordChangeNew = Utils.findRequiredViewAsType(source, R.id.etOldPasswordChangeNew, "field 'etOldPasswordChangeNew'", TextInputLayout.class);
    target.ckLogoutAllDevice = Utils.findRequiredViewAsType(source, R.id.ckLogoutAllDevice, "field 'ckLogoutAllDevice'", AppCompatCheckBox.class);
  }

  @Override
  public void unbind() {
    PasswordChange target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPasswordStrength = null;
    target.linearPasswordStrength = null;
    target.etOldPasswordChangeNew = null;
    target.ckLogoutAllDevice = null;
  }
}
