/*
 * Implements a by building a GlassShatterRemoveTask from this listener and the received b.
 */
package fi.zalraria.clevercontraptions.demo;

import org.anddev.andengine.b.d.a;
import org.anddev.andengine.b.d.b;

class GlassShatterEndListener implements a {

	public void a(b scene) {
		// does not switch here; hands a runnable to the engine instead
		GameActivity.engine.a(new GlassShatterRemoveTask(this, scene));
	}
}
