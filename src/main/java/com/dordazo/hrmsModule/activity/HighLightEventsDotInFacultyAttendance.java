/*
 * Decides which calendar days get a bold label and a coloured dot, based on a map of attendance
 * records keyed by "dd/MM" strings. The calendar calls shouldDecorate for each visible day; the
 * days that match get decorate applied. A day matches only when a record exists for it and its
 * attendance value equals the filter string, ignoring case. The map is shared with the caller and
 * never copied, so changes made to it later also affect later checks.
 */
package com.dordazo.hrmsModule.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.dordazo.hrmsModule.model.FacultyAttandanceHistoryModel;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.HashMap;

public class HighLightEventsDotInFacultyAttendance implements DayViewDecorator {

    private static final String TAG = HighLightEventsDotInFacultyAttendance.class.getSimpleName();
    private static final int color = Color.parseColor("#228BC34A");
    private HashMap<String, FacultyAttandanceHistoryModel.ResponceBean.DataBean> stringHashMap = new HashMap<>();
    float radius;
    int dotColor;
    private Context mContext;
    private String filterAttendance;

    /**
     * The caller's map is kept by reference, replacing the empty map made at declaration; radius
     * and colour go only to the DotSpan, and the filter picks which attendance value is marked.
     */
    public HighLightEventsDotInFacultyAttendance(Context context, HashMap<String, FacultyAttandanceHistoryModel.ResponceBean.DataBean> stringDataBeanHashMap, float radi_lea, int dotColo, String filtertAttendance) {
        dotColor = dotColo;
        radius = radi_lea;
        mContext = context;
        stringHashMap = stringDataBeanHashMap;
        this.filterAttendance = filtertAttendance;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        try {
            String mStringDay;
            String mStringMonth;
            // Day and month are each zero-padded to two digits, taken as CalendarDay returns them:
            // day 5 of month 3 gives "05/03", and day 12 of month 11 gives "12/11".
            if (day.getDay() > 9)
                mStringDay = "" + day.getDay();
            else
                mStringDay = "0" + day.getDay();


            if (day.getMonth() > 9)
                mStringMonth = "" + (day.getMonth());
            else
                mStringMonth = "0" + (day.getMonth());

            // Keys in the map are formatted as "dd/MM"
            String pattern = mStringDay + "/" + mStringMonth;


            // If the record's attendance is null, equalsIgnoreCase throws, and the catch below
            // makes the day undecorated. A null filter makes the comparison false, so no day is
            // marked.
            if (stringHashMap.containsKey(pattern) && stringHashMap.get(pattern).getAttendance().equalsIgnoreCase(filterAttendance)) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            // Any failure in the lookup is printed and treated as "do not decorate", so a bad
            // entry never stops the calendar from drawing.
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new StyleSpan(Typeface.BOLD));
        view.addSpan(new RelativeSizeSpan(1f));
        // The same spans go on every matching day; only the radius and colour chosen at
        // construction change how the dot looks.
        view.addSpan(new DotSpan(radius, dotColor));
    }
}
