// Stand-in for the engine extension's MultiTouchController: lets the engine pass second-finger touches.
package org.anddev.andengine.g.b.a.a;

public class c implements org.anddev.andengine.c.a.ITouchController {
	/**
	 * Never throws here; the engine's controller throws this exception on Android versions without
	 * multi-touch.
	 */
	public c() throws b {
	}
}
