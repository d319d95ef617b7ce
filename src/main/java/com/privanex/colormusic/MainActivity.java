/*
 * Runs the game's Android lifecycle on top of the AndEngine activity: settings are read before the
 * engine starts, a splash shows while a timer finishes start-up, and the scenes are built once
 * pictures and pools exist. A single sceneName string is the shared navigation state: the back
 * handler switches on it, listeners set it, and banner visibility depends on it. Every pooled
 * sprite class has a fixed pool index, used both by its obtain method and by the release it calls
 * from recycle. Ads, analytics and remote config start only once consent is stored, with fallbacks
 * between ad networks.
 */
package com.privanex.colormusic;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.appbrain.AppBrain;
import com.appbrain.InterstitialBuilder;
import com.google.ads.consent.ConsentInformation;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.adt.io.in.IInputStreamOpener;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.ease.EaseCubicOut;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * The game activity: a 480 x 800 portrait engine with a loading scene, then (StartupCallbacks as
 * the startup timer) the menu, options and game scenes. Holds the settings, the sprite pools, the
 * microphone and the ad and analytics services that consent allows.
 */
public class MainActivity extends BaseGameActivity implements IOnSceneTouchListener {

	static final String ADMOB_BANNER_ID = "ca-app-pub-0000000000000000/0000000001";
	static final String ADMOB_INTERSTITIAL_ID = "ca-app-pub-0000000000000000/0000000002";
	static final String UNITY_GAME_ID = "0000000";
	/**
	 * The number of runs dialogCooldown is set to after a rate prompt was shown; savePreferences
	 * applies it when ratePromptState is 2.
	 */
	static final int RATE_PROMPT_COOLDOWN = 3;
	/**
	 * Request code matched in onRequestPermissionsResult; answers with other codes are left to
	 * super.
	 */
	static final int AUDIO_PERMISSION_REQUEST = 1;
	/**
	 * Request code compared in onActivityResult to return to the options scene after sharing.
	 */
	static final int SHARE_REQUEST = 672491;

	final MainActivity gameActivity = this;
	final Random random = new Random();
	final ArrayList<Color> colors = new ArrayList<>();
	/**
	 * Sprites in play; restartGame loops over a copy, so the loop is not affected if recycling
	 * changes this list.
	 */
	ArrayList<BaseSprite> activeSprites = new ArrayList<>();
	VertexBufferObjectManager vertexBufferManager;

	// scenes
	final int cameraWidth = 480, cameraHeight = 800;
	Scene loadingScene;
	MenuScene menuScene;
	OptionsScene optionsScene;
	GameScene gameScene;
	/**
	 * Navigation state as a plain string: onGameBackPressed switches on it, updateAdVisibility
	 * shows banners only when it is menuScene, and dialog listeners also set it.
	 */
	String sceneName = "loadingScene";
	int skinId = 0;
	int panelState = 0;
	/**
	 * Set at the end of startGameScene; onResume reloads ads only after that.
	 */
	boolean gameReady = false;
	TouchButton touchSprite;
	AlphaModifier fadeModifier;
	/**
	 * Defaults for the back button's fade: alpha goes from 1 to 0 over 3 seconds.
	 */
	float fadeDuration = 3, fadeFrom = 1, fadeTo = 0;

	// level sampling; times in ms
	MicrophoneMeter microphone;
	boolean audioReady = false, musicPlaying = false;
	long currentTime, lastRateTime, lastEventTime, lastTouchTime, lastAdTime;
	long rateInterval = 100;
	double measuredLevel, lastRate, rateBase, lastLevel;
	/**
	 * Scale for the level line; setRate only ever raises it.
	 */
	double lineWidth = 20;

	// sprite sizes and layouts
	float tileWidth = 48, tileHeight = cameraHeight / 7f, gridTileWidth = 48, gridTileHeight = 12, rowSpacing = 16;
	float cellWidth = 40, cellHeight = 80;
	int rowCount = 20;
	float barHeight = 100, fallingSize = 100, flyingHeartSize = 50, fallingSquareSize = 40, dropOffsetY = 0;

