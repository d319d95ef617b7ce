// Stand-in for AndEngine's RatioResolutionPolicy: only stores the requested aspect ratio.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {
    private final float ratioWidth;
    private final float ratioHeight;

    public RatioResolutionPolicy(float ratioWidth, float ratioHeight) {
        this.ratioWidth = ratioWidth;
        this.ratioHeight = ratioHeight;
    }
}
