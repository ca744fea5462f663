/*
 * Binds InquiryAllFieldsDetailsActivity's recyclerViewDetails field to the view with that id, and
 * unbind clears the field again.
 */
package com.dordazo.inquiryModule.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class InquiryAllFieldsDetailsActivity_ViewBinding implements Unbinder {
  private InquiryAllFieldsDetailsActivity target;

  public InquiryAllFieldsDetailsActivity_ViewBinding(InquiryAllFieldsDetailsActivity target) {
    // Uses the window's decor view as the root, so the lookup searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public InquiryAllFieldsDetailsActivity_ViewBinding(InquiryAllFieldsDetailsActivity target,
      View source) {
    this.target = target;

    target.recyclerViewDetails = Utils.findRequiredViewAsType(source, R.id.recyclerViewDetails, "field 'recyclerViewDetails'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InquiryAllFieldsDetailsActivity target = this.target;
    // Unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewDetails = null;
  }
}
