// Stand-in for the engine's Shape: position, rotation, scale, colour and shape modifiers; no rendering.
package org.anddev.andengine.b.c;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.microedition.khronos.opengles.GL10;

public abstract class d extends org.anddev.andengine.b.a_2 implements c {
	protected float n, o, v_2, w, z, A;
	private float rotation, scaleX = 1, scaleY = 1, red = 1, green = 1, blue = 1, alpha = 1;
	private boolean updatePhysics = true;
	private final List<org.anddev.andengine.d.a.b> modifiers = new CopyOnWriteArrayList<org.anddev.andengine.d.a.b>();

	public d(float x, float y) {
		n = x;
		o = y;
	}

	public float f_() {
		return n;
	}

	public float k() {
		return o;
	}

	public void c(float x, float y) {
		n = x;
		o = y;
		a_();
	}

	// No a_(): the items turn their sprites before their bodies exist.
	public void c(float rotation) {
		this.rotation = rotation;
	}

	public float n() {
		return rotation;
	}

	public float o() {
		return v_2;
	}

	public float p() {
		return w;
	}

	public void d(float rotationCenterX) {
		v_2 = rotationCenterX;
	}

	public void e(float rotationCenterY) {
		w = rotationCenterY;
	}

	public void f(float rotationCenterX, float rotationCenterY) {
		v_2 = rotationCenterX;
		w = rotationCenterY;
	}

	public float w() {
		return scaleX;
	}

	public float x() {
		return scaleY;
	}

	public float y() {
		return z;
	}

	public float z() {
		return A;
	}

	public void g(float scale) {
		scaleX = scale;
		scaleY = scale;
	}

	public void f(float alpha) {
		this.alpha = alpha;
	}

	public float getAlpha() {
		return alpha;
	}

	public void b(float red, float green, float blue, float alpha) {
		a(red, green, blue);
		this.alpha = alpha;
	}

	public void a(float red, float green, float blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	/**
	 * The flag is only stored: no update moves the shape. AndEngine's Shape, while the flag is on,
	 * moves and turns the shape each update by its velocity, acceleration and angular velocity.
	 */
	public void a(boolean updatePhysics) {
		this.updatePhysics = updatePhysics;
	}

	public void a(org.anddev.andengine.d.a.b modifier) {
		modifiers.add(modifier);
	}

	public void A() {
		modifiers.clear();
	}

	/** Called whenever position or rotation changes. */
	protected void a_() {
	}

	@Override
	protected void b(float secs) {
		for (org.anddev.andengine.d.a.b m : modifiers) {
			if (m.step(secs, this)) {
				modifiers.remove(m);
			}
		}
	}

	@Override
	protected void a_(GL10 gl, org.anddev.andengine.f.b.a_2 camera) {
	}

	public boolean a(org.anddev.andengine.c.a.a_2 event, float localX, float localY) {
		return false;
	}

	public float[] b(float x, float y) {
		final float[] p = org.anddev.andengine.a.b.a(this, x, y);
		return new float[] { p[0] - n, p[1] - o };
	}
}
