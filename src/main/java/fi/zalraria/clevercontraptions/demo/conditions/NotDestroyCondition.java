/*
 * Holds while the looked-up item is not destroyed. initialize fetches the item from the
 * GameItemManager singleton and throws IllegalStateException for an unknown id, so it must be
 * called before isSatisfied or getItemType.
 */
package fi.zalraria.clevercontraptions.demo.conditions;

import android.util.Log;

import fi.zalraria.clevercontraptions.demo.GameItemManager;
import fi.zalraria.clevercontraptions.demo.objects.ConnectedItem;

public class NotDestroyCondition extends Condition {
	private ConnectedItem item;

	private int itemId;

	GameItemManager manager;

	public NotDestroyCondition( int id ) {
		itemId = id;
	}

	@Override
	public boolean isSatisfied() {
		return item.isDestroyed() == false;
	}

	@Override
	public void initialize() {
		manager = GameItemManager.getInstance();
		item = manager.findById( itemId );
		if( item == null ) {
			throw new IllegalStateException( "Cannot find item: " + itemId );
		}
		// Logs under the DestroyCondition tag, the same tag the destroy condition uses.
		Log.d( "DestroyCondition", "Initialized item "+itemId+" must not be destroyed" );
	}

	@Override
	public int getItemType() {
		return item.getData().typeId;
	}

	@Override
	public int getPriorityLevel() {
		return -3;
	}

	@Override
	public int getType() {
		return 1;
	}
}
