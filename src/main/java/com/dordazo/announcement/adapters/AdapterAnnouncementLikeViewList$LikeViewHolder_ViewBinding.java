/*
 * Generated by ButterKnife for LikeViewHolder. The constructor fills each @BindView field by
 * finding its view by id in the row, and unbind sets the same fields to null so the holder no
 * longer refers to the views.
 */
package com.dordazo.announcement.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterAnnouncementLikeViewList$LikeViewHolder_ViewBinding implements Unbinder {
  private AdapterAnnouncementLikeViewList.LikeViewHolder target;

  public AdapterAnnouncementLikeViewList$LikeViewHolder_ViewBinding(
      AdapterAnnouncementLikeViewList.LikeViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the stated class,
    // naming the field in the message.
    target.imgImage = Utils.findRequiredViewAsType(source, R.id.imgImage, "field 'imgImage'", CircleImageView.class);
    target.imageLetter = Utils.findRequiredViewAsType(source, R.id.image_letter, "field 'imageLetter'", TextView.class);
    target.lytChecked = Utils.findRequiredViewAsType(source, R.id.lyt_checked, "field 'lytChecked'", RelativeLayout.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtRole = Utils.findRequiredViewAsType(source, R.id.txtRole, "field 'txtRole'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
    target.lytParent = Utils.findRequiredViewAsType(source, R.id.lyt_parent, "field 'lytParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdapterAnnouncementLikeViewList.LikeViewHolder target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgImage = null;
    target.imageLetter = null;
    target.lytChecked = null;
    target.email = null;
    target.txtName = null;
    target.txtRole = null;
    target.txtDate = null;
    target.txtTime = null;
    target.lytParent = null;
  }
}
