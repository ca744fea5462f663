package com.dordazo.calenderModule.utill;

import com.prolificinteractive.materialcalendarview.CalendarDay;

/**
 * One day of an attendance calendar and its status ("1" present, "2" absent, "3" leave), as
 * EventDecoratorForAttendece colours it.
 */
public class AttendanceDecoratorObj {
    private CalendarDay calendarDay;
    private String status;

    public CalendarDay getCalendarDay() {
        return calendarDay;
    }

    public void setCalendarDay(CalendarDay calendarDay) {
        this.calendarDay = calendarDay;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
