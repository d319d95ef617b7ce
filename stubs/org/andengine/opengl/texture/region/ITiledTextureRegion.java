// Stand-in for AndEngine's ITiledTextureRegion: a texture region split into equal tiles.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
    int getTileCount();

    ITextureRegion getTextureRegion(int tileIndex);
}
