/*
 * UI-thread action chosen by mode: 0 shows the video placement ad, 1 hides both banner views, 2
 * shows bannerView, and any higher mode shows the mic_refused string as a long toast.
 */
package com.privanex.colormusic;

import android.view.View;
import android.widget.Toast;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

class UiTask implements Runnable {

    final MainActivity activity;
    public final int mode;

    public UiTask(MainActivity activity, int mode) {
        this.mode = mode;
        switch (mode) {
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
            default:
                this.activity = activity;
                break;
        }
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // Show results go to an AdEventListener built with code 6.
                UnityAds.show(activity.gameActivity, "video", new UnityAdsShowOptions(), new AdEventListener(activity, 6));
                break;
            case 1:
                // Each view is checked for null so hiding works before either banner exists;
                // requestLayout then lets the container remeasure.
                if (activity.adView != null) activity.adView.setVisibility(View.INVISIBLE);
                if (activity.bannerView != null) activity.bannerView.setVisibility(View.INVISIBLE);
                if (activity.adContainer != null) activity.adContainer.requestLayout();
                break;
            case 2:
                // Unlike mode 1 there is no null check, so bannerView must already exist.
                activity.bannerView.setVisibility(View.VISIBLE);
                break;
            default:
                Toast.makeText(activity.gameActivity, activity.gameActivity.getString(R.string.mic_refused), Toast.LENGTH_LONG).show();
                break;
        }
    }
}
