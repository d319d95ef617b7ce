/*
 * A GenericPool whose type number picks one of sixteen sprite classes: types 0 through 14 each map
 * to a class, and every other value maps to ChainedPulseSprite. Three switches over the same type
 * must agree. Allocation builds the sprite off screen and attaches it to gameScene once. Obtain
 * calls the sprite's reset. Recycle freezes and hides the sprite and drops it from
 * activity.activeSprites, but leaves it attached so the next obtain reuses the same scene child.
 * Obtain does not add the sprite back to activeSprites, so callers that want beat handling must
 * add it themselves.
 */
package com.privanex.colormusic;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public class EntityPool extends GenericPool<Object> {
	final MainActivity activity;
	public final int type;
	
	/**
	 * type and activity are set first, then a null region makes the constructor throw
	 * IllegalArgumentException, so no pool is created.
	 */
	public EntityPool(MainActivity activity, ITextureRegion pTextureRegion, int type) {
		super();
		this.type = type;
		this.activity = activity;
		
		if(pTextureRegion == null) {
			throw new IllegalArgumentException("The texture region must not be NULL");
		}
	}
	
	// the pool type selects which sprite class this pool allocates
	@Override
	protected Object onAllocatePoolItem() {

		// GenericPool calls this only when no recycled item is free, so each sprite is built and
		// attached to gameScene at most once. All start at -200, -200, up and left of the origin,
		// until the caller positions them.
		switch (type) {
			case 1: {
				// A fixed 350 by 350 size, unlike the heart, falling square and grid tile cases,
				// whose sizes are read from activity fields.
				SlidingCubeSprite slidingCubeSprite = new SlidingCubeSprite(activity, -200f, -200f, 350f, 350f, activity.vertexBufferManager);
				activity.gameScene.attachChild(slidingCubeSprite);
				return slidingCubeSprite;
			}
			case 0: {
				BouncingHeart bouncingHeart = new BouncingHeart(activity, -200f, -200f, 200f, 200f, activity.vertexBufferManager);
				activity.gameScene.attachChild(bouncingHeart);
				return bouncingHeart;
			}
			case 10: {
				// flyingHeartSize is read at allocation time, so a later change to it affects only
				// hearts created afterward, not recycled ones.
				FlyingHeart flyingHeart = new FlyingHeart(activity, -200f, -200f, activity.flyingHeartSize, activity.flyingHeartSize, activity.vertexBufferManager);
				activity.gameScene.attachChild(flyingHeart);
				return flyingHeart;
			}
			case 12: {
				SmallSquareSprite smallSquareSprite = new SmallSquareSprite(activity, -200f, -200f, 50f, 50f, activity.vertexBufferManager);
				activity.gameScene.attachChild(smallSquareSprite);
				return smallSquareSprite;
			}
			case 11: {
				FallingSquareSprite fallingSquareSprite = new FallingSquareSprite(activity, -200f, -200f, activity.fallingSquareSize, activity.fallingSquareSize, activity.vertexBufferManager);
				activity.gameScene.attachChild(fallingSquareSprite);
				return fallingSquareSprite;
			}
			case 9: {
				ScaleSprite scaleSprite = new ScaleSprite(activity, -200f, -200f, 400f, 800f, activity.vertexBufferManager);
				activity.gameScene.attachChild(scaleSprite);
				return scaleSprite;
			}
			case 8: {
				FlickerSprite flickerSprite = new FlickerSprite(activity, -200f, -200f, 800f, 40f, activity.vertexBufferManager);
				activity.gameScene.attachChild(flickerSprite);
				return flickerSprite;
			}
			case 14: {
				FallingBar fallingBar = new FallingBar(activity, -200f, -200f, 100f, 100f, activity.vertexBufferManager);
				activity.gameScene.attachChild(fallingBar);
				return fallingBar;
			}
			case 7: {
				FadingSprite fadingSprite = new FadingSprite(activity, -200f, -200f, 80f, 80f, activity.vertexBufferManager);
				activity.gameScene.attachChild(fadingSprite);
				return fadingSprite;
			}
			case 6: {
				BouncingSprite bouncingSprite = new BouncingSprite(activity, -200f, -200f, 20f, 5f, activity.vertexBufferManager);
				activity.gameScene.attachChild(bouncingSprite);
				return bouncingSprite;
			}
			case 5: {
				// gridTileWidth and gridTileHeight must already be set when the first tile is
				// allocated, because the size is fixed into the sprite here.
				GridTileSprite tileSprite = new GridTileSprite(activity, -200f, -200f, activity.gridTileWidth, activity.gridTileHeight, activity.vertexBufferManager);
				activity.gameScene.attachChild(tileSprite);
				return tileSprite;
			}
			case 4: {
				WaveSprite waveSprite = new WaveSprite(activity, -200f, -200f, 40f, 40f, activity.vertexBufferManager);
				activity.gameScene.attachChild(waveSprite);
				return waveSprite;
			}
			case 3: {
				RisingSprite risingSprite = new RisingSprite(activity, -200f, -200f, 35f, 800f, activity.vertexBufferManager);
				activity.gameScene.attachChild(risingSprite);
				return risingSprite;
			}
			case 2: {
				BurstSprite burstSprite = new BurstSprite(activity, -200f, -200f, 50f, 50f, activity.vertexBufferManager);
				activity.gameScene.attachChild(burstSprite);
				return burstSprite;
			}
			case 13: {
				GrowingSprite growingSprite = new GrowingSprite(activity, -200f, -200f, 10f, 10f, activity.vertexBufferManager);
				activity.gameScene.attachChild(growingSprite);
				return growingSprite;
			}
			// Any type not listed, including negatives and anything above 14, gives
			// ChainedPulseSprite. The other two switches must fall back the same way.
			default: {
				// This size belongs to each chained pulse sprite; the chain logic changes only its
				// x scale after this.
				ChainedPulseSprite chainedPulseSprite = new ChainedPulseSprite(activity, -200f, -200f, 120f, 26.666666f, activity.vertexBufferManager);
				activity.gameScene.attachChild(chainedPulseSprite);
				return chainedPulseSprite;
			}
		}
	}
	
	@Override
	protected void onHandleObtainItem(final Object pItem) {
		// The cast in each case must name the class allocated for the same type, or
		// ClassCastException is thrown. For example, type 0 allocates BouncingHeart and must reset
		// a BouncingHeart here.
		switch (type) {
			case 1: {
				((SlidingCubeSprite) pItem).reset();
				// reset is where each class restores its own state, such as scale, before the
				// sprite is handed out again.
				break;
			}
			case 0: {
				((BouncingHeart) pItem).reset();
				break;
			}
			case 10: {
				((FlyingHeart) pItem).reset();
				break;
			}
			case 12: {
				((SmallSquareSprite) pItem).reset();
				break;
			}
			case 11: {
				((FallingSquareSprite) pItem).reset();
				break;
			}
			case 9: {
				((ScaleSprite) pItem).reset();
				break;
			}
			case 8: {
				((FlickerSprite) pItem).reset();
				break;
			}
			case 14: {
				((FallingBar) pItem).reset();
				break;
			}
			case 7: {
				((FadingSprite) pItem).reset();
				break;
			}
			case 6: {
				((BouncingSprite) pItem).reset();
				break;
			}
			case 5: {
				((GridTileSprite) pItem).reset();
				break;
			}
			case 4: {
				((WaveSprite) pItem).reset();
				break;
			}
			case 3: {
				((RisingSprite) pItem).reset();
				break;
			}
			case 2: {
				((BurstSprite) pItem).reset();
				break;
			}
			case 13: {
				((GrowingSprite) pItem).reset();
				break;
			}
			// Values outside 0 to 14 reach this branch, which matches the ChainedPulseSprite built
			// by the allocation default.
			default: {
				((ChainedPulseSprite) pItem).reset();
				break;
			}
		}
	}
	
	@Override
	protected void onHandleRecycleItem(final Object pItem) {
		// Every case does the same three steps; the cast only checks that the item matches this
		// pool's class. The sprite stays attached to the scene, so hiding it is what keeps it from
		// drawing.
		switch (type) {
			case 1: {
				Entity entity = (SlidingCubeSprite) pItem;
				// Ignoring updates stops onManagedUpdate, so physics and modifiers stop moving the
				// sprite while it waits in the pool.
				entity.setIgnoreUpdate(true);
				entity.setVisible(false);
				// Dropping it from activeSprites keeps the beat loops from driving a sprite that
				// sits in the pool.
				activity.activeSprites.remove(entity);
				break;
			}
			case 0: {
				Entity entity = (BouncingHeart) pItem;
				entity.setIgnoreUpdate(true);
				entity.setVisible(false);
				activity.activeSprites.remove(entity);
				break;
			}
			case 10: {
				Entity entity = (FlyingHeart) pItem;
				entity.setIgnoreUpdate(true);
				entity.setVisible(false);
				activity.activeSprites.remove(entity);
				break;
			}
			case 12: {
				Entity entity = (SmallSquareSprite) pItem;
				entity.setIgnoreUpdate(true);
				entity.setVisible(false);
				activity.activeSprites.remove(entity);
				break;
			}
			case 11: {
				Entity entity = (FallingSquareSprite) pItem;
				entity.setIgnoreUpdate(true);
				entity.setVisible(false);
				activity.activeSprites.remove(entity);
				break;
			}
			case 9: {
				Entity entity = (ScaleSprite) pItem;
				entity.setIgnoreUpdate(true);
				entity.setVisible(false);
				activity.activeSprites.remove(entity);
				break;
			}
			case 8: {
				Entity entity = (FlickerSprite) pItem;
				entity.setIgnoreUpdate(true);
				entity.setVisible(false);
				activity.activeSprites.remove(entity);
				break;
			}
			case 14: {
				Entity entity = (FallingBar) pItem;
				entity.setIgnoreUpdate(true);
				entity.setVisible(false);
				activity.activeSprites.remove(entity);
				break;
			}
			case 7: {
				Entity entity = (FadingSprite) pItem;
				entity.setIgnoreUpdate(true);
				entity.setVisible(false);
				activity.activeSprites.remove(entity);
				break;
			}
			case 6: {
				Entity entity = (BouncingSprite) pItem;
				entity.setIgnoreUpdate(true);
				entity.setVisible(false);
				activity.activeSprites.remove(entity);
				break;
			}
			case 5: {
				Entity entity = (GridTileSprite) pItem;
				entity.setIgnoreUpdate(true);
				entity.setVisible(false);
				activity.activeSprites.remove(entity);
				break;
			}
			case 4: {
				Entity entity = (WaveSprite) pItem;
				entity.setIgnoreUpdate(true);
				entity.setVisible(false);
				activity.activeSprites.remove(entity);
				break;
			}
			case 3: {
				Entity entity = (RisingSprite) pItem;
				entity.setIgnoreUpdate(true);
				entity.setVisible(false);
				activity.activeSprites.remove(entity);
				break;
			}
			case 2: {
				Entity entity = (BurstSprite) pItem;
				entity.setIgnoreUpdate(true);
				entity.setVisible(false);
				activity.activeSprites.remove(entity);
				break;
			}
			case 13: {
				Entity entity = (GrowingSprite) pItem;
				entity.setIgnoreUpdate(true);
				entity.setVisible(false);
				activity.activeSprites.remove(entity);
				break;
			}
			default: {
				// The cast must match the default allocation, so a ChainedPulseSprite recycled
				// through any out-of-range type passes here.
				Entity entity = (ChainedPulseSprite) pItem;
				entity.setIgnoreUpdate(true);
				entity.setVisible(false);
				activity.activeSprites.remove(entity);
				break;
			}
		}
	}
}
