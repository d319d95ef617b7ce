/*
 * Pooled heart sprite that turns by spin each frame and moves with whatever velocity its
 * PhysicsHandler holds, returning itself to the activity's pool once it leaves the camera.
 */
package com.privanex.colormusic;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class FlyingHeart extends BaseSprite {

    final MainActivity activity;
    float velocityX = 0f;
    PhysicsHandler physics;

    public FlyingHeart(MainActivity activity, float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVBO) {
        super(activity, pX, pY, pWidth, pHeight, activity.heartTiled, pVBO);
        this.activity = activity;
        this.setCurrentTileIndex(0);
        physics = new PhysicsHandler(this);
        registerUpdateHandler(physics);
    }

    // rotation added on every update
    float spin;

    @Override
    public void recycle() {
        MainActivity.releaseFlyingHeart(activity, this);
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        setRotation(getRotation() + spin);
        // Release happens only when the sprite is wholly outside: x below minus its width, y below
        // minus its height, or x or y beyond the camera size.
        if (getX() < -spriteWidth ||
                getX() > activity.cameraWidth ||
                getY() < 0 - spriteHeight ||
                getY() > activity.cameraHeight) {
            MainActivity.releaseFlyingHeart(activity, this);
        }
        super.onManagedUpdate(pSecondsElapsed);
    }

    @Override
    public void reset() {
        setScale(1f);
        super.reset();
    }
}
