/*
 * Highlights one calendar day, today unless setDate changes it: the calendar asks shouldDecorate
 * about each day, and decorate gives the matching day bold text at 1.4 times the size.
 */
package com.dordazo.holidayCalendarModule.decorators;

import android.graphics.Typeface;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/**
 * Marks today on a calendar: bold and a little larger.
 */
public class OneDayDecorator implements DayViewDecorator {

    private CalendarDay date;

    public OneDayDecorator() {
        date = CalendarDay.today();
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // A null date, which only setDate can set, means no day is highlighted.
        return date != null && day.equals(date);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new StyleSpan(Typeface.BOLD));
        view.addSpan(new RelativeSizeSpan(1.4f));
    }

    public void setDate(CalendarDay date) {
        this.date = date;
    }
}
