/*
 * Connects the txtBankName field of an AddExpenseCategoryAdapter category row holder to the
 * TextView with that id in the given row view, and clears it on unbind. Construction fails when
 * that view is missing or is not a TextView, and unbind may run only once.
 */
package com.dordazo.expenseModule.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class AddExpenseCategoryAdapter$AddCategoryViewHolder_ViewBinding implements Unbinder {
  private AddExpenseCategoryAdapter.AddCategoryViewHolder target;

  @UiThread
  public AddExpenseCategoryAdapter$AddCategoryViewHolder_ViewBinding(
      AddExpenseCategoryAdapter.AddCategoryViewHolder target, View source) {
    this.target = target;

    target.txtBankName = Utils.findRequiredViewAsType(source, R.id.txtBankName, "field 'txtBankName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddExpenseCategoryAdapter.AddCategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field makes any second unbind call throw at the check above.
    this.target = null;

    target.txtBankName = null;
  }
}
