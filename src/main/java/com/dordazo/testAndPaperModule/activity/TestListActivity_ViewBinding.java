/*
 * Wires the views of a test-list screen into fields of TestListActivity and later clears them
 * again. A constructor looks up each view by resource id under a root view and stores it, with its
 * type checked, in the matching activity field. unbind then sets each of those fields to null and
 * drops the held activity. The two steps must run in that order, and unbind may run only once per
 * binding object, because a second call finds the target already cleared and throws.
 */
package com.dordazo.testAndPaperModule.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class TestListActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null marks a binding that has already been cleared,
   * which unbind checks before doing anything.
   */
  private TestListActivity target;

  /**
   * Uses the window's decor view as the search root, so each id below is looked up across the
   * whole activity window; the content view must already be set, or the required lookups fail.
   */
  public TestListActivity_ViewBinding(TestListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills the fields in source order; if an id is absent under source or its view has another
   * type, the lookup throws, and fields assigned before it stay set. The quoted strings only name
   * the field in that failure message.
   */
  public TestListActivity_ViewBinding(TestListActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivSearchIcon = Utils.findRequiredViewAsType(source, R.id.iv_search_icon, "field 'ivSearchIcon'", ImageView.class);
    target.txtNoDataAvailable = Utils.findRequiredViewAsType(source, R.id.txtNoDataAvailable, "field 'txtNoDataAvailable'", TextView.class);
    target.lvTestListDashboard = Utils.findRequiredViewAsType(source, R.id.lvTestListDashboard, "field 'lvTestListDashboard'", ListView.class);
    // The field name and the id differ here: pbTestFragment takes the view whose id is pbLoading.
    target.pbTestFragment = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbTestFragment'", ProgressBar.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'mTvNoData'", TextView.class);
    // viewBlur is stored as a plain View, so no cast to a narrower type is checked for it.
    target.viewBlur = Utils.findRequiredView(source, R.id.viewBlur, "field 'viewBlur'");
    target.txtBottomSheetToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txtBottomSheetToolbarTitle, "field 'txtBottomSheetToolbarTitle'", TextView.class);
    target.ibBottomSheetClose = Utils.findRequiredViewAsType(source, R.id.ibBottomSheetClose, "field 'ibBottomSheetClose'", ImageButton.class);
    target.bottomSheetToolbarOfClass = Utils.findRequiredViewAsType(source, R.id.bottomSheetToolbarOfClass, "field 'bottomSheetToolbarOfClass'", LinearLayout.class);
    target.txtClassList = Utils.findRequiredViewAsType(source, R.id.txtClassList, "field 'txtClassList'", TextView.class);
    target.btToggleClassList = Utils.findRequiredViewAsType(source, R.id.btToggleClassList, "field 'btToggleClassList'", ImageView.class);
    target.cbSelectAllClass = Utils.findRequiredViewAsType(source, R.id.cbSelectAllClass, "field 'cbSelectAllClass'", CheckBox.class);
    target.rvSelectClassList = Utils.findRequiredViewAsType(source, R.id.rvSelectClassList, "field 'rvSelectClassList'", RecyclerView.class);
    target.lytExpandClassList = Utils.findRequiredViewAsType(source, R.id.lytExpandClassList, "field 'lytExpandClassList'", LinearLayout.class);
    target.cardViewClassList = Utils.findRequiredViewAsType(source, R.id.cardViewClassList, "field 'cardViewClassList'", CardView.class);
    target.nsvClassList = Utils.findRequiredViewAsType(source, R.id.nsvClassList, "field 'nsvClassList'", NestedScrollView.class);
    target.btnSelectClass = Utils.findRequiredViewAsType(source, R.id.btnSelectClass, "field 'btnSelectClass'", Button.class);
    target.llExpandClassList = Utils.findRequiredViewAsType(source, R.id.llExpandClassList, "field 'llExpandClassList'", LinearLayout.class);
    target.nestedSvFilterClassName = Utils.findRequiredViewAsType(source, R.id.nestedSvFilterClassName, "field 'nestedSvFilterClassName'", NestedScrollView.class);
    target.llAllClassListForFilter = Utils.findRequiredViewAsType(source, R.id.llAllClassListForFilter, "field 'llAllClassListForFilter'", LinearLayout.class);
    target.bottomSheetCardView = Utils.findRequiredViewAsType(source, R.id.bottomSheetCardView, "field 'bottomSheetCardView'", CardView.class);
    target.btnClearFilerClassList = Utils.findRequiredViewAsType(source, R.id.btnClearFilerClassList, "field 'btnClearFilerClassList'", Button.class);
    target.coordinatorLayoutOfBottomSheet = Utils.findRequiredViewAsType(source, R.id.coordinatorLayoutOfBottomSheet, "field 'coordinatorLayoutOfBottomSheet'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the resets below still reach
    // the activity after this binding has let go of it.
    TestListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each of the fields the constructor assigned, in the same order, so the activity no
    // longer holds references to these views once unbinding is done.
    target.etSearch = null;
    target.ivSearchIcon = null;
    target.txtNoDataAvailable = null;
    target.lvTestListDashboard = null;
    target.pbTestFragment = null;
    target.mTvNoData = null;
    target.viewBlur = null;
    target.txtBottomSheetToolbarTitle = null;
    target.ibBottomSheetClose = null;
    target.bottomSheetToolbarOfClass = null;
    target.txtClassList = null;
    target.btToggleClassList = null;
    target.cbSelectAllClass = null;
    target.rvSelectClassList = null;
    target.lytExpandClassList = null;
    target.cardViewClassList = null;
    target.nsvClassList = null;
    target.btnSelectClass = null;
    target.llExpandClassList = null;
    target.nestedSvFilterClassName = null;
    target.llAllClassListForFilter = null;
    target.bottomSheetCardView = null;
    target.btnClearFilerClassList = null;
    target.coordinatorLayoutOfBottomSheet = null;
  }
}
