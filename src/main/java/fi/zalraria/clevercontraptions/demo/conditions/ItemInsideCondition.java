package fi.zalraria.clevercontraptions.demo.conditions;

import android.util.Log;

import fi.zalraria.clevercontraptions.demo.GameItemManager;
import fi.zalraria.clevercontraptions.demo.objects.ConnectedItem;

public class ItemInsideCondition extends Condition {
	private ConnectedItem item;

	private int itemId;
	
	private ConnectedItem otherItem;

	private int otherItemId;
	

	GameItemManager manager;

	/**
	 * Arguments are the enclosed item first, then the container. isSatisfied tests the enclosed
	 * item's center against the container's shape.
	 */
	public ItemInsideCondition( int otherId, int id ) {
		itemId = id;
		otherItemId = otherId;
	}

	@Override
	public boolean isSatisfied() {
		return item.containsPoint( otherItem.getCenter().x, otherItem.getCenter().y ); 
	}

	/**
	 * Must run before isSatisfied, getItemType or getPriorityLevel, which all use the looked-up
	 * items.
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
		Log.d( "ItemInsideCondition", "Initialized item "+otherItemId+" to be inside"+itemId );
	}

	@Override
	public int getItemType() {
		return otherItem.getData().typeId;
	}

	/**
	 * Priority comes from the container's data type, while the item type comes from the enclosed
	 * item's.
	 */
	@Override
	public int getPriorityLevel() {
		return item.getData().typeId;
	}
	
	@Override
	public int getType() {
		//same as area hit
		return 0;
	}
}
