// Stand-in for the engine's ScrollDetector: reports drags (past 10 pixels) to its listener in scene coordinates.
package org.anddev.andengine.c.a.a;

public class b implements org.anddev.andengine.b.b.d {
	private final a listener;
	private boolean enabled = true, triggered;
	private float lastX, lastY;

	public b(a listener) {
		this.listener = listener;
	}

	public void a(boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	public boolean a(org.anddev.andengine.b.b.f scene, org.anddev.andengine.c.a.a_2 event) {
		d(event);
		// Always true here, even while the detector is disabled; the engine's detector answers
		// false while disabled.
		return true;
	}

	public void d(org.anddev.andengine.c.a.a_2 event) {
		if (!enabled) {
			return;
		}
		final float x = getX(event);
		final float y = getY(event);
		if (event.e() == 0) {
			lastX = x;
			lastY = y;
			triggered = false;
		} else if (event.e() == 1 || event.e() == 2) {
			final float dx = x - lastX;
			final float dy = y - lastY;
			if (triggered || Math.abs(dx) > 10 || Math.abs(dy) > 10) {
				triggered = true;
				lastX = x;
				lastY = y;
				listener.a(this, event, dx, dy);
			}
		}
	}

	protected float getX(org.anddev.andengine.c.a.a_2 event) {
		return event.b();
	}

	protected float getY(org.anddev.andengine.c.a.a_2 event) {
		return event.c();
	}
}
