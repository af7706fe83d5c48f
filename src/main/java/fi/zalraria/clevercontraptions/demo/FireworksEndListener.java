/*
 * Callback for the fireworks effect: its one method builds a task from this listener and the
 * entity and does nothing else.
 */
package fi.zalraria.clevercontraptions.demo;

import org.anddev.andengine.b.d.a;
import org.anddev.andengine.b.d.b;

class FireworksEndListener implements a {

	/**
	 * Registered by Effects.spawnFireworks; defers the entity to FireworksRemoveTask through engine.a.
	 */
	public void a(b arg0) {

		GameActivity.engine.a(new FireworksRemoveTask(this, arg0));
	}

}
