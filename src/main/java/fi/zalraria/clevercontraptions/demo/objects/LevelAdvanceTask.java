package fi.zalraria.clevercontraptions.demo.objects;

import fi.zalraria.clevercontraptions.demo.ItemFactory;

class LevelAdvanceTask implements Runnable {
	final CountableBlock owner;
	LevelAdvanceTask(final CountableBlock owner) {
		this.owner = owner;		
	}

	@Override public void run() {
		// Moves the attachment's c by half of unitWidth, then recreates the item from its level
		// object.
		owner.attachment.c += CountableBlock.unitWidth / 2;
		
		ItemFactory.createItem(owner.getLevelObject(), true, true);
	}
}
