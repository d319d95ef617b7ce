// Stand-in for the AdMob banner view (AdView): loadAd() reports loaded or failed to the ad listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public static boolean fail;

    private String adUnitId;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdListener l = listener;
        // Without a listener this stub loads nothing, while a real AdView still loads and shows
        // the ad.
        if (l == null) {
            return;
        }
        boolean failNow = fail;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failNow) {
                l.onAdFailedToLoad(new LoadAdError(3, "No fill"));
            } else {
                l.onAdLoaded();
            }
        });
    }
}
