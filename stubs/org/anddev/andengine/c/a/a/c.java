// Stand-in for the engine's SurfaceScrollDetector: a ScrollDetector measuring on the surface (camera pixels).
package org.anddev.andengine.c.a.a;

public class c extends b {
	public c(a listener) {
		super(listener);
	}

	@Override
	protected float getX(org.anddev.andengine.c.a.a_2 event) {
		// Gives camera-sized units here; the engine's SurfaceScrollDetector reads the
		// MotionEvent's raw view pixels.
		return event.getSurfaceX();
	}

	@Override
	protected float getY(org.anddev.andengine.c.a.a_2 event) {
		return event.getSurfaceY();
	}
}
