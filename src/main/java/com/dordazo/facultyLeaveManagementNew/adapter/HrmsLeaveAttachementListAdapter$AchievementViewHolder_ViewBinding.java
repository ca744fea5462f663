/*
 * Attaches the single ImageView of an attachment row to its AchievementViewHolder by id, and
 * unbind releases that reference again. A second unbind throws IllegalStateException, because
 * target has already been set to null.
 */
package com.dordazo.facultyLeaveManagementNew.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;
import com.dordazo.facultyLeaveManagementNew.adapter.HrmsLeaveAttachementListAdapter.AchievementViewHolder;

public class HrmsLeaveAttachementListAdapter$AchievementViewHolder_ViewBinding implements Unbinder {
  private AchievementViewHolder target;

  public HrmsLeaveAttachementListAdapter$AchievementViewHolder_ViewBinding(
      AchievementViewHolder target, View source) {
    this.target = target;

    // The lookup is required, so the row layout must contain an ImageView with this id.
    target.img_InstituteAchieve = Utils.findRequiredViewAsType(source, R.id.img_InstituteAchieve, "field 'img_InstituteAchieve'", ImageView.class);
  }

  @Override
  public void unbind() {
    AchievementViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_InstituteAchieve = null;
  }
}
