// Stand-in for com.prolificinteractive.materialcalendarview.DayViewDecorator (see
// MaterialCalendarView in this folder for why).
package com.prolificinteractive.materialcalendarview;

/**
 * Decorates the days it accepts: the calendar asks shouldDecorate for each shown day and, for the
 * accepted ones, lets decorate add to that day's look through the facade.
 */
public interface DayViewDecorator {

    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
