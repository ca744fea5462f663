package com.dordazo.examSchedulerRevised.CallBacks;

/**
 * Lets a fragment tell its host activity the id of the view it shows, so the activity can target
 * it (for instance with a tooltip).
 */
public interface OnFragementCallIdCallBack {
    void onFragementCallIdCallBackListener(int viewID);
}
