/*
 * Binds the eleven views of one quiz row into a QuizDataListAdapter.ViewHolder and later releases
 * them. The constructor looks up each view by resource id inside the row view and assigns it to
 * the matching holder field. Butter Knife's Utils throws if a view is absent or of another type.
 * unbind clears the same fields and the stored target, and each binding allows it once.
 */
package com.dordazo.testAndPaperModule.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class QuizDataListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private QuizDataListAdapter.ViewHolder target;

  public QuizDataListAdapter$ViewHolder_ViewBinding(QuizDataListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The field description is only used in the error message Utils raises when source has no view
    // with this id or the view has another class.
    target.txtQuizName = Utils.findRequiredViewAsType(source, R.id.txtQuizName, "field 'txtQuizName'", TextView.class);
    target.txtTimeRemaining = Utils.findRequiredViewAsType(source, R.id.txtTimeRemaining, "field 'txtTimeRemaining'", TextView.class);
    target.txtQuizDate = Utils.findRequiredViewAsType(source, R.id.txtQuizDate, "field 'txtQuizDate'", TextView.class);
    target.txtQuizTime = Utils.findRequiredViewAsType(source, R.id.txtQuizTime, "field 'txtQuizTime'", TextView.class);
    target.txtMinuteOfQuiz = Utils.findRequiredViewAsType(source, R.id.txtMinuteOfQuiz, "field 'txtMinuteOfQuiz'", TextView.class);
    target.txtNoOfQuestion = Utils.findRequiredViewAsType(source, R.id.txtNoOfQuestion, "field 'txtNoOfQuestion'", TextView.class);
    target.txtWillYouAppear = Utils.findRequiredViewAsType(source, R.id.txtWillYouAppear, "field 'txtWillYouAppear'", TextView.class);
    target.txtAreAppearing = Utils.findRequiredViewAsType(source, R.id.txtAreAppearing, "field 'txtAreAppearing'", TextView.class);
    target.imageViewStartTest = Utils.findRequiredViewAsType(source, R.id.imageViewStartTest, "field 'imageViewStartTest'", ImageView.class);
    target.txtStartTest = Utils.findRequiredViewAsType(source, R.id.txtStartTest, "field 'txtStartTest'", TextView.class);
    // Bound as a LinearLayout, so the view with this id in the row layout must be a LinearLayout
    // or a subclass of it.
    target.btnStartTest = Utils.findRequiredViewAsType(source, R.id.btnStartTest, "field 'btnStartTest'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QuizDataListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call reaches the exception above instead of running
    // on an already emptied holder.
    this.target = null;

    // Dropping each reference means the holder no longer points at the row's views after unbind.
    target.txtQuizName = null;
    target.txtTimeRemaining = null;
    target.txtQuizDate = null;
    target.txtQuizTime = null;
    target.txtMinuteOfQuiz = null;
    target.txtNoOfQuestion = null;
    target.txtWillYouAppear = null;
    target.txtAreAppearing = null;
    target.imageViewStartTest = null;
    target.txtStartTest = null;
    target.btnStartTest = null;
  }
}
