/*
 * Binds four views of a TempActivity into its fields and later clears them. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches any root it is
 * given. Every lookup is required, so a layout missing one of the ids fails during construction.
 * unbind nulls all four fields.
 */
package com.dordazo.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dordazo.R;

public class TempActivity_ViewBinding implements Unbinder {
  private TempActivity target;

  public TempActivity_ViewBinding(TempActivity target) {
    // The views must already be inflated into the window when this runs, so it belongs after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public TempActivity_ViewBinding(TempActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.frameContainer = Utils.findRequiredViewAsType(source, R.id.frameContainer, "field 'frameContainer'", FrameLayout.class);
    target.cardViewBottomSheet = Utils.findRequiredViewAsType(source, R.id.cardViewBottomSheet, "field 'cardViewBottomSheet'", CardView.class);
  }

  @Override
  public void unbind() {
    TempActivity target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.fab = null;
    target.frameContainer = null;
    target.cardViewBottomSheet = null;
  }
}
