package fi.zalraria.clevercontraptions.demo.conditions;

import android.util.Log;

import fi.zalraria.clevercontraptions.demo.GameItemManager;
import fi.zalraria.clevercontraptions.demo.objects.ConnectedItem;

public class DestroyCondition extends Condition {
	private ConnectedItem item;

	private int itemId;

	GameItemManager manager;

	public DestroyCondition( int id ) {
		itemId = id;
	}

	@Override
	public boolean isSatisfied() {
		return item.isDestroyed();
	}

	/**
	 * Must run before isSatisfied or getItemType, which both use the looked-up item; an unknown id
	 * fails here instead.
	 */
	@Override
	public void initialize() {
		manager = GameItemManager.getInstance();
		item = manager.findById( itemId );
		if( item == null ) {
			throw new IllegalStateException( "Cannot find item: " + itemId );
		}
		Log.d( "DestroyCondition", "Initialized item "+itemId+" must be destroyed" );
	}

	/**
	 * Returns the item's data type.
	 */
	@Override
	public int getItemType() {
		return item.getData().typeId;
	}

	@Override
	public int getPriorityLevel() {
		return -2;
	}
	
	@Override
	public int getType() {
		return 0;
	}
}
