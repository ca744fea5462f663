// Stand-in for com.prolificinteractive.materialcalendarview.DayViewFacade (see
// MaterialCalendarView in this folder for why).
package com.prolificinteractive.materialcalendarview;

import java.util.ArrayList;
import java.util.List;

/**
 * What a decorator may change on a day: spans laid over the whole day label.
 */
public class DayViewFacade {

    private final List<Object> spans = new ArrayList<>();

    DayViewFacade() {
    }

    public void addSpan(Object span) {
        if (span != null) {
            spans.add(span);
        }
    }

    List<Object> getSpans() {
        return spans;
    }
}
