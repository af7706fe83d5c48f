/*
 * Holds while the other item's center is outside the container item's shape, as tested by
 * containsPoint. initialize looks up both ids through the GameItemManager singleton and throws
 * IllegalStateException if either is missing, so it must run before any query. The item type comes
 * from the enclosed item, and the priority comes from the container's data type.
 */
package fi.zalraria.clevercontraptions.demo.conditions;

import android.util.Log;

import fi.zalraria.clevercontraptions.demo.GameItemManager;
import fi.zalraria.clevercontraptions.demo.objects.ConnectedItem;

public class ItemNotInsideCondition extends Condition {
	private ConnectedItem item;

	private int itemId;
	
	private ConnectedItem otherItem;

	private int otherItemId;
	

	GameItemManager manager;

	/**
	 * Argument order: the first id is the enclosed item and the second is the container.
	 */
	public ItemNotInsideCondition( int otherId, int id ) {
		itemId = id;
		otherItemId = otherId;
	}

	@Override
	public boolean isSatisfied() {
		return item.containsPoint( otherItem.getCenter().x, otherItem.getCenter().y ) == false; 
	}

	/**
	 * Must run before isSatisfied, getItemType or getPriorityLevel. It logs under the
	 * ItemInsideCondition tag.
	 */
	@Override
	public void initialize() {
		manager = GameItemManager.getInstance();
		item = manager.findById( itemId );
		if( item == null ) {
			throw new IllegalStateException( "Cannot find item: " + itemId );
		}
		otherItem = manager.findById( otherItemId );
		if( otherItem == null ) {
			throw new IllegalStateException( "Cannot find item: " + otherItemId );
		}
		Log.d( "ItemInsideCondition", "Initialized item "+otherItemId+" to not be inside"+itemId );
	}

	@Override
	public int getItemType() {
		return otherItem.getData().typeId;
	}

	@Override
	public int getPriorityLevel() {
		return item.getData().typeId;
	}
	
	@Override
	public int getType() {
		// Returns 1, as NotDestroyCondition does, while the inside and destroy conditions return
		// 0.
		return 1;
	}
}
