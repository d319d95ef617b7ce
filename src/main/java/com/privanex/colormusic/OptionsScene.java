package com.privanex.colormusic;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;

/**
 * Settings menu: toggle labels centred at x 240, 90 px apart from y 160, and a bottom row of
 * icons.
 */
public class OptionsScene extends Scene {

	 Sprite facebookIcon;
	 Sprite instagramIcon;
	 Sprite rateIcon;
	 Sprite shareIcon;
	 Sprite legalInfoIcon;
	 Sprite backIcon;
	 
	 AlignedText colorOption;
	 AlignedText skinOption;
	 AlignedText navOption;
	 AlignedText adsOption;
	 AlignedText moreOption;
	 AlignedText restartNote;
	 
	 final MainActivity activity;
	 float iconSize = 115;
	
	public OptionsScene(final MainActivity activity){
		super();
		this.activity = activity;
		
		// The constructor text is replaced at once so the label matches the saved setting; after
		// this only a touch changes it.
		colorOption = new MenuOptionButton(this,240,160,"Random color: off",activity.titleFont,activity,0);
		if(!activity.randomColorEnabled) colorOption.setLabel("Random color: off", 1);
		else colorOption.setLabel("Random color: on", 1);
		this.attachChild(colorOption);
		this.registerTouchArea(colorOption);
		
		skinOption = new MenuOptionButton(this,240,250,"Random skin: off",activity.titleFont,activity,1);
		if(activity.randomSkinMode == 1) skinOption.setLabel("Random skin: 30 sec", 1);
		else if(activity.randomSkinMode == 2) skinOption.setLabel("Random skin: 10 sec", 1);
		else skinOption.setLabel("Random skin: off", 1);
		this.attachChild(skinOption);
		this.registerTouchArea(skinOption);
		
		navOption = new MenuOptionButton(this,240,340,"Hide navigation bar: off",activity.titleFont,activity,2);
		if(!activity.hideNavigationBar) navOption.setLabel("Hide navigation bar: off", 1);
		else navOption.setLabel("Hide navigation bar: on", 1);
		this.attachChild(navOption);
		this.registerTouchArea(navOption);
		
		// created but not attached to the scene
		adsOption = new MenuOptionButton(this,240,430,"Remove ads",activity.titleFont,activity,3);
		
		moreOption = new MenuOptionButton(this,240,520,"More apps",activity.titleFont,activity,4);
		moreOption.setLabel("More apps", 1);
		this.attachChild(moreOption);
		this.registerTouchArea(moreOption);
		
		
		
		//restart note
		float restartNoteY = navOption.getY() + navOption.getHeight() - 20;
		// y is navOption's bottom edge minus 20, so the 0.4-scaled note sits just under the
		// navigation bar toggle; it is not a touch area.
		restartNote = new AlignedText(activity,240,restartNoteY,"Requires restart",activity.titleFont);
		restartNote.setLabel("Requires restart", 1);
		restartNote.setScale(0.4f);
		this.attachChild(restartNote);
		
		// Bottom row y = 800 - 115/2 - 10 = 732.5; the back button is 115 by 57.5 and turned 180
		// degrees about its centre.
		backIcon = new ButtonSprite(this,5,activity.cameraHeight-(iconSize/2)-10,iconSize,iconSize/2,activity.backRegion,activity.vertexBufferManager,activity);
		this.attachChild(backIcon);
		this.registerTouchArea(backIcon);
		backIcon.setRotationCenter(backIcon.getWidth()/2,backIcon.getHeight()/2);
		backIcon.setRotation(180);
		
		// Each row icon is 57.5 px square and starts 5 px after the previous one: x 153, 215.5,
		// 278, 340.5, 403.
		facebookIcon = new ButtonSprite(this,0,0,activity.facebookRegion,activity.vertexBufferManager,activity,3);
		facebookIcon.setSize(iconSize/2,iconSize/2);
		facebookIcon.setPosition(153,activity.cameraHeight-(iconSize/2)-10);
		facebookIcon.setZIndex(3);
		this.attachChild(facebookIcon);
		
		instagramIcon =new ButtonSprite(this,0,0,activity.instagramRegion,activity.vertexBufferManager,activity,4);
		instagramIcon.setSize(iconSize/2,iconSize/2);
		instagramIcon.setPosition(facebookIcon.getX()+(iconSize/2)+5,activity.cameraHeight-(iconSize/2)-10);
		instagramIcon.setZIndex(3);
		this.attachChild(instagramIcon);
		
		this.registerTouchArea(facebookIcon);
		this.registerTouchArea(instagramIcon);
		
		// Replaces the z-index 3 set above; all five row icons end at 10.
		facebookIcon.setZIndex(10);
		instagramIcon.setZIndex(10);
		
		rateIcon = new ButtonSprite(this,0,0,activity.rateRegion,activity.vertexBufferManager,activity,5);
		rateIcon.setSize(iconSize/2,iconSize/2);
		rateIcon.setPosition(instagramIcon.getX()+(iconSize/2)+5,activity.cameraHeight-(iconSize/2)-10);
		this.attachChild(rateIcon);
		this.registerTouchArea(rateIcon);
		rateIcon.setZIndex(10);
		
		shareIcon = new ButtonSprite(this,0,0,activity.shareRegion,activity.vertexBufferManager,activity,0);
		shareIcon.setSize(iconSize/2,iconSize/2);
		shareIcon.setPosition(rateIcon.getX()+(iconSize/2)+5,activity.cameraHeight-(iconSize/2)-10);
		this.attachChild(shareIcon);
		this.registerTouchArea(shareIcon);
		shareIcon.setZIndex(10);
		
		legalInfoIcon = new ButtonSprite(this,0,0,activity.infoRegion,activity.vertexBufferManager,activity,1);
		legalInfoIcon.setSize(iconSize/2,iconSize/2);
		legalInfoIcon.setPosition(shareIcon.getX()+(iconSize/2)+5,activity.cameraHeight-(iconSize/2)-10);
		this.attachChild(legalInfoIcon);
		this.registerTouchArea(legalInfoIcon);
		legalInfoIcon.setZIndex(10);
	}
	
}
