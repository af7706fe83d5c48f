// Stand-in for the engine's BufferObjectManager: loading is a no-op.
package org.anddev.andengine.opengl.e;

public class b {
	private static final b INSTANCE = new b();

	public static b a() {
		return INSTANCE;
	}

	public void a(BufferObject buffer) {
	}
}
