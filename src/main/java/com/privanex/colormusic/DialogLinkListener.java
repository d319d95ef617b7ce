/*
 * Handles clicks on the legal dialog's text links. Kind 0 records a consent decline, and any other
 * kind opens the EULA address in a viewer. The owner is stored the same way in every constructor
 * branch.
 */
package com.privanex.colormusic;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class DialogLinkListener implements View.OnClickListener {

	final LegalDialog owner;
	public final int kind;

	public DialogLinkListener(LegalDialog owner, int kind) {
		this.kind = kind;

		switch (kind) {

			case 0:
				this.owner = owner;
				break;

			case 1:
				this.owner = owner;
				break;

			default:
				this.owner = owner;
				break;

		}
	}

	@Override
	public void onClick(View v) {

		switch (kind) {

			case 0:

				// Only a status of 0 also starts the background task. In every case the status
				// becomes 2, is saved, a decline record is written, and the dialog is dismissed.
				if (owner.activity.consentStatus == 0) {
					owner.activity.consentStatus = 2;
					owner.activity.startBackgroundTask();
				} else {
					owner.activity.consentStatus = 2;
				}

				owner.activity.savePreferences();
				owner.activity.saveConsentRecord(owner.activity.getResources().getString(R.string.legal_consent_decline));
				owner.dialog.dismiss();
				break;

			default:

				// If no activity can open the address, the exception is dropped and the dialog
				// stays open.
				try {
					String url = owner.activity.getResources().getString(R.string.eula_url);
					owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				} catch (Exception e) {
				}
				break;

		}
	}
}
