/*
 * Connects the txtBankName field of an AddExpenseSubCategoryAdapter sub-category row holder to the
 * TextView with that id inside the given row view, and clears it on unbind. Construction fails if
 * that view is missing or not a TextView, and unbind may run only once per binding.
 */
package com.dordazo.expenseModule.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class AddExpenseSubCategoryAdapter$AddSubCategoryViewHolder_ViewBinding implements Unbinder {
  private AddExpenseSubCategoryAdapter.AddSubCategoryViewHolder target;

  @UiThread
  public AddExpenseSubCategoryAdapter$AddSubCategoryViewHolder_ViewBinding(
      AddExpenseSubCategoryAdapter.AddSubCategoryViewHolder target, View source) {
    this.target = target;

    target.txtBankName = Utils.findRequiredViewAsType(source, R.id.txtBankName, "field 'txtBankName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddExpenseSubCategoryAdapter.AddSubCategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the field makes a repeated unbind throw at the check above
    // instead.
    this.target = null;

    target.txtBankName = null;
  }
}
