// Stand-in for AndEngine's FontManager: keeps the list of loaded fonts.
package org.andengine.opengl.font;

import java.util.ArrayList;
import java.util.List;

public class FontManager {
    private final List<IFont> loadedFonts = new ArrayList<>();

    public synchronized void loadFont(IFont font) {
        if (!loadedFonts.contains(font)) {
            loadedFonts.add(font);
        }
    }
}
