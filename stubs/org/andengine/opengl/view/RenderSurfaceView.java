// Stand-in for AndEngine's RenderSurfaceView: a plain View that forwards touches to the Engine; no GL.
package org.andengine.opengl.view;

import android.content.Context;
import android.view.View;

import org.andengine.engine.Engine;

public class RenderSurfaceView extends View {
    private Engine engine;

    public RenderSurfaceView(Context context) {
        super(context);
    }

    public void setRenderer(Engine engine) {
        this.engine = engine;
        setOnTouchListener(engine);
    }
}
