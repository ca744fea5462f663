/*
 * Wires the views of one pending-leave card into the matching fields of
 * LeavePendingListAdapter.LeavePendingViewHolder, and later releases them. The constructor finds
 * each view by its layout id inside the given root view and stores it on the holder. unbind
 * reverses this by nulling every field. A binding instance serves a single bind/unbind cycle,
 * because unbind clears the stored holder and refuses to run a second time.
 */
package com.dordazo.leaveManagmentModule.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;
import com.dordazo.Utils.ExpandableTextView;

public class LeavePendingListAdapter$LeavePendingViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is also how a repeated unbind is detected.
   */
  private LeavePendingListAdapter.LeavePendingViewHolder target;

  /**
   * Each lookup is required. If an id is absent from source, or the view is not of the requested
   * class, ButterKnife's Utils throws, using the quoted field description in its message. So the
   * layout must contain all twelve views.
   */
  public LeavePendingListAdapter$LeavePendingViewHolder_ViewBinding(
      LeavePendingListAdapter.LeavePendingViewHolder target, View source) {
    this.target = target;

    target.txtSRNO = Utils.findRequiredViewAsType(source, R.id.txtSRNO, "field 'txtSRNO'", TextView.class);
    target.txtDateValue = Utils.findRequiredViewAsType(source, R.id.txtDateValue, "field 'txtDateValue'", TextView.class);
    target.txtAppliedOnValue = Utils.findRequiredViewAsType(source, R.id.txtAppliedOnValue, "field 'txtAppliedOnValue'", TextView.class);
    target.txtNameValue = Utils.findRequiredViewAsType(source, R.id.txtNameValue, "field 'txtNameValue'", TextView.class);
    target.txtGrNumberValue = Utils.findRequiredViewAsType(source, R.id.txtGrNumberValue, "field 'txtGrNumberValue'", TextView.class);
    target.txtClassValue = Utils.findRequiredViewAsType(source, R.id.txtClassValue, "field 'txtClassValue'", TextView.class);
    target.txtReasonValue = Utils.findRequiredViewAsType(source, R.id.txtReasonValue, "field 'txtReasonValue'", ExpandableTextView.class);
    target.btnApprove = Utils.findRequiredViewAsType(source, R.id.btnApprove, "field 'btnApprove'", Button.class);
    target.btnReject = Utils.findRequiredViewAsType(source, R.id.btnReject, "field 'btnReject'", Button.class);
    target.txtLeaveCount = Utils.findRequiredViewAsType(source, R.id.txtLeaveCount, "field 'txtLeaveCount'", TextView.class);
    target.txtDay = Utils.findRequiredViewAsType(source, R.id.txtDay, "field 'txtDay'", TextView.class);
    target.viewResult = Utils.findRequiredViewAsType(source, R.id.viewResult, "field 'viewResult'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LeavePendingListAdapter.LeavePendingViewHolder target = this.target;
    // Reading and clearing this.target before touching the fields makes a second unbind fail at
    // once with IllegalStateException, instead of nulling an already released holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSRNO = null;
    target.txtDateValue = null;
    target.txtAppliedOnValue = null;
    target.txtNameValue = null;
    target.txtGrNumberValue = null;
    target.txtClassValue = null;
    target.txtReasonValue = null;
    target.btnApprove = null;
    target.btnReject = null;
    target.txtLeaveCount = null;
    target.txtDay = null;
    target.viewResult = null;
  }
}
