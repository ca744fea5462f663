/*
 * Implements every holding button layout callback as an empty method, so a subclass overrides only
 * the events it needs.
 */
package com.dordazo.announcement.UtilsHoldAndRecord;

public class SimpleHoldingButtonLayoutListener implements HoldingButtonLayoutListener {

    @Override
    public void onBeforeExpand() {

    }

    @Override
    public void onExpand() {

    }

    @Override
    public void onBeforeCollapse() {

    }

    @Override
    public void onCollapse(boolean isCancel) {

    }

    @Override
    public void onOffsetChanged(float offset, boolean isCanceled) {

    }

}
