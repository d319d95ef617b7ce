package com.privanex.colormusic;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SlidingCubeSprite extends BaseSprite {

	final MainActivity activity;
	float speed = 0.0f;
	PhysicsHandler physics;
	
	public SlidingCubeSprite(MainActivity activity, final float pX, final float pY, final float pWidth, final float pHeight, final VertexBufferObjectManager vertexBufferObjectManager) {
		super(activity, pX, pY, pWidth, pHeight, activity.cubeTiled, vertexBufferObjectManager);
		this.activity = activity;
		
		setCurrentTileIndex(0);
		
		// The physics handler is registered once here and moves the sprite on every update for as
		// long as it lives, across pool reuse.
		physics = new PhysicsHandler(this);
		registerUpdateHandler(physics);
	}
	
	@Override
	public void reset() {
		super.reset();
	}
	
	@Override
	public void recycle() {
		MainActivity.releaseSlidingCubeSprite(activity, this);
	}

	@Override
    protected void onManagedUpdate(float pSecondsElapsed) {
		// release once the sprite has moved past the left edge
		if(getX() < -350.0f) {
			// This runs before super.onManagedUpdate, so this frame's movement and handlers still
			// run on the released sprite.
			MainActivity.releaseSlidingCubeSprite(activity, this);
		}
		
		super.onManagedUpdate(pSecondsElapsed);
	}
}
