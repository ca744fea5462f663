/*
 * Attaches a StandardAdapter.ViewHolder's name text and marker view fields to the row's views by
 * id, and nulls them again on unbind.
 */
package com.dordazo.attendance.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class StandardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StandardAdapter.ViewHolder target;

  @UiThread
  public StandardAdapter$ViewHolder_ViewBinding(StandardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A row without either id makes this lookup throw, and the message names the field.
    target.txtElementName = Utils.findRequiredViewAsType(source, R.id.txtElementName, "field 'txtElementName'", TextView.class);
    target.viewSelected = Utils.findRequiredView(source, R.id.viewSelected, "field 'viewSelected'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StandardAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtElementName = null;
    target.viewSelected = null;
  }
}
