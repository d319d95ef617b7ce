// Stand-in for AndEngine's IUpdateHandler: something called once per frame with the elapsed seconds.
package org.andengine.engine.handler;

public interface IUpdateHandler {
    void onUpdate(float pSecondsElapsed);

    void reset();
}
