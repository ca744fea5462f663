package com.dordazo.leaveManagmentModule.callbacks;

/**
 * A search view was closed or cleared; the host passes the query it held at that moment.
 */
public interface MySearchCancleCallback {
    void onCancel(String query);
}
