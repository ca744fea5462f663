package com.dordazo.leaveManagmentModule.callbacks;

/**
 * Implemented by list fragments that filter their rows by the text typed in their host activity's
 * search view; the host passes each submitted or changed query on.
 */
public interface MySearchCallback {
    void onSearch(String query);
}
