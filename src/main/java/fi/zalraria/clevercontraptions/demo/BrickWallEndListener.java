/*
 * Callback for the brick-wall effect: its one method builds a task from this listener and the
 * entity and does nothing to the entity itself.
 */
package fi.zalraria.clevercontraptions.demo;

import org.anddev.andengine.b.d.a;
import org.anddev.andengine.b.d.b;

class BrickWallEndListener implements a {

	/**
	 * Registered by Effects.spawnBrickWallBreak; defers the entity to BrickWallRemoveTask through engine.a.
	 */
	public void a(b entity) {
		
		GameActivity.engine.a(new BrickWallRemoveTask(this, entity));
	}

}
