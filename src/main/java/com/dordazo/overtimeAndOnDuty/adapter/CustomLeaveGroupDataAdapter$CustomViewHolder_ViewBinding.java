/*
 * Looks up the name TextView and the selection-marker View in an inflated row and stores them in
 * CustomLeaveGroupDataAdapter.CustomViewHolder's fields; unbind sets both to null again.
 */
package com.dordazo.overtimeAndOnDuty.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class CustomLeaveGroupDataAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  /**
   * Set at construction and cleared by unbind, so a null value means the bindings are gone.
   */
  private CustomLeaveGroupDataAdapter.CustomViewHolder target;

  public CustomLeaveGroupDataAdapter$CustomViewHolder_ViewBinding(CustomLeaveGroupDataAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    // A lookup fails with an error naming the field if the id is missing or the view has another
    // type.
    target.txtElementName = Utils.findRequiredViewAsType(source, R.id.txtElementName, "field 'txtElementName'", TextView.class);
    target.viewSelected = Utils.findRequiredView(source, R.id.viewSelected, "field 'viewSelected'");
  }

  @Override
  public void unbind() {
    CustomLeaveGroupDataAdapter.CustomViewHolder target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtElementName = null;
    target.viewSelected = null;
  }
}
