// Stand-in for com.prolificinteractive.materialcalendarview.DayViewFacade (see
// MaterialCalendarView in this folder for why).
package com.prolificinteractive.materialcalendarview;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * What a decorator may change on a day: spans laid over the whole day label, and the day's
 * background.
 */
public class DayViewFacade {

    private final List<Object> spans = new ArrayList<>();
    private Drawable backgroundDrawable;

    DayViewFacade() {
    }

    public void addSpan(Object span) {
        if (span != null) {
            spans.add(span);
        }
    }

    public void setBackgroundDrawable(Drawable drawable) {
        backgroundDrawable = drawable;
    }

    Drawable getBackgroundDrawable() {
        return backgroundDrawable;
    }

    List<Object> getSpans() {
        return spans;
    }
}