	// textures
	IEaseFunction slideEase = EaseCubicOut.getInstance();
	IFont titleFont;
	ITextureRegion splashRegion, homeRegion, rightButtonRegion, leftButtonRegion, touchButtonRegion, backRegion,
			facebookRegion, instagramRegion, rateRegion, shareRegion, infoRegion;
	ITiledTextureRegion tilesRegion1, tilesRegion2, tilesRegion3, squareTiled, heartTiled, tubeTiled, fadingTiled,
			fallingRegion, cubeTiled, starTiled, smallSquareTiled, gradientTriangleTiled, gradientSquareTiled,
			glowSquareTiled, tapTileTiled, lineEqTiled;
	/**
	 * Each array position must match the number its pool was built with and the fixed indexes in
	 * the obtain and release methods below.
	 */
	EntityPool[] entityPools;
	SpritePool[] spritePools;

	// settings
	SharedPreferences prefs;
	/**
	 * Above zero, onCreate starts the ad and analytics work and onResume reloads ads; zero leaves
	 * them off.
	 */
	int consentStatus = 0;
	boolean randomColorEnabled = false;
	int randomSkinMode = 0;
	/**
	 * immersiveMode is copied from hideNavigationBar on load; only hideNavigationBar is saved.
	 */
	boolean hideNavigationBar = false, immersiveMode = false;
	boolean rated = false, dialogDisabled = false;
	/**
	 * ratePromptState 2 is turned into 1 by savePreferences, which also restarts the cooldown.
	 */
	int dialogCooldown = 0, ratePromptState = 0;
	boolean showAds = true;

