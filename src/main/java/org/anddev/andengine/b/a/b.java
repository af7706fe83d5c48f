/*
 * A shape drawn as a GL_LINE_STRIP through PointF vertices, with a static-draw vertex buffer sized
 * by capacity and registered through opengl.e.b.a() on construction. Width and height are the
 * extent of the vertices' bounding box. After the vertices change, the constructor and a(PointF[])
 * call m() and recompute the half-size fields, and g() copies the vertices into the buffer. Both
 * hit tests return false.
 */
package org.anddev.andengine.b.a;

import android.graphics.PointF;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

import org.anddev.andengine.f.b.a_2;

public class b extends org.anddev.andengine.b.c.b {

	private float lineWidth;
	PointF[] vertices;
	private final int capacity;
	private final org.anddev.andengine.opengl.b.a vertexBuffer;

	public b(PointF[] vertices, float lineWidth, int capacity) {
		super(0.0f, 0.0f);
		// A line strip needs at least two points, and the later code reads vertices[0].
		if (vertices.length < 2) {
			throw new IllegalArgumentException(
					"vertices must contain at least 2 points");
		}

		this.capacity = capacity;
		this.vertices = vertices;
		this.lineWidth = lineWidth;

		// capacity counts points; a(PointF[]) rejects any array longer than this.
		vertexBuffer = new org.anddev.andengine.opengl.b.a(capacity, GL11.GL_STATIC_DRAW);
		org.anddev.andengine.opengl.e.b.a().a(vertexBuffer);

		this.m();

		final float width = this.e();
		final float height = this.d();
		// Half the bounding-box width and height go into v_2 and w, and are copied into z and A.
		v_2 = width * 0.5f;
		w = height * 0.5f;
		z = v_2;
		A = w;
	}

	private float getMinY() {
		// With an empty vertex array, the result stays at Float.MAX_VALUE.
		float minY = Float.MAX_VALUE;
		for (PointF vertex : vertices) {
			if (vertex.y < minY) {
				minY = vertex.y;
			}
		}
		return minY;
	}

	private float getMinX() {
		float minX = Float.MAX_VALUE;
		for (PointF vertex : vertices) {
			if (vertex.x < minX) {
				minX = vertex.x;
			}
		}
		return minX;
	}

	private float getMaxY() {
		float maxY = -Float.MAX_VALUE;
		for (PointF vertex : vertices) {
			if (vertex.y > maxY) {
				maxY = vertex.y;
			}
		}
		return maxY;
	}

	private float getMaxX() {
		float maxX = -Float.MAX_VALUE;
		for (PointF vertex : vertices) {
			if (vertex.x > maxX) {
				maxX = vertex.x;
			}
		}
		return maxX;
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

	/**
	 * The caller's array is kept by reference and not copied. Its length must not exceed capacity,
	 * and the sizes are then recomputed exactly as in the constructor.
	 */
	public void a(PointF[] vertices) {
		if (vertices.length > capacity) {
			throw new IllegalArgumentException(  
					"Vertices array is bigger than the buffer capacity. it must be equal or smaller.");
		}
		this.vertices = vertices;
		m();

		final float width = this.e();
		final float height = this.d();
		v_2 = width * 0.5f;
		w = height * 0.5f;
		z = v_2;
		A = w;
	}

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
		// b() returns the height and c() returns the width, the same as d() and e().
		return d();
	}

	@Override
	protected void b(GL10 pGL, a_2 pCamera) {
		// Draws vertices.length points, so the buffer must hold the current array.
		pGL.glDrawArrays(GL11.GL_LINE_STRIP, 0, vertices.length);
	}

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
		// The deltas are measured from the first vertex, not from the stored position. For
		// example, moving a first vertex at (2,3) to (10,10) shifts every vertex by (8,7).
		final float dX = pX - vertices[0].x;
		final float dY = pY - vertices[0].y;
		super.c(pX, pY);
		for(PointF vertex : vertices) {
			vertex.x += dX;
			vertex.y += dY;
		}
		m();
	}

	@Override
	public float d() {
		// For example, y values of 1, 4 and -2 give a height of 6.
		return Math.abs(getMaxY() - getMinY());
	}

	@Override
	public float e() {
		return Math.abs(getMaxX() - getMinX());
	}

	@Override
	public org.anddev.andengine.opengl.b.a i() {
		return this.vertexBuffer;
	}

	@Override
	protected void g() {
		this.vertexBuffer.a(this.vertices);
	}

	@Override
	public float[] h() {
		return null;
	}
}
