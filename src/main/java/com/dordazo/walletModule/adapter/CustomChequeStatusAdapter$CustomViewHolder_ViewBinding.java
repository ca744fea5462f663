/*
 * Binds and unbinds the two views of one cheque status row holder: an untyped marker view and the
 * TextView for the status name. Both must exist under the given row view, or construction throws.
 */
package com.dordazo.walletModule.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class CustomChequeStatusAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private CustomChequeStatusAdapter.CustomViewHolder target;

  public CustomChequeStatusAdapter$CustomViewHolder_ViewBinding(
      CustomChequeStatusAdapter.CustomViewHolder target, View source) {
    this.target = target;

    target.viewItem = Utils.findRequiredView(source, R.id.viewItem, "field 'viewItem'");
    target.txtItemName = Utils.findRequiredViewAsType(source, R.id.txtItemName, "field 'txtItemName'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomChequeStatusAdapter.CustomViewHolder target = this.target;
    // A second unbind throws here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewItem = null;
    target.txtItemName = null;
  }
}
