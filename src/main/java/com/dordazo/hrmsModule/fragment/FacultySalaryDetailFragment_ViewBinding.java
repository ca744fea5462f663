/*
 * Connects the nine views of the salary detail screen to FacultySalaryDetailFragment, and
 * disconnects them again. The constructor finds each view by id in the given root and assigns it
 * to the fragment field. It fails at once if an id is missing or names a view of another type.
 * unbind nulls the same nine fields and can run only once per instance.
 */
package com.dordazo.hrmsModule.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class FacultySalaryDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null means this instance was already unbound.
   */
  private FacultySalaryDetailFragment target;

  public FacultySalaryDetailFragment_ViewBinding(FacultySalaryDetailFragment target, View source) {
    this.target = target;

    // The quoted field name appears only in the error message for a missing or mistyped view.
    target.txtAttendanceSummary = Utils.findRequiredViewAsType(source, R.id.txtAttendanceSummary, "field 'txtAttendanceSummary'", TextView.class);
    target.txtBasicPay = Utils.findRequiredViewAsType(source, R.id.txtBasicPay, "field 'txtBasicPay'", TextView.class);
    target.txtPayScale = Utils.findRequiredViewAsType(source, R.id.txtPayScale, "field 'txtPayScale'", TextView.class);
    target.rvSalaryPayStructure = Utils.findRequiredViewAsType(source, R.id.rvSalaryPayStructure, "field 'rvSalaryPayStructure'", RecyclerView.class);
    target.txtNoSalaryPayroll = Utils.findRequiredViewAsType(source, R.id.txtNoSalaryPayroll, "field 'txtNoSalaryPayroll'", TextView.class);
    target.txtGrossTotal = Utils.findRequiredViewAsType(source, R.id.txtGrossTotal, "field 'txtGrossTotal'", TextView.class);
    target.txtNetPay = Utils.findRequiredViewAsType(source, R.id.txtNetPay, "field 'txtNetPay'", TextView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.rlNoSalaryData = Utils.findRequiredViewAsType(source, R.id.rlNoSalaryData, "field 'rlNoSalaryData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FacultySalaryDetailFragment target = this.target;
    // Each binding instance guards only itself. The fragment's two binding instances can each be
    // unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are the fields the fragment's getView() check protects after the view is destroyed.
    target.txtAttendanceSummary = null;
    target.txtBasicPay = null;
    target.txtPayScale = null;
    target.rvSalaryPayStructure = null;
    target.txtNoSalaryPayroll = null;
    target.txtGrossTotal = null;
    target.txtNetPay = null;
    target.ivEmpty = null;
    target.rlNoSalaryData = null;
  }
}
