package com.privanex.colormusic;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;

/**
 * Level grid of 32 tiles in three texture groups, plus three side buttons and a base line. Tiles
 * go on tileLayer, so they can be moved as one block; the buttons and line sit on the scene
 * itself.
 */
public class MenuScene extends Scene {

	final MainActivity mainActivity;

	/**
	 * Tiles are placed at column * tileSize, row * tileSize. For example, column 2, row 3 gives
	 * (240, 360).
	 */
	float tileSize = 120;
	float slideDuration = 0.3f;
	AnimatedSprite tile1, tile2, tile3, tile4, tile5, tile6, tile7, tile8, tile9, tile10, tile11, tile12, tile13, tile14, tile15, tile16, tile17, tile18, tile19, tile20, tile21, tile22, tile23, tile24, tile25, tile26, tile27, tile28, tile29, tile30, tile31, tile32; 
	
	float buttonSize = 115;
	Sprite slideButton, exitButton;
	Sprite optionsButton;
	Line levelLine;

	Entity tileLayer;
	MoveModifier slideModifier;

	public MenuScene(MainActivity mainActivity) {

		this.mainActivity = mainActivity;

		// First group uses tilesRegion1 with columns 0 to 2 and rows 0 to 3. The last constructor
		// argument is the level: LevelButton and TileSpriteA each take 0 to 15 once.
		tile1 = new TileSpriteA(this, 0 * tileSize, 0 * tileSize, tileSize, tileSize,
				mainActivity.tilesRegion1, mainActivity.vertexBufferManager, 5);
		tile2 = new LevelButton(this, 1 * tileSize, 0 * tileSize, tileSize, tileSize,
				mainActivity.tilesRegion1, mainActivity.vertexBufferManager, 10);
		tile3 = new LevelButton(this, 2 * tileSize, 0 * tileSize, tileSize, tileSize,
				mainActivity.tilesRegion1, mainActivity.vertexBufferManager, 12);

		tile4 = new TileSpriteA(this, 0 * tileSize, 1 * tileSize, tileSize, tileSize,
				mainActivity.tilesRegion1, mainActivity.vertexBufferManager, 13);
		tile5 = new LevelButton(this, 1 * tileSize, 1 * tileSize, tileSize, tileSize,
				mainActivity.tilesRegion1, mainActivity.vertexBufferManager, 13);
		tile6 = new TileSpriteA(this, 2 * tileSize, 1 * tileSize, tileSize, tileSize,
				mainActivity.tilesRegion1, mainActivity.vertexBufferManager, 14);

		tile7 = new LevelButton(this, 0 * tileSize, 2 * tileSize, tileSize, tileSize,
				mainActivity.tilesRegion1, mainActivity.vertexBufferManager, 14);
		tile8 = new TileSpriteA(this, 1 * tileSize, 2 * tileSize, tileSize, tileSize,
				mainActivity.tilesRegion1, mainActivity.vertexBufferManager, 15);
		tile9 = new LevelButton(this, 2 * tileSize, 2 * tileSize, tileSize, tileSize,
				mainActivity.tilesRegion1, mainActivity.vertexBufferManager, 15);

		tile10 = new TileSpriteA(this, 0 * tileSize, 3 * tileSize, tileSize, tileSize,
				mainActivity.tilesRegion1, mainActivity.vertexBufferManager, 0);
		tile11 = new LevelButton(this, 1 * tileSize, 3 * tileSize, tileSize, tileSize,
				mainActivity.tilesRegion1, mainActivity.vertexBufferManager, 0);
		tile12 = new TileSpriteA(this, 2 * tileSize, 3 * tileSize, tileSize, tileSize,
				mainActivity.tilesRegion1, mainActivity.vertexBufferManager, 1);

		// Second group uses the same 3 by 4 layout shifted right by 480. For example, column 1
		// starts at x = 600.
		tile13 = new LevelButton(this, mainActivity.cameraWidth + 0 * tileSize, 0 * tileSize, tileSize, tileSize,
				mainActivity.tilesRegion2, mainActivity.vertexBufferManager, 1);
		tile14 = new TileSpriteA(this, mainActivity.cameraWidth + 1 * tileSize, 0 * tileSize, tileSize, tileSize,
				mainActivity.tilesRegion2, mainActivity.vertexBufferManager, 2);
		tile15 = new LevelButton(this, mainActivity.cameraWidth + 2 * tileSize, 0 * tileSize, tileSize, tileSize,
				mainActivity.tilesRegion2, mainActivity.vertexBufferManager, 2);

		tile16 = new TileSpriteA(this, mainActivity.cameraWidth + 0 * tileSize, 1 * tileSize, tileSize, tileSize,
				mainActivity.tilesRegion2, mainActivity.vertexBufferManager, 3);
		tile17 = new LevelButton(this, mainActivity.cameraWidth + 1 * tileSize, 1 * tileSize, tileSize, tileSize,
				mainActivity.tilesRegion2, mainActivity.vertexBufferManager, 3);
		tile18 = new TileSpriteA(this, mainActivity.cameraWidth + 2 * tileSize, 1 * tileSize, tileSize, tileSize,
				mainActivity.tilesRegion2, mainActivity.vertexBufferManager, 4);

		tile19 = new LevelButton(this, mainActivity.cameraWidth + 0 * tileSize, 2 * tileSize, tileSize, tileSize,
				mainActivity.tilesRegion2, mainActivity.vertexBufferManager, 4);
		tile20 = new LevelButton(this, mainActivity.cameraWidth + 1 * tileSize, 2 * tileSize, tileSize, tileSize,
				mainActivity.tilesRegion2, mainActivity.vertexBufferManager, 5);
		tile21 = new TileSpriteA(this, mainActivity.cameraWidth + 2 * tileSize, 2 * tileSize, tileSize, tileSize,
				mainActivity.tilesRegion2, mainActivity.vertexBufferManager, 6);

		tile22 = new LevelButton(this, mainActivity.cameraWidth + 0 * tileSize, 3 * tileSize, tileSize, tileSize,
				mainActivity.tilesRegion2, mainActivity.vertexBufferManager, 6);
		tile23 = new TileSpriteA(this, mainActivity.cameraWidth + 1 * tileSize, 3 * tileSize, tileSize, tileSize,
				mainActivity.tilesRegion2, mainActivity.vertexBufferManager, 7);
		tile24 = new LevelButton(this, mainActivity.cameraWidth + 2 * tileSize, 3 * tileSize, tileSize, tileSize,
				mainActivity.tilesRegion2, mainActivity.vertexBufferManager, 7);

		// Third group is not in grid order. Tiles 25, 26, 28 and 29 fill row 4 (y = 480), and
		// tiles 27, 30, 31 and 32 fill column 3 (x = 360).
		tile25 = new TileSpriteA(this, 0 * tileSize, 4 * tileSize, tileSize, tileSize,
				mainActivity.tilesRegion3, mainActivity.vertexBufferManager, 8);
		tile26 = new LevelButton(this, 1 * tileSize, 4 * tileSize, tileSize, tileSize,
				mainActivity.tilesRegion3, mainActivity.vertexBufferManager, 8);
		tile27 = new TileSpriteA(this, 3 * tileSize, 0 * tileSize, tileSize, tileSize,
				mainActivity.tilesRegion3, mainActivity.vertexBufferManager, 9);

		tile28 = new LevelButton(this, 2 * tileSize, 4 * tileSize, tileSize, tileSize,
				mainActivity.tilesRegion3, mainActivity.vertexBufferManager, 9);
		tile29 = new TileSpriteA(this, 3 * tileSize, 4 * tileSize, tileSize, tileSize,
				mainActivity.tilesRegion3, mainActivity.vertexBufferManager, 10);
		tile30 = new TileSpriteA(this, 3 * tileSize, 1 * tileSize, tileSize, tileSize,
				mainActivity.tilesRegion3, mainActivity.vertexBufferManager, 11);

		tile31 = new LevelButton(this, 3 * tileSize, 2 * tileSize, tileSize, tileSize,
				mainActivity.tilesRegion3, mainActivity.vertexBufferManager, 11);
		tile32 = new TileSpriteA(this, 3 * tileSize, 3 * tileSize, tileSize, tileSize,
				mainActivity.tilesRegion3, mainActivity.vertexBufferManager, 12);

		// All three buttons are 57.5 high and sit at y = 800 - 57.5 - 10 = 732.5. The right button
		// covers x 360 to 475, the left 5 to 120, and the wide one 125 to 355, leaving 5-pixel
		// gaps.
		slideButton = new ActionButton(this, mainActivity.cameraWidth - buttonSize - 5, mainActivity.cameraHeight - (buttonSize / 2) - 10, buttonSize, buttonSize / 2,
				mainActivity.rightButtonRegion, mainActivity.vertexBufferManager, 0);
		exitButton = new ActionButton(this, 5, mainActivity.cameraHeight - (buttonSize / 2) - 10, buttonSize, buttonSize / 2,
				mainActivity.leftButtonRegion, mainActivity.vertexBufferManager, 1);
		optionsButton = new TouchButton(this, 5 + buttonSize + 5, mainActivity.cameraHeight - (buttonSize / 2) - 10, buttonSize * 2, buttonSize / 2,
				mainActivity.touchButtonRegion, mainActivity.vertexBufferManager);

		// Both ends are (0, 795), so the line starts with zero length.
		levelLine = new Line(0, mainActivity.cameraHeight - 5, 0, mainActivity.cameraHeight - 5, 2, mainActivity.vertexBufferManager);

		// Registered on the scene, so it runs on every scene update, independent of the tile
		// layer.
		registerUpdateHandler(new AudioLevelUpdater(this, mainActivity));

		tileLayer = new Entity();
		tileLayer.setZIndex(10);
		attachChild(tileLayer);

		// Frame indices restart at 0 in each group: 0 to 11 for the first two regions and 0 to 7
		// for the third. Each region needs at least that many tiles.
		tile1.setCurrentTileIndex(0);
		tileLayer.attachChild(tile1);
		// Attaching only draws the tile. Without registerTouchArea its onAreaTouched is never
		// called.
		registerTouchArea(tile1);
		tile2.setCurrentTileIndex(1);
		tileLayer.attachChild(tile2);
		registerTouchArea(tile2);
		tile3.setCurrentTileIndex(2);
		tileLayer.attachChild(tile3);
		registerTouchArea(tile3);

		tile4.setCurrentTileIndex(3);
		tileLayer.attachChild(tile4);
		registerTouchArea(tile4);
		tile5.setCurrentTileIndex(4);
		tileLayer.attachChild(tile5);
		registerTouchArea(tile5);
		tile6.setCurrentTileIndex(5);
		tileLayer.attachChild(tile6);
		registerTouchArea(tile6);

		tile7.setCurrentTileIndex(6);
		tileLayer.attachChild(tile7);
		registerTouchArea(tile7);
		tile8.setCurrentTileIndex(7);
		tileLayer.attachChild(tile8);
		registerTouchArea(tile8);
		tile9.setCurrentTileIndex(8);
		tileLayer.attachChild(tile9);
		registerTouchArea(tile9);

		tile10.setCurrentTileIndex(9);
		tileLayer.attachChild(tile10);
		registerTouchArea(tile10);
		tile11.setCurrentTileIndex(10);
		tileLayer.attachChild(tile11);
		registerTouchArea(tile11);
		tile12.setCurrentTileIndex(11);
		tileLayer.attachChild(tile12);
		registerTouchArea(tile12);

		tile13.setCurrentTileIndex(0);
		tileLayer.attachChild(tile13);
		registerTouchArea(tile13);
		tile14.setCurrentTileIndex(1);
		tileLayer.attachChild(tile14);
		registerTouchArea(tile14);
		tile15.setCurrentTileIndex(2);
		tileLayer.attachChild(tile15);
		registerTouchArea(tile15);

		tile16.setCurrentTileIndex(3);
		tileLayer.attachChild(tile16);
		registerTouchArea(tile16);
		tile17.setCurrentTileIndex(4);
		tileLayer.attachChild(tile17);
		registerTouchArea(tile17);
		tile18.setCurrentTileIndex(5);
		tileLayer.attachChild(tile18);
		registerTouchArea(tile18);

		tile19.setCurrentTileIndex(6);
		tileLayer.attachChild(tile19);
		registerTouchArea(tile19);
		tile20.setCurrentTileIndex(7);
		tileLayer.attachChild(tile20);
		registerTouchArea(tile20);
		tile21.setCurrentTileIndex(8);
		tileLayer.attachChild(tile21);
		registerTouchArea(tile21);

		tile22.setCurrentTileIndex(9);
		tileLayer.attachChild(tile22);
		registerTouchArea(tile22);
		tile23.setCurrentTileIndex(10);
		tileLayer.attachChild(tile23);
		registerTouchArea(tile23);
		tile24.setCurrentTileIndex(11);
		tileLayer.attachChild(tile24);
		registerTouchArea(tile24);

		tile25.setCurrentTileIndex(0);
		tileLayer.attachChild(tile25);
		registerTouchArea(tile25);
		tile26.setCurrentTileIndex(1);
		tileLayer.attachChild(tile26);
		registerTouchArea(tile26);
		tile27.setCurrentTileIndex(2);
		tileLayer.attachChild(tile27);
		registerTouchArea(tile27);

		tile28.setCurrentTileIndex(3);
		tileLayer.attachChild(tile28);
		registerTouchArea(tile28);
		tile29.setCurrentTileIndex(4);
		tileLayer.attachChild(tile29);
		registerTouchArea(tile29);
		tile30.setCurrentTileIndex(5);
		tileLayer.attachChild(tile30);
		registerTouchArea(tile30);

		tile31.setCurrentTileIndex(6);
		tileLayer.attachChild(tile31);
		registerTouchArea(tile31);
		tile32.setCurrentTileIndex(7);
		tileLayer.attachChild(tile32);
		registerTouchArea(tile32);

		// Attached to the scene rather than tileLayer, so the 140 shift below does not move the
		// buttons.
		attachChild(slideButton);
		registerTouchArea(slideButton);
		attachChild(exitButton);
		registerTouchArea(exitButton);
		attachChild(optionsButton);
		registerTouchArea(optionsButton);

		levelLine.setColor(0.6f, 0, 1);
		attachChild(levelLine);

		// Shifts every tile together after attachment. Row 4, at y = 480 to 600 in the layer, ends
		// up at 620 to 740 on screen.
		tileLayer.setY(tileLayer.getY() + 140);

		slideModifier = new MenuMoveModifier(this, 1.0f, 1, 1, 1, 1, mainActivity.slideEase, mainActivity);

	}

}
