package com.privanex.colormusic;

/**
 * Holds the activity that UiPostThread kind 1 finishes through DialogTask mode 2.
 */
class ExitAction {
	final MainActivity activity;

	ExitAction(MainActivity activity) {
		this.activity = activity;
	}
}
