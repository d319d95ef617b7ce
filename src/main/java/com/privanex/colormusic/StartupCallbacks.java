/*
 * Performs one-time startup work when its timer fires, and serves as the listener for analytics
 * events, interstitial and banner ads, Unity ad loading and asset opening. The timer path loads
 * preferences, checks audio permission, fills the colour palette, loads textures, shows the menu
 * scene and then decides between a consent prompt, a dialog or a plain ad-visibility refresh. The
 * other callbacks forward to MainActivity methods or set its flags, and open() maps assetIndex to
 * a gfx file.
 */
package com.privanex.colormusic;

import android.util.Log;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.util.adt.io.in.IInputStreamOpener;
import org.andengine.util.color.Color;

import ads.AdListener;
import events.EventCallback;

class StartupCallbacks implements IInputStreamOpener, EventCallback, AdListener, IUnityAdsLoadListener, ITimerCallback {
	public final int assetIndex;
	final MainActivity activity;

	/**
	 * All branches store the same activity; the index matters only to open(), and the Unity load
	 * request uses 5, which open() maps to gfx/info.png.
	 */
	public StartupCallbacks(MainActivity activity, int i) {
		this.assetIndex = i;
		switch(i) {
		case 0:
			this.activity = activity;
			break;
		case 1:
			this.activity = activity;
			break;
		case 2:
			this.activity = activity;
			break;
		case 3:
			this.activity = activity;
			break;
		case 4:
			this.activity = activity;
			break;
		case 5:
			this.activity = activity;
			break;
		case 6:
			this.activity = activity;
			break;
		case 7:
			this.activity = activity;
			break;
		case 8:
			this.activity = activity;
			break;
		default:
		case 9:
			this.activity = activity;
			break;
		}
	}

	@Override
	public void onTimePassed(TimerHandler pTimerHandler) {
		// The handler is unregistered first so it does not fire again and repeat the startup work.
		activity.mEngine.unregisterUpdateHandler(pTimerHandler);
		// activeSprites is replaced with a new empty list rather than cleared.
		activity.activeSprites = new ArrayList<>();
		activity.loadPreferences();
		activity.checkAudioPermission();
		activity.vertexBufferManager = activity.getVertexBufferObjectManager();
		 Color color1 = new Color(1f,0f,0f);
	       Color color2 = new Color(0f,1f,0f);
	       Color color3 = new Color(0f,0f,1f);
	       Color color4 = new Color(1f,0f,0.54f);
	       Color color5 = new Color(1f,0f,1f);
	       Color color6 = new Color(0.63f,0f,1f);
	       Color color7 = new Color(0.13f,0.57f,1f);
	       Color color8 = new Color(activity.parseHexColor("da"),activity.parseHexColor("ff"),activity.parseHexColor("33"));
	       Color color9 = new Color(0f,1f,0.42f);
	       Color color10 = new Color(activity.parseHexColor("00"),activity.parseHexColor("b4"),activity.parseHexColor("ff"));
	       Color color11 = new Color(1f,1f,0f);
	       Color color12 = new Color(1f,0.37f,0f);
	       Color color13 = new Color(1f,0,0.26f);
	       Color color14 = new Color(0f,1f,1f);
	       Color color15 = new Color(activity.parseHexColor("c4"),activity.parseHexColor("43"),activity.parseHexColor("e4"));
	       Color color16 = new Color(activity.parseHexColor("ff"),activity.parseHexColor("9b"),activity.parseHexColor("19"));
	       Color color17 = new Color(activity.parseHexColor("96"),activity.parseHexColor("ff"),activity.parseHexColor("00"));
	       Color color18 = new Color(activity.parseHexColor("09"),activity.parseHexColor("c8"),activity.parseHexColor("00"));
	       // colors is appended to, not cleared, and insertion order fixes each colour's index;
	       // after these 18 adds the logged size is 18 more than before.
	       activity.colors.add(color1);
	       activity.colors.add(color2);
	       activity.colors.add(color3);
	       activity.colors.add(color4);
	       activity.colors.add(color5);
	       activity.colors.add(color6);
	       activity.colors.add(color7);
	       activity.colors.add(color8);
	       activity.colors.add(color9);
	       activity.colors.add(color10);
	       activity.colors.add(color11);
	       activity.colors.add(color12);
	       activity.colors.add(color13);
	       activity.colors.add(color14);
	       activity.colors.add(color15);
	       activity.colors.add(color16);
	       activity.colors.add(color17);
	       activity.colors.add(color18);
	       Log.d("MYLOG","COLORS SIZE"+Integer.toString(activity.colors.size()));
		 activity.loadTextures();
		
		// startGameScene runs before menuScene is set on the engine and sceneName is changed to
		// match.
		MainActivity.startGameScene(activity);
		activity.mEngine.setScene(activity.menuScene);
		
		activity.sceneName = "menuScene";
		
		// A consentStatus of 0 always leads to UiThreadRunner mode 0; otherwise the mode-1 dialog
		// shows only when cooldown is 0 or less and the network is up, so a cooldown of 2 just
		// drops to 1 on this launch.
		if(activity.consentStatus == 0)new UiThreadRunner(this, 0).start();
		else if (!activity.dialogDisabled) {

					if (activity.dialogCooldown <= 0 && activity.isNetworkAvailable()) {
						new UiThreadRunner(this, 1).start();
				} else {//cooldown
					// Only the paths without a dialog call updateAdVisibility here.
					activity.dialogCooldown--;
					activity.updateAdVisibility();
				}
			} else {
				activity.updateAdVisibility();
			}
	  
	}

	@Override
	public void onEvent(String key, String value) {
		activity.logAnalyticsEvent(key, value);
	}
	@Override
	public void onMessage(String message, String url) {
		// The message is logged as the event key and the url as its value, the same mapping
		// onEvent uses.
		activity.logAnalyticsEvent(message,url);

	}

	@Override
	public void onClosed(boolean clicked) {
		// The next interstitial is preloaded after every close, whether or not it was clicked.
		activity.appBrainAds.preload(activity.gameActivity);
	}

	@Override
	public void onFailed(com.appbrain.InterstitialError reason) {
	}

	@Override
	public void onOpened() 
	{
		
	}

	@Override
	public void onClicked() 
	{
		
	}

	@Override
	public void onLoaded() {
		// A loaded banner here takes the same onBannerReady path as a loaded Unity banner.
		MainActivity.onBannerReady(activity);
	}

	@Override
	public void onUnityAdsAdLoaded(String placementId) {
		// The placementId is ignored, so a load of any placement sets the flag.
		activity.unityAdLoaded = true;
	}

	@Override
	public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
		
	}

	@Override
	public void onAdFinished() {
		// adDelay is reset before the scene check, so it is cleared even when the menu is not
		// shown.
		activity.adDelay = 0;
		if (activity.sceneName.equals("loadingInGameScene") && activity.mEngine!=null) activity.showMenuScene();
	}

	@Override
	public InputStream open() throws IOException {
		// Indexes 3, 4, 5, 6, 9 and any other value without a case open gfx/info.png.
		switch(this.assetIndex) {
		case 7:
			return activity.getAssets().open("gfx/insta.png");
		case 1:
			return activity.getAssets().open("gfx/exit.png");
		case 0:
			return activity.getAssets().open("gfx/arrow.png");
		case 2:
			return activity.getAssets().open("gfx/home.png");
		case 8:
			return activity.getAssets().open("gfx/colormusic.png");
		default:
			return activity.getAssets().open("gfx/info.png");
		}
	}
}
