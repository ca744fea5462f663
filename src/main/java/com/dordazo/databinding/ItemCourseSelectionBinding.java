/*
 * Gives typed access to a card view and a gradient text view from the item_course_selection
 * layout. It creates instances either by inflating that layout or by binding a view already
 * inflated from it. The overloads without a component fill in DataBindingUtil's default component
 * and forward to the overloads that take one, which pass the fixed layout id to ViewDataBinding's
 * inflateInternal or bind.
 */
package com.dordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cbr.gradienttextview.GradientTextView;
import com.google.android.material.card.MaterialCardView;
import com.dordazo.R;

public abstract class ItemCourseSelectionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cvSelected;

  @NonNull
  public final GradientTextView tvCourseName;

  /**
   * A subclass passes in the views it found in the layout. Both fields are final, so a binding
   * keeps the same views for its whole life.
   */
  protected ItemCourseSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cvSelected, GradientTextView tvCourseName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvSelected = cvSelected;
    this.tvCourseName = tvCourseName;
  }

  @NonNull
  public static ItemCourseSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCourseSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCourseSelectionBinding>inflateInternal(inflater, R.layout.item_course_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCourseSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach means the returned root has no parent and gets no layout params
    // from one.
    return ViewDataBinding.<ItemCourseSelectionBinding>inflateInternal(inflater, R.layout.item_course_selection, null, false, component);
  }

  public static ItemCourseSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourseSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from item_course_selection, because that
    // layout id decides which binding type is produced.
    return (ItemCourseSelectionBinding)bind(component, view, R.layout.item_course_selection);
  }
}
