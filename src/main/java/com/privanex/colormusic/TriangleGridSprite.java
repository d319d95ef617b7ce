/*
 * Pooled square sprite whose alpha follows audio levels: a beat louder than alpha times maxLevel
 * lights it to level over maxLevel and rerolls maxLevel and fadeStep, while quieter beats dim it
 * by fadeStep.
 */
package com.privanex.colormusic;

import android.opengl.GLES20;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class TriangleGridSprite extends BaseSprite {

    final MainActivity activity;
    float maxLevel = 2.0f;
    float fadeStep = 0.08f;

    public TriangleGridSprite(final MainActivity activity, float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(activity, pX, pY, pWidth, pHeight, activity.squareTiled, pVertexBufferObjectManager);
        this.activity = activity;
        this.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        this.setCurrentTileIndex(0);
    }

    @Override
    public void recycle() {
        MainActivity.releaseTriangleGridSprite(activity, this);
    }

    @Override
    public void onBeat(double level) {
        float levelF = (float) level;
        // Levels above 1.75 trigger onPeak before clamping, and capping at maxLevel keeps the new
        // alpha at most 1.
        if (levelF > 1.75f) {
            onPeak();
        }
        if (levelF > maxLevel) {
            levelF = maxLevel;
        }
        float currentAlpha = getAlpha();
        // True when level/maxLevel exceeds alpha. At alpha 0, after reset, any positive level
        // brightens it.
        if ((levelF / currentAlpha) / maxLevel > 1) {
            // E.g. level 1.2, maxLevel 2.0, alpha 0.5: 1.2 / 0.5 / 2 = 1.2 > 1, so alpha becomes
            // 0.6.
            currentAlpha = levelF / maxLevel;
            setAlpha(currentAlpha);
            maxLevel = (activity.random.nextInt(150) + 150) / 100f;
            fadeStep = (4f + activity.random.nextInt(11)) / 100f;
        } else {
            currentAlpha -= fadeStep;
            // The dimmed value is applied only while still above fadeStep, so alpha settles
            // between fadeStep and twice it: 0.2 with step 0.08 drops to 0.12 and then stays.
            if (currentAlpha > fadeStep) {
                setAlpha(currentAlpha);
            }
        }
    }

    @Override
    public void reset() {
        setAlpha(0f);
        // maxLevel becomes 1.50..2.99 and fadeStep 0.04..0.14.
        maxLevel = (activity.random.nextInt(150) + 150) / 100f;
        fadeStep = (4f + activity.random.nextInt(11)) / 100f;
        super.reset();
    }
}
