/*
 * Checks the options scene under Robolectric: its toggles and the preferences they save, links to
 * social pages and the store, the legal-info and consent dialogs, and the rate prompt. options
 * saves a consent status before Host.start and opens the scene, so each test picks the consent it
 * needs. touchAndWait returns a dialog only after settle, because the dialogs open from work
 * posted to the UI thread. Store links open only after storeResolves registers an app that can
 * handle them. nextPage reads the link of the most recently started activity.
 */
package com.privanex.colormusic;

import static com.privanex.colormusic.Host.dialog;
import static com.privanex.colormusic.Host.prefs;
import static com.privanex.colormusic.Host.press;
import static com.privanex.colormusic.Host.tap;
import static com.privanex.colormusic.StartTest.find;
import static com.privanex.colormusic.StartTest.line;
import static com.privanex.colormusic.StartTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import org.andengine.entity.shape.RectangularShape;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {

    MainActivity activity;

    @After
    public void clearMicrophone() {
        ShadowAudioRecord.clearSource();
    }

    /** Starts with the given consent and no rate prompt, and opens the options. */
    OptionsScene options(int consent) {
        // dialogDisabled is saved too, so no rate prompt opens over the menu before the options
        // button is tapped.
        prefs().edit().putInt("consentStatus", consent).putBoolean("dialogDisabled", true).apply();
        activity = Host.start();
        tap(activity, activity.menuScene.optionsButton);
        assertEquals("optionsScene", activity.sceneName);
        return activity.optionsScene;
    }

    /**
     * Returns null when no dialog is showing after the tap.
     */
    AlertDialog touchAndWait(RectangularShape icon) {
        tap(activity, icon);
        Host.settle();
        return dialog();
    }

    /** Lets the store app resolve the given link. */
    void storeResolves(String uri) {
        // Without a resolving activity for this exact link, tapping a store option opens nothing.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.android.vending";
        info.activityInfo.name = "Store";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }

    String nextPage() {
        // Robolectric removes the activity from its started list as it returns it, so each call
        // reads the next page opened.
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    @Test
    public void togglesChangeLabelAndSettingAtOnceAndARestartShowsThem() {
        OptionsScene options = options(1);
        // Tapping the skin option twice takes it from off to mode 2, the ten-second mode; a third
        // tap later wraps back to off.
        tap(activity, options.colorOption);
        tap(activity, options.skinOption);
        tap(activity, options.skinOption);
        tap(activity, options.navOption);
        assertEquals("Random color: on", options.colorOption.getText().toString());
        assertEquals("Random skin: 10 sec", options.skinOption.getText().toString());
        assertEquals("Hide navigation bar: on", options.navOption.getText().toString());
        assertTrue(activity.prefs.getBoolean("randomColor", false));
        assertEquals(2, activity.prefs.getInt("randomSkinMode", 0));
        // The navigation setting is saved at once, but immersive mode takes effect only at the
        // next start.
        assertFalse(activity.immersiveMode); // from the next start

        // A second start reads the saved preferences, so the labels, the random colour flag and
        // the hidden navigation bar must all match.
        OptionsScene again = options(1);
        assertEquals("Random color: on", again.colorOption.getText().toString());
        assertEquals("Random skin: 10 sec", again.skinOption.getText().toString());
        assertEquals("Hide navigation bar: on", again.navOption.getText().toString());
        assertTrue(activity.randomColorEnabled && activity.immersiveMode);
        int ui = activity.getWindow().getDecorView().getSystemUiVisibility();
        assertTrue((ui & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
        tap(activity, again.skinOption);
        assertEquals("Random skin: off", again.skinOption.getText().toString());
    }

    @Test
    public void iconsOpenFacebookInstagramShareAndTheStoreAndBackLeaves() {
        OptionsScene options = options(1);
        tap(activity, options.facebookIcon);
        assertEquals("https://www.facebook.com/pages/SamplePublisher/1000000000000001", nextPage());
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        // Once the Facebook package is installed, the same tap opens a fb link that wraps the page
        // address.
        facebook.versionCode = 3002850;
        shadowOf(activity.getPackageManager()).installPackage(facebook);
        tap(activity, options.facebookIcon); // the Facebook app opens the page itself
        assertTrue(nextPage().startsWith("fb://facewebmodal/f?href="));
        tap(activity, options.instagramIcon);
        assertEquals("http://instagram.com/samplepublisher", nextPage());
        // Sharing goes through the system chooser, and the scene changes to alertDialogScene.
        tap(activity, options.shareIcon);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("alertDialogScene", activity.sceneName);

        // With no store app resolving the link, the rate icon starts nothing and leaves rated
        // false.
        tap(activity, options.rateIcon); // no store app: nothing opens
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.rated);
        storeResolves("market://details?id=com.example.colormusic");
        tap(activity, options.rateIcon);
        assertEquals("market://details?id=com.example.colormusic", nextPage());
        // A successful open saves rated to the preferences.
        assertTrue(activity.prefs.getBoolean("rated", false));

        tap(activity, options.backIcon);
        assertEquals("menuScene", activity.sceneName);
        assertTrue(activity.mEngine.getScene() == activity.menuScene);
    }

    @Test
    public void moreAppsOpensTheSearchOrOneOfTheTwoStorePagesByMode() {
        OptionsScene options = options(1);
        storeResolves("market://search?q=pub:ExampleDev");
        // Mode 0 opens the publisher search. Mode 1 opens the developer page in the store app, and
        // mode 2 a collection page.
        tap(activity, options.moreOption);
        assertEquals("market://search?q=pub:ExampleDev", nextPage());
        activity.moreButtonMode = 1;
        tap(activity, options.moreOption);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.vending", page.getPackage());
        assertTrue(page.getDataString().contains("/store/apps/dev?id="));
        activity.moreButtonMode = 2;
        tap(activity, options.moreOption);
        assertTrue(nextPage().contains("/store/apps/collection/"));
    }

    @Test
    public void legalInfoShowsTheConsentStatusAndOnlyTheMatchingLink() {
        // With consent given, the dialog shows the given status and offers only withdrawal, plus
        // the privacy and EULA links.
        AlertDialog legal = touchAndWait(options(1).legalInfoIcon);
        assertEquals(text(R.string.legal_info_title), shadowOf(legal).getTitle());
        line(legal, text(R.string.consentstatus) + ": " + text(R.string.consentgiven));
        line(legal, "Withdraw Consent");
        assertNull(find(shadowOf(legal).getView(), "Give Consent"));
        line(legal, "Privacy Policy").performClick();
        assertEquals(text(R.string.privacy_policy_url), nextPage());
        line(legal, "EULA").performClick();
        assertEquals(text(R.string.eula_url), nextPage());
        press(legal, AlertDialog.BUTTON_POSITIVE);
        assertEquals("optionsScene", activity.sceneName);

        // With consent denied, only the link to give consent appears.
        legal = touchAndWait(options(2).legalInfoIcon);
        line(legal, text(R.string.consentstatus) + ": " + text(R.string.consentdenied));
        line(legal, "Give Consent");
        assertNull(find(shadowOf(legal).getView(), "Withdraw Consent"));
    }

    @Test
    public void withdrawingConsentAsksFirstYesRecordsItNoKeepsIt() {
        OptionsScene options = options(1);
        line(touchAndWait(options.legalInfoIcon), "Withdraw Consent").performClick();
        Host.settle();
        AlertDialog confirm = dialog();
        assertEquals(text(R.string.withdraw_consent_title), shadowOf(confirm).getTitle());
        // The negative button keeps status 1, and the app stays on the options scene.
        press(confirm, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(1, activity.prefs.getInt("consentStatus", 0));
        assertEquals("optionsScene", activity.sceneName);

        line(touchAndWait(options.legalInfoIcon), "Withdraw Consent").performClick();
        Host.settle();
        // The positive button records status 2 along with the withdrawn text as consentRecord.
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(2, activity.prefs.getInt("consentStatus", 0));
        assertEquals(text(R.string.consent_withdrawn), activity.prefs.getString("consentRecord", null));
    }

    @Test
    public void givingConsentReopensTheConsentDialogWhoseChoiceIsSaved() {
        // Giving consent reopens the full consent dialog; its positive button saves status 1.
        line(touchAndWait(options(2).legalInfoIcon), "Give Consent").performClick();
        Host.settle();
        AlertDialog consent = dialog();
        assertEquals(text(R.string.legal_dialog_title), shadowOf(consent).getTitle());
        press(consent, AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, activity.prefs.getInt("consentStatus", 0));
    }

    @Test
    public void ratePromptLaterSavesItsCooldownAndRateNowOpensTheStore() {
        // dialogDisabled is left unset so the rate prompt shows at start.
        prefs().edit().putInt("consentStatus", 1).apply();
        activity = Host.start();
        press(dialog(), AlertDialog.BUTTON_POSITIVE); // later
        // Its positive button means later: it saves RATE_PROMPT_COOLDOWN and does not mark the app
        // rated.
        assertEquals(MainActivity.RATE_PROMPT_COOLDOWN, activity.prefs.getInt("dialogCooldown", 0));
        assertFalse(activity.prefs.getBoolean("rated", true));

        // Clearing the cooldown lets the prompt show again on the next start.
        prefs().edit().putInt("dialogCooldown", 0).apply();
        activity = Host.start();
        storeResolves("market://details?id=com.example.colormusic");
        press(dialog(), AlertDialog.BUTTON_NEGATIVE); // rate now
        assertEquals("market://details?id=com.example.colormusic", nextPage());
        assertTrue(activity.prefs.getBoolean("rated", false));
        // Rating now both marks the app rated and turns the prompt off for good.
        assertTrue(activity.prefs.getBoolean("dialogDisabled", false));
    }
}
