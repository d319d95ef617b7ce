// Stand-in for AndEngine's ITexture: an image with a size that can be loaded into the TextureManager.
package org.andengine.opengl.texture;

public interface ITexture {
    void load();

    int getWidth();

    int getHeight();

    boolean isLoadedToHardware();
}
