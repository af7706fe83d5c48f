/*
 * Runnable that moves a BreakableWall's posX left by half of unitWidth, then asks ItemFactory to
 * build the item again from the wall's data.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import fi.zalraria.clevercontraptions.demo.ItemFactory;

class NarrowTask implements Runnable {
	final BreakableWall owner;

	NarrowTask(BreakableWall owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.levelObject.posX -= BreakableWall.unitWidth / 2;
		ItemFactory.createItem(owner.getData(), true, true);
	}
}
