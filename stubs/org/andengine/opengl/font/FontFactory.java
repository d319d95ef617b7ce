// Stand-in for AndEngine's FontFactory: builds Fonts; texture size and manager are accepted but unused.
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.TextureManager;

public class FontFactory {
    private FontFactory() {
    }

    public static Font create(FontManager fm, TextureManager tm, int textureWidth, int textureHeight,
            Typeface typeface, float size, boolean antialias, int color) {
        return new Font(fm, typeface, size, antialias, color);
    }
}
