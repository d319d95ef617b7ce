/*
 * A dialog button listener that does nothing, so pressing the button only triggers the dialog's
 * default dismissal.
 */
package com.privanex.colormusic;

import android.content.DialogInterface;

class NoOpDialogClickListener implements DialogInterface.OnClickListener {

	public NoOpDialogClickListener(LegalDialog owner) {}

	public NoOpDialogClickListener(LegalDialog owner, androidx.core.view.D_2 marker) {}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}
