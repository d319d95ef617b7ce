/*
 * Drives a chain of semi-transparent tube sprites whose horizontal scale pulses with the music.
 * The sprite with sortOrder 0 leads: each frame it shrinks its own x scale, and on a beat it may
 * start a grow animation. Each frame the leader also walks activity.activeSprites and calls onBeat
 * on every block with a nonzero sortOrder, passing the x scale of the block whose sortOrder is one
 * lower. The scale therefore ripples down the chain one step per frame, and the whole chain
 * depends on the shared activeSprites list and on sortOrder values being consecutive.
 */
package com.privanex.colormusic;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ChainedPulseSprite extends BaseSprite {

	final MainActivity activity;
	float lastScale = 1;
	boolean shrinking = true;
	float shrinkRate = 0.15f;

	ScaleModifier scaleModifier;
	
	public ChainedPulseSprite(MainActivity activity, float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(activity, pX, pY, pWidth, pHeight, activity.tubeTiled, pVertexBufferObjectManager);
		this.activity = activity;
		setCurrentTileIndex(0);
		setAlpha(0.5f);
		scaleModifier = new BubbleScaleModifier(this, 0, 0, 0, activity);
	}

	@Override
	public void onBeat(double beat) {

		if (sortOrder == 0) {
			if (shrinking) {
				// The leader restarts its grow only while shrinking and only if last frame's scale
				// is below the beat. The target is the beat plus a random extra below the beat:
				// beat 1.5 gives nextInt(150) of 0 to 149, so a target of 1.5 to 2.99 reached over
				// 0.1 s.
				if (lastScale < beat / 1.0) {
					unregisterEntityModifier(scaleModifier);
					scaleModifier.reset(0.1f, lastScale, (float) (beat / 1.0 + activity.random.nextInt((int) (beat * 100)) / 100f), 1f, 1f);
					registerEntityModifier(scaleModifier);
				}
			}
		} else {
			// For a follower, beat is the predecessor's x scale from the leader's loop, so it
			// snaps there over 0.01 s while y stays 1.
			unregisterEntityModifier(scaleModifier);
			scaleModifier.reset(0.01f, this.getScaleX(), (float)beat, 1f, 1f);
			registerEntityModifier(scaleModifier);
		}

	}
	
	@Override
	public void recycle() {
		MainActivity.releaseChainedPulseSprite(activity, this);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// Recorded before this frame's shrink so onBeat compares against the scale the frame
		// started with.
		lastScale = this.getScaleX();

		// The step is a fixed 0.15 per frame, not scaled by elapsed time. From 1.0 it goes 0.85,
		// 0.7, 0.55, 0.4, 0.25 and then stops, because only scales above 0.3 shrink.
		if (shrinking && lastScale > 0.3f && sortOrder == 0) {
			this.setScaleX(lastScale - shrinkRate);
		}

		if (sortOrder == 0) {
			try {
				// each block that is not in the default state takes the scale of the block one state below it
				for (BaseSprite block : activity.activeSprites) {
					if (block.sortOrder != 0) {
						float priorBlockXScale = 1f;

						// If no block sits one order lower, 1 is passed; if several do, the last
						// one found wins.
						for (BaseSprite otherBlock : activity.activeSprites) {
							if (block.sortOrder - otherBlock.sortOrder == 1) {
								priorBlockXScale = otherBlock.getScaleX();
							}
						}
						block.onBeat(priorBlockXScale);
					}
				}
			} catch (Exception e) {}
		}
		
		super.onManagedUpdate(pSecondsElapsed);
	}

	@Override
	protected void preDraw(GLState pGLState, Camera pCamera) {
		super.preDraw(pGLState, pCamera);
		pGLState.enableDither();
	}

	@Override
	public void reset() {
		// Restores leader defaults and detaches the modifier so a pooled sprite does not carry an
		// old animation into its next use.
		setScaleX(1f);
		sortOrder = 0;
		lastScale = 1;
		shrinking = true; 
		unregisterEntityModifier(scaleModifier);
		super.reset();
	}
}
