/*
 * Finds the five views of one selected-user chip by resource id and stores them on
 * AdapterRemarkListSelectedUserFacultyAdminList.SelectedUserViewHolder; unbind clears them again.
 * If an id is missing from the chip layout, or a view has the wrong class, construction fails with
 * a message naming the field.
 */
package com.dordazo.userRemarksModule.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterRemarkListSelectedUserFacultyAdminList$SelectedUserViewHolder_ViewBinding implements Unbinder {
  private AdapterRemarkListSelectedUserFacultyAdminList.SelectedUserViewHolder target;

  public AdapterRemarkListSelectedUserFacultyAdminList$SelectedUserViewHolder_ViewBinding(AdapterRemarkListSelectedUserFacultyAdminList.SelectedUserViewHolder target,
      View source) {
    this.target = target;

    // The layout must declare imgUser as a CircleImageView, not a plain ImageView.
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.imgUser, "field 'imgUser'", CircleImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtClassName = Utils.findRequiredViewAsType(source, R.id.txtClassName, "field 'txtClassName'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AdapterRemarkListSelectedUserFacultyAdminList.SelectedUserViewHolder target = this.target;
    // The holder reference is cleared before the fields are, so only the first unbind succeeds and
    // any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUser = null;
    target.txtUserName = null;
    target.txtClassName = null;
    target.content = null;
    target.container = null;
  }
}
