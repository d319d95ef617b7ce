/*
 * Relays ad SDK callbacks, a remote-config fetch result and image asset loading into the shared
 * MainActivity fields that drive ad and menu behaviour. Unity initialization marks the SDK ready
 * and then starts any load or show that was queued while it was not ready. A finished Unity ad and
 * a loaded banner update activity state and can move the game back to its menu. A successful
 * Task<Boolean> copies remote-config values into the activity, each within its own accepted range.
 * open() picks a gfx file from assetIndex for AndEngine texture loading.
 */
package com.privanex.colormusic;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * One class serves several callback roles; the index constructor stores a MainActivity and the
 * other stores a ConfigThread. Unity and open() callbacks cast owner to MainActivity,
 * onComplete casts it to ConfigThread, so each instance must be used only in the role its
 * constructor fits.
 */
class AdEventListener implements IInputStreamOpener, IUnityAdsInitializationListener,IUnityAdsShowListener,BannerView.IListener, OnCompleteListener<Boolean> {
	/**
	 * Chooses the file that open() reads; the ConfigThread constructor sets it to 11, which has no
	 * case there and falls to the default asset.
	 */
	public final int assetIndex;
	 final Object owner;
	
	/**
	 * Every branch stores the same activity, so the index only matters through assetIndex, and any
	 * value, negative included, is accepted; for example, index 4 makes open() read gfx/logo.png.
	 */
	public AdEventListener(MainActivity a, int index) {
		this.assetIndex = index;
		switch(index) {
		case 0:
			this.owner = a;
			break;
		case 1:
			this.owner = a;
			break;
		case 2:
			this.owner = a;
			break;
		case 3:
			this.owner = a;
			break;
		case 4:
			this.owner = a;
			break;
		case 5:
			this.owner = a;
			break;
		case 6:
			this.owner = a;
			break;
		case 7:
			this.owner = a;
			break;
		case 8:
			this.owner = a;
			break;
		case 9:
		default:
			this.owner = a;
			break;
		}
	}
	
	public AdEventListener(ConfigThread configThread) {
		this.assetIndex = 11;
		this.owner = configThread;
	}

	@Override
	public void onInitializationComplete() {
		// unityAdsReady is set before pending work; a pending load requests the "video"
		// placement with StartupCallbacks index 5, whose load callback sets unityAdLoaded.
		MainActivity activity = (MainActivity)this.owner;
		activity.unityAdsReady = true;
		
		// The load request comes before showPendingAd, and neither pending flag is cleared here,
		// so both stay set after this callback.
		if(activity.adLoadPending) {
			UnityAds.load("video", new StartupCallbacks(activity,5));
		}
		
		if(activity.adInitPending) {
			activity.showPendingAd();
		}
	}

	/**
	 * A failed initialization leaves unityAdsReady and both pending flags untouched.
	 */
	@Override
	public void onInitializationFailed(UnityAds.UnityAdsInitializationError e, String message) {
		
	}

