/*
 * Connects ExpenseListDetailsActivity's view fields to the views in its layout and releases them
 * again. The constructor finds each of the twenty views by id under a root view and writes it into
 * the activity's package-visible fields. unbind nulls the same fields once and rejects any further
 * call. A bound field not assigned here stays null in the activity.
 */
package com.dordazo.expenseModule.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class ExpenseListDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  private ExpenseListDetailsActivity target;

  public ExpenseListDetailsActivity_ViewBinding(ExpenseListDetailsActivity target) {
    // The decor view is the search root, so this constructor works only once the activity's
    // content view is in place.
    this(target, target.getWindow().getDecorView());
  }

  public ExpenseListDetailsActivity_ViewBinding(ExpenseListDetailsActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, with the quoted field name
    // in the message. Each line stands alone, so the order of lookups does not matter.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtReceiptNo = Utils.findRequiredViewAsType(source, R.id.txtReceiptNo, "field 'txtReceiptNo'", TextView.class);
    target.txtPaymentDate = Utils.findRequiredViewAsType(source, R.id.txtPaymentDate, "field 'txtPaymentDate'", TextView.class);
    target.txtVendorName = Utils.findRequiredViewAsType(source, R.id.txtVendorName, "field 'txtVendorName'", TextView.class);
    target.txtCompany = Utils.findRequiredViewAsType(source, R.id.txtCompany, "field 'txtCompany'", TextView.class);
    target.txtInstitute = Utils.findRequiredViewAsType(source, R.id.txtInstitute, "field 'txtInstitute'", TextView.class);
    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
    target.txtSubCategory = Utils.findRequiredViewAsType(source, R.id.txtSubCategory, "field 'txtSubCategory'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    target.txtPaymentType = Utils.findRequiredViewAsType(source, R.id.txtPaymentType, "field 'txtPaymentType'", TextView.class);
    target.llPaymentType = Utils.findRequiredViewAsType(source, R.id.llPaymentType, "field 'llPaymentType'", LinearLayout.class);
    target.txtChequeDate = Utils.findRequiredViewAsType(source, R.id.txtChequeDate, "field 'txtChequeDate'", TextView.class);
    target.llChequeDate = Utils.findRequiredViewAsType(source, R.id.llChequeDate, "field 'llChequeDate'", LinearLayout.class);
    target.txtChequeNo = Utils.findRequiredViewAsType(source, R.id.txtChequeNo, "field 'txtChequeNo'", TextView.class);
    target.llChequeNum = Utils.findRequiredViewAsType(source, R.id.llChequeNum, "field 'llChequeNum'", LinearLayout.class);
    target.llAccountDetails = Utils.findRequiredViewAsType(source, R.id.llAccountDetails, "field 'llAccountDetails'", LinearLayout.class);
    target.txtCollectionCenter = Utils.findRequiredViewAsType(source, R.id.txtCollectionCenter, "field 'txtCollectionCenter'", TextView.class);
    target.txtAccount = Utils.findRequiredViewAsType(source, R.id.txtAccount, "field 'txtAccount'", TextView.class);
    target.cardViewExpenseVoucherList = Utils.findRequiredViewAsType(source, R.id.cardViewExpenseVoucherList, "field 'cardViewExpenseVoucherList'", CardView.class);
  }

  @Override
  public void unbind() {
    // Reading into a local first lets the fields be cleared through it after this.target is
    // nulled.
    ExpenseListDetailsActivity target = this.target;
    // A second unbind, or any call after the binding was released, throws here instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field stops the activity from holding its views after unbind. Any use of
    // these fields afterwards gives a NullPointerException.
    target.txtTitle = null;
    target.txtReceiptNo = null;
    target.txtPaymentDate = null;
    target.txtVendorName = null;
    target.txtCompany = null;
    target.txtInstitute = null;
    target.txtCategory = null;
    target.txtSubCategory = null;
    target.txtDescription = null;
    target.txtAmount = null;
    target.txtPaymentType = null;
    target.llPaymentType = null;
    target.txtChequeDate = null;
    target.llChequeDate = null;
    target.txtChequeNo = null;
    target.llChequeNum = null;
    target.llAccountDetails = null;
    target.txtCollectionCenter = null;
    target.txtAccount = null;
    target.cardViewExpenseVoucherList = null;
  }
}
