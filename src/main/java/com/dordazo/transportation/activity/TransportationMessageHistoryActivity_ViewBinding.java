/*
 * Finds the activity's message list and not-available layout in a view tree, assigns them to its
 * fields, and clears them again on unbind.
 */
package com.dordazo.transportation.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class TransportationMessageHistoryActivity_ViewBinding implements Unbinder {
  private TransportationMessageHistoryActivity target;

  public TransportationMessageHistoryActivity_ViewBinding(TransportationMessageHistoryActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have inflated the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public TransportationMessageHistoryActivity_ViewBinding(TransportationMessageHistoryActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is missing or the view has
    // another type.
    target.rvSMSList = Utils.findRequiredViewAsType(source, R.id.rvMessageHistory, "field 'rvSMSList'", RecyclerView.class);
    target.lytNotAvailable1 = Utils.findRequiredViewAsType(source, R.id.lytNotAvailable1, "field 'lytNotAvailable1'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TransportationMessageHistoryActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSMSList = null;
    target.lytNotAvailable1 = null;
  }
}
