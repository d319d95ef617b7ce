// Stand-in for AndEngine's TiledSprite: a sprite that shows one tile of a tiled texture region.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class TiledSprite extends Sprite {
    private int currentTileIndex;

    public TiledSprite(float x, float y, float w, float h, ITiledTextureRegion region, VertexBufferObjectManager vbo) {
        super(x, y, w, h, region, vbo);
    }

    public void setCurrentTileIndex(int index) {
        currentTileIndex = index;
    }

    public int getCurrentTileIndex() {
        return currentTileIndex;
    }
}
