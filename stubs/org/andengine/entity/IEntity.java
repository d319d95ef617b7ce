// Stand-in for AndEngine's IEntity: the scene-graph node interface used by handlers, modifiers and the app.
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.color.Color;

/**
 * Declares a small subset of AndEngine's IEntity, which also covers culling, child visibility and
 * local-to-scene conversion, none of which exist here.
 */
public interface IEntity {
    float getX();

    float getY();

    void setX(float x);

    void setY(float y);

    void setPosition(float x, float y);

    float getRotation();

    void setRotation(float rotation);

    void setRotationCenter(float x, float y);

    float getScaleX();

    float getScaleY();

    void setScale(float scale);

    void setScale(float scaleX, float scaleY);

    void setScaleX(float scaleX);

    void setScaleY(float scaleY);

    void setScaleCenter(float x, float y);

    float getSkewX();

    float getSkewY();

    void setSkew(float skew);

    void setSkewCenter(float x, float y);

    float getAlpha();

    void setAlpha(float alpha);

    Color getColor();

    void setColor(Color color);

    void setColor(float r, float g, float b);

    float getRed();

    float getGreen();

    float getBlue();

    boolean isVisible();

    void setVisible(boolean visible);

    boolean isIgnoreUpdate();

    void setIgnoreUpdate(boolean ignoreUpdate);

    int getZIndex();

    void setZIndex(int zIndex);

    IEntity getParent();

    void setParent(IEntity parent);

    void attachChild(IEntity child);

    boolean detachChild(IEntity child);

    boolean detachSelf();

    int getChildCount();

    IEntity getChildByIndex(int index);

    void sortChildren();

    void onUpdate(float pSecondsElapsed);

    void registerUpdateHandler(IUpdateHandler handler);

    void unregisterUpdateHandler(IUpdateHandler handler);

    void clearUpdateHandlers();

    void registerEntityModifier(IEntityModifier modifier);

    boolean unregisterEntityModifier(IEntityModifier modifier);

    void clearEntityModifiers();

    int getEntityModifierCount();

    float[] convertSceneToLocalCoordinates(float x, float y);

    void reset();
}
