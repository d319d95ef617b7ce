/*
 * MoveModifier that records which constructor built it. Kind 0 has a MenuScene owner and a
 * caller-supplied ease function, and kind 1 has a FallingSprite owner. The start and finish
 * callbacks switch on kind, but every branch only defers to MoveModifier, so both kinds move like
 * a plain MoveModifier.
 */
package com.privanex.colormusic;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

class MenuMoveModifier extends MoveModifier
{
	public final int kind;

	final Object owner;

	public MenuMoveModifier(final MenuScene menu, final float duration, final float pFromX, final float pToX, final float pFromY, final float pToY,
            final IEaseFunction pEaseFunction, MainActivity mainActivity)
	{
		super(duration, pFromX, pToX, pFromY, pToY, pEaseFunction);
		kind = 0;
		owner = menu;
	}

	@Override
	protected void onModifierFinished(IEntity pEntity)
	{
		switch (kind)
		{
			case 0:

				super.onModifierFinished(pEntity);

				break;

			default:

				super.onModifierFinished(pEntity);

				break;
		}
	}

	@Override
	protected void onModifierStarted(IEntity pEntity)
	{
		switch (kind)
		{
			case 0:

				super.onModifierStarted(pEntity);

				break;

			default:

				super.onModifierStarted(pEntity);

				break;
		}
	}

	public MenuMoveModifier(final FallingSprite fallingSprite, final float duration, final float pFromX, final float pToX, final float pFromY,
            final float pToY, MainActivity mainActivity)
	{
		// This form passes no ease function, so MoveModifier's default easing applies.
		super(duration, pFromX, pToX, pFromY, pToY);
		kind = 1;
		owner = fallingSprite;
	}
}
