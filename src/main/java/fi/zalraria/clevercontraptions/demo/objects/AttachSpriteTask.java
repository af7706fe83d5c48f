/*
 * Runnable that passes the owning item's single sprite to two engine calls, the second on the
 * object that e(1) returns.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import org.anddev.andengine.b.b.a_2;
import org.anddev.andengine.b.b_2;

class AttachSpriteTask implements Runnable {
	final SingleSpriteItem owner;
	AttachSpriteTask(final SingleSpriteItem owner) {
		this.owner = owner;
	}

	@Override public void run() {
		owner.engine.b((a_2) owner.sprite);
		owner.engine.e(1).b((b_2) owner.sprite);
	}
}
