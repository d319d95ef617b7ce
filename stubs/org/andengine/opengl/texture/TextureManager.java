// Stand-in for AndEngine's TextureManager: keeps the list of loaded textures.
package org.andengine.opengl.texture;

import java.util.ArrayList;
import java.util.List;

public class TextureManager {
    private final List<ITexture> loadedTextures = new ArrayList<>();

    public synchronized void loadTexture(ITexture texture) {
        if (!loadedTextures.contains(texture)) {
            loadedTextures.add(texture);
        }
    }
}
