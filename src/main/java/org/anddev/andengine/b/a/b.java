package org.anddev.andengine.b.a;

import android.graphics.PointF;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

import org.anddev.andengine.f.b.a_2;

/**
 * Line strip through a vertex list. It uses a buffer sized once, at construction, by capacity.
 */
public class b extends org.anddev.andengine.b.c.b {

	private float a_5;
	PointF[] f;
	private final int c;
	private final org.anddev.andengine.opengl.b.a b_5;

	/**
	 * Needs at least 2 vertices. capacity also limits every later array passed to a(PointF[]), and
	 * the given array is kept, not copied.
	 */
	public b(PointF[] vertices, float lineWidth, int capacity) {
		super(0.0f, 0.0f);
		if (vertices.length < 2) {
			throw new IllegalArgumentException(
					"vertices must contain at least 2 points");
		}

		this.c = capacity;
		this.f = vertices;
		this.a_5 = lineWidth;

		b_5 = new org.anddev.andengine.opengl.b.a(capacity, GL11.GL_STATIC_DRAW);
		org.anddev.andengine.opengl.e.b.a().a(b_5);

		this.m();

		final float width = this.e();
		final float height = this.d();
		// Sets v_2, w, z and A to half the bounding box, e.g. a 10 by 4 box gives 5 and 2.
		v_2 = width * 0.5f;
		w = height * 0.5f;
		z = v_2;
		A = w;
	}

	private float l() {
		float minY = Float.MAX_VALUE;
		for (PointF vertex : f) {
			if (vertex.y < minY) {
				minY = vertex.y;
			}
		}
		return minY;
	}

	private float s() {
		float minX = Float.MAX_VALUE;
		for (PointF vertex : f) {
			if (vertex.x < minX) {
				minX = vertex.x;
			}
		}
		return minX;
	}

	private float t() {
		// Starts at -Float.MAX_VALUE, because Float.MIN_VALUE is the smallest positive float, not
		// the most negative one.
		float maxY = -Float.MAX_VALUE;
		for (PointF vertex : f) {
			if (vertex.y > maxY) {
				maxY = vertex.y;
			}
		}
		return maxY;
	}

	private float u() {
		float maxX = -Float.MAX_VALUE;
		for (PointF vertex : f) {
			if (vertex.x > maxX) {
				maxX = vertex.x;
			}
		}
		return maxX;
	}

	/**
	 * After the parent's setup, passes the stored line width a_5.
	 */
	@Override
	protected void a(GL10 pGL) {
		super.a(pGL);

		org.anddev.andengine.opengl.c.a.k(pGL);
		org.anddev.andengine.opengl.c.a.e(pGL);
		org.anddev.andengine.opengl.c.a.a(pGL, a_5);
	}

	/**
	 * Swaps in new vertices. More than the construction capacity is rejected, fewer are allowed,
	 * and the half-size fields are recomputed.
	 */
	public void a(PointF[] vertices) {
		if (vertices.length > c) {
			throw new IllegalArgumentException(  
					"Vertices array is bigger than the buffer capacity. it must be equal or smaller.");
		}
		this.f = vertices;
		m();

		final float width = this.e();
		final float height = this.d();
		v_2 = width * 0.5f;
		w = height * 0.5f;
		z = v_2;
		A = w;
	}

	/**
	 * Never reports a hit for a point, and the collision check below never reports one either.
	 */
	@Override
	public boolean a(float pX, float pY) {
		return false;
	}

	@Override
	protected boolean a(a_2 pCollisionChecker) {
		return false;
	}

	@Override
	public float b() {
		return d();
	}

	@Override
	protected void b(GL10 pGL, a_2 pCamera) {
		// Draws f.length points, so the buffer must hold the current array.
		pGL.glDrawArrays(GL11.GL_LINE_STRIP, 0, f.length);
	}

	/**
	 * Returns null; callers must not expect an array.
	 */
	@Override
	public float[] b(float pX, float pY) {
		return null;
	}

	@Override
	public float c() {
		return e();
	}

	@Override
	public void c(float pX, float pY) {
		final float dX = pX - f[0].x;
		final float dY = pY - f[0].y;
		super.c(pX, pY);
		for(PointF vertex : f) {
			vertex.x += dX;
			vertex.y += dY;
		}
		m();
	}

	/**
	 * Bounding-box height, kept non-negative by Math.abs. An empty vertex array leaves the
	 * extremes at plus and minus Float.MAX_VALUE, which makes this infinite.
	 */
	@Override
	public float d() {
		return Math.abs(t() - l());
	}

	@Override
	public float e() {
		return Math.abs(u() - s());
	}

	@Override
	public org.anddev.andengine.opengl.b.a i() {
		return this.b_5;
	}

	/**
	 * Passes the current vertices to the buffer created at construction.
	 */
	@Override
	protected void g() {
		this.b_5.a(this.f);
	}

	@Override
	public float[] h() {
		return null;
	}
}
