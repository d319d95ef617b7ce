// Stand-in for the AppBrain interstitial builder (InterstitialBuilder): preload() then show().
package com.appbrain;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialBuilder {
    private ads.AdListener listener;
    private boolean loaded;

    private InterstitialBuilder() {
    }

    public static InterstitialBuilder create() {
        return new InterstitialBuilder();
    }

    public InterstitialBuilder setListener(ads.AdListener l) {
        listener = l;
        return this;
    }

    public void preload(Context context) {
        ads.AdListener l = listener;
        if (AppBrain.isInitialized()) {
            loaded = true;
            if (l != null) {
                post(l::onLoaded);
            }
        } else if (l != null) {
            post(() -> l.onFailed(InterstitialError.ERROR));
        }
    }

    public boolean show(Context context) {
        if (!loaded) {
            return false;
        }
        loaded = false;
        ads.AdListener l = listener;
        if (l != null) {
            post(l::onOpened);
            // Opened, closed (not clicked) and finished are all posted at once here, while a real
            // interstitial stays open until the user closes it.
            post(() -> l.onClosed(false));
            post(l::onAdFinished);
        }
        AppBrain.event("interstitial", "shown");
        return true;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
