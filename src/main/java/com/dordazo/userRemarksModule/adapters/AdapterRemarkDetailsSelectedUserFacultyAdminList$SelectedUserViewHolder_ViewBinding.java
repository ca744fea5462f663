/*
 * Fills the five view fields of the faculty/admin remark-details user row by looking up each id in
 * the row view, and clears them on unbind. Unlike the add-remark row, it has no delete-button
 * field. unbind may be called once, and a second call throws because the stored holder is then
 * null.
 */
package com.dordazo.userRemarksModule.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterRemarkDetailsSelectedUserFacultyAdminList$SelectedUserViewHolder_ViewBinding implements Unbinder {
  private AdapterRemarkDetailsSelectedUserFacultyAdminList.SelectedUserViewHolder target;

  @UiThread
  public AdapterRemarkDetailsSelectedUserFacultyAdminList$SelectedUserViewHolder_ViewBinding(
      AdapterRemarkDetailsSelectedUserFacultyAdminList.SelectedUserViewHolder target,
      View source) {
    this.target = target;

    // Every lookup throws, naming the quoted field, when its id is missing from the row layout.
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.imgUser, "field 'imgUser'", CircleImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtClassName = Utils.findRequiredViewAsType(source, R.id.txtClassName, "field 'txtClassName'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterRemarkDetailsSelectedUserFacultyAdminList.SelectedUserViewHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUser = null;
    target.txtUserName = null;
    target.txtClassName = null;
    target.content = null;
    target.container = null;
  }
}
