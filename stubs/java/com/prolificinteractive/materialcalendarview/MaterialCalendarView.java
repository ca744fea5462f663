// Stand-in for com.prolificinteractive:material-calendarview. Its build served on Maven Central
// (1.4.3) is made on the old support library (android.support.v4.view.ViewPager, PagerAdapter,
// SparseArrayCompat), which this AndroidX app does not have. A month calendar: a title with
// previous/next arrows, the weekday names and a grid of days; one day can be selected, and
// decorators lay spans over day labels. Only the members the app calls.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

/**
 * A vertical LinearLayout holding a header, a weekday row and six rows of seven day cells.
 * showMonth fills cellDays for the month in currentMonth. refreshDays redraws every cell from
 * cellDays, the decorators and selectedDate, so each setter that changes any of those calls it
 * afterwards. The month changes only through the arrows and setCurrentDate, without the library's
 * swipe paging.
 */
public class MaterialCalendarView extends LinearLayout {

    private static final int ROWS = 6;
    private static final int DAYS_IN_WEEK = 7;

    private final TextView title;
    private final TextView[] dayCells = new TextView[ROWS * DAYS_IN_WEEK];
    private final CalendarDay[] cellDays = new CalendarDay[ROWS * DAYS_IN_WEEK];
    private final List<DayViewDecorator> decorators = new ArrayList<>();

    /** First day of the month on show. */
    private CalendarDay currentMonth;
    private CalendarDay selectedDate;
    /**
     * A fixed default, where the library starts from the theme's accent colour.
     */
    private int selectionColor = Color.parseColor("#3F51B5");

    /** setShowOtherDates flags (2.x): which days of the neighbouring months are shown. */
    public static final int SHOW_NONE = 0;
    public static final int SHOW_DECORATED_DISABLED = 4;
    public static final int SHOW_ALL = 7;
    private int showOtherDates = SHOW_NONE;
    private OnDateSelectedListener onDateSelectedListener;
    private OnMonthChangedListener onMonthChangedListener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView previous = arrow(context, "\u2039");
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        TextView next = arrow(context, "\u203A");
        header.addView(previous, new LayoutParams(dp(48), dp(48)));
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(next, new LayoutParams(dp(48), dp(48)));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        previous.setOnClickListener(v -> showMonth(addMonths(currentMonth, -1), true));
        next.setOnClickListener(v -> showMonth(addMonths(currentMonth, 1), true));

        LinearLayout weekDays = new LinearLayout(context);
        weekDays.setOrientation(HORIZONTAL);
        String[] names = new DateFormatSymbols().getShortWeekdays();
        for (int i = 0; i < DAYS_IN_WEEK; i++) {
            TextView name = new TextView(context);
            name.setGravity(Gravity.CENTER);
            name.setText(names[Calendar.SUNDAY + i]);
            weekDays.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekDays, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        for (int row = 0; row < ROWS; row++) {
            LinearLayout week = new LinearLayout(context);
            week.setOrientation(HORIZONTAL);
            for (int column = 0; column < DAYS_IN_WEEK; column++) {
                final int index = row * DAYS_IN_WEEK + column;
                TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                // No padding: a TextView clips its padding, and spans may draw below the text
                // line (dots), in the room the centred number leaves.
                cell.setPadding(0, 0, 0, 0);
                cell.setOnClickListener(v -> onDayClicked(index));
                dayCells[index] = cell;
                week.addView(cell, new LayoutParams(0, dp(44), 1));
            }
            addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        CalendarDay today = CalendarDay.today();
        showMonth(CalendarDay.from(today.getYear(), today.getMonth(), 1), false);
    }

    private TextView arrow(Context context, String text) {
        TextView arrow = new TextView(context);
        arrow.setText(text);
        arrow.setGravity(Gravity.CENTER);
        arrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        return arrow;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static CalendarDay addMonths(CalendarDay month, int count) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(month.getYear(), month.getMonth() - 1, 1);
        calendar.add(Calendar.MONTH, count);
        return CalendarDay.from(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, 1);
    }

    private void showMonth(CalendarDay firstOfMonth, boolean notify) {
        currentMonth = firstOfMonth;
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(firstOfMonth.getYear(), firstOfMonth.getMonth() - 1, 1);
        title.setText(new DateFormatSymbols().getMonths()[calendar.get(Calendar.MONTH)] + " " + firstOfMonth.getYear());
        // Weeks here always start on Sunday, matching the weekday row, while the library starts
        // them on the locale's first day of the week unless one is set. For a month whose first
        // day is a Wednesday, DAY_OF_WEEK is 4, so leading is 3 and cell 3 holds day 1.
        int leading = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < cellDays.length; i++) {
            int day = i - leading + 1;
            cellDays[i] = day >= 1 && day <= daysInMonth ? CalendarDay.from(firstOfMonth.getYear(), firstOfMonth.getMonth(), day) : null;
        }
        refreshDays();
        if (notify && onMonthChangedListener != null) {
            onMonthChangedListener.onMonthChanged(this, currentMonth);
        }
    }

