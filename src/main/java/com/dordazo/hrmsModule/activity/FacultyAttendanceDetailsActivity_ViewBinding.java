/*
 * Connects FacultyAttendanceDetailsActivity's annotated fields to views in its layout and clears
 * them again. The one-argument constructor, reached through ButterKnife.bind(this) in the
 * activity's onCreate, searches the window's decor view. Each field is looked up by its R.id and
 * cast to its declared type. unbind nulls every field and may be called only once.
 */
package com.dordazo.hrmsModule.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class FacultyAttendanceDetailsActivity_ViewBinding implements Unbinder {
  private FacultyAttendanceDetailsActivity target;

  /**
   * Uses the whole window decor view as the search root, so setContentView must run first, as
   * onCreate does.
   */
  public FacultyAttendanceDetailsActivity_ViewBinding(FacultyAttendanceDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FacultyAttendanceDetailsActivity_ViewBinding(FacultyAttendanceDetailsActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.facultyAttendanceCalendar = Utils.findRequiredViewAsType(source, R.id.facultyAttendanceCalendar, "field 'facultyAttendanceCalendar'", MaterialCalendarView.class);
    target.cardAttendance = Utils.findRequiredViewAsType(source, R.id.cardAttendance, "field 'cardAttendance'", CardView.class);
    target.ivHostelModuleIcon = Utils.findRequiredViewAsType(source, R.id.ivHostelModuleIcon, "field 'ivHostelModuleIcon'", ImageView.class);
    target.cvRoundHostelIconBackground = Utils.findRequiredViewAsType(source, R.id.cvRoundHostelIconBackground, "field 'cvRoundHostelIconBackground'", LinearLayout.class);
    target.txtShowDetails = Utils.findRequiredViewAsType(source, R.id.txtShowDetails, "field 'txtShowDetails'", TextView.class);
    target.llContainHostelMenu = Utils.findRequiredViewAsType(source, R.id.llContainHostelMenu, "field 'llContainHostelMenu'", LinearLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.txtViewAttandanceInfo = Utils.findRequiredViewAsType(source, R.id.txtViewAttandanceInfo, "field 'txtViewAttandanceInfo'", TextView.class);
    target.rvAttandanceInformation = Utils.findRequiredViewAsType(source, R.id.rvAttandanceInformation, "field 'rvAttandanceInformation'", RecyclerView.class);
    // This view must exist in activity_faculty_attendance_details, even though the activity's
    // bottom sheet dialog is inflated from a separate layout.
    target.bottomSheetAttandanceDetails = Utils.findRequiredViewAsType(source, R.id.bottomSheetAttandanceDetails, "field 'bottomSheetAttandanceDetails'", CardView.class);
  }

  @Override
  public void unbind() {
    FacultyAttendanceDetailsActivity target = this.target;
    // A second unbind call fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first so that the binding no longer holds a reference to the activity.
    this.target = null;

    target.facultyAttendanceCalendar = null;
    target.cardAttendance = null;
    target.ivHostelModuleIcon = null;
    target.cvRoundHostelIconBackground = null;
    target.txtShowDetails = null;
    target.llContainHostelMenu = null;
    target.cardView = null;
    target.txtViewAttandanceInfo = null;
    target.rvAttandanceInformation = null;
    target.bottomSheetAttandanceDetails = null;
  }
}
