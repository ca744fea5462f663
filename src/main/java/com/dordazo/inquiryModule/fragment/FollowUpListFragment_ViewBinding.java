/*
 * Finds the fragment's empty-state label and RecyclerView in an inflated layout and assigns them
 * to its fields, then sets both back to null on unbind.
 */
package com.dordazo.inquiryModule.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class FollowUpListFragment_ViewBinding implements Unbinder {
  private FollowUpListFragment target;

  public FollowUpListFragment_ViewBinding(FollowUpListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view has another type, so a
    // layout change shows up at bind time.
    target.txtNoFollowupFound = Utils.findRequiredViewAsType(source, R.id.txtNoFollowupFound, "field 'txtNoFollowupFound'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FollowUpListFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNoFollowupFound = null;
    target.recyclerView = null;
  }
}
