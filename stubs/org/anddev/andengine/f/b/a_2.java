// Stand-in for the engine's Camera: the visible rectangle (centre, size, zoom) and its HUD; no rendering.
package org.anddev.andengine.f.b;

public class a_2 {
	protected final float x0, y0, width, height;
	protected float cx, cy, zoom = 1;
	private org.anddev.andengine.f.b.a.a hud;

	public a_2(float x, float y, float width, float height) {
		this.x0 = x;
		this.y0 = y;
		this.width = width;
		this.height = height;
		cx = x + width / 2;
		cy = y + height / 2;
	}

	public void a(org.anddev.andengine.f.b.a.a hud) {
		this.hud = hud;
	}

	public org.anddev.andengine.f.b.a.a getHUD() {
		return hud;
	}

	public void a(float centerX, float centerY) {
		cx = centerX;
		cy = centerY;
		fix();
	}

	/** Keeps the centre where it may be; the bounded camera overrides it. */
	protected void fix() {
	}

	public float g() {
		return cx;
	}

	public float h() {
		return cy;
	}

	public float e() {
		return width / zoom;
	}

	public float f() {
		return height / zoom;
	}

	/** A surface point in camera (HUD) coordinates: the surface spans the camera's size. */
	public float[] toCameraCoordinates(float x, float y, int surfaceWidth, int surfaceHeight) {
		return surfaceWidth <= 0 || surfaceHeight <= 0 ? new float[] { x, y } : new float[] { x * width / surfaceWidth, y * height / surfaceHeight };
	}

	/** A camera (HUD) point in scene coordinates, with centre and zoom applied. */
	public float[] toSceneCoordinates(float x, float y) {
		return new float[] { cx + (x / width - 0.5f) * e(), cy + (y / height - 0.5f) * f() };
	}
}
