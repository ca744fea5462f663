/*
 * Marks calendar days with a dot: either the days taken from a list of attendance items, or, when
 * toRemove is set, every day shown.
 */
package com.dordazo.calenderModule.utill;

import android.app.Activity;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

public class AttendeceDecorator implements DayViewDecorator {

	private HashSet<CalendarDay> dates;
	private Activity context;
	private Boolean toRemove;
	private List<AttendanceDecoratorObj> CalendarDaysList ;
	/**
	 * The days are copied into a HashSet, so duplicates collapse and shouldDecorate tests
	 * membership by CalendarDay equality; a null list throws here.
	 */
	public AttendeceDecorator(List<AttendanceDecoratorObj> attendanceDecoratorObjs, Activity ctx, boolean toRemove) {
		CalendarDaysList = attendanceDecoratorObjs;
		Collection <CalendarDay> calendarDayslist = new ArrayList<>();
		for(int i = 0 ;i < attendanceDecoratorObjs.size(); i++){
			calendarDayslist.add(attendanceDecoratorObjs.get(i).getCalendarDay());
		}
		dates = new HashSet<>(calendarDayslist);
		this.context = ctx;
		this.toRemove = toRemove;
	}

	@Override
	public boolean shouldDecorate(CalendarDay day) {
		if (toRemove) return true;
		return dates.contains(day);
	}

	@Override
	public void decorate(DayViewFacade view) {
		// The dot has radius 0 and color 0, so it adds no visible mark.
		view.addSpan(new DotSpan(0, 0));
	}
}
