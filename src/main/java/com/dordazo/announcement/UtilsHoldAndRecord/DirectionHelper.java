/*
 * Works out whether the holding button layout runs left-to-right or right-to-left, and turns
 * sliding directions to match. Before API 17 the configuration has no layout direction, so LTR is
 * assumed.
 */
package com.dordazo.announcement.UtilsHoldAndRecord;

import android.view.View;

final class DirectionHelper {

    static HoldingButtonLayout.LayoutDirection resolveLayoutDirection(HoldingButtonLayout view) {
        final int currentapiVersion = android.os.Build.VERSION.SDK_INT;

        if (currentapiVersion < android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return HoldingButtonLayout.LayoutDirection.LTR;
        }

        if (view.getResources().getConfiguration().getLayoutDirection()
                == View.LAYOUT_DIRECTION_LTR) {
            return HoldingButtonLayout.LayoutDirection.LTR;
        } else {
            return HoldingButtonLayout.LayoutDirection.RTL;
        }
    }

    /**
     * Defaults to sliding toward START in LTR layouts and toward END in RTL ones.
     */
    static HoldingButtonLayout.Direction resolveDefaultSlidingDirection(HoldingButtonLayout view) {
        if (resolveLayoutDirection(view) == HoldingButtonLayout.LayoutDirection.LTR) {
            return HoldingButtonLayout.Direction.START;
        } else { // Assume RTL
            return HoldingButtonLayout.Direction.END;
        }
    }

    /**
     * Returns the direction unchanged for LTR and passes it through toRtl otherwise, so callers
     * can give it in LTR terms only.
     */
    static HoldingButtonLayout.Direction adaptSlidingDirection(HoldingButtonLayout view,
                                                             HoldingButtonLayout.Direction direction) {
        if (resolveLayoutDirection(view) == HoldingButtonLayout.LayoutDirection.LTR) {
            return direction;
        } else { // Assume RTL
            return direction.toRtl();
        }
    }

}
