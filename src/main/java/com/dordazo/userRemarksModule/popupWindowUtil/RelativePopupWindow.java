package com.dordazo.userRemarksModule.popupWindowUtil;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.PopupWindowCompat;

/**
 * A PopupWindow placed relative to an anchor view. Vertical positions: 0 centred on the anchor,
 * 1 above it, 2 below it, 3 top edges aligned, 4 bottom edges aligned. Horizontal positions: 0
 * centred, 1 left of it, 2 right of it, 3 left edges aligned, 4 right edges aligned.
 */
public class RelativePopupWindow extends android.widget.PopupWindow {

    public RelativePopupWindow() {
        super();
    }

    public void showOnAnchor(View anchor, int vertPos, int horizPos, boolean fitInScreen) {
        showOnAnchor(anchor, vertPos, horizPos, 0, 0, fitInScreen);
    }

    /**
     * x and y are extra offsets in pixels; with fitInScreen the window is kept inside the screen.
     */
    public void showOnAnchor(View anchor, int vertPos, int horizPos, int x, int y, boolean fitInScreen) {
        setClippingEnabled(fitInScreen);
        View contentView = getContentView();
        contentView.measure(measureSpec(getWidth()), measureSpec(getHeight()));
        int measuredWidth = contentView.getMeasuredWidth();
        int measuredHeight = contentView.getMeasuredHeight();

        // showAsDropDown places the window's top-left at the anchor's bottom-left.
        switch (vertPos) {
            case 1:
                y -= measuredHeight + anchor.getHeight();
                break;
            case 3:
                y -= anchor.getHeight();
                break;
            case 4:
                y -= measuredHeight;
                break;
            case 0:
                y -= anchor.getHeight() / 2 + measuredHeight / 2;
                break;
            default:
                break;
        }
        // A window as wide as its parent has no horizontal room to move.
        if (getWidth() != ViewGroup.LayoutParams.MATCH_PARENT) {
            switch (horizPos) {
                case 1:
                    x -= measuredWidth;
                    break;
                case 2:
                    x += anchor.getWidth();
                    break;
                case 4:
                    x -= measuredWidth - anchor.getWidth();
                    break;
                case 0:
                    x += anchor.getWidth() / 2 - measuredWidth / 2;
                    break;
                default:
                    break;
            }
        }
        PopupWindowCompat.showAsDropDown(this, anchor, x, y, Gravity.NO_GRAVITY);
    }

    private static int measureSpec(int size) {
        if (size == ViewGroup.LayoutParams.WRAP_CONTENT || size == ViewGroup.LayoutParams.MATCH_PARENT) {
            return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }
}
