/*
 * Looks up the fourteen row views of a quiz dashboard row by resource id and stores each one in
 * the matching field of the holder, then clears those fields again on unbind. The constructor has
 * to run on the row's root view before any holder field is read. findRequiredViewAsType throws
 * instead of leaving a field null when an id is absent or the view has another class. unbind may
 * run only once, because the second call finds the target already cleared and throws.
 */
package com.dordazo.testAndPaperModule.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class NewQuizListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set back to null by unbind, and that null is how a repeated
   * unbind is detected.
   */
  private NewQuizListAdapter.ViewHolder target;

  @UiThread
  public NewQuizListAdapter$ViewHolder_ViewBinding(NewQuizListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is only used in the error raised when the id is not found under source
    // or the view is not of the requested class.
    target.tvExamNameTestDesh = Utils.findRequiredViewAsType(source, R.id.tvExamNameTestDesh, "field 'tvExamNameTestDesh'", TextView.class);
    target.tvTimeRemaingTestDesh = Utils.findRequiredViewAsType(source, R.id.tvTimeRemaingTestDesh, "field 'tvTimeRemaingTestDesh'", TextView.class);
    target.tvDateTestDesh = Utils.findRequiredViewAsType(source, R.id.tvDateTestDesh, "field 'tvDateTestDesh'", TextView.class);
    target.tvTimeTestDesh = Utils.findRequiredViewAsType(source, R.id.tvTimeTestDesh, "field 'tvTimeTestDesh'", TextView.class);
    target.tvMinTestDesh = Utils.findRequiredViewAsType(source, R.id.tvMinTestDesh, "field 'tvMinTestDesh'", TextView.class);
    target.tvQueTestDesh = Utils.findRequiredViewAsType(source, R.id.tvQueTestDesh, "field 'tvQueTestDesh'", TextView.class);
    target.tvAppearTestDesh = Utils.findRequiredViewAsType(source, R.id.tvAppearTestDesh, "field 'tvAppearTestDesh'", TextView.class);
    target.tvAppearingTestDesh = Utils.findRequiredViewAsType(source, R.id.tvAppearingTestDesh, "field 'tvAppearingTestDesh'", TextView.class);
    target.ivInviteTestDesh = Utils.findRequiredViewAsType(source, R.id.ivInviteTestDesh, "field 'ivInviteTestDesh'", ImageView.class);
    target.tvInviteTestDesh = Utils.findRequiredViewAsType(source, R.id.tvInviteTestDesh, "field 'tvInviteTestDesh'", TextView.class);
    target.btInviteTestDesh = Utils.findRequiredViewAsType(source, R.id.btInviteTestDesh, "field 'btInviteTestDesh'", LinearLayout.class);
    target.ivStartTestDesh = Utils.findRequiredViewAsType(source, R.id.ivStartTestDesh, "field 'ivStartTestDesh'", ImageView.class);
    target.tvStartTestDesh = Utils.findRequiredViewAsType(source, R.id.tvStartTestDesh, "field 'tvStartTestDesh'", TextView.class);
    target.btStartTestDesh = Utils.findRequiredViewAsType(source, R.id.btStartTestDesh, "field 'btStartTestDesh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewQuizListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before touching the fields makes any later unbind fail at the check
    // above instead of running twice.
    this.target = null;

    // Dropping each view reference lets the row's views be collected even if the holder object
    // itself stays reachable.
    target.tvExamNameTestDesh = null;
    target.tvTimeRemaingTestDesh = null;
    target.tvDateTestDesh = null;
    target.tvTimeTestDesh = null;
    target.tvMinTestDesh = null;
    target.tvQueTestDesh = null;
    target.tvAppearTestDesh = null;
    target.tvAppearingTestDesh = null;
    target.ivInviteTestDesh = null;
    target.tvInviteTestDesh = null;
    target.btInviteTestDesh = null;
    target.ivStartTestDesh = null;
    target.tvStartTestDesh = null;
    target.btStartTestDesh = null;
  }
}
