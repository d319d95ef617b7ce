// Stand-in for AndEngine's Line: an entity spanning two points with a line width; no drawing.
package org.andengine.entity.primitive;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Line extends Entity {
    private float x2;
    private float y2;
    private final float lineWidth;

    public Line(float x1, float y1, float x2, float y2, float lineWidth, VertexBufferObjectManager vbo) {
        super(x1, y1);
        this.x2 = x2;
        this.y2 = y2;
        this.lineWidth = lineWidth;
    }

    public void setPosition(float x1, float y1, float x2, float y2) {
        setPosition(x1, y1);
        this.x2 = x2;
        this.y2 = y2;
    }

    public float getX2() {
        return x2;
    }
}
