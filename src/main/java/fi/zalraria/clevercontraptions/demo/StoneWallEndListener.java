/*
 * Callback for the stone-wall effect; each task it builds keeps both the received b and this
 * listener.
 */
package fi.zalraria.clevercontraptions.demo;

import org.anddev.andengine.b.d.a;
import org.anddev.andengine.b.d.b;

class StoneWallEndListener implements a
{
	@Override
	public void a(b pScene) {
		// Wraps the scene in a StoneWallRemoveTask and passes it to GameActivity.engine instead of
		// acting inside this callback.
		GameActivity.engine.a(new StoneWallRemoveTask(this, pScene));
	}
}
