/*
 * Attaches the social-media row's icon, label and clickable container to the view holder by id,
 * and nulls them on unbind. Each lookup throws if its id is absent or the view is not the declared
 * class.
 */
package com.dordazo.instituteProfile.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class InstituteFollowUsOnListadapter$ViewHolder_ViewBinding implements Unbinder {
  private InstituteFollowUsOnListadapter.ViewHolder target;

  public InstituteFollowUsOnListadapter$ViewHolder_ViewBinding(
      InstituteFollowUsOnListadapter.ViewHolder target, View source) {
    this.target = target;

    target.imgFollowUsAppIcon = Utils.findRequiredViewAsType(source, R.id.imgFollowUsAppIcon, "field 'imgFollowUsAppIcon'", ImageView.class);
    target.txtFollowUsOn = Utils.findRequiredViewAsType(source, R.id.txtFollowUsOn, "field 'txtFollowUsOn'", TextView.class);
    target.llMainLayoutOffollowUs = Utils.findRequiredViewAsType(source, R.id.llMainLayoutOffollowUs, "field 'llMainLayoutOffollowUs'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InstituteFollowUsOnListadapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any further unbind call throw, so each binding is
    // released once.
    this.target = null;

    target.imgFollowUsAppIcon = null;
    target.txtFollowUsOn = null;
    target.llMainLayoutOffollowUs = null;
  }
}
