package com.privanex.colormusic;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.pool.GenericPool;

/**
 * Pool of one sprite class, chosen by kind; a separate pool is needed per kind. Each item is
 * attached to the game scene once, when it is allocated, and stays attached; recycling only hides
 * it.
 */
public class SpritePool extends GenericPool<Object> {

	final MainActivity activity; 
	public final int kind;
	
	/**
	 * The texture region is only checked, not stored. Passing null throws after both fields are
	 * already set.
	 */
	public SpritePool(MainActivity mainActivity, final ITextureRegion pTextureRegion, int poolKind) {
		kind = poolKind;
		activity = mainActivity;
		
		if(pTextureRegion == null) {
			throw new IllegalArgumentException("The texture region must not be NULL");
		}
	}
	
	@Override
	protected Object onAllocatePoolItem() {
		// Any kind outside 0 to 14 builds a SideSprite. The recycle and obtain switches cast to
		// SideSprite for those same kinds, so the three switches must list identical cases in
		// the same order, or a cast fails.
		switch (kind) {
		case 0: {
			// Every item starts at -200, -200, away from the visible area, until its user
			// positions it.
			TappableSprite ptr = new TappableSprite(activity, -200, -200, activity.cameraWidth, activity.cameraHeight, activity.vertexBufferManager);
			// The scene is attached here rather than on obtain, so an item reused from the pool is
			// never added to the scene twice.
			activity.gameScene.attachChild(ptr);
			return ptr;
		}
		case 1: {
			BarSprite ptr = new BarSprite(activity, -200, -200, 48.0f, 200.0f, activity.vertexBufferManager);
			activity.gameScene.attachChild(ptr);
			return ptr;
		}
		case 2: {
			CenterSprite ptr = new CenterSprite(activity, -200, -200, 480.0f, 800.0f, activity.vertexBufferManager);
			activity.gameScene.attachChild(ptr);
			return ptr;
		}
		case 3: {
			StripSprite ptr = new StripSprite(activity, -200, -200, 35.0f, 800.0f, activity.vertexBufferManager);
			activity.gameScene.attachChild(ptr);
			return ptr;
		}
		case 4: {
			GrowingSprite ptr = new GrowingSprite(activity, -200, -200, 10.0f, 10.0f, activity.vertexBufferManager);
			activity.gameScene.attachChild(ptr);
			return ptr;
		}
		case 5: {
			LineSprite ptr = new LineSprite(activity, -200, -200, 800.0f, 1.0f, activity.vertexBufferManager);
			activity.gameScene.attachChild(ptr);
			return ptr;
		}
		case 6: {
			FallingSprite ptr = new FallingSprite(activity, -200, -200, activity.fallingSize, activity.fallingSize, activity.vertexBufferManager);
			activity.gameScene.attachChild(ptr);
			return ptr;
		}
		case 7: {
			TapTile ptr = new TapTile(activity, -200, -200, activity.tileWidth, activity.tileHeight, activity.vertexBufferManager);
			activity.gameScene.attachChild(ptr);
			return ptr;
		}
		case 8: {
			ScalingBubble ptr = new ScalingBubble(activity, -200, -200, 80.0f, 80.0f, activity.vertexBufferManager);
			activity.gameScene.attachChild(ptr);
			return ptr;
		}
		case 9: {
			PulseSprite ptr = new PulseSprite(activity, -200, -200, 1200.0f, 1200.0f, activity.vertexBufferManager);
			activity.gameScene.attachChild(ptr);
			return ptr;
		}
		case 10: {
			SkewedSprite ptr = new SkewedSprite(activity, -200, -200, 10.0f, 800.0f, activity.vertexBufferManager);
			activity.gameScene.attachChild(ptr);
			return ptr;
		}
		case 11: {
			TubeSprite ptr = new TubeSprite(activity, -200, -200, 240.0f, 240.0f, activity.vertexBufferManager);
			activity.gameScene.attachChild(ptr);
			return ptr;
		}
		case 12: {
			TriangleGridSprite ptr = new TriangleGridSprite(activity, -200, -200, 80.0f, 80.0f, activity.vertexBufferManager);
			activity.gameScene.attachChild(ptr);
			return ptr;
		}
		case 13: {
			FadeDropSprite ptr = new FadeDropSprite(activity, -200, -200, 20.0f, 20.0f, activity.vertexBufferManager);
			activity.gameScene.attachChild(ptr);
			return ptr;
		}
		case 14: {
			ScalingSprite ptr = new ScalingSprite(activity, -200, -200, 30.0f, 30.0f, activity.vertexBufferManager);
			activity.gameScene.attachChild(ptr);
			return ptr;
		}
		default: {
			SideSprite ptr = new SideSprite(activity, -200, -200, 240.0f, 80.0f, activity.vertexBufferManager);
			activity.gameScene.attachChild(ptr);
			return ptr;
		}
		}
	}
	
