/*
 * Finds the reason row's name text and selection marker in the row view by id and stores them in
 * the holder's fields, then clears those fields again when unbind is called.
 */
package com.dordazo.overtimeAndOnDuty.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class CustomReasonAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private CustomReasonAdapter.CustomViewHolder target;

  public CustomReasonAdapter$CustomViewHolder_ViewBinding(CustomReasonAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    target.txtElementName = Utils.findRequiredViewAsType(source, R.id.txtElementName, "field 'txtElementName'", TextView.class);
    target.viewSelected = Utils.findRequiredView(source, R.id.viewSelected, "field 'viewSelected'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomReasonAdapter.CustomViewHolder target = this.target;
    // The target is copied to a local and the field is nulled before the views are cleared, so a
    // second unbind call fails with IllegalStateException instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtElementName = null;
    target.viewSelected = null;
  }
}
