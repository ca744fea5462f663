/*
 * Attaches a LeaveHistoryAdapter.ViewHolder's background layout and status text fields to the
 * row's views by id, and clears them on unbind.
 */
package com.dordazo.attendance.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class LeaveHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LeaveHistoryAdapter.ViewHolder target;

  @UiThread
  public LeaveHistoryAdapter$ViewHolder_ViewBinding(LeaveHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType both finds the view and casts it, and throws if the id is absent.
    target.cvLV1 = Utils.findRequiredViewAsType(source, R.id.cvLV1, "field 'cvLV1'", LinearLayout.class);
    target.tvLV1 = Utils.findRequiredViewAsType(source, R.id.tvLV1, "field 'tvLV1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveHistoryAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvLV1 = null;
    target.tvLV1 = null;
  }
}
