// Stand-in for the AdMob banner view (AdView): loadAd() reports loaded or failed to the ad listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public static boolean fail;

    private String adUnitId;
    private q0.b_2 listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(q0.b_2 listener) {
        this.listener = listener;
    }

    public void loadAd() {
        q0.b_2 l = listener;
        if (l == null) {
            return;
        }
        boolean failNow = fail;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failNow) {
                l.f(new q0.i_2(3, "No fill"));
            } else {
                l.h();
            }
        });
    }
}
