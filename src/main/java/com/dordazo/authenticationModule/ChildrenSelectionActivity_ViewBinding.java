/*
 * Binds ChildrenSelectionActivity's recycler view and continue button from its layout and clears
 * both on unbind. The one-argument constructor searches the activity window's decor view. Each
 * lookup throws if the id is missing or the view has another type. A second unbind throws
 * IllegalStateException.
 */
package com.dordazo.authenticationModule;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class ChildrenSelectionActivity_ViewBinding implements Unbinder {
  private ChildrenSelectionActivity target;

  public ChildrenSelectionActivity_ViewBinding(ChildrenSelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChildrenSelectionActivity_ViewBinding(ChildrenSelectionActivity target, View source) {
    this.target = target;

    target.recyclerViewChildren = Utils.findRequiredViewAsType(source, R.id.recyclerViewChildren, "field 'recyclerViewChildren'", RecyclerView.class);
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btnContinue, "field 'btnContinue'", Button.class);
  }

  @Override
  public void unbind() {
    ChildrenSelectionActivity target = this.target;
    // The target is cleared before its fields, so repeated calls fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewChildren = null;
    target.btnContinue = null;
  }
}
