// Stand-in for AndEngine's AnimatedSprite: a tiled sprite; tiles are switched by hand, no animation playback.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends TiledSprite {
    public AnimatedSprite(float x, float y, float w, float h, ITiledTextureRegion region, VertexBufferObjectManager vbo) {
        super(x, y, w, h, region, vbo);
    }
}
