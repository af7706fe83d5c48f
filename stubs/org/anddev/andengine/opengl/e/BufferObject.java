// Stand-in for the engine's BufferObject: holds nothing (nothing is drawn).
package org.anddev.andengine.opengl.e;

public abstract class BufferObject {
}
