/*
 * ButterKnife view binder for the remark dialog. The constructor looks up each required view by
 * ID, casts it and writes it into the dialog's package-visible fields. It also wires the action
 * button to the dialog's onViewClicked. If any ID is missing or has the wrong type, binding fails
 * with an exception whose message uses the description string given for that lookup. unbind
 * reverses this by clearing the fields and the button listener, and it may run only once per
 * binder.
 */
package com.dordazo.leaveManagmentModule.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.dordazo.R;

public class FacultyRemarkDilogClass_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is also the marker for an already-cleared binding.
   */
  private FacultyRemarkDilogClass target;

  /**
   * Holds the button separately so unbind can still detach its listener after target.btnApprove
   * has been nulled.
   */
  private View btnApproveView;

  public FacultyRemarkDilogClass_ViewBinding(FacultyRemarkDilogClass target) {
    // Searches the dialog window's decor view, so this only succeeds once the dialog's content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public FacultyRemarkDilogClass_ViewBinding(final FacultyRemarkDilogClass target, View source) {
    this.target = target;

    target.txtDateValue = Utils.findRequiredViewAsType(source, R.id.txtDateValue, "field 'txtDateValue'", TextView.class);
    target.txtAppliedOnValue = Utils.findRequiredViewAsType(source, R.id.txtAppliedOnValue, "field 'txtAppliedOnValue'", TextView.class);
    target.txtNameValue = Utils.findRequiredViewAsType(source, R.id.txtNameValue, "field 'txtNameValue'", TextView.class);
    target.txtMobileNumberValue = Utils.findRequiredViewAsType(source, R.id.txtMobileNumberValue, "field 'txtMobileNumberValue'", TextView.class);
    target.txtLeaveGroupValue = Utils.findRequiredViewAsType(source, R.id.txtLeaveGroupValue, "field 'txtLeaveGroupValue'", TextView.class);
    target.txtPartialLeaveValue = Utils.findRequiredViewAsType(source, R.id.txtPartialLeaveValue, "field 'txtPartialLeaveValue'", TextView.class);
    target.txtReasonValue = Utils.findRequiredViewAsType(source, R.id.txtReasonValue, "field 'txtReasonValue'", TextView.class);
    target.txtSmsAvailableValue = Utils.findRequiredViewAsType(source, R.id.txtSmsAvailableValue, "field 'txtSmsAvailableValue'", TextView.class);
    target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edtRemark, "field 'edtRemark'", TextInputEditText.class);
    target.valueContainer1 = Utils.findRequiredViewAsType(source, R.id.valueContainer1, "field 'valueContainer1'", LinearLayout.class);
    View view;
    // The description names both the field and the click method, so a missing button reports both
    // dependents.
    view = Utils.findRequiredView(source, R.id.btnApprove, "field 'btnApprove' and method 'onViewClicked'");
    target.btnApprove = Utils.castView(view, R.id.btnApprove, "field 'btnApprove'", Button.class);
    btnApproveView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps calls onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.constraintCard1 = Utils.findRequiredViewAsType(source, R.id.constraintCard1, "field 'constraintCard1'", CardView.class);
    target.cbSMSPrinciple = Utils.findRequiredViewAsType(source, R.id.cbSMSPrinciple, "field 'cbSMSPrinciple'", CheckBox.class);
  }

  @Override
  public void unbind() {
    FacultyRemarkDilogClass target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDateValue = null;
    target.txtAppliedOnValue = null;
    target.txtNameValue = null;
    target.txtMobileNumberValue = null;
    target.txtLeaveGroupValue = null;
    target.txtPartialLeaveValue = null;
    target.txtReasonValue = null;
    target.txtSmsAvailableValue = null;
    target.edtRemark = null;
    target.valueContainer1 = null;
    target.btnApprove = null;
    target.constraintCard1 = null;
    target.cbSMSPrinciple = null;

    // Detaching the listener stops later clicks from calling into a dialog whose fields are now
    // null.
    btnApproveView.setOnClickListener(null);
    btnApproveView = null;
  }
}
