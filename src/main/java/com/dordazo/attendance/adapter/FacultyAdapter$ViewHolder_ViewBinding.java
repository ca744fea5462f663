/*
 * Attaches a FacultyAdapter.ViewHolder's text and marker view fields to the views with matching
 * ids in the row, and detaches them again on unbind.
 */
package com.dordazo.attendance.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class FacultyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FacultyAdapter.ViewHolder target;

  @UiThread
  public FacultyAdapter$ViewHolder_ViewBinding(FacultyAdapter.ViewHolder target, View source) {
    this.target = target;

    // The required-view lookups throw if the row lacks the id, and the message names the missing
    // field.
    target.txtElementName = Utils.findRequiredViewAsType(source, R.id.txtElementName, "field 'txtElementName'", TextView.class);
    target.viewSelected = Utils.findRequiredView(source, R.id.viewSelected, "field 'viewSelected'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FacultyAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtElementName = null;
    target.viewSelected = null;
  }
}
