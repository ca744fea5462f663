/*
 * Binds nine views of one row into the fields of
 * CustomUserDetailsClassTeacherAdapter.CustomViewHolder and clears them again, following
 * ButterKnife's Unbinder contract. ButterKnife.bind in the holder's constructor locates this class
 * by its name, so the name must match the holder's nested class name. Every lookup is required, so
 * a row layout missing any of these ids, or using another view type for one, fails when the holder
 * is created.
 */
package com.dordazo.userSummery.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CustomUserDetailsClassTeacherAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private CustomUserDetailsClassTeacherAdapter.CustomViewHolder target;

  public CustomUserDetailsClassTeacherAdapter$CustomViewHolder_ViewBinding(CustomUserDetailsClassTeacherAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    target.txtSearchItem = Utils.findRequiredViewAsType(source, R.id.txtSearchItem, "field 'txtSearchItem'", TextView.class);
    // The profile image must be declared as a CircleImageView in the row layout, because lookup
    // checks the exact class.
    target.imgProPic = Utils.findRequiredViewAsType(source, R.id.imgProPic, "field 'imgProPic'", CircleImageView.class);
    target.txtGrNumber = Utils.findRequiredViewAsType(source, R.id.txtGrNumber, "field 'txtGrNumber'", TextView.class);
    target.txtMobileNumber = Utils.findRequiredViewAsType(source, R.id.txtMobileNumber, "field 'txtMobileNumber'", TextView.class);
    target.txtRoleName = Utils.findRequiredViewAsType(source, R.id.txtRoleName, "field 'txtRoleName'", TextView.class);
    target.txtUniqueNumber = Utils.findRequiredViewAsType(source, R.id.txtUniqueNumber, "field 'txtUniqueNumber'", TextView.class);
    target.txtMobileNo = Utils.findRequiredViewAsType(source, R.id.txtMobileNo, "field 'txtMobileNo'", TextView.class);
    target.imgCall = Utils.findRequiredViewAsType(source, R.id.imgCall, "field 'imgCall'", ImageView.class);
    // The field llCallFunction is looked up under the id ll_CallFunction; the two names differ.
    target.llCallFunction = Utils.findRequiredViewAsType(source, R.id.ll_CallFunction, "field 'llCallFunction'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CustomUserDetailsClassTeacherAdapter.CustomViewHolder target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, which makes the guard above catch any repeated call.
    this.target = null;

    target.txtSearchItem = null;
    target.imgProPic = null;
    target.txtGrNumber = null;
    target.txtMobileNumber = null;
    target.txtRoleName = null;
    target.txtUniqueNumber = null;
    target.txtMobileNo = null;
    target.imgCall = null;
    target.llCallFunction = null;
  }
}
