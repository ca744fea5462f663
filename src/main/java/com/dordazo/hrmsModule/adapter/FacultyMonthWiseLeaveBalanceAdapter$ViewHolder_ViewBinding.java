/*
 * Binds the ten views of one month-wise leave-balance card to
 * FacultyMonthWiseLeaveBalanceAdapter.ViewHolder and unbinds them, as a ButterKnife Unbinder. The
 * constructor resolves each view by id under source and casts it to the field's type. unbind()
 * drops the target first and then nulls every field, so the holder stops referencing the row's
 * views. Binding and unbinding pair one to one: a second unbind() throws.
 */
package com.dordazo.hrmsModule.adapter;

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

public class FacultyMonthWiseLeaveBalanceAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and cleared by unbind(), whose null check depends on it.
   */
  private FacultyMonthWiseLeaveBalanceAdapter.ViewHolder target;

  @UiThread
  public FacultyMonthWiseLeaveBalanceAdapter$ViewHolder_ViewBinding(
      FacultyMonthWiseLeaveBalanceAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgMonthwiseRing = Utils.findRequiredViewAsType(source, R.id.imgMonthwiseRing, "field 'imgMonthwiseRing'", ImageView.class);
    target.txtMonthwiseLeave = Utils.findRequiredViewAsType(source, R.id.txtMonthwiseLeave, "field 'txtMonthwiseLeave'", TextView.class);
    target.imgTypeStrip = Utils.findRequiredViewAsType(source, R.id.imgTypeStrip, "field 'imgTypeStrip'", ImageView.class);
    target.tvMonthwiseBalanceOBL = Utils.findRequiredViewAsType(source, R.id.tvMonthwiseBalanceOBL, "field 'tvMonthwiseBalanceOBL'", TextView.class);
    target.tvMonthwiseBalanceLT = Utils.findRequiredViewAsType(source, R.id.tvMonthwiseBalanceLT, "field 'tvMonthwiseBalanceLT'", TextView.class);
    target.tvMonthwiseBalanceLWP = Utils.findRequiredViewAsType(source, R.id.tvMonthwiseBalanceLWP, "field 'tvMonthwiseBalanceLWP'", TextView.class);
    target.tvMonthwiseBalanceCBL = Utils.findRequiredViewAsType(source, R.id.tvMonthwiseBalanceCBL, "field 'tvMonthwiseBalanceCBL'", TextView.class);
    // This id uses underscores and differs from the field name. Renaming it in the layout means
    // changing this line and the matching @BindView in the adapter together.
    target.cardMonthwiseBalanceBg = Utils.findRequiredViewAsType(source, R.id.card_MonthwiseBalance_bg, "field 'cardMonthwiseBalanceBg'", LinearLayout.class);
    target.cardMonthwiseBalanceContainer = Utils.findRequiredViewAsType(source, R.id.cardMonthwiseBalanceContainer, "field 'cardMonthwiseBalanceContainer'", CardView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FacultyMonthWiseLeaveBalanceAdapter.ViewHolder target = this.target;
    // A null target means unbind() already ran; throwing makes a double unbind visible instead of
    // letting it pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMonthwiseRing = null;
    target.txtMonthwiseLeave = null;
    target.imgTypeStrip = null;
    target.tvMonthwiseBalanceOBL = null;
    target.tvMonthwiseBalanceLT = null;
    target.tvMonthwiseBalanceLWP = null;
    target.tvMonthwiseBalanceCBL = null;
    target.cardMonthwiseBalanceBg = null;
    target.cardMonthwiseBalanceContainer = null;
    target.mainContent = null;
  }
}
