/*
 * Fills the six view fields of the selected-user row holder by looking up each one by id in the
 * row view, and empties them again on unbind. The constructor must get the inflated row so that
 * every id can be found. unbind may run only once, and after it the holder keeps no view
 * references.
 */
package com.dordazo.userRemarksModule.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterAddRemarkSelectedUserList$SelectedUserViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is how a second unbind is detected.
   */
  private AdapterAddRemarkSelectedUserList.SelectedUserViewHolder target;

  @UiThread
  public AdapterAddRemarkSelectedUserList$SelectedUserViewHolder_ViewBinding(
      AdapterAddRemarkSelectedUserList.SelectedUserViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class. It throws, naming the
    // quoted field, when the view is absent.
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.imgUser, "field 'imgUser'", CircleImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtClassName = Utils.findRequiredViewAsType(source, R.id.txtClassName, "field 'txtClassName'", TextView.class);
    target.btnDeleteSelectedUser = Utils.findRequiredViewAsType(source, R.id.btnDeleteSelectedUser, "field 'btnDeleteSelectedUser'", ImageButton.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterAddRemarkSelectedUserList.SelectedUserViewHolder target = this.target;
    // Throws on a repeated unbind because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUser = null;
    target.txtUserName = null;
    target.txtClassName = null;
    target.btnDeleteSelectedUser = null;
    target.content = null;
    target.container = null;
  }
}
