// Stand-in for AndEngine's Font: measures text with an android Paint; no glyph texture.
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Font implements IFont {
    private final FontManager fontManager;
    private final Paint paint = new Paint();
    private final float lineHeight;

    Font(FontManager fontManager, Typeface typeface, float size, boolean antialias, int color) {
        this.fontManager = fontManager;
        paint.setTypeface(typeface);
        paint.setTextSize(size);
        paint.setAntiAlias(antialias);
        paint.setColor(color);
        // Line height is 1.2 times the size rounded up, at least 1, so size 20 gives 24; AndEngine
        // takes it from the font metrics.
        this.lineHeight = Math.max(1, (float) Math.ceil(size * 1.2f));
    }

    @Override
    public float getLineHeight() {
        return lineHeight;
    }

    @Override
    public float measureText(CharSequence text) {
        return paint.measureText(text.toString());
    }

    @Override
    public void load() {
        fontManager.loadFont(this);
    }
}
