/*
 * Connects the views of one salary-history row to the fields of
 * FacultySalaryHistoryAdapter.ViewHolder, and disconnects them again. The constructor looks up
 * fifteen views by resource id in the row view it is given. Each view is assigned to its own
 * holder field, so onBindViewHolder can write to them directly. Utils.findRequiredViewAsType fails
 * at once if an id is missing from the layout or names a view of another type. unbind hands back
 * every field as null and works only once per binding instance.
 */
package com.dordazo.hrmsModule.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class FacultySalaryHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs. A null here is the only sign that the bindings were
   * already cleared.
   */
  private FacultySalaryHistoryAdapter.ViewHolder target;

  public FacultySalaryHistoryAdapter$ViewHolder_ViewBinding(FacultySalaryHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the id cannot be found or the
    // view has the wrong type. If a layout id is renamed, both this id and the ViewHolder
    // annotation must change together.
    target.imgTypeStrip = Utils.findRequiredViewAsType(source, R.id.imgTypeStrip, "field 'imgTypeStrip'", ImageView.class);
    target.txtMonth = Utils.findRequiredViewAsType(source, R.id.txtMonth, "field 'txtMonth'", TextView.class);
    target.txtNetPaid = Utils.findRequiredViewAsType(source, R.id.txtNetPaid, "field 'txtNetPaid'", TextView.class);
    target.llNetPaidDetails = Utils.findRequiredViewAsType(source, R.id.llNetPaidDetails, "field 'llNetPaidDetails'", LinearLayout.class);
    target.txtBasicPaid = Utils.findRequiredViewAsType(source, R.id.txtBasicPaid, "field 'txtBasicPaid'", TextView.class);
    target.llBasicPaidDetails = Utils.findRequiredViewAsType(source, R.id.llBasicPaidDetails, "field 'llBasicPaidDetails'", LinearLayout.class);
    target.txtTotalLwp = Utils.findRequiredViewAsType(source, R.id.txtTotalLwp, "field 'txtTotalLwp'", TextView.class);
    target.llTotalLwp = Utils.findRequiredViewAsType(source, R.id.llTotalLwp, "field 'llTotalLwp'", LinearLayout.class);
    target.txtTotalWorkedDays = Utils.findRequiredViewAsType(source, R.id.txtTotalWorkedDays, "field 'txtTotalWorkedDays'", TextView.class);
    target.llTotalWorkedDays = Utils.findRequiredViewAsType(source, R.id.llTotalWorkedDays, "field 'llTotalWorkedDays'", LinearLayout.class);
    target.imgDownloadReceipt = Utils.findRequiredViewAsType(source, R.id.imgDownloadReceipt, "field 'imgDownloadReceipt'", ImageView.class);
    target.txtReceiptNo = Utils.findRequiredViewAsType(source, R.id.txtReceiptNo, "field 'txtReceiptNo'", TextView.class);
    target.llReceiptDetails = Utils.findRequiredViewAsType(source, R.id.llReceiptDetails, "field 'llReceiptDetails'", LinearLayout.class);
    target.llDetails = Utils.findRequiredViewAsType(source, R.id.llDetails, "field 'llDetails'", LinearLayout.class);
    target.cardViewFacultySalaryHistoryList = Utils.findRequiredViewAsType(source, R.id.cardViewFacultySalaryHistoryList, "field 'cardViewFacultySalaryHistoryList'", CardView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first so the field can be cleared before the holder's fields are nulled.
    FacultySalaryHistoryAdapter.ViewHolder target = this.target;
    // A second unbind on the same instance fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here. A field added there without a matching
    // line here keeps its view alive after unbind.
    target.imgTypeStrip = null;
    target.txtMonth = null;
    target.txtNetPaid = null;
    target.llNetPaidDetails = null;
    target.txtBasicPaid = null;
    target.llBasicPaidDetails = null;
    target.txtTotalLwp = null;
    target.llTotalLwp = null;
    target.txtTotalWorkedDays = null;
    target.llTotalWorkedDays = null;
    target.imgDownloadReceipt = null;
    target.txtReceiptNo = null;
    target.llReceiptDetails = null;
    target.llDetails = null;
    target.cardViewFacultySalaryHistoryList = null;
  }
}
