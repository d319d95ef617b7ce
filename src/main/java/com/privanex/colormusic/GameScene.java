/*
 * Turns the microphone level into a rate and uses it to spawn and animate sprites for one of 32
 * randomly chosen visual skins. Each frame, onManagedUpdate samples the level and, at most once
 * per rateInterval, stores the scaled level in measuredLevel and its ratio to the previous sample
 * in lastRate. After enough idle time it restarts the game, draws a new skinId and calls spawnSkin
 * to place that skin's starting sprites. It then calls onTick, which reads lastRate and either
 * spawns more sprites or rescales and beats the ones already in activeSprites. All timing, rate
 * and sprite state lives on the shared MainActivity, so the order of these steps within a frame
 * matters.
 */
package com.privanex.colormusic;

import java.util.ArrayList;

import org.andengine.entity.scene.Scene;

/**
 * Scene whose per-frame update samples the audio level, picks a random effect after a period
 * without touches, and spawns or drives sprites through activity.activeSprites.
 */
class GameScene extends Scene {
	/**
	 * Shared state holder; every timestamp, rate value, pool and the activeSprites list used below
	 * is read from or written to this object.
	 */
	final MainActivity activity;

	GameScene(MainActivity mainActivity) {
		activity = mainActivity;
	}

	/**
	 * Runs once per frame. It stamps the time, samples audio, may reset to a new skin, runs
	 * onTick, and only then lets the Scene update its children, so sprites spawned this frame are
	 * updated in the same frame.
	 */
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		
		// A single timestamp per frame, so the rate throttle, the idle check and onTick all
		// compare against the same moment.
		activity.currentTime = System.currentTimeMillis();
		
		double audioLevel = 0;
		
		// The level stays 0 when there is no microphone, when music is not playing, or when
		// getLevel throws; a zero level skips the rate update entirely, leaving lastRate as it
		// was.
		try {
			if (activity.microphone != null&&activity.musicPlaying) {
				audioLevel = activity.microphone.getLevel();
			}
		} catch (Exception e) {
			audioLevel = 0;
		}
		
		if (audioLevel > 0) {
			// Throttles rate updates to at most one per rateInterval milliseconds, however often
			// frames arrive.
			if (activity.currentTime - activity.lastRateTime >activity. rateInterval) {
				activity.lastRateTime = activity.currentTime;

				// Scales the level by 100; for example, a reading of 0.42 becomes 42.
				activity.measuredLevel = audioLevel * 100;

				// ratio of the current level to the previous one
				activity.lastRate = activity.measuredLevel / activity.rateBase;
				
				// setRate receives the scaled level, the same value just used to compute lastRate.
				activity.setRate(activity.measuredLevel);
				// The current level becomes the divisor for the next sample; for example, a
				// previous level of 30 and a new one of 42 give lastRate 1.4.
				activity.rateBase = activity.measuredLevel ;
				
			}

		}
		
		// Milliseconds since onTick last acted, not since the previous frame.
		long elapsedTime = activity.currentTime - activity.lastEventTime;

		// pick a new random effect after a period without touches
		if ((activity.randomSkinMode == 1 && activity.currentTime
				- activity.lastTouchTime > 30000 || (activity.randomSkinMode == 2 && activity.currentTime
				- activity.lastTouchTime > 10000))) {

			// Idle reset fires after 30 s without touches in randomSkinMode 1 or 10 s in mode 2;
			// any other mode never switches skins here. nextInt(32)+1 picks a skin from 1 to 32
			// inclusive.
			activity.restartGame();

			activity.skinId= activity.random.nextInt(32)+1;
			// Only skins with a case in spawnSkin get starting sprites; the rest begin empty and
			// build everything in onTick.
			spawnSkin();
		}

