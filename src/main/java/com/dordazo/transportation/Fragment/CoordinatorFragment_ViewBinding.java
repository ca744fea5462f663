/*
 * Looks up CoordinatorFragment's list and not-available layout by id in the given root view and
 * assigns them to the fragment. unbind clears both fields, and it can run only once.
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

public class CoordinatorFragment_ViewBinding implements Unbinder {
  private CoordinatorFragment target;

  @UiThread
  public CoordinatorFragment_ViewBinding(CoordinatorFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type. The quoted field name appears in
    // that error message.
    target.rvDrivers = Utils.findRequiredViewAsType(source, R.id.rvDrivers, "field 'rvDrivers'", RecyclerView.class);
    target.lytNotAvailable = Utils.findRequiredViewAsType(source, R.id.lytNotAvailable, "field 'lytNotAvailable'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoordinatorFragment target = this.target;
    // The target is cleared on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDrivers = null;
    target.lytNotAvailable = null;
  }
}
