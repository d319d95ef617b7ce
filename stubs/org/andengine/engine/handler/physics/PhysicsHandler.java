// Stand-in for AndEngine's PhysicsHandler: moves an entity by its velocity each frame.
package org.andengine.engine.handler.physics;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;

public class PhysicsHandler implements IUpdateHandler {
    private final IEntity entity;
    private float velocityX;
    private float velocityY;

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

    @Override
    public void onUpdate(float pSecondsElapsed) {
        // Moves by velocity alone; unlike AndEngine's PhysicsHandler, there is no acceleration,
        // angular velocity or enabled flag.
        entity.setPosition(entity.getX() + velocityX * pSecondsElapsed, entity.getY() + velocityY * pSecondsElapsed);
    }

    @Override
    public void reset() {
        velocityX = 0;
        velocityY = 0;
    }
}
