package com.privanex.colormusic;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Pooled heart sprite that bounces inside a 480 by 800 area. On each beat it spawns a ring of
 * flying hearts at its position.
 */
public class BouncingHeart extends BaseSprite {

	final MainActivity activity;
	float velocityX = 0;
	PhysicsHandler physicsHandler;
	
	public BouncingHeart(MainActivity activity, float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(activity, pX, pY, pWidth, pHeight, activity.heartTiled, pVertexBufferObjectManager);
		this.activity = activity;
		setCurrentTileIndex(0);
		this.registerUpdateHandler(physicsHandler = new PhysicsHandler(this));
		// Scale around the centre, so pulsing does not shift the sprite.
		setScaleCenter(spriteWidth / 2, spriteHeight / 2);
	}

	@Override
	public void onBeat(double beat) {

		float xPos = getX();
		float yPos = getY();
		// The heart count is the beat times 4, truncated: beat 1.5 gives 6 hearts, 60 degrees
		// apart. A beat under 0.25 gives 0 hearts, so the loop is skipped.
		int heartCount = (int) (beat * 4);
		double angleStep = (2 * Math.PI) / heartCount;

		int vel = 450;

		// spread the spawned hearts evenly around a circle
		for (int i = 0; i < heartCount; i++) {
			FlyingHeart heart = activity.obtainFlyingHeart();
			heart.setPosition(xPos, yPos);
			heart.initialize();
			
			heart.velocityX = (float) Math.sin(angleStep * i) * vel;
			heart.physics.setVelocity(heart.velocityX, (float) Math.cos(angleStep * i) * vel);
			// Spin is a random whole number from -10 to 10.
			heart.spin = activity.random.nextInt(21) - 10;

			// Added so the beat handlers and the pool's recycle step can reach the heart.
			activity.activeSprites.add(heart); 
		}

	}
	
	@Override
	public void recycle() {
		MainActivity.releaseBouncingHeart(activity, this);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		
		// Each edge sends the sprite back inward at a random speed of 75 to 149. The right and
		// bottom limits shrink by the scaled 200-unit size.
		if (getX() < 0) {
			velocityX = activity.random.nextInt(75) + 75;
			physicsHandler.setVelocityX(velocityX);
		}
		if (getX() > activity.cameraWidth - getScaleX() * 200f) {
			velocityX = -1 * (activity.random.nextInt(75) + 75);
			physicsHandler.setVelocityX(velocityX);
		}
		if (getY() < 0) {
			float velocityY = activity.random.nextInt(75) + 75;
			physicsHandler.setVelocityY(velocityY);
		}
		if (getY() > activity.cameraHeight - getScaleY() * 200f) {
			float velocityY = -1 * (activity.random.nextInt(75) + 75);
			physicsHandler.setVelocityY(velocityY);
		}
			
			super.onManagedUpdate(pSecondsElapsed);
	}

	@Override
	public void reset() {
		setScale(1f);
		super.reset();
	}
}
