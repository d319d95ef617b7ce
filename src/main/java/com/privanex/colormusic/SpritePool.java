/*
 * Pools one kind of sprite, picked by the kind code, so sprites are reused rather than rebuilt.
 * GenericPool calls onAllocatePoolItem when no free item is left; it builds the sprite at -200,
 * -200 and attaches it to activity.gameScene, reading the camera sizes, vertexBufferManager and
 * gameScene, which must be ready before the first allocation. Recycling hides and freezes the
 * sprite and drops it from activity.activeSprites; obtaining resets it, whether new or reused.
 */
package com.privanex.colormusic;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public class SpritePool extends GenericPool<Object> {

	/**
	 * Supplies the scene, the shared vertexBufferManager, the size values and the activeSprites
	 * collection used by the callbacks.
	 */
	final MainActivity activity; 
	/**
	 * Selects the sprite class and its size in all three switches; for example kind 15 and kind -1
	 * both fall to default and give a 240 by 80 SideSprite.
	 */
	public final int kind;
	
	/**
	 * A null pTextureRegion makes construction fail with IllegalArgumentException.
	 */
	public SpritePool(MainActivity mainActivity, final ITextureRegion pTextureRegion, int poolKind) {
		kind = poolKind;
		activity = mainActivity;
		
		if(pTextureRegion == null) {
			throw new IllegalArgumentException("The texture region must not be NULL");
		}
	}
	
	/**
	 * Each sprite is attached to gameScene here and nowhere else in the pool, so one scene child
	 * is created per allocation and then reused; recycling never detaches it.
	 */
	@Override
	protected Object onAllocatePoolItem() {
		// Any kind outside 0 to 14 builds a SideSprite. The recycle and obtain switches cast to
		// SideSprite for those same kinds, so the three switches must list identical cases in
		// the same order, or a cast fails.
		switch (kind) {
		case 0: {
			// Kinds 0 and 2 span the whole camera, using activity.cameraWidth and
			// activity.cameraHeight as they are when the sprite is allocated.
			TappableSprite sprite = new TappableSprite(activity, -200, -200, activity.cameraWidth, activity.cameraHeight, activity.vertexBufferManager);
			activity.gameScene.attachChild(sprite);
			return sprite;
		}
		case 1: {
			BarSprite sprite = new BarSprite(activity, -200, -200, 48.0f, 200.0f, activity.vertexBufferManager);
			activity.gameScene.attachChild(sprite);
			return sprite;
		}
		case 2: {
			CenterSprite sprite = new CenterSprite(activity, -200, -200, activity.cameraWidth, activity.cameraHeight, activity.vertexBufferManager);
			activity.gameScene.attachChild(sprite);
			return sprite;
		}
		case 3: {
			StripSprite sprite = new StripSprite(activity, -200, -200, 35.0f, 800.0f, activity.vertexBufferManager);
			activity.gameScene.attachChild(sprite);
			return sprite;
		}
		case 4: {
			GrowingSprite sprite = new GrowingSprite(activity, -200, -200, 10.0f, 10.0f, activity.vertexBufferManager);
			activity.gameScene.attachChild(sprite);
			return sprite;
		}
		case 5: {
			LineSprite sprite = new LineSprite(activity, -200, -200, 800.0f, 1.0f, activity.vertexBufferManager);
			activity.gameScene.attachChild(sprite);
			return sprite;
		}
		case 6: {
			// Kinds 6 and 7 take their sizes from the activity when allocated: a fallingSize
			// square, and tileWidth by tileHeight.
			FallingSprite sprite = new FallingSprite(activity, -200, -200, activity.fallingSize, activity.fallingSize, activity.vertexBufferManager);
			activity.gameScene.attachChild(sprite);
			return sprite;
		}
		case 7: {
			TapTile sprite = new TapTile(activity, -200, -200, activity.tileWidth, activity.tileHeight, activity.vertexBufferManager);
			activity.gameScene.attachChild(sprite);
			return sprite;
		}
		case 8: {
			ScalingBubble sprite = new ScalingBubble(activity, -200, -200, 80.0f, 80.0f, activity.vertexBufferManager);
			activity.gameScene.attachChild(sprite);
			return sprite;
		}
		case 9: {
			// 1200 by 1200 is the largest fixed size in this method; every other fixed side lies
			// between 1 and 800.
			PulseSprite sprite = new PulseSprite(activity, -200, -200, 1200.0f, 1200.0f, activity.vertexBufferManager);
			activity.gameScene.attachChild(sprite);
			return sprite;
		}
		case 10: {
			SkewedSprite sprite = new SkewedSprite(activity, -200, -200, 10.0f, 800.0f, activity.vertexBufferManager);
			activity.gameScene.attachChild(sprite);
			return sprite;
		}
		case 11: {
			TubeSprite sprite = new TubeSprite(activity, -200, -200, 240.0f, 240.0f, activity.vertexBufferManager);
			activity.gameScene.attachChild(sprite);
			return sprite;
		}
		case 12: {
			TriangleGridSprite sprite = new TriangleGridSprite(activity, -200, -200, 80.0f, 80.0f, activity.vertexBufferManager);
			activity.gameScene.attachChild(sprite);
			return sprite;
		}
		case 13: {
			FadeDropSprite sprite = new FadeDropSprite(activity, -200, -200, 20.0f, 20.0f, activity.vertexBufferManager);
			activity.gameScene.attachChild(sprite);
			return sprite;
		}
		case 14: {
			ScalingSprite sprite = new ScalingSprite(activity, -200, -200, 30.0f, 30.0f, activity.vertexBufferManager);
			activity.gameScene.attachChild(sprite);
			return sprite;
		}
		default: {
			SideSprite sprite = new SideSprite(activity, -200, -200, 240.0f, 80.0f, activity.vertexBufferManager);
			activity.gameScene.attachChild(sprite);
			return sprite;
		}
		}
	}
	
	/**
	 * GenericPool calls this when an item is handed back. In AndEngine, setIgnoreUpdate(true)
	 * skips the entity's per-frame update, including its modifiers, and setVisible(false) skips
	 * drawing, so a recycled sprite does no animation work until it is reset.
	 */
	@SuppressWarnings("null")
	@Override
	protected void onHandleRecycleItem(Object item) {
		// Recycle leaves the item in the scene and only stops it from updating and drawing. It is
		// also dropped from activity.activeSprites.
		switch (kind) {
		// An item of another class, for instance one recycled into a pool of a different kind,
		// fails this cast with ClassCastException before any step runs.
		case 0: {
			TappableSprite sprite = (TappableSprite)item;
			sprite.setIgnoreUpdate(true);
			sprite.setVisible(false);
			activity.activeSprites.remove(sprite);
			break;
		}
		case 1: {
			BarSprite sprite = (BarSprite)item;
			sprite.setIgnoreUpdate(true);
			sprite.setVisible(false);
			activity.activeSprites.remove(sprite);
			break;
		}
		case 2: {
			CenterSprite sprite = (CenterSprite)item;
			sprite.setIgnoreUpdate(true);
			sprite.setVisible(false);
			activity.activeSprites.remove(sprite);
			break;
		}
		case 3: {
			StripSprite sprite = (StripSprite)item;
			sprite.setIgnoreUpdate(true);
			sprite.setVisible(false);
			activity.activeSprites.remove(sprite);
			break;
		}
		case 4: {
			GrowingSprite sprite = (GrowingSprite)item;
			sprite.setIgnoreUpdate(true);
			sprite.setVisible(false);
			activity.activeSprites.remove(sprite);
			break;
		}
		case 5: {
			LineSprite sprite = (LineSprite)item;
			sprite.setIgnoreUpdate(true);
			sprite.setVisible(false);
			activity.activeSprites.remove(sprite);
			break;
		}
		case 6: {
			FallingSprite sprite = (FallingSprite)item;
			sprite.setIgnoreUpdate(true);
			sprite.setVisible(false);
			activity.activeSprites.remove(sprite);
			break;
		}
		case 7: {
			TapTile sprite = (TapTile)item;
			sprite.setIgnoreUpdate(true);
			sprite.setVisible(false);
			activity.activeSprites.remove(sprite);
			break;
		}
		case 8: {
			ScalingBubble sprite = (ScalingBubble)item;
			sprite.setIgnoreUpdate(true);
			sprite.setVisible(false);
			activity.activeSprites.remove(sprite);
			break;
		}
		case 9: {
			PulseSprite sprite = (PulseSprite)item;
			sprite.setIgnoreUpdate(true);
			sprite.setVisible(false);
			activity.activeSprites.remove(sprite);
			break;
		}
		case 10: {
			SkewedSprite sprite = (SkewedSprite)item;
			sprite.setIgnoreUpdate(true);
			sprite.setVisible(false);
			activity.activeSprites.remove(sprite);
			break;
		}
		case 11: {
			TubeSprite sprite = (TubeSprite)item;
			sprite.setIgnoreUpdate(true);
			sprite.setVisible(false);
			activity.activeSprites.remove(sprite);
			break;
		}
		case 12: {
			TriangleGridSprite sprite = (TriangleGridSprite)item;
			sprite.setIgnoreUpdate(true);
			sprite.setVisible(false);
			activity.activeSprites.remove(sprite);
			break;
		}
		case 13: {
			FadeDropSprite sprite = (FadeDropSprite)item;
			sprite.setIgnoreUpdate(true);
			sprite.setVisible(false);
			activity.activeSprites.remove(sprite);
			break;
		}
		case 14: {
			ScalingSprite sprite = (ScalingSprite)item;
			sprite.setIgnoreUpdate(true);
			sprite.setVisible(false);
			activity.activeSprites.remove(sprite);
			break;
		}
		default: {
			SideSprite sprite = (SideSprite)item;
			sprite.setIgnoreUpdate(true);
			sprite.setVisible(false);
			activity.activeSprites.remove(sprite);
			break;
		}
		}
	}
	
	/**
	 * GenericPool calls this on every item it hands out, both freshly allocated and reused.
	 * AndEngine's Entity.reset, unless a sprite class overrides it, makes an entity visible and
	 * updating again and resets its modifiers, undoing the recycle steps; this method does not
	 * touch activity.activeSprites.
	 */
	@SuppressWarnings("null")
	@Override
	protected void onHandleObtainItem(Object item) {
		switch (kind) {
		case 0: {
			((TappableSprite)item).reset();
			break;
		}
		case 1: {
			((BarSprite)item).reset();
			break;
		}
		case 2: {
			((CenterSprite)item).reset();
			break;
		}
		case 3: {
			((StripSprite)item).reset();
			break;
		}
		case 4: {
			((GrowingSprite)item).reset();
			break;
		}
		case 5: {
			((LineSprite)item).reset();
			break;
		}
		case 6: {
			((FallingSprite)item).reset();
			break;
		}
		case 7: {
			((TapTile)item).reset();
			break;
		}
		case 8: {
			((ScalingBubble)item).reset();
			break;
		}
		case 9: {
			((PulseSprite)item).reset();
			break;
		}
		case 10: {
			((SkewedSprite)item).reset();
			break;
		}
		case 11: {
			((TubeSprite)item).reset();
			break;
		}
		case 12: {
			((TriangleGridSprite)item).reset();
			break;
		}
		case 13: {
			((FadeDropSprite)item).reset();
			break;
		}
		case 14: {
			((ScalingSprite)item).reset();
			break;
		}
		// Same kind-to-class mapping as the other two switches; kind 15 is reset as a SideSprite.
		default: {
			((SideSprite)item).reset();
			break;
		}
		}
	}
}
