/*
 * Shows a line of text, shrunk to at most 456 pixels wide, and places it against a fixed origin:
 * setLabel swaps in new text and aligns it left, centre or right of that origin.
 */
package com.privanex.colormusic;

import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.IFont;

public class AlignedText extends Text {

	float originX = 0, originY = 0;
	float baseScale = 1;

	public AlignedText(MainActivity mainActivity,
			float pX, float pY, CharSequence pText, IFont aFont) {
		// The text's character capacity is the length of the levels title string, so labels set
		// later are sized against that length.
		super(pX, pY, aFont, pText, mainActivity.getResources().getString(R.string.levelsTitle).length(), mainActivity.vertexBufferManager);
		originX = pX;
		originY = pY;
		
		setScaleCenter(getWidth() / 2, getHeight() / 2);
		if (getWidth() > 456) {
			// A width of 912 gives a scale of 0.5 about the centre, so the drawn text is 456 wide.
			baseScale = 456 / getWidth();
		} else {
			baseScale = 1;
		}
		this.setScale(baseScale);

		// the modifiers are created but never registered
		new TextMoveModifier(this, 1f, 1, 1, 1, 1, mainActivity, 0);
		new TextMoveModifier(this, 1f, 1, 1, 1, 1, mainActivity, 1);

	}

	public void setLabel(String aLabel, int alignment) {
		setText(aLabel);
		if (alignment == 0) {
			setPosition(originX, originY);
		} else if (alignment == 1) {
			setPosition(originX - getWidth() / 2, originY);
		} else if (alignment == 2) {
			setPosition(originX - getWidth(), originY);
		}
	}

	@Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {

		} else if (pSceneTouchEvent.isActionUp()) {

		}
        return true;
	}

}
