package com.privanex.colormusic;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Interstitial callbacks. A failed show only drops the ad; a dismissed one also reloads it and leaves the loading scene.
 */
class SceneLoadCallback extends FullScreenContentCallback {

    final AdLoadListener owner;

    SceneLoadCallback(AdLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        owner.activity.interstitialAd = null;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        owner.activity.interstitialAd = null;
        owner.activity.loadAdMobInterstitial();
        // sceneName must be non-null here.
        if (owner.activity.sceneName.equals("loadingInGameScene") && owner.activity.mEngine != null) {
            owner.activity.showMenuScene();
        }
        owner.activity.adCounter = 0;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        owner.activity.adCounter = 0;
    }
}
