// Stand-in for the AdMob load error (LoadAdError): an ad error raised when a load fails.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
