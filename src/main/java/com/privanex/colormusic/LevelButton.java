/*
 * Turns a touch on a menu tile into the start of a level. On touch-down it resets the shared game
 * state reached through the menu's mainActivity, switches the engine to gameScene and then, for
 * some levels, fills activeSprites with a pattern of pooled sprites. Each sprite comes from one of
 * mainActivity's obtain methods and is positioned and initialized before it is added to
 * activeSprites. Levels 4 and 5 also set z indices and re-sort gameScene so drawing follows them.
 * Levels 0 to 2, 6, 7, 12, 14 and the default branch queue no sprites.
 */
package com.privanex.colormusic;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Menu tile that starts one level on touch-down. The level number picks the skinId to set and
 * which sprites, if any, are queued on activeSprites before play begins.
 */
class LevelButton extends AnimatedSprite
{
	/**
	 * Chooses the branch in onAreaTouched. Values 0 to 14 have their own cases, and any other
	 * value, negative ones included, falls to the default branch with skinId 9.
	 */
	public final int level;
	
	/**
	 * Used only to reach mainActivity, whose fields hold the scene, music, fade and sprite-pool
	 * state that every branch changes.
	 */
	final MenuScene menu;
	
	public LevelButton(MenuScene menu, final float x, final float y, final float width, final float height,
	    final ITiledTextureRegion textureRegion, final VertexBufferObjectManager vbo, int level)
    {
	    super(x, y, width, height, textureRegion, vbo);
	    this.level = level;
	    this.menu = menu;
    }

