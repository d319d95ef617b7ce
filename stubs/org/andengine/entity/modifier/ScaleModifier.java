// Stand-in for AndEngine's ScaleModifier: changes an entity's scale over time.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ScaleModifier extends DoubleValueSpanModifier {

    public ScaleModifier(float duration, float from, float to) {
        this(duration, from, to, from, to);
    }

    public ScaleModifier(float duration, float fromX, float toX, float fromY, float toY) {
        super(duration, fromX, toX, fromY, toY, null);
    }

    @Override
    protected void onSetValues(IEntity pItem, float scaleX, float scaleY) {
        pItem.setScale(scaleX, scaleY);
    }
}
