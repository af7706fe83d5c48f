/*
 * Clears the listed items and the ropes returned by getRopesWithFlags(1). Each item's data is
 * removed from the manager and the item is unregistered, then each matching rope is destroyed from
 * a copied list.
 */
package fi.zalraria.clevercontraptions.demo;

import android.util.Log;

import java.util.ArrayList;

import fi.zalraria.clevercontraptions.demo.objects.ConnectedItem;
import fi.zalraria.clevercontraptions.demo.objects.Rope;

class ItemRemover implements Runnable {
	final ClearYesButton button;
	private final ArrayList<ConnectedItem> items;
	private final GameItemManager manager;
	
	ItemRemover(ClearYesButton button, ArrayList<ConnectedItem> items, GameItemManager manager){
		this.button = button;
		this.items = items;
		this.manager = manager;
	}

	public void run() {
		Log.d("Remove", "Removing items");
		// Items are only unregistered here, while ropes below are destroyed.
		for(ConnectedItem item: items) 
		{
			manager.remove(item.getData());
			item.unregister();
		}
		// copy the ropes first so destroying them does not modify the list being iterated
		ArrayList<Rope> ropeCopy = new ArrayList<Rope>(1);
		ArrayList<Rope> ropes = Ropes.getInstance().getRopesWithFlags(1);
		for(Rope rope: ropes) {
			ropeCopy.add(rope);
		}
		Log.d("Remove", "Removing ropes");
		Log.d("RopeCount", "count:"+ropeCopy.size());
		for(Rope rope: ropeCopy) {
			rope.destroy();
		}
		
	}

}
