/*
 * Looks up TransportationDriverFragment's list and not-available layout by id in the given root
 * view and assigns them to the fragment. unbind sets both fields back to null and may be called
 * only once.
 */
package com.dordazo.transportation.Fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class TransportationDriverFragment_ViewBinding implements Unbinder {
  private TransportationDriverFragment target;

  @UiThread
  public TransportationDriverFragment_ViewBinding(TransportationDriverFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has a different type, naming the field in the
    // message.
    target.rvDrivers = Utils.findRequiredViewAsType(source, R.id.rvDrivers, "field 'rvDrivers'", RecyclerView.class);
    target.lytNotAvailable = Utils.findRequiredViewAsType(source, R.id.lytNotAvailable, "field 'lytNotAvailable'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransportationDriverFragment target = this.target;
    // The first unbind clears the target, so calling it again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDrivers = null;
    target.lytNotAvailable = null;
  }
}
