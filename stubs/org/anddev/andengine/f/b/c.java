// Stand-in for the engine's ZoomCamera (a bound camera with zoom): keeps the view inside its bounds when enabled.
package org.anddev.andengine.f.b;

public class c extends a_2 {
	private boolean bounded;
	private float minX, maxX, minY, maxY;

	public c(float x, float y, float width, float height) {
		super(x, y, width, height);
		a(x, x + width, y, y + height);
	}

	public void a(boolean enabled) {
		bounded = enabled;
		fix();
	}

	public void a(float minX, float maxX, float minY, float maxY) {
		this.minX = minX;
		this.maxX = maxX;
		this.minY = minY;
		this.maxY = maxY;
		fix();
	}

	public void b(float dx, float dy) {
		a(cx + dx, cy + dy);
	}

	public void b(float zoomFactor) {
		zoom = zoomFactor;
		fix();
	}

	public float m() {
		return zoom;
	}

	/** Back to the first view: its centre at zoom 1. */
	public void k() {
		zoom = 1;
		a(x0 + width / 2, y0 + height / 2);
	}

	@Override
	protected void fix() {
		if (bounded) {
			cx = clamp(cx, minX, maxX, e());
			cy = clamp(cy, minY, maxY, f());
		}
	}

	private static float clamp(float center, float min, float max, float size) {
		return max - min < size ? (min + max) / 2 : Math.max(min + size / 2, Math.min(max - size / 2, center));
	}
}
