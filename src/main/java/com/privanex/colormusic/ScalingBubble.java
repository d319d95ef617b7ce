package com.privanex.colormusic;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ScalingBubble extends BaseSprite {

    final MainActivity activity;


    public ScalingBubble(final MainActivity activity, final float pX, final float pY, final float pWidth, final float pHeight,
                         final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(activity, pX, pY, pWidth, pHeight, activity.glowSquareTiled, pVertexBufferObjectManager);
        this.activity = activity;
        // Scaling is about the centre, so growth stays in place. The sprite is rotated 45 degrees.
        setScaleCenter(getWidth() / 2, getHeight() / 2);
        setRotation(45);
    }

    @Override
    public void onBeat(final double level) {

        float scale = getScaleX();
        // Grows on about one beat in three when the level beats the current scale. For level 2.0
        // the scale becomes 1.0 to 1.995. Otherwise it shrinks by 0.3 while above 0.3.
        if (level > scale && activity.random.nextInt(3) == 0) {
            float newScale = (float) ((float) activity.random.nextInt((int) (level * 100)) / 200 + level / 2);
            setScale(newScale);
            // A scale above 2.9 counts as a peak.
            if (newScale > 2.9f) onPeak();
        } else if (scale > 0.3) setScale(scale - 0.3f);

    }

    @Override
    public void recycle() {
        MainActivity.releaseScalingBubble(activity,this);
    }

    @Override
    public void reset() {
        setScale(1);
        super.reset();
    }
}
