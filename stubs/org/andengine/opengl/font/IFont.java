// Stand-in for AndEngine's IFont: measures text and can be loaded into the FontManager.
package org.andengine.opengl.font;

public interface IFont {
    float getLineHeight();

    float measureText(CharSequence text);

    void load();
}
