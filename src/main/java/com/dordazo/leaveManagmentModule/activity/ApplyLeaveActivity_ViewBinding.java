/*
 * Wires ApplyLeaveActivity's view fields to the views of its layout and routes taps on the two
 * date fields and the apply button to the activity's onViewClicked. Each lookup goes through
 * ButterKnife's Utils, which throw with the quoted field description when an id is missing or the
 * view has another type. The three clickable views are also kept here so unbind can clear their
 * listeners; unbind may run only once, after which the activity's view fields are null.
 */
package com.dordazo.leaveManagmentModule.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.dordazo.R;

public class ApplyLeaveActivity_ViewBinding implements Unbinder {
  private ApplyLeaveActivity target;

  private View etLeaveApplyFromDateView;

  private View etLeaveApplyToDateView;

  private View btnApplyView;

  public ApplyLeaveActivity_ViewBinding(ApplyLeaveActivity target) {
    // The one-argument form binds against the window's decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyLeaveActivity_ViewBinding(final ApplyLeaveActivity target, View source) {
    this.target = target;

    View view;
    // One local is reused for each clickable view: it is cast into the activity's field, kept in a
    // member for unbind, then given its listener.
    view = Utils.findRequiredView(source, R.id.etLeaveApplyToDate, "field 'etLeaveApplyToDate' and method 'onViewClicked'");
    target.etLeaveApplyToDate = Utils.castView(view, R.id.etLeaveApplyToDate, "field 'etLeaveApplyToDate'", EditText.class);
    etLeaveApplyToDateView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has finished
    // with the previous one, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share onViewClicked, which has to tell them apart by the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    target.txtLeaveApplyToDate = Utils.findRequiredViewAsType(source, R.id.txtLeaveApplyToDate, "field 'txtLeaveApplyToDate'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.etLeaveApplyFromDate, "field 'etLeaveApplyFromDate' and method 'onViewClicked'");
    target.etLeaveApplyFromDate = Utils.castView(view, R.id.etLeaveApplyFromDate, "field 'etLeaveApplyFromDate'", EditText.class);
    etLeaveApplyFromDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtLeaveApplyFromDate = Utils.findRequiredViewAsType(source, R.id.txtLeaveApplyFromDate, "field 'txtLeaveApplyFromDate'", TextInputLayout.class);
    target.etLeaveReason = Utils.findRequiredViewAsType(source, R.id.etLeaveReason, "field 'etLeaveReason'", EditText.class);
    target.txtLeaveReason = Utils.findRequiredViewAsType(source, R.id.txtLeaveReason, "field 'txtLeaveReason'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btnApply, "field 'btnApply' and method 'onViewClicked'");
    target.btnApply = Utils.castView(view, R.id.btnApply, "field 'btnApply'", Button.class);
    btnApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field spinnerClassRoom is bound to the id spinner1, so the field name and the view id
    // differ.
    target.spinnerClassRoom = Utils.findRequiredViewAsType(source, R.id.spinner1, "field 'spinnerClassRoom'", Spinner.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.viewContainer = Utils.findRequiredViewAsType(source, R.id.viewContainer, "field 'viewContainer'", LinearLayout.class);
    target.rlayout1 = Utils.findRequiredViewAsType(source, R.id.rlayout1, "field 'rlayout1'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ApplyLeaveActivity target = this.target;
    // A second unbind fails here instead of clearing the fields and listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLeaveApplyToDate = null;
    target.txtLeaveApplyToDate = null;
    target.etLeaveApplyFromDate = null;
    target.txtLeaveApplyFromDate = null;
    target.etLeaveReason = null;
    target.txtLeaveReason = null;
    target.btnApply = null;
    target.spinnerClassRoom = null;
    target.progressbar = null;
    target.viewContainer = null;
    target.rlayout1 = null;

    // The listeners are removed so the views no longer hold the anonymous listeners, which
    // reference the activity.
    etLeaveApplyFromDateView.setOnClickListener(null);
    etLeaveApplyFromDateView = null;

    etLeaveApplyToDateView.setOnClickListener(null);
    etLeaveApplyToDateView = null;

    btnApplyView.setOnClickListener(null);
    btnApplyView = null;
  }
}
