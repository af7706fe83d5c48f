/*
 * Abstract rectangle base. It hands a static-draw rectangle buffer to the parent and calls m() at
 * once. g() fills that buffer from g_2 and h_2, and i() narrows the buffer's return type.
 */
package org.anddev.andengine.b.a;

import javax.microedition.khronos.opengles.GL11;

import org.anddev.andengine.b.c.a_2;

public abstract class e extends a_2 {
	public e(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight, new org.anddev.andengine.opengl.b.b(GL11.GL_STATIC_DRAW));
		m();
	}

	@Override
	protected void g() {
		this.i().a(g_2, h_2);
	}

	@Override
	public org.anddev.andengine.opengl.b.b i() {
		return (org.anddev.andengine.opengl.b.b) super.i();
	}
}
