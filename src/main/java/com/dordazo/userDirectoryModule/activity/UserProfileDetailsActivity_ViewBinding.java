/*
 * Assigns the activity's recyclerViewDetails field from the inflated layout and clears it on
 * unbind. The one-argument constructor searches the window's decor view, and
 * findRequiredViewAsType throws if the id is absent or the view is not a RecyclerView. unbind can
 * run only once; a second call finds target null and throws IllegalStateException.
 */
package com.dordazo.userDirectoryModule.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class UserProfileDetailsActivity_ViewBinding implements Unbinder {
  private UserProfileDetailsActivity target;

  public UserProfileDetailsActivity_ViewBinding(UserProfileDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserProfileDetailsActivity_ViewBinding(UserProfileDetailsActivity target, View source) {
    this.target = target;

    target.recyclerViewDetails = Utils.findRequiredViewAsType(source, R.id.recyclerViewDetails, "field 'recyclerViewDetails'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserProfileDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewDetails = null;
  }
}
