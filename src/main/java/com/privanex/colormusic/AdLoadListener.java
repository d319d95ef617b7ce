package com.privanex.colormusic;

import com.unity3d.ads.UnityAds;

class AdLoadListener extends y0.b_2 {

    final MainActivity activity;

    AdLoadListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * On a load failure this falls back to Unity Ads. It loads when Unity is ready. Otherwise it
     * flags adLoadPending and starts init unless init is already running.
     */
    @Override
    public void a(q0.i_2 error) {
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
    public void b(Object loadedAd) {
        y0.a_2 ad = (y0.a_2) loadedAd;
        activity.interstitialLoaded = true;
        activity.interstitialAd = ad;
        activity.interstitialAd.b(new SceneLoadCallback(this));
    }
}
