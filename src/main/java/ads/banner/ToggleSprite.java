/*
 * Touchable sprite for AdScreen configured by mode: modes 2 and 3 open a store on touch down and
 * log the click, modes 0 and 1 draw with dithering enabled, and other modes keep plain Sprite
 * behaviour. Which store opens is decided at touch time by the owner's onlineShowing flag.
 */
package ads.banner;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class ToggleSprite extends Sprite {
    public final int mode;
    final AdScreen owner;

    public ToggleSprite(AdScreen owner, float x, float y, float width, float height, ITextureRegion region, VertexBufferObjectManager manager, int mode) {
        super(x, y, width, height, region, manager);
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public boolean onAreaTouched(TouchEvent event, float localX, float localY) {
        // Modes 2 and 3 reach the final return true, so every touch phase is consumed but only
        // touch down opens the store; the click is tracked after the launch call, with two empty
        // strings.
        switch(this.mode) {
            case 2:
                if(event.isActionDown()) {
                	if (owner.onlineShowing) {
                		AdScreen.launchOnlineStore(owner);
					} else {
						AdScreen.launchOfflineStore(owner);
					}
                    owner.tracker.trackClick("", "");
                }
                break;
            case 3:
                if(event.isActionDown()) {
                	if (owner.onlineShowing) {
                		AdScreen.launchOnlineStore(owner);
					} else {
						AdScreen.launchOfflineStore(owner);
					}
                    owner.tracker.trackClick("", "");
                }
                break;
            default:
                return super.onAreaTouched(event, localX, localY);
        }

        return true;
    }

    @Override
    protected void preDraw(GLState glState, Camera camera) {
        // Modes 0 and 1 add dithering after the base preDraw setup.
        switch(this.mode) {
            case 0:
                super.preDraw(glState, camera);
                glState.enableDither();
                break;
            case 1:
                super.preDraw(glState, camera);
                glState.enableDither();
                break;
            default:
                super.preDraw(glState, camera);
        }

    }
}
