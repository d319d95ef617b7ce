/*
 * Dialog button handler whose mode picks the action: mode 0 only saves preferences, mode 1 records
 * a consent withdrawal, and mode 2, built from a LegalDialog, records acceptance. owner is kept as
 * Object and cast back according to mode, so it holds the activity for the int constructor and the
 * dialog for the LegalDialog one.
 */
package com.privanex.colormusic;

import android.content.DialogInterface;

class DialogClickListener implements DialogInterface.OnClickListener {

    final Object owner;
    public final int mode;

    public DialogClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        switch (mode) {
            case 0:
                this.owner = activity;
                break;
            case 1:
                this.owner = activity;
                break;
            default:
                this.owner = activity;
                break;
        }
    }

    public DialogClickListener(LegalDialog owner) {
        this.mode = 2;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                ((MainActivity) this.owner).savePreferences();
                break;
            // Status 2 is assigned before savePreferences runs, then the withdrawal is logged with
            // the localized consent_withdrawn text.
            case 1:
                ((MainActivity) this.owner).consentStatus = 2;
                ((MainActivity) this.owner).savePreferences();
                ((MainActivity) this.owner).saveConsentRecord(((MainActivity) this.owner).getResources().getString(R.string.consent_withdrawn));
                break;
            default:
                // Both branches end at status 1; startBackgroundTask runs only on the first
                // acceptance, when the status was still 0.
                if (((LegalDialog) this.owner).activity.consentStatus == 0) {
                    ((LegalDialog) this.owner).activity.consentStatus = 1;
                    ((LegalDialog) this.owner).activity.startBackgroundTask();
                } else {
                    ((LegalDialog) this.owner).activity.consentStatus = 1;
                }
                ((LegalDialog) this.owner).activity.savePreferences();
                ((LegalDialog) this.owner).activity.saveConsentRecord("I accept");
                break;
        }
    }
}
