/*
 * Wraps the map view from SupportMapFragment in a FrameLayout that calls the registered listener
 * on each finger down and up, then passes the event on unchanged. The map keeps handling the touch
 * while a parent can react to it.
 */
package com.dordazo.transportation.utils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.SupportMapFragment;

/**
 * A map fragment that tells its listener when the map is touched, so a scroll view around it can
 * stop taking the drag over.
 */
public class WorkaroundMapFragment extends SupportMapFragment {
    /**
     * Null until setListener is called; touches before that go unreported.
     */
    private OnTouchListener mListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = super.onCreateView(inflater, container, savedInstanceState);
        // The wrapper is an inner class that reads mListener on each dispatch, so a listener set
        // after the view is created still takes effect.
        TouchableWrapper frameLayout = new TouchableWrapper(inflater.getContext());
        frameLayout.addView(layout);
        return frameLayout;
    }

    public void setListener(OnTouchListener listener) {
        mListener = listener;
    }

    public interface OnTouchListener {
        void onTouch();
    }

    private class TouchableWrapper extends FrameLayout {
        TouchableWrapper(android.content.Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                // Only down and up call the listener; move events pass through without a call.
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_UP:
                    if (mListener != null) {
                        mListener.onTouch();
                    }
                    break;
            }
            // Returning the normal dispatch result means the map still gets every event.
            return super.dispatchTouchEvent(event);
        }
    }
}
