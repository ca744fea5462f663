/*
 * Binds the attachment screen's bottom navigation bar and its NonScrollListView attachment list
 * onto the activity's fields, and throws if either id is missing or has a different view class.
 * unbind nulls both fields and may run only once.
 */
package com.dordazo.HomeWorkModule.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dordazo.R;
import com.dordazo.calenderModule.utill.NonScrollListView;

public class HomeWorkAttachmentActivity_ViewBinding implements Unbinder {
  private HomeWorkAttachmentActivity target;

  @UiThread
  public HomeWorkAttachmentActivity_ViewBinding(HomeWorkAttachmentActivity target) {
    // Looks the views up under the window's decor view, so the content layout has to be inflated
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeWorkAttachmentActivity_ViewBinding(HomeWorkAttachmentActivity target, View source) {
    this.target = target;

    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", BottomNavigationView.class);
    target.lvHomeworkAttechmentlist = Utils.findRequiredViewAsType(source, R.id.lvHomeworkAttechmentlist, "field 'lvHomeworkAttechmentlist'", NonScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeWorkAttachmentActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails here rather than silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigation = null;
    target.lvHomeworkAttechmentlist = null;
  }
}
