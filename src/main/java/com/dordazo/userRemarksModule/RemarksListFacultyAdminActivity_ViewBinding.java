/*
 * Connects a RemarksListFacultyAdminActivity to the views of its layout and later releases them.
 * The binding constructor looks up 39 required views by id under a root view, casts each one to
 * its widget class and writes it into the activity field of the same name. unbind() reverses this
 * by nulling the same 39 fields. The binding can be cleared once; the activity's view fields are
 * usable only between construction and that call.
 */
package com.dordazo.userRemarksModule;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnykov.fab.FloatingActionButton;
import com.dordazo.R;
import com.dordazo.userRemarksModule.utils.MaterialSearchView;

/**
 * Implements ButterKnife's Unbinder, so holding this instance is enough to drop every bound view
 * later.
 */
public class RemarksListFacultyAdminActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is kept only so unbind() can reach its fields, and unbind() sets it to
   * null to mark the binding as spent.
   */
  private RemarksListFacultyAdminActivity target;

  /**
   * Window-wide form: uses the activity's own window as the search root.
   */
  public RemarksListFacultyAdminActivity_ViewBinding(RemarksListFacultyAdminActivity target) {
    // The decor view contains the content view only after the layout is set, so calling this
    // earlier makes the first lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id must resolve inside source. Fields are assigned directly, which requires them to be
   * accessible from this package.
   */
  public RemarksListFacultyAdminActivity_ViewBinding(RemarksListFacultyAdminActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class throws, with the quoted field name in the message.
    // Because this happens mid-constructor, fields before the failing one stay assigned and the
    // rest stay unset.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtRemarksNotFound = Utils.findRequiredViewAsType(source, R.id.txtRemarksNotFound, "field 'txtRemarksNotFound'", TextView.class);
    target.rvRemarkList = Utils.findRequiredViewAsType(source, R.id.rvRemarkList, "field 'rvRemarkList'", RecyclerView.class);
    target.include = Utils.findRequiredViewAsType(source, R.id.include, "field 'include'", NestedScrollView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    // The floating button comes from the com.melnykov.fab library rather than the platform or
    // AndroidX, so this cast needs that class in the layout.
    target.floatingCreateRemarks = Utils.findRequiredViewAsType(source, R.id.floatingCreateRemarks, "field 'floatingCreateRemarks'", FloatingActionButton.class);
    // Id search_view is stored in the field searchView.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", MaterialSearchView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.progressBarSearch = Utils.findRequiredViewAsType(source, R.id.progressBarSearch, "field 'progressBarSearch'", ProgressBar.class);
    target.btnClearFilterRemarkList = Utils.findRequiredViewAsType(source, R.id.btnClearFilterRemarkList, "field 'btnClearFilterRemarkList'", Button.class);
    target.ibBottomSheetClose = Utils.findRequiredViewAsType(source, R.id.ibBottomSheetClose, "field 'ibBottomSheetClose'", ImageButton.class);
    // The Type controls here and the Category controls below are looked up with the same pattern:
    // a TextView, an ImageView, a CheckBox, a RecyclerView, a LinearLayout, a CardView and a
    // NestedScrollView.
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txtType, "field 'txtType'", TextView.class);
    target.btToggleTypeList = Utils.findRequiredViewAsType(source, R.id.btToggleTypeList, "field 'btToggleTypeList'", ImageView.class);
    target.cbSelectAllType = Utils.findRequiredViewAsType(source, R.id.cbSelectAllType, "field 'cbSelectAllType'", CheckBox.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rvType, "field 'rvType'", RecyclerView.class);
    target.lytExpandTypeList = Utils.findRequiredViewAsType(source, R.id.lytExpandTypeList, "field 'lytExpandTypeList'", LinearLayout.class);
    target.cardType = Utils.findRequiredViewAsType(source, R.id.cardType, "field 'cardType'", CardView.class);
    target.nsvType = Utils.findRequiredViewAsType(source, R.id.nsvType, "field 'nsvType'", NestedScrollView.class);
    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
    target.btToggleCategoryList = Utils.findRequiredViewAsType(source, R.id.btToggleCategoryList, "field 'btToggleCategoryList'", ImageView.class);
    target.cbSelectAllCategory = Utils.findRequiredViewAsType(source, R.id.cbSelectAllCategory, "field 'cbSelectAllCategory'", CheckBox.class);
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rvCategory, "field 'rvCategory'", RecyclerView.class);
    target.lytExpandCategoryList = Utils.findRequiredViewAsType(source, R.id.lytExpandCategoryList, "field 'lytExpandCategoryList'", LinearLayout.class);
    target.cardCategory = Utils.findRequiredViewAsType(source, R.id.cardCategory, "field 'cardCategory'", CardView.class);
    target.nsvCategory = Utils.findRequiredViewAsType(source, R.id.nsvCategory, "field 'nsvCategory'", NestedScrollView.class);
    target.edtRemarkFromDate = Utils.findRequiredViewAsType(source, R.id.edtRemarkFromDate, "field 'edtRemarkFromDate'", AppCompatEditText.class);
    target.remarkFromDateCard = Utils.findRequiredViewAsType(source, R.id.remarkFromDateCard, "field 'remarkFromDateCard'", CardView.class);
    target.edtRemarkToDate = Utils.findRequiredViewAsType(source, R.id.edtRemarkToDate, "field 'edtRemarkToDate'", AppCompatEditText.class);
    target.remarkToDateCard = Utils.findRequiredViewAsType(source, R.id.remarkToDateCard, "field 'remarkToDateCard'", CardView.class);
    target.cbPublic = Utils.findRequiredViewAsType(source, R.id.cbPublic, "field 'cbPublic'", CheckBox.class);
    target.cbPrivate = Utils.findRequiredViewAsType(source, R.id.cbPrivate, "field 'cbPrivate'", CheckBox.class);
    target.btnApply = Utils.findRequiredViewAsType(source, R.id.btnApply, "field 'btnApply'", Button.class);
    target.progressbarApply = Utils.findRequiredViewAsType(source, R.id.progressbarApply, "field 'progressbarApply'", ProgressBar.class);
    target.nsvBottomSheetContainer = Utils.findRequiredViewAsType(source, R.id.nsvBottomSheetContainer, "field 'nsvBottomSheetContainer'", NestedScrollView.class);
    target.llBsRemarkContainer = Utils.findRequiredViewAsType(source, R.id.llBsRemarkContainer, "field 'llBsRemarkContainer'", LinearLayout.class);
    // Id bottom_sheet goes into field bottomSheet.
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", CardView.class);
    target.coordinateLayout = Utils.findRequiredViewAsType(source, R.id.coordinateLayout, "field 'coordinateLayout'", CoordinatorLayout.class);
    // These two lookups come after the others, but each lookup stands alone, so this position
    // makes no difference to the bound result.
    target.btFilterToDateClear = Utils.findRequiredViewAsType(source, R.id.btFilterToDateClear, "field 'btFilterToDateClear'", ImageView.class);
    target.btFilterFromDateClear = Utils.findRequiredViewAsType(source, R.id.btFilterFromDateClear, "field 'btFilterFromDateClear'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Read into a local first, so the member can be cleared before the fields are nulled.
    RemarksListFacultyAdminActivity target = this.target;
    // A second call finds null and throws IllegalStateException, so the binding cannot be released
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Mirrors the constructor field for field, including the floating button and the two date
    // ImageViews at the end. Any field left off this list would still be held by the activity
    // after unbind().
    target.toolbar = null;
    target.txtRemarksNotFound = null;
    target.rvRemarkList = null;
    target.include = null;
    target.swipeRefresh = null;
    target.floatingCreateRemarks = null;
    target.searchView = null;
    target.progressBar = null;
    target.progressBarSearch = null;
    target.btnClearFilterRemarkList = null;
    target.ibBottomSheetClose = null;
    target.txtType = null;
    target.btToggleTypeList = null;
    target.cbSelectAllType = null;
    target.rvType = null;
    target.lytExpandTypeList = null;
    target.cardType = null;
    target.nsvType = null;
    target.txtCategory = null;
    target.btToggleCategoryList = null;
    target.cbSelectAllCategory = null;
    target.rvCategory = null;
    target.lytExpandCategoryList = null;
    target.cardCategory = null;
    target.nsvCategory = null;
    target.edtRemarkFromDate = null;
    target.remarkFromDateCard = null;
    target.edtRemarkToDate = null;
    target.remarkToDateCard = null;
    target.cbPublic = null;
    target.cbPrivate = null;
    target.btnApply = null;
    target.progressbarApply = null;
    target.nsvBottomSheetContainer = null;
    target.llBsRemarkContainer = null;
    target.bottomSheet = null;
    target.coordinateLayout = null;
    target.btFilterToDateClear = null;
    // With this last field cleared, no view from this binding is reachable through the activity,
    // and later reads of these fields return null.
    target.btFilterFromDateClear = null;
  }
}
