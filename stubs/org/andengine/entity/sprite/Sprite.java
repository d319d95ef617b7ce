// Stand-in for AndEngine's Sprite: a rectangle showing a texture region; no drawing.
package org.andengine.entity.sprite;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends RectangularShape {
    /**
     * The region is only kept; unlike AndEngine's Sprite, there is no getter and nothing draws it.
     */
    private final ITextureRegion textureRegion;

    public Sprite(float x, float y, float w, float h, ITextureRegion region, VertexBufferObjectManager vbo) {
        super(x, y, w, h);
        this.textureRegion = region;
    }

    public Sprite(float x, float y, ITextureRegion region, VertexBufferObjectManager vbo) {
        this(x, y, region.getWidth(), region.getHeight(), region, vbo);
    }
}
