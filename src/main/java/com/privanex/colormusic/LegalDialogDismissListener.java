/*
 * Runs when the legal dialog closes. It sets the activity's scene from the dialog's
 * suppressOptions flag, then starts a UiDelayThread. The one-argument constructor gives kind 0 and
 * the marker overload gives kind 1.
 */
package com.privanex.colormusic;

import android.content.DialogInterface;

class LegalDialogDismissListener implements DialogInterface.OnDismissListener {

	final Object owner;
	public final int kind;

	public LegalDialogDismissListener(LegalDialog owner) {
		this.kind = 0;
		this.owner = owner;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {

		switch (kind) {

			case 0:

				// With kind 0, suppressed options lead back to the menu scene; kind 1 leaves the
				// scene name unchanged in that case.
				if (!((LegalDialog) owner).suppressOptions) {
					((LegalDialog) owner).activity.updateAdVisibility();
					((LegalDialog) owner).activity.sceneName = "optionsScene";
				} else {
					((LegalDialog) owner).activity.sceneName = "menuScene";
				}

				new UiDelayThread(this).start();
				break;

			case 1:

				if (!((LegalDialog) owner).suppressOptions) {
					((LegalDialog) owner).activity.updateAdVisibility();
					((LegalDialog) owner).activity.sceneName = "optionsScene";
				}

				new UiDelayThread(this, null).start();
				break;

		}
	}

	public LegalDialogDismissListener(LegalDialog owner, androidx.core.view.D_2 marker) {
		this.kind = 1;
		this.owner = owner;
	}
}
