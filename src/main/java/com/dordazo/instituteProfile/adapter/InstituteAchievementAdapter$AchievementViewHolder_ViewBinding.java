/*
 * Attaches the achievement row's ImageView to its view holder by id and releases it on unbind. The
 * lookup throws if the id is missing or the view is not an ImageView. The target is cleared first,
 * so a second unbind throws IllegalStateException.
 */
package com.dordazo.instituteProfile.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class InstituteAchievementAdapter$AchievementViewHolder_ViewBinding implements Unbinder {
  private InstituteAchievementAdapter.AchievementViewHolder target;

  public InstituteAchievementAdapter$AchievementViewHolder_ViewBinding(
      InstituteAchievementAdapter.AchievementViewHolder target, View source) {
    this.target = target;

    target.img_InstituteAchieve = Utils.findRequiredViewAsType(source, R.id.img_InstituteAchieve, "field 'img_InstituteAchieve'", ImageView.class);
  }

  @Override
  public void unbind() {
    InstituteAchievementAdapter.AchievementViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_InstituteAchieve = null;
  }
}
