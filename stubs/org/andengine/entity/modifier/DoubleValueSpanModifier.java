// Stand-in for AndEngine's DoubleValueSpanModifier: eases two values (x and y) from one pair to another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class DoubleValueSpanModifier extends EntityModifier {
    private float fromA;
    private float toA;
    private float fromB;
    private float toB;

    protected DoubleValueSpanModifier(float duration, float fromA, float toA, float fromB, float toB, IEaseFunction ease) {
        super(duration, ease);
        this.fromA = fromA;
        this.toA = toA;
        this.fromB = fromB;
        this.toB = toB;
    }

    public void reset(float duration, float fromA, float toA, float fromB, float toB) {
        this.duration = duration;
        this.fromA = fromA;
        this.toA = toA;
        this.fromB = fromB;
        this.toB = toB;
        reset();
    }

    @Override
    protected void onSetValue(IEntity pItem, float pPercentage) {
        onSetValues(pItem, fromA + (toA - fromA) * pPercentage, fromB + (toB - fromB) * pPercentage);
    }

    protected abstract void onSetValues(IEntity pItem, float valueA, float valueB);
}
