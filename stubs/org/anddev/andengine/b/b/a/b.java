// Stand-in for the engine's ColorBackground: keeps its colour; no rendering.
package org.anddev.andengine.b.b.a;

import javax.microedition.khronos.opengles.GL10;

public class b implements IBackground {
	public final float red, green, blue;

	public b(float red, float green, float blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	@Override
	public void a(GL10 gl, org.anddev.andengine.f.b.a_2 camera) {
	}

	@Override
	public void a(float secondsElapsed) {
	}
}
