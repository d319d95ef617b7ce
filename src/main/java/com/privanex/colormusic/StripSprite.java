package com.privanex.colormusic;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * One strip of the fan about the screen centre; the game scene sets its scale and alpha from the
 * level.
 */
public class StripSprite extends BaseSprite {

	public StripSprite(MainActivity activity, float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVBO) {
		super(activity, pX, pY, pWidth, pHeight, activity.tubeTiled, pVBO);
		setCurrentTileIndex(0);
	}

	@Override
	public void recycle() {
		MainActivity.releaseStripSprite(activity, this);
	}

	@Override
	public void reset() {
		setScale(1f);
		setAlpha(1f);
		super.reset();
	}
}
