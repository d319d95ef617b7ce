/*
 * Gradient square that stretches with the beat to a 2:1 width-to-height scale through one reused
 * ScaleModifier. It starts transparent, and onBeat changes only the scale.
 */
package com.privanex.colormusic;

import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SkewedSprite extends BaseSprite {

    final MainActivity activity;
    ScaleModifier scaleModifier;
    float step = 0.07f;

    public SkewedSprite(final MainActivity activity, final float pX, final float pY, final float pWidth,
                        final float pHeight, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(activity, pX, pY, pWidth, pHeight, activity.gradientSquareTiled,
                pVertexBufferObjectManager);
        this.activity = activity;
        setAlpha(0.0f);
        setCurrentTileIndex(0);
        // Gives onBeat a modifier to unregister and reset from the first beat on.
        scaleModifier = new ScaleModifier(1,1,1,1,1);
    }

    @Override
    public void onBeat(double level) {
        float targetScale = (float) (level / 3);
        // Removing the running tween first lets a new beat restart it from the current scale.
        unregisterEntityModifier(scaleModifier);
        // Target X is twice Y. For level 1.5, X goes to 1.0 and Y to 0.5. Growing takes 0.07 s;
        // shrinking takes three times as long, 0.21 s.
        if (targetScale > getScaleX())
            scaleModifier.reset(step, getScaleX(), targetScale * 2, getScaleY(), targetScale);
        else scaleModifier.reset(3 * step, getScaleX(), targetScale * 2, getScaleY(), targetScale);
        registerEntityModifier(scaleModifier);

    }

    @Override
    public void recycle() {
        MainActivity.releaseSkewedSprite(activity,this);
    }

    @Override
    public void reset() {
        setScale(1);
        setSkew(1);
        super.reset();
        // Alpha is set to 0 after super.reset(), so the sprite restarts transparent whatever the
        // base reset does.
        setAlpha(0.0f);
    }
}
