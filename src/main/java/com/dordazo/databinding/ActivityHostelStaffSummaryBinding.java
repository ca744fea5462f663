/*
 * Holds typed references to the empty-state views, the RecyclerView and the SwipeRefreshLayout of
 * the activity_hostel_staff_summary layout. The static inflate overloads choose a binding
 * component and call ViewDataBinding.inflateInternal with that layout's id. The bind overloads
 * wrap a view hierarchy that is already inflated. A concrete subclass supplies the four views once
 * through the protected constructor, and the fields stay fixed from then on.
 */
package com.dordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dordazo.R;

/**
 * Callers get instances from inflate or bind and read the final view fields. They never construct
 * it directly.
 */
public abstract class ActivityHostelStaffSummaryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RelativeLayout rlEmptyView;

  @NonNull
  public final RecyclerView rvStaffListing;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * The views are stored exactly as passed, so the caller must cast them correctly and keep the
   * parameter order ivEmpty, rlEmptyView, rvStaffListing, swipeRefresh.
   */
  protected ActivityHostelStaffSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivEmpty, RelativeLayout rlEmptyView,
      RecyclerView rvStaffListing, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmpty = ivEmpty;
    this.rlEmptyView = rlEmptyView;
    this.rvStaffListing = rvStaffListing;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static ActivityHostelStaffSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers can leave it out.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHostelStaffSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters. With it true, the inflated
    // layout is also added to root.
    return ViewDataBinding.<ActivityHostelStaffSummaryBinding>inflateInternal(inflater, R.layout.activity_hostel_staff_summary, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHostelStaffSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHostelStaffSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<ActivityHostelStaffSummaryBinding>inflateInternal(inflater, R.layout.activity_hostel_staff_summary, null, false, component);
  }

  public static ActivityHostelStaffSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHostelStaffSummaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout's id and casts the result back to this
    // type.
    return (ActivityHostelStaffSummaryBinding)bind(component, view, R.layout.activity_hostel_staff_summary);
  }
}
