/*
 * Checks under Robolectric how MainActivity starts its ad and analytics services, and how it falls
 * back from one ad network to the next, depending on the saved consent. Tests force a network to
 * fail by setting the static fail flags before startWithConsent, and the @After method resets
 * them. startWithConsent saves the preferences the activity reads at start.
 * leaveAGameAfterThePeriod drives the route that shows an interstitial.
 */
package com.privanex.colormusic;

import static com.privanex.colormusic.Host.prefs;
import static com.privanex.colormusic.Host.run;
import static com.privanex.colormusic.Host.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.unity3d.ads.UnityAds;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    MainActivity activity;

    @After
    public void clearFailuresAndMicrophone() {
        // The flags are static, so without this reset a failure forced in one test could carry
        // into later tests.
        InterstitialAd.fail = false;
        AdView.fail = false;
        UnityAds.fail = false;
        ShadowAudioRecord.clearSource();
    }

    void startWithConsent() {
        // Status 1 is the consent the services need to start. dialogDisabled keeps the rate prompt
        // from opening over the menu.
        prefs().edit().putInt("consentStatus", 1).putBoolean("dialogDisabled", true).apply();
        activity = Host.start();
        Host.settle();
    }

    /** Plays a game for a moment after interstitialPeriod and leaves it; waits for the menu. */
    void leaveAGameAfterThePeriod() {
        // Waiting a whole interstitialPeriod makes the last ad old enough that leaving the game
        // goes through loadingInGameScene.
        run(activity.interstitialPeriod);
        tap(activity, activity.menuScene.tile2);
        activity.onBackPressed();
        assertEquals("loadingInGameScene", activity.sceneName);
        // Reaching the menu depends on work posted from other threads, so settle repeats up to ten
        // times and stops early once menuScene is reached.
        for (int i = 0; i < 10 && !activity.sceneName.equals("menuScene"); i++) {
            Host.settle();
        }
        assertEquals("menuScene", activity.sceneName);
    }

    /**
     * Matches by substring in any entry under the tag, and gives false when the tag has no
     * entries.
     */
    static boolean logged(String tag, String words) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(words)) return true;
        }
        return false;
    }

    @Test
    public void withConsentTheAdsLoadAndTheBannerShowsInTheMenuOnly() {
        startWithConsent();
        assertTrue(activity.bannerLoaded && activity.interstitialLoaded);
        assertNotNull(activity.analytics);
        assertTrue(logged("GAv4", "UA-00000000-1"));
        assertEquals("G", activity.contentRatingLabel); // remote config reached the activity
        assertTrue(activity.bannerEnabled);
        assertEquals(View.VISIBLE, activity.adView.getVisibility());

        tap(activity, activity.menuScene.tile2);
        assertEquals(View.INVISIBLE, activity.adView.getVisibility());
        activity.onBackPressed();
        Host.settle();
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
        new LegalDialog(activity, 1).show();
        assertEquals(View.INVISIBLE, activity.adView.getVisibility());
    }

    @Test
    public void withoutConsentNoServiceStarts() {
        activity = Host.start();
        Host.settle();
        assertNull(activity.adView);
        assertNull(activity.interstitialAd);
        assertNull(activity.analytics);
        assertNull(activity.remoteConfig);
        assertNull(activity.appBrainAds);
        assertNull(activity.tracker);
    }

    @Test
    public void leavingAGameAfterThePeriodShowsTheInterstitialAndClosingItLoadsTheNext() {
        startWithConsent();
        // Kept so the test can show that closing the ad replaces interstitialAd with a new object.
        InterstitialAd shown = activity.interstitialAd;
        leaveAGameAfterThePeriod();
        assertTrue(activity.lastAdTime > 0);
        assertTrue(activity.interstitialLoaded);
        assertTrue(activity.interstitialAd != null && activity.interstitialAd != shown);
    }

    @Test
    public void anAdMobFailureFallsBackToUnityInitialisingItFirst() {
        // Both AdMob requests fail, so the banner must come from bannerView and the interstitial
        // from a Unity video loaded after Unity initialised.
        InterstitialAd.fail = true;
        AdView.fail = true;
        startWithConsent();
        assertTrue(activity.unityAdsReady);
        assertTrue(activity.unityAdLoaded);
        assertEquals(View.VISIBLE, activity.bannerView.getVisibility());
        assertFalse(activity.adInitPending);
        leaveAGameAfterThePeriod();
        assertFalse(activity.unityAdLoaded); // the video was shown
    }

    @Test
    public void whenAdMobAndUnityFailAppBrainShowsAndItsEventsReachAnalytics() {
        // With two networks failing, the third one's interstitial can only be seen through its
        // event in the analytics log.
        InterstitialAd.fail = true;
        UnityAds.fail = true;
        startWithConsent();
        assertFalse(activity.unityAdsReady);
        leaveAGameAfterThePeriod();
        assertTrue(logged("FirebaseAnalytics", "interstitial"));
    }
}
