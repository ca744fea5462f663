package com.dordazo.holidayCalendarModule.popupMenuUtils;

/**
 * How a PowerMenu appears and goes away.
 */
public enum MenuAnimation {
    FADE
}
