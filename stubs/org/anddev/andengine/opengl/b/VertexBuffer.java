// Stand-in for the engine's VertexBuffer: holds nothing (nothing is drawn).
package org.anddev.andengine.opengl.b;

public abstract class VertexBuffer extends org.anddev.andengine.opengl.e.BufferObject {
}
