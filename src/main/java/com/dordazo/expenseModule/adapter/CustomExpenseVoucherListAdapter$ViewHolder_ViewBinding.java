/*
 * Connects each view field of the voucher row holder to the matching view in the row layout, and
 * later clears those fields again. The constructor looks up every id in the inflated row and casts
 * it to the field's declared type, so the holder is usable as soon as construction returns. unbind
 * drops the stored holder reference first and then nulls every field, and may be called only once
 * per binding.
 */
package com.dordazo.expenseModule.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class CustomExpenseVoucherListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled. It is set to null by unbind, which is how a second unbind
     * call is detected.
     */
    private CustomExpenseVoucherListAdapter.ViewHolder target;

    /**
     * Runs on the UI thread, and source must be the row's root view. Each required lookup throws
     * an exception naming the field when an id is absent or the view is not of the expected type.
     * A layout change that drops or retypes one of these ids therefore breaks row creation instead
     * of leaving a null field.
     */
    @UiThread
    public CustomExpenseVoucherListAdapter$ViewHolder_ViewBinding(CustomExpenseVoucherListAdapter.ViewHolder target, View source) {
        this.target = target;

        // The quoted description passed to each lookup is used only in the failure message.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.txtCompany = Utils.findRequiredViewAsType(source, R.id.txtCompany, "field 'txtCompany'", TextView.class);
        target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
        target.llExpenseCategory = Utils.findRequiredViewAsType(source, R.id.llExpenseCategory, "field 'llExpenseCategory'", LinearLayout.class);
        target.txtSubCategory = Utils.findRequiredViewAsType(source, R.id.txtSubCategory, "field 'txtSubCategory'", TextView.class);
        target.llExpenseSubCategory = Utils.findRequiredViewAsType(source, R.id.llExpenseSubCategory, "field 'llExpenseSubCategory'", LinearLayout.class);
        target.txtVendorName = Utils.findRequiredViewAsType(source, R.id.txtVendorName, "field 'txtVendorName'", TextView.class);
        target.llVendorDetails = Utils.findRequiredViewAsType(source, R.id.llVendorDetails, "field 'llVendorDetails'", LinearLayout.class);
        target.txtPaymentDate = Utils.findRequiredViewAsType(source, R.id.txtPaymentDate, "field 'txtPaymentDate'", TextView.class);
        target.llAccountDetails = Utils.findRequiredViewAsType(source, R.id.llAccountDetails, "field 'llAccountDetails'", LinearLayout.class);
        target.llView = Utils.findRequiredViewAsType(source, R.id.llView, "field 'llView'", LinearLayout.class);
        target.txtReceiptNo = Utils.findRequiredViewAsType(source, R.id.txtReceiptNo, "field 'txtReceiptNo'", TextView.class);
        target.llReceiptDetails = Utils.findRequiredViewAsType(source, R.id.llReceiptDetails, "field 'llReceiptDetails'", LinearLayout.class);
        target.llExpenseAccountDetails = Utils.findRequiredViewAsType(source, R.id.llExpenseAccountDetails, "field 'llExpenseAccountDetails'", LinearLayout.class);
        target.imgExtraMenu = Utils.findRequiredViewAsType(source, R.id.imgExtraMenu, "field 'imgExtraMenu'", ImageView.class);
        target.txtPaymentType = Utils.findRequiredViewAsType(source, R.id.txtPaymentType, "field 'txtPaymentType'", TextView.class);
        target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
        target.llPaymentType = Utils.findRequiredViewAsType(source, R.id.llPaymentType, "field 'llPaymentType'", LinearLayout.class);
        // The card is the touch target that the adapter uses to open the voucher details screen.
        target.cardViewExpenseVoucherList = Utils.findRequiredViewAsType(source, R.id.cardViewExpenseVoucherList, "field 'cardViewExpenseVoucherList'", CardView.class);
    }

    /**
     * Reads the holder into a local, fails if it was already cleared, and nulls the stored
     * reference before clearing each field, so the row's views are no longer held through the
     * holder.
     */
    @Override
    @CallSuper
    public void unbind() {
        CustomExpenseVoucherListAdapter.ViewHolder target = this.target;
        // A second call finds target null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.txtCompany = null;
        target.txtCategory = null;
        target.llExpenseCategory = null;
        target.txtSubCategory = null;
        target.llExpenseSubCategory = null;
        target.txtVendorName = null;
        target.llVendorDetails = null;
        target.txtPaymentDate = null;
        target.llAccountDetails = null;
        target.llView = null;
        target.txtReceiptNo = null;
        target.llReceiptDetails = null;
        target.llExpenseAccountDetails = null;
        target.imgExtraMenu = null;
        target.txtPaymentType = null;
        target.txtAmount = null;
        target.llPaymentType = null;
        target.cardViewExpenseVoucherList = null;
    }
}
