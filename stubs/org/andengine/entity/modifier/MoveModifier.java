// Stand-in for AndEngine's MoveModifier: moves an entity from one position to another over time.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveModifier extends DoubleValueSpanModifier {

    public MoveModifier(float duration, float fromX, float toX, float fromY, float toY) {
        this(duration, fromX, toX, fromY, toY, null);
    }

    public MoveModifier(float duration, float fromX, float toX, float fromY, float toY, IEaseFunction ease) {
        super(duration, fromX, toX, fromY, toY, ease);
    }

    @Override
    protected void onSetValues(IEntity pItem, float x, float y) {
        pItem.setPosition(x, y);
    }
}
