/*
 * Carries an Inventory and one sprite from construction to its callback, where both are wrapped in
 * a FlashRemoveTask and passed to GameActivity.instance.a. The task reaches the Inventory later
 * through this listener's owner field, so that field has to be set.
 */
package fi.zalraria.clevercontraptions.demo.ui;

import fi.zalraria.clevercontraptions.demo.GameActivity;

/**
 * Queues a FlashRemoveTask for the sprite stored at construction and ignores the source passed in.
 */
class FlashEndListener implements org.anddev.andengine.b.d.a {

	final Inventory owner;
	private final org.anddev.andengine.b.d.b sprite;

	FlashEndListener(Inventory owner, org.anddev.andengine.b.d.b sprite) {
		this.owner = owner;
		this.sprite = sprite;
	}

	@Override
	public void a(org.anddev.andengine.b.d.b source) {
		GameActivity.instance
				.a(new FlashRemoveTask(this, sprite));
	}
}
