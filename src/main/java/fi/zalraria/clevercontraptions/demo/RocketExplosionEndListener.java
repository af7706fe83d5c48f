/*
 * Callback for the rocket-explosion effect: its one method builds a task from this listener and
 * the entity and does nothing else.
 */
package fi.zalraria.clevercontraptions.demo;

import org.anddev.andengine.b.d.a;
import org.anddev.andengine.b.d.b;

class RocketExplosionEndListener implements a {

	/**
	 * Registered by Effects.spawnRocketExplosion; defers the entity to RocketExplosionRemoveTask through engine.a.
	 */
	public void a(b entity) {
		
		GameActivity.engine.a(new RocketExplosionRemoveTask(this, entity));
	}

}
