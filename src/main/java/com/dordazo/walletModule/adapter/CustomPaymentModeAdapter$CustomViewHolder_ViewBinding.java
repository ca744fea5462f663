/*
 * Binds and unbinds the two views of one payment mode row holder: an untyped marker view and the
 * TextView for the mode name. Both must exist under the given row view, or construction throws.
 */
package com.dordazo.walletModule.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class CustomPaymentModeAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private CustomPaymentModeAdapter.CustomViewHolder target;

  public CustomPaymentModeAdapter$CustomViewHolder_ViewBinding(
      CustomPaymentModeAdapter.CustomViewHolder target, View source) {
    this.target = target;

    target.viewItem = Utils.findRequiredView(source, R.id.viewItem, "field 'viewItem'");
    target.txtItemName = Utils.findRequiredViewAsType(source, R.id.txtItemName, "field 'txtItemName'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomPaymentModeAdapter.CustomViewHolder target = this.target;
    // The first unbind nulls target, so a repeated call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewItem = null;
    target.txtItemName = null;
  }
}
