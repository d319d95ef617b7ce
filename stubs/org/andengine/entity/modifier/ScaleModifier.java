// Stand-in for AndEngine's ScaleModifier: changes an entity's scale over time.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ScaleModifier extends EntityModifier {
    private float fromX;
    private float toX;
    private float fromY;
    private float toY;

    public ScaleModifier(float duration, float from, float to) {
        this(duration, from, to, from, to);
    }

    public ScaleModifier(float duration, float fromX, float toX, float fromY, float toY) {
        super(duration);
        this.fromX = fromX;
        this.toX = toX;
        this.fromY = fromY;
        this.toY = toY;
    }

    public void reset(float duration, float fromX, float toX, float fromY, float toY) {
        this.duration = duration;
        this.fromX = fromX;
        this.toX = toX;
        this.fromY = fromY;
        this.toY = toY;
        reset();
    }

    @Override
    protected void onSetValue(IEntity pItem, float pPercentage) {
        pItem.setScale(fromX + (toX - fromX) * pPercentage, fromY + (toY - fromY) * pPercentage);
    }
}
