/*
 * Touch handle bound to one EditHandles instance. On release it plays the click sound; for a
 * Lifecycle target it sets keepRotation and calls activate, then restarts the shared timer. In
 * EditingTest each tap grows a plank by one unit up to length 8, and grows a type 38 piece by 2 up
 * to 40.
 */
package fi.zalraria.clevercontraptions.demo.ui;

import fi.zalraria.clevercontraptions.demo.SoundManager;
import fi.zalraria.clevercontraptions.demo.objects.Lifecycle;

import org.anddev.andengine.c.a.a_2;

/**
 * Handle that calls activate on a Lifecycle target when the touch ends.
 */
class LengthenTouch extends TextureSprite {

	final EditHandles owner;
	LengthenTouch(EditHandles owner, float pX, float pY, float pWidth, float pHeight, org.anddev.andengine.opengl.a.b.b area) {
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
					// Set before activate is called, so it is already true for anything activate
					// causes.
					owner.keepRotation = true;
					lifecycle.activate();
				}
			}
			// The timer restarts on every release, even with no target; every touch is consumed.
			owner.restartTimer();
		}
		return true;
	}

}
