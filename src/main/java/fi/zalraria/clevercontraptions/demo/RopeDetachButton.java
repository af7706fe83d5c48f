/*
 * Subclass of c tied to a RopeSprite owner; for events with e() of 1 it plays the click sound and
 * passes a RopeDetachTask to GameActivity.instance.a, not to GameActivity.engine.a as
 * RopeCancelButton does.
 */
package fi.zalraria.clevercontraptions.demo;

import org.anddev.andengine.b.d.c;
import org.anddev.andengine.opengl.a.b.b;

class RopeDetachButton extends c {
	final RopeSprite owner;

	RopeDetachButton(RopeSprite owner, float x, float y, float w, float h, b texRegion) {
		super(x, y, w, h, texRegion);
		this.owner = owner;
	}

	@Override
	public boolean a(org.anddev.andengine.c.a.a_2 event, float ax, float ay) {
		if (event.e() == 1) {
			SoundManager.playSound(SoundManager.clickSound);
			GameActivity.instance.a(new RopeDetachTask(this));
		}
		return true;
	}

}
