/*
 * Lets a pinch scale its first child between 1x and 4x about the pinch focus, and a one-finger
 * drag pan that child while it is zoomed in, so taps still reach the child. The zoom factor is
 * shared by the scale-detector callbacks and the two touch handlers. lastX and lastY carry the
 * pointer position from interception into panning. The listener, if set, hears the start of each
 * pinch, every step and its end, with the zoom and focus point.
 */
package com.peldavia.bbq.utilities;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A FrameLayout that pinch-zooms (1x to 4x) and pans its child, reporting the zoom to a listener.
 */
public class ZoomView extends FrameLayout {

    public interface ZoomViewListener {
        void onZoomStarted(float zoom, float zoomx, float zoomy);

        void onZooming(float zoom, float zoomx, float zoomy);

        void onZoomEnded(float zoom, float zoomx, float zoomy);
    }

    private static final float MAX_ZOOM = 4f;
    private final ScaleGestureDetector scaleDetector;
    /**
     * This is the distance a drag must exceed before a zoomed view takes it for panning.
     */
    private final int touchSlop;
    private ZoomViewListener listener;
    /**
     * This always lies between 1 and MAX_ZOOM.
     */
    private float zoom = 1f;
    /**
     * These hold the last pointer position, used both for the slop test and for each pan step's
     * delta.
     */
    private float lastX, lastY;

    public ZoomView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                if (listener != null) {
                    listener.onZoomStarted(zoom, detector.getFocusX(), detector.getFocusY());
                }
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // For example, zoom 3 with scale factor 1.5 gives 4.5, which is clamped to 4. Zoom
                // 1.2 with factor 0.5 gives 0.6, which is raised to 1.
                zoom = Math.max(1f, Math.min(MAX_ZOOM, zoom * detector.getScaleFactor()));
                // Only the first child is scaled or panned; any later children are left as they
                // are.
                View child = getChildAt(0);
                if (child != null) {
                    // The pivot follows the current pinch focus, in this view's coordinates, on
                    // each step.
                    child.setPivotX(detector.getFocusX());
                    child.setPivotY(detector.getFocusY());
                    child.setScaleX(zoom);
                    child.setScaleY(zoom);
                    if (zoom == 1f) {
                        // panning is off at zoom 1, so an offset left from a zoomed pan is cleared
                        child.setTranslationX(0f);
                        child.setTranslationY(0f);
                    }
                }
                if (listener != null) {
                    listener.onZooming(zoom, detector.getFocusX(), detector.getFocusY());
                }
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                if (listener != null) {
                    listener.onZoomEnded(zoom, detector.getFocusX(), detector.getFocusY());
                }
            }
        });
    }

    /**
     * With no listener set, or after setting null, the zoom callbacks are skipped.
     */
    public void setListner(ZoomViewListener listener) {
        this.listener = listener;
    }

    // taps reach the cells; only a pinch or a drag (past the touch slop) of a zoomed table is taken
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The detector sees every event from here on, so a pinch is recognised even before this
        // view intercepts the gesture.
        scaleDetector.onTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = ev.getX();
            lastY = ev.getY();
        }
        // For example, at zoom 2 with a slop of 8, a move from (100,100) to (105,105) covers about
        // 7.07 and stays with the child, while a move to (106,106) covers about 8.49 and is taken.
        return ev.getPointerCount() > 1 || (zoom > 1f && ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.hypot(ev.getX() - lastX, ev.getY() - lastY) > touchSlop);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        scaleDetector.onTouchEvent(ev);
        View child = getChildAt(0);
        // Only one-finger moves pan, because two-finger moves belong to the scale detector.
        if (child != null && zoom > 1f && ev.getPointerCount() == 1 && ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            child.setTranslationX(child.getTranslationX() + ev.getX() - lastX);
            child.setTranslationY(child.getTranslationY() + ev.getY() - lastY);
        }
        // The position is updated on every event, so each move adds only the distance since the
        // previous event.
        lastX = ev.getX();
        lastY = ev.getY();
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }
}
