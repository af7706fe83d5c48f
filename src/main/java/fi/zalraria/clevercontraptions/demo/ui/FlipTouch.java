/*
 * Touch handle bound to one EditHandles instance, whose target and timer it shares with the other
 * edit handles. On release it plays the click sound, flips a Flippable target and restarts the
 * timer; a target of any other type is left as it is.
 */
package fi.zalraria.clevercontraptions.demo.ui;

import fi.zalraria.clevercontraptions.demo.objects.Flippable;
import fi.zalraria.clevercontraptions.demo.SoundManager;

import org.anddev.andengine.c.a.a_2;

/**
 * Handle that flips a Flippable target when the touch ends.
 */
class FlipTouch extends TextureSprite {
	
	final EditHandles owner;
	FlipTouch(EditHandles owner, float pX, float pY, float pWidth, float pHeight, org.anddev.andengine.opengl.a.b.b area) {
		super(pX, pY, pWidth, pHeight, area);
		this.owner = owner;
	}

	@Override
	public boolean a(final a_2 pSceneTouchEvent, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		// 1 = touch released
		if (pSceneTouchEvent.e() == 1) {
			SoundManager.playSound(SoundManager.clickSound);
			// instanceof is also false for null, so with no target only the sound and the timer
			// restart happen.
			if (owner.target != null) {
				if (owner.target instanceof Flippable) {
					((Flippable) owner.target).flip();
				}
			}
			// The timer restarts on every release, whether or not anything was flipped; every
			// touch is consumed.
			owner.restartTimer();
		}
		return true;
	}
}
