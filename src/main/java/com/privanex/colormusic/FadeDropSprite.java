/*
 * Pooled sprite that moves toward larger y with growing speed while fading and spinning, then
 * returns itself to the activity's pool. Each frame adds 10 to the vertical velocity fed to its
 * PhysicsHandler and lowers alpha by 0.01.
 */
package com.privanex.colormusic;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class FadeDropSprite extends BaseSprite {

    final MainActivity activity;
    float yOffset = 0f;
    float velocityY = 0f;
    PhysicsHandler physics;

    public FadeDropSprite(MainActivity activity, float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVBO) {
        super(activity, pX, pY, pWidth, pHeight, activity.smallSquareTiled, pVBO);
        this.activity = activity;
        this.setCurrentTileIndex(0);
        physics = new PhysicsHandler(this);
        registerUpdateHandler(physics);
    }

    @Override
    public void recycle() {
        MainActivity.releaseFadeDropSprite(activity, this);
    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
        velocityY += 10;
        physics.setVelocityY(velocityY);

        float currentAlpha = getAlpha();
        float currentX = getX();
        float currentY = getY();

        setRotation(getRotation() + rotationSpeed);

        // Stays alive only while alpha exceeds 0.02 and the sprite is inside the camera, with 60
        // units of slack on the left; starting from alpha 1 that lasts roughly 98 frames.
        if ((currentAlpha > 0.02) && (currentY < activity.cameraHeight) && (currentX > -60) && (currentX < activity.cameraWidth)) {
            currentAlpha -= 0.01f;
            setAlpha(currentAlpha);
        } else {
            MainActivity.releaseFadeDropSprite(activity, this);
        }
        super.onManagedUpdate(pSecondsElapsed);
    }

    @Override
    public void reset() {
        setAlpha(1f);
        setScale(1f);
        super.reset();
    }
}
