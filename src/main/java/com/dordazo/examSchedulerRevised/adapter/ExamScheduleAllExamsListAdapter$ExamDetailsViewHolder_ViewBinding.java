/*
 * Connects the views of one ExamDetailsViewHolder to its row layout and later detaches them. The
 * constructor looks up fourteen views by id in the given source view and stores each one, cast to
 * its declared type, in the holder's matching field. unbind clears those fields and the binding's
 * own reference. ButterKnife.bind in the holder's constructor leads here, so the fields set here
 * must stay in step with the holder's @BindView fields.
 */
package com.dordazo.examSchedulerRevised.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class ExamScheduleAllExamsListAdapter$ExamDetailsViewHolder_ViewBinding implements Unbinder {
  private ExamScheduleAllExamsListAdapter.ExamDetailsViewHolder target;

  public ExamScheduleAllExamsListAdapter$ExamDetailsViewHolder_ViewBinding(ExamScheduleAllExamsListAdapter.ExamDetailsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the layout lacks the id or the view has another type,
    // ButterKnife's Utils throws instead of leaving the field null, and the message names the
    // field.
    target.rvClassNameList = Utils.findRequiredViewAsType(source, R.id.rvClassNameList, "field 'rvClassNameList'", RecyclerView.class);
    target.txtExamDate = Utils.findRequiredViewAsType(source, R.id.txtExamDate, "field 'txtExamDate'", TextView.class);
    target.txtExamMonth = Utils.findRequiredViewAsType(source, R.id.txtExamMonth, "field 'txtExamMonth'", TextView.class);
    target.txtClassName = Utils.findRequiredViewAsType(source, R.id.txtClassName, "field 'txtClassName'", TextView.class);
    target.txtSubjectName = Utils.findRequiredViewAsType(source, R.id.txtSubjectName, "field 'txtSubjectName'", TextView.class);
    target.txtExamName = Utils.findRequiredViewAsType(source, R.id.txtExamName, "field 'txtExamName'", TextView.class);
    target.txtExamTime = Utils.findRequiredViewAsType(source, R.id.txtExamTime, "field 'txtExamTime'", TextView.class);
    target.txtExamTotalMarks = Utils.findRequiredViewAsType(source, R.id.txtExamTotalMarks, "field 'txtExamTotalMarks'", TextView.class);
    target.txtTotalMarks = Utils.findRequiredViewAsType(source, R.id.txtTotalMarks, "field 'txtTotalMarks'", TextView.class);
    target.txtExamStatus = Utils.findRequiredViewAsType(source, R.id.txtExamStatus, "field 'txtExamStatus'", TextView.class);
    target.examListData = Utils.findRequiredViewAsType(source, R.id.examListData, "field 'examListData'", LinearLayout.class);
    target.examListContainer = Utils.findRequiredViewAsType(source, R.id.examListContainer, "field 'examListContainer'", LinearLayout.class);
    target.llExamDataContainer = Utils.findRequiredViewAsType(source, R.id.llExamDataContainer, "field 'llExamDataContainer'", LinearLayout.class);
    target.examListCard = Utils.findRequiredViewAsType(source, R.id.examListCard, "field 'examListCard'", CardView.class);
  }

  @Override
  public void unbind() {
    ExamScheduleAllExamsListAdapter.ExamDetailsViewHolder target = this.target;
    // Unbinding twice is treated as a caller error: the first call nulls target, so a second call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to its views once it is unbound.
    target.rvClassNameList = null;
    target.txtExamDate = null;
    target.txtExamMonth = null;
    target.txtClassName = null;
    target.txtSubjectName = null;
    target.txtExamName = null;
    target.txtExamTime = null;
    target.txtExamTotalMarks = null;
    target.txtTotalMarks = null;
    target.txtExamStatus = null;
    target.examListData = null;
    target.examListContainer = null;
    target.llExamDataContainer = null;
    target.examListCard = null;
  }
}
