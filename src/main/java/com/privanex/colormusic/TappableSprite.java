/*
 * A pooled sprite showing tile 0 of lineEqTiled, with no beat or per-frame behavior of its own.
 * recycle returns it through releaseTappableSprite, and reset restores scale 1 before the base
 * reset.
 */
package com.privanex.colormusic;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class TappableSprite extends BaseSprite {

	final MainActivity activity;

	public TappableSprite(MainActivity activity, float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(activity, pX, pY, pWidth, pHeight, activity.lineEqTiled, pVertexBufferObjectManager);
		this.activity = activity;
		setCurrentTileIndex(0);
	}

	@Override
	public void recycle() {
		MainActivity.releaseTappableSprite(activity, this);
	}

	@Override
	public void reset() {
		setScale(1f, 1f);
		super.reset();
	}
}
