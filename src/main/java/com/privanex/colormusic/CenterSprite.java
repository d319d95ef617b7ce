/*
 * Drives a tube sprite's opacity from beat levels. Each onBeat either raises the alpha to the
 * level's share of a random ceiling, or lets it sink by a random step. A rise also draws a new
 * ceiling and step. Levels above 1.75 also fire onPeak(). reset() hides the sprite and redraws
 * both values before the base reset.
 */
package com.privanex.colormusic;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.engine.camera.Camera;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class CenterSprite extends BaseSprite {

    final MainActivity activity;
    /**
     * Level that maps to full opacity; clamping the level to it keeps a raised alpha at or below
     * 1.
     */
    float maxLevel = 2;
    float step = 0.08f;

    public CenterSprite(final MainActivity activity, final float pX, final float pY, final float pWidth, final float pHeight,
                        final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(activity, pX, pY, pWidth, pHeight, activity.tubeTiled, pVertexBufferObjectManager);
        this.activity = activity;
        setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        setCurrentTileIndex(0);
    }

    @Override
    public void onBeat(final double level) {
        final float levelF = (float) level;
        if (levelF > 1.75f) onPeak();
        float clampedLevel = (levelF > maxLevel) ? maxLevel : levelF;
        // Rise test is clampedLevel/alpha/maxLevel above 1. With maxLevel 1.5, level 0.9 and
        // alpha 0.3, the ratio is 2, so the alpha becomes 0.6 and new limits are drawn.
        if (clampedLevel / getAlpha() / maxLevel > 1.0f) {
            setAlpha(clampedLevel / maxLevel);
            maxLevel = (150 + activity.random.nextInt(150)) / 100f;
            step = (4 + activity.random.nextInt(11)) / 100f;
        } else if (getAlpha() - step > step) {
            setAlpha(getAlpha() - step);
        }

    }

    @Override
    public void recycle() {
        MainActivity.releaseCenterSprite(activity,this);
    }

    @Override
    protected void preDraw(GLState pGLState, Camera pCamera) {
        super.preDraw(pGLState, pCamera);
        pGLState.enableDither();
    }

    @Override
    public void reset() {
        setAlpha(0.f);
        // maxLevel is redrawn in 1.50–2.99 and step in 0.04–0.14.
        maxLevel = (150 + activity.random.nextInt(150)) / 100f;
        step = (4 + activity.random.nextInt(11)) / 100f;
        super.reset();
    }

}
