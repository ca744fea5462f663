/*
 * Looks up the seven views that InboxSelectUserActivity uses by their layout ids and stores each
 * one in the matching field of the activity, then clears those fields on unbind. All lookups
 * happen in the constructor, so the activity's layout must already be set when it runs, and each
 * binding can be unbound only once.
 */
package com.dordazo.communicationModule.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class InboxSelectUserActivity_ViewBinding implements Unbinder {
  private InboxSelectUserActivity target;

  /**
   * Searches from the window's decor view, which covers all content set with setContentView.
   */
  public InboxSelectUserActivity_ViewBinding(InboxSelectUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InboxSelectUserActivity_ViewBinding(InboxSelectUserActivity target, View source) {
    this.target = target;

    // Each lookup finds the view and casts it in one step. If the id is missing from the layout,
    // or the view has a different class, it throws with the quoted field name in the message, so a
    // layout edit that drops one of these ids breaks the screen at bind time.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.userSearch, "field 'searchView'", SearchView.class);
    target.inboxSelectToolbar = Utils.findRequiredViewAsType(source, R.id.inboxSelectToolbar, "field 'inboxSelectToolbar'", Toolbar.class);
    target.rvUserList = Utils.findRequiredViewAsType(source, R.id.rvUserList, "field 'rvUserList'", RecyclerView.class);
    target.rvSelectedUserList = Utils.findRequiredViewAsType(source, R.id.rvSelectedUserList, "field 'rvSelectedUserList'", RecyclerView.class);
    target.cvNext = Utils.findRequiredViewAsType(source, R.id.cvNext, "field 'cvNext'", CardView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.llEmptyPlaceHolder = Utils.findRequiredViewAsType(source, R.id.llEmptyPlaceHolder, "field 'llEmptyPlaceHolder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InboxSelectUserActivity target = this.target;
    // A null target means this binding was already cleared, so a second unbind throws here instead
    // of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any later unbind call hits the check above.
    this.target = null;

    target.searchView = null;
    target.inboxSelectToolbar = null;
    target.rvUserList = null;
    target.rvSelectedUserList = null;
    target.cvNext = null;
    target.ivBack = null;
    target.llEmptyPlaceHolder = null;
  }
}
