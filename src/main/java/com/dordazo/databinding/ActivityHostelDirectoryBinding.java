/*
 * Gives typed, non-null field access to the views of the activity_hostel_directory layout,
 * including the search row, the QR card, the summary cards, the result list, the empty-state view
 * and a bottom-sheet container. Callers get an instance from the static inflate methods, which
 * inflate the fixed layout through ViewDataBinding.inflateInternal, or from bind, which wraps a
 * view tree that was already inflated. The fields are set once by the protected constructor, which
 * the ActivityHostelDirectoryBindingImpl constructor calls with views cast from its mapped
 * bindings array. The layout declares no binding variables.
 */
package com.dordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;

/**
 * Abstract, so only the Impl subclass, which knows each view's slot, can build it; all fields are
 * final.
 */
public abstract class ActivityHostelDirectoryBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardCategory;

  @NonNull
  public final CardView cardSearch;

  @NonNull
  public final CardView cardViewBottomSheet;

  @NonNull
  public final CardView cardViewStaffSummery;

  @NonNull
  public final CardView cardViewUserSummery;

  /**
   * Typed as LinearLayout, not CardView, to match the cast the Impl constructor applies to slot
   * 21; the same holds for cvRoundHostelUserIconBackground and slot 17.
   */
  @NonNull
  public final LinearLayout cvRoundHostelIconBackground;

  @NonNull
  public final LinearLayout cvRoundHostelUserIconBackground;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imgCancle;

  @NonNull
  public final ImageView imgQRCode;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivHostelModuleIcon;

  @NonNull
  public final ImageView ivHostelUserIcon;

  /**
   * A RelativeLayout despite its name, cast from slot 24.
   */
  @NonNull
  public final RelativeLayout linearRecyclerView;

  @NonNull
  public final LinearLayout linerLayoutSearch;

  /**
   * Bound from the layout id ll_viewUsersSummery; the field name drops the underscore.
   */
  @NonNull
  public final LinearLayout llViewUsersSummery;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CardView qrCard;

  @NonNull
  public final RelativeLayout rlEmptyView;

  @NonNull
  public final RecyclerView rvSearchResult;

  /**
   * Bound from the layout id search_constraint, so renaming the id in the layout changes this
   * field's name.
   */
  @NonNull
  public final LinearLayout searchConstraint;

  /**
   * The androidx.appcompat SearchView, not android.widget.SearchView, so the layout must declare
   * the appcompat class or the cast in the Impl constructor fails.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView txtCategory;

  @NonNull
  public final TextView txtNoDataAvailable;

  @NonNull
  public final TextView txtOr;

  @NonNull
  public final TextView txtSearchBy;

  @NonNull
  public final TextView txtSearchUsingQr;

  @NonNull
  public final TextView txtUserSummery;

  /**
   * Typed as a plain View, so only View methods such as setVisibility can be called without a
   * further cast.
   */
  @NonNull
  public final View viewBlur;

  /**
   * Stores views already cast by the subclass. The argument order must match the Impl
   * constructor's order of bindings slots, because two swapped arguments of the same type, for
   * example two ImageViews, compile without error and bind the wrong views. _localFieldCount is 0
   * from the Impl, since nothing is observed.
   */
  protected ActivityHostelDirectoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardCategory, CardView cardSearch,
      CardView cardViewBottomSheet, CardView cardViewStaffSummery, CardView cardViewUserSummery,
      LinearLayout cvRoundHostelIconBackground, LinearLayout cvRoundHostelUserIconBackground,
      FrameLayout frameContainer, ImageView imgCancle, ImageView imgQRCode, ImageView imgSearch,
      ImageView ivEmpty, ImageView ivHostelModuleIcon, ImageView ivHostelUserIcon,
      RelativeLayout linearRecyclerView, LinearLayout linerLayoutSearch,
      LinearLayout llViewUsersSummery, ProgressBar progressBar, CardView qrCard,
      RelativeLayout rlEmptyView, RecyclerView rvSearchResult, LinearLayout searchConstraint,
      SearchView searchView, TextView txtCategory, TextView txtNoDataAvailable, TextView txtOr,
      TextView txtSearchBy, TextView txtSearchUsingQr, TextView txtUserSummery, View viewBlur) {
    // Must run before the fields are assigned; it records the component and root view.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardCategory = cardCategory;
    this.cardSearch = cardSearch;
    this.cardViewBottomSheet = cardViewBottomSheet;
    this.cardViewStaffSummery = cardViewStaffSummery;
    this.cardViewUserSummery = cardViewUserSummery;
    this.cvRoundHostelIconBackground = cvRoundHostelIconBackground;
    this.cvRoundHostelUserIconBackground = cvRoundHostelUserIconBackground;
    this.frameContainer = frameContainer;
    this.imgCancle = imgCancle;
    this.imgQRCode = imgQRCode;
    this.imgSearch = imgSearch;
    this.ivEmpty = ivEmpty;
    this.ivHostelModuleIcon = ivHostelModuleIcon;
    this.ivHostelUserIcon = ivHostelUserIcon;
    this.linearRecyclerView = linearRecyclerView;
    this.linerLayoutSearch = linerLayoutSearch;
    this.llViewUsersSummery = llViewUsersSummery;
    this.progressBar = progressBar;
    this.qrCard = qrCard;
    this.rlEmptyView = rlEmptyView;
    this.rvSearchResult = rvSearchResult;
    this.searchConstraint = searchConstraint;
    this.searchView = searchView;
    this.txtCategory = txtCategory;
    this.txtNoDataAvailable = txtNoDataAvailable;
    this.txtOr = txtOr;
    this.txtSearchBy = txtSearchBy;
    this.txtSearchUsingQr = txtSearchUsingQr;
    this.txtUserSummery = txtUserSummery;
    this.viewBlur = viewBlur;
  }

  /**
   * Fills in DataBindingUtil.getDefaultComponent(); with attachToRoot false, root only supplies
   * layout parameters and the caller adds the view later.
   */
  @NonNull
  public static ActivityHostelDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHostelDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates R.layout.activity_hostel_directory whatever the caller passes, so this
    // binding cannot be used for any other layout.
    return ViewDataBinding.<ActivityHostelDirectoryBinding>inflateInternal(inflater, R.layout.activity_hostel_directory, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, since the overload below passes null and false, which suits an
   * Activity passing getRoot() to setContentView.
   */
  @NonNull
  public static ActivityHostelDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHostelDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHostelDirectoryBinding>inflateInternal(inflater, R.layout.activity_hostel_directory, null, false, component);
  }

  /**
   * Uses the default component and wraps an already inflated directory view without inflating it
   * again.
   */
  public static ActivityHostelDirectoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHostelDirectoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup uses the directory layout id, and the cast assumes the view was inflated from
    // that layout.
    return (ActivityHostelDirectoryBinding)bind(component, view, R.layout.activity_hostel_directory);
  }
}
