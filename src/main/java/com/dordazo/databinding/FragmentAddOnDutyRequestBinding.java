/*
 * Exposes the 31 named views of the fragment_add_on_duty_request layout as final fields, and
 * provides static factories to inflate that layout or to bind to a view already built from it. The
 * fields are ten card views, nine text views, two linear layouts, two checkboxes, a coordinator
 * layout, an edit text, an image view, a guideline and four plain spacing views. Each inflate or
 * bind call hands the layout id to a ViewDataBinding library method that builds the concrete
 * subclass, and that subclass locates the views and passes them to the protected constructor. The
 * overloads without a component use DataBindingUtil.getDefaultComponent() and then follow the same
 * path as the deprecated overloads.
 */
package com.dordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dordazo.R;

public abstract class FragmentAddOnDutyRequestBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewDescription;

  @NonNull
  public final CardView cardViewFromTime;

  @NonNull
  public final CardView cardViewSelectDate;

  @NonNull
  public final CardView cardViewSelectEmployee;

  @NonNull
  public final CardView cardViewSelectJobTitle;

  @NonNull
  public final CardView cardViewSelectReason;

  @NonNull
  public final CardView cardViewSelectReflectTo;

  @NonNull
  public final CardView cardViewSelectType;

  /**
   * Typed as a LinearLayout although its name says card view, so CardView-only methods such as
   * setCardBackgroundColor cannot be called on it.
   */
  @NonNull
  public final LinearLayout cardViewSendTo;

  @NonNull
  public final CardView cardViewSubmitRequest;

  @NonNull
  public final CardView cardViewToTime;

  @NonNull
  public final AppCompatCheckBox cbElementSendMessage;

  @NonNull
  public final AppCompatCheckBox cbElementSendPushNotification;

  /**
   * A nested coordinator layout, distinct from the layout root, which the concrete class keeps
   * privately as a LinearLayout in slot 0.
   */
  @NonNull
  public final CoordinatorLayout coordinateOnDutyRequest;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final ImageView imageView2;

  /**
   * The container that holds the from-time and to-time cards, as the concrete class's slot numbers
   * 16 to 20 place them in sequence under it.
   */
  @NonNull
  public final LinearLayout linearTiming;

  @NonNull
  public final TextView txtFromTime;

  @NonNull
  public final TextView txtSelectDate;

  @NonNull
  public final TextView txtSelectEmployee;

  @NonNull
  public final TextView txtSelectJobTitle;

  @NonNull
  public final TextView txtSelectReason;

  @NonNull
  public final TextView txtSelectReflectTo;

  @NonNull
  public final TextView txtSelectType;

  @NonNull
  public final TextView txtToTime;

  @NonNull
  public final TextView txtTotalHoursData;

  /**
   * The only guideline in this layout; it takes part in positioning and holds no data.
   */
  @NonNull
  public final Guideline viewGuideline;

  /**
   * The four spacing views are plain View instances, so only generic View methods such as
   * setVisibility or setLayoutParams apply to them.
   */
  @NonNull
  public final View viewSpacingBottom;

  @NonNull
  public final View viewSpacingEnd;

  @NonNull
  public final View viewSpacingStart;

  @NonNull
  public final View viewSpacingTop;

  /**
   * Assigns fields only. The concrete subclass locates the views beforehand and passes them in
   * alphabetical field order with a local field count of 0. A wrong position either swaps two
   * views of the same type or fails a cast in the subclass.
   */
  protected FragmentAddOnDutyRequestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardViewDescription, CardView cardViewFromTime,
      CardView cardViewSelectDate, CardView cardViewSelectEmployee, CardView cardViewSelectJobTitle,
      CardView cardViewSelectReason, CardView cardViewSelectReflectTo,
      CardView cardViewSelectType, LinearLayout cardViewSendTo, CardView cardViewSubmitRequest,
      CardView cardViewToTime, AppCompatCheckBox cbElementSendMessage,
      AppCompatCheckBox cbElementSendPushNotification, CoordinatorLayout coordinateOnDutyRequest,
      EditText etDescription, ImageView imageView2, LinearLayout linearTiming,
      TextView txtFromTime, TextView txtSelectDate, TextView txtSelectEmployee,
      TextView txtSelectJobTitle, TextView txtSelectReason, TextView txtSelectReflectTo,
      TextView txtSelectType, TextView txtToTime, TextView txtTotalHoursData,
      Guideline viewGuideline, View viewSpacingBottom, View viewSpacingEnd, View viewSpacingStart,
      View viewSpacingTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewDescription = cardViewDescription;
    this.cardViewFromTime = cardViewFromTime;
    this.cardViewSelectDate = cardViewSelectDate;
    this.cardViewSelectEmployee = cardViewSelectEmployee;
    this.cardViewSelectJobTitle = cardViewSelectJobTitle;
    this.cardViewSelectReason = cardViewSelectReason;
    this.cardViewSelectReflectTo = cardViewSelectReflectTo;
    this.cardViewSelectType = cardViewSelectType;
    this.cardViewSendTo = cardViewSendTo;
    this.cardViewSubmitRequest = cardViewSubmitRequest;
    this.cardViewToTime = cardViewToTime;
    this.cbElementSendMessage = cbElementSendMessage;
    this.cbElementSendPushNotification = cbElementSendPushNotification;
    this.coordinateOnDutyRequest = coordinateOnDutyRequest;
    this.etDescription = etDescription;
    this.imageView2 = imageView2;
    this.linearTiming = linearTiming;
    this.txtFromTime = txtFromTime;
    this.txtSelectDate = txtSelectDate;
    this.txtSelectEmployee = txtSelectEmployee;
    this.txtSelectJobTitle = txtSelectJobTitle;
    this.txtSelectReason = txtSelectReason;
    this.txtSelectReflectTo = txtSelectReflectTo;
    this.txtSelectType = txtSelectType;
    this.txtToTime = txtToTime;
    this.txtTotalHoursData = txtTotalHoursData;
    this.viewGuideline = viewGuideline;
    this.viewSpacingBottom = viewSpacingBottom;
    this.viewSpacingEnd = viewSpacingEnd;
    this.viewSpacingStart = viewSpacingStart;
    this.viewSpacingTop = viewSpacingTop;
  }

  @NonNull
  public static FragmentAddOnDutyRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component. The root supplies layout
    // parameters, and when attachToRoot is true the inflated view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddOnDutyRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The shared end point of the three-argument overload: inflateInternal inflates the layout
    // through the given inflater and builds its binding with the supplied component, which may be
    // null.
    return ViewDataBinding.<FragmentAddOnDutyRequestBinding>inflateInternal(inflater, R.layout.fragment_add_on_duty_request, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddOnDutyRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddOnDutyRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned root has no parent and no
    // parent-derived layout parameters until the caller adds it somewhere.
    return ViewDataBinding.<FragmentAddOnDutyRequestBinding>inflateInternal(inflater, R.layout.fragment_add_on_duty_request, null, false, component);
  }

  public static FragmentAddOnDutyRequestBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout instead of creating a new one, using
    // the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddOnDutyRequestBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library resolves the binding for this layout id, and the cast narrows it to this type.
    return (FragmentAddOnDutyRequestBinding)bind(component, view, R.layout.fragment_add_on_duty_request);
  }
}
