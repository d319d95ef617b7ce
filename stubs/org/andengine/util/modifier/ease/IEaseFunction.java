// Stand-in for AndEngine's IEaseFunction: maps elapsed time to a completion percentage.
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
    float getPercentage(float secondsElapsed, float duration);
}
