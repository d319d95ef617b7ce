// Stand-in for AndEngine's PhysicsHandler: moves an entity by velocity and acceleration each frame.
package org.andengine.engine.handler.physics;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;

public class PhysicsHandler implements IUpdateHandler {
    private final IEntity entity;
    private float velocityX;
    private float velocityY;
    private float accelerationX;
    private float accelerationY;

    public PhysicsHandler(IEntity entity) {
        this.entity = entity;
    }

    public void setVelocity(float vx, float vy) {
        velocityX = vx;
        velocityY = vy;
    }

    public void setVelocityX(float vx) {
        velocityX = vx;
    }

    public void setVelocityY(float vy) {
        velocityY = vy;
    }

    public float getVelocityX() {
        return velocityX;
    }

    public float getVelocityY() {
        return velocityY;
    }

    public void setAcceleration(float ax, float ay) {
        accelerationX = ax;
        accelerationY = ay;
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        velocityX += accelerationX * pSecondsElapsed;
        velocityY += accelerationY * pSecondsElapsed;
        entity.setPosition(entity.getX() + velocityX * pSecondsElapsed, entity.getY() + velocityY * pSecondsElapsed);
    }

    @Override
    public void reset() {
        velocityX = 0;
        velocityY = 0;
        accelerationX = 0;
        accelerationY = 0;
    }
}
