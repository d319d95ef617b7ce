package com.privanex.colormusic;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * One cell of a grid whose columns light up from the bottom: index is the row counted from the
 * bottom and phase the column. A beat lights the cells below the column's height, which follows
 * the beat and a sine wave across the columns; lit cells fade again.
 */
public class WaveSprite extends BaseSprite {

	int phase = 0;

	public WaveSprite(MainActivity activity, float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVBO) {
		super(activity, pX, pY, pWidth, pHeight, activity.squareTiled, pVBO);
		setCurrentTileIndex(0);
	}

	@Override
	public void onBeat(double beat) {
		// At beat 3 the middle of the wave reaches the top row.
		double height = beat / 3 * activity.rowCount * (0.6 + 0.4 * Math.sin(phase * Math.PI / 6));
		if (index < height) setAlpha(1f);
	}

	@Override
	public void recycle() {
		MainActivity.releaseWaveSprite(activity, this);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		setAlpha(Math.max(0f, getAlpha() - 0.05f));
		super.onManagedUpdate(pSecondsElapsed);
	}

	@Override
	public void reset() {
		setAlpha(0f);
		super.reset();
	}
}
