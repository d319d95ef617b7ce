/*
 * Pooled gradient-triangle sprite that pulses horizontally with the music: each beat louder than
 * its current scale starts a short stretch, and every frame shrinks the x scale back toward 0.3.
 */
package com.privanex.colormusic;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SideSprite extends BaseSprite {

    final MainActivity activity;
    float scale = 1.0f;
    boolean growing = true;
    float shrinkStep = 0.15f;
    ScaleModifier scaler;

    public SideSprite(MainActivity activity, float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVBO) {
        super(activity, pX, pY, pWidth, pHeight, activity.gradientTriangleTiled, pVBO);
        this.activity = activity;
        this.setCurrentTileIndex(0);
        this.setAlpha(0.5f);
        scaler = new BubbleScaleModifier(this, 0f, 0f, 0f, activity);
    }

    @Override
    public void onBeat(final double level) {
        // The stretch runs from the current scale to level plus a random offset in [0, level),
        // lasting 0.02..0.12 s; e.g. level 0.8 gives a target of 0.8..1.59 while the y scale stays
        // 1.
        if (growing && (scale < level / 1.0f)) {
            float randomOffset = activity.random.nextInt((int) (level * 100)) / 100.0f;
            // The modifier is unregistered before reset and registered again, so the one instance
            // is reused rather than running twice at once.
            unregisterEntityModifier(scaler);
            scaler.reset((1 + activity.random.nextInt(6)) * 0.02f, scale, (float) (level / 1.0f + randomOffset), 1.0f, 1.0f);
            registerEntityModifier(scaler);
        }
    }

    @Override
    public void recycle() {
        MainActivity.releaseSideSprite(activity, this);
    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
        // scale caches the x scale for onBeat to compare against; shrinking subtracts 0.15 per
        // frame only while above 0.3.
        scale = getScaleX();
        if (growing && scale > 0.3f) {
            setScaleX(getScaleX() - shrinkStep);
        }
        super.onManagedUpdate(pSecondsElapsed);
    }

    @Override
    protected void preDraw(final GLState pGLState, final Camera pCamera) {
        super.preDraw(pGLState, pCamera);
        pGLState.enableDither();
    }

    @Override
    public void reset() {
        setScaleX(1);
        scale = 1;
        growing = true;
        super.reset();
    }
}
