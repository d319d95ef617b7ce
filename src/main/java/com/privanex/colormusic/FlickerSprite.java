package com.privanex.colormusic;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.engine.camera.Camera;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class FlickerSprite extends BaseSprite {

    final MainActivity activity;
    float maxLevel = 2;
    /**
     * maxLevel and step hold these starting values only until the first rise or reset. After that
     * they are re-rolled to 1.50–2.99 and 0.04–0.14.
     */
    float step = 0.08f;

    public FlickerSprite(final MainActivity activity, final float pX, final float pY, final float pWidth, final float pHeight,
                         final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(activity, pX, pY, pWidth, pHeight, activity.tubeTiled, pVertexBufferObjectManager);
        this.activity = activity;
        setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        setCurrentTileIndex(0);
    }

    @Override
    public void onBeat(final double level) {
        final float levelF = (float) level;
        // A level above 1.75 is a peak whether or not the alpha rises.
        if (levelF > 1.75f) onPeak();
        float clampedLevel = (levelF > maxLevel) ? maxLevel : levelF;
        // Rises when clampedLevel/maxLevel exceeds the alpha. With maxLevel 2, level 1.2 and alpha
        // 0.4, the ratio is 1.5, so the alpha becomes 0.6. At alpha 0 any positive level passes.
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
        MainActivity.releaseFlickerSprite(activity,this);
    }

    @Override
    protected void preDraw(GLState pGLState, Camera pCamera) {
        super.preDraw(pGLState, pCamera);
        // Dithering is switched on after the base preDraw.
        pGLState.enableDither();
    }

    @Override
    public void reset() {
        setAlpha(0.f);
        maxLevel = (150 + activity.random.nextInt(150)) / 100f;
        step = (4 + activity.random.nextInt(11)) / 100f;
        super.reset();
    }

}
