/*
 * Second half of the flash cleanup started by FlashEndListener. It follows owner.owner to the
 * listener's Inventory and works on that same instance's e(2) and its flashing flag, so listener
 * and task always act on one Inventory.
 */
package fi.zalraria.clevercontraptions.demo.ui;

import org.anddev.andengine.b.b_2;

class FlashRemoveTask
		implements Runnable {
	final FlashEndListener	owner;
	private final org.anddev.andengine.b.d.b	sprite;

	FlashRemoveTask(FlashEndListener listener, org.anddev.andengine.b.d.b sprite) {
		owner = listener;
		this.sprite = sprite;
	}

	/**
	 * Removes the flash sprite from e(2) and clears flashing so flashStopButton can run again.
	 */
	@Override
	public void run() {
		// remove the flash animation
		owner.owner.e(2).b((b_2) sprite);
		owner.owner.flashing = false;
	}
}
