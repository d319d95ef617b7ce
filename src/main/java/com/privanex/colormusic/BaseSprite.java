package com.privanex.colormusic;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

/**
 * Base of every pooled game sprite. The pools hide and freeze it on recycle and reset() undoes
 * that on obtain; the game scene places it, calls initialize() and drives it through onBeat.
 */
public abstract class BaseSprite extends AnimatedSprite {

	final MainActivity activity;
	final float spriteWidth, spriteHeight;
	float marginX, marginY;
	float rotationSpeed = 0;
	float baseScale = 1;
	float velocityX = 0, velocityY = 0;
	int sortOrder = 0;
	int index = 0;
	Color ownColor;
	ColorFadeModifier colorFade;

	public BaseSprite(MainActivity activity, float pX, float pY, float pWidth, float pHeight,
			ITiledTextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
		this.activity = activity;
		spriteWidth = pWidth;
		spriteHeight = pHeight;
		marginX = pWidth;
		marginY = pHeight;
	}

	/**
	 * With random colour on, the sprite takes a palette colour; off, it keeps the colour it had
	 * when its pool first handed it out. Alpha is left as the sprite's reset set it.
	 */
	public void initialize() {
		Color c = activity.randomColorEnabled ? randomColor() : ownColor;
		setColor(c.getRed(), c.getGreen(), c.getBlue());
	}

	/** A strong beat: with random colour on, fades to another palette colour. */
	public void onPeak() {
		if (!activity.randomColorEnabled) return;
		unregisterEntityModifier(colorFade);
		colorFade = new ColorFadeModifier(this, 0.5f, new Color(getColor()), randomColor(), activity);
		registerEntityModifier(colorFade);
	}

	public void onBeat(double beat) {
		randomizeVelocity(beat);
	}

	public void randomizeVelocity(double factor) {
	}

	/** Hands the sprite back to its pool. */
	public abstract void recycle();

	/**
	 * Undoes the pool's hide-and-freeze and drops a colour fade left from an earlier use; the
	 * first call, before any caller recolours the sprite, takes its own colour. Subclasses
	 * restore their own state first.
	 */
	@Override
	public void reset() {
		if (ownColor == null) ownColor = new Color(getColor());
		unregisterEntityModifier(colorFade);
		colorFade = null;
		setIgnoreUpdate(false);
		setVisible(true);
	}

	Color randomColor() {
		return activity.colors.get(activity.random.nextInt(activity.colors.size()));
	}
}
