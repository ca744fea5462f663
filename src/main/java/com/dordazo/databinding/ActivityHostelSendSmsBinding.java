/*
 * Exposes typed references to the 44 views of the activity_hostel_send_sms layout. It also offers
 * the same static inflate and bind factories as the other binding types. The views form repeated
 * groups named wing, floor and room, and each group has its own toggle ImageView, CardView,
 * expanding LinearLayout, select-all CheckBox, RecyclerView, NestedScrollView and two TextViews.
 * Next to those groups sit the message editor, the three AppCompatCheckBox send options, the count
 * and balance views, and the submit button. All fields are final and set once by the constructor,
 * so code that uses the binding never sees a field change.
 */
package com.dordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;

/**
 * Abstract, so callers depend only on the fields and the factories. The concrete subclass decides
 * which inflated view goes into each field.
 */
public abstract class ActivityHostelSendSmsBinding extends ViewDataBinding {
  /**
   * The three toggle ImageViews, one per group, are declared side by side rather than next to the
   * rest of their group's views.
   */
  @NonNull
  public final ImageView btToggleFloorList;

  @NonNull
  public final ImageView btToggleRoomList;

  @NonNull
  public final ImageView btToggleWingList;

  @NonNull
  public final Button btnSubmitSMS;

  @NonNull
  public final CardView cardSendSms;

  @NonNull
  public final CardView cardTextMessage;

  @NonNull
  public final CardView cardViewFloorList;

  @NonNull
  public final CardView cardViewRoomList;

  @NonNull
  public final CardView cardViewWingList;

  /**
   * The three AppCompatCheckBox fields are kept apart from the plain CheckBox select-all fields by
   * type, and the constructor keeps them in separate parameter slots.
   */
  @NonNull
  public final AppCompatCheckBox cbElementSendParent;

  @NonNull
  public final AppCompatCheckBox cbElementSendParent2;

  @NonNull
  public final AppCompatCheckBox cbElementSendStudent;

  /**
   * One select-all CheckBox per group, each paired by name with the RecyclerView of the same group
   * further down.
   */
  @NonNull
  public final CheckBox cbSelectAllFloor;

  @NonNull
  public final CheckBox cbSelectAllRoom;

  @NonNull
  public final CheckBox cbSelectAllWing;

  @NonNull
  public final ConstraintLayout constraintMainlayout;

  @NonNull
  public final CoordinatorLayout coordinateTakeAttendance;

  @NonNull
  public final AppCompatEditText edtMessageEdit;

  @NonNull
  public final LinearLayout llShowUserCount;

  @NonNull
  public final LinearLayout llSmsBalance;

  @NonNull
  public final LinearLayout llSubmitSMS;

  @NonNull
  public final LinearLayout lytExpandFloorList;

  @NonNull
  public final LinearLayout lytExpandRoomList;

  @NonNull
  public final LinearLayout lytExpandWingList;

  /**
   * nestedScrollViewStoreList is the root view that the concrete subclass passes in. The other
   * three NestedScrollViews each wrap one group.
   */
  @NonNull
  public final NestedScrollView nestedScrollViewStoreList;

  @NonNull
  public final NestedScrollView nsvFloorList;

  @NonNull
  public final NestedScrollView nsvRoomList;

  @NonNull
  public final NestedScrollView nsvWingList;

  @NonNull
  public final RelativeLayout rlUserCount;

