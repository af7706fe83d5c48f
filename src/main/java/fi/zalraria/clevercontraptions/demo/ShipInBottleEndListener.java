/*
 * Callback for the ship-in-bottle effect: its one method builds a task from this listener and the
 * entity and does nothing else.
 */
package fi.zalraria.clevercontraptions.demo;

import org.anddev.andengine.b.d.a;
import org.anddev.andengine.b.d.b;

class ShipInBottleEndListener implements a {

	/**
	 * Registered by Effects.spawnShipInBottleBreak; defers the entity to ShipInBottleRemoveTask through engine.a.
	 */
	public void a(b arg0) {
		GameActivity.engine.a(new ShipInBottleRemoveTask(this, arg0));
	}

}
