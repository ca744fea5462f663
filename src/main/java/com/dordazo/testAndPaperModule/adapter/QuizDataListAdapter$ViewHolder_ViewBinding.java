package com.dordazo.testAndPaperModule.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class QuizDataListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuizDataListAdapter.ViewHolder target;

  public QuizDataListAdapter$ViewHolder_ViewBinding(QuizDataListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has a different type. The
    // field name in the message is what shows up in that error.
    target.txtQuizName = Utils.findRequiredViewAsType(source, R.id_2.txtQuizName, "field 'txtQuizName'", TextView.class);
    target.txtTimeRemaining = Utils.findRequiredViewAsType(source, R.id_2.txtTimeRemaining, "field 'txtTimeRemaining'", TextView.class);
    target.txtQuizDate = Utils.findRequiredViewAsType(source, R.id_2.txtQuizDate, "field 'txtQuizDate'", TextView.class);
    target.txtQuizTime = Utils.findRequiredViewAsType(source, R.id_2.txtQuizTime, "field 'txtQuizTime'", TextView.class);
    target.txtMinuteOfQuiz = Utils.findRequiredViewAsType(source, R.id_2.txtMinuteOfQuiz, "field 'txtMinuteOfQuiz'", TextView.class);
    target.txtNoOfQuestion = Utils.findRequiredViewAsType(source, R.id_2.txtNoOfQuestion, "field 'txtNoOfQuestion'", TextView.class);
    target.txtWillYouAppear = Utils.findRequiredViewAsType(source, R.id_2.txtWillYouAppear, "field 'txtWillYouAppear'", TextView.class);
    target.txtAreAppearing = Utils.findRequiredViewAsType(source, R.id_2.txtAreAppearing, "field 'txtAreAppearing'", TextView.class);
    target.imageViewStartTest = Utils.findRequiredViewAsType(source, R.id_2.imageViewStartTest, "field 'imageViewStartTest'", ImageView.class);
    target.txtStartTest = Utils.findRequiredViewAsType(source, R.id_2.txtStartTest, "field 'txtStartTest'", TextView.class);
    target.btnStartTest = Utils.findRequiredViewAsType(source, R.id_2.btnStartTest, "field 'btnStartTest'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QuizDataListAdapter.ViewHolder target = this.target;
    // Unbind may run only once. A second call fails here instead of clearing an already-cleared
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding no longer
    // holds on to the holder or its views.
    this.target = null;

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
