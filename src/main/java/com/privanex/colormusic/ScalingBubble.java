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
    public void onBeat(final double mgg) {

        float ma = getScaleX();
        // Grows on about one beat in three when the level beats the current scale. For mgg 2.0 the
        // scale becomes 1.0 to 1.995. Otherwise it shrinks by 0.3 while above 0.3.
        if (mgg > ma && activity.random.nextInt(3) == 0) {
            double scl = (float) activity.random.nextInt((int) (mgg * 100)) / 200;
            float scle = (float) (scl + mgg / 2);
            setScale(scle);
            // A scale above 2.9 counts as a peak.
            if (scle > 2.9f) onPeak();
        } else if (ma > 0.3) setScale(ma - 0.3f);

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
