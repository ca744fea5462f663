package com.dordazo.expenseModule.listner;

/**
 * A tap on a row of one of the expense pickers; the position is the row's index in its list.
 */
public interface OnItemSelectedListener {
    void selectedListItem(int position);
}
