package com.dordazo.hostel.adapter.adapterInterface;

/**
 * Row click of the hostel bottom-sheet lists; the listener checks the type of the item it gets.
 */
public interface HostelCommonListener {
    void onItemClick(Object object);
}