	// ads and analytics
	ViewGroup adContainer;
	AdView adView;
	BannerView bannerView;
	InterstitialAd interstitialAd;
	InterstitialBuilder appBrainAds;
	FirebaseAnalytics analytics;
	FirebaseRemoteConfig remoteConfig;
	Tracker tracker;
	boolean interstitialLoaded, bannerLoaded, bannerEnabled = true, showAdOnExit;
	boolean unityAdsReady, unityAdsInitializing, unityAdLoaded, adLoadPending, adInitPending;
	int adCounter, adDelay;
	/**
	 * Minimum time in ms between interstitials when leaving a game, compared with lastAdTime in
	 * onGameBackPressed; 60000 is one minute.
	 */
	long interstitialPeriod = 60000;
	String contentRatingLabel;
	int moreButtonMode, homeInterstitialButtonMode, homeInterstitialOfflineMode, homeBannerOfflineMode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Settings are read before super.onCreate, so they are in place before the engine and its
		// lifecycle callbacks start.
		prefs = getSharedPreferences("settings", Context.MODE_PRIVATE);
		loadPreferences();
		super.onCreate(savedInstanceState);
		// Without stored consent, startBackgroundTask is not called and no ad or analytics work
		// begins here.
		if (consentStatus > 0) startBackgroundTask();
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		// RatioResolutionPolicy keeps the 480:800 aspect ratio on any screen, and the camera
		// covers exactly that area, so every sprite position uses these 480 x 800 units.
		return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(cameraWidth, cameraHeight),
				new Camera(0, 0, cameraWidth, cameraHeight));
	}

	@Override
	protected void onSetContentView() {
		super.onSetContentView();
		// The banners sit in this container over the bottom of the engine's view.
		adContainer = new FrameLayout(this);
		addContentView(adContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback callback) throws IOException {
		// Only the splash picture loads here so the loading scene can show at once; the other
		// pictures load in loadTextures.
		splashRegion = loadTiled(new AdEventListener(this, 0), 1, 1);
		callback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback callback) {
		loadingScene = new Scene();
		// Centres the splash: a 200-pixel-wide picture, for example, sits at x = (480 - 200) / 2 =
		// 140.
		loadingScene.attachChild(new Sprite((cameraWidth - splashRegion.getWidth()) / 2, (cameraHeight - splashRegion.getHeight()) / 2,
				splashRegion, getVertexBufferObjectManager()));
		// The rest of the start runs from this timer, while the loading scene shows.
		mEngine.registerUpdateHandler(new TimerHandler(0.5f, new StartupCallbacks(this, 0)));
		// The loading scene shows first; the timer registered above fires half a second later.
		callback.onCreateSceneFinished(loadingScene);
	}

	@Override
	public void onPopulateScene(Scene scene, OnPopulateSceneCallback callback) {
		// Nothing to add, as the loading scene was completed in onCreateScene.
		callback.onPopulateSceneFinished();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Started on every resume, whether or not consent is stored, unlike mode 1 in
		// startBackgroundTask.
		new ConfigThread(this, 0).start();
		// Back in the foreground: the AdMob ads are loaded again.
		if (gameReady && consentStatus > 0) new UiPostThread(this).start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Settings are written on every pause, so changes persist even if the process is later
		// killed.
		savePreferences();
	}

	@Override
	protected void onDestroy() {
		// The microphone exists only after permission was granted and startMicrophone ran, so it
		// can be null here.
		if (microphone != null) microphone.release();
		super.onDestroy();
	}

	void loadPreferences() {
		// Defaults apply on first run: no consent, random colour off, no rating and ads shown.
		consentStatus = prefs.getInt("consentStatus", 0);
		randomColorEnabled = prefs.getBoolean("randomColor", false);
		randomSkinMode = prefs.getInt("randomSkinMode", 0);
		hideNavigationBar = prefs.getBoolean("hideNavigationBar", false);
		immersiveMode = hideNavigationBar;
		rated = prefs.getBoolean("rated", false);
		dialogCooldown = prefs.getInt("dialogCooldown", 0);
		dialogDisabled = prefs.getBoolean("dialogDisabled", false);
		ratePromptState = prefs.getInt("ratePromptState", 0);
		showAds = prefs.getBoolean("showads", true);
	}

	void savePreferences() {
		// A rate prompt shown in this run starts a new cooldown; rating turns the prompt off.
		if (ratePromptState == 2) {
			ratePromptState = 1;
			dialogCooldown = RATE_PROMPT_COOLDOWN;
		}
		// Once rated, the dialog stays disabled; the OR never sets it back to false.
		dialogDisabled |= rated;
		// All settings go in one edit; apply writes them asynchronously.
		prefs.edit().putInt("consentStatus", consentStatus).putBoolean("randomColor", randomColorEnabled)
				.putInt("randomSkinMode", randomSkinMode).putBoolean("hideNavigationBar", hideNavigationBar)
				.putBoolean("rated", rated).putInt("dialogCooldown", dialogCooldown).putBoolean("dialogDisabled", dialogDisabled)
				.putInt("ratePromptState", ratePromptState).putBoolean("showads", showAds).apply();
	}

	void saveConsentRecord(String text) {
		// The consent text is stored with the current time in ms, apart from the settings saved in
		// savePreferences.
		prefs.edit().putString("consentRecord", text).putLong("consentTime", System.currentTimeMillis()).apply();
	}

	float parseHexColor(String hex) {
		// Turns a two-digit hex channel into 0..1: "80" gives 128 / 255, about 0.502, and "ff"
		// gives 1; longer strings give values above 1, and invalid hex throws
		// NumberFormatException.
		return Integer.parseInt(hex, 16) / 255f;
	}

	void logMessage(String message) {
		Log.d("MYLOG", message);
	}

	// microphone

	void checkAudioPermission() {
		// Already granted: the microphone starts at once; otherwise the answer arrives later in
		// onRequestPermissionsResult.
		if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
			startMicrophone();
		} else {
			requestPermissions(new String[] {Manifest.permission.RECORD_AUDIO}, AUDIO_PERMISSION_REQUEST);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode != AUDIO_PERMISSION_REQUEST) return;
		// An empty result array, as when the request is interrupted, counts as a refusal and runs
		// UiTask 3 on the UI thread.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) startMicrophone();
		else runOnUiThread(new UiTask(this, 3));
	}

	void startMicrophone() {
		microphone = new MicrophoneMeter();
		microphone.start();
		// Marks that level sampling can begin.
		audioReady = true;
	}

	/** The game samples the level only while music is on. */
	void restartGame() {
		for (BaseSprite sprite : new ArrayList<>(activeSprites)) sprite.recycle();
		// The level and rate state start from zero for the new run.
		measuredLevel = 0;
		lastRate = 0;
		rateBase = 0;
		// The restart counts as fresh activity for the random skin timer, just like a touch.
		lastTouchTime = System.currentTimeMillis();
		musicPlaying = true;
	}

	/** Music off; every caller leaves the menu, so the banners hide too. */
	void stopMusicAndLoop() {
		musicPlaying = false;
		runOnUiThread(new UiTask(this, 1));
	}

	/** The level line and skin 3 span 480 pixels at 1.5 x lineWidth; a louder peak raises it to fit. */
	void setRate(double level) {
		// With lineWidth 20 the limit is 30: a level of 45 sets lineWidth to 30, while a level of
		// 25 leaves it at 20.
		if (level > lineWidth * 1.5) lineWidth = level / 1.5;
	}

	// textures and scenes

	/** A picture cut into equal tiles; a single picture is one tile. */
	ITiledTextureRegion loadTiled(IInputStreamOpener opener, int columns, int rows) throws IOException {
		// Each call creates and loads its own texture, so every picture is a separate texture.
		BitmapTexture texture = new BitmapTexture(getTextureManager(), opener);
		texture.load();
		// The texture is split evenly: a 3 x 4 sheet gives 12 tiles, and a 1 x 1 sheet gives one.
		return TextureRegionFactory.extractTiledFromTexture(texture, columns, rows);
	}

	ITiledTextureRegion loadSheet(final String name, int columns, int rows) throws IOException {
		// Reads from the gfx folder of the assets; a missing file surfaces as an IOException.
		return loadTiled(() -> getAssets().open("gfx/" + name), columns, rows);
	}

	void loadTextures() {
		try {
			// Button pictures by action.
			rightButtonRegion = loadTiled(new StartupCallbacks(this, 0), 1, 1);
			// The back button shares the right button's picture.
			backRegion = rightButtonRegion;
			leftButtonRegion = loadTiled(new StartupCallbacks(this, 1), 1, 1);
			homeRegion = loadTiled(new StartupCallbacks(this, 2), 1, 1);
			infoRegion = loadTiled(new StartupCallbacks(this, 3), 1, 1);
			instagramRegion = loadTiled(new StartupCallbacks(this, 7), 1, 1);
			touchButtonRegion = loadTiled(new AdEventListener(this, 1), 1, 1);
			rateRegion = loadTiled(new AdEventListener(this, 5), 1, 1);
			facebookRegion = loadTiled(new AdEventListener(this, 8), 1, 1);
			shareRegion = loadTiled(new AdEventListener(this, 9), 1, 1);

			tilesRegion1 = loadSheet("tiles1.png", 3, 4);
			tilesRegion2 = loadSheet("tiles2.png", 3, 4);
			tilesRegion3 = loadSheet("tiles3.png", 2, 4);
			squareTiled = loadTiled(new AdEventListener(this, 3), 1, 1);
			heartTiled = loadSheet("heart.png", 1, 1);
			tubeTiled = loadSheet("tube.png", 1, 1);
			fadingTiled = loadSheet("fading.png", 1, 1);
			fallingRegion = loadSheet("falling.png", 3, 3);
			cubeTiled = loadSheet("cube.png", 13, 1);
			starTiled = loadSheet("star.png", 1, 1);
			smallSquareTiled = loadSheet("smallsquare.png", 1, 1);
			gradientTriangleTiled = loadSheet("triangle.png", 1, 1);
			gradientSquareTiled = loadSheet("gradient.png", 1, 1);
			glowSquareTiled = loadSheet("glow.png", 1, 1);
			tapTileTiled = loadSheet("taptile.png", 16, 1);
			lineEqTiled = loadSheet("lineeq.png", 1, 1);
		} catch (IOException e) {
			// Any missing picture stops start-up with an unchecked exception instead of leaving a
			// region null.
			throw new IllegalStateException(e);
		}
		// A 512 x 512 font texture holding bold system glyphs at size 40, anti-aliased and white.
		titleFont = FontFactory.create(getFontManager(), getTextureManager(), 512, 512, Typeface.DEFAULT_BOLD, 40, true,
				android.graphics.Color.WHITE);
		titleFont.load();

		// One pool per sprite class; the pool's number picks the class.
		entityPools = new EntityPool[] {new EntityPool(this, heartTiled, 0), new EntityPool(this, cubeTiled, 1),
				new EntityPool(this, starTiled, 2), new EntityPool(this, lineEqTiled, 3), new EntityPool(this, squareTiled, 4),
				new EntityPool(this, squareTiled, 5), new EntityPool(this, squareTiled, 6), new EntityPool(this, fadingTiled, 7),
				new EntityPool(this, tubeTiled, 8), new EntityPool(this, tubeTiled, 9), new EntityPool(this, heartTiled, 10),
				new EntityPool(this, squareTiled, 11), new EntityPool(this, smallSquareTiled, 12), null /* GrowingSprite: SpritePool 4 */,
				new EntityPool(this, starTiled, 14), new EntityPool(this, tubeTiled, 15)};
		// Positions here must match the indexes in the obtain and release methods below, for
		// example LineSprite at index 5.
		spritePools = new SpritePool[] {new SpritePool(this, lineEqTiled, 0), new SpritePool(this, squareTiled, 1),
				new SpritePool(this, tubeTiled, 2), new SpritePool(this, tubeTiled, 3), new SpritePool(this, starTiled, 4),
				new SpritePool(this, squareTiled, 5), new SpritePool(this, fallingRegion, 6), new SpritePool(this, tapTileTiled, 7),
				new SpritePool(this, glowSquareTiled, 8), new SpritePool(this, glowSquareTiled, 9),
				new SpritePool(this, gradientSquareTiled, 10), new SpritePool(this, tubeTiled, 11),
				new SpritePool(this, squareTiled, 12), new SpritePool(this, smallSquareTiled, 13),
				new SpritePool(this, starTiled, 14), new SpritePool(this, gradientTriangleTiled, 15)};
	}

	static void startGameScene(MainActivity activity) {
		// The scenes are built here; the back button is attached only after the game scene exists.
		activity.gameScene = new GameScene(activity);
		activity.menuScene = new MenuScene(activity);
		activity.optionsScene = new OptionsScene(activity);
		// The game's back button fades out; it stays touchable.
		activity.touchSprite = new TouchButton(activity, activity.cameraWidth - 125, 10, 115, 57.5f, activity.homeRegion, activity.vertexBufferManager);
		// The high Z index orders the button above the game's sprites when the scene's children
		// are sorted.
		activity.touchSprite.setZIndex(100);
		activity.gameScene.attachChild(activity.touchSprite);
		activity.gameScene.registerTouchArea(activity.touchSprite);
		// With the field defaults, alpha runs from 1 to 0 over 3 seconds; the modifier is kept in
		// a field after being registered.
		activity.fadeModifier = new AlphaModifier(activity.fadeDuration, activity.fadeFrom, activity.fadeTo);
		activity.touchSprite.registerEntityModifier(activity.fadeModifier);
		// Touches that no button takes go to this activity's onSceneTouchEvent.
		activity.gameScene.setOnSceneTouchListener(activity);
		// Marks that the scenes exist; onResume waits for this before reloading ads.
		activity.gameReady = true;
	}

	/** Any touch on the game scene that no button takes counts against the random skin timer. */
	@Override
	public boolean onSceneTouchEvent(Scene scene, TouchEvent event) {
		lastTouchTime = System.currentTimeMillis();
		// Returning true marks every such touch as handled.
		return true;
	}

	void showMenuScene() {
		stopMusicAndLoop();
		mEngine.setScene(menuScene);
		sceneName = "menuScene";
		// With sceneName now menuScene, the banners can show if they are loaded and allowed.
		updateAdVisibility();
	}

	/** Back from the share chooser, whatever it did: the options show again. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Other request codes and result codes change nothing here.
		if (requestCode == SHARE_REQUEST) sceneName = "optionsScene";
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is never called, so the back key never finishes the activity
		// directly; leaving goes through onGameBackPressed.
		onGameBackPressed();
	}

	/** Game to menu (through an interstitial now and then), options to menu, menu to exit. */
	void onGameBackPressed() {
		switch (sceneName) {
		case "gameScene":
			restartGame(); // hands every sprite back to its pool
			// lastAdTime starts at 0, so the first exit takes the ad path; with a period of 60000,
			// an ad 70 s ago also leads to the loading scene, while one 30 s ago goes straight to
			// the menu.
			if (System.currentTimeMillis() - lastAdTime > interstitialPeriod) {
				stopMusicAndLoop();
				mEngine.setScene(loadingScene);
				// This name has no case in the switch, so back presses while it is set do nothing.
				sceneName = "loadingInGameScene";
				new DelayedSceneStarter(this, System.currentTimeMillis()).start();
			} else {
				showMenuScene();
			}
			break;
		case "optionsScene":
			showMenuScene();
			break;
		case "menuScene":
		case "promoScene":
			// Exit runs through ExitAction, started from a thread, instead of finishing here.
			new UiPostThread(new ExitAction(this)).start();
			break;
		// Loading scenes and any other name ignore back.
		default:
			break;
		}
	}

	void hideSystemUi() {
		// Sticky immersive mode hides the system bars and lets a swipe show them briefly; the
		// layout flags keep the content from resizing when they appear.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}

	boolean isNetworkAvailable() {
		// With no network, getActiveNetworkInfo gives null, which counts as offline.
		NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	// pools: one obtain per sprite class, and the release each sprite calls

	BouncingHeart obtainBouncingHeart() { return (BouncingHeart) entityPools[0].obtainPoolItem(); }
	/**
	 * obtainPoolItem returns a recycled sprite when the pool has one and a new one otherwise; each
	 * cast depends on the pool at that index making only this class.
	 */
	SlidingCubeSprite obtainSlidingCubeSprite() { return (SlidingCubeSprite) entityPools[1].obtainPoolItem(); }
	BurstSprite obtainBurstSprite() { return (BurstSprite) entityPools[2].obtainPoolItem(); }
	RisingSprite obtainRisingSprite() { return (RisingSprite) entityPools[3].obtainPoolItem(); }
	WaveSprite obtainWaveSprite() { return (WaveSprite) entityPools[4].obtainPoolItem(); }
	GridTileSprite obtainGridTileSprite() { return (GridTileSprite) entityPools[5].obtainPoolItem(); }
	BouncingSprite obtainBouncingSprite() { return (BouncingSprite) entityPools[6].obtainPoolItem(); }
	FadingSprite obtainFadingSprite() { return (FadingSprite) entityPools[7].obtainPoolItem(); }
	FlickerSprite obtainFlickerSprite() { return (FlickerSprite) entityPools[8].obtainPoolItem(); }
	ScaleSprite obtainScaleSprite() { return (ScaleSprite) entityPools[9].obtainPoolItem(); }
	FlyingHeart obtainFlyingHeart() { return (FlyingHeart) entityPools[10].obtainPoolItem(); }
	FallingSquareSprite obtainFallingSquareSprite() { return (FallingSquareSprite) entityPools[11].obtainPoolItem(); }
	SmallSquareSprite obtainSmallSquareSprite() { return (SmallSquareSprite) entityPools[12].obtainPoolItem(); }
	FallingBar obtainFallingBar() { return (FallingBar) entityPools[14].obtainPoolItem(); }
	ChainedPulseSprite obtainChainedPulseSprite() { return (ChainedPulseSprite) entityPools[15].obtainPoolItem(); }
	TappableSprite obtainTappableSprite() { return (TappableSprite) spritePools[0].obtainPoolItem(); }
	BarSprite obtainBarSprite() { return (BarSprite) spritePools[1].obtainPoolItem(); }
	CenterSprite obtainCenterSprite() { return (CenterSprite) spritePools[2].obtainPoolItem(); }
	StripSprite obtainStripSprite() { return (StripSprite) spritePools[3].obtainPoolItem(); }
	GrowingSprite obtainGrowingSprite() { return (GrowingSprite) spritePools[4].obtainPoolItem(); }
	LineSprite obtainLineSprite() { return (LineSprite) spritePools[5].obtainPoolItem(); }
	FallingSprite obtainFallingSprite() { return (FallingSprite) spritePools[6].obtainPoolItem(); }
	TapTile obtainTapTile() { return (TapTile) spritePools[7].obtainPoolItem(); }
	ScalingBubble obtainScalingBubble() { return (ScalingBubble) spritePools[8].obtainPoolItem(); }
	PulseSprite obtainPulseSprite() { return (PulseSprite) spritePools[9].obtainPoolItem(); }
	SkewedSprite obtainSkewedSprite() { return (SkewedSprite) spritePools[10].obtainPoolItem(); }
	TubeSprite obtainTubeSprite() { return (TubeSprite) spritePools[11].obtainPoolItem(); }
	TriangleGridSprite obtainTriangleGridSprite() { return (TriangleGridSprite) spritePools[12].obtainPoolItem(); }
	FadeDropSprite obtainFadeDropSprite() { return (FadeDropSprite) spritePools[13].obtainPoolItem(); }
	ScalingSprite obtainScalingSprite() { return (ScalingSprite) spritePools[14].obtainPoolItem(); }
	SideSprite obtainSideSprite() { return (SideSprite) spritePools[15].obtainPoolItem(); }

	/**
	 * Each sprite's recycle calls its matching release, as GridTileSprite and LineSprite do,
	 * returning it to the same index it was obtained from.
	 */
	static void releaseBouncingHeart(MainActivity a, BouncingHeart s) { a.entityPools[0].recyclePoolItem(s); }
	static void releaseSlidingCubeSprite(MainActivity a, SlidingCubeSprite s) { a.entityPools[1].recyclePoolItem(s); }
	static void releaseBurstSprite(MainActivity a, BurstSprite s) { a.entityPools[2].recyclePoolItem(s); }
	static void releaseRisingSprite(MainActivity a, RisingSprite s) { a.entityPools[3].recyclePoolItem(s); }
	static void releaseWaveSprite(MainActivity a, WaveSprite s) { a.entityPools[4].recyclePoolItem(s); }
	static void releaseGridTileSprite(MainActivity a, GridTileSprite s) { a.entityPools[5].recyclePoolItem(s); }
	static void releaseBouncingSprite(MainActivity a, BouncingSprite s) { a.entityPools[6].recyclePoolItem(s); }
	static void releaseFadingSprite(MainActivity a, FadingSprite s) { a.entityPools[7].recyclePoolItem(s); }
	static void releaseFlickerSprite(MainActivity a, FlickerSprite s) { a.entityPools[8].recyclePoolItem(s); }
	static void releaseScaleSprite(MainActivity a, ScaleSprite s) { a.entityPools[9].recyclePoolItem(s); }
	static void releaseFlyingHeart(MainActivity a, FlyingHeart s) { a.entityPools[10].recyclePoolItem(s); }
	static void releaseFallingSquareSprite(MainActivity a, FallingSquareSprite s) { a.entityPools[11].recyclePoolItem(s); }
	static void releaseSmallSquareSprite(MainActivity a, SmallSquareSprite s) { a.entityPools[12].recyclePoolItem(s); }
	static void releaseFallingBar(MainActivity a, FallingBar s) { a.entityPools[14].recyclePoolItem(s); }
	static void releaseChainedPulseSprite(MainActivity a, ChainedPulseSprite s) { a.entityPools[15].recyclePoolItem(s); }
	static void releaseTappableSprite(MainActivity a, TappableSprite s) { a.spritePools[0].recyclePoolItem(s); }
	static void releaseBarSprite(MainActivity a, BarSprite s) { a.spritePools[1].recyclePoolItem(s); }
	static void releaseCenterSprite(MainActivity a, CenterSprite s) { a.spritePools[2].recyclePoolItem(s); }
	static void releaseStripSprite(MainActivity a, StripSprite s) { a.spritePools[3].recyclePoolItem(s); }
	static void releaseGrowingSprite(MainActivity a, GrowingSprite s) { a.spritePools[4].recyclePoolItem(s); }
	static void releaseLineSprite(MainActivity a, LineSprite s) { a.spritePools[5].recyclePoolItem(s); }
	static void releaseFallingSprite(MainActivity a, FallingSprite s) { a.spritePools[6].recyclePoolItem(s); }
	static void releaseTapTile(MainActivity a, TapTile s) { a.spritePools[7].recyclePoolItem(s); }
	static void releaseScalingBubble(MainActivity a, ScalingBubble s) { a.spritePools[8].recyclePoolItem(s); }
	static void releasePulseSprite(MainActivity a, PulseSprite s) { a.spritePools[9].recyclePoolItem(s); }
	static void releaseSkewedSprite(MainActivity a, SkewedSprite s) { a.spritePools[10].recyclePoolItem(s); }
	static void releaseTubeSprite(MainActivity a, TubeSprite s) { a.spritePools[11].recyclePoolItem(s); }
	static void releaseTriangleGridSprite(MainActivity a, TriangleGridSprite s) { a.spritePools[12].recyclePoolItem(s); }
	static void releaseFadeDropSprite(MainActivity a, FadeDropSprite s) { a.spritePools[13].recyclePoolItem(s); }
	static void releaseScalingSprite(MainActivity a, ScalingSprite s) { a.spritePools[14].recyclePoolItem(s); }
	static void releaseSideSprite(MainActivity a, SideSprite s) { a.spritePools[15].recyclePoolItem(s); }

	// ads, analytics and remote config: started only with consent

	void startBackgroundTask() {
		// Mode 1 of ConfigThread starts only here, that is, only with stored consent.
		new ConfigThread(this, 1).start();
		// Refreshes the stored consent state; EmptyCallback receives the result.
		ConsentInformation.getInstance(this).requestConsentInfoUpdate(this, new EmptyCallback(this));
		// Sends one screen hit named MainActivity with an empty parameter map.
		tracker = ((MyApplication) getApplication()).getTracker(TrackerName.APP_TRACKER);
		tracker.setScreenName("MainActivity");
		tracker.send(new HashMap<String, String>());
	}

	void initAdView() {
		adView = new AdView(this);
		adView.setAdUnitId(ADMOB_BANNER_ID);
		adView.setAdListener(new AdCallbackAdapter(this));
		// Hidden until updateAdVisibility decides it may show.
		adView.setVisibility(View.INVISIBLE);
		// adContainer exists only after onSetContentView, so this must run after it.
		adContainer.addView(adView);
	}

	void loadAdMobBanner() {
		// Does nothing until initAdView has created the view.
		if (adView != null) adView.loadAd();
	}

	void loadAdMobInterstitial() {
		// The load result goes to AdLoadListener.
		InterstitialAd.load(this, ADMOB_INTERSTITIAL_ID, new AdLoadListener(this));
	}

	void initUnityAds() {
		// Set before the call, so onBannerLoadFailed does not start a second initialisation while
		// this one runs.
		unityAdsInitializing = true;
		UnityAds.initialize(this, UNITY_GAME_ID, false, new AdEventListener(this, 7));
	}

	/** The AdMob banner failed: a Unity banner takes its place, once Unity is initialised. */
	void onBannerLoadFailed() {
		// If Unity is ready the fallback banner is created now; otherwise adInitPending records
		// that one is waiting.
		if (unityAdsReady) {
			showPendingAd();
		} else {
			adInitPending = true;
			if (!unityAdsInitializing) initUnityAds();
		}
	}

	void showPendingAd() {
		adInitPending = false;
		// Only one Unity banner is created; later calls return here.
		if (bannerView != null) return;
		// The banner has a fixed size of 320 x 50.
		bannerView = new BannerView(this, "banner", new UnityBannerSize(320, 50));
		bannerView.setListener(new AdEventListener(this, 8));
		bannerView.setVisibility(View.INVISIBLE);
		adContainer.addView(bannerView);
		// It stays hidden while loading; the AdEventListener created with number 8 receives the
		// outcome.
		bannerView.load();
	}

	static void onBannerReady(MainActivity activity) {
		// Static entry point so listeners holding the activity can refresh banner visibility.
		activity.updateAdVisibility();
	}

	/** Banners show in the menu only; posted, so it sees the scene name its caller sets next. */
	void updateAdVisibility() {
		adContainer.post(() -> {
			// If any condition fails, both banners are hidden through UiTask 1; otherwise a Unity
			// banner, when one exists, takes precedence over the AdMob view.
			if (!sceneName.equals("menuScene") || !showAds || !bannerEnabled || !bannerLoaded) new UiTask(this, 1).run();
			else if (bannerView != null) new UiTask(this, 2).run();
			else if (adView != null) new UiUpdateTask(this, 1).run();
		});
	}

	/** AdMob first, else a loaded Unity video, else AppBrain. */
	void showInterstitialIfReady() {
		// If AdMob is loaded, it shows through UiUpdateTask 0; otherwise a loaded Unity ad shows,
		// with its flag cleared first so it is used only once; with neither, AppBrain shows if
		// initialised, else nothing happens.
		if (interstitialAd != null && interstitialLoaded) {
			runOnUiThread(new UiUpdateTask(this, 0));
		} else if (unityAdLoaded) {
			unityAdLoaded = false;
			runOnUiThread(new UiTask(this, 0));
		} else if (appBrainAds != null) {
			appBrainAds.show(this);
		}
	}

	void initAppBrain() {
		// The StartupCallbacks with numbers 4 and 9 receive AppBrain's events, and preload fetches
		// an interstitial before it is needed.
		AppBrain.init(this);
		AppBrain.setEventCallback(new StartupCallbacks(this, 4));
		appBrainAds = InterstitialBuilder.create().setListener(new StartupCallbacks(this, 9));
		appBrainAds.preload(this);
	}

	void logAnalyticsEvent(String key, String value) {
		// Without analytics, events are dropped; each logged event carries a single "value"
		// string.
		if (analytics == null) return;
		Bundle params = new Bundle();
		params.putString("value", value);
		analytics.logEvent(key, params);
	}
}