		onTick(elapsedTime);
		super.onManagedUpdate(pSecondsElapsed);
	}

	/** Spawns the sprites the current skin starts with; TileSpriteA calls it too. */
	void spawnSkin() {
			// Each case pulls sprites from the activity's obtain methods, positions and
			// initializes them, and adds them to activeSprites so that onTick can drive them;
			// skins with no case spawn nothing.
			switch (activity.skinId) {
			case 2:
	
				// Seven tap tiles are stacked tileHeight apart from the top, and tile i shows
				// frame i.
				for (int i = 0; i < 7; i++) {

					TapTile ts = activity.obtainTapTile();

					ts.setPosition(0, activity.tileHeight * i);

					ts.setCurrentTileIndex(i);
					ts.initialize();

					activity.activeSprites.add(ts);
				}
				break;
			
			case 4:
				
				for (int i = 0; i < 50; i++) {
					GridTileSprite gs= activity.obtainGridTileSprite();
					// Fifty sprites are centred horizontally on x = 240 and spaced rowSpacing
					// apart downward.
					gs.setPosition(240-(activity.tileWidth/2), activity.rowSpacing*i);
					gs.setCurrentTileIndex(0);
					gs.initialize();
					activity.activeSprites.add(gs);
				}
				
				break;
				
			case 5:		
				
				// Integer division runs first. For example, if cellWidth were 40, the count would
				// be 800/40*2 = 40 sprites spaced 20 px apart along the bottom edge, covering 800
				// px.
				for (int i = 0; i < 800/activity.cellWidth*2; i++) {
					
					TappableSprite w = activity.obtainTappableSprite();
					
					w.setPosition((float) (activity.cellWidth*0.5*i), activity.cameraHeight-(activity.cellHeight/2));
					w.setCurrentTileIndex(0);
					w.initialize();
					activity.activeSprites.add(w);
				}
				break;
			case 6:
				
				for (int i = 0; i < 2; i++) {
					BouncingHeart bs = activity.obtainBouncingHeart();
					
					bs.setPosition(activity.random.nextInt(280),  activity.random.nextInt(600));
					
					bs.initialize();
					// 2*nextInt(2)*200 is 0 or 400, so each velocity component is either -150 or
					// 250.
					bs.velocityX=-150+2*activity.random.nextInt(2)*200;
					bs.physicsHandler.setVelocity(bs.velocityX,-150+2*activity.random.nextInt(2)*200);
					activity.activeSprites.add(bs);
				}
				break;
				
			case 10:
				
				for (int i = 0; i < 40; i++) {
					StripSprite strip= activity.obtainStripSprite();
					// x = 222.5; the 40 strips share this position and are rotated in 4.5 degree
					// steps from 0 to 175.5 degrees.
					strip.setPosition(250-27.5f, 0);
					strip.initialize();
					strip.setRotation(180f/40*i);
					activity.activeSprites.add(strip);
				}
				
				break;
				
			case 16:
				
				for (int i = 0; i < 10; i++) {
					BarSprite bs = activity.obtainBarSprite();
					// Ten bars 48 px apart at y = 300, covering x from 0 to 432.
					bs.setPosition(0 + i * 48, 300);

					bs.initialize();

					activity.activeSprites.add(bs);
				}
				break;
				
			case 17:
				
				for (int i = 0; i < 30; i++) {
					SideSprite sideSprite = activity.obtainSideSprite();
				
			
					// Thirty sprites 26 px apart, starting 120 px left of the screen edge.
					sideSprite.setPosition(-120, 0 + i * 26);

					sideSprite.initialize();

					activity.activeSprites.add(sideSprite);
				}
				break;
				
			case 18:
				
				for (int i = 0; i < 30; i++) {
					ChainedPulseSprite ts = activity.obtainChainedPulseSprite();
				
					ts.setPosition(180, 0 + i * 26);

					ts.initialize();
					// sortOrder counts down from 29 to 0, so only the last, lowest sprite gets 0;
					// onTick case 18 beats only that one.
					ts.sortOrder=30-i-1;
					activity.activeSprites.add(ts);
				}
				break;
				
			case 19:
				
				for (int i = 0; i < 20; i++) {
					FadingSprite ts = activity.obtainFadingSprite();
					// Scales run from 20 down to 1, and zIndex rises with i, so each smaller
					// sprite draws above the larger ones; the scale-1 sprite gets sortOrder 0.
					ts.setScale(20-i);
					ts.setPosition(activity.cameraWidth-ts.getWidth()/2, activity.cameraHeight-ts.getHeight()/2);

					ts.initialize();
					ts.sortOrder=20-i-1;
					ts.setZIndex(i);
					activity.activeSprites.add(ts);
				}
				// Z-index changes only affect draw order after the scene re-sorts its children.
				activity.gameScene.sortChildren();
				break;
				
				
				
			case 20:
				
				// Ten rows by six columns of 80 px cells, each given a random z from 0 to 9 and
				// then sorted.
				for (int i = 0; i <  10; i++) {
					for (int j = 0; j <  6; j++) {
						ScalingBubble ts = activity.obtainScalingBubble();
					
						
						ts.setPosition(80*j, 80*i);

						ts.initialize();
						ts.setZIndex(activity.random.nextInt(10));
						activity.activeSprites.add(ts);
					}
					
				}
				activity.gameScene.sortChildren();
				break;
				
				
			case 21:
				
				// Rows are filled from the bottom up, so index is 0 for the bottom row; phase is
				// the column number, from 0 to 11.
				for (int i = activity.rowCount-1; i >=0; i--) {
					for (int j = 0; j < 12; j++) {
						WaveSprite ts = activity.obtainWaveSprite();
					
						ts.setPosition(0 + 40*j, 0 + i * 40);

						ts.initialize();
						ts.phase=j;
						ts.index=activity.rowCount-i-1;
						
						activity.activeSprites.add(ts);
					}
					
				}
				
				break;
				
			case 23:
				
				
				// First fan: pivots at the bottom centre, x runs from 395 down to 85 in 10 px
				// steps, and rotation runs from 62 to -62 degrees in 4 degree steps.
				for (int i = 0; i < 32; i++) {
					SkewedSprite ts= activity.obtainSkewedSprite();
					
					ts.setScaleCenter(ts.getWidth()/2, ts.getHeight());
					ts.setSkewCenter(ts.getWidth()/2, ts.getHeight());
					ts.setRotationCenter(ts.getWidth()/2, ts.getHeight());
					ts.setPosition(240-((-15.5f+i)*10), 0);
					
					ts.setRotation((15.5f-i)*4);
					ts.initialize();
					ts.index=i;
					
					
					activity.activeSprites.add(ts);
							
				}
				
				// Mirror fan pivoting at the top centre: x runs from 85 to 395, and rotation runs
				// from 64 to -60, offset by half a step from the first fan.
				for (int i = 0; i < 32; i++) {
					SkewedSprite ts= activity.obtainSkewedSprite();
					ts.setScaleCenter(ts.getWidth()/2, 0);
					ts.setRotationCenter(ts.getWidth()/2, 0);
					ts.setPosition(240+((-15.5f+i)*10), -5);
					ts.setRotation((15.5f-i+0.5f)*4);
					ts.initialize();
					ts.index=i;
					activity.activeSprites.add(ts);
				}
				break;
				
			case 25:
				
				
				// A single CenterSprite placed at the origin; case 26 spawns the same setup.
				CenterSprite back1 = activity.obtainCenterSprite();
				
				back1.setPosition(0, 0);

				back1.initialize();

				activity.activeSprites.add(back1);
				
				break;
				
			case 26:
				
				
				CenterSprite back = activity.obtainCenterSprite();
				
				back.setPosition(0, 0);

				back.initialize();

				activity.activeSprites.add(back);
				
				break;
				
			case 27:
				
				
				// Six columns by ten rows on an 80 px grid, 60 sprites in all.
				for (int i = 0; i <  6; i++) {
					for (int j = 0; j <  10; j++) {
						TriangleGridSprite ts = activity.obtainTriangleGridSprite();
					
						
						ts.setPosition(80*i, 80*j);

						ts.initialize();
						
						activity.activeSprites.add(ts);
					}
					
				}
				break;
				
				
			case 28:
				
				
				for (int i = 0; i <  4; i++) {
					// j is compared with 6.66 as a float, so j runs from 0 to 6; with four columns
					// this places 28 tubes on a 120 px pitch starting at -60.
					for (int j = 0; j <  6+2-1.34f; j++) {
						TubeSprite ts = activity.obtainTubeSprite();
					
						
						ts.setPosition(-60+120*i, -60+120*j);

						ts.initialize();

						
						activity.activeSprites.add(ts);
					}
					
				}
				break;
				
			case 29: {
				

				for (int i = 0; i < 1; i++) {

					for (int j = 0; j < 1; j++) {
						PulseSprite ss = activity.obtainPulseSprite();
						
						
						// One pulse, centred on x = 240 with its centre at y = 430.
						ss.setPosition(240-ss.getWidth()/2,400  - ss.getHeight()/2+30);
						
						ss.initialize();

						

						activity.activeSprites.add(ss);
					}
					
				}
			}
				break;
			case 30: {
				

				for (int i = 0; i < 1; i++) {

					for (int j = 0; j < 2; j++) {
						PulseSprite ss = activity.obtainPulseSprite();
						
						
						// Two pulses centred at one quarter and three quarters of cameraHeight,
						// each shifted down 30 px.
						ss.setPosition(240-ss.getWidth()/2,(j*2+1)*activity.cameraHeight/4f  - ss.getHeight()/2+30);
						
						ss.initialize();

						

						activity.activeSprites.add(ss);
					}
					
				}
			}
				
			break;
				
			case 31:

				// Eighty spokes pivot at their left-middle point near (0, 400) and fan from -90 to
				// 87.75 degrees in 2.25 degree steps; only the last spoke has sortOrder 0.
				for (int i = 0; i < 80; i++) {
					FlickerSprite spoke= activity.obtainFlickerSprite();
					spoke.setPosition(-spoke.getWidth()/4, 400 - spoke.getHeight()/2);
					spoke.setRotationCenter(0, spoke.getHeight()/2);
					spoke.setRotation(-90+180f/80*i);
					spoke.sortOrder=80-i-1;
					spoke.initialize();

					activity.activeSprites.add(spoke);
				}break;
				
			case 32:
				
					ScaleSprite ss = activity.obtainScaleSprite();
					
					
					// Two scale sprites, one at x = -200 and one at cameraWidth - 200, both at the
					// top.
					ss.setPosition(-200,0);
					
					ss.initialize();

					

					activity.activeSprites.add(ss);
				
					
					ScaleSprite ss1 = activity.obtainScaleSprite();
					
					
					ss1.setPosition(activity.cameraWidth-200,0);
					
					ss1.initialize();

					

					activity.activeSprites.add(ss1);
					
				
			
				break;
			default:
				break;
			}
	}

	/**
	 * Acts at most once per rateInterval, measured from lastEventTime. Most cases clamp lastRate
	 * to 3 before use, and many decay it by 0.1 per tick, so the effects fade until the next audio
	 * sample raises it again.
	 */
	void onTick(long elapsedTime) {
		if (elapsedTime > activity.rateInterval) {

			// Resetting lastEventTime here starts the next interval.
			activity.lastEventTime = activity.currentTime;
			switch (activity.skinId) {
			case 1:

				// Here lastRate is clamped only when it is above 1; a drop is spawned above 1.2.
				// For example, a rate of 2 gives an upward velocity of -440 and a random sideways
				// velocity from -70 to 69.
				if (activity.lastRate > 1) {
					if(activity.lastRate>3)activity.lastRate=3;
					if (activity.lastRate > 1.2) {
						FallingSprite fs= activity.obtainFallingSprite();
						
						fs.setPosition(240-activity.barHeight/2, activity.cameraHeight-activity.barHeight);

						float velocityX = activity.random.nextInt(0 + 140) - 70;
						fs.velocityY = (float)(activity.lastRate* -220);
						fs.physicsHandler.setVelocity(velocityX, fs.velocityY);
						fs.initialize();

						activity.activeSprites.add(fs);
					}
				}

				for (BaseSprite be : activity.activeSprites) {

					// Every active sprite beats only on strong rises, above 1.5.
					if (activity.lastRate > 1.5) {
						be.onBeat(activity.lastRate);
					}

				}

				break;
			case 2:
				if(activity.lastRate>3)activity.lastRate=3;
				// The clamp caps level at int(3*5.35) = 16. Each tile then gets a jitter from -2
				// to 2 and is clamped to 0..15; for example, a rate of 1.4 gives level 7, so tiles
				// show frames 5 to 9.
				int level = (int) (activity.lastRate * 5.35);

				for (BaseSprite be : activity.activeSprites) {

					int index = level + activity.random.nextInt(0 + 5) - 2;

					if (index < 0)
						index = 0;
					if (index > 15)
						index = 15;

					be.setCurrentTileIndex(index);

				}
				// Decay lets the tiles sink toward low frames until a new sample arrives.
				activity.lastRate -= 0.1f;
				break;

			case 3: {
				if(activity.lastRate>3)activity.lastRate=3;
				FallingSquareSprite drop = activity.obtainFallingSquareSprite();

				// x is measuredLevel as a share of 1.5 times lineWidth, mapped onto 480 pixels.
				drop.setPosition((float) (activity.measuredLevel
						/ (activity.lineWidth + activity.lineWidth / 2)
						* activity.cameraWidth), activity.cameraHeight + activity.dropOffsetY);

				// Negative velocity moves the square upward from below the screen.
				drop.velocityY = -150;
				
				drop.initialize();
				drop.physics.setVelocityY(drop.velocityY);
				activity.activeSprites.add(drop);
				
				for (BaseSprite be : activity.activeSprites) {
					// Every sprite is scaled to half the clamped rate, at most 1.5.
					be.setScale((float) activity.lastRate / 2);
				}
				// Reducing measuredLevel by 10 per tick, only while it is above 10, moves later
				// drops leftward between samples.
				if(activity.measuredLevel>10){
				activity.measuredLevel -= 10;
				}
				break; }

			case 4:
				if(activity.lastRate>3)activity.lastRate=3;
				
				for (BaseSprite be : activity.activeSprites) {
					// At the full rate of 3 the scale is cameraWidth/tileWidth, plus a jitter from
					// -2 to 2.
					be.setScaleX((float) (activity.cameraWidth/activity.tileWidth* activity.lastRate / 3 - 2 + activity.random
							.nextInt(0 + 5)));
				}
				activity.lastRate -= 0.1f;
				break;

			case 5:
				if(activity.lastRate>3)activity.lastRate=3;
				for (BaseSprite be : activity.activeSprites) {
					// At the full rate the base scale is 1.8 times cameraHeight/cellHeight, plus a
					// jitter from -5 to 5.
					be.setScaleY((float) (activity.cameraHeight/activity.cellHeight*1.8 * activity.lastRate / 3 - 5 + activity.random
							.nextInt(0 + 11)));
				}
				activity.lastRate -= 0.1f;
				break;

			case 6:
				if(activity.lastRate>3)activity.lastRate=3;
				// Sprites to beat are collected first, so the loop over activeSprites has finished
				// before any onBeat call runs.
				ArrayList<BaseSprite> toBeat = new ArrayList<BaseSprite>();

				for (BaseSprite be : activity.activeSprites) {
					if (activity.lastRate > 1.5)
						toBeat.add(be);
					be.setScale((float) activity.lastRate/1.85f);
				}
				for (BaseSprite be : toBeat) {
					be.onBeat(activity.lastRate);
				}
				activity.lastRate -= 0.1f;
				break;

			case 7:
				
				if(activity.lastRate>3)activity.lastRate=3;
				if (activity.lastRate > 1.2) {

					int i = 0;

					// The loop spawns until i reaches lastRate*5; for example, a rate of 1.3
					// spawns 7 sprites and the capped rate of 3 spawns 15.
					while (i < activity.lastRate * 5) {
						i += 1;
						
						BurstSprite bs = activity.obtainBurstSprite();

						
						bs.setPosition(215, 375);

						bs.initialize();

						// The angle is from -3.14 to 3.14 radians and the speed from 250 to 474
						// px/s, so bursts fly in any direction from near the centre.
						float angle = (activity.random.nextInt(0 + 629) - 314) / 100f;
						bs.velocityX = (activity.random.nextInt(0 + 225) + 250)
								* (float)Math.sin(angle);
						bs.velocityY = (activity.random.nextInt(0 + 225) + 250)
								* (float)Math.cos(angle);

						bs.physicsHandler.setVelocity(bs.velocityX,bs.velocityY);
						// Spin is -2, -1, 0, 1 or 2.
						bs.rotationSpeed= activity.random.nextInt(0+5)-2;
						activity.activeSprites.add(bs);

					}
				}

				break;
			case 8:
				
				if(activity.lastRate>3)activity.lastRate=3;
				int i2 = 0;
				// This spawns ceil(lastRate*2.5) risers, so a rate of 3 gives 8 and a rate of 0 or
				// below gives none.
				while (i2 < activity.lastRate * 2.5) {
					i2 += 1;
					RisingSprite rs = activity.obtainRisingSprite();
					rs.setPosition(activity.random.nextInt(activity.cameraWidth), activity.cameraHeight);
					rs.initialize();
					rs.physicsHandler.setVelocityY(-2000);
					activity.activeSprites.add(rs);
				}

				
				for (BaseSprite be : activity.activeSprites) {
					float scale = be.getScaleX();
					// scaleX jumps up to 1 + 1.5*rate when below it; otherwise it shrinks by 0.2
					// per tick until it reaches 1.2 or less.
					if (scale < 1.0 + activity.lastRate * 1.5f) {
						be.setScaleX((float) (1.0 + activity.lastRate * 1.5f));
					} else if (scale > 1.2f) {
						be.setScaleX(scale - 0.2f);
					}
				}
				break;
			case 9:
				if(activity.lastRate>3)activity.lastRate=3;
				if (activity.lastRate > 1) {

					SlidingCubeSprite fs = activity.obtainSlidingCubeSprite();

					fs.setPosition(activity.cameraWidth, activity.random.nextInt(450));

					fs.speed=-150;
					
					fs.initialize();
					fs.physics.setVelocityX(fs.speed);
					activity.activeSprites.add(fs);

					// z follows y, so cubes lower on screen draw on top; re-sorting applies it.
					fs.setZIndex((int) fs.getY());
					activity.gameScene.sortChildren();
				}

				// Reuses level and i2, declared in cases 2 and 8, which share the switch block's scope.
				level = (int) (activity.lastRate * 4);

				for (BaseSprite be : activity.activeSprites) {

					// At a rate of 3, level is 12. The jitter runs from -2 to 2 and the result is
					// clamped to frames 0..12.
					i2 = level + activity.random.nextInt(0 + 5) - 2;

					if (i2 < 0)
						i2 = 0;
					if (i2 > 12)
						i2 = 12;

					be.setCurrentTileIndex(i2);

				}
				activity.lastRate -= 0.1f;

				break;
			case 10:
				if(activity.lastRate>3)activity.lastRate=3;
				
				for (BaseSprite be : activity.activeSprites) {
					
					
					float scaleY=be.getScaleY();
					
					// A rate above the current height snaps the strip to a larger scale; otherwise
					// height shrinks by 0.35 per tick, and width follows as height plus 0.65.
					if (activity.lastRate>scaleY) {

						be.setScaleX((float) (1.0+ activity.lastRate));
						be.setScaleY((float) activity.lastRate*2f);
					} else {
						be.setScaleX(scaleY+1f-0.35f);
						be.setScaleY(scaleY-0.35f);
					}
					
					// Alpha falls linearly from 0.03 at rate 0 to 0 at rate 3; the clamp keeps it
					// from going negative.
					float alpha=0.03f-(float) (0.03f*activity.lastRate/3);
					if(alpha<0)alpha=0;
					be.setAlpha(alpha);
					
				}
				
				
				
				activity.lastRate -= 0.1f;
				break;
			case 11:
				
				if (activity.lastRate > 1) {
					if(activity.lastRate>3)activity.lastRate=3;
					FallingBar bar = activity.obtainFallingBar();
					
					// x is random within cameraWidth - barHeight/2, and horizontal speed maps that
					// x linearly from -70 at the left to +70 at the right.
					float x = activity.random.nextInt((int) (activity.cameraWidth - activity.barHeight/2));
					
					bar.setPosition(x, activity.cameraHeight-activity.barHeight);
					
					bar.velocityX=-70+140*(x/(activity.cameraWidth-activity.barHeight/2));
					// Upward speed ranges from 400 to 680 px/s.
					bar.velocityY=-400-activity .random.nextInt(0+280);

					bar.physics.setVelocity(bar.velocityX,bar.velocityY);
					bar.initialize();
					activity.activeSprites.add(bar);
				}

				
				for (BaseSprite be : activity.activeSprites) {
					
						// lastRate is clamped only in the spawn branch, so at or below 1 it is
						// applied unclamped.
						be.setScale((float) (activity.lastRate));
					
				}
				
				break;
			case 12:
				
				if(activity.lastRate>3)activity.lastRate=3;
				
				if (activity.lastRate > 1.05f) {
					
					GrowingSprite drop = activity.obtainGrowingSprite();
					
					// Four sprites leave the centre at 100 px/s, going up, down, left and right;
					// the vertical pair is rotated 90 degrees.
					drop.setPosition((240-5), activity.cameraHeight/2-5);
					drop.velocityX=0;
					
					drop.velocityY=-100;
					drop.physics.setVelocity(drop.velocityX,drop.velocityY);
					drop.initialize();
					drop.setRotation(90);
					activity.activeSprites.add(drop);
					
					drop = activity.obtainGrowingSprite();
					
					drop.setPosition((240-5), activity.cameraHeight/2+5);
					drop.velocityX=0;
					
					drop.velocityY=100;
					drop.physics.setVelocity(drop.velocityX,drop.velocityY);
					
					drop.initialize();
					drop.setRotation(90);
					activity.activeSprites.add(drop);
					
					
					drop = activity.obtainGrowingSprite();
					
					drop.setPosition((240-5), activity.cameraHeight/2-5);
					drop.velocityX=-100;
					
					drop.velocityY=0;
					drop.physics.setVelocity(drop.velocityX,drop.velocityY);
					
					drop.initialize();
					drop.setRotation(0);
					activity.activeSprites.add(drop);
					
					drop = activity.obtainGrowingSprite();
					
					drop.setPosition((240+5), activity.cameraHeight/2-5);
					drop.velocityX=100;
					
					drop.velocityY=0;
					drop.physics.setVelocity(drop.velocityX,drop.velocityY);
					
					drop.initialize();
					drop.setRotation(0);
					activity.activeSprites.add(drop);
				
				}
				
				
				for (BaseSprite be : activity.activeSprites) {
					
				}
				
				break;
			case 13:
				
				if(activity.lastRate>3)activity.lastRate=3;
				if (activity.lastRate > 1.05) {
					
					BouncingSprite bs2 = activity.obtainBouncingSprite();
					
					bs2.setPosition(activity.random.nextInt(activity.cameraWidth), activity.random.nextInt(activity.cameraHeight));

					bs2.initialize();

					activity.activeSprites.add(bs2);
				}
				for (BaseSprite be : activity.activeSprites) {
					// Height is 2*rate+1, so up to 7 at the clamp.
					be.setScaleY((float) activity.lastRate*2f+1.0f);
				}

				break;
			case 14:
				
				if(activity.lastRate>3)activity.lastRate=3;

				if (activity.lastRate > 0.5) {
					SmallSquareSprite square = activity.obtainSmallSquareSprite();
					
					square.setPosition(activity.random.nextInt(activity.cameraWidth), activity.random.nextInt(activity.cameraHeight));
					
					
					// Side grows with the rate; for example, a rate of 2 gives 75 px.
					float side=50*(float)(1+activity.lastRate/4);
					
					square.setSize(side,side);
					square.initialize();
					
					activity.activeSprites.add(square);
				}

				for (BaseSprite be : activity.activeSprites) {
					float scale = be.getScaleX();
					// On a coin flip a sprite below the rate jumps to it; otherwise it shrinks by
					// 0.1 per tick while its scale is above 0.2.
					if (activity.lastRate > scale && activity.random.nextInt(2) == 0) {
						be.setScale((float) activity.lastRate);
					} else if (scale > 0.2f) {
						be.setScale(scale - 0.1f);
					}

				}
				break;
			case 15:
				
				if(activity.lastRate>3)activity.lastRate=3;
				if (activity.lastRate > 0.85f) {
					
					float x = activity.random.nextInt(activity.cameraWidth);
					float y = activity.random.nextInt(activity.cameraHeight);
					
					// The threshold of 0.85 keeps dropCount at 4 or more, so angleStep never
					// divides by zero. For example, a rate of 1 gives 5 drops spaced 72 degrees
					// apart.
					int dropCount=(int) (5*activity.lastRate);
					
					double angleStep=2*Math.PI/dropCount;
					
					// The base angle ranges from 0 to 0.99 pi, so each ring has a random rotation.
					double baseAngle=activity.random.nextInt(100)*Math.PI/100;
					
					for (i2=0; i2<dropCount; i2++) {
					
						FadeDropSprite drop= activity.obtainFadeDropSprite();
						drop.setPosition(x,y);
					
						drop.initialize();
					
						double angle=i2*angleStep+baseAngle;
					
						drop.velocityX=250*(float)Math.sin(angle);
						drop.velocityY=250*(float)Math.cos(angle);
						drop.setScale((float) activity.lastRate);
						
						drop.physics.setVelocity(drop.velocityX,drop.velocityY);
						
						drop.rotationSpeed=activity.random.nextInt(0+21)-10;
						activity.activeSprites.add(drop);
						
					}
				}
				break;
				
				case 16:
					
					if(activity.lastRate>3)activity.lastRate=3;
					for (BaseSprite be : activity.activeSprites) {

						be.onBeat(activity.lastRate);
					}
					break;
				case 17:
					
					if(activity.lastRate>3)activity.lastRate=3;
					for (BaseSprite be : activity.activeSprites) {

						be.onBeat(activity.lastRate);
						
					}
					break;
					
				case 18:
					
					if(activity.lastRate>3)activity.lastRate=3;
					for (BaseSprite be : activity.activeSprites) {

						// Only the sprite given sortOrder 0 in spawnSkin beats, which is the last
						// spawned, lowest one.
						if(be.sortOrder==0){
						be.onBeat(activity.lastRate);
						}
					}
					break;
					case 19:
						
						if(activity.lastRate>3)activity.lastRate=3;
						for (BaseSprite be : activity.activeSprites) {

							// Here sortOrder 0 marks the smallest, scale-1 sprite.
							if(be.sortOrder==0){
							be.onBeat(activity.lastRate);
							}
						}
						break;
				case 20:
						case 21:
						case 23:
						case 25:
				case 26:
					case 27:
					case 28:
					case 29:
					case 30:
					case 31:
					case 32:	
					// These skins all delegate to each sprite's own onBeat, with the rate capped
					// at 3.
					if(activity.lastRate>3)activity.lastRate=3;
					for (BaseSprite be : activity.activeSprites) {

						
						be.onBeat(activity.lastRate);
						
						
					}
					break;
				case 22:{
					
					if(activity.lastRate>3)activity.lastRate=3;
					// Four lines spread from a cross around (240, 400) at 300 px/s, and the other
					// three take the first one's colour.
					LineSprite ls= activity.obtainLineSprite();
					ls.setSize(2,activity.cameraHeight);
					ls.setPosition(240-10-ls.getWidth()/2, 0);
					ls.initialize();
					ls.physicsHandler.setVelocity(-300,0);
					activity.activeSprites.add(ls);
					
					LineSprite ls1 = activity.obtainLineSprite();
					ls1.setSize(2,activity.cameraHeight);
					ls1.setPosition(240+10-ls1.getWidth()/2, 0);
					ls1.setColor(ls.getColor());
					ls1.physicsHandler.setVelocity(300,0);
					activity.activeSprites.add(ls1);
					
					LineSprite ls2 = activity.obtainLineSprite();
					ls2.setSize(activity.cameraWidth,2);
					ls2.setPosition(0, 400-10-ls2.getHeight()/2);
					ls2.setColor(ls.getColor());
					ls2.physicsHandler.setVelocity(0,-300);
					activity.activeSprites.add(ls2);
					
					LineSprite ls3 = activity.obtainLineSprite();
					ls3.setSize(activity.cameraWidth,2);
					ls3.setPosition(0, 400+10-ls3.getHeight()/2);
					ls3.setColor(ls.getColor());
					ls3.physicsHandler.setVelocity(0,300);
					activity.activeSprites.add(ls3);
					
					// Opacity is 0.66 times the rate, capped at 1 for rates above about 1.52.
					float alpha=(float) (activity.lastRate*0.66f);
					if(alpha>1)alpha=1;
					
					ls.setAlpha(alpha);
					ls1.setAlpha(alpha);
					ls2.setAlpha(alpha);
					ls3.setAlpha(alpha);
					
				}break;
				case 24:{
					
					if(activity.lastRate>3)activity.lastRate=3;
					ScalingSprite sprite = activity.obtainScalingSprite();
					activity.activeSprites.add(sprite);
					
					// If any setup step throws, the sprite is recycled and an error is logged.
					try {
					// The sprite starts just above the screen at a random x from 0 to 449 and
					// falls at 100 to 500 px/s.
					sprite.setPosition(activity.random.nextInt(0+450), -30);
					sprite.velocityY = activity.random.nextInt(0+401)+100;
					// baseScale is 1 plus a random number of hundredths up to the rate; for
					// example, a rate of 2 gives 1.00 to 3.00.
					sprite.baseScale=activity.random.nextInt((int) (activity.lastRate*100)+1)/100f+1f;
					sprite.setScale(sprite.baseScale);
					sprite.initialize();
					sprite.physics.setVelocityY(sprite.velocityY);
					activity.random.nextInt(0+11);
					
					
				} catch (Exception e) {
					sprite.recycle();
					activity.logMessage("error");
					
				}
					
					
					for (BaseSprite be : activity.activeSprites) {

						float scale=be.baseScale;
						
						// Each sprite's baseScale gets a random boost in tenths up to 1.5 times
						// the rate; for example, a rate of 2 adds 0 to 3.0.
						scale +=activity.random.nextInt((int) (activity.lastRate*15+1))/10f;
						be.setScale(scale);
						
					}
					
					
				}break;
				default:
					break;
				
			}}
	}

}
