/*
 * Binds the five TextViews of one wallet transaction row holder and clears them again:
 * description, time, amount, payment type and creator. Each must exist under the given row view
 * and be a TextView, or ButterKnife throws IllegalStateException naming the field. unbind nulls
 * all five fields and the target, so it can run only once per binding.
 */
package com.dordazo.walletModule.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class CustomWalletTransactionAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private CustomWalletTransactionAdapter.CustomViewHolder target;

  /**
   * Row view searched for the ids; each lookup is required, so construction stops at the first
   * missing or mismatched view.
   */
  public CustomWalletTransactionAdapter$CustomViewHolder_ViewBinding(
      CustomWalletTransactionAdapter.CustomViewHolder target, View source) {
    this.target = target;

    target.txtTransactionDescription = Utils.findRequiredViewAsType(source, R.id.txtTransactionDescription, "field 'txtTransactionDescription'", TextView.class);
    target.txtTransactionTime = Utils.findRequiredViewAsType(source, R.id.txtTransactionTime, "field 'txtTransactionTime'", TextView.class);
    target.txtTransactionAmount = Utils.findRequiredViewAsType(source, R.id.txtTransactionAmount, "field 'txtTransactionAmount'", TextView.class);
    target.txtPaymentType = Utils.findRequiredViewAsType(source, R.id.txtPaymentType, "field 'txtPaymentType'", TextView.class);
    target.txtTransactionCreator = Utils.findRequiredViewAsType(source, R.id.txtTransactionCreator, "field 'txtTransactionCreator'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomWalletTransactionAdapter.CustomViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw before touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTransactionDescription = null;
    target.txtTransactionTime = null;
    target.txtTransactionAmount = null;
    target.txtPaymentType = null;
    target.txtTransactionCreator = null;
  }
}
