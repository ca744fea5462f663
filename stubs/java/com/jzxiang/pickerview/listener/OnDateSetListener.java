// Stand-in for the TimePickerDialog library (com.jzxiang.pickerview), which no registry serves:
// the answer of a picker, as the chosen instant in milliseconds.
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
