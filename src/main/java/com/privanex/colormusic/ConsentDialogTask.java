/*
 * UI-thread runnable whose constructor overload fixes a mode and an owner; run() casts the owner
 * back along that mode's chain to reach the activity. The modes cover three jobs: re-hiding the
 * system bars when immersive mode is on (0, 3, 5, 7), opening a legal dialog (1, 6), and building
 * a dialog directly. The dialog built directly is either the rate prompt (2) or the legal info
 * panel with consent links (4). Both dialog builders stop music and set sceneName to
 * "alertDialogScene" before showing.
 */
package com.privanex.colormusic;

import android.app.AlertDialog;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

class ConsentDialogTask implements Runnable {
    public final int mode;
    final Object owner;

    public ConsentDialogTask(ConfigThread configThread) {
        mode = 0;
        owner = configThread;
    }

    public ConsentDialogTask(UiThreadRunner uiThreadRunner) {
        mode = 1;
        owner = uiThreadRunner;
    }

    public ConsentDialogTask(UiThreadRunner uiThreadRunner, androidx.core.view.D_2 unused) {
        mode = 2;
        owner = uiThreadRunner;
    }

    /**
     * Constructors taking a UiDelayThread differ only in their extra argument types, which pick
     * modes 3 to 7. The mode must match what that thread's owner really is, because run() casts it
     * to DialogDismissListener, ButtonSprite, LegalDialogDismissListener or
     * LegalDialogClickListener, and a mismatch throws ClassCastException.
     */
    public ConsentDialogTask(UiDelayThread uiDelayThread, androidx.core.view.D_2 unused) {
        mode = 4;
        owner = uiDelayThread;
    }

    public ConsentDialogTask(UiDelayThread uiDelayThread, androidx.core.view.D_2 unused, androidx.core.view.D_2 unused1) {
        mode = 7;
        owner = uiDelayThread;
    }

    public ConsentDialogTask(UiDelayThread uiDelayThread, androidx.core.view.E_2 unused) {
        mode = 5;
        owner = uiDelayThread;
    }

    public ConsentDialogTask(UiDelayThread uiDelayThread, androidx.core.view.F_2 unused) {
        mode = 6;
        owner = uiDelayThread;
    }

