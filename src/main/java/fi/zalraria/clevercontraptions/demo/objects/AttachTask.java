/*
 * Runnable that passes the owner SquareItem's sprite, cast two ways, to b on the engine and on
 * engine.e(1).
 */
package fi.zalraria.clevercontraptions.demo.objects;

import org.anddev.andengine.b.b.a_2;
import org.anddev.andengine.b.b_2;

class AttachTask implements Runnable {
	final SquareItem owner;
 
	AttachTask(SquareItem owner) { 
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.engine.b((a_2) owner.sprite);
		owner.engine.e(1).b((b_2) owner.sprite);
	}
	
}
