/*
 * Delete handle: on release with a selected target it plays the click sound, queues a RemoveTask
 * for GameActivity.instance.a and clears the selection. Every release then calls onTimeout, and
 * every touch is consumed.
 */
package fi.zalraria.clevercontraptions.demo.ui;

import fi.zalraria.clevercontraptions.demo.GameActivity;
import fi.zalraria.clevercontraptions.demo.objects.ConnectedItem;
import fi.zalraria.clevercontraptions.demo.SoundManager;

import org.anddev.andengine.c.a.a_2;

class RemoveTouch extends TextureSprite {
	
	final EditHandles owner;

	RemoveTouch(EditHandles owner, float pX, float pY, float pWidth, float pHeight, org.anddev.andengine.opengl.a.b.b area) {
		super(pX, pY, pWidth, pHeight, area);
		this.owner = owner;
	}

	@Override
	public boolean a(final a_2 pSceneTouchEvent, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		// 1 = touch released
		if (pSceneTouchEvent.e() == 1) {
			if (owner.target != null) {
				ConnectedItem target = owner.target;
				SoundManager.playSound(SoundManager.clickSound);
				GameActivity.instance
						.a(new RemoveTask(this, target));
				// The queued task keeps its own reference, so clearing the field here does not
				// cancel the removal.
				owner.target = null;
			}
			owner.onTimeout();
		}
		return true;
	}
}