	@SuppressWarnings("null")
	@Override
	protected void onHandleRecycleItem(Object item) {
		// Recycle leaves the item in the scene and only stops it from updating and drawing. It is
		// also dropped from activity.activeSprites.
		switch (kind) {
		case 0: {
			TappableSprite toCall = (TappableSprite)item;
			// Ignoring updates freezes the sprite's handlers and modifiers while it waits in the
			// pool.
			toCall.setIgnoreUpdate(true);
			toCall.setVisible(false);
			activity.activeSprites.remove(toCall);
			break;
		}
		case 1: {
			BarSprite toCall = (BarSprite)item;
			toCall.setIgnoreUpdate(true);
			toCall.setVisible(false);
			activity.activeSprites.remove(toCall);
			break;
		}
		case 2: {
			CenterSprite toCall = (CenterSprite)item;
			toCall.setIgnoreUpdate(true);
			toCall.setVisible(false);
			activity.activeSprites.remove(toCall);
			break;
		}
		case 3: {
			StripSprite toCall = (StripSprite)item;
			toCall.setIgnoreUpdate(true);
			toCall.setVisible(false);
			activity.activeSprites.remove(toCall);
			break;
		}
		case 4: {
			GrowingSprite toCall = (GrowingSprite)item;
			toCall.setIgnoreUpdate(true);
			toCall.setVisible(false);
			activity.activeSprites.remove(toCall);
			break;
		}
		case 5: {
			LineSprite toCall = (LineSprite)item;
			toCall.setIgnoreUpdate(true);
			toCall.setVisible(false);
			activity.activeSprites.remove(toCall);
			break;
		}
		case 6: {
			FallingSprite toCall = (FallingSprite)item;
			toCall.setIgnoreUpdate(true);
			toCall.setVisible(false);
			activity.activeSprites.remove(toCall);
			break;
		}
		case 7: {
			TapTile toCall = (TapTile)item;
			toCall.setIgnoreUpdate(true);
			toCall.setVisible(false);
			activity.activeSprites.remove(toCall);
			break;
		}
		case 8: {
			ScalingBubble toCall = (ScalingBubble)item;
			toCall.setIgnoreUpdate(true);
			toCall.setVisible(false);
			activity.activeSprites.remove(toCall);
			break;
		}
		case 9: {
			PulseSprite toCall = (PulseSprite)item;
			toCall.setIgnoreUpdate(true);
			toCall.setVisible(false);
			activity.activeSprites.remove(toCall);
			break;
		}
		case 10: {
			SkewedSprite toCall = (SkewedSprite)item;
			toCall.setIgnoreUpdate(true);
			toCall.setVisible(false);
			activity.activeSprites.remove(toCall);
			break;
		}
		case 11: {
			TubeSprite toCall = (TubeSprite)item;
			toCall.setIgnoreUpdate(true);
			toCall.setVisible(false);
			activity.activeSprites.remove(toCall);
			break;
		}
		case 12: {
			TriangleGridSprite toCall = (TriangleGridSprite)item;
			toCall.setIgnoreUpdate(true);
			toCall.setVisible(false);
			activity.activeSprites.remove(toCall);
			break;
		}
		case 13: {
			FadeDropSprite toCall = (FadeDropSprite)item;
			toCall.setIgnoreUpdate(true);
			toCall.setVisible(false);
			activity.activeSprites.remove(toCall);
			break;
		}
		case 14: {
			ScalingSprite toCall = (ScalingSprite)item;
			toCall.setIgnoreUpdate(true);
			toCall.setVisible(false);
			activity.activeSprites.remove(toCall);
			break;
		}
		default: {
			SideSprite toCall = (SideSprite)item;
			toCall.setIgnoreUpdate(true);
			toCall.setVisible(false);
			activity.activeSprites.remove(toCall);
			break;
		}
		}
	}
	
	/**
	 * GenericPool calls this for both new and reused items, so reset() runs on every obtain. It is
	 * what undoes the hidden, frozen state set on recycle.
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
		default: {
			((SideSprite)item).reset();
			break;
		}
		}
	}
}
