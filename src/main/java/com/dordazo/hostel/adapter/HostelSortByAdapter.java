package com.dordazo.hostel.adapter;

import com.dordazo.attendance.adapter.SortByAdapter;
import com.dordazo.hostel.adapter.adapterInterface.HostelCommonListener;

import java.util.ArrayList;

/**
 * The attendance screens' sort list for the hostel attendance screen, whose tap listener is a
 * HostelCommonListener; a tap passes the label.
 */
public class HostelSortByAdapter extends SortByAdapter {

    public HostelSortByAdapter(ArrayList<String> sortByStrings) {
        super(sortByStrings);
    }

    public void setSortByListener(HostelCommonListener sortByListener) {
        super.setSortByListener(sortByListener::onItemClick);
    }
}
