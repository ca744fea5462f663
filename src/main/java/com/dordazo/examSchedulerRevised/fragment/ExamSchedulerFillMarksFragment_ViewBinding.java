/*
 * Connects ExamSchedulerFillMarksFragment to its inflated layout by finding the four views by id
 * and casting them into the fragment's fields. It also sends clicks on the submit button and the
 * sort label to onViewClicked through debouncing listeners. The constructor sets everything up,
 * and unbind undoes it once.
 */
package com.dordazo.examSchedulerRevised.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordazo.R;

public class ExamSchedulerFillMarksFragment_ViewBinding implements Unbinder {
  private ExamSchedulerFillMarksFragment target;

  private View btnSubmitView;

  private View txtSortByView;

  /**
   * Each lookup throws if the id is missing from source or the view has the wrong type, so the
   * layout must contain all four views.
   */
  public ExamSchedulerFillMarksFragment_ViewBinding(final ExamSchedulerFillMarksFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // The debouncing listener passes the clicked view on, so onViewClicked can tell the two
    // buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearRecyclerViewContainer = Utils.findRequiredViewAsType(source, R.id.linearRecyclerViewContainer, "field 'linearRecyclerViewContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txtSortBy, "field 'txtSortBy' and method 'onViewClicked'");
    target.txtSortBy = Utils.castView(view, R.id.txtSortBy, "field 'txtSortBy'", TextView.class);
    txtSortByView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExamSchedulerFillMarksFragment target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btnSubmit = null;
    target.linearRecyclerViewContainer = null;
    target.txtSortBy = null;

    // The click listeners are removed as well, so the kept views no longer call back into the
    // fragment.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    txtSortByView.setOnClickListener(null);
    txtSortByView = null;
  }
}
