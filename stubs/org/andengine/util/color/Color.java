// Stand-in for AndEngine's Color: a mutable RGBA colour with float channels.
package org.andengine.util.color;

import java.util.Objects;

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

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Color)) {
            return false;
        }
        Color c = (Color) o;
        return Float.compare(red, c.red) == 0 && Float.compare(green, c.green) == 0
                && Float.compare(blue, c.blue) == 0 && Float.compare(alpha, c.alpha) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(red, green, blue, alpha);
    }

    @Override
    public String toString() {
        return "Color[r=" + red + ", g=" + green + ", b=" + blue + ", a=" + alpha + "]";
    }
}
