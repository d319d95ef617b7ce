// Stand-in for AndEngine's Text: a shape holding a string sized by its font; no drawing.
package org.andengine.entity.text;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends RectangularShape {
    private final IFont font;
    private final int maxCharactersLength;
    private CharSequence text = "";

    public Text(float x, float y, IFont font, CharSequence text, int maxCharactersLength, VertexBufferObjectManager vbo) {
        super(x, y, 0, 0);
        this.font = font;
        this.maxCharactersLength = maxCharactersLength;
        setText(text);
    }

    public void setText(CharSequence text) throws OutOfCharactersException {
        if (text.length() > maxCharactersLength) {
            throw new OutOfCharactersException("Text '" + text + "' is longer than " + maxCharactersLength + " characters");
        }
        this.text = text;
        // Measures the string as one line, so a newline adds no height, unlike AndEngine's Text,
        // which sizes by its widest line and its line count.
        setSize(font.measureText(text), font.getLineHeight());
    }

    public CharSequence getText() {
        return text;
    }

    public static class OutOfCharactersException extends RuntimeException {
        public OutOfCharactersException(String message) {
            super(message);
        }
    }
}
