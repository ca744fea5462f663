/*
 * Fills each view field of an ExamScheduleListAdapter.ExamListViewHolder by looking up its id in
 * the item's root view, and clears those fields again on unbind. The constructor does every lookup
 * at once. findRequiredViewAsType raises an error naming the quoted field if the id is absent or
 * the view has another type. unbind can run only once, because it drops the holder reference
 * before clearing.
 */
package com.dordazo.examSchedulerRevised.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;
import com.dordazo.examSchedulerRevised.Utils.FButton;

public class ExamScheduleListAdapter$ExamListViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are written directly. It becomes null after unbind, which marks the
   * binding as cleared.
   */
  private ExamScheduleListAdapter.ExamListViewHolder target;

  /**
   * source is the inflated item root. Each id must exist under it, so the layout and these ids
   * have to change together.
   */
  public ExamScheduleListAdapter$ExamListViewHolder_ViewBinding(
      ExamScheduleListAdapter.ExamListViewHolder target, View source) {
    this.target = target;

    // The string argument is used only in the error message, so it should match the field it
    // fills.
    target.viewResult = Utils.findRequiredViewAsType(source, R.id.viewResult, "field 'viewResult'", LinearLayout.class);
    target.txtTypes = Utils.findRequiredViewAsType(source, R.id.txtTypes, "field 'txtTypes'", TextView.class);
    target.textViewOptions = Utils.findRequiredViewAsType(source, R.id.textViewOptions, "field 'textViewOptions'", TextView.class);
    target.txtExamTitle = Utils.findRequiredViewAsType(source, R.id.txtExamTitle, "field 'txtExamTitle'", TextView.class);
    target.txtExamDetails = Utils.findRequiredViewAsType(source, R.id.txtExamDetails, "field 'txtExamDetails'", TextView.class);
    target.txtClassList = Utils.findRequiredViewAsType(source, R.id.txtClassList, "field 'txtClassList'", TextView.class);
    target.txtCreatedAt = Utils.findRequiredViewAsType(source, R.id.txtCreatedAt, "field 'txtCreatedAt'", TextView.class);
    target.dummyLine = Utils.findRequiredViewAsType(source, R.id.dummyLine, "field 'dummyLine'", LinearLayout.class);
    target.rvClassList = Utils.findRequiredViewAsType(source, R.id.rvClassList, "field 'rvClassList'", RecyclerView.class);
    target.rvSubjectList = Utils.findRequiredViewAsType(source, R.id.rvSubjectList, "field 'rvSubjectList'", RecyclerView.class);
    target.examListDataContaineCard = Utils.findRequiredViewAsType(source, R.id.examListDataContaineCard, "field 'examListDataContaineCard'", CardView.class);
    target.btnType = Utils.findRequiredViewAsType(source, R.id.btnType, "field 'btnType'", FButton.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ExamScheduleListAdapter.ExamListViewHolder target = this.target;
    // A second unbind lands here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the holder no longer counts as bound, even while nulling runs.
    this.target = null;

    // Nulling each field releases its view from the holder. After this, any holder code that reads
    // these fields gets null.
    target.viewResult = null;
    target.txtTypes = null;
    target.textViewOptions = null;
    target.txtExamTitle = null;
    target.txtExamDetails = null;
    target.txtClassList = null;
    target.txtCreatedAt = null;
    target.dummyLine = null;
    target.rvClassList = null;
    target.rvSubjectList = null;
    target.examListDataContaineCard = null;
    target.btnType = null;
    target.container = null;
  }
}
