/*
 * Implements callback a by wrapping the received entity in a VaseBreakRemoveTask and handing it to
 * the engine, doing no work itself.
 */
package fi.zalraria.clevercontraptions.demo;

import org.anddev.andengine.b.d.a;
import org.anddev.andengine.b.d.b;

class VaseBreakEndListener implements a {

	/**
	 * Registered by Effects.spawnVaseBreak; defers the entity to VaseBreakRemoveTask through engine.a.
	 */
	public void a(b entity) {
		
		GameActivity.engine.a(new VaseBreakRemoveTask(this, entity));
	}

}
