// Stand-in for AndEngine's Camera: a fixed rectangle of scene coordinates; no drawing.
package org.andengine.engine.camera;

public class Camera {
    private final float x;
    private final float y;
    private final float width;
    private final float height;

    public Camera(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
