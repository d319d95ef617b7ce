// Stand-in for the AdMob consent info listener (ConsentInfoUpdateListener): receives the consent status.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(ConsentStatus status);
}
