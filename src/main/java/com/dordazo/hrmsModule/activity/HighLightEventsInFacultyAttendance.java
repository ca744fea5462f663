/*
 * Marks calendar days whose attendance record matches a filter by bolding the label and, if a
 * drawable is given, setting it as the day's background. Records come from a caller-owned map
 * keyed by zero-padded "dd/MM" strings built from each CalendarDay. The calendar asks
 * shouldDecorate for every visible day and calls decorate only for the days where it returns true.
 */
package com.dordazo.hrmsModule.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.dordazo.hrmsModule.model.FacultyAttandanceHistoryModel;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.HashMap;

public class HighLightEventsInFacultyAttendance implements DayViewDecorator {

    private static final String TAG = HighLightEventsInFacultyAttendance.class.getSimpleName();
    private static final int color = Color.parseColor("#228BC34A");
    private final Drawable highlightDrawable;
    private HashMap<String, FacultyAttandanceHistoryModel.ResponceBean.DataBean> stringHashMap = new HashMap<>();
    private Context mContext;
    private String filterAttendance;

    /**
     * The drawable may be null, in which case matching days are only bolded; the map is kept by
     * reference, not copied.
     */
    public HighLightEventsInFacultyAttendance(Context context, HashMap<String, FacultyAttandanceHistoryModel.ResponceBean.DataBean> stringDataBeanHashMap, Drawable drawable, String filterAttendance) {
        highlightDrawable = drawable;
        mContext = context;
        stringHashMap = stringDataBeanHashMap;
        this.filterAttendance = filterAttendance;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        try {
            String mStringDay;
            String mStringMonth;

            if (day.getDay() > 9)
                mStringDay = "" + day.getDay();
            else
                mStringDay = "0" + day.getDay();


            // The month is padded the same way as the day, so month 7 with day 9 looks up the key
            // "09/07".
            if (day.getMonth() > 9)
                mStringMonth = "" + (day.getMonth());
            else
                mStringMonth = "0" + (day.getMonth());

            // Keys in the map are formatted as "dd/MM"
            String pattern = mStringDay + "/" + mStringMonth;

            // The day is marked only when the key exists and the stored attendance equals the
            // filter ignoring case; for example, with the filter "p", a record holding "P"
            // matches.
            if (stringHashMap.containsKey(pattern) && stringHashMap.get(pattern).getAttendance().equalsIgnoreCase(filterAttendance)) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new StyleSpan(Typeface.BOLD));
        view.addSpan(new RelativeSizeSpan(1f));

        // The null check lets one class serve both a highlighted look and a bold-only look without
        // a separate decorator.
        if (highlightDrawable != null) {
            view.setBackgroundDrawable(highlightDrawable);
        }
    }
}
