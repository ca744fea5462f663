/*
 * Looks up the six views that ShowRoutes marks with @BindView and assigns them to its fields, and
 * clears them again on unbind. The one-argument constructor takes the activity's window decor view
 * as the root to search. Each lookup requires a view with that id and type. unbind nulls every
 * field and forgets the target, so a second call throws IllegalStateException.
 */
package com.dordazo.transportation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class ShowRoutes_ViewBinding implements Unbinder {
  private ShowRoutes target;

  public ShowRoutes_ViewBinding(ShowRoutes target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowRoutes_ViewBinding(ShowRoutes target, View source) {
    this.target = target;

    // findRequiredViewAsType fails naming the quoted field when the id is missing or the view is
    // of another type.
    target.rvShowRoute = Utils.findRequiredViewAsType(source, R.id.rvShowRoute, "field 'rvShowRoute'", RecyclerView.class);
    target.rvNotAvailable1 = Utils.findRequiredViewAsType(source, R.id.rvNotAvailable1, "field 'rvNotAvailable1'", RelativeLayout.class);
    target.bottomSheetStudent = Utils.findRequiredViewAsType(source, R.id.bottomSheetStudent, "field 'bottomSheetStudent'", CardView.class);
    target.rvStudent = Utils.findRequiredViewAsType(source, R.id.rvStudent, "field 'rvStudent'", RecyclerView.class);
    target.icCloseBottomsheet = Utils.findRequiredViewAsType(source, R.id.ic_close_bottomsheet, "field 'icCloseBottomsheet'", ImageView.class);
    target.txtDataNotAvailable = Utils.findRequiredViewAsType(source, R.id.txtDataNotAvailable, "field 'txtDataNotAvailable'", TextView.class);
  }

  @Override
  public void unbind() {
    ShowRoutes target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShowRoute = null;
    target.rvNotAvailable1 = null;
    target.bottomSheetStudent = null;
    target.rvStudent = null;
    target.icCloseBottomsheet = null;
    target.txtDataNotAvailable = null;
  }
}
