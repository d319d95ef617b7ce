package com.privanex.colormusic;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.unity3d.ads.UnityAds;

class AdLoadListener extends InterstitialAdLoadCallback {

    final MainActivity activity;

    AdLoadListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * On a load failure this falls back to Unity Ads. It loads when Unity is ready. Otherwise it
     * flags adLoadPending and starts init unless init is already running.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        activity.interstitialAd = null;
        if (activity.unityAdsReady || activity.unityAdsInitializing) {
            if (!activity.unityAdsReady && activity.unityAdsInitializing) {
                activity.adLoadPending = true;
            } else if (activity.unityAdsReady) {
                UnityAds.load("video", new StartupCallbacks(activity, 5));
            }
        } else {
            activity.adLoadPending = true;
            activity.initUnityAds();
        }
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        activity.interstitialLoaded = true;
        activity.interstitialAd = ad;
        activity.interstitialAd.setFullScreenContentCallback(new SceneLoadCallback(this));
    }
}
