package com.dordazo.common.MultiAutocomplete;

import android.content.Context;
import android.widget.ArrayAdapter;

/** The keyword chips picked in the classroom search: one text row a chip. */
public class ChipsAdapter extends ArrayAdapter<String> {

    public ChipsAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
    }
}
