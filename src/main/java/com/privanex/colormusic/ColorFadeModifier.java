/*
 * Extends AndEngine's ColorModifier, which moves an entity's colour from fromColor to toColor over
 * duration seconds; the start and finish hooks only pass through to the parent.
 */
package com.privanex.colormusic;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.util.color.Color;

/**
 * Fades a BaseSprite between two colours.
 */
class ColorFadeModifier extends ColorModifier {
	/**
	 * The sprite given at construction; the colour change itself applies to whatever entity the
	 * modifier is registered on.
	 */
	final BaseSprite target;

	ColorFadeModifier(BaseSprite sprite, float duration, Color fromColor,
			Color toColor, MainActivity main) {
		super(duration, fromColor, toColor);
		target = sprite;
	}

    @Override
    protected void onModifierStarted(IEntity pItem) {
		super.onModifierStarted(pItem);
    }
    @Override
    protected void onModifierFinished(IEntity pItem) {
    	super.onModifierFinished(pItem);
    }
}
