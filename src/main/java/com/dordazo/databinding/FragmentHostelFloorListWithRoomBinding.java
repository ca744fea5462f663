/*
 * Binds the hostel floor list layout and exposes its empty-state image, the RelativeLayout holding
 * it and the room RecyclerView as final fields. Every inflate overload ends in inflateInternal
 * with the fragment_hostel_floor_list_with_room resource. The overloads without a component fill
 * in DataBindingUtil's default one. The bind overloads attach this type to a view already inflated
 * from that layout.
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

import com.dordazo.R;

public abstract class FragmentHostelFloorListWithRoomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RelativeLayout rlEmptyView;

  @NonNull
  public final RecyclerView rvRoomList;

  /**
   * _localFieldCount is forwarded to ViewDataBinding and sets how many observable fields a
   * subclass may track.
   */
  protected FragmentHostelFloorListWithRoomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivEmpty, RelativeLayout rlEmptyView, RecyclerView rvRoomList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmpty = ivEmpty;
    this.rlEmptyView = rlEmptyView;
    this.rvRoomList = rvRoomList;
  }

  @NonNull
  public static FragmentHostelFloorListWithRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHostelFloorListWithRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout params.
    return ViewDataBinding.<FragmentHostelFloorListWithRoomBinding>inflateInternal(inflater, R.layout.fragment_hostel_floor_list_with_room, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHostelFloorListWithRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHostelFloorListWithRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root has no parent and
    // the caller must add it to a hierarchy.
    return ViewDataBinding.<FragmentHostelFloorListWithRoomBinding>inflateInternal(inflater, R.layout.fragment_hostel_floor_list_with_room, null, false, component);
  }

  public static FragmentHostelFloorListWithRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHostelFloorListWithRoomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_hostel_floor_list_with_room.
    return (FragmentHostelFloorListWithRoomBinding)bind(component, view, R.layout.fragment_hostel_floor_list_with_room);
  }
}
