package com.privanex.colormusic;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Beam shot up from the bottom edge; back to its pool once it has left the top.
 */
public class RisingSprite extends BaseSprite {

	PhysicsHandler physicsHandler;

	public RisingSprite(MainActivity activity, float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVBO) {
		super(activity, pX, pY, pWidth, pHeight, activity.lineEqTiled, pVBO);
		setCurrentTileIndex(0);
		registerUpdateHandler(physicsHandler = new PhysicsHandler(this));
	}

	@Override
	public void recycle() {
		MainActivity.releaseRisingSprite(activity, this);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (getY() < -spriteHeight) {
			recycle();
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	@Override
	public void reset() {
		setScaleX(1f);
		super.reset();
	}
}
