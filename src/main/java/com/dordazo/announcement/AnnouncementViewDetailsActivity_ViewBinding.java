/*
 * Attaches the views of an AnnouncementViewDetailsActivity layout to that activity's fields, and
 * later detaches them. The constructor looks up each view by resource id under a root view and
 * stores it in the matching field of the target. unbind() sets those same fields back to null and
 * can succeed only once per instance. Build the binding after the layout has been inflated,
 * because every lookup runs against the current view tree.
 */
package com.dordazo.announcement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;
import com.dordazo.announcement.UtilsLikeAnimation.LikeButton;

public class AnnouncementViewDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills. unbind() sets it to null, and that null is how a
   * second unbind() call is detected.
   */
  private AnnouncementViewDetailsActivity target;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run or
   * the required lookups below fail.
   */
  public AnnouncementViewDetailsActivity_ViewBinding(AnnouncementViewDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call throws if the id is missing under source or the view is not
   * of the requested class. The quoted "field '...'" text only names the field in that error
   * message. The fields are independent, so the order of the lookups does not matter.
   */
  public AnnouncementViewDetailsActivity_ViewBinding(AnnouncementViewDetailsActivity target,
      View source) {
    this.target = target;

    target.imgActionInfo = Utils.findRequiredViewAsType(source, R.id.imgActionInfo, "field 'imgActionInfo'", ImageView.class);
    target.txtMessageNew = Utils.findRequiredViewAsType(source, R.id.txtMessageNew, "field 'txtMessageNew'", TextView.class);
    target.txtUserSelected = Utils.findRequiredViewAsType(source, R.id.txtUserSelected, "field 'txtUserSelected'", TextView.class);
    target.txtSMSStatus = Utils.findRequiredViewAsType(source, R.id.txtSMSStatus, "field 'txtSMSStatus'", TextView.class);
    target.dummyLine = Utils.findRequiredViewAsType(source, R.id.dummyLine, "field 'dummyLine'", LinearLayout.class);
    // The layout id thumb_button is stored in the field thumbButton and must be a LikeButton, not
    // a plain button.
    target.thumbButton = Utils.findRequiredViewAsType(source, R.id.thumb_button, "field 'thumbButton'", LikeButton.class);
    target.txtCountLikes = Utils.findRequiredViewAsType(source, R.id.txtCountLikes, "field 'txtCountLikes'", TextView.class);
    target.txtWatchListViews = Utils.findRequiredViewAsType(source, R.id.txtWatchListViews, "field 'txtWatchListViews'", TextView.class);
    target.cardBg = Utils.findRequiredViewAsType(source, R.id.card_bg, "field 'cardBg'", LinearLayout.class);
    target.likeViewContainer = Utils.findRequiredViewAsType(source, R.id.likeViewContainer, "field 'likeViewContainer'", LinearLayout.class);
    target.cardContainer = Utils.findRequiredViewAsType(source, R.id.cardContainer, "field 'cardContainer'", CardView.class);
    target.txtAddAllAttechment = Utils.findRequiredViewAsType(source, R.id.txtAddAllAttechment, "field 'txtAddAllAttechment'", TextView.class);
    target.txtRoles = Utils.findRequiredViewAsType(source, R.id.txtRoles, "field 'txtRoles'", TextView.class);
    target.rvRoles = Utils.findRequiredViewAsType(source, R.id.rvRoles, "field 'rvRoles'", RecyclerView.class);
    target.cardRoleContainer = Utils.findRequiredViewAsType(source, R.id.cardRoleContainer, "field 'cardRoleContainer'", CardView.class);
    target.rvInstitute = Utils.findRequiredViewAsType(source, R.id.rvInstitute, "field 'rvInstitute'", RecyclerView.class);
    target.txtEditedBy = Utils.findRequiredViewAsType(source, R.id.txtEditedBy, "field 'txtEditedBy'", TextView.class);
    target.txtEditedAt = Utils.findRequiredViewAsType(source, R.id.txtEditedAt, "field 'txtEditedAt'", TextView.class);
    target.editByContainer = Utils.findRequiredViewAsType(source, R.id.editByContainer, "field 'editByContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AnnouncementViewDetailsActivity target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared before the fields are, so even a partial failure
    // below still counts as unbound.
    this.target = null;

    // The activity's references to the views are dropped one by one, mirroring the constructor.
    // Any field added there needs a matching null here.
    target.imgActionInfo = null;
    target.txtMessageNew = null;
    target.txtUserSelected = null;
    target.txtSMSStatus = null;
    target.dummyLine = null;
    target.thumbButton = null;
    target.txtCountLikes = null;
    target.txtWatchListViews = null;
    target.cardBg = null;
    target.likeViewContainer = null;
    target.cardContainer = null;
    target.txtAddAllAttechment = null;
    target.txtRoles = null;
    target.rvRoles = null;
    target.cardRoleContainer = null;
    target.rvInstitute = null;
    target.txtEditedBy = null;
    target.txtEditedAt = null;
    target.editByContainer = null;
  }
}
