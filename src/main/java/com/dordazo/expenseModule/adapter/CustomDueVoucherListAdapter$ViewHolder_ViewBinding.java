/*
 * Wires each view field of the adapter's row holder to its view in an inflated row, and releases
 * those references again. The constructor looks up every id in the source view with
 * Utils.findRequiredViewAsType and stores the result straight into the holder's package-visible
 * fields. That call throws if a view is absent or has a different widget type. unbind nulls the
 * same fields and drops the target, so the holder can be bound once and cleared once.
 */
package com.dordazo.expenseModule.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class CustomDueVoucherListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private CustomDueVoucherListAdapter.ViewHolder target;

  /**
   * Needs source to contain every id below with the matching widget type; the quoted field name
   * goes into the exception message when a lookup fails, which helps trace a layout that lacks a
   * view.
   */
  public CustomDueVoucherListAdapter$ViewHolder_ViewBinding(CustomDueVoucherListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtVendorName = Utils.findRequiredViewAsType(source, R.id.txtVendorName, "field 'txtVendorName'", TextView.class);
    target.llVendorDetails = Utils.findRequiredViewAsType(source, R.id.llVendorDetails, "field 'llVendorDetails'", LinearLayout.class);
    target.txtCompany = Utils.findRequiredViewAsType(source, R.id.txtCompany, "field 'txtCompany'", TextView.class);
    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
    target.llExpenseCategory = Utils.findRequiredViewAsType(source, R.id.llExpenseCategory, "field 'llExpenseCategory'", LinearLayout.class);
    target.txtSubCategory = Utils.findRequiredViewAsType(source, R.id.txtSubCategory, "field 'txtSubCategory'", TextView.class);
    target.llExpenseSubCategory = Utils.findRequiredViewAsType(source, R.id.llExpenseSubCategory, "field 'llExpenseSubCategory'", LinearLayout.class);
    target.imgExtraMenu = Utils.findRequiredViewAsType(source, R.id.imgExtraMenu, "field 'imgExtraMenu'", ImageView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    target.txtPaymentType = Utils.findRequiredViewAsType(source, R.id.txtPaymentType, "field 'txtPaymentType'", TextView.class);
    target.llPaymentType = Utils.findRequiredViewAsType(source, R.id.llPaymentType, "field 'llPaymentType'", LinearLayout.class);
    target.txtPaymentDate = Utils.findRequiredViewAsType(source, R.id.txtPaymentDate, "field 'txtPaymentDate'", TextView.class);
    target.llAccountDetails = Utils.findRequiredViewAsType(source, R.id.llAccountDetails, "field 'llAccountDetails'", LinearLayout.class);
    target.llExpenseAccountDetails = Utils.findRequiredViewAsType(source, R.id.llExpenseAccountDetails, "field 'llExpenseAccountDetails'", LinearLayout.class);
    target.cardViewExpenseVoucherList = Utils.findRequiredViewAsType(source, R.id.cardViewExpenseVoucherList, "field 'cardViewExpenseVoucherList'", CardView.class);
    target.txtPaymentDueType = Utils.findRequiredViewAsType(source, R.id.txtPaymentDueType, "field 'txtPaymentDueType'", TextView.class);
    target.llBtnForPayDue = Utils.findRequiredViewAsType(source, R.id.llBtnForPayDue, "field 'llBtnForPayDue'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Read into a local so the field can be cleared before the views are released.
    CustomDueVoucherListAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here, so the holder keeps no reference to
    // the row's views after unbinding; a field added above must also be nulled here.
    target.txtTitle = null;
    target.txtVendorName = null;
    target.llVendorDetails = null;
    target.txtCompany = null;
    target.txtCategory = null;
    target.llExpenseCategory = null;
    target.txtSubCategory = null;
    target.llExpenseSubCategory = null;
    target.imgExtraMenu = null;
    target.txtAmount = null;
    target.txtPaymentType = null;
    target.llPaymentType = null;
    target.txtPaymentDate = null;
    target.llAccountDetails = null;
    target.llExpenseAccountDetails = null;
    target.cardViewExpenseVoucherList = null;
    target.txtPaymentDueType = null;
    target.llBtnForPayDue = null;
  }
}
