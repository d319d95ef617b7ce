/*
 * A text entry in the options scene whose mode selects what a touch-down does: flip or cycle a
 * setting in MainActivity, relabel its entry and save preferences, or open a store listing. Every
 * touch returns true, so the event is consumed even when nothing happens.
 */
package com.privanex.colormusic;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.IFont;

class MenuOptionButton extends AlignedText {
	public final int mode;
	 final OptionsScene scene;
	
	public MenuOptionButton(final OptionsScene scene, final float pX, final float pY, final CharSequence string, final IFont font, final MainActivity mainActivity, int mode) {
		super(scene.activity, pX, pY, string, font);
		this.mode = mode;
		this.scene = scene;
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent event, float touchAreaLocalX, float touchAreaLocalY) {
		// Mode 4 and any value without a case use the more-apps branch.
		switch(this.mode){
		case 0:{//random color
			if(event.isActionDown()){
				if(scene.activity.randomColorEnabled){
					scene.activity.randomColorEnabled = false;
					scene.colorOption.setLabel("Random color: off", 1);
				}else{
					scene.activity.randomColorEnabled = true;
					scene.colorOption.setLabel("Random color: on", 1);
				}
				// Preferences are saved after each change, so the new value persists immediately.
				scene.activity.savePreferences();
			}
			return true;
		}
		case 1:{//random skin
			if(event.isActionDown()){
				// The cycle runs 0 to 1 to 2 and back to 0; any value other than 0 or 1 resets to
				// 0.
				if(scene.activity.randomSkinMode ==0){
					scene.activity.randomSkinMode = 1;
					scene.skinOption.setLabel("Random skin: 30 sec", 1);
				}else if(scene.activity.randomSkinMode == 1){
					scene.activity.randomSkinMode = 2;
					scene.skinOption.setLabel("Random skin: 10 sec", 1);
				}else{
					scene.activity.randomSkinMode = 0;
					scene.skinOption.setLabel("Random skin: off", 1);
				}
				scene.activity.savePreferences();
			}
			return true;
		}
		case 2:{//hide navigation bar
			if(event.isActionDown()){
				if(scene.activity.hideNavigationBar){
					scene.activity.hideNavigationBar = false;
					scene.navOption.setLabel("Hide navigation bar: off", 1);
				}else{
					scene.activity.hideNavigationBar = true;
					scene.navOption.setLabel("Hide navigation bar: on", 1);
				}
				scene.activity.savePreferences();
			}
			return true;
		}
		case 3:{//remove ads
			if(event.isActionDown()){
				
			}
			// The remove-ads entry consumes the touch but changes nothing.
			return true;
		}
		case 4:
		default:{
			if(event.isActionDown()){//more apps
				// moreButtonMode comes from remote config and only values below 3 are accepted, so
				// modes 1 and 2 open fixed Play Store pages and anything else uses the market
				// search.
				if(scene.activity.moreButtonMode == 1) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID"));
					intent.setPackage("com.android.vending");
					scene.activity.startActivity(intent);
				} else if(scene.activity.moreButtonMode == 2) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("https://play.google.com/store/apps/collection/cluster?clp=igM4ChkKEzczODM4ODQ4MjAxMjY4OTc2NjMQCBgDEhkKEzczODM4ODQ4MjAxMjY4OTc2NjMQCBgDGAA%3D:S:ANO1ljIrGCw&gsr=CjuKAzgKGQoTNzM4Mzg4NDgyMDEyNjg5NzY2MxAIGAMSGQoTNzM4Mzg4NDgyMDEyNjg5NzY2MxAIGAMYAA%3D%3D:S:ANO1ljK_kqc"));
					intent.setPackage("com.android.vending");
					scene.activity.startActivity(intent);
				} else {
					Uri uri = Uri.parse("market://search?q=pub:ExampleDev");

					Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);

					PackageManager pm = scene.activity.getPackageManager();
					List<ResolveInfo> acts = pm.queryIntentActivities(marketIntent, 0);

					// The search intent is started only when at least one activity resolves it;
					// otherwise the touch does nothing.
					if (acts.size() > 0)
					       scene.activity.startActivity(marketIntent);
				}
			}
			return true;
		}
		}
	}

}
