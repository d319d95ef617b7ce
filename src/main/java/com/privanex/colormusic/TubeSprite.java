/*
 * Pooled tube sprite driven by audio levels: each beat sets its scale to targetScale, and a beat
 * louder than alpha times targetScale raises alpha to level over targetScale and rerolls
 * targetScale and fadeStep; quieter beats dim alpha by fadeStep.
 */
package com.privanex.colormusic;

import android.opengl.GLES20;

import org.andengine.engine.camera.Camera;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class TubeSprite extends BaseSprite {

    final MainActivity activity;
    float targetScale = 2.0f;
    float fadeStep = 0.08f;

    public TubeSprite(MainActivity activity, float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(activity, pX, pY, pWidth, pHeight, activity.tubeTiled, pVertexBufferObjectManager);
        this.activity = activity;
        this.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        this.setCurrentTileIndex(0);
    }

    @Override
    public void recycle() {
        MainActivity.releaseTubeSprite(activity, this);
    }

    @Override
    public void onBeat(double level) {
        float levelF = (float) level;
        if (levelF > 1.75f) {
            onPeak();
        }
        // Scale takes the current targetScale before any reroll below, so a new value shows only
        // on the next beat.
        setScale(targetScale);
        if (levelF > targetScale) {
            levelF = targetScale;
        }
        float currentAlpha = getAlpha();
        // After reset alpha is 0, so any positive level divides to infinity and passes; a level of
        // 0 gives NaN and falls to the dimming branch.
        if ((levelF / currentAlpha) / targetScale > 1) {
            currentAlpha = levelF / targetScale;
            setAlpha(currentAlpha);
            targetScale = (activity.random.nextInt(150) + 150) / 100f;
            fadeStep = (4f + activity.random.nextInt(11)) / 100f;
        } else {
            currentAlpha -= fadeStep;
            if (currentAlpha > fadeStep) {
                setAlpha(currentAlpha);
            }
        }
    }

    @Override
    protected void preDraw(final GLState pGLState, final Camera pCamera) {
        super.preDraw(pGLState, pCamera);
        pGLState.enableDither();
    }

    @Override
    public void reset() {
        setAlpha(0f);
        // targetScale becomes 1.50..2.99 and fadeStep 0.04..0.14 on every reuse.
        targetScale = (activity.random.nextInt(150) + 150) / 100f;
        fadeStep = (4f + activity.random.nextInt(11)) / 100f;
        super.reset();
    }
}
