/*
 * Connects the txtBankName field of an AddCollectionCenterDetailsAdapter row holder to the
 * TextView with that id in the given row view, and clears it on unbind. Construction fails if that
 * view is missing or of another type, and unbind works only once.
 */
package com.dordazo.expenseModule.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class AddCollectionCenterDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddCollectionCenterDetailsAdapter.ViewHolder target;

  @UiThread
  public AddCollectionCenterDetailsAdapter$ViewHolder_ViewBinding(
      AddCollectionCenterDetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtBankName = Utils.findRequiredViewAsType(source, R.id.txtBankName, "field 'txtBankName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCollectionCenterDetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field means any later unbind call throws at the check above.
    this.target = null;

    target.txtBankName = null;
  }
}
