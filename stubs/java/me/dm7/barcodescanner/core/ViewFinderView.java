// Stand-in for me.dm7.barcodescanner (no registry here serves it): a plain view whose framing
// rectangle is the centred square (or 3:4 box) of its size.
package me.dm7.barcodescanner.core;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class ViewFinderView extends View implements IViewFinder {
    private boolean square;

    public ViewFinderView(Context context) {
        super(context);
    }

    public ViewFinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setSquareViewFinder(boolean isSquareViewFinder) {
        square = isSquareViewFinder;
    }

    @Override
    public Rect getFramingRect() {
        int w = getWidth(), h = getHeight();
        if (w == 0 || h == 0) return null;
        int fw = w * 3 / 4, fh = square ? fw : h * 3 / 4;
        return new Rect((w - fw) / 2, (h - fh) / 2, (w + fw) / 2, (h + fh) / 2);
    }
}
