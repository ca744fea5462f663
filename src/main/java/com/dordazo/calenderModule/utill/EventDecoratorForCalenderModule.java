/*
 * Marks one calendar day with a colored dot whose color depends on the kind of entry on that day.
 */
package com.dordazo.calenderModule.utill;

import android.content.Context;

import com.dordazo.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

public class EventDecoratorForCalenderModule implements DayViewDecorator {
    private Context mContext;
    private CalendarDay date;
    private String eventType;


    /**
     * The type is matched in decorate ignoring case, so "Note" and "note" give the same color; a
     * null type throws there.
     */
    public EventDecoratorForCalenderModule(Context ctx, CalendarDay date, String type) {

        mContext = ctx;
        this.date = date;
        this.eventType = type;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {

        // Equality with the stored CalendarDay decides the match, so only that one day gets the
        // dot.
        return date.equals(day);

    }

    @Override
    public void decorate(DayViewFacade view) {
        // Dots have radius 8; note, homework, event and multi each get their own color resource,
        // and any other type, including an empty string, falls to the last branch.
        if (eventType.equalsIgnoreCase("note")) {
            view.addSpan(new DotSpan(8, mContext.getResources().getColor(R.color.note)));
        }else if(eventType.equalsIgnoreCase("homework")){
            view.addSpan(new DotSpan(8, mContext.getResources().getColor(R.color.homework)));
        }else if(eventType.equalsIgnoreCase("event")){
            view.addSpan(new DotSpan(8, mContext.getResources().getColor(R.color.event)));
        }else if(eventType.equalsIgnoreCase("multi")){
            view.addSpan(new DotSpan(8, mContext.getResources().getColor(R.color._red)));
        }else{
            view.addSpan(new DotSpan(8, mContext.getResources().getColor(R.color.result)));      //dot result
        }
    }
}
