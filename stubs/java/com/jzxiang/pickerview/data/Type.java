// Stand-in for the TimePickerDialog library (com.jzxiang.pickerview), which no registry serves:
// the fields a picker shows.
package com.jzxiang.pickerview.data;

public enum Type {
    // year, month, day, hour, minute
    ALL,
    YEAR_MONTH_DAY,
    HOURS_MINS,
    YEAR_MONTH
}
