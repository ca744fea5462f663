/*
 * Holds typed references to the views of the offline cache management layout, including the
 * toolbar, two CardView sections with their refresh and info icons, and the last-sync text views.
 * It offers static factories that inflate that layout or wrap an existing tree. Each factory
 * without a component argument forwards DataBindingUtil.getDefaultComponent() to the overload
 * taking one, which calls ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_offline_cache_manage. The protected constructor receives every view at once
 * and fills the final fields a single time; nothing in this class changes what the views show.
 */
package com.dordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.dordazo.R;

public abstract class ActivityOfflineCacheManageBinding extends ViewDataBinding {

	/**
	 * Each field holds the view with the matching id in the layout and is assigned only in the
	 * constructor.
	 */
	public final CardView basicData;
	public final CardView cvDashboardData;
	public final AppCompatImageView ivDashboardInfo;
	public final ImageView ivDashboardRefresh;
	public final AppCompatImageView ivGenericInfo;
	public final AppCompatImageView ivInfo;
	public final ImageView ivPocketBack;
	public final ImageView ivRefresh;
	public final LinearLayout llBasicDataLabel;
	public final LinearLayout llDashboardLabel;
	public final MaterialRippleLayout rippleItemArrowContainer;
	public final Toolbar toolbar;
	public final AppCompatTextView tvLastSyncDashboardData;
	public final AppCompatTextView tvLastSyncRefreshData;
	public final TextView txtSubTitle;
	public final TextView txtToolbar;

	/**
	 * The parameter order must stay in step with the casts of bindings[] in the subclass; swapping
	 * two parameters of the same type, such as ivRefresh and ivDashboardRefresh, would still
	 * compile but would point the fields at the wrong views.
	 */
	protected ActivityOfflineCacheManageBinding(Object _bindingComponent, View _root,
			int _localFieldCount,
			CardView basicData, CardView cvDashboardData, AppCompatImageView ivDashboardInfo,
			ImageView ivDashboardRefresh, AppCompatImageView ivGenericInfo, AppCompatImageView ivInfo,
			ImageView ivPocketBack,
			ImageView ivRefresh, LinearLayout llBasicDataLabel, LinearLayout llDashboardLabel,
			MaterialRippleLayout rippleItemArrowContainer, Toolbar toolbar,
			AppCompatTextView tvLastSyncDashboardData, AppCompatTextView tvLastSyncRefreshData,
			TextView txtSubTitle,
			TextView txtToolbar) {
		// The super call registers the component and root view with ViewDataBinding before any
		// field is assigned.
		super(_bindingComponent, _root, _localFieldCount);
		this.basicData = basicData;
		this.cvDashboardData = cvDashboardData;
		this.ivDashboardInfo = ivDashboardInfo;
		this.ivDashboardRefresh = ivDashboardRefresh;
		this.ivGenericInfo = ivGenericInfo;
		this.ivInfo = ivInfo;
		this.ivPocketBack = ivPocketBack;
		this.ivRefresh = ivRefresh;
		this.llBasicDataLabel = llBasicDataLabel;
		this.llDashboardLabel = llDashboardLabel;
		this.rippleItemArrowContainer = rippleItemArrowContainer;
		this.toolbar = toolbar;
		this.tvLastSyncDashboardData = tvLastSyncDashboardData;
		this.tvLastSyncRefreshData = tvLastSyncRefreshData;
		this.txtSubTitle = txtSubTitle;
		this.txtToolbar = txtToolbar;
	}

	/**
	 * When attachToRoot is true, the inflated tree is added to root; when it is false, root only
	 * supplies layout params.
	 */
	public static ActivityOfflineCacheManageBinding inflate(LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityOfflineCacheManageBinding inflate(LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot,
			Object component) {
		// The type argument fixes the return type of inflateInternal to this binding class.
		return ViewDataBinding
				.<ActivityOfflineCacheManageBinding>inflateInternal(inflater,
						R.layout.activity_offline_cache_manage, root, attachToRoot, component);
	}

	/**
	 * The parentless form suits a tree that the caller hands straight to setContentView.
	 */
	public static ActivityOfflineCacheManageBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityOfflineCacheManageBinding inflate(LayoutInflater inflater,
			Object component) {
		// The tree is built with no parent and is not attached, so placing getRoot() on screen is
		// left to the caller.
		return ViewDataBinding
				.<ActivityOfflineCacheManageBinding>inflateInternal(inflater,
						R.layout.activity_offline_cache_manage, null, false, component);
	}

	/**
	 * The view passed here must be the root of activity_offline_cache_manage.
	 */
	public static ActivityOfflineCacheManageBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityOfflineCacheManageBinding bind(View view, Object component) {
		// The cast narrows the base class's ViewDataBinding result to this layout's type.
		return (ActivityOfflineCacheManageBinding) bind(component, view,
				R.layout.activity_offline_cache_manage);
	}
}
