package com.privanex.colormusic;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Large glow that jumps to a quarter of the beat and shrinks by 5% per update.
 */
public class PulseSprite extends BaseSprite {

	public PulseSprite(MainActivity activity, float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVBO) {
		super(activity, pX, pY, pWidth, pHeight, activity.glowSquareTiled, pVBO);
		setCurrentTileIndex(0);
	}

	@Override
	public void onBeat(double beat) {
		float target = (float) beat / 4;
		if (target > getScaleX()) {
			setScale(target);
			if (beat > 2) onPeak();
		}
	}

	@Override
	public void recycle() {
		MainActivity.releasePulseSprite(activity, this);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (getScaleX() > 0.05f) setScale(getScaleX() * 0.95f);
		super.onManagedUpdate(pSecondsElapsed);
	}

	@Override
	public void reset() {
		setScale(0.05f);
		super.reset();
	}
}
