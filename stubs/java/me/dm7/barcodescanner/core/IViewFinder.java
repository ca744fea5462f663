// Stand-in for me.dm7.barcodescanner (no registry here serves it): the view finder drawn over the
// camera preview, as the QR scanner screen uses it.
package me.dm7.barcodescanner.core;

import android.graphics.Rect;

public interface IViewFinder {
    void setSquareViewFinder(boolean isSquareViewFinder);

    Rect getFramingRect();
}
