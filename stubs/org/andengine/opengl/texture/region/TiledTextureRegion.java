// Stand-in for AndEngine's TiledTextureRegion: a columns x rows grid of equal tiles; size is one tile's.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/**
 * Has no current-tile index, unlike AndEngine's TiledTextureRegion, so width and height always
 * give one tile's size.
 */
public class TiledTextureRegion implements ITiledTextureRegion {
    private final ITexture texture;
    private final TextureRegion[] tiles;
    private final float tileWidth;
    private final float tileHeight;

    public TiledTextureRegion(ITexture texture, float x, float y, float width, float height, int columns, int rows) {
        this.texture = texture;
        this.tileWidth = width / columns;
        this.tileHeight = height / rows;
        this.tiles = new TextureRegion[columns * rows];
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < columns; col++) {
                tiles[row * columns + col] = new TextureRegion(texture, x + col * tileWidth, y + row * tileHeight, tileWidth, tileHeight);
            }
        }
    }

    @Override
    public float getWidth() {
        return tileWidth;
    }

    @Override
    public float getHeight() {
        return tileHeight;
    }

    @Override
    public ITexture getTexture() {
        return texture;
    }

    @Override
    public int getTileCount() {
        return tiles.length;
    }

    @Override
    public ITextureRegion getTextureRegion(int tileIndex) {
        return tiles[tileIndex];
    }
}
