package com.dordazo.announcement.UtilsHoldAndRecord;

/**
 * Callbacks of a HoldingButtonLayout: the hold starts (expand), the finger slides (offset, 0 at
 * the start and 1 at the cancel distance) and is lifted (collapse, cancelled when it slid far
 * enough).
 */
public interface HoldingButtonLayoutListener {

    void onBeforeExpand();

    void onExpand();

    void onBeforeCollapse();

    void onCollapse(boolean isCancel);

    void onOffsetChanged(float offset, boolean isCanceled);
}
