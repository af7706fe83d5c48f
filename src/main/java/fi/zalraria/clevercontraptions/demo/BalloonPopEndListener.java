/*
 * Wraps each b passed to a in a BalloonPopRemoveTask and passes that task to
 * GameActivity.engine.a.
 */
package fi.zalraria.clevercontraptions.demo;

import org.anddev.andengine.b.d.a;
import org.anddev.andengine.b.d.b;

class BalloonPopEndListener implements a {

	public void a(b scene) {
		GameActivity.engine.a(new BalloonPopRemoveTask(this, scene));
	}
}
