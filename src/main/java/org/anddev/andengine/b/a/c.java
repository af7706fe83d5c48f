/*
 * A line shape whose start is the inherited position (n, o), with its end kept in absolute
 * coordinates x2, y2. g() writes the end relative to the start into the buffer. Moving with c
 * keeps the end in step with the start, and each change calls m(). Width and height are signed
 * differences, and both hit tests return false.
 */
package org.anddev.andengine.b.a;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

import org.anddev.andengine.f.b.a_2;

/**
 * Straight line from (n, o) to the absolute end point (x2, y2), drawn as one GL_LINES pair.
 */
public class c extends org.anddev.andengine.b.c.b {
	protected float x2, y2;
	private float lineWidth;
	private final org.anddev.andengine.opengl.b.d vertexBuffer;

	public c(final float pX, final float pY, final float pX2, final float pY2, final float pLineWidth) {
		super(pX, pY);
		this.x2 = pX2;
		this.y2 = pY2;
		this.lineWidth = pLineWidth;

		// Registered through opengl.e.b.a(), in the same way as the line-strip shape's buffer.
		this.vertexBuffer = new org.anddev.andengine.opengl.b.d(GL11.GL_STATIC_DRAW);
		org.anddev.andengine.opengl.e.b.a().a(this.vertexBuffer);

		this.m();

		// For example, a start of (0,0) and an end of (10,4) give v_2 = 5 and w = 2.
		final float width = this.e();
		final float height = this.d();
		v_2 = width * 0.5f;
		w = height * 0.5f;
		z = v_2;
		A = w;
	}
	
	/**
	 * The end is set directly as absolute values and is not shifted by the move. For example,
	 * a(0,0,5,5) leaves the end at (5,5).
	 */
	public void a(float x,float y, float x2,float y2) {
		this.x2 = x2;
		this.y2 = y2;
		super.c(x,y);
		m();
	}

	/**
	 * After the parent's setup, passes the stored line width.
	 */
	@Override
	protected void a(GL10 pGL) {
		super.a(pGL);

		org.anddev.andengine.opengl.c.a.k(pGL);
		org.anddev.andengine.opengl.c.a.e(pGL);
		org.anddev.andengine.opengl.c.a.a(pGL, lineWidth);
	}

	@Override
	public boolean a(final float pX, final float pY) {
		return false;
	}

	@Override
	protected boolean a(final a_2 pCollisionChecker) {
		return false;
	}

	@Override
	public float b() {
		return this.y2 - this.o;
	}

	@Override
	protected void b(final GL10 pGL, final a_2 pCamera) {
		pGL.glDrawArrays(GL11.GL_LINES, 0, 2);
	}

	@Override
	public float[] b(final float pX, final float pY) {
		return null;
	}

	@Override
	public float c() {
		return this.x2 - this.n;
	}

	@Override
	public void c(final float pX, final float pY) {
		// The deltas are read before super.c replaces n and o. For example, a line from (1,1) to
		// (4,5) moved to (2,3) has a delta of (1,2), so its end becomes (5,7).
		final float dX = pX - this.n;
		final float dY = pY - this.o;
		super.c(pX, pY);
		this.x2 = dX + this.x2;
		this.y2 = dY + this.y2;
		m();
	}

	@Override
	public float d() {
		return this.y2 - this.o;
	}

	@Override
	public float e() {
		// A signed difference, so an end to the left of the start gives a negative width.
		return this.x2 - this.n;
	}

	@Override
	public float f_() {
		return super.f_();
	}

	@Override
	protected void g() {
		// The start sits at the local origin. For example, a start of (3,4) and an end of (7,6)
		// are written as (0,0) and (4,2).
		this.vertexBuffer.a(0.0f, 0.0f, this.x2 - this.n, this.y2 - this.o);
	}

	@Override
	public float[] h() {
		// The midpoint goes through b.b's relative conversion, and the result is b's shared static
		// array.
		return org.anddev.andengine.a.b.b(this, (this.n + this.x2) * 0.5f, (this.o + this.y2) * 0.5f);
	}

	@Override
	public float k() {
		return super.k();
	}

	@Override
	public org.anddev.andengine.opengl.b.d i() {
		return this.vertexBuffer;
	}
}
