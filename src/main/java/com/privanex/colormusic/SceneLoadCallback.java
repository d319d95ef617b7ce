package com.privanex.colormusic;

/**
 * Interstitial callbacks. b only drops the ad; a also reloads it and leaves the loading scene.
 */
class SceneLoadCallback extends q0.h_2 {

    final AdLoadListener owner;

    SceneLoadCallback(AdLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public void b(q0.a_2 adError) {
        owner.activity.interstitialAd = null;
    }

    @Override
    public void a() {
        owner.activity.interstitialAd = null;
        owner.activity.loadAdMobInterstitial();
        // sceneName must be non-null here.
        if (owner.activity.sceneName.equals("loadingInGameScene") && owner.activity.mEngine != null) {
            owner.activity.showMenuScene();
        }
        owner.activity.adCounter = 0;
    }

    @Override
    public void d() {
        owner.activity.adCounter = 0;
    }
}
