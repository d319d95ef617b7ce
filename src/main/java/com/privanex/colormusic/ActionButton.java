/*
 * Touch handler for a menu sprite whose fixed action code decides the response. Code 0 flips the
 * activity's panelState between 0 and 1 and slides tileLayer to the matching page. Code 1 posts a
 * DialogTask to the game activity's UI thread, and any other code uses the default Sprite
 * handling.
 */
package com.privanex.colormusic;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Sprite button whose action code picks the behaviour. The owner is a MenuScene for actions 0 and
 * 1.
 */
class ActionButton extends Sprite
{
	public final int action;
	
	final Object owner;

	public ActionButton(final MenuScene menu, final float x, final float y, final float width, final float height,
	    final ITextureRegion textureRegion, final VertexBufferObjectManager vbo, final int action)
    {
	    super(x, y, width, height, textureRegion, vbo);
	    this.action = action;
	    owner = menu;
    }

	@Override
    public boolean onAreaTouched(final TouchEvent e, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
    {
		// Codes 0 and 1 act only on touch-down but return true for every event, so they consume
		// move and up events too.
		switch (action)
		{
			case 0:
				
				if (e.isActionDown())
				{
					final MenuScene menu = (MenuScene)owner;

					if (menu.mainActivity.panelState == 0)
					{
						menu.mainActivity.panelState = 1;
						// Unregistering first stops any slide in progress, so the shared
						// slideModifier can be reset and reused.
						menu.tileLayer.unregisterEntityModifier(menu.slideModifier);
						// Starting from the layer's current x lets a toggle made during a slide
						// begin wherever the layer is. Target x is -panelState * cameraWidth, so 0
						// for panel 0 and -cameraWidth for panel 1.
						menu.slideModifier.reset(menu.slideDuration, menu.tileLayer.getX(), -menu.mainActivity.panelState * menu.mainActivity.cameraWidth, menu.tileLayer.getY(), menu.tileLayer.getY());
						menu.tileLayer.registerEntityModifier(menu.slideModifier);
					}
					else
					{
						menu.mainActivity.panelState = 0;
						menu.tileLayer.unregisterEntityModifier(menu.slideModifier);
						menu.slideModifier.reset(menu.slideDuration, menu.tileLayer.getX(), -menu.mainActivity.panelState * menu.mainActivity.cameraWidth, menu.tileLayer.getY(), menu.tileLayer.getY());
						menu.tileLayer.registerEntityModifier(menu.slideModifier);
					}
				}
				
				break;
				
			case 1:
				
				if (e.isActionDown())
				{
					try
					{
						((MenuScene)owner).mainActivity.gameActivity.runOnUiThread(new DialogTask(this));
					}
					catch (Exception ex)
					{
						ex.printStackTrace();
					}
				}
				
				break;
				
			default:
				
				return super.onAreaTouched(e, pTouchAreaLocalX, pTouchAreaLocalY);
		}
		
		return true;
    }
}
