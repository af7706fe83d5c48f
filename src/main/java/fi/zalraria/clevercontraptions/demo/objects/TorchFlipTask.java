/*
 * Queued by a Torch to build an item from a LevelObject. The level object is fixed at
 * construction, and each run creates another item.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import fi.zalraria.clevercontraptions.demo.ItemFactory;
import fi.zalraria.clevercontraptions.demo.level.LevelObject;

class TorchFlipTask implements Runnable {
	final Torch owner;
	private final LevelObject level;
	TorchFlipTask(final Torch owner, final LevelObject level) {
		this.owner = owner;
		this.level = level;
	}

	/**
	 * Builds an item from the level object captured at construction, with both flags true.
	 */
	@Override public void run() {
		ItemFactory.createItem(this.level, true, true);
	}
}
