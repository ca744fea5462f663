/*
 * Binds StudentListFragment's view fields to the views with the matching ids under the given root,
 * and sends clicks on the sort button to onViewClicked. The constructor looks up each view and
 * sets the field, and unbind sets every field back to null and removes the click listener. The
 * binding can be cleared only once.
 */
package com.dordazo.userSummery.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordazo.R;

public class StudentListFragment_ViewBinding implements Unbinder {
  private StudentListFragment target;

  /**
   * Kept so unbind can remove the click listener from the sort button.
   */
  private View view2115;

  @UiThread
  public StudentListFragment_ViewBinding(final StudentListFragment target, View source) {
    this.target = target;

    View view;
    target.recycleViewContentListing = Utils.findRequiredViewAsType(source, R.id.recycleViewContentListing, "field 'recycleViewContentListing'", RecyclerView.class);
    target.txtNoDataFound = Utils.findRequiredViewAsType(source, R.id.txtNoUserFound, "field 'txtNoDataFound'", TextView.class);
    target.llNoUserFound = Utils.findRequiredViewAsType(source, R.id.llNoUserFound, "field 'llNoUserFound'", LinearLayout.class);
    target.llRecyclerViewlisting = Utils.findRequiredViewAsType(source, R.id.llRecyclerViewlisting, "field 'llRecyclerViewlisting'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txtSortBy, "field 'txtSortByButton' and method 'onViewClicked'");
    target.txtSortByButton = Utils.castView(view, R.id.txtSortBy, "field 'txtSortByButton'", TextView.class);
    view2115 = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.linearProgressDialog = Utils.findRequiredViewAsType(source, R.id.linearProgressDialog, "field 'linearProgressDialog'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentListFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleViewContentListing = null;
    target.txtNoDataFound = null;
    target.llNoUserFound = null;
    target.llRecyclerViewlisting = null;
    target.txtSortByButton = null;
    target.linearProgressDialog = null;

    // Removing the listener stops the view from keeping a path back to the fragment.
    view2115.setOnClickListener(null);
    view2115 = null;
  }
}
