package com.dordazo.hostel.adapter.adapterInterface;

import com.dordazo.hostel.model.FloorListWithRoomDataFile;

/**
 * Tap on a room whose students are not loaded yet.
 */
public interface HostelRoomItemClickListener {
    void onItemClick(FloorListWithRoomDataFile.RoomData customData, int position);
}
