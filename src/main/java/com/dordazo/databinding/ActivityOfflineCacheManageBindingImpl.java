/*
 * Concrete binding for the offline cache layout. It finds each view with an id, passes it to the
 * parent constructor, and starts in a dirty state. sViewsWithIds numbers the 16 ids from 1 to 16,
 * and mapBindings fills a 17-slot array whose slot 0 is the root CoordinatorLayout. With no
 * variables or observed fields, the binding cycle only sets and clears mDirtyFlags.
 */
package com.dordazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.dordazo.R;

public class ActivityOfflineCacheManageBindingImpl extends ActivityOfflineCacheManageBinding {

	/**
	 * A null value means there are no included layouts to bind.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// These indexes are the same ones the private constructor reads from bindings[], so
		// renumbering here means editing those casts too.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.toolbar, 1);
		sViewsWithIds.put(R.id.rippleItemArrowContainer, 2);
		sViewsWithIds.put(R.id.ivPocketBack, 3);
		sViewsWithIds.put(R.id.txtToolbar, 4);
		sViewsWithIds.put(R.id.txtSubTitle, 5);
		sViewsWithIds.put(R.id.ivGenericInfo, 6);
		sViewsWithIds.put(R.id.basicData, 7);
		sViewsWithIds.put(R.id.llBasicDataLabel, 8);
		sViewsWithIds.put(R.id.ivInfo, 9);
		sViewsWithIds.put(R.id.tvLastSyncRefreshData, 10);
		sViewsWithIds.put(R.id.ivRefresh, 11);
		sViewsWithIds.put(R.id.cvDashboardData, 12);
		sViewsWithIds.put(R.id.llDashboardLabel, 13);
		sViewsWithIds.put(R.id.ivDashboardInfo, 14);
		sViewsWithIds.put(R.id.tvLastSyncDashboardData, 15);
		sViewsWithIds.put(R.id.ivDashboardRefresh, 16);
	}

	private final CoordinatorLayout mboundView0;
	/**
	 * Starting at -1 makes a pending bind visible from construction onward.
	 */
	private long mDirtyFlags = -1;

	public ActivityOfflineCacheManageBindingImpl(DataBindingComponent bindingComponent, View root) {
		// 17 slots hold the 16 ids plus the root; for example, toolbar lands in bindings[1] and
		// ivDashboardRefresh in bindings[16].
		this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes,
				sViewsWithIds));
	}

	private ActivityOfflineCacheManageBindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// A local field count of 0 is passed because nothing observable is tracked.
		super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) bindings[7],
				(androidx.cardview.widget.CardView) bindings[12],
				(androidx.appcompat.widget.AppCompatImageView) bindings[14],
				(android.widget.ImageView) bindings[16],
				(androidx.appcompat.widget.AppCompatImageView) bindings[6],
				(androidx.appcompat.widget.AppCompatImageView) bindings[9],
				(android.widget.ImageView) bindings[3],
				(android.widget.ImageView) bindings[11],
				(android.widget.LinearLayout) bindings[8],
				(android.widget.LinearLayout) bindings[13],
				(com.balysv.materialripple.MaterialRippleLayout) bindings[2],
				(androidx.appcompat.widget.Toolbar) bindings[1],
				(androidx.appcompat.widget.AppCompatTextView) bindings[15],
				(androidx.appcompat.widget.AppCompatTextView) bindings[10],
				(android.widget.TextView) bindings[5],
				(android.widget.TextView) bindings[4]);
		this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
		// The root tag is cleared after mapBindings has read it, and setRootTag stores this
		// binding on root for later lookups.
		this.mboundView0.setTag(null);
		setRootTag(root);
		// The constructor ends by requesting the first executeBindings run.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		// Writes to mDirtyFlags happen under the lock because executeBindings clears the flag on
		// the UI thread after requestRebind.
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
		// Every variable id is reported as set, although nothing is stored.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Returning false means field changes never cause a rebind.
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// Resetting the flag is all a bind does here, and it ends the pending state.
			mDirtyFlags = 0;
		}
	}
}
