// Stand-in for AndEngine's GLState: remembers the dither flag only; no GL calls.
package org.andengine.opengl.util;

public class GLState {
    private boolean dither;

    public void enableDither() {
        dither = true;
    }
}
