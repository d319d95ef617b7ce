// Stand-in for AndEngine's Entity: a scene-graph node with children, z-order, handlers and modifiers; no drawing.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.color.Color;

public class Entity implements IEntity {
    private float x;
    private float y;
    private float rotation;
    /**
     * Rotation, rotation centre, skew and skew centre are stored, but nothing here applies them,
     * while AndEngine uses them in the entity's transform.
     */
    private float rotationCenterX;
    private float rotationCenterY;
    private float scaleX = 1;
    private float scaleY = 1;
    private float scaleCenterX;
    private float scaleCenterY;
    private float skewX;
    private float skewY;
    private float skewCenterX;
    private float skewCenterY;
    private final Color color = new Color(1, 1, 1, 1);
    private boolean visible = true;
    private boolean ignoreUpdate;
    private int zIndex;
    private IEntity parent;
    private final List<IEntity> children = new ArrayList<>();
    private final List<IUpdateHandler> updateHandlers = new ArrayList<>();
    private final List<IEntityModifier> entityModifiers = new ArrayList<>();

    public Entity() {
        this(0, 0);
    }

    public Entity(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public float getX() {
        return x;
    }

    @Override
    public float getY() {
        return y;
    }

    @Override
    public void setX(float x) {
        this.x = x;
    }

    @Override
    public void setY(float y) {
        this.y = y;
    }

    @Override
    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public float getRotation() {
        return rotation;
    }

    @Override
    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    @Override
    public void setRotationCenter(float x, float y) {
        rotationCenterX = x;
        rotationCenterY = y;
    }

    @Override
    public float getScaleX() {
        return scaleX;
    }

    @Override
    public float getScaleY() {
        return scaleY;
    }

    @Override
    public void setScale(float scale) {
        scaleX = scale;
        scaleY = scale;
    }

    @Override
    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    @Override
    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    @Override
    public void setScaleCenter(float x, float y) {
        scaleCenterX = x;
        scaleCenterY = y;
    }

    @Override
    public float getSkewX() {
        return skewX;
    }

    @Override
    public float getSkewY() {
        return skewY;
    }

    @Override
    public void setSkew(float skew) {
        skewX = skew;
        skewY = skew;
    }

    @Override
    public void setSkewCenter(float x, float y) {
        skewCenterX = x;
        skewCenterY = y;
    }

    @Override
    public float getAlpha() {
        return color.getAlpha();
    }

    @Override
    public void setAlpha(float alpha) {
        color.setAlpha(alpha);
    }

    @Override
    public Color getColor() {
        return color;
    }

    @Override
    public void setColor(Color c) {
        color.set(c.getRed(), c.getGreen(), c.getBlue(), c.getAlpha());
    }

    @Override
    public void setColor(float r, float g, float b) {
        color.set(r, g, b);
    }

    @Override
    public float getRed() {
        return color.getRed();
    }

    @Override
    public float getGreen() {
        return color.getGreen();
    }

    @Override
    public float getBlue() {
        return color.getBlue();
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public boolean isIgnoreUpdate() {
        return ignoreUpdate;
    }

    @Override
    public void setIgnoreUpdate(boolean ignoreUpdate) {
        this.ignoreUpdate = ignoreUpdate;
    }

    @Override
    public int getZIndex() {
        return zIndex;
    }

    @Override
    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    @Override
    public IEntity getParent() {
        return parent;
    }

    @Override
    public void setParent(IEntity parent) {
        this.parent = parent;
    }

    @Override
    public void attachChild(IEntity child) {
        if (child.getParent() != null) {
            throw new IllegalStateException("Entity already has a parent");
        }
        children.add(child);
        child.setParent(this);
    }

    @Override
    public boolean detachChild(IEntity child) {
        if (!children.remove(child)) {
            return false;
        }
        child.setParent(null);
        return true;
    }

    @Override
    public boolean detachSelf() {
        return parent != null && parent.detachChild(this);
    }

    @Override
    public int getChildCount() {
        return children.size();
    }

    @Override
    public IEntity getChildByIndex(int index) {
        return children.get(index);
    }

    @Override
    public void sortChildren() {
        children.sort(Comparator.comparingInt(IEntity::getZIndex));
    }

    @Override
    public void registerUpdateHandler(IUpdateHandler handler) {
        updateHandlers.add(handler);
    }

    @Override
    public void unregisterUpdateHandler(IUpdateHandler handler) {
        updateHandlers.remove(handler);
    }

    @Override
    public void clearUpdateHandlers() {
        updateHandlers.clear();
    }

    @Override
    public void registerEntityModifier(IEntityModifier modifier) {
        entityModifiers.add(modifier);
    }

    @Override
    public boolean unregisterEntityModifier(IEntityModifier modifier) {
        return entityModifiers.remove(modifier);
    }

    @Override
    public void clearEntityModifiers() {
        entityModifiers.clear();
    }

    @Override
    public int getEntityModifierCount() {
        return entityModifiers.size();
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        if (!ignoreUpdate) {
            onManagedUpdate(pSecondsElapsed);
        }
    }

    protected void onManagedUpdate(float pSecondsElapsed) {
        for (IEntityModifier m : new ArrayList<>(entityModifiers)) {
            m.onUpdate(pSecondsElapsed, this);
            if (m.isFinished()) {
                entityModifiers.remove(m);
            }
        }
        for (IUpdateHandler h : new ArrayList<>(updateHandlers)) {
            h.onUpdate(pSecondsElapsed);
        }
        // Unlike AndEngine, there is no separate flag to stop only the children updating; only
        // this entity's ignore-update flag stops the whole pass.
        for (int i = 0; i < children.size(); i++) {
            children.get(i).onUpdate(pSecondsElapsed);
        }
    }

    @Override
    public float[] convertSceneToLocalCoordinates(float sceneX, float sceneY) {
        float px = sceneX;
        float py = sceneY;
        if (parent != null) {
            float[] p = parent.convertSceneToLocalCoordinates(sceneX, sceneY);
            px = p[0];
            py = p[1];
        }
        // Unlike AndEngine, which inverts the full transform, only translation and scale about the
        // scale centre are undone, and rotation and skew are ignored. With x 10, scale 2 and scale
        // centre 5, scene x 20 gives 5 + (20 - 10 - 5) / 2 = 7.5.
        float lx = scaleCenterX + (px - x - scaleCenterX) / scaleX;
        float ly = scaleCenterY + (py - y - scaleCenterY) / scaleY;
        return new float[] {lx, ly};
    }

    @Override
    public void reset() {
        visible = true;
        ignoreUpdate = false;
        color.set(1, 1, 1, 1);
        scaleX = 1;
        scaleY = 1;
        rotation = 0;
        skewX = 0;
        skewY = 0;
    }
}
