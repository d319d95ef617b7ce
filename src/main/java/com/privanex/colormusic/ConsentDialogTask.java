package com.privanex.colormusic;

import android.app.AlertDialog;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * The constructor overload picks the mode. The marker parameters are never read.
 */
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
                // Modes 0, 3, 5 and 7 re-hide the system UI only in immersive mode. They differ
                // only in how the activity is reached.
                if(((ConfigThread) owner).activity.immersiveMode){
                    ((ConfigThread) owner).activity.hideSystemUi();
                }
                break;
            case 1:
                // Mode 1 shows LegalDialog variant 0.
                new LegalDialog(((UiThreadRunner) owner).owner.activity, 0).show();
                break;
            case 2:
                ((UiThreadRunner) owner).owner.activity.ratePromptState = 2;
                android.app.AlertDialog.Builder b = new android.app.AlertDialog.Builder(((UiThreadRunner) owner).owner.activity);
                b.setTitle(R.string.rate_prompt_title);
                b.setIcon(R.drawable.ic_launcher);
                TextView tv = new TextView(((UiThreadRunner) owner).owner.activity);
                tv.setText(R.string.rate_prompt_message);
                b.setView(tv);
                b.setPositiveButton(R.string.rate_prompt_later, new DialogClickListener(((UiThreadRunner) owner).owner.activity, 0));
                b.setNegativeButton(R.string.rate_prompt_rate_now, new RateAppClickListener(((UiThreadRunner) owner).owner.activity, 0));
                b.setOnDismissListener(new DialogDismissListener(((UiThreadRunner) owner).owner.activity, 0));
                ((UiThreadRunner) owner).owner.activity.stopMusicAndLoop();
                ((UiThreadRunner) owner).owner.activity.sceneName = "alertDialogScene";
                b.show();
                break;
            case 3:
                if(((DialogDismissListener)((UiDelayThread)owner).owner).activity.immersiveMode){
                    ((DialogDismissListener)((UiDelayThread)owner).owner).activity.hideSystemUi();
                }
                break;
            case 4:
                // Mode 4 builds the legal dialog inline. The LegalDialog object is shared by all
                // its listeners.
                LegalDialog legalDialog = new LegalDialog(((ButtonSprite)((UiDelayThread)owner).owner).owner.activity, 1);
                AlertDialog.Builder b1 = new AlertDialog.Builder(legalDialog.activity.gameActivity);
                b1.setTitle(R.string.legal_info_title);
                ScrollView s1 = new ScrollView(legalDialog.activity.getApplicationContext());
                LinearLayout l1 = new LinearLayout(legalDialog.activity.getApplicationContext());
                l1.setOrientation(LinearLayout.VERTICAL);
                s1.addView(l1);
                TextView tv1 = new TextView(legalDialog.activity.gameActivity);
                tv1.setText(R.string.legal_info);
                l1.addView(tv1);
                TextView ts2 = new TextView(legalDialog.activity.gameActivity);
                // Any consentStatus other than 1, including 0 and 3, is shown as denied.
                if (legalDialog.activity.consentStatus == 1)
                    ts2.setText("\n" + legalDialog.activity.getResources().getString(R.string.consentstatus) + ": " + legalDialog.activity.getResources().getString(R.string.consentgiven));
                    else ts2.setText("\n" + legalDialog.activity.getResources().getString(R.string.consentstatus) + ": " + legalDialog.activity.getResources().getString(R.string.consentdenied));
                l1.addView(ts2);
                final TextView ts1 = new TextView(legalDialog.activity.gameActivity);
                SpannableString content = new SpannableString("\nWithdraw Consent");
                content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                ts1.setText(content);
                // Withdraw is added only at status 1, and Give only at status 2. Other values show
                // neither link.
                ts1.setOnClickListener(new WithdrawConsentLinkListener(legalDialog,0));
                if (legalDialog.activity.consentStatus == 1) l1.addView(ts1);
                final TextView ts5 = new TextView(legalDialog.activity.gameActivity);
                SpannableString content5 = new SpannableString("\nGive Consent");
                content5.setSpan(new UnderlineSpan(), 0, content5.length(), 0);
                ts5.setText(content5);
                ts5.setOnClickListener(new LegalDialogClickListener(legalDialog,0));
                if (legalDialog.activity.consentStatus == 2) l1.addView(ts5);
                final TextView ts4 = new TextView(legalDialog.activity.gameActivity);
                SpannableString content2 = new SpannableString("\nPrivacy Policy");
                content2.setSpan(new UnderlineSpan(), 0, content2.length(), 0);
                ts4.setText(content2);
                // The privacy policy and EULA links are always shown.
                ts4.setOnClickListener(new WithdrawConsentLinkListener(legalDialog,1));
                l1.addView(ts4);
                final TextView ts3 = new TextView(legalDialog.activity.gameActivity);
                SpannableString content1 = new SpannableString("EULA");
                content1.setSpan(new UnderlineSpan(), 0, content1.length(), 0);
                ts3.setText(content1);
                ts3.setOnClickListener(new LegalDialogClickListener(legalDialog,1));
                l1.addView(ts3);
                b1.setView(s1);
                b1.setPositiveButton("OK", new NoOpDialogClickListener(legalDialog,null));
                b1.setOnDismissListener(new LegalDialogDismissListener(legalDialog,null));
                legalDialog.activity.stopMusicAndLoop();
                legalDialog.activity.sceneName = "alertDialogScene";
                // The built dialog is stored on the LegalDialog before it is shown.
                legalDialog.dialog = b1.create();
                legalDialog.dialog.show();
                break;
            case 5:
                if(((LegalDialog)((LegalDialogDismissListener)((UiDelayThread)owner).owner).owner).activity.immersiveMode){
                    ((LegalDialog)((LegalDialogDismissListener)((UiDelayThread)owner).owner).owner).activity.hideSystemUi();
                }
                break;
            case 6:
                // Mode 6 reopens LegalDialog variant 0 for the same activity.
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
