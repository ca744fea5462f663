/*
 * Connects the four views of the salary history screen to FacultySalaryHistoryFragment, and
 * disconnects them again. The constructor finds each view by id and fails at once if one is
 * missing or of the wrong type. unbind nulls the same four fields and can run only once per
 * instance.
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

public class FacultySalaryHistoryFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; a second call then throws.
   */
  private FacultySalaryHistoryFragment target;

  public FacultySalaryHistoryFragment_ViewBinding(FacultySalaryHistoryFragment target, View source) {
    this.target = target;

    target.rvSalaryHistoryList = Utils.findRequiredViewAsType(source, R.id.rvSalaryHistoryList, "field 'rvSalaryHistoryList'", RecyclerView.class);
    target.txtNoSalaryHistory = Utils.findRequiredViewAsType(source, R.id.txtNoSalaryHistory, "field 'txtNoSalaryHistory'", TextView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.rlNoSalaryData = Utils.findRequiredViewAsType(source, R.id.rlNoSalaryData, "field 'rlNoSalaryData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FacultySalaryHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSalaryHistoryList = null;
    // Nulling this field is what the fragment's response callback checks to skip work after the
    // view is destroyed.
    target.txtNoSalaryHistory = null;
    target.ivEmpty = null;
    target.rlNoSalaryData = null;
  }
}
