// Stand-in for the AppBrain interstitial failure reason: NO_FILL or ERROR.
package com.appbrain;

public enum n_2 {
    NO_FILL,
    ERROR
}
