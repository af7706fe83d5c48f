/*
 * Runnable queued by ConcreteBlock.deactivate. It moves the stored x right by 8 px and rebuilds
 * the block, mirroring the left task used when growing.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import fi.zalraria.clevercontraptions.demo.ItemFactory;

class ConcreteShiftRightTask implements Runnable {
	final ConcreteBlock owner;
	ConcreteShiftRightTask(final ConcreteBlock owner) {
		this.owner = owner;		
	}

	@Override public void run() {
		// Moves the level object's posX by half of unitWidth, then recreates the item from its level
		// object.
		owner.levelObject.posX += ConcreteBlock.unitWidth / 2;
		
		ItemFactory.createItem(owner.getData(), true, true);
	}
}
