/*
 * Touch handle bound to one EditHandles instance. On release it plays the click sound; for a
 * Lifecycle target it sets keepRotation and calls deactivate, then restarts the shared timer.
 * EditingTest sees one tap take a plank from length 8 to 7, its width from 128 to 112, and leave a
 * length-2 plank unchanged.
 */
package fi.zalraria.clevercontraptions.demo.ui;

import fi.zalraria.clevercontraptions.demo.SoundManager;
import fi.zalraria.clevercontraptions.demo.objects.Lifecycle;

import org.anddev.andengine.c.a.a_2;

/**
 * Counterpart of LengthenTouch that calls deactivate on a Lifecycle target when the touch ends.
 */
class ShortenTouch extends TextureSprite {
	
	final EditHandles owner;
	ShortenTouch(EditHandles owner, float pX, float pY, float pWidth, float pHeight, org.anddev.andengine.opengl.a.b.b area) {
		super(pX, pY, pWidth, pHeight, area);
		this.owner = owner;
	}

	@Override
	public boolean a(final a_2 pSceneTouchEvent, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		// 1 = touch released
		if (pSceneTouchEvent.e() == 1) {

			SoundManager.playSound(SoundManager.clickSound);
			if (owner.target != null) {
				if (owner.target instanceof Lifecycle) {
					// The cast is reached only after the instanceof check, so it cannot fail.
					Lifecycle lifecycle = (Lifecycle) owner.target;
					// Set before deactivate, as LengthenTouch does before activate.
					owner.keepRotation = true;
					lifecycle.deactivate();
				}
			}
			// The timer restarts on every release; every touch is consumed.
			owner.restartTimer();
		}
		return true;
	}

}
