/*
 * Subclass of c whose a override, for events with e() of 1, plays SoundManager.clickSound and
 * passes a RopeCancelTask to GameActivity.engine.a; every event returns true.
 */
package fi.zalraria.clevercontraptions.demo;

import org.anddev.andengine.b.d.c;
import org.anddev.andengine.opengl.a.b.b;

class RopeCancelButton extends c {
	RopeCancelButton(float x, float y, float w, float h, b texRegion) {
		super(x, y, w, h, texRegion);
	}

	@Override
	public boolean a(org.anddev.andengine.c.a.a_2 event, float ax, float ay) {
		if (event.e() == 1) {
			SoundManager.playSound(SoundManager.clickSound);
			GameActivity.engine.a(new RopeCancelTask(this));
		}
		return true;
	}
}
