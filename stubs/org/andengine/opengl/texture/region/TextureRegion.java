// Stand-in for AndEngine's TextureRegion: a rectangle of a texture given by position and size.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/**
 * Keeps a position but exposes only size and texture, unlike AndEngine's TextureRegion.
 */
public class TextureRegion implements ITextureRegion {
    private final ITexture texture;
    private final float x;
    private final float y;
    private final float width;
    private final float height;

    public TextureRegion(ITexture texture, float x, float y, float width, float height) {
        this.texture = texture;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public float getWidth() {
        return width;
    }

    @Override
    public float getHeight() {
        return height;
    }

    @Override
    public ITexture getTexture() {
        return texture;
    }
}
