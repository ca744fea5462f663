/*
 * Finds the reflect-to row's name text and selection marker in the row view by id and puts them in
 * the holder's fields, then sets those fields back to null on unbind.
 */
package com.dordazo.overtimeAndOnDuty.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class CustomReflectToAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private CustomReflectToAdapter.CustomViewHolder target;

  public CustomReflectToAdapter$CustomViewHolder_ViewBinding(CustomReflectToAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    target.txtElementName = Utils.findRequiredViewAsType(source, R.id.txtElementName, "field 'txtElementName'", TextView.class);
    target.viewSelected = Utils.findRequiredView(source, R.id.viewSelected, "field 'viewSelected'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomReflectToAdapter.CustomViewHolder target = this.target;
    // Nulling the stored target before clearing the views makes any second call to unbind throw
    // IllegalStateException rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtElementName = null;
    target.viewSelected = null;
  }
}
