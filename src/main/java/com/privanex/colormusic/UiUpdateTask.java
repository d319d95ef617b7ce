/*
 * UI-thread runnable that makes one ad view change chosen by mode. Mode 0 shows the loaded
 * interstitial, mode 1 makes the banner view visible, and any other mode re-lays out the ad
 * container.
 */
package com.privanex.colormusic;

import android.view.View;

class UiUpdateTask implements Runnable {
    public final int mode;
    final MainActivity activity;

    /**
     * Every branch stores the same activity; the mode only changes what run() does.
     */
    public UiUpdateTask(MainActivity activity, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.activity = activity;
                break;
            case 2:
                this.activity = activity;
                break;
            default:
                this.activity = activity;
        }
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                activity.interstitialAd.show(activity.gameActivity);
                activity.interstitialLoaded=false;
                break;
            case 1:
                activity.adView.setVisibility(View.VISIBLE);
                break;
            default:
                activity.adContainer.requestLayout();
        }
    }
}
