// Stand-in for AndEngine's ITouchArea: something a Scene can hit-test and deliver touches to.
package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

public interface ITouchArea {
    boolean contains(float x, float y);

    float[] convertSceneToLocalCoordinates(float x, float y);

    boolean onAreaTouched(TouchEvent e, float localX, float localY);
}
