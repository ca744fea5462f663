/*
 * Links TransportDashBoardActivity to its layout. The constructor looks up each view by id in a
 * source view and stores it in the activity's matching field, and unbind clears those fields
 * again. The constructor must run before the activity touches any bound view; after unbind the
 * fields are null, and a second unbind throws.
 */
package com.dordazo.transportation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dordazo.R;

public class TransportDashBoardActivity_ViewBinding implements Unbinder {
  private TransportDashBoardActivity target;

  public TransportDashBoardActivity_ViewBinding(TransportDashBoardActivity target) {
    // When no source view is given, the search uses the activity window's decor view, so it covers
    // the whole content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public TransportDashBoardActivity_ViewBinding(TransportDashBoardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is not in the layout or the view has another type;
    // the quoted field name identifies the binding in that error.
    target.cvRouteInfo = Utils.findRequiredViewAsType(source, R.id.cvRouteInfo, "field 'cvRouteInfo'", CardView.class);
    target.cvSendBulkSMS = Utils.findRequiredViewAsType(source, R.id.cvSendBulkSMS, "field 'cvSendBulkSMS'", CardView.class);
    target.cvTransportDetails = Utils.findRequiredViewAsType(source, R.id.cvTransportDetails, "field 'cvTransportDetails'", CardView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapse_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.cvDriversDetails = Utils.findRequiredViewAsType(source, R.id.cvDriversDetails, "field 'cvDriversDetails'", CardView.class);
    target.cardViewGoogleMap = Utils.findRequiredViewAsType(source, R.id.cardViewGoogleMap, "field 'cardViewGoogleMap'", CardView.class);
    target.txtTotalVehicle = Utils.findRequiredViewAsType(source, R.id.txtTotalVehicle, "field 'txtTotalVehicle'", TextView.class);
    target.txtTotalRoute = Utils.findRequiredViewAsType(source, R.id.txtTotalRoute, "field 'txtTotalRoute'", TextView.class);
    target.txtTotalDriver = Utils.findRequiredViewAsType(source, R.id.txtTotalDriver, "field 'txtTotalDriver'", TextView.class);
    target.txtTotalPoint = Utils.findRequiredViewAsType(source, R.id.txtTotalPoint, "field 'txtTotalPoint'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.colToolbar = Utils.findRequiredViewAsType(source, R.id.colToolbar, "field 'colToolbar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TransportDashBoardActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are reset, so any repeat call takes the exception path
    // above.
    this.target = null;

    target.cvRouteInfo = null;
    target.cvSendBulkSMS = null;
    target.cvTransportDetails = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.appBar = null;
    target.cvDriversDetails = null;
    target.cardViewGoogleMap = null;
    target.txtTotalVehicle = null;
    target.txtTotalRoute = null;
    target.txtTotalDriver = null;
    target.txtTotalPoint = null;
    target.nestedScrollView = null;
    target.ivBack = null;
    target.colToolbar = null;
  }
}