	/**
	 * Every branch first runs the same setup: stop music, restartGame, set skinId, switch to
	 * gameScene, set sceneName, then restart the fade on touchSprite. Sprites are queued only
	 * after that setup. The skinId values do not follow level order, so a level cannot be derived
	 * from its id.
	 */
	@Override
    public boolean onAreaTouched(TouchEvent e, float pTouchAreaLocalX, float pTouchAreaLocalY)
    {
		switch (level)
		{
			case 0:
			
				// Only touch-down starts the level; any other event goes straight to break and
				// changes nothing.
				if (e.isActionDown())
				{
					menu.mainActivity.stopMusicAndLoop();
					menu.mainActivity.restartGame();
					menu.mainActivity.skinId = 11;
					menu.mainActivity.mEngine.setScene(menu.mainActivity.gameScene);
					menu.mainActivity.sceneName = "gameScene";
					// The old fadeModifier is unregistered before it is replaced, so an unfinished
					// earlier fade cannot keep running on touchSprite alongside the new one. The
					// new AlphaModifier fades from fadeFrom to fadeTo over fadeDuration.
					menu.mainActivity.touchSprite.unregisterEntityModifier(menu.mainActivity.fadeModifier);
					menu.mainActivity.fadeModifier = new AlphaModifier(menu.mainActivity.fadeDuration, menu.mainActivity.fadeFrom, menu.mainActivity.fadeTo);
					menu.mainActivity.touchSprite.registerEntityModifier(menu.mainActivity.fadeModifier);
				}
				
				break;
			
			case 1:
				
				if (e.isActionDown())
				{
					menu.mainActivity.stopMusicAndLoop();
					menu.mainActivity.restartGame();
					menu.mainActivity.skinId = 13;
					menu.mainActivity.mEngine.setScene(menu.mainActivity.gameScene);
					menu.mainActivity.sceneName = "gameScene";
					menu.mainActivity.touchSprite.unregisterEntityModifier(menu.mainActivity.fadeModifier);
					menu.mainActivity.fadeModifier = new AlphaModifier(menu.mainActivity.fadeDuration, menu.mainActivity.fadeFrom, menu.mainActivity.fadeTo);
					menu.mainActivity.touchSprite.registerEntityModifier(menu.mainActivity.fadeModifier);
				}
				
				break;
				
			case 2:
				
				if (e.isActionDown())
				{
					menu.mainActivity.stopMusicAndLoop();
					menu.mainActivity.restartGame();
					menu.mainActivity.skinId = 15;
					menu.mainActivity.mEngine.setScene(menu.mainActivity.gameScene);
					menu.mainActivity.sceneName = "gameScene";
					menu.mainActivity.touchSprite.unregisterEntityModifier(menu.mainActivity.fadeModifier);
					menu.mainActivity.fadeModifier = new AlphaModifier(menu.mainActivity.fadeDuration, menu.mainActivity.fadeFrom, menu.mainActivity.fadeTo);
					menu.mainActivity.touchSprite.registerEntityModifier(menu.mainActivity.fadeModifier);
				}
				
				break;
				
			case 3:
				
				if (e.isActionDown())
				{
					menu.mainActivity.stopMusicAndLoop();
					menu.mainActivity.restartGame();
					menu.mainActivity.skinId = 17;
					menu.mainActivity.mEngine.setScene(menu.mainActivity.gameScene);
					menu.mainActivity.sceneName = "gameScene";
					menu.mainActivity.touchSprite.unregisterEntityModifier(menu.mainActivity.fadeModifier);
					menu.mainActivity.fadeModifier = new AlphaModifier(menu.mainActivity.fadeDuration, menu.mainActivity.fadeFrom, menu.mainActivity.fadeTo);
					menu.mainActivity.touchSprite.registerEntityModifier(menu.mainActivity.fadeModifier);
					
					// Thirty side sprites form one column at x -120, stepping y by 26: i 0 gives y
					// 0 and i 29 gives y 754.
					for (int i = 0; i < 30; i++)
					{
						final SideSprite sideSprite = menu.mainActivity.obtainSideSprite();
						sideSprite.setPosition(-120, 26 * i);
						sideSprite.initialize();
						menu.mainActivity.activeSprites.add(sideSprite);
					}
				}
				
				break;
				
			case 4:
				
				if (e.isActionDown())
				{
					menu.mainActivity.stopMusicAndLoop();
					menu.mainActivity.restartGame();
					menu.mainActivity.skinId = 19;
					menu.mainActivity.mEngine.setScene(menu.mainActivity.gameScene);
					menu.mainActivity.sceneName = "gameScene";
					menu.mainActivity.touchSprite.unregisterEntityModifier(menu.mainActivity.fadeModifier);
					menu.mainActivity.fadeModifier = new AlphaModifier(menu.mainActivity.fadeDuration, menu.mainActivity.fadeFrom, menu.mainActivity.fadeTo);
					menu.mainActivity.touchSprite.registerEntityModifier(menu.mainActivity.fadeModifier);
					// Twenty nested fading sprites. Scale runs from 20 for i 0 down to 1 for i 19,
					// and each sprite's position comes from the same formula using its own width
					// and height.
					final int count = 20;
					for (int i = 0; i < count; i++)
					{
						final FadingSprite fadingSprite = menu.mainActivity.obtainFadingSprite();
						fadingSprite.setScale(20 - i);
						float x = menu.mainActivity.cameraWidth - fadingSprite.getWidth() / 2;
	                    float y = menu.mainActivity.cameraHeight - fadingSprite.getHeight() / 2;
	                    fadingSprite.setPosition(x, y);
	                    fadingSprite.initialize();
	                    // sortOrder and z index run in opposite directions. The largest sprite (i
	                    // 0) gets sortOrder 19 and z index 0, the lowest among siblings. The
	                    // smallest (i 19) gets sortOrder 0 and z index 19.
	                    fadingSprite.sortOrder = count - i - 1;
	                    fadingSprite.setZIndex(i);
	                    menu.mainActivity.activeSprites.add(fadingSprite);
					}
					// setZIndex alone does not reorder drawing in AndEngine; sortChildren applies
					// the new indices to gameScene's children.
					menu.mainActivity.gameScene.sortChildren();
				}
				
				break;
				
			case 5:
				
				if (e.isActionDown())
				{
					menu.mainActivity.stopMusicAndLoop();
					menu.mainActivity.restartGame();
					menu.mainActivity.skinId = 20;
					menu.mainActivity.mEngine.setScene(menu.mainActivity.gameScene);
					menu.mainActivity.sceneName = "gameScene";
					menu.mainActivity.touchSprite.unregisterEntityModifier(menu.mainActivity.fadeModifier);
					menu.mainActivity.fadeModifier = new AlphaModifier(menu.mainActivity.fadeDuration, menu.mainActivity.fadeFrom, menu.mainActivity.fadeTo);
					menu.mainActivity.touchSprite.registerEntityModifier(menu.mainActivity.fadeModifier);
					// A 10 by 6 grid of 60 bubbles on an 80-pixel step, so x runs from 0 to 400
					// and y from 0 to 720.
					final int rows = 10;
					final int cols = 6;
					for (int r = 0; r < rows; r++)
					{
						for (int c = 0; c < cols; c++)
						{
							final ScalingBubble bubble = menu.mainActivity.obtainScalingBubble();
		                    float x = c * 80f;
		                    float y = r * 80f;
		                    bubble.setPosition(x, y);
		                    bubble.initialize();
		                    // Each bubble gets its z index from random.nextInt(10), so overlapping
		                    // bubbles stack in an order that changes each time the level starts.
		                    // sortChildren below applies it.
		                    bubble.setZIndex(menu.mainActivity.random.nextInt(10));
		                    menu.mainActivity.activeSprites.add(bubble);
						}
					}
					menu.mainActivity.gameScene.sortChildren();
				}
				
				break;
				
			case 6:
				
				if (e.isActionDown())
				{
					menu.mainActivity.stopMusicAndLoop();
					menu.mainActivity.restartGame();
					menu.mainActivity.skinId = 22;
					menu.mainActivity.mEngine.setScene(menu.mainActivity.gameScene);
					menu.mainActivity.sceneName = "gameScene";
					menu.mainActivity.touchSprite.unregisterEntityModifier(menu.mainActivity.fadeModifier);
					menu.mainActivity.fadeModifier = new AlphaModifier(menu.mainActivity.fadeDuration, menu.mainActivity.fadeFrom, menu.mainActivity.fadeTo);
					menu.mainActivity.touchSprite.registerEntityModifier(menu.mainActivity.fadeModifier);
				}
				
				break;
				
			case 7:
				
				if (e.isActionDown())
				{
					menu.mainActivity.stopMusicAndLoop();
					menu.mainActivity.restartGame();
					menu.mainActivity.skinId = 24;
					menu.mainActivity.mEngine.setScene(menu.mainActivity.gameScene);
					menu.mainActivity.sceneName = "gameScene";
					menu.mainActivity.touchSprite.unregisterEntityModifier(menu.mainActivity.fadeModifier);
					menu.mainActivity.fadeModifier = new AlphaModifier(menu.mainActivity.fadeDuration, menu.mainActivity.fadeFrom, menu.mainActivity.fadeTo);
					menu.mainActivity.touchSprite.registerEntityModifier(menu.mainActivity.fadeModifier);
				}
				
				break;
				
			case 8:
				
				if (e.isActionDown())
				{
					menu.mainActivity.stopMusicAndLoop();
					menu.mainActivity.restartGame();
					menu.mainActivity.skinId = 26;
					menu.mainActivity.mEngine.setScene(menu.mainActivity.gameScene);
					menu.mainActivity.sceneName = "gameScene";
					menu.mainActivity.touchSprite.unregisterEntityModifier(menu.mainActivity.fadeModifier);
					menu.mainActivity.fadeModifier = new AlphaModifier(menu.mainActivity.fadeDuration, menu.mainActivity.fadeFrom, menu.mainActivity.fadeTo);
					menu.mainActivity.touchSprite.registerEntityModifier(menu.mainActivity.fadeModifier);
					// A single CenterSprite at the origin is the only sprite this level queues.
					final CenterSprite backdrop = menu.mainActivity.obtainCenterSprite();
					backdrop.setPosition(0, 0);
					backdrop.initialize();
					menu.mainActivity.activeSprites.add(backdrop);
				}
				
				break;
				
			case 9:
				
				if (e.isActionDown())
				{
					menu.mainActivity.stopMusicAndLoop();
					menu.mainActivity.restartGame();
					menu.mainActivity.skinId = 28;
					menu.mainActivity.mEngine.setScene(menu.mainActivity.gameScene);
					menu.mainActivity.sceneName = "gameScene";
					menu.mainActivity.touchSprite.unregisterEntityModifier(menu.mainActivity.fadeModifier);
					menu.mainActivity.fadeModifier = new AlphaModifier(menu.mainActivity.fadeDuration, menu.mainActivity.fadeFrom, menu.mainActivity.fadeTo);
					menu.mainActivity.touchSprite.registerEntityModifier(menu.mainActivity.fadeModifier);
					final int columns = 4;
					final float cellSize = 120;
					// Grid of dots shifted up and left by half a cell
	                for (int column = 0; column < columns; column++)
	                {
	                    // cellSize is a float, so the row bound is a float division and rows
	                    // continue while the index is below cameraHeight / 120. For a height of
	                    // 800 that bound is 6.67, giving rows 0 to 6 with y from -60 to 660. The
	                    // four columns give x -60, 60, 180 and 300.
	                    for (int row = 0; row < menu.mainActivity.cameraHeight / cellSize; row++)
	                    {
	                        final TubeSprite tube = menu.mainActivity.obtainTubeSprite();
	                        tube.setPosition(column * cellSize - 60, row * cellSize - 60);
	                        tube.initialize();
	                        menu.mainActivity.activeSprites.add(tube);
	                    }
	                }
				}
				
				break;
				
			case 10:
				
				if (e.isActionDown())
				{
					menu.mainActivity.stopMusicAndLoop();
					menu.mainActivity.restartGame();
					menu.mainActivity.skinId = 2;
					menu.mainActivity.mEngine.setScene(menu.mainActivity.gameScene);
					menu.mainActivity.sceneName = "gameScene";
					menu.mainActivity.touchSprite.unregisterEntityModifier(menu.mainActivity.fadeModifier);
					menu.mainActivity.fadeModifier = new AlphaModifier(menu.mainActivity.fadeDuration, menu.mainActivity.fadeFrom, menu.mainActivity.fadeTo);
					menu.mainActivity.touchSprite.registerEntityModifier(menu.mainActivity.fadeModifier);
					// Seven tap tiles are stacked from the top at x 0, each tileHeight apart, and
					// each shows the frame matching its row. Frame 0 sits at y 0 and frame 6 at 6
					// * tileHeight.
					for (int i = 0; i < 7; i++)
					{
						final TapTile tapTile = menu.mainActivity.obtainTapTile();
						float x = 0;
						float y = menu.mainActivity.tileHeight * i;
						tapTile.setPosition(x, y);
						tapTile.setCurrentTileIndex(i);
						tapTile.initialize();
						menu.mainActivity.activeSprites.add(tapTile);
					}
				}
				
				break;
				
			case 11:
				
				if (e.isActionDown())
				{
					menu.mainActivity.stopMusicAndLoop();
					menu.mainActivity.restartGame();
					menu.mainActivity.skinId = 31;
					menu.mainActivity.mEngine.setScene(menu.mainActivity.gameScene);
					menu.mainActivity.sceneName = "gameScene";
					menu.mainActivity.touchSprite.unregisterEntityModifier(menu.mainActivity.fadeModifier);
					menu.mainActivity.fadeModifier = new AlphaModifier(menu.mainActivity.fadeDuration, menu.mainActivity.fadeFrom, menu.mainActivity.fadeTo);
					menu.mainActivity.touchSprite.registerEntityModifier(menu.mainActivity.fadeModifier);
					// Eighty spokes are fanned over half a turn. The step is 180 / 80 = 2.25
					// degrees, so rotation goes from -90 for i 0 to 87.75 for i 79, while
					// sortOrder counts down from 79 to 0.
					final int spokeCount = 80;
	                for (int i = 0; i < spokeCount; i++)
	                {
	                    final FlickerSprite spoke = menu.mainActivity.obtainFlickerSprite();
	                    float x = -spoke.getWidth() / 4;
	                    float y = 400 - spoke.getHeight() / 2;
	                    spoke.setPosition(x, y);
	                    // Each spoke pivots on the middle of its left edge instead of its centre,
	                    // which makes the set fan out rather than spin in place.
	                    spoke.setRotationCenter(0, spoke.getHeight() / 2);
	                    // The float cast keeps the division fractional. Integer 180 / 80 would
	                    // give 2, and the last spoke would stop at -90 + 79 * 2 = 68 degrees.
	                    float angleStep = 180 / (float) spokeCount;
	                    spoke.setRotation(-90 + i * angleStep);
	                    spoke.sortOrder = spokeCount - i - 1;
	                    spoke.initialize();
	                    menu.mainActivity.activeSprites.add(spoke);
	                }
				}
	            
				break;
				
			case 12:
				
				if (e.isActionDown())
				{
					menu.mainActivity.stopMusicAndLoop();
					menu.mainActivity.restartGame();
					menu.mainActivity.skinId = 3;
					menu.mainActivity.mEngine.setScene(menu.mainActivity.gameScene);
					menu.mainActivity.sceneName = "gameScene";
					menu.mainActivity.touchSprite.unregisterEntityModifier(menu.mainActivity.fadeModifier);
					menu.mainActivity.fadeModifier = new AlphaModifier(menu.mainActivity.fadeDuration, menu.mainActivity.fadeFrom, menu.mainActivity.fadeTo);
					menu.mainActivity.touchSprite.registerEntityModifier(menu.mainActivity.fadeModifier);
				}
				
				break;
				
			case 13:
				
				if (e.isActionDown())
				{
					menu.mainActivity.stopMusicAndLoop();
					menu.mainActivity.restartGame();
					menu.mainActivity.skinId = 5;
					menu.mainActivity.mEngine.setScene(menu.mainActivity.gameScene);
					menu.mainActivity.sceneName = "gameScene";
					menu.mainActivity.touchSprite.unregisterEntityModifier(menu.mainActivity.fadeModifier);
					menu.mainActivity.fadeModifier = new AlphaModifier(menu.mainActivity.fadeDuration, menu.mainActivity.fadeFrom, menu.mainActivity.fadeTo);
					menu.mainActivity.touchSprite.registerEntityModifier(menu.mainActivity.fadeModifier);
					// Each step moves x by half a cell, so neighbouring tiles overlap by half
					// their width. For example, with cellWidth 40 the tiles sit at x 0, 20, 40 and
					// so on.
					for (int i = 0; i < 800 / menu.mainActivity.cellWidth * 2; i++)
	                {
	                    final TappableSprite tappableSprite = menu.mainActivity.obtainTappableSprite();
	                    // With cellWidth 40 the loop bound 800 / cellWidth * 2 gives 40 tiles, so
	                    // i runs from 0 to 39 and the last x is 0.5 * 40 * 39 = 780.
	                    float x = (float) (menu.mainActivity.cellWidth * 0.5d * i);
	                    // Every tile shares one y, cameraHeight minus half a cellHeight, and
	                    // starts on frame 0.
	                    float y = menu.mainActivity.cameraHeight - menu.mainActivity.cellHeight / 2f;
	                    tappableSprite.setPosition(x, y);
	                    tappableSprite.setCurrentTileIndex(0);
	                    tappableSprite.initialize();
	                    menu.mainActivity.activeSprites.add(tappableSprite);
	                }
					}
				
				break;
				
			case 14:
				
				if (e.isActionDown())
				{
					menu.mainActivity.stopMusicAndLoop();
					menu.mainActivity.restartGame();
					menu.mainActivity.skinId = 7;
					menu.mainActivity.mEngine.setScene(menu.mainActivity.gameScene);
					menu.mainActivity.sceneName = "gameScene";
					menu.mainActivity.touchSprite.unregisterEntityModifier(menu.mainActivity.fadeModifier);
					menu.mainActivity.fadeModifier = new AlphaModifier(menu.mainActivity.fadeDuration, menu.mainActivity.fadeFrom, menu.mainActivity.fadeTo);
					menu.mainActivity.touchSprite.registerEntityModifier(menu.mainActivity.fadeModifier);
				}
				
				break;
				
			default:
				
				if (e.isActionDown())
				{
					menu.mainActivity.stopMusicAndLoop();
					menu.mainActivity.restartGame();
					menu.mainActivity.skinId = 9;
					menu.mainActivity.mEngine.setScene(menu.mainActivity.gameScene);
					menu.mainActivity.sceneName = "gameScene";
					menu.mainActivity.touchSprite.unregisterEntityModifier(menu.mainActivity.fadeModifier);
					menu.mainActivity.fadeModifier = new AlphaModifier(menu.mainActivity.fadeDuration, menu.mainActivity.fadeFrom, menu.mainActivity.fadeTo);
					menu.mainActivity.touchSprite.registerEntityModifier(menu.mainActivity.fadeModifier);
				}
				
				break;
		}
		
		// Every branch reaches this line, so the tile consumes all touch events even though only
		// touch-down starts a level.
		return true;
    }
}
