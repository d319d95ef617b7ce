package com.privanex.colormusic;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Action 0 dismisses the dialog and starts a UiPostThread. Every other action opens the privacy
 * policy URL.
 */
class WithdrawConsentLinkListener implements View.OnClickListener {

	final LegalDialog owner;
	public final int action;

	public WithdrawConsentLinkListener(LegalDialog legalDialog, int act) {
		action = act;
		
		// The owner is the same in every branch. The switch only keeps the final field assigned on
		// each path.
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
			owner.suppressOptions = true;
			owner.dialog.dismiss();

			new UiPostThread(this).start();
			break;
		default:
			try {
				final String url = owner.activity.getResources().getString(R.string.privacy_policy_url);
				owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			} catch (Exception e) {
			}
			break;
		}
	}
}
