// Stand-in for the engine's RectangularShape: a width and height, rotating and scaling about its centre.
package org.anddev.andengine.b.c;

import javax.microedition.khronos.opengles.GL10;

public abstract class a_2 extends b {
	protected float g_2, h_2;
	private final float baseWidth, baseHeight;
	private final org.anddev.andengine.opengl.b.VertexBuffer buffer;

	public a_2(float x, float y, float width, float height, org.anddev.andengine.opengl.b.VertexBuffer buffer) {
		super(x, y);
		g_2 = baseWidth = width;
		h_2 = baseHeight = height;
		this.buffer = buffer;
		v_2 = z = width / 2;
		w = A = height / 2;
	}

	@Override
	public org.anddev.andengine.opengl.b.VertexBuffer i() {
		return buffer;
	}

	@Override
	protected void g() {
	}

	@Override
	protected void b(GL10 gl, org.anddev.andengine.f.b.a_2 camera) {
	}

	@Override
	protected boolean a(org.anddev.andengine.f.b.a_2 camera) {
		return false;
	}

	@Override
	public boolean a(float x, float y) {
		return org.anddev.andengine.a.c.a(this, x, y);
	}

	public float b() {
		return baseHeight;
	}

	public float c() {
		return baseWidth;
	}

	public float d() {
		return h_2;
	}

	public float e() {
		return g_2;
	}

	@Override
	public float[] h() {
		// Plain position plus half the size; the engine instead maps the local centre through the
		// shape's rotation and scale.
		return new float[] { n + g_2 / 2, o + h_2 / 2 };
	}
}
