/*
 * Image view that zooms by scaling the whole view around the gesture point, not by changing its
 * image matrix, clamped to 1x to 4x. A pinch multiplies the current scale, and a double tap
 * switches between 1x and 2x. Every touch is consumed.
 */
package top.onehundred.onelib.views;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * An ImageView that zooms by pinch (1x to 4x) and by double tap (1x, 2x).
 */
public class ZoomImageView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;

    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // For example, at 2x a pinch factor of 1.5 asks for 3x, and at 3x it asks for
                // 4.5x, which zoom clamps to 4.
                zoom(getScaleX() * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any scale above 1 goes back to 1, and 1 goes to 2; for example, from 3.5 a
                // double tap returns to 1.
                zoom(getScaleX() > 1 ? 1 : 2, e.getX(), e.getY());
                return true;
            }
        });
    }

    private void zoom(float scale, float focusX, float focusY) {
        // Clamps first, so no caller can shrink the view below its size or enlarge it past
        // MAX_SCALE.
        scale = Math.max(1, Math.min(scale, MAX_SCALE));
        // The pivot follows the focus, so the scaling centres on where the fingers are.
        setPivotX(focusX);
        setPivotY(focusY);
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Returning true keeps the rest of each gesture coming to this view; both detectors see
        // every event.
        return true;
    }
}