    public ConsentDialogTask(UiDelayThread uiDelayThread) {
        mode = 3;
        owner = uiDelayThread;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                if(((ConfigThread) owner).activity.immersiveMode){
                    ((ConfigThread) owner).activity.hideSystemUi();
                }
                break;
            case 1:
                // Reaches the activity through the runner's owner and shows a mode 0 LegalDialog.
                new LegalDialog(((UiThreadRunner) owner).owner.activity, 0).show();
                break;
            // The prompt state is set to 2 before building, so it is recorded before any dialog
            // call can throw.
            case 2:
                ((UiThreadRunner) owner).owner.activity.ratePromptState = 2;
                AlertDialog.Builder rateBuilder = new AlertDialog.Builder(((UiThreadRunner) owner).owner.activity);
                rateBuilder.setTitle(R.string.rate_prompt_title);
                rateBuilder.setIcon(R.drawable.ic_launcher);
                TextView messageView = new TextView(((UiThreadRunner) owner).owner.activity);
                messageView.setText(R.string.rate_prompt_message);
                rateBuilder.setView(messageView);
                // DialogClickListener, RateAppClickListener and DialogDismissListener take mode 0
                // here; the withdraw-consent dialog in DialogTask uses mode 1 of the same three
                // classes.
                rateBuilder.setPositiveButton(R.string.rate_prompt_later, new DialogClickListener(((UiThreadRunner) owner).owner.activity, 0));
                rateBuilder.setNegativeButton(R.string.rate_prompt_rate_now, new RateAppClickListener(((UiThreadRunner) owner).owner.activity, 0));
                rateBuilder.setOnDismissListener(new DialogDismissListener(((UiThreadRunner) owner).owner.activity, 0));
                ((UiThreadRunner) owner).owner.activity.stopMusicAndLoop();
                ((UiThreadRunner) owner).owner.activity.sceneName = "alertDialogScene";
                rateBuilder.show();
                break;
            case 3:
                if(((DialogDismissListener)((UiDelayThread)owner).owner).activity.immersiveMode){
                    ((DialogDismissListener)((UiDelayThread)owner).owner).activity.hideSystemUi();
                }
                break;
            case 4:
                // This mode 1 LegalDialog is not shown. It holds the activity and later the built
                // dialog, and every link listener below receives it.
                LegalDialog legalDialog = new LegalDialog(((ButtonSprite)((UiDelayThread)owner).owner).owner.activity, 1);
                AlertDialog.Builder builder = new AlertDialog.Builder(legalDialog.activity.gameActivity);
                builder.setTitle(R.string.legal_info_title);
                // The scroll container and its layout use the application context, while the
                // dialog builder and text views use gameActivity.
                ScrollView scrollView = new ScrollView(legalDialog.activity.getApplicationContext());
                LinearLayout linearLayout = new LinearLayout(legalDialog.activity.getApplicationContext());
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                scrollView.addView(linearLayout);
                TextView infoText = new TextView(legalDialog.activity.gameActivity);
                infoText.setText(R.string.legal_info);
                linearLayout.addView(infoText);
                TextView statusText = new TextView(legalDialog.activity.gameActivity);
                // Only consentStatus 1 reads as given; every other value, 0 included, reads as
                // denied.
                if (legalDialog.activity.consentStatus == 1)
                    statusText.setText("\n" + legalDialog.activity.getResources().getString(R.string.consentstatus) + ": " + legalDialog.activity.getResources().getString(R.string.consentgiven));
                    else statusText.setText("\n" + legalDialog.activity.getResources().getString(R.string.consentstatus) + ": " + legalDialog.activity.getResources().getString(R.string.consentdenied));
                linearLayout.addView(statusText);
                final TextView withdrawText = new TextView(legalDialog.activity.gameActivity);
                SpannableString withdrawUnderline = new SpannableString("\nWithdraw Consent");
                withdrawUnderline.setSpan(new UnderlineSpan(), 0, withdrawUnderline.length(), 0);
                withdrawText.setText(withdrawUnderline);
                withdrawText.setOnClickListener(new WithdrawConsentLinkListener(legalDialog,0));
                // The withdraw link is added only for status 1 and the give link below only for
                // status 2, so status 0 or 3 shows neither; the policy and EULA links are always
                // added.
                if (legalDialog.activity.consentStatus == 1) linearLayout.addView(withdrawText);
                final TextView giveText = new TextView(legalDialog.activity.gameActivity);
                SpannableString giveUnderline = new SpannableString("\nGive Consent");
                giveUnderline.setSpan(new UnderlineSpan(), 0, giveUnderline.length(), 0);
                giveText.setText(giveUnderline);
                giveText.setOnClickListener(new LegalDialogClickListener(legalDialog,0));
                if (legalDialog.activity.consentStatus == 2) linearLayout.addView(giveText);
                final TextView policyText = new TextView(legalDialog.activity.gameActivity);
                SpannableString policyUnderline = new SpannableString("\nPrivacy Policy");
                policyUnderline.setSpan(new UnderlineSpan(), 0, policyUnderline.length(), 0);
                policyText.setText(policyUnderline);
                // WithdrawConsentLinkListener serves both the withdraw link (mode 0) and this link
                // (mode 1); LegalDialogClickListener likewise serves the give link (0) and the
                // EULA link (1).
                policyText.setOnClickListener(new WithdrawConsentLinkListener(legalDialog,1));
                linearLayout.addView(policyText);
                final TextView eulaText = new TextView(legalDialog.activity.gameActivity);
                SpannableString eulaUnderline = new SpannableString("EULA");
                eulaUnderline.setSpan(new UnderlineSpan(), 0, eulaUnderline.length(), 0);
                eulaText.setText(eulaUnderline);
                eulaText.setOnClickListener(new LegalDialogClickListener(legalDialog,1));
                linearLayout.addView(eulaText);
                builder.setView(scrollView);
                builder.setPositiveButton("OK", new NoOpDialogClickListener(legalDialog,null));
                builder.setOnDismissListener(new LegalDialogDismissListener(legalDialog,null));
                legalDialog.activity.stopMusicAndLoop();
                legalDialog.activity.sceneName = "alertDialogScene";
                // The dialog is stored on legalDialog before show(), so the listeners holding
                // legalDialog can reach it once clicks arrive.
                legalDialog.dialog = builder.create();
                legalDialog.dialog.show();
                break;
            case 5:
                // Modes 5 and 7 run the same check through the same cast chain; they differ only
                // in which constructor made them.
                if(((LegalDialog)((LegalDialogDismissListener)((UiDelayThread)owner).owner).owner).activity.immersiveMode){
                    ((LegalDialog)((LegalDialogDismissListener)((UiDelayThread)owner).owner).owner).activity.hideSystemUi();
                }
                break;
            case 6:
                // Opens a fresh mode 0 LegalDialog with the activity of the LegalDialog behind the
                // click listener.
                new LegalDialog(((LegalDialog)((LegalDialogClickListener)((UiDelayThread)owner).owner).owner).activity,0).show();
                break;
            case 7:
                if(((LegalDialog)((LegalDialogDismissListener)((UiDelayThread)owner).owner).owner).activity.immersiveMode){
                    ((LegalDialog)((LegalDialogDismissListener)((UiDelayThread)owner).owner).owner).activity.hideSystemUi();
                }
                break;
        }
    }
}
