// Stand-in for AndEngine's ColorModifier: blends an entity's red, green and blue over time, keeping alpha.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.color.Color;

public class ColorModifier extends EntityModifier {
    private final Color from;
    private final Color to;

    public ColorModifier(float duration, Color from, Color to) {
        super(duration);
        this.from = new Color(from);
        this.to = new Color(to);
    }

    @Override
    protected void onSetValue(IEntity pItem, float p) {
        pItem.setColor(
                from.getRed() + (to.getRed() - from.getRed()) * p,
                from.getGreen() + (to.getGreen() - from.getGreen()) * p,
                from.getBlue() + (to.getBlue() - from.getBlue()) * p);
    }
}