	@Override
	public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
		
	}

	@Override
	public void onUnityAdsShowStart(String placementId) {
		
	}

	@Override
	public void onUnityAdsShowClick(String placementId) {
		
	}

	@Override
	public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
		// The completion state is ignored, so a skipped ad is handled like a completed one; the
		// menu is shown only from the in-game loading scene with a live engine, and adDelay is
		// reset in every case.
		if (((MainActivity)this.owner).sceneName.equals("loadingInGameScene") && ((MainActivity)this.owner).mEngine!=null) ((MainActivity)this.owner).showMenuScene();
		((MainActivity)this.owner).adDelay = 0;
	}

	@Override
	public void onBannerLoaded(BannerView bannerView) {
		Log.d("MYLOG", "onUnityBannerLoaded");
		((MainActivity)this.owner).bannerLoaded = true;
		// bannerLoaded is set before onBannerReady runs, so that handler already sees the loaded
		// state.
		MainActivity.onBannerReady((MainActivity)this.owner);
	}

	@Override
	public void onBannerClick(BannerView bannerView) {
		
	}

	@Override
	public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {
		
	}

	@Override
	public void onBannerLeftApplication(BannerView bannerView) {
		
	}
	
	@Override
	public void onComplete(Task<Boolean> task) {
		// Only the task's success is checked, not its Boolean result, so values are read whether
		// or not the fetch activated new ones.
		if(task.isSuccessful()) {
			try {
				String maxRating  = ((ConfigThread)this.owner).activity.remoteConfig.getString("max_ad_content_rating");
				// The rating label changes only when consentStatus is below 3; a string other than
				// G, PG, T or MA leaves it unchanged, and a null string makes the switch throw,
				// which the outer catch absorbs and which skips every later key.
				if(((ConfigThread)this.owner).activity.consentStatus < 3) {
					 switch(maxRating) {
					 case "G":{
						    	  ((ConfigThread)this.owner).activity.contentRatingLabel = "G";
						    	  break;
					 }
					 case "PG":{
						    	  ((ConfigThread)this.owner).activity.contentRatingLabel = "PG";
						    	  break;
					 }
					 case "T":{
						    	  ((ConfigThread)this.owner).activity.contentRatingLabel = "T";
						    	  break;
					 }
					 case "MA":{
						    	  ((ConfigThread)this.owner).activity.contentRatingLabel = "MA";
						    	  break;
					 }
					 }
				}
				try {
			    // The key is built from the current period; with a period of 60000 it reads
			    // "interstitial_period_60000", and a result of 0 or 400000 falls outside (0,
			    // 300000] and keeps 60000.
			    long interstitialPeriod = 	((ConfigThread)this.owner).activity.remoteConfig.getLong("interstitial_period_"+Long.toString(((ConfigThread)this.owner).activity.interstitialPeriod));
			    if(interstitialPeriod>0 && interstitialPeriod <= 300000) {
			    	((ConfigThread)this.owner).activity.interstitialPeriod = interstitialPeriod;
			    }
				} catch(Exception e) {
					
				}
			   // This only turns showAdOnExit on; a false value never turns it off.
			   if(((ConfigThread)this.owner).activity.remoteConfig.getBoolean("show_ad_on_exit")) {
				   ((ConfigThread)this.owner).activity.showAdOnExit = true;
			   }
			   if(!((ConfigThread)this.owner).activity.remoteConfig.getBoolean("show_banner_for_children")) {
				   ((ConfigThread)this.owner).activity.bannerEnabled = false;
				   // With the flag false, banners are disabled for every user, and music is also
				   // stopped when consentStatus is exactly 3.
				   if(((ConfigThread)this.owner).activity.consentStatus == 3) {
					   ((ConfigThread)this.owner).activity.stopMusicAndLoop();
				   }
			   }
			   try {
			   long moreButtonMode = ((ConfigThread)this.owner).activity.remoteConfig.getLong("more_button_mode");
				   // Any value below 3, negatives included, is accepted; 3 or more keeps the old
				   // mode, and the inner try lets the following keys still load if this read
				   // fails.
				   if(moreButtonMode < 3) ((ConfigThread)this.owner).activity.moreButtonMode = (int) moreButtonMode;
			   } catch(Exception e) {
				   
			   }
			   
			   try {
				   // The long is narrowed with an int cast.
				   long homeInterstitial = ((ConfigThread)this.owner).activity.remoteConfig.getLong("home_interstitial_button_mode");
				   ((ConfigThread)this.owner).activity.homeInterstitialButtonMode = (int) homeInterstitial;
				} catch(Exception e) {
					
				}
			   
			   try {
				   long homeInterstitial = ((ConfigThread)this.owner).activity.remoteConfig.getLong("home_interstitial_offline_mode");
				   ((ConfigThread)this.owner).activity.homeInterstitialOfflineMode = (int) homeInterstitial;
				} catch(Exception e) {
					
				}
			   
			   // This read has no inner try, so its exception goes to the outer catch; since it is
			   // the last step, nothing after it is skipped.
			   long homeBanner = ((ConfigThread)this.owner).activity.remoteConfig.getLong("home_banner_offline_mode");
			   ((ConfigThread)this.owner).activity.homeBannerOfflineMode = (int) homeBanner;
			} catch(Exception e) {
             
			}
		}//end if consent
	}

	@Override
	public InputStream open() throws IOException {
		// Indexes 5, 6, 7 and 11, and any other value without a case, all open gfx/rate.png.
		switch(this.assetIndex) {
		case 1:
			return ((MainActivity)this.owner).getAssets().open("gfx/settings.png");
		case 2:
			return ((MainActivity)this.owner).getAssets().open("gfx/mode.png");
		case 3:
			return ((MainActivity)this.owner).getAssets().open("gfx/square.png");
		case 4:
			return ((MainActivity)this.owner).getAssets().open("gfx/logo.png");
		case 8:
			return ((MainActivity)this.owner).getAssets().open("gfx/fblogo.png");
		case 9:
			return ((MainActivity)this.owner).getAssets().open("gfx/share.png");
		case 0:
			return ((MainActivity)this.owner).getAssets().open("gfx/loading.png");
		default:
			return ((MainActivity)this.owner).getAssets().open("gfx/rate.png");
		}
	}

}
