/*
 * Decorates a single calendar day with a dot and a background that shows an attendance status
 * code.
 */
package com.dordazo.calenderModule.utill;

import android.content.Context;

import com.dordazo.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

public class EventDecoratorForAttendece implements DayViewDecorator {
    private Context mContext;
    private CalendarDay date;
    private String status;


    /**
     * One decorator covers one date; marking several days needs one instance per day.
     */
    public EventDecoratorForAttendece(Context ctx, CalendarDay date, String status) {

        mContext = ctx;
        this.date = date;
        this.status = status;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {

        return date.equals(day);

    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new DotSpan(0, 0));
        // Status "1" gives the dark green round background, "2" the red one and "3" the yellow
        // one; any other value, such as an empty string, leaves only the dot, and a null status
        // throws here.
        if(status.equalsIgnoreCase("1")){
            view.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_green_dark));
        }else if(status .equalsIgnoreCase("2")){
            view.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_bg_red_x));
        }else if(status .equalsIgnoreCase("3")){
            view.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_bg_yellow));
        }
    }
}
