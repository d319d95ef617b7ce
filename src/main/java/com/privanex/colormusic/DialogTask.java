/*
 * UI-thread runnable that either finishes startup or reacts to a menu action, chosen by mode. Mode
 * 0 comes from ConfigThread and sets up ads, analytics and the remote-config thread. Mode 1
 * reloads ads and analytics for the MainActivity held by a UiPostThread. Mode 2 finishes the
 * activity behind an ExitAction, mode 3 leaves the menu for the promo scene, and mode 4 builds the
 * withdraw-consent confirmation dialog. The owner is cast according to the mode, so each
 * UiPostThread target must have the type its mode expects.
 */
package com.privanex.colormusic;

import android.app.AlertDialog;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

class DialogTask implements Runnable {
    public final int mode;
    final Object owner;

    public DialogTask(ConfigThread configThread) {
        mode = 0;
        owner = configThread;
    }

    public DialogTask(UiPostThread uiPostThread, androidx.core.view.D_2 unused) {
        mode = 2;
        owner = uiPostThread;
    }

    public DialogTask(UiPostThread uiPostThread, androidx.core.view.E_2 unused) {
        mode = 4;
        owner = uiPostThread;
    }

    public DialogTask(UiPostThread uiPostThread) {
        mode = 1;
        owner = uiPostThread;
    }

    public DialogTask(ActionButton actionButton) {
        mode = 3;
        owner = actionButton;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                MainActivity activity = ((ConfigThread) owner).activity;
                // A missing "showads" preference counts as true.
                activity.showAds = activity.prefs.getBoolean("showads", true);
                // consentStatus 1 or 2 enables analytics and AppBrain, while any positive status,
                // 3 included, loads the interstitial. With status 3 the interstitial loads, but
                // neither analytics nor AppBrain starts.
                if (((ConfigThread) owner).activity.consentStatus > 0 && ((ConfigThread) owner).activity.consentStatus < 3)
                    ((ConfigThread) owner).activity.analytics = FirebaseAnalytics.getInstance(((ConfigThread) owner).activity.gameActivity);

                // Starts the remote-config fetch on a separate thread and goes on without waiting
                // for it.
                new ConfigThread(((ConfigThread) owner).activity, 2).start();
                if (((ConfigThread) owner).activity.consentStatus > 0)
                    ((ConfigThread) owner).activity.loadAdMobInterstitial();
                if (((ConfigThread) owner).activity.showAds) {
                    ((ConfigThread) owner).activity.initAdView();
                    ((ConfigThread) owner).activity.loadAdMobBanner();
                }
                if (((ConfigThread) owner).activity.consentStatus > 0 && ((ConfigThread) owner).activity.consentStatus < 3)
                    ((ConfigThread) owner).activity.initAppBrain();
                break;
            // Unlike mode 0, both ad loads here ignore showAds and consentStatus.
            case 1:
                ((MainActivity) ((UiPostThread) owner).target).loadAdMobBanner();
                ((MainActivity) ((UiPostThread) owner).target).loadAdMobInterstitial();
                if (((MainActivity) ((UiPostThread) owner).target).consentStatus > 0 && ((MainActivity) ((UiPostThread) owner).target).consentStatus < 3)
                    ((MainActivity) ((UiPostThread) owner).target).analytics = FirebaseAnalytics.getInstance(((MainActivity) ((UiPostThread) owner).target).gameActivity);

                if (((MainActivity) ((UiPostThread) owner).target).consentStatus > 0 && ((MainActivity) ((UiPostThread) owner).target).consentStatus < 3)
                    ((MainActivity) ((UiPostThread) owner).target).initAppBrain();

                break;

            // Only finishes the activity; no dialog or state change comes first.
            case 2:
                ((ExitAction) ((UiPostThread) owner).target).activity.finish();
                break;
            case 3:
                ((MenuScene)((ActionButton) owner).owner).mainActivity.sceneName = "promoScene";
                ((MenuScene)((ActionButton) owner).owner).mainActivity.gameActivity.onBackPressed();
                break;
            default:
                // The activity comes from the LegalDialog owned by the link listener. The three
                // listeners share their classes with the rate prompt but run in mode 1.
                AlertDialog.Builder builder = new AlertDialog.Builder(((WithdrawConsentLinkListener) ((UiPostThread) owner).target).owner.activity);
                builder.setTitle(R.string.withdraw_consent_title);
                // The scroll container uses the application context; the dialog and text view use
                // the activity.
                ScrollView scrollView = new ScrollView(((WithdrawConsentLinkListener) ((UiPostThread) owner).target).owner.activity.getApplicationContext());
                TextView messageView = new TextView(((WithdrawConsentLinkListener) ((UiPostThread) owner).target).owner.activity);
                messageView.setText(R.string.withdraw_consent_message);
                scrollView.addView(messageView);
                builder.setView(scrollView);
                builder.setPositiveButton(R.string.withdraw_consent_yes, new DialogClickListener(((WithdrawConsentLinkListener) ((UiPostThread) owner).target).owner.activity, 1));
                builder.setNegativeButton(R.string.withdraw_consent_no, new RateAppClickListener(((WithdrawConsentLinkListener) ((UiPostThread) owner).target).owner.activity, 1));
                builder.setOnDismissListener(new DialogDismissListener(((WithdrawConsentLinkListener) ((UiPostThread) owner).target).owner.activity,1));
                ((WithdrawConsentLinkListener) ((UiPostThread) owner).target).owner.activity.stopMusicAndLoop();
                ((WithdrawConsentLinkListener) ((UiPostThread) owner).target).owner.activity.sceneName = "alertDialogScene";
                builder.show();
                break;
        }
    }
}
