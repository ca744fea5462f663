/*
 * Connects the view fields of a HolidayAdapter.HolidayViewHolder to the views with matching ids
 * inside one row view, and releases them later. The constructor looks up each field with Butter
 * Knife's findRequiredViewAsType, which fails when an id is missing or its view has another type.
 * unbind nulls the same fields. Each binding object can be unbound only once, because a second
 * call finds target already null and throws.
 */
package com.dordazo.holidayCalendarModule.adapters;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class HolidayAdapter$HolidayViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields this binding fills; unbind sets it to null, which marks the binding
     * as released.
     */
    private HolidayAdapter.HolidayViewHolder target;

    /**
     * Must run after the holder's row view is inflated, since every lookup searches source; all
     * eighteen fields are set here in one pass.
     */
    public HolidayAdapter$HolidayViewHolder_ViewBinding(HolidayAdapter.HolidayViewHolder target, View source) {
        this.target = target;

        // The quoted field name is only used to build the error message if the id is absent or the
        // view is not a TextView.
        target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
        target.txtMonth = Utils.findRequiredViewAsType(source, R.id.txtMonth, "field 'txtMonth'", TextView.class);
        target.txtDateRange = Utils.findRequiredViewAsType(source, R.id.txtDateRange, "field 'txtDateRange'", TextView.class);
        target.txtEventName = Utils.findRequiredViewAsType(source, R.id.txtEventName, "field 'txtEventName'", TextView.class);
        target.eventListData = Utils.findRequiredViewAsType(source, R.id.eventListData, "field 'eventListData'", LinearLayout.class);
        target.txtLeaveCount = Utils.findRequiredViewAsType(source, R.id.txtLeaveCount, "field 'txtLeaveCount'", TextView.class);
        target.txtDay = Utils.findRequiredViewAsType(source, R.id.txtDay, "field 'txtDay'", TextView.class);
        target.countContainer = Utils.findRequiredViewAsType(source, R.id.countContainer, "field 'countContainer'", ConstraintLayout.class);
        target.typeContainer = Utils.findRequiredViewAsType(source, R.id.typeContainer, "field 'typeContainer'", LinearLayout.class);
        target.hsv = Utils.findRequiredViewAsType(source, R.id.hsv, "field 'hsv'", HorizontalScrollView.class);
        target.eventListCard = Utils.findRequiredViewAsType(source, R.id.eventListCard, "field 'eventListCard'", CardView.class);
        target.eventListContainer = Utils.findRequiredViewAsType(source, R.id.eventListContainer, "field 'eventListContainer'", LinearLayout.class);
        target.txtClassList = Utils.findRequiredViewAsType(source, R.id.txtClassList, "field 'txtClassList'", TextView.class);
        target.llClassContainer = Utils.findRequiredViewAsType(source, R.id.llClassContainer, "field 'llClassContainer'", LinearLayout.class);
        target.llDummyLine = Utils.findRequiredViewAsType(source, R.id.llDummyLine, "field 'llDummyLine'", LinearLayout.class);
        target.moreOption = Utils.findRequiredViewAsType(source, R.id.moreOption, "field 'moreOption'", ImageButton.class);
        target.llClassContainerMain = Utils.findRequiredViewAsType(source, R.id.llClassContainerMain, "field 'llClassContainerMain'", LinearLayout.class);
        target.hsvClass = Utils.findRequiredViewAsType(source, R.id.hsvClass, "field 'hsvClass'", HorizontalScrollView.class);
    }

    @Override
    public void unbind() {
        // The holder is copied to a local so the field can be cleared before its views are nulled.
        HolidayAdapter.HolidayViewHolder target = this.target;
        // Guards against a double unbind, which would otherwise silently null an already released
        // holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view lets the holder drop its references to the row's views once the row is
        // no longer used.
        target.txtDate = null;
        target.txtMonth = null;
        target.txtDateRange = null;
        target.txtEventName = null;
        target.eventListData = null;
        target.txtLeaveCount = null;
        target.txtDay = null;
        target.countContainer = null;
        target.typeContainer = null;
        target.hsv = null;
        target.eventListCard = null;
        target.eventListContainer = null;
        target.txtClassList = null;
        target.llClassContainer = null;
        target.llDummyLine = null;
        target.moreOption = null;
        target.llClassContainerMain = null;
        target.hsvClass = null;
    }
}
