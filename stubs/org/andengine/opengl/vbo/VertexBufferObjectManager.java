// Stand-in for AndEngine's VertexBufferObjectManager: an empty token passed to shapes; no GPU buffers.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
