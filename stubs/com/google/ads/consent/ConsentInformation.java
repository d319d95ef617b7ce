// Stand-in for the AdMob consent information (ConsentInformation): the request reports the status UNKNOWN.
package com.google.ads.consent;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    private static ConsentInformation instance;

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentInformation();
        }
        return instance;
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentInfoUpdateListener listener) {
        // Reports UNKNOWN without any request, while the real SDK asks its server and may fail.
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentInfoUpdated(ConsentStatus.UNKNOWN));
    }
}
