/*
 * Opacity sprite on the fading texture, with a black-tinted copy on the same texture attached as a
 * child at 0.95 scale. The sprite with sortOrder 0 acts as chain head. Beats raise the head's
 * alpha, and each update fades it and then pushes alpha down the chain, where every other active
 * sprite receives its predecessor's alpha through onBeat. reset() makes a reused sprite a head
 * again.
 */
package com.privanex.colormusic;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class FadingSprite extends BaseSprite {

    final MainActivity activity;
    AnimatedSprite sprite;
    public FadingSprite(final MainActivity activity, final float pX, final float pY, final float pWidth, final float pHeight,
                        final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(activity, pX, pY, pWidth, pHeight, activity.fadingTiled, pVertexBufferObjectManager);
        this.activity = activity;
        setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        setCurrentTileIndex(0);
        sprite = new AnimatedSprite(0,0,this.getWidth(),this.getHeight(), activity.fadingTiled, activity.vertexBufferManager);
        sprite.setColor(0,0,0);
        sprite.setScale(0.95f);
        attachChild(sprite);
    }

    @Override
    public void onBeat(final double level) {
        // Only the chain head (sortOrder 0) takes a third of the level, and only when that is
        // brighter than now. For example, level 1.5 gives 0.5. Chained sprites copy the value they
        // are given.
        if (sortOrder == 0) {
            double headAlpha = level / 3;
            if (headAlpha > getAlpha()) {
                setAlpha((float) headAlpha);
            }
        } else {
            setAlpha((float) level);
        }

    }

    @Override
    public void recycle() {
        MainActivity.releaseFadingSprite(activity,this);
    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
        // The fade is per update, not per second. From alpha 0.5 it takes nine steps to reach
        // 0.005, and the next update snaps it to 0.
        float fadeStep = 0.055f;
        if (sortOrder == 0) {if (getAlpha() > fadeStep)
            setAlpha(getAlpha() - fadeStep);
            else setAlpha(0.0f);}
        if (sortOrder == 0) {
            // Any exception inside the walk is dropped and ends the propagation for this update.
            try {
                // each chained sprite takes the alpha of the one right before it
                for (BaseSprite follower : activity.activeSprites) {
                    if (follower.sortOrder != 0) {
                        // A follower with no sprite one place ahead of it gets 1.0.
                        float prevAlpha = 1.0f;
                        for (BaseSprite other : activity.activeSprites) {
                            if (follower.sortOrder - other.sortOrder == 1) prevAlpha = other.getAlpha();
                        }
                        // Depending on list order, a follower may read a predecessor already
                        // updated in this pass, or one still holding last frame's alpha.
                        follower.onBeat(prevAlpha);
                    }
                }
            }
            catch (Exception ex) {}
        }
        super.onManagedUpdate(pSecondsElapsed);
    }



    @Override
    public void reset() {
        setScaleX(1.0f);
        sortOrder = 0;
        super.reset();
    }
}
