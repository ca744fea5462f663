package com.dordazo.hostel.adapter.adapterInterface;

import com.dordazo.hostel.model.HostelModuleDataFile;

/**
 * Tile click of the hostel dashboard.
 */
public interface HostelModuleListener {
    void onItemClick(HostelModuleDataFile hostelModuleDataFile);
}
