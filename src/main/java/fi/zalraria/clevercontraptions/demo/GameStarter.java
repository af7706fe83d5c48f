package fi.zalraria.clevercontraptions.demo;

import java.util.Collection;

import fi.zalraria.clevercontraptions.demo.objects.ConnectedItem;
import fi.zalraria.clevercontraptions.demo.ui.Inventory;

class GameStarter implements Runnable {
	final GameActivity activity;
	
	GameStarter(GameActivity activity){
		this.activity = activity;
	}
	
	public void run() {		
		// rope state is reset before any item is destroyed or physics is attached
		RopeBuilder.reset();
		
		Collection<ConnectedItem> items = GameItemManager.getInstance().getItems();			
		for(ConnectedItem item: items) {
			// items flagged destroyOnStart are removed before the physics world is attached to the
			// scene
			if(item.getData().destroyOnStart) {
				item.destroy();
			}
		}
		activity.physicsWorld.runOnUpdate(new PostStepTask(this));
		activity.sceneManager.getScene().e(1).d();
		activity.arrowUpdater = new ArrowCollisionUpdater();
		activity.sceneManager.registerUpdateHandler(activity.arrowUpdater);
		activity.sceneManager.getScene().a(activity.levelStatus);
		activity.sceneManager.getScene().a(activity.physicsWorld);
		Inventory.getInstance().setToggleMode(true);
	}
	
	

}
