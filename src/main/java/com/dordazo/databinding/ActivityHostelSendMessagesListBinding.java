/*
 * Holds typed references to the five views of the activity_hostel_send_messages_list layout and
 * offers static factories that return them. Each inflate overload picks a binding component, by
 * default the one from DataBindingUtil, and then calls ViewDataBinding.inflateInternal to inflate
 * the layout and return the matching binding. The bind overloads instead wrap a view hierarchy
 * that is already inflated. A concrete subclass finds the views and passes them to the protected
 * constructor, and the public fields never change after that.
 */
package com.dordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dordazo.R;

/**
 * Abstract, so callers work only with the view fields. Instances come from inflate or bind rather
 * than from the protected constructor.
 */
public abstract class ActivityHostelSendMessagesListBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinateTakeAttendance;

  @NonNull
  public final FloatingActionButton floatingSendHostelSms;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RelativeLayout rlEmptyView;

  @NonNull
  public final RecyclerView rvHostelSmsList;

  /**
   * Each view argument goes unchanged into a final field, so the caller must cast it to the right
   * type and pass it in the declared order. _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityHostelSendMessagesListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout coordinateTakeAttendance,
      FloatingActionButton floatingSendHostelSms, ImageView ivEmpty, RelativeLayout rlEmptyView,
      RecyclerView rvHostelSmsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinateTakeAttendance = coordinateTakeAttendance;
    this.floatingSendHostelSms = floatingSendHostelSms;
    this.ivEmpty = ivEmpty;
    this.rlEmptyView = rlEmptyView;
    this.rvHostelSmsList = rvHostelSmsList;
  }

  @NonNull
  public static ActivityHostelSendMessagesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers that use no custom component can
    // skip that argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHostelSendMessagesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With it false, root only
    // supplies layout parameters, and the caller attaches the returned binding's root itself.
    return ViewDataBinding.<ActivityHostelSendMessagesListBinding>inflateInternal(inflater, R.layout.activity_hostel_send_messages_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHostelSendMessagesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHostelSendMessagesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so no container supplies layout parameters to
    // the root view.
    return ViewDataBinding.<ActivityHostelSendMessagesListBinding>inflateInternal(inflater, R.layout.activity_hostel_send_messages_list, null, false, component);
  }

  public static ActivityHostelSendMessagesListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHostelSendMessagesListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout's id. The cast succeeds only when the
    // view was inflated from activity_hostel_send_messages_list.
    return (ActivityHostelSendMessagesListBinding)bind(component, view, R.layout.activity_hostel_send_messages_list);
  }
}
