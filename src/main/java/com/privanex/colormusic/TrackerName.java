package com.privanex.colormusic;

/**
 * The Google Analytics trackers MyApplication.getTracker creates and caches.
 */
enum TrackerName {
	APP_TRACKER, GLOBAL_TRACKER, ECOMMERCE_TRACKER
}
