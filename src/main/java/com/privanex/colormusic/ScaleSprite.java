/*
 * Tube sprite that pulses its shape with the beat. A loud enough beat tweens X wider and Y
 * flatter, and every update eases X back toward 0.3 and Y back toward 1. It starts fully
 * transparent, and onBeat changes only the scale. reset() restores unit scale and the recorded
 * values.
 */
package com.privanex.colormusic;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ScaleSprite extends BaseSprite {

    final MainActivity activity;
    ScaleModifier scaleModifier;
    float lastScaleX = 1;
    float lastScaleY = 1;
    /**
     * Gates both the beat response and the per-update easing.
     */
    boolean states = true;

    public ScaleSprite(final MainActivity activity, final float pX, final float pY, final float pWidth, final float pHeight,
                       final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(activity, pX, pY, pWidth, pHeight, activity.tubeTiled, pVertexBufferObjectManager);
        this.activity = activity;
        setCurrentTileIndex(0);
        setAlpha(0.f);
        scaleModifier = new
                BubbleScaleModifier(
                this, 0.f, 0, 0, activity);
    }

    @Override
    public void onBeat(final double level) {
        if (level > 2.1f) onPeak();
        if (states) {
            // Widens X to 4·level/4.5 and squashes Y to 1 − level/6 over 0.1 s, but only when the
            // target is wider. For level 2.25, X goes to 2.0 and Y to 0.625.
            if (lastScaleX < 4 * level / 4.5f) {
                // The modifier is removed before reset and added back, and the tween starts from
                // the scale recorded at the last update.
                unregisterEntityModifier(scaleModifier);
                scaleModifier.reset(0.10f, lastScaleX, (float) (4 * level / 4.5f), lastScaleY, (float) (1 - level / 3 * 0.5));
                registerEntityModifier(scaleModifier);
            }
        }

    }

    @Override
    public void recycle() {
        MainActivity.releaseScaleSprite(activity,this);
    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
        lastScaleX = getScaleX();
        lastScaleY = getScaleY();
        // Steps are per update, not per second. X from 2.0 needs about 34 updates to reach 0.3,
        // and Y from 0.625 about 19 to reach 1.
        if (states && lastScaleX > 0.3f) setScaleX(lastScaleX - 0.05f);
        if (states && lastScaleY < 1.f) setScaleY(lastScaleY + 0.02f);
        super.onManagedUpdate(pSecondsElapsed);
    }

    @Override
    protected void preDraw(GLState pGLState, Camera pCamera) {
        super.preDraw(pGLState, pCamera);
        pGLState.enableDither();
    }

    @Override
    public void reset() {
        setScaleX(1);
        setScaleY(1);
        lastScaleX = 1;
        lastScaleY = 1;
        states = true;
        super.reset();
    }
}
