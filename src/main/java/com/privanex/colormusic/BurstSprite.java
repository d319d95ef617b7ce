/*
 * Moves by a PhysicsHandler velocity that the caller sets after obtaining the sprite, turns a
 * little every update, and hands itself back through MainActivity.releaseBurstSprite as soon as
 * its position leaves the camera area.
 */
package com.privanex.colormusic;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Spark thrown out of the centre, turning by rotationSpeed per update; back to its pool once off
 * screen.
 */
public class BurstSprite extends BaseSprite {

	PhysicsHandler physicsHandler;

	public BurstSprite(MainActivity activity, float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVBO) {
		super(activity, pX, pY, pWidth, pHeight, activity.starTiled, pVBO);
		setCurrentTileIndex(0);
		registerUpdateHandler(physicsHandler = new PhysicsHandler(this));
	}

	@Override
	public void recycle() {
		MainActivity.releaseBurstSprite(activity, this);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// Turns by a fixed amount per update, whatever the elapsed time.
		setRotation(getRotation() + rotationSpeed);
		// The left and top limits allow a margin of the sprite's own width or height; the right
		// and bottom limits have none.
		if (getX() < -spriteWidth || getX() > activity.cameraWidth || getY() < -spriteHeight || getY() > activity.cameraHeight) {
			recycle();
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
