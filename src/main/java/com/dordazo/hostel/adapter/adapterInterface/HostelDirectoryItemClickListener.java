package com.dordazo.hostel.adapter.adapterInterface;

import com.dordazo.hostel.model.HostelStudentData;

/**
 * Row and call-icon taps of the hostel directory list.
 */
public interface HostelDirectoryItemClickListener {
    void onItemClick(HostelStudentData data);

    void onCallClick(HostelStudentData data);
}
