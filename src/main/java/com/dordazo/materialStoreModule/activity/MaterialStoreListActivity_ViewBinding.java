/*
 * Looks up each required view of the material store list screen by resource id in a source view
 * and assigns it to the matching field of the activity, then clears those fields again on unbind.
 * All lookups happen during construction, so the layout must already be inflated. The one-argument
 * constructor searches the window's decor view, so the activity's content view has to be set
 * first. Each lookup goes through ButterKnife's required-view helpers, which throw an exception
 * naming the quoted field when an id is absent or the view has another type. The binding holds the
 * activity until unbind, which may be called only once.
 */
package com.dordazo.materialStoreModule.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dordazo.R;

/**
 * Keeps the activity so unbind knows whose fields to clear; the reference is dropped on the first
 * unbind.
 */
public class MaterialStoreListActivity_ViewBinding implements Unbinder {
  private MaterialStoreListActivity target;

  public MaterialStoreListActivity_ViewBinding(MaterialStoreListActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's layout,
    // including inside the bottom sheet, are found from it.
    this(target, target.getWindow().getDecorView());
  }

  public MaterialStoreListActivity_ViewBinding(MaterialStoreListActivity target, View source) {
    this.target = target;

    // Each call searches source for the id, casts the view to the given class, and throws if
    // nothing matches; the quoted text only labels the field in that error. If a layout lacks one
    // of these ids, construction stops at that line and the fields assigned before it stay set.
    target.rvMaterialList = Utils.findRequiredViewAsType(source, R.id.rvMaterialList, "field 'rvMaterialList'", RecyclerView.class);
    // viewBlur is looked up without a cast, so any View type satisfies it.
    target.viewBlur = Utils.findRequiredView(source, R.id.viewBlur, "field 'viewBlur'");
    target.txtBottomSheetToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txtBottomSheetToolbarTitle, "field 'txtBottomSheetToolbarTitle'", TextView.class);
    target.ibBottomSheetClose = Utils.findRequiredViewAsType(source, R.id.ibBottomSheetClose, "field 'ibBottomSheetClose'", ImageButton.class);
    target.bottomSheetToolbar = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_toolbar, "field 'bottomSheetToolbar'", LinearLayout.class);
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
    target.llAllMaterialList = Utils.findRequiredViewAsType(source, R.id.llAllMaterialList, "field 'llAllMaterialList'", LinearLayout.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", CardView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.fabAddMaterialStore = Utils.findRequiredViewAsType(source, R.id.fabAddMaterialStore, "field 'fabAddMaterialStore'", FloatingActionButton.class);
    target.txtNoStoreFound = Utils.findRequiredViewAsType(source, R.id.txtNoStoreFound, "field 'txtNoStoreFound'", TextView.class);
    target.rlMainMaterialStoreList = Utils.findRequiredViewAsType(source, R.id.rlMainMaterialStoreList, "field 'rlMainMaterialStoreList'", RelativeLayout.class);
    target.swipeRefreshForStoreList = Utils.findRequiredViewAsType(source, R.id.swipeRefreshForStoreList, "field 'swipeRefreshForStoreList'", SwipeRefreshLayout.class);
    target.nestedScrollViewStoreList = Utils.findRequiredViewAsType(source, R.id.nestedScrollViewStoreList, "field 'nestedScrollViewStoreList'", NestedScrollView.class);
    target.btnClearFilerMaterial = Utils.findRequiredViewAsType(source, R.id.btnClearFilerMaterial, "field 'btnClearFilerMaterial'", Button.class);
  }

  @Override
  public void unbind() {
    MaterialStoreListActivity target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields releases the activity, and it is what the
    // check above tests on any later call.
    this.target = null;

    // After these assignments the activity no longer refers to its views, and any later read of
    // these fields sees null.
    target.rvMaterialList = null;
    target.viewBlur = null;
    target.txtBottomSheetToolbarTitle = null;
    target.ibBottomSheetClose = null;
    target.bottomSheetToolbar = null;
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
    target.llAllMaterialList = null;
    target.bottomSheet = null;
    target.coordinatorLayout = null;
    target.fabAddMaterialStore = null;
    target.txtNoStoreFound = null;
    target.rlMainMaterialStoreList = null;
    target.swipeRefreshForStoreList = null;
    target.nestedScrollViewStoreList = null;
    target.btnClearFilerMaterial = null;
  }
}
