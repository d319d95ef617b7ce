/*
 * Pooled star-textured sprite that drops with accelerating speed, fades and spins, and releases
 * itself to the activity's pool once well off screen. reset gives each reuse a random square size
 * and spin rate.
 */
package com.privanex.colormusic;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class FallingBar extends BaseSprite {

    final MainActivity activity;
    float yOffset = 0f;
    float velocityY = 0f;
    PhysicsHandler physics;

    public FallingBar(MainActivity activity, float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVBO) {
        super(activity, pX, pY, pWidth, pHeight, activity.starTiled, pVBO);
        this.activity = activity;
        this.setCurrentTileIndex(0);
        physics = new PhysicsHandler(this);
        registerUpdateHandler(physics);
    }

    @Override
    public void recycle() {
        MainActivity.releaseFallingBar(activity, this);
    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
        // Alpha falls 0.005 per frame and stops near zero, so a fresh bar fades out over about 200
        // frames.
        if (getAlpha() > 0.005) {
            setAlpha(getAlpha() - 0.005f);
        }
        velocityY += 5;
        physics.setVelocityY(velocityY);

        // Rotation is applied twice, so a spin rate of -5..4 turns the bar -10..8 degrees per
        // frame.
        setRotation(getRotation() + rotationSpeed);
        setRotation(getRotation() + rotationSpeed);

        // The horizontal margin is three widths; the vertical margin is the scaled height.
        if (getX() < -spriteWidth * 3 ||
                getX() > spriteWidth * 3 + activity.cameraWidth ||
                getY() < 0 - getScaleX() * spriteHeight ||
                getY() > getScaleX() * spriteHeight + activity.cameraHeight) {
            MainActivity.releaseFallingBar(activity, this);
        }
        super.onManagedUpdate(pSecondsElapsed);
    }

    @Override
    public void reset() {
        // nextInt(100) gives a side of 50..149, and the scale and rotation centres sit at its
        // middle, e.g. side 120 puts both at 60,60.
        final float randomWidth = activity.random.nextInt(100) + 50f;
        setWidth(randomWidth);
        setHeight(randomWidth);
        final float half = randomWidth / 2.0f;
        setScaleCenter(half, half);
        setRotationCenter(half, half);
        setScale(1f);
        setAlpha(1f);
        rotationSpeed = activity.random.nextInt(10) - 5;
        super.reset();
    }
}
