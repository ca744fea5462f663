/*
 * Binds sixteen views of the add-homework screen onto fields of the activity: a calendar, a
 * toolbar, a subject list, form inputs, a save button and a homework bottom sheet with its labels
 * and close icon. The constructor looks up each id in the source view and assigns the result to
 * the matching target field. unbind later sets those fields back to null. The two steps must run
 * in that order, and unbind may run only once.
 */
package com.dordazo.HomeWorkModule.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class AddHomeWorkActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and null afterwards; unbind relies on that null to
   * detect a second call.
   */
  private AddHomeWorkActivity target;

  /**
   * Searches the window's decor view, the root that contains the inflated content. The layout must
   * already be set, or the first required lookup will fail.
   */
  @UiThread
  public AddHomeWorkActivity_ViewBinding(AddHomeWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddHomeWorkActivity_ViewBinding(AddHomeWorkActivity target, View source) {
    // Every lookup is required: a missing id or a view of a different class makes
    // findRequiredViewAsType throw, and the quoted field description names the field in that
    // error.
    this.target = target;

    // The calendar id is stored in a field named widget, and the field name does not follow the
    // id.
    target.widget = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'widget'", MaterialCalendarView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvSubjectList = Utils.findRequiredViewAsType(source, R.id.rvSubjectList, "field 'rvSubjectList'", RecyclerView.class);
    target.nestedInclude = Utils.findRequiredViewAsType(source, R.id.nestedInclude, "field 'nestedInclude'", NestedScrollView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.etSelectDepartment = Utils.findRequiredViewAsType(source, R.id.etSelectDepartment, "field 'etSelectDepartment'", EditText.class);
    target.etClass = Utils.findRequiredViewAsType(source, R.id.etClass, "field 'etClass'", EditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    target.linearSubjectMessageContainer = Utils.findRequiredViewAsType(source, R.id.linearSubjectMessageContainer, "field 'linearSubjectMessageContainer'", LinearLayout.class);
    target.bottomSheetHomework = Utils.findRequiredViewAsType(source, R.id.bottomSheetHomework, "field 'bottomSheetHomework'", CardView.class);
    target.txtSubjectName = Utils.findRequiredViewAsType(source, R.id.txtSubjectName, "field 'txtSubjectName'", TextView.class);
    target.txtHomework = Utils.findRequiredViewAsType(source, R.id.txtHomework, "field 'txtHomework'", TextView.class);
    target.txtGiveBy = Utils.findRequiredViewAsType(source, R.id.txtGiveBy, "field 'txtGiveBy'", TextView.class);
    target.txtHomeWorkStatus = Utils.findRequiredViewAsType(source, R.id.txtHomeWorkStatus, "field 'txtHomeWorkStatus'", TextView.class);
    target.lytHomeWorkContainer = Utils.findRequiredViewAsType(source, R.id.lytHomeWorkContainer, "field 'lytHomeWorkContainer'", LinearLayout.class);
    // The snake_case id ic_close_bottomsheet maps to the camelCase field icCloseBottomsheet.
    target.icCloseBottomsheet = Utils.findRequiredViewAsType(source, R.id.ic_close_bottomsheet, "field 'icCloseBottomsheet'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddHomeWorkActivity target = this.target;
    // The null check comes first, so a second unbind throws immediately instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets ensures that any later call sees null and throws.
    this.target = null;

    // After these resets the activity no longer holds the views, and code that touches these
    // fields afterwards gets null.
    target.widget = null;
    target.toolbar = null;
    target.rvSubjectList = null;
    target.nestedInclude = null;
    target.coordinatorLayout = null;
    target.etSelectDepartment = null;
    target.etClass = null;
    target.btnSave = null;
    target.linearSubjectMessageContainer = null;
    target.bottomSheetHomework = null;
    target.txtSubjectName = null;
    target.txtHomework = null;
    target.txtGiveBy = null;
    target.txtHomeWorkStatus = null;
    target.lytHomeWorkContainer = null;
    target.icCloseBottomsheet = null;
  }
}
