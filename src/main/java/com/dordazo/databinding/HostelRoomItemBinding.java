/*
 * Holds typed references to the views of the hostel_room_item layout, plus four bindable
 * variables: room data, position, click listener and presenter. A concrete subclass turns these
 * variables into view updates. Callers get an instance through the static inflate or bind methods,
 * which pass the layout id to the ViewDataBinding machinery. That machinery builds the concrete
 * subclass and hands the located views to the protected constructor. The setters are abstract so
 * the subclass can record which variable changed and schedule a rebind, while the getters just
 * return the protected fields that subclass writes.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.common.widget.AutoScaleTextView;
import com.dordazo.hostel.adapter.HostelRoomAdapter;
import com.dordazo.hostel.adapter.adapterInterface.HostelRoomItemClickListener;
import com.dordazo.hostel.model.FloorListWithRoomDataFile;

/**
 * Every view field is final and assigned once in the constructor, so each reference stays the same
 * for the life of the binding.
 */
public abstract class HostelRoomItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewClassListContainer;

  @NonNull
  public final LinearLayout countContainer;

  @NonNull
  public final ImageView imgDetailsArrow;

  @NonNull
  public final LinearLayout linearExpandTopicCategoryData;

  @NonNull
  public final LinearLayout linearTimeTableChild;

  @NonNull
  public final LinearLayout linearTimeTableParent;

  @NonNull
  public final RecyclerView recyclerViewTopicListing;

  @NonNull
  public final TextView txtClassRoomName;

  @NonNull
  public final TextView txtClassroomTeacherName;

  @NonNull
  public final AutoScaleTextView txtTotalStudentInClass;

  @NonNull
  public final View view;

  /**
   * Written by the subclass's setRoomData and returned as is by getRoomData, so it is null until a
   * room has been set.
   */
  @Bindable
  protected FloorListWithRoomDataFile.RoomData mRoomData;

  /**
   * A boxed Integer, so an unset position reads as null rather than 0.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Stored here for the subclass, which decides whether setting it marks anything dirty.
   */
  @Bindable
  protected HostelRoomItemClickListener mPerformClick;

  /**
   * Adapter view holder supplied by the caller; the subclass reads it when the card is clicked.
   */
  @Bindable
  protected HostelRoomAdapter.ViewHolder mPresenter;

  /**
   * The order of the view parameters must match the order in which the subclass passes the mapped
   * views; _localFieldCount tells the superclass how many observable fields to track.
   */
  protected HostelRoomItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewClassListContainer, LinearLayout countContainer, ImageView imgDetailsArrow,
      LinearLayout linearExpandTopicCategoryData, LinearLayout linearTimeTableChild,
      LinearLayout linearTimeTableParent, RecyclerView recyclerViewTopicListing,
      TextView txtClassRoomName, TextView txtClassroomTeacherName,
      AutoScaleTextView txtTotalStudentInClass, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewClassListContainer = cardViewClassListContainer;
    this.countContainer = countContainer;
    this.imgDetailsArrow = imgDetailsArrow;
    this.linearExpandTopicCategoryData = linearExpandTopicCategoryData;
    this.linearTimeTableChild = linearTimeTableChild;
    this.linearTimeTableParent = linearTimeTableParent;
    this.recyclerViewTopicListing = recyclerViewTopicListing;
    this.txtClassRoomName = txtClassRoomName;
    this.txtClassroomTeacherName = txtClassroomTeacherName;
    this.txtTotalStudentInClass = txtTotalStudentInClass;
    this.view = view;
  }

  /**
   * Abstract so the subclass can set a dirty bit and request a rebind as well as storing the
   * value.
   */
  public abstract void setRoomData(@Nullable FloorListWithRoomDataFile.RoomData roomData);

  @Nullable
  public FloorListWithRoomDataFile.RoomData getRoomData() {
    return mRoomData;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setPerformClick(@Nullable HostelRoomItemClickListener performClick);

  @Nullable
  public HostelRoomItemClickListener getPerformClick() {
    return mPerformClick;
  }

  public abstract void setPresenter(@Nullable HostelRoomAdapter.ViewHolder presenter);

  @Nullable
  public HostelRoomAdapter.ViewHolder getPresenter() {
    return mPresenter;
  }

  /**
   * Inflates hostel_room_item under root with the app-wide default binding component; with
   * attachToRoot false, the root only supplies layout parameters and the caller must add the view
   * itself.
   */
  @NonNull
  public static HostelRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id to inflateInternal, which inflates and binds in one step and returns the
   * typed subclass.
   */
  @NonNull
  @Deprecated
  public static HostelRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HostelRoomItemBinding>inflateInternal(inflater, R.layout.hostel_room_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the returned root has no parent layout
   * parameters until the caller adds it somewhere.
   */
  @NonNull
  public static HostelRoomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HostelRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HostelRoomItemBinding>inflateInternal(inflater, R.layout.hostel_room_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from hostel_room_item instead of inflating a new one.
   */
  public static HostelRoomItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HostelRoomItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (HostelRoomItemBinding)bind(component, view, R.layout.hostel_room_item);
  }
}
