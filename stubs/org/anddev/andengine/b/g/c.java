// Stand-in for the engine's FPSLogger: logs the update rate every 5 seconds.
package org.anddev.andengine.b.g;

import android.util.Log;

public class c implements org.anddev.andengine.f.c.a_2 {
	private float secs;
	private int frames;

	@Override
	public void a(float secondsElapsed) {
		secs += secondsElapsed;
		frames++;
		if (secs >= 5) {
			Log.d("FPSLogger", "FPS: " + frames / secs);
			secs = 0;
			frames = 0;
		}
	}
}
