/*
 * Makes a touchable sprite whose fixed action number decides what a tap does through the owning
 * options scene's activity. Taps can share a store link, start a delay thread, return to the menu,
 * open social pages or open the store listing to rate. Each branch reacts only to the action-down
 * event. Any exception from launching an intent is swallowed, so a failed launch still counts as a
 * handled touch.
 */
package com.privanex.colormusic;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;

import java.util.List;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class ButtonSprite extends Sprite {

	/**
	 * The action is set at construction and picks the branch in onAreaTouched. Any value outside 0
	 * to 4 takes the store-rating branch.
	 */
	public final int action;

	final OptionsScene owner;

	public ButtonSprite(OptionsScene owner, float pX, float pY, float pWidth, float pHeight,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager,
			MainActivity mainActivity) {
		super(pX, pY, pWidth, pHeight, pTextureRegion,
				pVertexBufferObjectManager);

		// The sized constructor always makes a button that goes back to the menu scene.
		action = 2;

		this.owner = owner;
	}

	public ButtonSprite(OptionsScene owner, float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, MainActivity mainActivity,
			int buttonNumber) {
		super(pX, pY, pTextureRegion,
				pVertexBufferObjectManager);

		action = buttonNumber;

		this.owner = owner;

	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

		// The method returns true for every touch, whichever branch runs.
		switch (action) {
		case 0:
			super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			if (pSceneTouchEvent.isActionDown()) {
				try {
					Intent sendIntent = new Intent(Intent.ACTION_SEND);
					sendIntent.setType("text/plain");
					sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Share");
					sendIntent.putExtra(
							Intent.EXTRA_TEXT,
							"https://play.google.com/store/apps/details?id=com.example.colormusic&referrer=utm_source%3Dapps%26utm_term%3Dparty_light%26utm_campaign%3Dshared");
					owner.activity.stopMusicAndLoop();
					// The scene name is set before the chooser opens. The reply comes back through
					// the activity's result callback under SHARE_REQUEST.
					owner.activity.sceneName = "alertDialogScene";
					owner.activity.startActivityForResult(Intent.createChooser(sendIntent, "Share via"), MainActivity.SHARE_REQUEST);
				} catch (Exception anything) {

				}
			}
			break;

		case 1:
			super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			if (pSceneTouchEvent.isActionDown()) {
				new UiDelayThread(this).start();
			}
			break;

		case 2:
			if (pSceneTouchEvent.isActionDown()) {
				// This branch skips the base touch handling and only swaps the engine's scene.
				owner.activity.mEngine.setScene(owner.activity.menuScene);
				owner.activity.sceneName = "menuScene";
			}
			break;

		case 3:
			super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			if (pSceneTouchEvent.isActionDown()) {

				try {
					try {
						// getPackageInfo throws NameNotFoundException when the app is absent,
						// which sends control to the browser fallback below.
						int versionCode = owner.activity.getPackageManager()
							    .getPackageInfo("com.facebook.katana", 0).versionCode;
						// Installed versions at or above this code get the web-modal deep link,
						// and older ones get the profile link.
						if (versionCode >= 3002850) {
						    owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://facewebmodal/f?href=https://www.facebook.com/pages/SamplePublisher/1000000000000001")));
						} else {
						    Uri intentUri = Uri.parse("fb://profile/1000000000000001");
						    try {
							    owner.activity.getPackageManager().getPackageInfo("com.facebook.katana", 0);
							    Log.d("MYLOG", "1");
							    owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, intentUri));

							} catch (Exception e) {
							    Log.d("MYLOG", "2");
								owner.activity.startActivity(new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("https://www.facebook.com/pages/SamplePublisher/1000000000000001")));
							}
						}
					} catch (PackageManager.NameNotFoundException ex) {
						// the Facebook app is not installed: open the page in a browser
						owner.activity.startActivity(new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("https://www.facebook.com/pages/SamplePublisher/1000000000000001")));
					}
				} catch (Exception anything) {

				}
			}
			break;

		case 4:
			super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			if (pSceneTouchEvent.isActionDown()) {
				try {
					owner.activity.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("http://instagram.com/samplepublisher")));
				} catch (Exception anything) {
				}
			}
			break;

		default:
			{
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				if (pSceneTouchEvent.isActionDown()) {
					final Uri marketUri = Uri.parse("market://details?id=com.example.colormusic");
					final Intent marketIntent = new Intent (Intent.ACTION_VIEW, marketUri);
					// Checks that some activity can handle the store URI first. If none can, the
					// tap does nothing and rated keeps its value.
					final List<ResolveInfo> list = owner.activity.getPackageManager().queryIntentActivities (marketIntent, 0);
					if (list.size() > 0)
					{
						owner.activity.startActivity (marketIntent);
						// The flag is set before savePreferences so the saved state includes it.
						owner.activity.rated = true;
						owner.activity.savePreferences();
					}
				}
			}
			break;

		}
        return true;
	}

}
