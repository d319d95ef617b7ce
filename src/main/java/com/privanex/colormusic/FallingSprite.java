/*
 * Makes a pooled sprite that falls faster every frame, spins at a random rate and can be pushed
 * sideways by a short drift. It hands itself back through MainActivity.releaseFallingSprite once
 * it leaves the camera.
 */
package com.privanex.colormusic;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class FallingSprite extends BaseSprite {

	final MainActivity mainActivity;
	float fallSpeed = 0, rotationSpeed = 0, driftRange = 50;

	PhysicsHandler physicsHandler;
	MoveModifier driftModifier;

	public FallingSprite(MainActivity activity, float pX, float pY, float pW, float pH, VertexBufferObjectManager pBufferObjectManager) {
		super(activity, pX, pY, pW, pH, activity.fallingRegion, pBufferObjectManager);
		mainActivity = activity;

		setColor(1, 0, 0);
		setCurrentTileIndex(mainActivity.random.nextInt(9));

		registerUpdateHandler(physicsHandler = new PhysicsHandler(this));

		driftModifier = new MenuMoveModifier(this, 0f, 0, 0, 0, 0, mainActivity);

	}

	@Override
	public void randomizeVelocity(double factor) {

		// Each offset is nextInt(100) - 50, so -50 to 49, times factor, reached over 0.25 s. For
		// example, a factor of 2 allows up to 100 pixels.
		unregisterEntityModifier(driftModifier);
		driftModifier.reset(0.25f, getX(), (float) (getX()
				+ (-driftRange + mainActivity.random.nextInt((int) (driftRange * 2))) * factor),
				getY(), (float) (getY() + (-driftRange + mainActivity.random.nextInt((int) (driftRange * 2))) * factor));
		registerEntityModifier(driftModifier);

	}

	@Override
	public void recycle() {
		MainActivity.releaseFallingSprite(mainActivity, this);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		// Speed grows by 5 per frame, not per second, so after 10 frames the velocity is 50.
		fallSpeed += 5;
		physicsHandler.setVelocityY(fallSpeed);
		setRotation(getRotation() + rotationSpeed);
		// The sprite may sit up to marginX past the left edge and marginY past the top edge before
		// it is released.
		if (getX() < -marginX || getX() > mainActivity.cameraWidth || getY() < -marginY
				|| getY() > mainActivity.cameraHeight) {
			MainActivity.releaseFallingSprite(mainActivity, this);
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	@Override
	public void reset() {
		fallSpeed = 0;
		// Each frame adds a rotation of -5 to 4 degrees. The tile index is drawn again from 0 to 8
		// after the base reset.
		rotationSpeed = (mainActivity.random.nextInt(10) - 5);
		super.reset();
		setCurrentTileIndex(mainActivity.random.nextInt(9));
	}

}
