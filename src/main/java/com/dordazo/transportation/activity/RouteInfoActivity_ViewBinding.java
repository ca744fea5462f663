/*
 * Binds the activity's rvRouteInfo field to the RecyclerView with that id, looked up in a given
 * view or in the activity window's decor view, and unbind sets that field back to null.
 */
package com.dordazo.transportation.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class RouteInfoActivity_ViewBinding implements Unbinder {
  private RouteInfoActivity target;

  public RouteInfoActivity_ViewBinding(RouteInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RouteInfoActivity_ViewBinding(RouteInfoActivity target, View source) {
    this.target = target;

    // Throws if no view with this id exists in source or if it is not a RecyclerView.
    target.rvRouteInfo = Utils.findRequiredViewAsType(source, R.id.rvRouteInfo, "field 'rvRouteInfo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RouteInfoActivity target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRouteInfo = null;
  }
}
