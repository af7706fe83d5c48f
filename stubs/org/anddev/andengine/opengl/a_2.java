// Stand-in for the engine's IDrawable (the stand-in never draws).
package org.anddev.andengine.opengl;

import javax.microedition.khronos.opengles.GL10;

public interface a_2 {
	void a(GL10 gl, org.anddev.andengine.f.b.a_2 camera);
}
