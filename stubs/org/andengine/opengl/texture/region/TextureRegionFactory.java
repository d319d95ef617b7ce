// Stand-in for AndEngine's TextureRegionFactory: cuts a texture into equal tiles.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TextureRegionFactory {
    private TextureRegionFactory() {
    }

    public static TiledTextureRegion extractTiledFromTexture(ITexture texture, int columns, int rows) {
        return new TiledTextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight(), columns, rows);
    }
}
