/*
 * Connects the txtBankName field of an AddAcountDetailAdapter account row holder to the TextView
 * with that id inside the given row view, and clears the field again on unbind. The constructor
 * fails if no view has that id or it is not a TextView.
 */
package com.dordazo.expenseModule.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class AddAcountDetailAdapter$AccountViewHolder_ViewBinding implements Unbinder {
  private AddAcountDetailAdapter.AccountViewHolder target;

  @UiThread
  public AddAcountDetailAdapter$AccountViewHolder_ViewBinding(
      AddAcountDetailAdapter.AccountViewHolder target, View source) {
    this.target = target;

    target.txtBankName = Utils.findRequiredViewAsType(source, R.id.txtBankName, "field 'txtBankName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAcountDetailAdapter.AccountViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind hit the check above instead of clearing the field
    // twice.
    this.target = null;

    target.txtBankName = null;
  }
}
