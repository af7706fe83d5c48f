/*
 * A rectangle shape from e that, after the parent's GL setup, makes the two further state calls k
 * and e on opengl.c.a.
 */
package org.anddev.andengine.b.a;

import javax.microedition.khronos.opengles.GL10;

public class d extends e {
	public d(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	@Override
	protected void a(GL10 pGL) {
		super.a(pGL);

		org.anddev.andengine.opengl.c.a.k(pGL);
		org.anddev.andengine.opengl.c.a.e(pGL);
	}
}
