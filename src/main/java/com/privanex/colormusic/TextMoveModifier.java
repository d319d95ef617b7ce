package com.privanex.colormusic;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;

/**
 * Move modifier tied to an AlignedText. With kind 0 it hides the text and stops its updates when
 * done; any other kind only finishes the move.
 */
class TextMoveModifier extends MoveModifier {

	public final int kind;

	final AlignedText owner;

	public TextMoveModifier(AlignedText text, float duration,
			float fromX, float toX, float fromY, float toY, MainActivity mainActivity, int kind) {
		super(duration, fromX, toX, fromY, toY);
		this.kind = kind;
		this.owner = text;

	}

	@Override
	protected void onModifierStarted(final IEntity pItem) {
		switch (kind) {
		case 0:
			super.onModifierStarted(pItem);
			break;
		default:
			super.onModifierStarted(pItem);
			break;
		}
	}

	@Override
	protected void onModifierFinished(final IEntity pItem) {
		switch (kind) {
		case 0:
			onFinishedAction(pItem);
			break;
		default:
			onFinishedAction(pItem);
			break;
		}
	}

	/**
	 * For kind 0 the owner is hidden and frozen before the base finish handling runs.
	 */
	protected void onFinishedAction(final IEntity pItem) {
		switch (kind) {
		case 0:
			owner.setVisible(false);
			owner.setIgnoreUpdate(true);
			super.onModifierFinished(pItem);
			break;

		default:
			super.onModifierFinished(pItem);
			break;
		}

	}

}
