/*
 * Sprite for AdScreen whose mode value selects its behaviour: modes 1 and 2 consume every touch
 * and report a click to the owner's tracker on touch down, and modes 0 and 3 turn on dithering
 * before drawing. Any other mode keeps the plain Sprite handling for both touch and drawing.
 */
package ads.banner;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class ActionSprite extends Sprite {
    public final int mode;
    final AdScreen owner;

    public ActionSprite(AdScreen owner, float x, float y, float width, float height, ITextureRegion region, VertexBufferObjectManager manager, int mode) {
        super(x, y, width, height, region, manager);
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public boolean onAreaTouched(TouchEvent event, float localX, float localY) {
        // Returning true in modes 1 and 2 consumes move and up events too, so only the down event
        // counts as a click; the tracker receives two empty strings.
        switch(this.mode) {
            case 1:
                if(event.isActionDown()) {
                    owner.tracker.trackClick("", "");
                }

                return true;
            case 2:
                if(event.isActionDown()) {
                    owner.tracker.trackClick("", "");
                }

                return true;
            default:
                return super.onAreaTouched(event, localX, localY);
        }
    }

    @Override
    protected void preDraw(GLState glState, Camera camera) {
        // Dithering is enabled after the base preDraw setup, so the base setup cannot override it.
        switch(this.mode) {
            case 0:
                super.preDraw(glState, camera);
                glState.enableDither();
                break;
            case 3:
                super.preDraw(glState, camera);
                glState.enableDither();
                break;
            default:
                super.preDraw(glState, camera);
        }

    }
}
