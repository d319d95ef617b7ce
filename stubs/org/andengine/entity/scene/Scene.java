// Stand-in for AndEngine's Scene: the root entity, holding touch areas and a fallback touch listener.
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
    private final List<ITouchArea> touchAreas = new ArrayList<>();
    private IOnSceneTouchListener onSceneTouchListener;

    public void registerTouchArea(ITouchArea area) {
        touchAreas.add(area);
    }

    public void setOnSceneTouchListener(IOnSceneTouchListener listener) {
        onSceneTouchListener = listener;
    }

    /**
     * Unlike AndEngine's Scene, there is no child scene, no touch-area binding and no way to
     * switch to front-to-back traversal.
     */
    public boolean onSceneTouchEvent(TouchEvent e) {
        List<ITouchArea> areas = new ArrayList<>(touchAreas);
        for (int i = areas.size() - 1; i >= 0; i--) {
            ITouchArea area = areas.get(i);
            if (area.contains(e.getX(), e.getY())) {
                float[] local = area.convertSceneToLocalCoordinates(e.getX(), e.getY());
                if (area.onAreaTouched(e, local[0], local[1])) {
                    return true;
                }
            }
        }
        return onSceneTouchListener != null && onSceneTouchListener.onSceneTouchEvent(this, e);
    }
}
