/*
 * Callback for the glass-ball effect: its one method builds a task from this listener and the
 * entity and does nothing else.
 */
package fi.zalraria.clevercontraptions.demo;

import org.anddev.andengine.b.d.a;
import org.anddev.andengine.b.d.b;

class GlassBallEndListener implements a {

	/**
	 * Registered by Effects.spawnGlassBallShatter; defers the entity to GlassBallRemoveTask through engine.a.
	 */
	public void a(b entity) {
		
		GameActivity.engine.a(new GlassBallRemoveTask(this, entity));
	}

}
