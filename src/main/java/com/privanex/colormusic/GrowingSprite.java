/*
 * Pooled star sprite that speeds up and swells each frame, then returns itself to the activity's
 * pool when its position leaves the camera.
 */
package com.privanex.colormusic;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class GrowingSprite extends BaseSprite {

    final MainActivity activity;
    float velocityX = 0f;
    float velocityY = 0f;
    PhysicsHandler physics;

    public GrowingSprite(MainActivity activity, float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVBO) {
        super(activity, pX, pY, pWidth, pHeight, activity.starTiled, pVBO);
        this.activity = activity;
        this.setCurrentTileIndex(0);
        physics = new PhysicsHandler(this);
        registerUpdateHandler(physics);
    }

    @Override
    public void recycle() {
        MainActivity.releaseGrowingSprite(activity, this);
    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
        // Velocity is multiplied by 1.01 and scale by 1.05 per frame, so after 20 frames scale is
        // about 2.65 and speed about 1.22 times its start; a zero velocity stays zero.
        velocityX *= 1.01f;
        velocityY *= 1.01f;
        physics.setVelocity(velocityX, velocityY);
        setScale(getScaleX() * 1.05f);
        // Unlike x, y has no size margin, so the sprite is released as soon as y goes below 0.
        if (getX() < -spriteWidth ||
                getX() > activity.cameraWidth ||
                getY() < 0 ||
                getY() > activity.cameraHeight) {
            MainActivity.releaseGrowingSprite(activity, this);
        }
        super.onManagedUpdate(pSecondsElapsed);
    }

    @Override
    public void reset() {
        setScale(1f);
        setAlpha(1f);
        super.reset();
    }
}
