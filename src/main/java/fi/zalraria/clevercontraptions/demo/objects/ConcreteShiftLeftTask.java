/*
 * Runnable queued by ConcreteBlock.activate. It shifts the stored x left by half a unit, 8 px,
 * then has ItemFactory build a new block from the updated level data.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import fi.zalraria.clevercontraptions.demo.ItemFactory;

class ConcreteShiftLeftTask  implements Runnable {
	final ConcreteBlock owner; 
	ConcreteShiftLeftTask(ConcreteBlock owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
			// levelObject.posX drops by half of unitWidth on each run, and nothing undoes it, so
			// repeated runs keep moving it.
			owner.levelObject.posX -= ConcreteBlock.unitWidth/2;
			ItemFactory.createItem(owner.getData(), true, true);  
	}
	
}
