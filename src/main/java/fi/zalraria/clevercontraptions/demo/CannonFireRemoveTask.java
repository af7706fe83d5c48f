/*
 * Runnable made by CannonFireEndListener.a; run casts the stored sprite to b_2 before passing it
 * to b on GameActivity.engine.c().e(1), which is looked up only when run is called.
 */
package fi.zalraria.clevercontraptions.demo;

import org.anddev.andengine.b.d.b;

class CannonFireRemoveTask implements Runnable {

	private final b		sprite;
	final CannonFireEndListener	owner;

	CannonFireRemoveTask(CannonFireEndListener owner, b sprite) {
		this.owner = owner;
		this.sprite = sprite;
	}

	/**
	 * Only the sprite is used here; owner is held as a field.
	 */
	public void run() {
		GameActivity.engine.c().e(1).b((org.anddev.andengine.b.b_2) this.sprite);
	}
}
