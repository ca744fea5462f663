/*
 * Keeps a reference to a HolidayCalenderActivity and, when run, calls notifyDataChanged on that
 * activity's mAdapterHolidayCalenderClassList.
 */
package com.dordazo.holidayCalendarModule.activities;

class HolidayCalenderActivityNotifyRunnable implements Runnable {
    final HolidayCalenderActivity activity;

    HolidayCalenderActivityNotifyRunnable(final HolidayCalenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mAdapterHolidayCalenderClassList.notifyDataChanged();
    }
}
