/*
 * Concrete binding for the wallet transaction layout. It maps every view with an id to a numbered
 * slot, passes those slots to the parent constructor, then marks itself as needing a bind.
 * sViewsWithIds gives each id an index from 1 to 18, and mapBindings walks the tree into a 19-slot
 * array where slot 0 is the root RelativeLayout. The layout declares no variables or observable
 * fields, so setVariable, onFieldChange and executeBindings only keep mDirtyFlags up to date.
 */
package com.dordazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dordazo.R;

public class ActivityHostelWalletTransactionListingBindingImpl extends ActivityHostelWalletTransactionListingBinding {

	/**
	 * A null value means the layout has no included sublayouts that would need their own bindings.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Each index here must equal the bindings[] index read in the private constructor, and
		// index 0 stays reserved for the root.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.coordinatorLayout, 1);
		sViewsWithIds.put(R.id.app_bar, 2);
		sViewsWithIds.put(R.id.collapsing_toolbar, 3);
		sViewsWithIds.put(R.id.txtCurrentWallet, 4);
		sViewsWithIds.put(R.id.txtCreditWallet, 5);
		sViewsWithIds.put(R.id.txtDebitWallet, 6);
		sViewsWithIds.put(R.id.nestedInclude, 7);
		sViewsWithIds.put(R.id.linearRecyclerViewContainer, 8);
		sViewsWithIds.put(R.id.llFilterContainer, 9);
		sViewsWithIds.put(R.id.imgFilter, 10);
		sViewsWithIds.put(R.id.txtNoDataFound, 11);
		sViewsWithIds.put(R.id.recyclerViewWalletTransaction, 12);
		sViewsWithIds.put(R.id.rlEmptyView, 13);
		sViewsWithIds.put(R.id.ivEmpty, 14);
		sViewsWithIds.put(R.id.viewBlur, 15);
		sViewsWithIds.put(R.id.famCalender, 16);
		sViewsWithIds.put(R.id.fabAddMoney, 17);
		sViewsWithIds.put(R.id.fabDeductMoney, 18);
	}

	private final RelativeLayout mboundView0;
	/**
	 * With -1 every bit is set, so hasPendingBindings reports true even before the constructor's
	 * invalidateAll writes 1.
	 */
	private long mDirtyFlags = -1;

	public ActivityHostelWalletTransactionListingBindingImpl(DataBindingComponent bindingComponent,
			View root) {
		// 19 is the 18 mapped ids plus the root slot; for example, bindings[12] receives
		// recyclerViewWalletTransaction because its id maps to 12.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes,
				sViewsWithIds));
	}

	private ActivityHostelWalletTransactionListingBindingImpl(DataBindingComponent bindingComponent,
			View root, Object[] bindings) {
		// A local field count of 0 is passed because nothing observable is tracked.
		super(bindingComponent, root, 0, (com.google.android.material.appbar.AppBarLayout) bindings[2],
				(com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3],
				(androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1],
				(com.github.clans.fab.FloatingActionButton) bindings[17],
				(com.github.clans.fab.FloatingActionButton) bindings[18],
				(com.github.clans.fab.FloatingActionMenu) bindings[16],
				(android.widget.ImageView) bindings[10],
				(android.widget.ImageView) bindings[14],
				(android.widget.LinearLayout) bindings[8],
				(android.widget.LinearLayout) bindings[9],
				(androidx.core.widget.NestedScrollView) bindings[7],
				(androidx.recyclerview.widget.RecyclerView) bindings[12],
				(android.widget.RelativeLayout) bindings[13],
				(android.widget.TextView) bindings[5],
				(android.widget.TextView) bindings[4],
				(android.widget.TextView) bindings[6],
				(android.widget.TextView) bindings[11],
				(android.view.View) bindings[15]);
		this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
		// The root's tag is cleared once mapBindings has used it, and setRootTag then records this
		// binding on root so lookups on that view return this instance.
		this.mboundView0.setTag(null);
		setRootTag(root);
		// This schedules the first executeBindings pass.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		// The lock guards mDirtyFlags, which executeBindings clears later on the UI thread after
		// requestRebind.
		synchronized (this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Any id is reported as accepted and the value is dropped, since the layout declares no
		// variables.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Returning false means no field change ever triggers a rebind.
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// Clearing the flag is the whole bind, and after it hasPendingBindings returns false.
			mDirtyFlags = 0;
		}
	}
}
