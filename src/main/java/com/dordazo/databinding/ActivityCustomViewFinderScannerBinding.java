/*
 * Gives typed, non-null access to the views of the activity_custom_view_finder_scanner layout, so
 * callers skip findViewById. The inflate overloads build that layout, and the bind overloads wrap
 * a view already inflated from it. Each returns a concrete subclass that fills these fields once,
 * through the protected constructor. The fields never change after that.
 */
package com.dordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dordazo.R;

public abstract class ActivityCustomViewFinderScannerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final CardView cvSync;

  @NonNull
  public final CardView cvViewReport;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final LinearLayout llInOut;

  @NonNull
  public final RadioButton rbIn;

  @NonNull
  public final RadioButton rbOut;

  @NonNull
  public final RadioGroup rgInOut;

  @NonNull
  public final RelativeLayout rlFlash;

  @NonNull
  public final RelativeLayout rlSwitchCamera;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSyncCountLbl;

  @NonNull
  public final TextView tvSyncLbl;

  /**
   * Only subclasses call this. They pass views already found in the inflated tree, in this
   * parameter order. _localFieldCount tells the base class how many observable fields the subclass
   * watches.
   */
  protected ActivityCustomViewFinderScannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout contentFrame, CardView cvSync, CardView cvViewReport,
      ImageView ivFlash, LinearLayout llInOut, RadioButton rbIn, RadioButton rbOut,
      RadioGroup rgInOut, RelativeLayout rlFlash, RelativeLayout rlSwitchCamera, Toolbar toolbar,
      TextView tvSyncCountLbl, TextView tvSyncLbl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.cvSync = cvSync;
    this.cvViewReport = cvViewReport;
    this.ivFlash = ivFlash;
    this.llInOut = llInOut;
    this.rbIn = rbIn;
    this.rbOut = rbOut;
    this.rgInOut = rgInOut;
    this.rlFlash = rlFlash;
    this.rlSwitchCamera = rlSwitchCamera;
    this.toolbar = toolbar;
    this.tvSyncCountLbl = tvSyncCountLbl;
    this.tvSyncLbl = tvSyncLbl;
  }

  /**
   * Uses the default binding component. If attachToRoot is true the new tree is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityCustomViewFinderScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant with an explicit binding component. The three-argument inflate forwards here with
   * DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static ActivityCustomViewFinderScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomViewFinderScannerBinding>inflateInternal(inflater, R.layout.activity_custom_view_finder_scanner, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so nothing is attached. The caller must place binding.getRoot() into
   * a container or set it as content.
   */
  @NonNull
  public static ActivityCustomViewFinderScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Fixes the parent to null and attachToRoot to false, and takes a caller-chosen component.
   */
  @Deprecated
  @NonNull
  public static ActivityCustomViewFinderScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomViewFinderScannerBinding>inflateInternal(inflater, R.layout.activity_custom_view_finder_scanner, null, false, component);
  }

  /**
   * Wraps a view that was inflated from this layout, using the default component.
   */
  @NonNull
  public static ActivityCustomViewFinderScannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The lookup is keyed by this layout's id, which is what the cast to this type depends on.
   */
  @Deprecated
  @NonNull
  public static ActivityCustomViewFinderScannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCustomViewFinderScannerBinding)bind(component, view, R.layout.activity_custom_view_finder_scanner);
  }
}
