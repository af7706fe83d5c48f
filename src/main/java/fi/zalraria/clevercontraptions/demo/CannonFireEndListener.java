/*
 * Callback for the cannon-fire effect: its one method builds a CannonFireRemoveTask from this
 * listener and the entity and does nothing else with the entity.
 */
package fi.zalraria.clevercontraptions.demo;

import org.anddev.andengine.b.d.a;
import org.anddev.andengine.b.d.b;

class CannonFireEndListener implements a {

	/**
	 * Registered by Effects.spawnCannonFire; defers the entity to CannonFireRemoveTask through engine.a.
	 */
	public void a(b entity) {
		
		GameActivity.engine.a(new CannonFireRemoveTask(this, entity));
	}

}
