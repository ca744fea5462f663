/*
 * Connects each annotated field of the LWP confirmation dialog to its view in the inflated layout,
 * and clears those fields again on unbind. The one-argument constructor searches the dialog
 * window's decor view. It only finds the views once the dialog's content view is set, so it has to
 * be used after that point. Each lookup is required, and ButterKnife's Utils throws when an id is
 * missing or the view is not of the declared type. Unlike the fragment binding, it attaches no
 * listeners. The dialog sets its own, and unbind leaves them in place.
 */
package com.dordazo.facultyLeaveManagementNew;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class FacultyHrmsApplyLeaveLwpPopup_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound flag: non-null from construction until the first unbind.
   */
  private FacultyHrmsApplyLeaveLwpPopup target;

  public FacultyHrmsApplyLeaveLwpPopup_ViewBinding(FacultyHrmsApplyLeaveLwpPopup target) {
    // Delegates to the two-argument constructor with the decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public FacultyHrmsApplyLeaveLwpPopup_ViewBinding(FacultyHrmsApplyLeaveLwpPopup target,
      View source) {
    this.target = target;

    // Every lookup writes directly into the dialog's package-visible field, so the lookups are
    // independent of one another.
    target.txtBottomSheetToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txtBottomSheetToolbarTitle, "field 'txtBottomSheetToolbarTitle'", TextView.class);
    target.bottomSheetToolbar = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_toolbar, "field 'bottomSheetToolbar'", LinearLayout.class);
    target.txtNameValue = Utils.findRequiredViewAsType(source, R.id.txtNameValue, "field 'txtNameValue'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.llName, "field 'llName'", LinearLayout.class);
    target.txtAvailableOnValue = Utils.findRequiredViewAsType(source, R.id.txtAvailableOnValue, "field 'txtAvailableOnValue'", TextView.class);
    target.txtUsedLimitValue = Utils.findRequiredViewAsType(source, R.id.txtUsedLimitValue, "field 'txtUsedLimitValue'", TextView.class);
    // The lookup order differs from the declaration order in the dialog. That does not matter,
    // because no lookup depends on another.
    target.txtUsedLimit = Utils.findRequiredViewAsType(source, R.id.txtUsedLimit, "field 'txtUsedLimit'", TextView.class);
    target.linearAvailable = Utils.findRequiredViewAsType(source, R.id.linearAvailable, "field 'linearAvailable'", LinearLayout.class);
    target.txtAvailableValue = Utils.findRequiredViewAsType(source, R.id.txtAvailableValue, "field 'txtAvailableValue'", TextView.class);
    target.txtUsedBalanceValue = Utils.findRequiredViewAsType(source, R.id.txtUsedBalanceValue, "field 'txtUsedBalanceValue'", TextView.class);
    target.txtUsedBalance = Utils.findRequiredViewAsType(source, R.id.txtUsedBalance, "field 'txtUsedBalance'", TextView.class);
    target.linearAvailabale = Utils.findRequiredViewAsType(source, R.id.linearAvailabale, "field 'linearAvailabale'", LinearLayout.class);
    target.txtlwpValue = Utils.findRequiredViewAsType(source, R.id.txtlwpValue, "field 'txtlwpValue'", TextView.class);
    target.txtAreYouSureValue = Utils.findRequiredViewAsType(source, R.id.txtAreYouSureValue, "field 'txtAreYouSureValue'", TextView.class);
    target.btnYes = Utils.findRequiredViewAsType(source, R.id.btnYes, "field 'btnYes'", LinearLayout.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", LinearLayout.class);
    target.llYesandNot = Utils.findRequiredViewAsType(source, R.id.llYesandNot, "field 'llYesandNot'", LinearLayout.class);
    // Plain findRequiredView suffices here because the field is declared as View, so no cast or
    // type check is needed.
    target.viewAvailableLimit = Utils.findRequiredView(source, R.id.viewAvailableLimit, "field 'viewAvailableLimit'");
  }

  @Override
  public void unbind() {
    FacultyHrmsApplyLeaveLwpPopup target = this.target;
    // Calling unbind twice throws instead of nulling already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the dialog drop its references to the views. Any access to them
    // afterwards throws a NullPointerException.
    target.txtBottomSheetToolbarTitle = null;
    target.bottomSheetToolbar = null;
    target.txtNameValue = null;
    target.llName = null;
    target.txtAvailableOnValue = null;
    target.txtUsedLimitValue = null;
    target.txtUsedLimit = null;
    target.linearAvailable = null;
    target.txtAvailableValue = null;
    target.txtUsedBalanceValue = null;
    target.txtUsedBalance = null;
    target.linearAvailabale = null;
    target.txtlwpValue = null;
    target.txtAreYouSureValue = null;
    target.btnYes = null;
    target.btnCancel = null;
    target.llYesandNot = null;
    target.viewAvailableLimit = null;
  }
}
