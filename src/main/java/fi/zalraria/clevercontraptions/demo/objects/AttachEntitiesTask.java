/*
 * Runnable that passes each sprite of the owning item to two engine calls, the second on the
 * object that e(1) returns.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import org.anddev.andengine.b.b.a_2;
import org.anddev.andengine.b.b_2;

class AttachEntitiesTask implements Runnable {
	final ItemBase owner;
	AttachEntitiesTask(final ItemBase owner) {
		this.owner = owner;
	}

	@Override public void run() {
		for (org.anddev.andengine.b.d.d sprite : owner.getSprites()) {
			owner.engine.b((a_2) sprite);
			owner.engine.e(1).b((b_2) sprite);
		}
	}
}
