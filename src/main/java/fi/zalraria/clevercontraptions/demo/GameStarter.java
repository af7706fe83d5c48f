package fi.zalraria.clevercontraptions.demo;

import java.util.Collection;

import com.badlogic.gdx.physics.box2d.Contact;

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
			// items flagged locked are removed before the physics world is attached to the
			// scene
			if(item.getData().locked) {
				item.destroy();
			}
		}
		ItemContactListener listener = new ItemContactListener(this);
		activity.physicsWorld.a(listener);
		// contacts made while editing began before the listener was set, so it is told of them now
		for(ConnectedItem item: items) {
			if(item.getBodies().length > 0) {
				for(Contact c: item.getBodies()[0].getWorld().getContactList()) {
					if(c.isTouching()) listener.beginContact(c);
				}
				break;
			}
		}
		activity.a_3.c().e(1).d();
		activity.ignitionUpdater = new IgnitionUpdater();
		activity.a_3.a(activity.ignitionUpdater);
		activity.a_3.c().a(activity.levelStatus);
		activity.a_3.c().a(activity.physicsWorld);
		Inventory.getInstance().setToggleMode(true);
	}
	
	

}
