// Stand-in for the engine's IUpdateHandler.
package org.anddev.andengine.f.c;

public interface a_2 {
	void a(float secondsElapsed);
}
