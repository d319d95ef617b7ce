// Stand-in for AndEngine's RectangularShape: an entity with a size that can be hit-tested as a touch area.
package org.andengine.entity.shape;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class RectangularShape extends Entity implements ITouchArea {
    private float width;
    private float height;
    private int blendFunctionSource;
    private int blendFunctionDestination;

    public RectangularShape(float x, float y, float width, float height) {
        super(x, y);
        this.width = width;
        this.height = height;
        // Rotation, scale and skew turn about the middle until the app sets another centre.
        setRotationCenter(width / 2, height / 2);
        setScaleCenter(width / 2, height / 2);
        setSkewCenter(width / 2, height / 2);
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /**
     * The factors are only stored; nothing draws, so unlike AndEngine they never reach GL
     * blending.
     */
    public void setBlendFunction(int src, int dst) {
        blendFunctionSource = src;
        blendFunctionDestination = dst;
    }

    @Override
    public boolean contains(float sceneX, float sceneY) {
        // The conversion ignores rotation and skew, so a rotated shape is hit-tested as if
        // unrotated, unlike AndEngine.
        float[] local = convertSceneToLocalCoordinates(sceneX, sceneY);
        return local[0] >= 0 && local[0] <= width && local[1] >= 0 && local[1] <= height;
    }

    @Override
    public boolean onAreaTouched(TouchEvent e, float localX, float localY) {
        return false;
    }

    protected void preDraw(GLState pGLState, Camera pCamera) {
    }
}
