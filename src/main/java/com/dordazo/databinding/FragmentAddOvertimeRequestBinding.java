/*
 * Exposes the 25 named views of the fragment_add_overtime_request layout as final fields, and
 * provides static factories that inflate the layout or bind to a view built from it. The fields
 * include seven container views (five cards, a linear layout and a submit card), a recycler view,
 * six text views, two checkboxes, two guidelines, an image view, a coordinator layout, a linear
 * layout and four spacing views. Every inflate or bind call passes
 * R.layout.fragment_add_overtime_request to a ViewDataBinding library method, which creates the
 * binding and feeds the located views to the protected constructor. The default-component
 * overloads forward to the deprecated ones, so all factories share one path.
 */
package com.dordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;

public abstract class FragmentAddOvertimeRequestBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewSelectDate;

  @NonNull
  public final CardView cardViewSelectEmployee;

  @NonNull
  public final CardView cardViewSelectJobTitle;

  @NonNull
  public final CardView cardViewSelectPayableMonth;

  @NonNull
  public final CardView cardViewSelectReflectTo;

  /**
   * Typed as a LinearLayout despite its card-view name, so CardView-only methods cannot be called
   * on it.
   */
  @NonNull
  public final LinearLayout cardViewSendTo;

  @NonNull
  public final CardView cardViewSubmitRequest;

  @NonNull
  public final AppCompatCheckBox cbElementSendMessage;

  @NonNull
  public final AppCompatCheckBox cbElementSendPushNotification;

  /**
   * Shares its field name with the coordinator in the on-duty request binding, but it refers to a
   * view inside this layout only.
   */
  @NonNull
  public final CoordinatorLayout coordinateOnDutyRequest;

  /**
   * One of two guidelines in this layout, alongside viewGuideline; both only take part in
   * positioning.
   */
  @NonNull
  public final Guideline guildLineFifty;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout linearTimingMain;

  /**
   * This class only keeps a reference to it and sets neither an adapter nor any items.
   */
  @NonNull
  public final RecyclerView recyclerViewTimingContainer;

  /**
   * A text view distinct from the selector texts; this class attaches no click behaviour to it.
   */
  @NonNull
  public final TextView txtAddMoreTiming;

  @NonNull
  public final TextView txtSelectDate;

  @NonNull
  public final TextView txtSelectEmployee;

  @NonNull
  public final TextView txtSelectJobTitle;

  @NonNull
  public final TextView txtSelectPayableMonth;

  @NonNull
  public final TextView txtSelectReflectTo;

  @NonNull
  public final Guideline viewGuideline;

  @NonNull
  public final View viewSpacingBottom;

  @NonNull
  public final View viewSpacingEnd;

  @NonNull
  public final View viewSpacingStart;

  @NonNull
  public final View viewSpacingTop;

  /**
   * Assigns fields only. Views arrive already located, in alphabetical field order. A misplaced
   * argument of the same type would leave a field pointing at the wrong view without any error.
   */
  protected FragmentAddOvertimeRequestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardViewSelectDate, CardView cardViewSelectEmployee,
      CardView cardViewSelectJobTitle, CardView cardViewSelectPayableMonth,
      CardView cardViewSelectReflectTo, LinearLayout cardViewSendTo, CardView cardViewSubmitRequest,
      AppCompatCheckBox cbElementSendMessage, AppCompatCheckBox cbElementSendPushNotification,
      CoordinatorLayout coordinateOnDutyRequest, Guideline guildLineFifty, ImageView imageView2,
      LinearLayout linearTimingMain, RecyclerView recyclerViewTimingContainer,
      TextView txtAddMoreTiming, TextView txtSelectDate, TextView txtSelectEmployee,
      TextView txtSelectJobTitle, TextView txtSelectPayableMonth, TextView txtSelectReflectTo,
      Guideline viewGuideline, View viewSpacingBottom, View viewSpacingEnd, View viewSpacingStart,
      View viewSpacingTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewSelectDate = cardViewSelectDate;
    this.cardViewSelectEmployee = cardViewSelectEmployee;
    this.cardViewSelectJobTitle = cardViewSelectJobTitle;
    this.cardViewSelectPayableMonth = cardViewSelectPayableMonth;
    this.cardViewSelectReflectTo = cardViewSelectReflectTo;
    this.cardViewSendTo = cardViewSendTo;
    this.cardViewSubmitRequest = cardViewSubmitRequest;
    this.cbElementSendMessage = cbElementSendMessage;
    this.cbElementSendPushNotification = cbElementSendPushNotification;
    this.coordinateOnDutyRequest = coordinateOnDutyRequest;
    this.guildLineFifty = guildLineFifty;
    this.imageView2 = imageView2;
    this.linearTimingMain = linearTimingMain;
    this.recyclerViewTimingContainer = recyclerViewTimingContainer;
    this.txtAddMoreTiming = txtAddMoreTiming;
    this.txtSelectDate = txtSelectDate;
    this.txtSelectEmployee = txtSelectEmployee;
    this.txtSelectJobTitle = txtSelectJobTitle;
    this.txtSelectPayableMonth = txtSelectPayableMonth;
    this.txtSelectReflectTo = txtSelectReflectTo;
    this.viewGuideline = viewGuideline;
    this.viewSpacingBottom = viewSpacingBottom;
    this.viewSpacingEnd = viewSpacingEnd;
    this.viewSpacingStart = viewSpacingStart;
    this.viewSpacingTop = viewSpacingTop;
  }

  @NonNull
  public static FragmentAddOvertimeRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. With attachToRoot false, root only provides layout
    // parameters and the inflated view is left unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddOvertimeRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The shared end point of the three-argument overload: inflateInternal inflates the layout id
    // through the given inflater and builds the binding with the component, which may be null.
    return ViewDataBinding.<FragmentAddOvertimeRequestBinding>inflateInternal(inflater, R.layout.fragment_add_overtime_request, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddOvertimeRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddOvertimeRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the caller must place the returned root into a
    // hierarchy.
    return ViewDataBinding.<FragmentAddOvertimeRequestBinding>inflateInternal(inflater, R.layout.fragment_add_overtime_request, null, false, component);
  }

  public static FragmentAddOvertimeRequestBinding bind(@NonNull View view) {
    // Binds to an existing view from this layout rather than inflating a new one, using the
    // default component like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddOvertimeRequestBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library resolves a binding for this layout id, and the cast narrows it to this type.
    return (FragmentAddOvertimeRequestBinding)bind(component, view, R.layout.fragment_add_overtime_request);
  }
}
