/*
 * Binds the views of a leave remark dialog's layout into that dialog's fields and wires its
 * approve button, using ButterKnife's Unbinder contract. The single-argument constructor takes the
 * dialog window's decor view as the search root and delegates to the two-argument one. That
 * constructor looks up each view by id, checks its type and assigns it, then routes approve clicks
 * through a debouncing listener to the dialog's onViewClicked. A later unbind call clears all
 * these fields and detaches that listener, and may run only once.
 */
package com.dordazo.facultyLeaveManagementNew;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.dordazo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FacultyHrmsRemarkDialogueBoxClass_ViewBinding implements Unbinder {
  /**
   * Dialog whose fields are filled; it is set to null by unbind, which marks the bindings as
   * cleared.
   */
  private FacultyHrmsRemarkDialogueBoxClass target;

  /**
   * Keeps the approve button's View so unbind can remove the click listener from it even after
   * target.btnApprove has been nulled.
   */
  private View btnApproveView;

  public FacultyHrmsRemarkDialogueBoxClass_ViewBinding(FacultyHrmsRemarkDialogueBoxClass target) {
    // Searching from the decor view covers the whole dialog window, so the dialog must already
    // have a window and its content set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public FacultyHrmsRemarkDialogueBoxClass_ViewBinding(final FacultyHrmsRemarkDialogueBoxClass target,
                                                       View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the message names
    // the field, so layout and field types must stay in step.
    target.txtBottomSheetToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txtBottomSheetToolbarTitle, "field 'txtBottomSheetToolbarTitle'", TextView.class);
    target.ibBottomSheetClose = Utils.findRequiredViewAsType(source, R.id.ibBottomSheetClose, "field 'ibBottomSheetClose'", ImageView.class);
    target.bottomSheetToolbar = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_toolbar, "field 'bottomSheetToolbar'", LinearLayout.class);
    target.imgllFacultyNameProfile = Utils.findRequiredViewAsType(source, R.id.imgllFacultyNameProfile, "field 'imgllFacultyNameProfile'", CircleImageView.class);
    target.txtNameValue = Utils.findRequiredViewAsType(source, R.id.txtNameValue, "field 'txtNameValue'", TextView.class);
    target.txtRoleName = Utils.findRequiredViewAsType(source, R.id.txtRoleName, "field 'txtRoleName'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.llName, "field 'llName'", LinearLayout.class);
    target.txtFromDateValue = Utils.findRequiredViewAsType(source, R.id.txtFromDateValue, "field 'txtFromDateValue'", TextView.class);
    target.txtToDateValue = Utils.findRequiredViewAsType(source, R.id.txtToDateValue, "field 'txtToDateValue'", TextView.class);
    target.linearTimingParent = Utils.findRequiredViewAsType(source, R.id.linearTimingParent, "field 'linearTimingParent'", LinearLayout.class);
    target.txtAppliedOnValue = Utils.findRequiredViewAsType(source, R.id.txtAppliedOnValue, "field 'txtAppliedOnValue'", TextView.class);
    target.txtPartialLeaveValue = Utils.findRequiredViewAsType(source, R.id.txtPartialLeaveValue, "field 'txtPartialLeaveValue'", TextView.class);
    target.txtPartialLeave = Utils.findRequiredViewAsType(source, R.id.txtPartialLeave, "field 'txtPartialLeave'", TextView.class);
    target.linearAppliedOn = Utils.findRequiredViewAsType(source, R.id.linearAppliedOn, "field 'linearAppliedOn'", LinearLayout.class);
    target.txtReason = Utils.findRequiredViewAsType(source, R.id.txtReason, "field 'txtReason'", TextView.class);
    target.txtReasonValue = Utils.findRequiredViewAsType(source, R.id.txtReasonValue, "field 'txtReasonValue'", TextView.class);
    target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edtRemark, "field 'edtRemark'", TextInputEditText.class);
    target.txtSmsAvailable = Utils.findRequiredViewAsType(source, R.id.txtSmsAvailable, "field 'txtSmsAvailable'", TextView.class);
    target.txtSmsAvailableValue = Utils.findRequiredViewAsType(source, R.id.txtSmsAvailableValue, "field 'txtSmsAvailableValue'", TextView.class);
    target.txtSelectSendSMS = Utils.findRequiredViewAsType(source, R.id.txtSelectSendSMS, "field 'txtSelectSendSMS'", TextView.class);
    target.btnToggleSendSMS = Utils.findRequiredViewAsType(source, R.id.btnToggleSendSMS, "field 'btnToggleSendSMS'", ImageView.class);
    target.cbSelectAllUser = Utils.findRequiredViewAsType(source, R.id.cbSelectAllUser, "field 'cbSelectAllUser'", CheckBox.class);
    target.rvSelectSendSMS = Utils.findRequiredViewAsType(source, R.id.rvSelectSendSMS, "field 'rvSelectSendSMS'", RecyclerView.class);
    target.llExpandSendSMS = Utils.findRequiredViewAsType(source, R.id.llExpandSendSMS, "field 'llExpandSendSMS'", LinearLayout.class);
    target.cardSelectSendSMS = Utils.findRequiredViewAsType(source, R.id.cardSelectSendSMS, "field 'cardSelectSendSMS'", CardView.class);
    target.nestedSvSendSMS = Utils.findRequiredViewAsType(source, R.id.nestedSvSendSMS, "field 'nestedSvSendSMS'", NestedScrollView.class);
    target.txtApprove = Utils.findRequiredViewAsType(source, R.id.txtApprove, "field 'txtApprove'", TextView.class);
    // Found once and used twice, for both the field and the click handler, so the error
    // description names both.
    View view = Utils.findRequiredView(source, R.id.btnApprove, "field 'btnApprove' and method 'onViewClicked'");
    // castView fails with the field named if the btnApprove view is not a LinearLayout.
    target.btnApprove = Utils.castView(view, R.id.btnApprove, "field 'btnApprove'", LinearLayout.class);
    btnApproveView = view;
    // The debouncing listener drops clicks that arrive before the previous click has been handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the final constructor parameter rather than this.target, so it does not depend on
        // the binding's state; unbind removes this listener, so it does not fire afterwards.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FacultyHrmsRemarkDialogueBoxClass target = this.target;
    // A second unbind call, or one after clearing, fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means any later unbind call fails at the check above.
    this.target = null;

    // Nulling each view field drops the dialog's hold on the view hierarchy; these assignments
    // mirror the constructor's lookups one for one.
    target.txtBottomSheetToolbarTitle = null;
    target.ibBottomSheetClose = null;
    target.bottomSheetToolbar = null;
    target.imgllFacultyNameProfile = null;
    target.txtNameValue = null;
    target.txtRoleName = null;
    target.llName = null;
    target.txtFromDateValue = null;
    target.txtToDateValue = null;
    target.linearTimingParent = null;
    target.txtAppliedOnValue = null;
    target.txtPartialLeaveValue = null;
    target.txtPartialLeave = null;
    target.linearAppliedOn = null;
    target.txtReason = null;
    target.txtReasonValue = null;
    target.edtRemark = null;
    target.txtSmsAvailable = null;
    target.txtSmsAvailableValue = null;
    target.txtSelectSendSMS = null;
    target.btnToggleSendSMS = null;
    target.cbSelectAllUser = null;
    target.rvSelectSendSMS = null;
    target.llExpandSendSMS = null;
    target.cardSelectSendSMS = null;
    target.nestedSvSendSMS = null;
    target.txtApprove = null;
    target.btnApprove = null;

    // Without this, the view would keep the anonymous listener, which captures the dialog, alive
    // after unbinding.
    btnApproveView.setOnClickListener(null);
    btnApproveView = null;
  }
}
