// Stand-in for the AdMob consent status (ConsentStatus).
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN
}
