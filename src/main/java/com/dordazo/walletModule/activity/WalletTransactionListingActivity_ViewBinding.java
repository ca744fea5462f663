/*
 * Connects the wallet transaction listing screen's views to fields of
 * WalletTransactionListingActivity by resource id, and disconnects them later. A constructor finds
 * each view under a root view and stores it in the matching activity field. The root is either the
 * activity window's decor view or a view passed in. unbind later sets all of those fields to null
 * and drops this object's link to the activity. The only state is the target field, so unbind must
 * come after construction and works once per binding.
 */
package com.dordazo.walletModule.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dordazo.R;

public class WalletTransactionListingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. It becomes null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  private WalletTransactionListingActivity target;

  /**
   * Searches the whole window's decor view, so each id must exist somewhere in the activity's
   * content. If the content is not set yet, the first required lookup fails.
   */
  public WalletTransactionListingActivity_ViewBinding(
      WalletTransactionListingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below is required. If an id is not under source, or the found view is not of the
   * stated class, ButterKnife throws IllegalStateException whose message includes the quoted field
   * description, so construction stops at the first bad view.
   */
  public WalletTransactionListingActivity_ViewBinding(WalletTransactionListingActivity target,
      View source) {
    this.target = target;

    target.txtCurrentWallet = Utils.findRequiredViewAsType(source, R.id.txtCurrentWallet, "field 'txtCurrentWallet'", TextView.class);
    target.txtCreditWallet = Utils.findRequiredViewAsType(source, R.id.txtCreditWallet, "field 'txtCreditWallet'", TextView.class);
    target.txtDebitWallet = Utils.findRequiredViewAsType(source, R.id.txtDebitWallet, "field 'txtDebitWallet'", TextView.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.txtNoDataFound = Utils.findRequiredViewAsType(source, R.id.txtNoDataFound, "field 'txtNoDataFound'", TextView.class);
    target.imgFilter = Utils.findRequiredViewAsType(source, R.id.imgFilter, "field 'imgFilter'", ImageView.class);
    target.recyclerViewWalletTransaction = Utils.findRequiredViewAsType(source, R.id.recyclerViewWalletTransaction, "field 'recyclerViewWalletTransaction'", RecyclerView.class);
    target.linearRecyclerViewContainer = Utils.findRequiredViewAsType(source, R.id.linearRecyclerViewContainer, "field 'linearRecyclerViewContainer'", LinearLayout.class);
    target.nestedInclude = Utils.findRequiredViewAsType(source, R.id.nestedInclude, "field 'nestedInclude'", NestedScrollView.class);
    // viewBlur, viewAll, viewDebit and viewCredit are found as plain View with no class check, so
    // any kind of view under these ids is accepted.
    target.viewBlur = Utils.findRequiredView(source, R.id.viewBlur, "field 'viewBlur'");
    target.txtBottomSheetTitle = Utils.findRequiredViewAsType(source, R.id.txtBottomSheetTitle, "field 'txtBottomSheetTitle'", TextView.class);
    target.txtBottomSheetApply = Utils.findRequiredViewAsType(source, R.id.txtBottomSheetApply, "field 'txtBottomSheetApply'", TextView.class);
    target.viewAll = Utils.findRequiredView(source, R.id.viewAll, "field 'viewAll'");
    target.txtAll = Utils.findRequiredViewAsType(source, R.id.txtAll, "field 'txtAll'", TextView.class);
    target.viewDebit = Utils.findRequiredView(source, R.id.viewDebit, "field 'viewDebit'");
    target.txtDebit = Utils.findRequiredViewAsType(source, R.id.txtDebit, "field 'txtDebit'", TextView.class);
    target.viewCredit = Utils.findRequiredView(source, R.id.viewCredit, "field 'viewCredit'");
    target.txtCredit = Utils.findRequiredViewAsType(source, R.id.txtCredit, "field 'txtCredit'", TextView.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottomSheet, "field 'bottomSheet'", CardView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.fabAddMoney = Utils.findRequiredViewAsType(source, R.id.fabAddMoney, "field 'fabAddMoney'", FloatingActionButton.class);
    target.fabDeductMoney = Utils.findRequiredViewAsType(source, R.id.fabDeductMoney, "field 'fabDeductMoney'", FloatingActionButton.class);
    target.famCalender = Utils.findRequiredViewAsType(source, R.id.famCalender, "field 'famCalender'", FloatingActionMenu.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before nulling the field, so the activity's fields can still
    // be cleared after this binding forgets it.
    WalletTransactionListingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the activity no longer holds the views, and any later activity code
    // that reads these fields gets null.
    target.txtCurrentWallet = null;
    target.txtCreditWallet = null;
    target.txtDebitWallet = null;
    target.collapsingToolbar = null;
    target.appBar = null;
    target.txtNoDataFound = null;
    target.imgFilter = null;
    target.recyclerViewWalletTransaction = null;
    target.linearRecyclerViewContainer = null;
    target.nestedInclude = null;
    target.viewBlur = null;
    target.txtBottomSheetTitle = null;
    target.txtBottomSheetApply = null;
    target.viewAll = null;
    target.txtAll = null;
    target.viewDebit = null;
    target.txtDebit = null;
    target.viewCredit = null;
    target.txtCredit = null;
    target.bottomSheet = null;
    target.coordinatorLayout = null;
    target.fabAddMoney = null;
    target.fabDeductMoney = null;
    target.famCalender = null;
  }
}
