/*
 * Holds the card, title and icon views of one classroom option row. They are looked up once per
 * inflated view, so ClassOptionsAdapter can bind the text, the image and the click listener
 * without searching again.
 */
package com.dordazo.classroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;

class ClassroomOptionHolder extends RecyclerView.ViewHolder {
    public TextView tvOptionTitle;
    public ImageView ivOptionIcon;
    public CardView llCalendarOption;

    public ClassroomOptionHolder(View itemView) {
        super(itemView);
        llCalendarOption = itemView.findViewById(R.id.llCalendarOption);
        tvOptionTitle =  itemView.findViewById(R.id.tvClassOptionTitle);
        ivOptionIcon =  itemView.findViewById(R.id.ivClassOptionImage);
    }
}
