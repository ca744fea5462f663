/*
 * Connects each annotated field of the send-SMS comment dialog to its view in the inflated layout,
 * and nulls them all on unbind. The one-argument constructor searches the dialog window's decor
 * view, so it only finds views after the dialog has set its content. Every lookup is required and
 * typed: ButterKnife's Utils throws if an id is absent or the found view is not the expected
 * class. That includes the RecyclerView, CardView, NestedScrollView and AppCompatCheckBox here. No
 * listeners are attached or removed by this class. A binding instance is single-use: after unbind
 * it cannot bind again.
 */
package com.dordazo.facultyLeaveManagementNew;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class FacultyHrmsCommentSendSmsPopup_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared on the first unbind; null means the bindings were already
   * cleared.
   */
  private FacultyHrmsCommentSendSmsPopup target;

  public FacultyHrmsCommentSendSmsPopup_ViewBinding(FacultyHrmsCommentSendSmsPopup target) {
    // The decor view is the root searched for every id below.
    this(target, target.getWindow().getDecorView());
  }

  public FacultyHrmsCommentSendSmsPopup_ViewBinding(FacultyHrmsCommentSendSmsPopup target,
      View source) {
    this.target = target;

    // Each lookup assigns straight into a package-visible field of the dialog. A missing view
    // stops construction at that line, and later fields stay unset.
    target.txtBottomSheetToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txtBottomSheetToolbarTitle, "field 'txtBottomSheetToolbarTitle'", TextView.class);
    target.bottomSheetToolbar = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_toolbar, "field 'bottomSheetToolbar'", LinearLayout.class);
    target.txtNameValue = Utils.findRequiredViewAsType(source, R.id.txtNameValue, "field 'txtNameValue'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.llName, "field 'llName'", LinearLayout.class);
    target.txtSelectSendSMS = Utils.findRequiredViewAsType(source, R.id.txtSelectSendSMS, "field 'txtSelectSendSMS'", TextView.class);
    target.btnToggleSendSMS = Utils.findRequiredViewAsType(source, R.id.btnToggleSendSMS, "field 'btnToggleSendSMS'", ImageView.class);
    target.rvSelectSendSMS = Utils.findRequiredViewAsType(source, R.id.rvSelectSendSMS, "field 'rvSelectSendSMS'", RecyclerView.class);
    target.llExpandSendSMS = Utils.findRequiredViewAsType(source, R.id.llExpandSendSMS, "field 'llExpandSendSMS'", LinearLayout.class);
    target.cardSelectSendSMS = Utils.findRequiredViewAsType(source, R.id.cardSelectSendSMS, "field 'cardSelectSendSMS'", CardView.class);
    target.nestedSvSendSMS = Utils.findRequiredViewAsType(source, R.id.nestedSvSendSMS, "field 'nestedSvSendSMS'", NestedScrollView.class);
    // Typed as AppCompatCheckBox, so a plain CheckBox in the layout would fail the type check.
    target.checkBoxEmployeeSms = Utils.findRequiredViewAsType(source, R.id.checkBoxEmployeeSms, "field 'checkBoxEmployeeSms'", AppCompatCheckBox.class);
    target.linearCheckEmpLoyeeSend = Utils.findRequiredViewAsType(source, R.id.linearCheckEmpLoyeeSend, "field 'linearCheckEmpLoyeeSend'", LinearLayout.class);
    target.btnYes = Utils.findRequiredViewAsType(source, R.id.btnYes, "field 'btnYes'", LinearLayout.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", LinearLayout.class);
    target.llYesandNot = Utils.findRequiredViewAsType(source, R.id.llYesandNot, "field 'llYesandNot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FacultyHrmsCommentSendSmsPopup target = this.target;
    // A repeated unbind throws an IllegalStateException rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the dialog's fields are null; code that reads them once unbind has run gets a
    // NullPointerException.
    target.txtBottomSheetToolbarTitle = null;
    target.bottomSheetToolbar = null;
    target.txtNameValue = null;
    target.llName = null;
    target.txtSelectSendSMS = null;
    target.btnToggleSendSMS = null;
    target.rvSelectSendSMS = null;
    target.llExpandSendSMS = null;
    target.cardSelectSendSMS = null;
    target.nestedSvSendSMS = null;
    target.checkBoxEmployeeSms = null;
    target.linearCheckEmpLoyeeSend = null;
    target.btnYes = null;
    target.btnCancel = null;
    target.llYesandNot = null;
  }
}