  /**
   * One RecyclerView per group. The binding only holds them and sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvSelectFloorList;

  @NonNull
  public final RecyclerView rvSelectRoomList;

  @NonNull
  public final RecyclerView rvSelectWingList;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvSmsUserCount;

  @NonNull
  public final TextView txtFloor;

  @NonNull
  public final TextView txtFloorList;

  @NonNull
  public final TextView txtRoom;

  @NonNull
  public final TextView txtRoomList;

  @NonNull
  public final TextView txtSendSms;

  @NonNull
  public final TextView txtUserSms;

  @NonNull
  public final TextView txtUserSmsBalance;

  @NonNull
  public final TextView txtWing;

  @NonNull
  public final TextView txtWingList;

  @NonNull
  public final TextView txtWordCount;

  /**
   * The constructor takes 41 views in alphabetical order of field name, not in layout order. A
   * subclass that passes a view in the wrong slot would either fail its cast or put it in the
   * wrong field.
   */
  protected ActivityHostelSendSmsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btToggleFloorList, ImageView btToggleRoomList,
      ImageView btToggleWingList, Button btnSubmitSMS, CardView cardSendSms,
      CardView cardTextMessage, CardView cardViewFloorList, CardView cardViewRoomList,
      CardView cardViewWingList, AppCompatCheckBox cbElementSendParent,
      AppCompatCheckBox cbElementSendParent2, AppCompatCheckBox cbElementSendStudent,
      CheckBox cbSelectAllFloor, CheckBox cbSelectAllRoom, CheckBox cbSelectAllWing,
      ConstraintLayout constraintMainlayout, CoordinatorLayout coordinateTakeAttendance,
      AppCompatEditText edtMessageEdit, LinearLayout llShowUserCount, LinearLayout llSmsBalance,
      LinearLayout llSubmitSMS, LinearLayout lytExpandFloorList, LinearLayout lytExpandRoomList,
      LinearLayout lytExpandWingList, NestedScrollView nestedScrollViewStoreList,
      NestedScrollView nsvFloorList, NestedScrollView nsvRoomList, NestedScrollView nsvWingList,
      RelativeLayout rlUserCount, RecyclerView rvSelectFloorList, RecyclerView rvSelectRoomList,
      RecyclerView rvSelectWingList, TextView tvBalance, TextView tvSmsUserCount, TextView txtFloor,
      TextView txtFloorList, TextView txtRoom, TextView txtRoomList, TextView txtSendSms,
      TextView txtUserSms, TextView txtUserSmsBalance, TextView txtWing, TextView txtWingList,
      TextView txtWordCount) {
    // Passes the component, root and local field count to ViewDataBinding before any field is set,
    // as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.btToggleFloorList = btToggleFloorList;
    this.btToggleRoomList = btToggleRoomList;
    this.btToggleWingList = btToggleWingList;
    this.btnSubmitSMS = btnSubmitSMS;
    this.cardSendSms = cardSendSms;
    this.cardTextMessage = cardTextMessage;
    this.cardViewFloorList = cardViewFloorList;
    this.cardViewRoomList = cardViewRoomList;
    this.cardViewWingList = cardViewWingList;
    this.cbElementSendParent = cbElementSendParent;
    this.cbElementSendParent2 = cbElementSendParent2;
    this.cbElementSendStudent = cbElementSendStudent;
    this.cbSelectAllFloor = cbSelectAllFloor;
    this.cbSelectAllRoom = cbSelectAllRoom;
    this.cbSelectAllWing = cbSelectAllWing;
    this.constraintMainlayout = constraintMainlayout;
    this.coordinateTakeAttendance = coordinateTakeAttendance;
    this.edtMessageEdit = edtMessageEdit;
    this.llShowUserCount = llShowUserCount;
    this.llSmsBalance = llSmsBalance;
    this.llSubmitSMS = llSubmitSMS;
    this.lytExpandFloorList = lytExpandFloorList;
    this.lytExpandRoomList = lytExpandRoomList;
    this.lytExpandWingList = lytExpandWingList;
    this.nestedScrollViewStoreList = nestedScrollViewStoreList;
    this.nsvFloorList = nsvFloorList;
    this.nsvRoomList = nsvRoomList;
    this.nsvWingList = nsvWingList;
    this.rlUserCount = rlUserCount;
    this.rvSelectFloorList = rvSelectFloorList;
    this.rvSelectRoomList = rvSelectRoomList;
    this.rvSelectWingList = rvSelectWingList;
    this.tvBalance = tvBalance;
    this.tvSmsUserCount = tvSmsUserCount;
    this.txtFloor = txtFloor;
    this.txtFloorList = txtFloorList;
    this.txtRoom = txtRoom;
    this.txtRoomList = txtRoomList;
    this.txtSendSms = txtSendSms;
    this.txtUserSms = txtUserSms;
    this.txtUserSmsBalance = txtUserSmsBalance;
    this.txtWing = txtWing;
    this.txtWingList = txtWingList;
    this.txtWordCount = txtWordCount;
  }

  @NonNull
  public static ActivityHostelSendSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, so a caller with no custom component can
    // use this shorter form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHostelSendSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the layout is added to root. With it false, root only supplies
    // layout parameters for the returned root view.
    return ViewDataBinding.<ActivityHostelSendSmsBinding>inflateInternal(inflater, R.layout.activity_hostel_send_sms, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHostelSendSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHostelSendSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment. The caller must add the binding's root to a
    // container or set it as an activity's content view.
    return ViewDataBinding.<ActivityHostelSendSmsBinding>inflateInternal(inflater, R.layout.activity_hostel_send_sms, null, false, component);
  }

  public static ActivityHostelSendSmsBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHostelSendSmsBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with activity_hostel_send_sms's id, and casts the result
    // back to this type.
    return (ActivityHostelSendSmsBinding)bind(component, view, R.layout.activity_hostel_send_sms);
  }
}
