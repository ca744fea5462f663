/*
 * Attaches the five text views of one wallet transaction row to a
 * HostelWalletTransactionAdapter.CustomViewHolder, then detaches them when unbind is called. The
 * constructor looks up each view by id inside the row's root view and writes it into the holder's
 * fields.
 */
package com.dordazo.hostel.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class HostelWalletTransactionAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private HostelWalletTransactionAdapter.CustomViewHolder target;

  /**
   * Each lookup must find a TextView under its id in source, or ButterKnife throws with the quoted
   * field name in its message, so the row layout must contain all five ids.
   */
  public HostelWalletTransactionAdapter$CustomViewHolder_ViewBinding(
      HostelWalletTransactionAdapter.CustomViewHolder target, View source) {
    this.target = target;

    target.txtTransactionDescription = Utils.findRequiredViewAsType(source, R.id.txtTransactionDescription, "field 'txtTransactionDescription'", TextView.class);
    target.txtTransactionTime = Utils.findRequiredViewAsType(source, R.id.txtTransactionTime, "field 'txtTransactionTime'", TextView.class);
    target.txtTransactionAmount = Utils.findRequiredViewAsType(source, R.id.txtTransactionAmount, "field 'txtTransactionAmount'", TextView.class);
    target.txtPaymentType = Utils.findRequiredViewAsType(source, R.id.txtPaymentType, "field 'txtPaymentType'", TextView.class);
    target.txtTransactionCreator = Utils.findRequiredViewAsType(source, R.id.txtTransactionCreator, "field 'txtTransactionCreator'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is cleared before the fields are nulled, so a second unbind call throws
    // IllegalStateException instead of repeating silently.
    HostelWalletTransactionAdapter.CustomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTransactionDescription = null;
    target.txtTransactionTime = null;
    target.txtTransactionAmount = null;
    target.txtPaymentType = null;
    target.txtTransactionCreator = null;
  }
}
