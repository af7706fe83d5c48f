/*
 * Runnable that sets up a level on its f scene in a fixed order: activity.a_3.a(scene),
 * Inventory.init, the current level's counters, static bodies, a LevelStatusManager holding the
 * extra items, dynamic bodies, then e(1).d(), LevelMenu.buildDefault(), c(true) and finally
 * scene.a(activity).
 */
package fi.zalraria.clevercontraptions.demo;

import java.util.ArrayList;

import org.anddev.andengine.b.b.f;

import fi.zalraria.clevercontraptions.demo.ui.Inventory;

class InitLevelTask implements Runnable {
	final GameActivity activity;
	private final f scene;
	
	InitLevelTask(GameActivity activity, f scene){
		this.activity = activity;
		this.scene = scene;
	}
	
	public void run() {
		// the scene must be set first because Inventory.init reads it back from the engine
		activity.a_3.a(scene);
		Inventory.init(activity.a_3, activity.a_3.c(), activity.camera);
		
		// GameManager's current level is read when run executes, not when the task was made.
		Inventory.getInstance().load(LevelManager.getInstance().getCounters(GameManager.getInstance().getCurrentLevel()));
		activity.loadStaticBodies();
		ArrayList extras = LevelManager.getInstance().getExtraItems(GameManager.getInstance().getCurrentLevel());
		// the status manager is created after static bodies load and before dynamic bodies load
		activity.levelStatus = new LevelStatusManager(extras);
		activity.loadDynamicBodies();
		
		scene.e(1).d();
		LevelMenu.buildDefault();
		scene.c(true);

		scene.a(activity);
	}

}
