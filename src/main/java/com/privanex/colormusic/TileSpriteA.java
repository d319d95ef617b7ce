package com.privanex.colormusic;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Menu tile for the 16 skins that LevelButton does not start. On touch-down it runs the same
 * start steps as LevelButton, then the game scene's own spawn switch puts the skin's sprites on.
 */
class TileSpriteA extends AnimatedSprite
{
	/** Skin id by level, in the order of the tile pictures. */
	static final int[] SKINS = {10, 12, 14, 16, 18, 1, 21, 23, 25, 27, 29, 30, 32, 4, 6, 8};

	public final int level;

	final MenuScene menu;

	public TileSpriteA(MenuScene menu, final float x, final float y, final float width, final float height,
	    final ITiledTextureRegion textureRegion, final VertexBufferObjectManager vbo, int level)
    {
	    super(x, y, width, height, textureRegion, vbo);
	    this.level = level;
	    this.menu = menu;
    }

	@Override
    public boolean onAreaTouched(TouchEvent e, float pTouchAreaLocalX, float pTouchAreaLocalY)
    {
		if (e.isActionDown())
		{
			final MainActivity activity = menu.mainActivity;
			activity.stopMusicAndLoop();
			activity.restartGame();
			activity.skinId = SKINS[level];
			activity.mEngine.setScene(activity.gameScene);
			activity.sceneName = "gameScene";
			activity.touchSprite.unregisterEntityModifier(activity.fadeModifier);
			activity.fadeModifier = new AlphaModifier(activity.fadeDuration, activity.fadeFrom, activity.fadeTo);
			activity.touchSprite.registerEntityModifier(activity.fadeModifier);
			activity.gameScene.spawnSkin();
		}
		return true;
    }
}
