/*
 * Connects the week-off creation screen's fields to the views of its inflated layout, and
 * disconnects them again. The one-argument constructor uses the window's decor view as the root.
 * The two-argument constructor finds each view by resource id, assigns it to the matching field on
 * the target, and installs the submit button's click handler, which forwards to the activity's
 * onViewClicked. unbind is meant to run once after construction: it nulls every field the
 * constructor assigned and removes the click listener, and a second call throws because the target
 * reference is already cleared.
 */
package com.dordazo.holidayCalendarModule.activities;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordazo.R;

public class HolidayCalenderCreateWeekOffActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets this to null, which is how a repeated unbind
     * is detected.
     */
    private HolidayCalenderCreateWeekOffActivity target;

    /**
     * Kept apart from target.btnSubmit so unbind can still detach the click listener after the
     * target's fields are nulled.
     */
    private View btnSubmitView;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set or the required lookups below throw.
     */
    public HolidayCalenderCreateWeekOffActivity_ViewBinding(HolidayCalenderCreateWeekOffActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binding is strict per view: each findRequiredViewAsType throws if its id is absent under
     * source or the view is not of the given class, and the quoted field text goes into that error
     * message. Fields assigned before a failing lookup stay assigned.
     */
    public HolidayCalenderCreateWeekOffActivity_ViewBinding(final HolidayCalenderCreateWeekOffActivity target, View source) {
        this.target = target;

        // Day-type radio buttons and their group, cast to AppCompatRadioButton, so the layout must
        // use that class or a subclass.
        target.rbAllOff = Utils.findRequiredViewAsType(source, R.id.rbAllOff, "field 'rbAllOff'", androidx.appcompat.widget.AppCompatRadioButton.class);
        target.rbAlternate = Utils.findRequiredViewAsType(source, R.id.rbAlternate, "field 'rbAlternate'", androidx.appcompat.widget.AppCompatRadioButton.class);
        target.rbHalfDay = Utils.findRequiredViewAsType(source, R.id.rbHalfDay, "field 'rbHalfDay'", androidx.appcompat.widget.AppCompatRadioButton.class);
        target.rgDayType = Utils.findRequiredViewAsType(source, R.id.rgDayType, "field 'rgDayType'", RadioGroup.class);
        // One radio button per weekday, all under rgDay.
        target.rbMonday = Utils.findRequiredViewAsType(source, R.id.rbMonday, "field 'rbMonday'", androidx.appcompat.widget.AppCompatRadioButton.class);
        target.rbTuesday = Utils.findRequiredViewAsType(source, R.id.rbTuesday, "field 'rbTuesday'", androidx.appcompat.widget.AppCompatRadioButton.class);
        target.rbWednesday = Utils.findRequiredViewAsType(source, R.id.rbWednesday, "field 'rbWednesday'", androidx.appcompat.widget.AppCompatRadioButton.class);
        target.rbThursday = Utils.findRequiredViewAsType(source, R.id.rbThursday, "field 'rbThursday'", androidx.appcompat.widget.AppCompatRadioButton.class);
        target.rbFriday = Utils.findRequiredViewAsType(source, R.id.rbFriday, "field 'rbFriday'", androidx.appcompat.widget.AppCompatRadioButton.class);
        target.rbSaturday = Utils.findRequiredViewAsType(source, R.id.rbSaturday, "field 'rbSaturday'", androidx.appcompat.widget.AppCompatRadioButton.class);
        target.rbSunday = Utils.findRequiredViewAsType(source, R.id.rbSunday, "field 'rbSunday'", androidx.appcompat.widget.AppCompatRadioButton.class);
        target.rgDay = Utils.findRequiredViewAsType(source, R.id.rgDay, "field 'rgDay'", RadioGroup.class);
        target.cbStudent = Utils.findRequiredViewAsType(source, R.id.cbStudent, "field 'cbStudent'", CheckBox.class);
        target.cbStaff = Utils.findRequiredViewAsType(source, R.id.cbStaff, "field 'cbStaff'", CheckBox.class);
        target.txtSelectStudent = Utils.findRequiredViewAsType(source, R.id.txtSelectStudent, "field 'txtSelectStudent'", TextView.class);
        target.btToggleTextStudent = Utils.findRequiredViewAsType(source, R.id.btToggleTextStudent, "field 'btToggleTextStudent'", ImageView.class);
        target.cbSelectAllClass = Utils.findRequiredViewAsType(source, R.id.cbSelectAllClass, "field 'cbSelectAllClass'", CheckBox.class);
        target.rvSelectClass = Utils.findRequiredViewAsType(source, R.id.rvSelectClass, "field 'rvSelectClass'", RecyclerView.class);
        target.lytExpandTextClass = Utils.findRequiredViewAsType(source, R.id.lytExpandTextClass, "field 'lytExpandTextClass'", LinearLayout.class);
        target.cardSelectStudent = Utils.findRequiredViewAsType(source, R.id.cardSelectStudent, "field 'cardSelectStudent'", CardView.class);
        target.btToggleTextStaff = Utils.findRequiredViewAsType(source, R.id.btToggleTextStaff, "field 'btToggleTextStaff'", ImageView.class);
        target.cbSelectAllStaff = Utils.findRequiredViewAsType(source, R.id.cbSelectAllStaff, "field 'cbSelectAllStaff'", CheckBox.class);
        target.rvSelectStaff = Utils.findRequiredViewAsType(source, R.id.rvSelectStaff, "field 'rvSelectStaff'", RecyclerView.class);
        target.lytExpandTextStaff = Utils.findRequiredViewAsType(source, R.id.lytExpandTextStaff, "field 'lytExpandTextStaff'", LinearLayout.class);
        target.cardSelectStaff = Utils.findRequiredViewAsType(source, R.id.cardSelectStaff, "field 'cardSelectStaff'", CardView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
        View view;
        // Looked up as a plain View first so the same reference can be cast into the field and
        // also kept for attaching and later removing the listener; the description names both the
        // field and the method for the error raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread returns to its
        // message loop, so a quick double tap submits once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, which here is the submit button.
                target.onViewClicked(p0);
            }
        });
        target.progressbarSubmit = Utils.findRequiredViewAsType(source, R.id.progressbarSubmit, "field 'progressbarSubmit'", ProgressBar.class);
        target.viewContainer = Utils.findRequiredViewAsType(source, R.id.viewContainer, "field 'viewContainer'", LinearLayout.class);
        target.scrollContainer = Utils.findRequiredViewAsType(source, R.id.scrollContainer, "field 'scrollContainer'", ScrollView.class);
        target.rlayout1 = Utils.findRequiredViewAsType(source, R.id.rlayout1, "field 'rlayout1'", RelativeLayout.class);
        target.txtSelectDayFrequency = Utils.findRequiredViewAsType(source, R.id.txtSelectDayFrequency, "field 'txtSelectDayFrequency'", TextView.class);
        target.btToggleTextSelectDayFrequency = Utils.findRequiredViewAsType(source, R.id.btToggleTextSelectDayFrequency, "field 'btToggleTextSelectDayFrequency'", ImageView.class);
        target.cbSelectAllSelectDayFrequency = Utils.findRequiredViewAsType(source, R.id.cbSelectAllSelectDayFrequency, "field 'cbSelectAllSelectDayFrequency'", CheckBox.class);
        target.rvSelectDayFrequency = Utils.findRequiredViewAsType(source, R.id.rvSelectDayFrequency, "field 'rvSelectDayFrequency'", RecyclerView.class);
        target.lytExpandTextSelectDayFrequency = Utils.findRequiredViewAsType(source, R.id.lytExpandTextSelectDayFrequency, "field 'lytExpandTextSelectDayFrequency'", LinearLayout.class);
        target.cardSelectDayFrequency = Utils.findRequiredViewAsType(source, R.id.cardSelectDayFrequency, "field 'cardSelectDayFrequency'", CardView.class);
        target.nestedScrollViewDayFrequency = Utils.findRequiredViewAsType(source, R.id.nestedScrollViewDayFrequency, "field 'nestedScrollViewDayFrequency'", NestedScrollView.class);
        target.txtSelectDay = Utils.findRequiredViewAsType(source, R.id.txtSelectDay, "field 'txtSelectDay'", TextView.class);
        target.btToggleTextSelectDay = Utils.findRequiredViewAsType(source, R.id.btToggleTextSelectDay, "field 'btToggleTextSelectDay'", ImageView.class);
        target.lytExpandTextSelectDay = Utils.findRequiredViewAsType(source, R.id.lytExpandTextSelectDay, "field 'lytExpandTextSelectDay'", LinearLayout.class);
        target.cardSelectDay = Utils.findRequiredViewAsType(source, R.id.cardSelectDay, "field 'cardSelectDay'", CardView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, so the nulling below still has a
        // reference to work on.
        HolidayCalenderCreateWeekOffActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so any later unbind call reports that the bindings are
        // already cleared.
        this.target = null;

        // Drops each view reference the constructor assigned, so the activity no longer holds
        // views from the old layout.
        target.rbAllOff = null;
        target.rbAlternate = null;
        target.rbHalfDay = null;
        target.rgDayType = null;
        target.rbMonday = null;
        target.rbTuesday = null;
        target.rbWednesday = null;
        target.rbThursday = null;
        target.rbFriday = null;
        target.rbSaturday = null;
        target.rbSunday = null;
        target.rgDay = null;
        target.cbStudent = null;
        target.cbStaff = null;
        target.txtSelectStudent = null;
        target.btToggleTextStudent = null;
        target.cbSelectAllClass = null;
        target.rvSelectClass = null;
        target.lytExpandTextClass = null;
        target.cardSelectStudent = null;
        target.btToggleTextStaff = null;
        target.cbSelectAllStaff = null;
        target.rvSelectStaff = null;
        target.lytExpandTextStaff = null;
        target.cardSelectStaff = null;
        target.nestedScrollView = null;
        target.btnSubmit = null;
        target.progressbarSubmit = null;
        target.viewContainer = null;
        target.scrollContainer = null;
        target.rlayout1 = null;
        target.txtSelectDayFrequency = null;
        target.btToggleTextSelectDayFrequency = null;
        target.cbSelectAllSelectDayFrequency = null;
        target.rvSelectDayFrequency = null;
        target.lytExpandTextSelectDayFrequency = null;
        target.cardSelectDayFrequency = null;
        target.nestedScrollViewDayFrequency = null;
        target.txtSelectDay = null;
        target.btToggleTextSelectDay = null;
        target.lytExpandTextSelectDay = null;
        target.cardSelectDay = null;

        // Removes the anonymous listener, which captures target, so the button stops calling
        // onViewClicked after unbinding.
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
