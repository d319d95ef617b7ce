/*
 * Pooled square sprite that accelerates toward smaller y, losing 10 units of velocity per frame
 * through its PhysicsHandler, and returns to the activity's pool once y drops below 0.
 */
package com.privanex.colormusic;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class FallingSquareSprite extends BaseSprite {

    final MainActivity activity;
    float velocityY = 0f;
    PhysicsHandler physics;

    public FallingSquareSprite(MainActivity activity, float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVBO) {
        super(activity, pX, pY, pWidth, pHeight, activity.squareTiled, pVBO);
        this.activity = activity;
        this.setCurrentTileIndex(0);
        physics = new PhysicsHandler(this);
        registerUpdateHandler(physics);
    }

    @Override
    public void recycle() {
        MainActivity.releaseFallingSquareSprite(activity, this);
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        velocityY -= 10;
        physics.setVelocityY(velocityY);
        if (getY() < 0) {
            MainActivity.releaseFallingSquareSprite(activity, this);
        }
        super.onManagedUpdate(pSecondsElapsed);
    }

    @Override
    public void reset() {
        // Velocity restarts at zero so a reused square does not keep the speed it had when it was
        // released.
        velocityY = 0f;
        setScale(1f);
        super.reset();
    }
}
