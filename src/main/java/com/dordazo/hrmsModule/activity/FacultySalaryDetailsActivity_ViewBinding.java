/*
 * Binds the salary-details screen's view fields to their layout views through ButterKnife's
 * Unbinder contract, then clears them again. One constructor looks the views up in the window's
 * decor view, and the other looks them up in any given root view. unbind() must be called at most
 * once, after the activity no longer needs the views.
 */
package com.dordazo.hrmsModule.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class FacultySalaryDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are filled in; null once unbind() has run, which is how a
   * second unbind() is detected.
   */
  private FacultySalaryDetailsActivity target;

  @UiThread
  public FacultySalaryDetailsActivity_ViewBinding(FacultySalaryDetailsActivity target) {
    // With no root given, the whole window's decor view is searched, so the activity's content
    // view must already be set or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FacultySalaryDetailsActivity_ViewBinding(FacultySalaryDetailsActivity target,
      View source) {
    // The target is stored before the lookups, so unbind() later knows which object's fields to
    // null.
    this.target = target;

    // Each lookup throws if the id is absent from the source view or the view is not of the given
    // class, naming the field from the description string; a missing view therefore stops
    // construction instead of leaving a null field.
    target.txtAttendanceSummary = Utils.findRequiredViewAsType(source, R.id.txtAttendanceSummary, "field 'txtAttendanceSummary'", TextView.class);
    target.txtBasicPay = Utils.findRequiredViewAsType(source, R.id.txtBasicPay, "field 'txtBasicPay'", TextView.class);
    target.txtPayScale = Utils.findRequiredViewAsType(source, R.id.txtPayScale, "field 'txtPayScale'", TextView.class);
    target.rvSalaryPayStructure = Utils.findRequiredViewAsType(source, R.id.rvSalaryPayStructure, "field 'rvSalaryPayStructure'", RecyclerView.class);
    target.txtNoSalaryPayroll = Utils.findRequiredViewAsType(source, R.id.txtNoSalaryPayroll, "field 'txtNoSalaryPayroll'", TextView.class);
    target.txtGrossTotal = Utils.findRequiredViewAsType(source, R.id.txtGrossTotal, "field 'txtGrossTotal'", TextView.class);
    target.txtNetPay = Utils.findRequiredViewAsType(source, R.id.txtNetPay, "field 'txtNetPay'", TextView.class);
    target.txtSalaryHistory = Utils.findRequiredViewAsType(source, R.id.txtSalaryHistory, "field 'txtSalaryHistory'", TextView.class);
    target.rvSalaryHistoryList = Utils.findRequiredViewAsType(source, R.id.rvSalaryHistoryList, "field 'rvSalaryHistoryList'", RecyclerView.class);
    target.txtNoSalaryHistory = Utils.findRequiredViewAsType(source, R.id.txtNoSalaryHistory, "field 'txtNoSalaryHistory'", TextView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.rlNoSalaryData = Utils.findRequiredViewAsType(source, R.id.rlNoSalaryData, "field 'rlNoSalaryData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied into a local and then cleared, so a repeated call hits the null check
    // and throws, while this call still reaches the old target.
    FacultySalaryDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound above is reset to null here; a field added to the constructor needs a
    // matching line in this block.
    target.txtAttendanceSummary = null;
    target.txtBasicPay = null;
    target.txtPayScale = null;
    target.rvSalaryPayStructure = null;
    target.txtNoSalaryPayroll = null;
    target.txtGrossTotal = null;
    target.txtNetPay = null;
    target.txtSalaryHistory = null;
    target.rvSalaryHistoryList = null;
    target.txtNoSalaryHistory = null;
    target.ivEmpty = null;
    target.rlNoSalaryData = null;
  }
}
