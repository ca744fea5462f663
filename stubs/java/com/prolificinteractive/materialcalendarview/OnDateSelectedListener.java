// Stand-in for com.prolificinteractive.materialcalendarview.OnDateSelectedListener (see
// MaterialCalendarView in this folder for why).
package com.prolificinteractive.materialcalendarview;

/**
 * Told when the user taps a day; selected is whether the day is now selected.
 */
public interface OnDateSelectedListener {

    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
