// Stand-in for AndEngine's EngineOptions: holds fullscreen flag, orientation, resolution policy and camera.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

public class EngineOptions {
    /**
     * The fullscreen flag and resolution policy are stored, but unlike AndEngine no getter reads
     * them back.
     */
    private final boolean fullscreen;
    private final ScreenOrientation screenOrientation;
    private final IResolutionPolicy resolutionPolicy;
    private final Camera camera;

    public EngineOptions(boolean fullscreen, ScreenOrientation orientation, IResolutionPolicy policy, Camera camera) {
        this.fullscreen = fullscreen;
        this.screenOrientation = orientation;
        this.resolutionPolicy = policy;
        this.camera = camera;
    }

    public Camera getCamera() {
        return camera;
    }

    public ScreenOrientation getScreenOrientation() {
        return screenOrientation;
    }
}
