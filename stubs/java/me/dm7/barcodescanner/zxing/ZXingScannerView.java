// Stand-in for me.dm7.barcodescanner (no registry here serves it). The camera can't run here: the
// view holds its view finder and settings, and a decoded code reaches the handler through
// deliverResult (what the camera preview callback does in the library).
package me.dm7.barcodescanner.zxing;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.zxing.Result;

import me.dm7.barcodescanner.core.IViewFinder;
import me.dm7.barcodescanner.core.ViewFinderView;

public class ZXingScannerView extends FrameLayout {
    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    private ResultHandler resultHandler;
    private boolean flash;
    private boolean autoFocus;
    private int cameraId = -1;

    public ZXingScannerView(Context context) {
        super(context);
        IViewFinder finder = createViewFinderView(context);
        if (finder instanceof android.view.View) addView((android.view.View) finder);
    }

    protected IViewFinder createViewFinderView(Context context) {
        return new ViewFinderView(context);
    }

    public void setResultHandler(ResultHandler handler) {
        resultHandler = handler;
    }

    public void startCamera(int cameraId) {
        this.cameraId = cameraId;
    }

    public void stopCamera() {
        cameraId = -1;
    }

    public void setFlash(boolean flag) {
        flash = flag;
    }

    public boolean getFlash() {
        return flash;
    }

    public void setAutoFocus(boolean state) {
        autoFocus = state;
    }

    public void resumeCameraPreview(ResultHandler handler) {
        resultHandler = handler;
    }

    /** A decoded code, as the camera preview would hand it over; the handler is used once. */
    public void deliverResult(Result result) {
        ResultHandler handler = resultHandler;
        resultHandler = null;
        if (handler != null) handler.handleResult(result);
    }
}
