/*
 * A short-lived thread that posts a DialogTask to the UI thread through runOnUiThread on an
 * activity reached from its target. Each constructor records the target's type as kind, and run
 * casts the target back to that type.
 */
package com.privanex.colormusic;

class UiPostThread extends Thread {

	final Object target;
	public final int kind;

	public UiPostThread(MainActivity owner) {
		super();
		this.kind = 0;
		this.target = owner;
	}

	@Override
	public void run() {

		// kind tells which owner type was passed in; the marker argument selects the DialogTask variant
		switch (kind) {

			// Kind 0 waits 1 ms before posting, and an interrupt skips the post. Kind 2 posts
			// first and then sleeps 10 ms, which delays only this thread's end and not the task.
			case 0:
				try {
					Thread.sleep(1);
					((MainActivity) target).runOnUiThread(new DialogTask(this));
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				break;

			case 1:
				((ExitAction) target).activity.runOnUiThread(new DialogTask(this, (androidx.core.view.D_2) null));
				break;

			case 2:
				try {
					((WithdrawConsentLinkListener) target).owner.activity.runOnUiThread(new DialogTask(this, (androidx.core.view.E_2) null));
					Thread.sleep(10);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				break;

		}
	}

	public UiPostThread(ExitAction owner) {
		super();
		this.kind = 1;
		this.target = owner;
	}

	public UiPostThread(WithdrawConsentLinkListener owner) {
		super();
		this.kind = 2;
		this.target = owner;
	}
}
