// Stand-in for AndEngine's TouchEvent: a touch in scene coordinates with a MotionEvent action.
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
    public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
    public static final int ACTION_UP = MotionEvent.ACTION_UP;

    private final float x;
    private final float y;
    private final int action;

    private TouchEvent(float x, float y, int action) {
        this.x = x;
        this.y = y;
        this.action = action;
    }

    /**
     * Makes a new event each time; AndEngine's obtain also takes a pointer id and a motion event,
     * and reuses pooled events.
     */
    public static TouchEvent obtain(float x, float y, int action) {
        return new TouchEvent(x, y, action);
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public boolean isActionDown() {
        return action == ACTION_DOWN;
    }

    public boolean isActionUp() {
        return action == ACTION_UP;
    }
}
