/*
 * Runnable that moves a BreakableWall's posX right by half of unitWidth, then asks ItemFactory to
 * rebuild the item from the wall's data.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import fi.zalraria.clevercontraptions.demo.ItemFactory;

class WidenTask implements Runnable {
	final BreakableWall owner;

	WidenTask(BreakableWall owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.levelObject.posX += BreakableWall.unitWidth / 2;
		ItemFactory.createItem(owner.getData(), true, true);
	}
}
