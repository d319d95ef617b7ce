package com.privanex.colormusic;

import org.andengine.entity.modifier.ScaleModifier;

/**
 * Scale modifier a sprite keeps and resets on each beat.
 */
class BubbleScaleModifier extends ScaleModifier {

	BubbleScaleModifier(BaseSprite sprite, float duration, float fromScale, float toScale, MainActivity main) {
		super(duration, fromScale, toScale);
	}
}
