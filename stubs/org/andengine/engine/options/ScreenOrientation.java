// Stand-in for AndEngine's ScreenOrientation: the orientations a game can ask for.
package org.andengine.engine.options;

public enum ScreenOrientation {
    PORTRAIT_FIXED
}
