package com.privanex.colormusic;

import org.andengine.engine.handler.IUpdateHandler;

// Audio level visualization

class AudioLevelUpdater implements IUpdateHandler
{
	final MenuScene menu;

	AudioLevelUpdater(MenuScene menu, MainActivity mainActivity)
	{
		this.menu = menu;
	}

	@Override
	public void reset()
	{
	}

	/**
	 * Runs every frame. Missing audio, audio not ready, or any exception from getLevel all
	 * count as a level of 0.
	 */
	@Override
	public void onUpdate(float pSecondsElapsed)
	{
		double audioLevel;
	
		try
		{
			if (menu.mainActivity.microphone != null && menu.mainActivity.audioReady)
			{
				audioLevel = menu.mainActivity.microphone.getLevel();
			}
			else
			{
				audioLevel = 0;
			}
		} catch (Exception e)
		{
			audioLevel = 0;
		}

		// A level of 0 leaves the baseline and lastLevel unchanged.
		if (audioLevel > 0)
		{
			audioLevel *= 100;
			menu.mainActivity.setRate(audioLevel);
			// Length is level * 100 / (1.5 * lineWidth) * 480. For example, 0.3 with lineWidth 20
			// gives 30 / 30 * 480 = 480.
			menu.levelLine.setPosition(0, menu.mainActivity.cameraHeight - 5, (float)(audioLevel / (menu.mainActivity.lineWidth + menu.mainActivity.lineWidth / 2) * menu.mainActivity.cameraWidth), menu.mainActivity.cameraHeight - 5);
			menu.mainActivity.lastLevel = audioLevel;
		}
	}
}
