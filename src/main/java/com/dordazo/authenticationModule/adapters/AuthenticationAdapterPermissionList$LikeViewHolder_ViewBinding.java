/*
 * Connects the view fields of a permission-row holder to views in the row layout, and releases
 * them again. The constructor finds each view by id under the source view and stores it on the
 * target holder. The unbind method sets each of those fields to null. It works only once, because
 * a second call finds the target already cleared and throws.
 */
package com.dordazo.authenticationModule.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AuthenticationAdapterPermissionList$LikeViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. Null means the bindings were released, which is the state
   * unbind checks.
   */
  private AuthenticationAdapterPermissionList.LikeViewHolder target;

  public AuthenticationAdapterPermissionList$LikeViewHolder_ViewBinding(
      AuthenticationAdapterPermissionList.LikeViewHolder target, View source) {
    this.target = target;

    // Each lookup searches the source view tree by id and casts the view to the field's type. The
    // quoted text names the field in the error raised when the layout lacks that id or the view
    // has another type.
    target.imgImageBackground = Utils.findRequiredViewAsType(source, R.id.imgImageBackground, "field 'imgImageBackground'", CircleImageView.class);
    target.imgImage = Utils.findRequiredViewAsType(source, R.id.imgImage, "field 'imgImage'", ImageView.class);
    target.lytChecked = Utils.findRequiredViewAsType(source, R.id.lyt_checked, "field 'lytChecked'", RelativeLayout.class);
    target.txtPermissionName = Utils.findRequiredViewAsType(source, R.id.txtPermissionName, "field 'txtPermissionName'", TextView.class);
    target.txtPermissionDescription = Utils.findRequiredViewAsType(source, R.id.txtPermissionDescription, "field 'txtPermissionDescription'", TextView.class);
    target.lytParent = Utils.findRequiredViewAsType(source, R.id.lyt_parent, "field 'lytParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AuthenticationAdapterPermissionList.LikeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind call hits the guard above.
    this.target = null;

    target.imgImageBackground = null;
    target.imgImage = null;
    target.lytChecked = null;
    target.txtPermissionName = null;
    target.txtPermissionDescription = null;
    target.lytParent = null;
  }
}
