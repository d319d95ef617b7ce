// Stand-in for AndEngine's BitmapTexture: reads an image's size from a stream; keeps no pixels.
package org.andengine.opengl.texture.bitmap;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Keeps only the image size; load marks it loaded at once, unlike AndEngine, which queues it and
 * uploads the pixels to GL later.
 */
public class BitmapTexture implements ITexture {
    private final TextureManager textureManager;
    private final int width;
    private final int height;
    private boolean loaded;

    public BitmapTexture(TextureManager tm, IInputStreamOpener opener) throws IOException {
        this.textureManager = tm;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = opener.open()) {
            BitmapFactory.decodeStream(in, null, options);
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("Could not read the image size");
        }
        this.width = options.outWidth;
        this.height = options.outHeight;
    }

    @Override
    public void load() {
        textureManager.loadTexture(this);
        loaded = true;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public boolean isLoadedToHardware() {
        return loaded;
    }
}
