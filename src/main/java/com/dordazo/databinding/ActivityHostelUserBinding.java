/*
 * Declares the typed binding for the activity_hostel_user layout: one public final field per view
 * with an id, and static factories that either inflate the layout or wrap a view tree that is
 * already inflated. The overloads without a component fill in DataBindingUtil's default component
 * and pass through to the deprecated overloads. Those call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_hostel_user. ActivityHostelUserBindingImpl supplies
 * the view instances to the constructor.
 */
package com.dordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dordazo.R;

public abstract class ActivityHostelUserBinding extends ViewDataBinding {
  /**
   * Every view field is final and is assigned once by the constructor; the instances come from the
   * subclass, which casts them out of its bindings array.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView calendarView;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final CardView cvSelectWings;

  @NonNull
  public final ImageView header;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RelativeLayout rlEmptyView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvWings;

  @NonNull
  public final Guideline viewguideline;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Parameters follow alphabetical field order, not layout order. Several share a type (three
   * ImageViews, two TextViews), so a swapped argument still compiles, and a subclass must pass the
   * views in exactly this sequence.
   */
  protected ActivityHostelUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, TextView calendarView, CollapsingToolbarLayout collapseToolbar,
      CardView cvSelectWings, ImageView header, ImageView ivBack, ImageView ivEmpty,
      RelativeLayout rlEmptyView, SwipeRefreshLayout swipeRefresh, TabLayout tabs, Toolbar toolbar,
      TextView tvWings, Guideline viewguideline, ViewPager viewpager) {
    // _localFieldCount is the number of observable fields the base class tracks for change events;
    // the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.calendarView = calendarView;
    this.collapseToolbar = collapseToolbar;
    this.cvSelectWings = cvSelectWings;
    this.header = header;
    this.ivBack = ivBack;
    this.ivEmpty = ivEmpty;
    this.rlEmptyView = rlEmptyView;
    this.swipeRefresh = swipeRefresh;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.tvWings = tvWings;
    this.viewguideline = viewguideline;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityHostelUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params for the new root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHostelUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHostelUserBinding>inflateInternal(inflater, R.layout.activity_hostel_user, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHostelUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHostelUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root gets no parent layout params and is not attached to
    // any view.
    return ViewDataBinding.<ActivityHostelUserBinding>inflateInternal(inflater, R.layout.activity_hostel_user, null, false, component);
  }

  public static ActivityHostelUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHostelUserBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new tree; the result
    // is cast to this binding type.
    return (ActivityHostelUserBinding)bind(component, view, R.layout.activity_hostel_user);
  }
}
