/*
 * A pooled line sprite that moves under a PhysicsHandler and, on each frame, checks its position
 * before the normal update, returning itself to the line pool once it leaves the camera area.
 */
package com.privanex.colormusic;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Thin line moving out from the centre; back to its pool once off screen.
 */
public class LineSprite extends BaseSprite {

	PhysicsHandler physicsHandler;

	public LineSprite(MainActivity activity, float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVBO) {
		super(activity, pX, pY, pWidth, pHeight, activity.squareTiled, pVBO);
		setCurrentTileIndex(0);
		registerUpdateHandler(physicsHandler = new PhysicsHandler(this));
	}

	@Override
	public void recycle() {
		MainActivity.releaseLineSprite(activity, this);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// Recycled only when fully past the left or top edge, beyond its own size, or past the
		// right or bottom edge; the update below still runs this frame.
		if (getX() < -getWidth() || getX() > activity.cameraWidth || getY() < -getHeight() || getY() > activity.cameraHeight) {
			recycle();
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
