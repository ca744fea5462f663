/*
 * Connects the view fields of UserSummeryDetailsActivity to the views in its layout through
 * ButterKnife's Unbinder contract. The constructor looks up seventeen views by resource id under a
 * source view and assigns each one to the matching activity field. unbind later sets all of those
 * fields back to null. The binding's only link to the activity is target, so construction must
 * come first and unbind may run only once.
 */
package com.dordazo.userSummery.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dordazo.R;

public class UserSummeryDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private UserSummeryDetailsActivity target;

  public UserSummeryDetailsActivity_ViewBinding(UserSummeryDetailsActivity target) {
    // Searches from the window's decor view, so every id below must exist somewhere in the
    // activity's current content. setContentView has to have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  public UserSummeryDetailsActivity_ViewBinding(UserSummeryDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field in the quoted text if the id is missing
    // from source or the view is not of the given class. A layout change that drops or retypes one
    // of these views therefore fails at bind time, not later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtContentTitle = Utils.findRequiredViewAsType(source, R.id.txtContentTitle, "field 'txtContentTitle'", TextView.class);
    target.txtContentDepartmentName = Utils.findRequiredViewAsType(source, R.id.txtContentDepartmentName, "field 'txtContentDepartmentName'", TextView.class);
    target.txtContentTotalStrength = Utils.findRequiredViewAsType(source, R.id.txtContentTotalStrength, "field 'txtContentTotalStrength'", TextView.class);
    target.recyclerViewSubjects = Utils.findRequiredViewAsType(source, R.id.recyclerViewSubjects, "field 'recyclerViewSubjects'", RecyclerView.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.recycleViewStaffListing = Utils.findRequiredViewAsType(source, R.id.recycleViewStaffListing, "field 'recycleViewStaffListing'", RecyclerView.class);
    target.llAppbarContainer = Utils.findRequiredViewAsType(source, R.id.llAppbarContainer, "field 'llAppbarContainer'", LinearLayout.class);
    target.bottomSheetSubjects = Utils.findRequiredViewAsType(source, R.id.bottomSheetSubjects, "field 'bottomSheetSubjects'", CardView.class);
    target.btnCloseBottomSheet = Utils.findRequiredViewAsType(source, R.id.btnCloseBottomSheet, "field 'btnCloseBottomSheet'", ImageView.class);
    target.txtShowSubjects = Utils.findRequiredViewAsType(source, R.id.txtShowSubjects, "field 'txtShowSubjects'", TextView.class);
    target.viewTotalStrenght = Utils.findRequiredViewAsType(source, R.id.viewTotalStrenght, "field 'viewTotalStrenght'", TextView.class);
    target.viewBlur = Utils.findRequiredViewAsType(source, R.id.viewBlur, "field 'viewBlur'", LinearLayout.class);
    target.scrollDetails = Utils.findRequiredViewAsType(source, R.id.scrollDetails, "field 'scrollDetails'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local and clears the field before nulling the views, so any later unbind
    // call finds null and throws instead of clearing twice.
    UserSummeryDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the activity's references to its views. Activity code that
    // reads these fields after unbind will get null.
    target.toolbar = null;
    target.txtContentTitle = null;
    target.txtContentDepartmentName = null;
    target.txtContentTotalStrength = null;
    target.recyclerViewSubjects = null;
    target.collapsingToolbar = null;
    target.appBarLayout = null;
    target.tablayout = null;
    target.pager = null;
    target.recycleViewStaffListing = null;
    target.llAppbarContainer = null;
    target.bottomSheetSubjects = null;
    target.btnCloseBottomSheet = null;
    target.txtShowSubjects = null;
    target.viewTotalStrenght = null;
    target.viewBlur = null;
    target.scrollDetails = null;
  }
}
