// Stand-in for the TimePickerDialog library (com.jzxiang.pickerview), which no registry serves.
// A dialog fragment that lets the user pick a date and/or a time (per Type) between an optional
// minimum and maximum, built with the platform's DatePicker and TimePicker; "sure" hands the
// chosen instant to the OnDateSetListener. Only the builder calls that the app makes are here.
package com.jzxiang.pickerview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

/**
 * A dialog fragment that puts the platform DatePicker, TimePicker or both into an AlertDialog. It
 * starts from the builder's current time, or now when that is zero, clamped into the minimum and
 * maximum bounds, where zero means unset. On the sure button it passes the chosen instant, with
 * seconds and milliseconds zeroed and clamped again, to the listener. The library draws scrolling
 * wheels instead; of the builder's settings, this dialog reads only the callback, the button and
 * title texts, the type, and the three times, so the unit texts, cyclic flag, theme colour and
 * wheel text settings change nothing here.
 */
public class TimePickerDialog extends DialogFragment {

    private Builder config = new Builder();

    private static TimePickerDialog newInstance(Builder builder) {
        TimePickerDialog dialog = new TimePickerDialog();
        dialog.config = builder;
        return dialog;
    }

    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(config.currentMillseconds > 0 ? config.currentMillseconds : System.currentTimeMillis());
        if (config.maxMillseconds > 0 && calendar.getTimeInMillis() > config.maxMillseconds) {
            calendar.setTimeInMillis(config.maxMillseconds);
        }
        if (config.minMillseconds > 0 && calendar.getTimeInMillis() < config.minMillseconds) {
            calendar.setTimeInMillis(config.minMillseconds);
        }

        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);

        final DatePicker datePicker = new DatePicker(requireContext());
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
        if (config.minMillseconds > 0) {
            datePicker.setMinDate(config.minMillseconds);
        }
        if (config.maxMillseconds > 0) {
            datePicker.setMaxDate(config.maxMillseconds);
        }
        final TimePicker timePicker = new TimePicker(requireContext());
        timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(calendar.get(Calendar.MINUTE));

        final boolean showDate = config.type != Type.HOURS_MINS;
        final boolean showTime = config.type == Type.ALL || config.type == Type.HOURS_MINS;
        if (showDate) {
            layout.addView(datePicker);
        }
        if (showTime) {
            layout.addView(timePicker);
        }

        return new AlertDialog.Builder(requireContext())
                .setTitle(config.titleString)
                .setView(layout)
                .setNegativeButton(config.cancelString, (dialog, which) -> dismiss())
                .setPositiveButton(config.sureString, (dialog, which) -> {
                    Calendar picked = Calendar.getInstance();
                    picked.setTimeInMillis(calendar.getTimeInMillis());
                    if (showDate) {
                        // For YEAR_MONTH the whole DatePicker is shown, day column included, and
                        // whatever day is picked is replaced by 1; the library shows only year and
                        // month wheels for this type.
                        int day = config.type == Type.YEAR_MONTH ? 1 : datePicker.getDayOfMonth();
                        picked.set(datePicker.getYear(), datePicker.getMonth(), day);
                    }
                    if (showTime) {
                        picked.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
                        picked.set(Calendar.MINUTE, timePicker.getMinute());
                    }
                    picked.set(Calendar.SECOND, 0);
                    picked.set(Calendar.MILLISECOND, 0);
                    long millseconds = picked.getTimeInMillis();
                    if (config.maxMillseconds > 0 && millseconds > config.maxMillseconds) {
                        millseconds = config.maxMillseconds;
                    }
                    if (config.minMillseconds > 0 && millseconds < config.minMillseconds) {
                        millseconds = config.minMillseconds;
                    }
                    if (config.callBack != null) {
                        config.callBack.onDateSet(TimePickerDialog.this, millseconds);
                    }
                    dismiss();
                })
                .create();
    }

    public static class Builder {
        private OnDateSetListener callBack;
        private String cancelString = "Cancel";
        private String sureString = "OK";
        private String titleString = "";
        private String yearText = "", monthText = "", dayText = "", hourText = "", minuteText = "";
        private boolean cyclic = true;
        private Type type = Type.ALL;
        private long currentMillseconds, minMillseconds, maxMillseconds;
        private int themeColor, wheelItemTextNormalColor, wheelItemTextSelectorColor, wheelItemTextSize;

        public Builder setCallBack(OnDateSetListener callBack) {
            this.callBack = callBack;
            return this;
        }

        public Builder setCancelStringId(String cancelString) {
            this.cancelString = cancelString;
            return this;
        }

        public Builder setSureStringId(String sureString) {
            this.sureString = sureString;
            return this;
        }

        public Builder setTitleStringId(String titleString) {
            this.titleString = titleString;
            return this;
        }

        public Builder setYearText(String yearText) {
            this.yearText = yearText;
            return this;
        }

        public Builder setMonthText(String monthText) {
            this.monthText = monthText;
            return this;
        }

        public Builder setDayText(String dayText) {
            this.dayText = dayText;
            return this;
        }

        public Builder setHourText(String hourText) {
            this.hourText = hourText;
            return this;
        }

        public Builder setMinuteText(String minuteText) {
            this.minuteText = minuteText;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setCurrentMillseconds(long currentMillseconds) {
            this.currentMillseconds = currentMillseconds;
            return this;
        }

        public Builder setMinMillseconds(long minMillseconds) {
            this.minMillseconds = minMillseconds;
            return this;
        }

        public Builder setMaxMillseconds(long maxMillseconds) {
            this.maxMillseconds = maxMillseconds;
            return this;
        }

        public Builder setThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public Builder setWheelItemTextNormalColor(int wheelItemTextNormalColor) {
            this.wheelItemTextNormalColor = wheelItemTextNormalColor;
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int wheelItemTextSelectorColor) {
            this.wheelItemTextSelectorColor = wheelItemTextSelectorColor;
            return this;
        }

        public Builder setWheelItemTextSize(int wheelItemTextSize) {
            this.wheelItemTextSize = wheelItemTextSize;
            return this;
        }

        public TimePickerDialog build() {
            return newInstance(this);
        }
    }
}
