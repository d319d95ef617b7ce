// Stand-in for AndEngine's EaseCubicOut: fast start, slowing cubically towards the end.
package org.andengine.util.modifier.ease;

public class EaseCubicOut implements IEaseFunction {
    private static final EaseCubicOut INSTANCE = new EaseCubicOut();

    private EaseCubicOut() {
    }

    public static EaseCubicOut getInstance() {
        return INSTANCE;
    }

    @Override
    public float getPercentage(float secondsElapsed, float duration) {
        if (duration <= 0) {
            return 1;
        }
        float p = secondsElapsed / duration - 1;
        return p * p * p + 1;
    }
}
