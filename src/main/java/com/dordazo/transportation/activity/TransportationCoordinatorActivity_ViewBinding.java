/*
 * Looks up the activity's coordinator list and its not-available layout by id and assigns them to
 * the activity's fields, then clears those fields on unbind.
 */
package com.dordazo.transportation.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class TransportationCoordinatorActivity_ViewBinding implements Unbinder {
  private TransportationCoordinatorActivity target;

  @UiThread
  public TransportationCoordinatorActivity_ViewBinding(TransportationCoordinatorActivity target) {
    // Uses the window's decor view as the root, so views are searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransportationCoordinatorActivity_ViewBinding(TransportationCoordinatorActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is not found or the view is not of the given
    // class, and the message names the field.
    target.rvCoordinator = Utils.findRequiredViewAsType(source, R.id.rvCoordinator, "field 'rvCoordinator'", RecyclerView.class);
    target.rvNotAvailable1 = Utils.findRequiredViewAsType(source, R.id.rvNotAvailable1, "field 'rvNotAvailable1'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransportationCoordinatorActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both view fields on the activity are set back to null.
    target.rvCoordinator = null;
    target.rvNotAvailable1 = null;
  }
}
