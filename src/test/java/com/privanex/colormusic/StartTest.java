/*
 * Robolectric tests that start MainActivity through Host and check several behaviours: the
 * first-start consent dialog, how each consent choice is stored in shared preferences and read
 * back on a restart, the rate prompt's cooldown and network conditions, and how the back key, the
 * exit button and a cancelled share chooser move between scenes or finish the activity. Tests that
 * need a returning user seed preferences such as consentStatus and dialogDisabled before calling
 * Host.start(). The helpers text, line and find resolve string resources and locate clickable
 * lines inside a dialog's custom view.
 */
package com.privanex.colormusic;

import static com.privanex.colormusic.Host.dialog;
import static com.privanex.colormusic.Host.prefs;
import static com.privanex.colormusic.Host.press;
import static com.privanex.colormusic.Host.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Runs after every test, so a microphone source set on the audio-record shadow during one test
     * does not carry into the next.
     */
    @After
    public void clearMicrophone() {
        ShadowAudioRecord.clearSource();
    }

    static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The line of a dialog's own view whose text contains the given words. */
    static TextView line(AlertDialog dialog, String words) {
        // Looks only in the view the dialog was given, not its title or buttons, and fails with
        // the searched words as the message when no line contains them.
        TextView found = find(shadowOf(dialog).getView(), words);
        assertNotNull(words, found);
        return found;
    }

    /**
     * Depth-first, pre-order search: a matching TextView is returned before any deeper child is
     * visited, and the first match in child order wins; null when nothing matches, including for a
     * view that is neither a TextView nor a ViewGroup.
     */
    static TextView find(View view, String words) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(words)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), words);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void firstStartShowsTheConsentDialogOverTheMenuWithNoWayOut() {
        MainActivity activity = Host.start();
        // Together these show that the game is built and the menu scene is active behind the
        // dialog.
        assertTrue(activity.mEngine.getScene() == activity.menuScene);
        assertTrue(activity.gameReady);
        AlertDialog consent = dialog();
        assertEquals(text(R.string.legal_dialog_title), shadowOf(consent).getTitle());
        // The dialog is not cancelable and has no visible negative button, so the user cannot
        // dismiss the first consent dialog without choosing.
        assertFalse(shadowOf(consent).isCancelable());
        assertEquals("I accept", consent.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertTrue(consent.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility() != View.VISIBLE);
    }

    @Test
    public void acceptStoresConsentOneThatARestartReadsAndThenTheRatePromptComes() {
        MainActivity first = Host.start();
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertNull(dialog());
        // Accepting stores status 1 and the accepted button's label as the record.
        assertEquals(1, prefs().getInt("consentStatus", 0));
        assertEquals("I accept", prefs().getString("consentRecord", null));
        assertEquals("menuScene", first.sceneName);
        assertNotNull(first.adView); // the consent-gated services started

        // A second start reads status 1 from preferences, so the consent dialog is skipped and the
        // rate prompt is shown instead, with the scene name moving to alertDialogScene.
        MainActivity second = Host.start();
        assertEquals(1, second.consentStatus);
        AlertDialog prompt = dialog();
        assertEquals(text(R.string.rate_prompt_title), shadowOf(prompt).getTitle());
        assertEquals("alertDialogScene", second.sceneName);
    }

    @Test
    public void theNonPersonalisedLinkStoresConsentTwoAndStartsTheServices() {
        MainActivity activity = Host.start();
        // The search uses the trimmed decline text, while the stored record is expected to equal
        // the untrimmed resource string.
        line(dialog(), text(R.string.legal_consent_decline).trim()).performClick();
        Host.settle();
        assertNull(dialog());
        assertEquals(2, prefs().getInt("consentStatus", 0));
        assertEquals(text(R.string.legal_consent_decline), prefs().getString("consentRecord", null));
        assertNotNull(activity.adView);
    }

    @Test
    public void privacyPolicyAndEulaLinksOpenTheirPages() {
        MainActivity activity = Host.start();
        line(dialog(), "Privacy Policy").performClick();
        // getNextStartedActivity takes the started intent off Robolectric's queue, so the second
        // check sees only the EULA intent.
        assertEquals(text(R.string.privacy_policy_url), shadowOf(activity).getNextStartedActivity().getDataString());
        line(dialog(), "EULA").performClick();
        assertEquals(text(R.string.eula_url), shadowOf(activity).getNextStartedActivity().getDataString());
        // Opening either link leaves the consent dialog showing.
        assertTrue(dialog().isShowing());
    }

    @Test
    public void cancelOnlyWhenAChoiceWasMadeBefore() {
        // A stored choice of 2 with dialogDisabled set means no dialog appears on start.
        prefs().edit().putInt("consentStatus", 2).putBoolean("dialogDisabled", true).apply();
        MainActivity activity = Host.start();
        assertNull(dialog());
        // Opened again by hand, the dialog is cancelable and has a Cancel button because a choice
        // already exists; cancelling keeps status 2.
        new LegalDialog(activity, 0).show();
        AlertDialog consent = dialog();
        assertTrue(shadowOf(consent).isCancelable());
        assertEquals("Cancel", consent.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        press(consent, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(2, activity.consentStatus);
    }

    @Test
    public void ratePromptWaitsForItsCooldownAndANetwork() {
        // A cooldown of 2 holds the rate prompt back, and onPause lowers it by one, from 2 to 1.
        prefs().edit().putInt("consentStatus", 1).putInt("dialogCooldown", 2).apply();
        MainActivity activity = Host.start();
        assertNull(dialog());
        assertEquals("menuScene", activity.sceneName);
        activity.onPause();
        assertEquals(1, prefs().getInt("dialogCooldown", 0));

        // With the cooldown spent, taking away the active network still keeps the prompt from
        // showing.
        prefs().edit().putInt("dialogCooldown", 0).apply();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        Host.start();
        assertNull(dialog());
    }

    @Test
    public void backStepsFromTheGameAndTheOptionsToTheMenuAndExitsFromIt() {
        prefs().edit().putInt("consentStatus", 1).putBoolean("dialogDisabled", true).apply();
        MainActivity activity = Host.start();
        // Tapping tile2 opens the game, and back from there returns to the menu rather than
        // finishing.
        tap(activity, activity.menuScene.tile2);
        assertEquals("gameScene", activity.sceneName);
        activity.onBackPressed();
        assertEquals("menuScene", activity.sceneName);
        tap(activity, activity.menuScene.optionsButton);
        assertTrue(activity.mEngine.getScene() == activity.optionsScene);
        activity.onBackPressed();
        assertTrue(activity.mEngine.getScene() == activity.menuScene);
        assertFalse(activity.isFinishing());
        // Back on the menu finishes the activity; the check runs only after Host.settle().
        activity.onBackPressed();
        Host.settle();
        assertTrue(activity.isFinishing());

        MainActivity again = Host.start();
        tap(again, again.menuScene.exitButton); // the exit button
        Host.settle();
        assertTrue(again.isFinishing());
    }

    @Test
    public void backingOutOfTheShareChooserLeavesTheBackKeyWorkingOnTheOptions() {
        prefs().edit().putInt("consentStatus", 1).putBoolean("dialogDisabled", true).apply();
        MainActivity activity = Host.start();
        tap(activity, activity.menuScene.optionsButton);
        tap(activity, activity.optionsScene.shareIcon); // share
        // The share icon starts a chooser intent. Returning it with RESULT_CANCELED must leave the
        // back key working, so back still goes from options to the menu and then finishes.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        activity.onBackPressed();
        assertTrue(activity.mEngine.getScene() == activity.menuScene);
        activity.onBackPressed();
        Host.settle();
        assertTrue(activity.isFinishing());
    }
}
