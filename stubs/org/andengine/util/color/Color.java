// Stand-in for AndEngine's Color: a mutable RGBA colour with float channels.
package org.andengine.util.color;

/**
 * Keeps only the four float channels, without the packed colour values that AndEngine's Color also
 * maintains.
 */
public class Color {
    private float red;
    private float green;
    private float blue;
    private float alpha;

    public Color(float r, float g, float b) {
        this(r, g, b, 1);
    }

    public Color(float r, float g, float b, float a) {
        set(r, g, b, a);
    }

    public Color(Color other) {
        this(other.red, other.green, other.blue, other.alpha);
    }

    public float getRed() {
        return red;
    }

    public float getGreen() {
        return green;
    }

    public float getBlue() {
        return blue;
    }

    public float getAlpha() {
        return alpha;
    }

    public void set(float r, float g, float b) {
        red = r;
        green = g;
        blue = b;
    }

    public void set(float r, float g, float b, float a) {
        set(r, g, b);
        alpha = a;
    }

    public void setAlpha(float a) {
        alpha = a;
    }
}
