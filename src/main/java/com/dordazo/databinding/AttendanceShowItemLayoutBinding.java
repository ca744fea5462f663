/*
 * Holds typed references to every view of the attendance history card layout, plus the two
 * bindable values that drive it: a history record and a click listener. All static inflate and
 * bind overloads end in ViewDataBinding, which builds the concrete subclass for
 * R.layout.attendance_show_item_layout. That subclass fills the view fields through the protected
 * constructor and implements the two abstract setters. Callers hand in the record and listener
 * through those setters, and the getters return whatever was last stored, or null before any set.
 */
package com.dordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dordazo.R;
import com.dordazo.attendance.adapterinterface.AttendanceHistoryListener;
import com.dordazo.attendance.model.AttendanceHistoryModel;

public abstract class AttendanceShowItemLayoutBinding extends ViewDataBinding {
  /**
   * The root card; the concrete binding attaches its click callback here, so a tap reports the
   * bound record to the listener.
   */
  @NonNull
  public final CardView cvHistoryCard;

  @NonNull
  public final Guideline startGuideline33;

  @NonNull
  public final Guideline startGuideline50;

  @NonNull
  public final Guideline startGuideline66;

  @NonNull
  public final TextView tvClassName;

  /**
   * Shows the record's created_by value, except that an empty value is shown as "-".
   */
  @NonNull
  public final TextView tvFilledBy;

  @NonNull
  public final TextView tvFilledTime;

  @NonNull
  public final TextView tvLblAbsent;

  @NonNull
  public final TextView tvLblLeave;

  @NonNull
  public final TextView tvLblPresent;

  /**
   * The three total views show integer counts turned into text with String.valueOf, so a null
   * record shows 0 in each.
   */
  @NonNull
  public final TextView tvTotalAbsent;

  @NonNull
  public final TextView tvTotalLeave;

  @NonNull
  public final TextView tvTotalPresent;

  @NonNull
  public final View view5;

  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewCenterLine;

  @NonNull
  public final View viewLine33;

  @NonNull
  public final View viewLine66;

  /**
   * Last record passed to setHistoryModel. It is read both when the views are refreshed and again
   * when the card is tapped.
   */
  @Bindable
  protected AttendanceHistoryModel.Info mHistoryModel;

  /**
   * Read at tap time rather than at bind time, so a replaced listener takes effect on the next
   * click without a view update.
   */
  @Bindable
  protected AttendanceHistoryListener mItemClickListener;

  /**
   * Stores each view found in the inflated layout. The subclass passes them from its mapped-views
   * array, so the argument order must match these parameters.
   */
  protected AttendanceShowItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvHistoryCard, Guideline startGuideline33,
      Guideline startGuideline50, Guideline startGuideline66, TextView tvClassName,
      TextView tvFilledBy, TextView tvFilledTime, TextView tvLblAbsent, TextView tvLblLeave,
      TextView tvLblPresent, TextView tvTotalAbsent, TextView tvTotalLeave, TextView tvTotalPresent,
      View view5, View viewBottomLine, View viewCenterLine, View viewLine33, View viewLine66) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvHistoryCard = cvHistoryCard;
    this.startGuideline33 = startGuideline33;
    this.startGuideline50 = startGuideline50;
    this.startGuideline66 = startGuideline66;
    this.tvClassName = tvClassName;
    this.tvFilledBy = tvFilledBy;
    this.tvFilledTime = tvFilledTime;
    this.tvLblAbsent = tvLblAbsent;
    this.tvLblLeave = tvLblLeave;
    this.tvLblPresent = tvLblPresent;
    this.tvTotalAbsent = tvTotalAbsent;
    this.tvTotalLeave = tvTotalLeave;
    this.tvTotalPresent = tvTotalPresent;
    this.view5 = view5;
    this.viewBottomLine = viewBottomLine;
    this.viewCenterLine = viewCenterLine;
    this.viewLine33 = viewLine33;
    this.viewLine66 = viewLine66;
  }

  /**
   * Implementations store the record, mark it changed and schedule a rebind.
   */
  public abstract void setHistoryModel(@Nullable AttendanceHistoryModel.Info historyModel);

  @Nullable
  public AttendanceHistoryModel.Info getHistoryModel() {
    return mHistoryModel;
  }

  public abstract void setItemClickListener(
      @Nullable AttendanceHistoryListener itemClickListener);

  @Nullable
  public AttendanceHistoryListener getItemClickListener() {
    return mItemClickListener;
  }

  @NonNull
  public static AttendanceShowItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttendanceShowItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; the new view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<AttendanceShowItemLayoutBinding>inflateInternal(inflater, R.layout.attendance_show_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AttendanceShowItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttendanceShowItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the inflated view is returned on its own.
    return ViewDataBinding.<AttendanceShowItemLayoutBinding>inflateInternal(inflater, R.layout.attendance_show_item_layout, null, false, component);
  }

  public static AttendanceShowItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AttendanceShowItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of attendance_show_item_layout for this cast to hold.
    return (AttendanceShowItemLayoutBinding)bind(component, view, R.layout.attendance_show_item_layout);
  }
}
