/*
 * Connects DueListDetailsActivity's view fields to the views of its layout and disconnects them
 * again. The constructor looks up each view by id under a root view and assigns it straight into
 * the activity's package-visible fields. unbind clears the same fields once and refuses any later
 * call.
 */
package com.dordazo.expenseModule.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class DueListDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set at construction and cleared in unbind. A null value marks the binding as already released.
   */
  private DueListDetailsActivity target;

  public DueListDetailsActivity_ViewBinding(DueListDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DueListDetailsActivity_ViewBinding(DueListDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the stated
    // class. The quoted text names the field in that error.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtPaymentDate = Utils.findRequiredViewAsType(source, R.id.txtPaymentDate, "field 'txtPaymentDate'", TextView.class);
    target.txtVendorName = Utils.findRequiredViewAsType(source, R.id.txtVendorName, "field 'txtVendorName'", TextView.class);
    target.txtCompany = Utils.findRequiredViewAsType(source, R.id.txtCompany, "field 'txtCompany'", TextView.class);
    target.txtInstitute = Utils.findRequiredViewAsType(source, R.id.txtInstitute, "field 'txtInstitute'", TextView.class);
    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
    target.txtSubCategory = Utils.findRequiredViewAsType(source, R.id.txtSubCategory, "field 'txtSubCategory'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    target.llAmount = Utils.findRequiredViewAsType(source, R.id.llAmount, "field 'llAmount'", LinearLayout.class);
    target.txtDueAmount = Utils.findRequiredViewAsType(source, R.id.txtDueAmount, "field 'txtDueAmount'", TextView.class);
    target.llDueAmount = Utils.findRequiredViewAsType(source, R.id.llDueAmount, "field 'llDueAmount'", LinearLayout.class);
    target.cardViewExpenseVoucherList = Utils.findRequiredViewAsType(source, R.id.cardViewExpenseVoucherList, "field 'cardViewExpenseVoucherList'", CardView.class);
    target.llBtnForPayDueMoney = Utils.findRequiredViewAsType(source, R.id.llBtnForPayDueMoney, "field 'llBtnForPayDueMoney'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DueListDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind hits the exception above instead of touching
    // the activity again.
    this.target = null;

    // Dropping the view references means the activity no longer holds its views after unbind.
    target.txtTitle = null;
    target.txtPaymentDate = null;
    target.txtVendorName = null;
    target.txtCompany = null;
    target.txtInstitute = null;
    target.txtCategory = null;
    target.txtSubCategory = null;
    target.txtDescription = null;
    target.txtAmount = null;
    target.llAmount = null;
    target.txtDueAmount = null;
    target.llDueAmount = null;
    target.cardViewExpenseVoucherList = null;
    target.llBtnForPayDueMoney = null;
  }
}
