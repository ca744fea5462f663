/*
 * Connects each view field of a processed-leave row holder to its widget in the row layout and
 * clears those fields on request. The constructor must run once, with the inflated row, before the
 * holder's fields are read. After unbind every field is null and the object refuses a second
 * unbind. Because the lookups are "required", a layout missing any of these ids, or holding one of
 * the wrong widget type, fails at construction instead of leaving a null field to be hit later.
 */
package com.dordazo.leaveManagmentModule.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;
import com.dordazo.Utils.ExpandableTextView;

public class LeaveProcessedAdapter$ProcessedViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; it is kept only so that unbind can clear them, and it is
   * set to null there to mark the binding as spent.
   */
  private LeaveProcessedAdapter.ProcessedViewHolder target;

  /**
   * Each lookup searches source for the id and casts the result to the given class. The quoted
   * field name is what the lookup reports if the view is absent or of another type. Both reason
   * and remark are bound as ExpandableTextView, so the layout must use that widget for those two
   * ids.
   */
  @UiThread
  public LeaveProcessedAdapter$ProcessedViewHolder_ViewBinding(LeaveProcessedAdapter.ProcessedViewHolder target,
      View source) {
    this.target = target;

    target.textViewOptions = Utils.findRequiredViewAsType(source, R.id.textViewOptions, "field 'textViewOptions'", TextView.class);
    target.txtSRNO = Utils.findRequiredViewAsType(source, R.id.txtSRNO, "field 'txtSRNO'", TextView.class);
    target.txtDateValue = Utils.findRequiredViewAsType(source, R.id.txtDateValue, "field 'txtDateValue'", TextView.class);
    target.txtAppliedOnValue = Utils.findRequiredViewAsType(source, R.id.txtAppliedOnValue, "field 'txtAppliedOnValue'", TextView.class);
    target.txtNameValue = Utils.findRequiredViewAsType(source, R.id.txtNameValue, "field 'txtNameValue'", TextView.class);
    target.txtGrNumberValue = Utils.findRequiredViewAsType(source, R.id.txtGrNumberValue, "field 'txtGrNumberValue'", TextView.class);
    target.txtClassValue = Utils.findRequiredViewAsType(source, R.id.txtClassValue, "field 'txtClassValue'", TextView.class);
    target.txtReasonValue = Utils.findRequiredViewAsType(source, R.id.txtReasonValue, "field 'txtReasonValue'", ExpandableTextView.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.imgStatus, "field 'imgStatus'", ImageView.class);
    target.txtRemarkValue = Utils.findRequiredViewAsType(source, R.id.txtRemarkValue, "field 'txtRemarkValue'", ExpandableTextView.class);
    target.remarkCard = Utils.findRequiredViewAsType(source, R.id.remarkCard, "field 'remarkCard'", LinearLayout.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
    target.otherDataCard = Utils.findRequiredViewAsType(source, R.id.otherDataCard, "field 'otherDataCard'", LinearLayout.class);
    target.txtLeaveCount = Utils.findRequiredViewAsType(source, R.id.txtLeaveCount, "field 'txtLeaveCount'", TextView.class);
    target.txtDay = Utils.findRequiredViewAsType(source, R.id.txtDay, "field 'txtDay'", TextView.class);
    target.viewResult = Utils.findRequiredViewAsType(source, R.id.viewResult, "field 'viewResult'", LinearLayout.class);
    target.txtLeaveStatus = Utils.findRequiredViewAsType(source, R.id.txtLeaveStatus, "field 'txtLeaveStatus'", TextView.class);
  }

  /**
   * Any subclass that overrides this must call through to it, or the holder's view fields stay
   * set.
   */
  @Override
  @CallSuper
  public void unbind() {
    LeaveProcessedAdapter.ProcessedViewHolder target = this.target;
    // The field is nulled before the holder's fields are cleared, so a second call always lands
    // here and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewOptions = null;
    target.txtSRNO = null;
    target.txtDateValue = null;
    target.txtAppliedOnValue = null;
    target.txtNameValue = null;
    target.txtGrNumberValue = null;
    target.txtClassValue = null;
    target.txtReasonValue = null;
    target.imgStatus = null;
    target.txtRemarkValue = null;
    target.remarkCard = null;
    target.txtStatus = null;
    target.otherDataCard = null;
    target.txtLeaveCount = null;
    target.txtDay = null;
    target.viewResult = null;
    target.txtLeaveStatus = null;
  }
}
