// Stand-in for the engine extension's PinchZoomDetector: two fingers moving apart or together.
package org.anddev.andengine.g.b.a.b;

import android.view.MotionEvent;

public class a {
	private final b listener;
	private boolean zooming;
	private float startDistance, factor;

	/**
	 * Never throws here; the engine's detector throws this when the Android version lacks
	 * multi-touch.
	 */
	public a(b listener) throws org.anddev.andengine.g.b.a.a.b {
		this.listener = listener;
	}

	public boolean a() {
		return zooming;
	}

	public void d(org.anddev.andengine.c.a.a_2 event) {
		final MotionEvent m = event.f();
		if (m.getPointerCount() >= 2 && m.getActionMasked() != MotionEvent.ACTION_POINTER_UP) {
			final float distance = (float) Math.hypot(m.getX(0) - m.getX(1), m.getY(0) - m.getY(1));
			if (!zooming) {
				zooming = true;
				startDistance = distance;
				factor = 1;
				listener.a(this, event);
			} else if (startDistance > 0) {
				factor = distance / startDistance;
				listener.a(this, event, factor);
			}
		} else if (zooming) {
			zooming = false;
			listener.b(this, event, factor);
		}
	}
}
