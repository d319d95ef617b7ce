package com.privanex.colormusic;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Row of the centred level grid; the game scene sets its width from the level.
 */
public class GridTileSprite extends BaseSprite {

	public GridTileSprite(MainActivity activity, float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVBO) {
		super(activity, pX, pY, pWidth, pHeight, activity.squareTiled, pVBO);
		setCurrentTileIndex(0);
	}

	@Override
	public void recycle() {
		MainActivity.releaseGridTileSprite(activity, this);
	}

	@Override
	public void reset() {
		setScaleX(1f);
		super.reset();
	}
}
