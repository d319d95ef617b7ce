/*
 * A pooled square sprite that a PhysicsHandler moves while it spins and stretches horizontally
 * each frame, and that hands itself back to the activity's pool once stretched wide. reset()
 * chooses a new random spin and velocity before the sprite is reused.
 */
package com.privanex.colormusic;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BouncingSprite extends BaseSprite {
	PhysicsHandler physicsHandler;
	final MainActivity activity;
	float velocityX = 0;
	

	public BouncingSprite(final MainActivity activity,float pX, float pY, float width, float height,VertexBufferObjectManager vbo) {
		super(activity,pX, pY, width, height, activity.squareTiled,vbo);
		this.activity = activity;
		physicsHandler = new PhysicsHandler(this);
		this.registerUpdateHandler(physicsHandler);
		this.setCurrentTileIndex(0);
	}
		
	@Override
	public void recycle() {
		MainActivity.releaseBouncingSprite(activity,this);
	}
	  
	@Override
	protected void onManagedUpdate(float pSecondsElapsed){
		       this.setRotation(this.getRotation()+rotationSpeed);
			   this.setScaleX(this.getScaleX()+0.1f);
		   // Scale grows by 0.1 per update whatever the elapsed time, so from 1 it passes 17 after
		   // about 161 updates.
		   if(this.getScaleX()>17){
		    MainActivity.releaseBouncingSprite(activity,this);
		   }
		   super.onManagedUpdate(pSecondsElapsed);
	}
	@Override
	public void reset(){
		this.setScaleX(1);
		this.setScaleY(1);
		// resX is -1 or 1, so spin speed is 30 to 59 in either direction; both velocity components
		// fall in -40 to 40.
		int resX = activity.random.nextInt(2)*2-1;
		this.rotationSpeed = (activity.random.nextInt(30)+30)*resX;
		velocityX = activity.random.nextInt(81)+(-40f);
		float velocityY = activity.random.nextInt(81)+(-40f);
		this.physicsHandler.setVelocity(velocityX,velocityY);
		super.reset();
	}

}
