/*
 * Builds and shows the legal consent dialog: a scrolling column of body text, a decline link, a
 * data summary, a privacy policy link and an EULA link, plus an accept button. consentStatus 0
 * makes the dialog non-cancelable, leaves out the Cancel button and sets suppressOptions. The
 * dismiss listener later reads suppressOptions to pick the next scene. Showing the dialog stops
 * the music and switches sceneName, and the link listeners reach back through this object to the
 * activity and the dialog.
 */
package com.privanex.colormusic;

import android.app.AlertDialog;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class LegalDialog {

	final MainActivity activity;
	AlertDialog dialog;
	boolean suppressOptions;

	/**
	 * Both branches set the same state, so kind does not change behavior; dialog stays null until
	 * show runs.
	 */
	public LegalDialog(MainActivity context, int kind) {

		switch (kind) {

			default:
				activity = context;
				dialog = null;
				suppressOptions = false;
				break;

			case 1:
				activity = context;
				dialog = null;
				suppressOptions = false;
				break;

		}
	}

	public void show() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity.gameActivity);
		builder.setTitle(R.string.legal_dialog_title);

		// With status 0 and no Cancel button, the only exits are accepting or tapping the decline
		// text, which dismisses the dialog itself.
		if (activity.consentStatus == 0) {
			builder.setCancelable(false);
		}

		// A ScrollView holds a single child, so every row goes into the vertical LinearLayout,
		// which lets long legal text scroll.
		ScrollView scrollView = new ScrollView(activity.getApplicationContext());
		LinearLayout linearLayout = new LinearLayout(activity.getApplicationContext());
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		scrollView.addView(linearLayout);

		TextView legalText = new TextView(activity.gameActivity);
		legalText.setText(R.string.legal_dialog_body);
		linearLayout.addView(legalText);

		TextView declineText = new TextView(activity.gameActivity);
		declineText.setText(R.string.legal_consent_decline);
		declineText.setOnClickListener(new DialogLinkListener(this, 0));
		linearLayout.addView(declineText);

		TextView dataText = new TextView(activity.gameActivity);
		dataText.setText(R.string.legal_dialog_data_summary);
		linearLayout.addView(dataText);

		TextView policyText = new TextView(activity.gameActivity);
		// The underline spans the whole string, including the leading newline that puts a blank
		// line above the link.
		SpannableString policyUnderline = new SpannableString("\nPrivacy Policy");
		policyUnderline.setSpan(new UnderlineSpan(), 0, policyUnderline.length(), 0);
		policyText.setText(policyUnderline);
		policyText.setOnClickListener(new LegalDialogClickListener(this));
		linearLayout.addView(policyText);

		TextView eulaText = new TextView(activity.gameActivity);
		SpannableString eulaUnderline = new SpannableString("EULA");
		eulaUnderline.setSpan(new UnderlineSpan(), 0, eulaUnderline.length(), 0);
		eulaText.setText(eulaUnderline);
		eulaText.setOnClickListener(new DialogLinkListener(this, 1));
		linearLayout.addView(eulaText);
		builder.setView(scrollView);

		builder.setPositiveButton("I accept", new DialogClickListener(this));

		// Cancel uses a listener that does nothing; the platform's dialog buttons close the dialog
		// on their own.
		if (activity.consentStatus != 0) {
			builder.setNegativeButton("Cancel", new NoOpDialogClickListener(this));
		}

		if (activity.consentStatus == 0) {
			suppressOptions = true;
		}

		builder.setOnDismissListener(new LegalDialogDismissListener(this));
		// Music stops and the scene name changes before the dialog appears; the dismiss listener
		// sets the scene name again afterward.
		activity.stopMusicAndLoop();
		activity.sceneName = "alertDialogScene";
		// The dialog is stored before it is shown so the decline link can call dismiss on it.
		dialog = builder.create();
		dialog.show();
	}
}
