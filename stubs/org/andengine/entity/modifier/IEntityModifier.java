// Stand-in for AndEngine's IEntityModifier: a timed change applied to an entity on each update.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public interface IEntityModifier {
    void onUpdate(float pSecondsElapsed, IEntity pItem);

    boolean isFinished();

    void reset();

    float getDuration();

    float getSecondsElapsed();
}
