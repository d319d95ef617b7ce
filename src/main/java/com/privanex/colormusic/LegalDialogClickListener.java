/*
 * Handles a tap on a legal dialog's button using the action code fixed at construction: 0 closes
 * the dialog and starts a UiDelayThread with this listener, 1 opens the EULA link, and any other
 * value opens the privacy policy link, each URL read from string resources.
 */
package com.privanex.colormusic;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class LegalDialogClickListener implements View.OnClickListener {

	final Object owner;	
	public final int action;
	
	/**
	 * Action 2 falls to the default branch, which opens the privacy policy URL.
	 */
	public LegalDialogClickListener(LegalDialog legalDialog) {
		owner = legalDialog;
		action = 2;
	}

	/**
	 * Each branch stores the same dialog, so every act value gives the same owner.
	 */
	public LegalDialogClickListener(LegalDialog legalDialog, int act) {
		action = act;
		
		switch(action) {
		case 0: {
			owner = legalDialog;
			break;
		} case 1: {
			owner = legalDialog;
			break;
		} default: {
			owner = legalDialog;
			break;
		}
		}
	}
	
	@Override
	public void onClick(View view) {
		switch(action) {
		case 0:
			((LegalDialog)owner).suppressOptions = true;
			((LegalDialog)owner).dialog.dismiss();
			new UiDelayThread(this).start();
			break;
		case 1:
			// Any exception, for example when no app can handle ACTION_VIEW, is caught and
			// dropped, so the tap does nothing.
			try {
				final String url = ((LegalDialog) owner).activity.getResources().getString(R.string.eula_url);
				((LegalDialog)owner).activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			} catch (Exception e) {
			}
			break;
		default:
			try {
				final String url = ((LegalDialog)owner).activity.getResources().getString(R.string.privacy_policy_url);
				((LegalDialog)owner).activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			} catch (Exception e) {
			}
			break;
		}
	}
}
