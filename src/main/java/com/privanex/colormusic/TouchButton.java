/*
 * Sprite that acts on touch-down only, with the action fixed by the constructor that built it; the
 * owner is stored as an Object and cast back by mode in onAreaTouched. Both branches return true
 * for every touch event, so moves and releases are consumed without acting.
 */
package com.privanex.colormusic;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The constructor decides the action. Mode 0, owned by MainActivity, goes back. Mode 1, owned by
 * MenuScene, opens the options scene.
 */
class TouchButton extends Sprite {
    public final int mode;
    final Object owner;
    public TouchButton(final MainActivity activity, final float pX, final float pY, final float pWidth, final float pHeight,
                       final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
        mode = 0;
        owner = activity;
    }

    public TouchButton(final MenuScene menuScene, final float pX, final float pY, final float pWidth, final float pHeight,
                       final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
        mode = 1;
        owner = menuScene;
    }

    @Override
    public boolean onAreaTouched(final TouchEvent sceneTouchEvent, final float touchAreaLocalX, final float touchAreaLocalY) {
        switch (mode) {
            case 0:
                if (sceneTouchEvent.isActionDown()) ((MainActivity) owner).onGameBackPressed();
                return true;
            default:
                // Only the MenuScene constructor sets mode 1, so this cast always finds a
                // MenuScene. The engine switches to the options scene before sceneName records it.
                if (sceneTouchEvent.isActionDown()) {
                    ((MenuScene) owner).mainActivity.mEngine.setScene(((MenuScene) owner).mainActivity.optionsScene);
                    ((MenuScene) owner).mainActivity.sceneName = "optionsScene";
                }
                return true;
        }
    }
}
