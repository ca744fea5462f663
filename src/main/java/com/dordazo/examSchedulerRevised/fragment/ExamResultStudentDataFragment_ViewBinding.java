/*
 * Connects ExamResultStudentDataFragment's twelve annotated view fields to its inflated layout and
 * later disconnects them. The constructor looks up each id in the source view and assigns the
 * result to the fragment; unbind sets the same fields back to null and can run only once per
 * binding.
 */
package com.dordazo.examSchedulerRevised.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class ExamResultStudentDataFragment_ViewBinding implements Unbinder {
  private ExamResultStudentDataFragment target;

  public ExamResultStudentDataFragment_ViewBinding(ExamResultStudentDataFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has another type, so the
    // layout must contain all twelve views; the quoted string names the field in that error.
    target.txtLowestData = Utils.findRequiredViewAsType(source, R.id.txtLowestData, "field 'txtLowestData'", TextView.class);
    target.txtMaximumMarkData = Utils.findRequiredViewAsType(source, R.id.txtMaximumMarkData, "field 'txtMaximumMarkData'", TextView.class);
    target.txtPassingMarkData = Utils.findRequiredViewAsType(source, R.id.txtPassingMarkData, "field 'txtPassingMarkData'", TextView.class);
    target.txtPassingMarksTag = Utils.findRequiredViewAsType(source, R.id.txtPassingMarksTag, "field 'txtPassingMarksTag'", TextView.class);
    target.txtStudentAppearedData = Utils.findRequiredViewAsType(source, R.id.txtStudentAppearedData, "field 'txtStudentAppearedData'", TextView.class);
    target.txtHighestData = Utils.findRequiredViewAsType(source, R.id.txtHighestData, "field 'txtHighestData'", TextView.class);
    target.txtAverageData = Utils.findRequiredViewAsType(source, R.id.txtAverageData, "field 'txtAverageData'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.nestContainer = Utils.findRequiredViewAsType(source, R.id.nestContainer, "field 'nestContainer'", LinearLayout.class);
    target.llPassingMarksTag = Utils.findRequiredViewAsType(source, R.id.llPassingMarksTag, "field 'llPassingMarksTag'", LinearLayout.class);
    target.txtSortBy = Utils.findRequiredViewAsType(source, R.id.txtSortBy, "field 'txtSortBy'", TextView.class);
  }

  @Override
  public void unbind() {
    ExamResultStudentDataFragment target = this.target;
    // A second unbind throws, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so code that runs later, such as its delayed
    // lookup task, must check them before use.
    target.txtLowestData = null;
    target.txtMaximumMarkData = null;
    target.txtPassingMarkData = null;
    target.txtPassingMarksTag = null;
    target.txtStudentAppearedData = null;
    target.txtHighestData = null;
    target.txtAverageData = null;
    target.recycleView = null;
    target.nestedScrollView = null;
    target.nestContainer = null;
    target.llPassingMarksTag = null;
    target.txtSortBy = null;
  }
}
