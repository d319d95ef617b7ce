// Stand-in for AndEngine's EaseLinear: percentage grows linearly with time.
package org.andengine.util.modifier.ease;

/**
 * Returns 1 for zero duration, unlike AndEngine.
 */
public class EaseLinear implements IEaseFunction {
    private static final EaseLinear INSTANCE = new EaseLinear();

    private EaseLinear() {
    }

    public static EaseLinear getInstance() {
        return INSTANCE;
    }

    @Override
    public float getPercentage(float secondsElapsed, float duration) {
        return duration <= 0 ? 1 : secondsElapsed / duration;
    }
}
