// Stand-in for the engine's GLHelper: no-ops (nothing is drawn).
package org.anddev.andengine.opengl.c;

import javax.microedition.khronos.opengles.GL10;

public class a {
	public static void k(GL10 gl) {
	}

	public static void e(GL10 gl) {
	}

	public static void a(GL10 gl, float lineWidth) {
	}
}
