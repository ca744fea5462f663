/*
 * Wires an InquiryListTypeDialogue to its layout. The constructor looks up the list, the done and
 * cancel buttons, the select-all checkbox and its label, and stores each in the dialogue's fields.
 * Clicks on both buttons go to the single onViewClicked handler. unbind reverses this by clearing
 * every field and listener, and it may run only once per binding.
 */
package com.dordazo.inquiryModule.activityDialogue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordazo.R;

public class InquiryListTypeDialogue_ViewBinding implements Unbinder {
  private InquiryListTypeDialogue target;

  private View viewDone;

  private View viewCancel;

  @UiThread
  public InquiryListTypeDialogue_ViewBinding(InquiryListTypeDialogue target) {
    // The window's decor view is the root here, so the dialogue's content must already be set;
    // each required lookup below throws if its id is missing or has another type.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InquiryListTypeDialogue_ViewBinding(final InquiryListTypeDialogue target, View source) {
    this.target = target;

    target.lvInquiry = Utils.findRequiredViewAsType(source, R.id.lvInquiry, "field 'lvInquiry'", RecyclerView.class);
    View view;
    // Each button view is kept both in the dialogue field and in a field of this class, so unbind
    // can still reach it to detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'onViewClicked'");
    target.btnDone = Utils.castView(view, R.id.btn_done, "field 'btnDone'", AppCompatButton.class);
    viewDone = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons share this handler, so it must tell them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", AppCompatButton.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.cbSelectAll, "field 'cbSelectAll'", CheckBox.class);
    target.txtSelectAllInquiry = Utils.findRequiredViewAsType(source, R.id.txtSelectAllInquiry, "field 'txtSelectAllInquiry'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryListTypeDialogue target = this.target;
    // Setting target to null right after this check is what makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvInquiry = null;
    target.btnDone = null;
    target.btnCancel = null;
    target.cbSelectAll = null;
    target.txtSelectAllInquiry = null;

    // Removing the listeners stops the button views from holding the dialogue through the
    // anonymous listener objects.
    viewDone.setOnClickListener(null);
    viewDone = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
