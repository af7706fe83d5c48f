/*
 * Runnable queued by RemoveTouch through GameActivity.instance.a; when run it calls unregister on
 * the item captured at construction.
 */
package fi.zalraria.clevercontraptions.demo.ui;

import fi.zalraria.clevercontraptions.demo.objects.ConnectedItem;

class RemoveTask implements Runnable {

	final RemoveTouch owner;
	private final ConnectedItem item;

	RemoveTask(RemoveTouch owner, ConnectedItem item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public void run() {
		item.unregister();
	}

}
