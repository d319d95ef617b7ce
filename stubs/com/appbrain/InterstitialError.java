// Stand-in for the AppBrain interstitial failure reason: ERROR.
package com.appbrain;

public enum InterstitialError {
    ERROR
}
