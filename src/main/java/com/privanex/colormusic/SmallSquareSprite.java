/*
 * Pooled 50 by 50 square that fades by 0.01 alpha per frame from full opacity and returns to the
 * activity's pool once alpha reaches 0.02, about 98 frames.
 */
package com.privanex.colormusic;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SmallSquareSprite extends BaseSprite {

    final MainActivity activity;

    public SmallSquareSprite(MainActivity activity, float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVBO) {
        super(activity, pX, pY, pWidth, pHeight, activity.smallSquareTiled, pVBO);
        this.activity = activity;
        this.setCurrentTileIndex(0);
    }

    @Override
    public void recycle() {
        MainActivity.releaseSmallSquareSprite(activity, this);
    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
        float currentAlpha = getAlpha();
        if (currentAlpha > 0.02) {
            currentAlpha -= 0.01f;
            setAlpha(currentAlpha);
        } else {
            MainActivity.releaseSmallSquareSprite(activity, this);
        }
        super.onManagedUpdate(pSecondsElapsed);
    }

    @Override
    public void reset() {
        setAlpha(1f);
        setScale(1f);
        // Size is forced back to 50 by 50, so any resizing done while in use does not carry into
        // the next reuse.
        setSize(50f, 50f);
        super.reset();
    }
}
