// Stand-in for AndEngine's TimerHandler: an update handler that fires a callback after a number of seconds.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
    private final float timerSeconds;
    private final ITimerCallback callback;
    private float secondsElapsed;
    private boolean triggered;

    public TimerHandler(float seconds, ITimerCallback cb) {
        this.timerSeconds = seconds;
        this.callback = cb;
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        if (!triggered) {
            secondsElapsed += pSecondsElapsed;
            if (secondsElapsed >= timerSeconds) {
                fire();
            }
        }
    }

    private void fire() {
        triggered = true;
        callback.onTimePassed(this);
    }

    @Override
    public void reset() {
        secondsElapsed = 0;
        triggered = false;
    }
}
