/*
 * Pooled star sprite with standard alpha blending that spins at a random rate and returns to the
 * activity's pool once its y passes 890.
 */
package com.privanex.colormusic;

import android.opengl.GLES20;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ScalingSprite extends BaseSprite {

    final MainActivity activity;
    float offsetY = 0f;
    PhysicsHandler physics;

    public ScalingSprite(MainActivity activity, float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVBO) {
        super(activity, pX, pY, pWidth, pHeight, activity.starTiled, pVBO);
        this.activity = activity;
        this.setCurrentTileIndex(0);
        physics = new PhysicsHandler(this);
        registerUpdateHandler(physics);
        setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
    }

    @Override
    public void recycle() {
        MainActivity.releaseScalingSprite(activity, this);
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        setRotation(getRotation() + rotationSpeed);
        // The 890 limit is a fixed coordinate, not derived from the camera height.
        if (getY() > 890) {
            MainActivity.releaseScalingSprite(activity, this);
        }
        super.onManagedUpdate(pSecondsElapsed);
    }

    @Override
    public void reset() {
        baseScale = 1f;
        setScale(1f);
        setAlpha(1f);
        // nextInt(10) - 5 gives a spin of -5..4 degrees per frame; baseScale is reset along with
        // the visible scale so reuse starts at size 1.
        rotationSpeed = activity.random.nextInt(10) - 5;
        super.reset();
    }
}
