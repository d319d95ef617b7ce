// Stand-in for AndEngine's AlphaModifier: fades an entity's alpha over time.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class AlphaModifier extends EntityModifier {
    private final float from;
    private final float to;

    public AlphaModifier(float duration, float from, float to) {
        super(duration);
        this.from = from;
        this.to = to;
    }

    @Override
    protected void onSetValue(IEntity pItem, float pPercentage) {
        pItem.setAlpha(from + (to - from) * pPercentage);
    }
}
