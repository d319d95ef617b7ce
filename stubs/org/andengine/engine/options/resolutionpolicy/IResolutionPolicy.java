// Stand-in for AndEngine's IResolutionPolicy: marker for how the surface is sized; unused without a renderer.
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
