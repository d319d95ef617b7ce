/*
 * Sprite with no beat handling of its own; its update and reset overrides only delegate to
 * BaseSprite.
 */
package com.privanex.colormusic;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Tile sprite on the activity's tapTileTiled texture. recycle() hands it back through
 * MainActivity.releaseTapTile, and it starts on tile 0.
 */
public class TapTile extends BaseSprite {

    final MainActivity activity;

    public TapTile(final MainActivity activity, final float pX, final float pY, final float pWidth, final float pHeight,
                   final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(activity, pX, pY, pWidth, pHeight, activity.tapTileTiled, pVertexBufferObjectManager);
        // The activity is kept for recycle(), which passes it back together with this tile.
        this.activity = activity;
        setCurrentTileIndex(0);
    }

    @Override
    public void recycle() {
        MainActivity.releaseTapTile(activity,this);
    }
    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
    }

    @Override
    public void reset() {
        super.reset();
    }
}
