/*
 * Holds typed references to the views of the hostel wallet transaction layout and offers static
 * factories that either inflate that layout or wrap a view tree that is already inflated. Each
 * factory without a component argument passes DataBindingUtil.getDefaultComponent() to the
 * overload that takes one. That overload calls ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_hostel_wallet_transaction_listing. The protected constructor receives every
 * view object at once, so the public fields are set a single time and stay fixed. Callers read the
 * fields, such as recyclerViewWalletTransaction or rlEmptyView, to wire data; nothing here sets
 * values on the views.
 */
package com.dordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dordazo.R;

public abstract class ActivityHostelWalletTransactionListingBinding extends ViewDataBinding {

	/**
	 * There is one final field per view with an id in the layout, each assigned exactly once in
	 * the constructor.
	 */
	public final AppBarLayout appBar;
	public final CollapsingToolbarLayout collapsingToolbar;
	public final CoordinatorLayout coordinatorLayout;
	public final FloatingActionButton fabAddMoney;
	public final FloatingActionButton fabDeductMoney;
	public final FloatingActionMenu famCalender;
	public final ImageView imgFilter;
	public final ImageView ivEmpty;
	public final LinearLayout linearRecyclerViewContainer;
	public final LinearLayout llFilterContainer;
	public final NestedScrollView nestedInclude;
	public final RecyclerView recyclerViewWalletTransaction;
	public final RelativeLayout rlEmptyView;
	public final TextView txtCreditWallet;
	public final TextView txtCurrentWallet;
	public final TextView txtDebitWallet;
	public final TextView txtNoDataFound;
	public final View viewBlur;

	/**
	 * The view parameters follow the field order, and the subclass casts its bindings[] slots in
	 * this same order, so reordering them here would hand views to the wrong fields.
	 * _localFieldCount sizes the base class's table of observed fields.
	 */
	protected ActivityHostelWalletTransactionListingBinding(Object _bindingComponent, View _root, int _localFieldCount,
			AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinatorLayout,
			FloatingActionButton fabAddMoney, FloatingActionButton fabDeductMoney,
			FloatingActionMenu famCalender, ImageView imgFilter, ImageView ivEmpty,
			LinearLayout linearRecyclerViewContainer, LinearLayout llFilterContainer,
			NestedScrollView nestedInclude,
			RecyclerView recyclerViewWalletTransaction, RelativeLayout rlEmptyView, TextView txtCreditWallet,
			TextView txtCurrentWallet, TextView txtDebitWallet, TextView txtNoDataFound, View viewBlur) {
		// Java requires the super call first; it registers the component and root view with
		// ViewDataBinding before the fields are filled.
		super(_bindingComponent, _root, _localFieldCount);
		this.appBar = appBar;
		this.collapsingToolbar = collapsingToolbar;
		this.coordinatorLayout = coordinatorLayout;
		this.fabAddMoney = fabAddMoney;
		this.fabDeductMoney = fabDeductMoney;
		this.famCalender = famCalender;
		this.imgFilter = imgFilter;
		this.ivEmpty = ivEmpty;
		this.linearRecyclerViewContainer = linearRecyclerViewContainer;
		this.llFilterContainer = llFilterContainer;
		this.nestedInclude = nestedInclude;
		this.recyclerViewWalletTransaction = recyclerViewWalletTransaction;
		this.rlEmptyView = rlEmptyView;
		this.txtCreditWallet = txtCreditWallet;
		this.txtCurrentWallet = txtCurrentWallet;
		this.txtDebitWallet = txtDebitWallet;
		this.txtNoDataFound = txtNoDataFound;
		this.viewBlur = viewBlur;
	}

	/**
	 * root supplies layout params for the inflated tree, and attachToRoot true also adds the tree
	 * to root as a child.
	 */
	public static ActivityHostelWalletTransactionListingBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
		// The default component may be null when the app never set one.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityHostelWalletTransactionListingBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot,
			Object component) {
		// The explicit type argument lets inflateInternal return this binding type without a cast
		// at the call site.
		return ViewDataBinding
				.<ActivityHostelWalletTransactionListingBinding>inflateInternal(inflater,
						R.layout.activity_hostel_wallet_transaction_listing, root,
						attachToRoot,
						component);
	}

	/**
	 * With no parent, the root element's layout params have nothing to be measured against until
	 * the caller attaches the tree.
	 */
	public static ActivityHostelWalletTransactionListingBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityHostelWalletTransactionListingBinding inflate(LayoutInflater inflater,
			Object component) {
		// Passing null and false leaves the tree detached, so the caller must add
		// binding.getRoot() to the screen itself.
		return ViewDataBinding
				.<ActivityHostelWalletTransactionListingBinding>inflateInternal(inflater,
						R.layout.activity_hostel_wallet_transaction_listing, null, false,
						component);
	}

	/**
	 * The view must be the root of this layout, not a child view inside it.
	 */
	public static ActivityHostelWalletTransactionListingBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityHostelWalletTransactionListingBinding bind(View view,
			Object component) {
		// The base bind returns a plain ViewDataBinding, so the cast narrows it to this layout's
		// type.
		return (ActivityHostelWalletTransactionListingBinding) bind(component, view,
				R.layout.activity_hostel_wallet_transaction_listing);
	}
}
