/*
 * Binds InquiryBulkSmsListActivity's list and create button fields, and routes button clicks to
 * onViewClicked. Unbind clears the fields and removes the click listener, and it throws if called
 * a second time.
 */
package com.dordazo.inquiryModule.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dordazo.R;

public class InquiryBulkSmsListActivity_ViewBinding implements Unbinder {
  private InquiryBulkSmsListActivity target;

  /**
   * Keeps the button view so unbind can detach its listener after the activity's fields are
   * cleared.
   */
  private View view7f090491;

  public InquiryBulkSmsListActivity_ViewBinding(InquiryBulkSmsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InquiryBulkSmsListActivity_ViewBinding(final InquiryBulkSmsListActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvBulkSmsList = Utils.findRequiredViewAsType(source, R.id.rvBulkSmsList, "field 'rvBulkSmsList'", RecyclerView.class);
    // The lookup is required, so a layout without fabBulkSmsCreate fails at bind time instead of
    // later on a null field.
    view = Utils.findRequiredView(source, R.id.fabBulkSmsCreate, "field 'fabBulkSmsCreate' and method 'onViewClicked'");
    target.fabBulkSmsCreate = Utils.castView(view, R.id.fabBulkSmsCreate, "field 'fabBulkSmsCreate'", FloatingActionButton.class);
    view7f090491 = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so one quick double tap does not launch
    // the create screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InquiryBulkSmsListActivity target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBulkSmsList = null;
    target.fabBulkSmsCreate = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the activity.
    view7f090491.setOnClickListener(null);
    view7f090491 = null;
  }
}
