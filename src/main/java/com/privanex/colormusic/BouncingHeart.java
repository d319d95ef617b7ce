package com.privanex.colormusic;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Pooled heart sprite that bounces inside a 480 by 800 area. On each beat it spawns a ring of
 * falling blocks at its position.
 */
public class BouncingHeart extends BaseSprite {

	final MainActivity activity;
	float velocityX = 0;
	PhysicsHandler physicsHandler;
	
	public BouncingHeart(MainActivity context, float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(context, pX, pY, pWidth, pHeight, context.heartTiled, pVertexBufferObjectManager);
		activity = context;
		setCurrentTileIndex(0);
		this.registerUpdateHandler(physicsHandler = new PhysicsHandler(this));
		// Scale around the centre, so pulsing does not shift the sprite.
		setScaleCenter(spriteWidth / 2, spriteHeight / 2);
	}

	@Override
	public void onBeat(double beat) {

		float xPos = getX();
		float yPos = getY();
		// The block count is the beat times 4, truncated: beat 1.5 gives 6 blocks, 60 degrees
		// apart. A beat under 0.25 gives 0 blocks, so the loop is skipped.
		int cnt = (int) (beat * 4);
		double rotDelta = (2 * Math.PI) / (double) cnt;

		int vel = 450;

		// spread the spawned blocks evenly around a circle
		for (int i = 0; i < cnt; i++) {
			FlyingHeart newBlock = activity.obtainFlyingHeart();
			newBlock.setPosition(xPos, yPos);
			newBlock.initialize();
			
			newBlock.velocityY = (float) Math.sin(rotDelta * i) * vel;
			float velX = (float) Math.cos(rotDelta * i) * vel;
			newBlock.physics.setVelocity(newBlock.velocityY, velX);
			// Spin is a random whole number from -10 to 10.
			newBlock.spin = activity.random.nextInt(21) - 10;

			// Added so the beat handlers and the pool's recycle step can reach the block.
			activity.activeSprites.add(newBlock); 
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
		if (getX() > 480 - getScaleX() * 200f) {
			velocityX = -1 * (activity.random.nextInt(75) + 75);
			physicsHandler.setVelocityX(velocityX);
		}
		if (getY() < 0) {
			float velocityY = activity.random.nextInt(75) + 75;
			physicsHandler.setVelocityY(velocityY);
		}
		if (getY() > 800 - getScaleY() * 200f) {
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
