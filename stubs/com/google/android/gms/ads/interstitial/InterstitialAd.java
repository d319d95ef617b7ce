// Stand-in for the AdMob interstitial ad (InterstitialAd): load(), the full-screen callback and show().
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    public static boolean fail;

    private FullScreenContentCallback callback;
    private boolean shown;

    public static void load(Context context, String adUnitId, InterstitialAdLoadCallback callback) {
        boolean failNow = fail;
        post(() -> {
            if (failNow) {
                callback.onAdFailedToLoad(new LoadAdError(3, "No fill"));
            } else {
                callback.onAdLoaded(new InterstitialAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        FullScreenContentCallback cb = callback;
        boolean again = shown;
        shown = true;
        if (cb == null) {
            return;
        }
        if (again) {
            post(() -> cb.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown")));
        } else {
            // Shown and dismissed are posted together, so the ad closes on the next main-looper
            // turn, while a real interstitial stays up until the user dismisses it.
            post(cb::onAdShowedFullScreenContent);
            post(cb::onAdDismissedFullScreenContent);
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
