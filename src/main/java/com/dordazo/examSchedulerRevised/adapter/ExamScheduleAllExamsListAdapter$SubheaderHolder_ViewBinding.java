/*
 * Attaches the four header views of a SubheaderHolder by id when ButterKnife binds that holder,
 * and unbind releases them again. Each lookup throws if the layout lacks the id or holds another
 * view type.
 */
package com.dordazo.examSchedulerRevised.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class ExamScheduleAllExamsListAdapter$SubheaderHolder_ViewBinding implements Unbinder {
  private ExamScheduleAllExamsListAdapter.SubheaderHolder target;

  public ExamScheduleAllExamsListAdapter$SubheaderHolder_ViewBinding(
      ExamScheduleAllExamsListAdapter.SubheaderHolder target, View source) {
    this.target = target;

    target.subheaderText = Utils.findRequiredViewAsType(source, R.id.subheaderText, "field 'subheaderText'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.dummyLine = Utils.findRequiredViewAsType(source, R.id.dummyLine, "field 'dummyLine'", LinearLayout.class);
    target.subhederContainer = Utils.findRequiredViewAsType(source, R.id.subhederContainer, "field 'subhederContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ExamScheduleAllExamsListAdapter.SubheaderHolder target = this.target;
    // target is cleared first, so this binding can be unbound only once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's view fields stay null until a new binding is made.
    target.subheaderText = null;
    target.arrow = null;
    target.dummyLine = null;
    target.subhederContainer = null;
  }
}
