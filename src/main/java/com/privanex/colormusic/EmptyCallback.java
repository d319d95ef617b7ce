/*
 * Consent-info listener that ignores both the activity passed in and every status update it
 * receives.
 */
package com.privanex.colormusic;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentStatus;

class EmptyCallback implements ConsentInfoUpdateListener {

    EmptyCallback(MainActivity activity) {
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus status) {
    }
}
