// Stand-in for the engine's TouchEvent: action and point of one touch, with its MotionEvent.
package org.anddev.andengine.c.a;

import android.view.MotionEvent;

public class a_2 {
	private final int action;
	private final float x, y, surfaceX, surfaceY;
	private final MotionEvent motionEvent;

	/** x, y: scene (or HUD) coordinates; surfaceX, surfaceY: the surface point in camera pixels. */
	public a_2(int action, float x, float y, float surfaceX, float surfaceY, MotionEvent motionEvent) {
		this.action = action;
		this.x = x;
		this.y = y;
		this.surfaceX = surfaceX;
		this.surfaceY = surfaceY;
		this.motionEvent = motionEvent;
	}

	public float b() {
		return x;
	}

	public float c() {
		return y;
	}

	public int e() {
		return action;
	}

	public MotionEvent f() {
		return motionEvent;
	}

	public float getSurfaceX() {
		return surfaceX;
	}

	public float getSurfaceY() {
		return surfaceY;
	}
}
