// Stand-in for AndEngine's EntityModifier: base for eased modifiers that run for a fixed duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.EaseLinear;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class EntityModifier implements IEntityModifier {
    float duration;
    private final IEaseFunction easeFunction;
    private float secondsElapsed;
    private boolean finished;
    private boolean started;

    protected EntityModifier(float duration) {
        this(duration, null);
    }

    protected EntityModifier(float duration, IEaseFunction easeFunction) {
        this.duration = duration;
        this.easeFunction = easeFunction != null ? easeFunction : EaseLinear.getInstance();
    }

    /**
     * Returns nothing, whereas AndEngine's modifiers return the seconds actually used so that
     * sequences can hand the remainder on.
     */
    @Override
    public void onUpdate(float pSecondsElapsed, IEntity pItem) {
        if (finished) {
            return;
        }
        if (secondsElapsed == 0 && !started) {
            started = true;
            onModifierStarted(pItem);
        }
        float used = Math.min(pSecondsElapsed, duration - secondsElapsed);
        secondsElapsed += used;
        float percentage = duration <= 0 ? 1 : easeFunction.getPercentage(secondsElapsed, duration);
        onSetValue(pItem, percentage);
        if (secondsElapsed >= duration) {
            finished = true;
            onModifierFinished(pItem);
        }
    }

    /**
     * These hooks are empty; AndEngine's modifiers also notify registered listeners at start and
     * finish, and this stub cannot hold any.
     */
    protected void onModifierStarted(IEntity pItem) {
    }

    protected void onModifierFinished(IEntity pItem) {
    }

    protected abstract void onSetValue(IEntity pItem, float pPercentage);

    @Override
    public boolean isFinished() {
        return finished;
    }

    @Override
    public void reset() {
        secondsElapsed = 0;
        finished = false;
        started = false;
    }

    @Override
    public float getDuration() {
        return duration;
    }

    @Override
    public float getSecondsElapsed() {
        return secondsElapsed;
    }
}
