/*
 * Looks up the name TextView and the selection-marker View in an inflated job-title row and stores
 * them in CustomJobTitleAdapter.CustomViewHolder's fields; unbind sets both to null again.
 */
package com.dordazo.overtimeAndOnDuty.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class CustomJobTitleAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder from construction until unbind; null afterwards marks the bindings as
   * cleared.
   */
  private CustomJobTitleAdapter.CustomViewHolder target;

  public CustomJobTitleAdapter$CustomViewHolder_ViewBinding(CustomJobTitleAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the layout lacks the id or the view has
    // another type.
    target.txtElementName = Utils.findRequiredViewAsType(source, R.id.txtElementName, "field 'txtElementName'", TextView.class);
    target.viewSelected = Utils.findRequiredView(source, R.id.viewSelected, "field 'viewSelected'");
  }

  @Override
  public void unbind() {
    CustomJobTitleAdapter.CustomViewHolder target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtElementName = null;
    target.viewSelected = null;
  }
}