    /** Draws every day cell again: its number, selection and decorations. */
    private void refreshDays() {
        for (int i = 0; i < dayCells.length; i++) {
            TextView cell = dayCells[i];
            CalendarDay day = cellDays[i];
            if (day == null) {
                // Only the month on show is laid out; other months' days stay blank whatever
                // setShowOtherDates asked for.
                cell.setText("");
                cell.setBackground(null);
                cell.setClickable(false);
                continue;
            }
            cell.setClickable(true);
            SpannableString label = new SpannableString(String.valueOf(day.getDay()));
            android.graphics.drawable.Drawable dayBackground = null;
            for (DayViewDecorator decorator : decorators) {
                if (decorator.shouldDecorate(day)) {
                    DayViewFacade facade = new DayViewFacade();
                    decorator.decorate(facade);
                    for (Object span : facade.getSpans()) {
                        label.setSpan(span, 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (facade.getBackgroundDrawable() != null) {
                        dayBackground = facade.getBackgroundDrawable();
                    }
                }
            }
            cell.setText(label);
            boolean selected = day.equals(selectedDate);
            if (selected) {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(selectionColor);
                cell.setBackground(circle);
                cell.setTextColor(Color.WHITE);
            } else {
                cell.setBackground(dayBackground);
                cell.setTextColor(Color.BLACK);
            }
        }
    }

    private void onDayClicked(int index) {
        CalendarDay day = cellDays[index];
        if (day == null || isAfterMaximum(day)) {
            return;
        }
        selectedDate = day;
        refreshDays();
        if (onDateSelectedListener != null) {
            onDateSelectedListener.onDateSelected(this, day, true);
        }
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        onDateSelectedListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        onMonthChangedListener = listener;
    }

    /** Selects a day without telling the date listener; null clears the selection. */
    public void setSelectedDate(CalendarDay date) {
        selectedDate = date;
        refreshDays();
    }

    /** The threeten form of setSelectedDate (2.x). */
    public void setSelectedDate(org.threeten.bp.LocalDate date) {
        setSelectedDate(date == null ? null : CalendarDay.from(date));
    }

    /** The last day that can be selected; later days ignore taps. Null for none. */
    private CalendarDay maximumDate;

    /**
     * Days after the maximum are drawn like any other day and the arrows still page past its
     * month, while the library shows such days disabled and stops paging at the maximum's month.
     * Each date is compared as year*10000 + month*100 + day, so a later year or month always
     * outweighs any day number.
     */
    private boolean isAfterMaximum(CalendarDay day) {
        if (maximumDate == null) {
            return false;
        }
        long a = day.getYear() * 10000L + day.getMonth() * 100L + day.getDay();
        long b = maximumDate.getYear() * 10000L + maximumDate.getMonth() * 100L + maximumDate.getDay();
        return a > b;
    }

    /** The calendar's settings (2.x): state().edit().setMaximumDate(…).commit(). */
    public State state() {
        return new State();
    }

    public class State {
        public StateBuilder edit() {
            return new StateBuilder();
        }
    }

    public class StateBuilder {
        private CalendarDay maximum = maximumDate;

        public StateBuilder setMaximumDate(org.threeten.bp.LocalDate date) {
            maximum = date == null ? null : CalendarDay.from(date);
            return this;
        }

        public StateBuilder setMaximumDate(CalendarDay day) {
            maximum = day;
            return this;
        }

        public void commit() {
            maximumDate = maximum;
        }
    }

    public CalendarDay getSelectedDate() {
        return selectedDate;
    }

    public void clearSelection() {
        setSelectedDate((CalendarDay) null);
    }

    /** The first day of the month on show. */
    public CalendarDay getCurrentDate() {
        return currentMonth;
    }

    public void addDecorator(DayViewDecorator decorator) {
        decorators.add(decorator);
        refreshDays();
    }

    public void addDecorators(Collection<? extends DayViewDecorator> decorators) {
        this.decorators.addAll(decorators);
        refreshDays();
    }

    public void addDecorators(DayViewDecorator... decorators) {
        addDecorators(java.util.Arrays.asList(decorators));
    }

    public void setShowOtherDates(int showOtherDates) {
        this.showOtherDates = showOtherDates;
    }

    public void setSelectionColor(int color) {
        selectionColor = color;
        refreshDays();
    }

    public void setTileHeightDp(int height) {
        for (TextView cell : dayCells) {
            cell.getLayoutParams().height = dp(height);
            cell.requestLayout();
        }
    }

    /** Cells share the row's width evenly, so a tile width only sets their minimum width. */
    public void setTileWidthDp(int width) {
        for (TextView cell : dayCells) {
            cell.setMinWidth(dp(width));
        }
    }

    public void removeDecorators() {
        decorators.clear();
        refreshDays();
    }

    /** Shows the month of the given day (the attendance detail screen). */
    public void setCurrentDate(CalendarDay day, boolean useSmoothScroll) {
        // useSmoothScroll is ignored and the month changes at once; the library animates the page
        // change when it is true.
        showMonth(CalendarDay.from(day.getYear(), day.getMonth(), 1), true);
    }

    public void setHeaderTextAppearance(int resId) {
        title.setTextAppearance(resId);
    }

    public void setDateTextAppearance(int resId) {
        for (TextView cell : dayCells) {
            cell.setTextAppearance(resId);
        }
    }

    /** The week-day names are the second row, under the header. */
    public void setWeekDayTextAppearance(int resId) {
        LinearLayout weekDays = (LinearLayout) getChildAt(1);
        for (int i = 0; i < weekDays.getChildCount(); i++) {
            ((TextView) weekDays.getChildAt(i)).setTextAppearance(resId);
        }
    }
}
