package com.privanex.colormusic;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Equaliser bar standing on its bottom edge: a beat raises it to its own share of the beat and it
 * sinks a little on every update.
 */
public class BarSprite extends BaseSprite {

	public BarSprite(MainActivity activity, float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVBO) {
		super(activity, pX, pY, pWidth, pHeight, activity.squareTiled, pVBO);
		setCurrentTileIndex(0);
		setScaleCenter(pWidth / 2, pHeight);
	}

	@Override
	public void onBeat(double beat) {
		// Each bar takes 0.5 to 1.5 times the beat, so neighbours differ.
		float target = (float) (beat * (50 + activity.random.nextInt(101)) / 100);
		if (target > getScaleY()) setScaleY(target);
		if (beat > 2) onPeak();
	}

	@Override
	public void recycle() {
		MainActivity.releaseBarSprite(activity, this);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (getScaleY() > 0.1f) setScaleY(getScaleY() - 0.05f);
		super.onManagedUpdate(pSecondsElapsed);
	}

	@Override
	public void reset() {
		setScaleY(0.1f);
		super.reset();
	}
}
