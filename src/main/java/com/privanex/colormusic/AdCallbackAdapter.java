/*
 * Mirrors banner-ad load results onto the activity: a successful load sets bannerLoaded and hands
 * the activity to the static onBannerReady, while a failure clears the flag whatever the consent
 * status.
 */
package com.privanex.colormusic;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

class AdCallbackAdapter extends AdListener {

    final MainActivity activity;

    AdCallbackAdapter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.bannerLoaded = true;
        MainActivity.onBannerReady(activity);
    }

    /**
     * Failure handling runs only below consent 3.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        activity.bannerLoaded = false;
        if (activity.consentStatus < 3) {
            activity.onBannerLoadFailed();
        }
    }
}
