/*
 * Keeps two matrices: a base one that fits the drawable, centred, inside the padded view, and a
 * zoom one that pinch and drag gestures add to. Their product is set as the image matrix whenever
 * either changes. A size change or a new drawable resets both, so any zoom is lost. currentScale
 * tracks the zoom so that it stays between 1 and maxScale, and dragging pans only while zoomed in.
 */
package com.dordazo.common.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that fits its image to the view and lets the user pinch to zoom (1x to 4x) and drag
 * the zoomed image. A new image starts again at the fitted size.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MIN_SCALE = 1f;
    private float maxScale = 4f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final PointF lastTouch = new PointF();
    private float currentScale = MIN_SCALE;
    private ScaleGestureDetector scaleDetector;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // Clamps the total zoom and rescales the step so the matrix lands exactly on the
                // limit: at currentScale 3.5 with maxScale 4, a factor of 1.5 gives target 4 and
                // an applied factor of about 1.14.
                float target = Math.max(MIN_SCALE, Math.min(maxScale, currentScale * factor));
                factor = target / currentScale;
                currentScale = target;
                // Scales about the pinch focus so the spot under the fingers stays in place.
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    /** The largest pinch zoom, as a multiple of the fitted size. */
    public void setMaxZoom(float max) {
        maxScale = max;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A superclass constructor may call this before the field initializers have run, while
        // zoomMatrix is still null.
        if (zoomMatrix != null) {
            resetZoom();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetZoom();
    }

    private void resetZoom() {
        currentScale = MIN_SCALE;
        zoomMatrix.reset();
        baseMatrix.reset();
        Drawable drawable = getDrawable();
        // Before layout the size is 0, so the fit is skipped and the base matrix stays identity
        // until onSizeChanged.
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                && viewWidth > 0 && viewHeight > 0) {
            RectF source = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF target = new RectF(0, 0, viewWidth, viewHeight);
            baseMatrix.setRectToRect(source, target, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private void applyMatrix() {
        // Base first, then zoom, so zoom and pan act in view coordinates on the already fitted
        // image.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouch.set(event.getX(), event.getY());
                // While zoomed in, stops a scrolling parent from taking the drag, so the drag pans
                // the image instead.
                getParent().requestDisallowInterceptTouchEvent(currentScale > MIN_SCALE);
                break;
            case MotionEvent.ACTION_MOVE:
                // Pans only while zoomed and not mid-pinch; lastTouch is updated either way so the
                // next move does not jump.
                if (currentScale > MIN_SCALE && !scaleDetector.isInProgress()) {
                    zoomMatrix.postTranslate(event.getX() - lastTouch.x, event.getY() - lastTouch.y);
                    applyMatrix();
                }
                lastTouch.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                lastTouch.set(event.getX(), event.getY());
                break;
            default:
                break;
        }
        // Consumes every event so the detector sees each gesture from its start.
        return true;
    }
}
