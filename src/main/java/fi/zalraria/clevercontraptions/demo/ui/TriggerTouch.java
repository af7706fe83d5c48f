/*
 * Trigger handle: on release, if the selected target is Triggerable, it plays the click sound,
 * queues a TriggerTask for GameActivity.instance.a and restarts the timer. Any other touch is just
 * consumed.
 */
package fi.zalraria.clevercontraptions.demo.ui;

import fi.zalraria.clevercontraptions.demo.GameActivity;
import fi.zalraria.clevercontraptions.demo.SoundManager;
import fi.zalraria.clevercontraptions.demo.objects.Triggerable;

import org.anddev.andengine.c.a.a_2;

class TriggerTouch extends TextureSprite {
	
	final EditHandles owner;
	TriggerTouch(EditHandles owner, float pX, float pY, float pWidth, float pHeight, org.anddev.andengine.opengl.a.b.b area) {
		super(pX, pY, pWidth, pHeight, area);
		this.owner = owner;
	}

	@Override
	public boolean a(final a_2 pSceneTouchEvent, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		// 1 = touch released
		if (pSceneTouchEvent.e() == 1) {
			if (owner.target != null && owner.target instanceof Triggerable) {
				// Unlike RemoveTouch, this keeps the selection and restarts the timer; the task
				// holds its own reference to the target.
				Triggerable trig = (Triggerable) owner.target;
				SoundManager.playSound(SoundManager.clickSound);
				GameActivity.instance
						.a(new TriggerTask(this, trig));
				owner.restartTimer();
			}
		}
		return true;
	}}
